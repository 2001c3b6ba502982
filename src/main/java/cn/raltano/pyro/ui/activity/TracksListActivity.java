/*
 * Hosts a single list fragment chosen by a type code. The three start methods pass types 0, 1 and
 * 2, together with a URL, a toolbar title and, for type 1 only, a TrackFrom. parseIntent reads
 * these back and prefixes relative URLs with the API base. setupPlayPanel then builds the matching
 * fragment and places it in fragment_container.
 */
package cn.raltano.pyro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.util.Asserts;
import cn.raltano.pyro.model.TrackFrom;
import cn.raltano.pyro.ui.activity.base.PlayPanelActivity;
import cn.raltano.pyro.ui.fragment.ArtistListFragment;
import cn.raltano.pyro.ui.fragment.MixtapeFragment;
import cn.raltano.pyro.ui.fragment.PlaylistFragment;
import cn.raltano.pyro.ui.fragment.TrackListFragment;
import cn.raltano.pyro.ui.fragment.base.BaseFragment;

public class TracksListActivity extends PlayPanelActivity {

    /**
     * Type 0 with an empty title, so setupToolbar keeps the default toolbar title.
     */
    public static void startByUrl(Context context, String fullPathUrl) {
        launch(context, fullPathUrl, 0, "", null);
    }

    /**
     * Type 1 is the only path that carries a TrackFrom.
     */
    public static void startFromTrack(Context context, String fullPathUrl, String title, TrackFrom trackFrom) {
        launch(context, fullPathUrl, 1, title, trackFrom);
    }

    public static void startWithTitle(Context context, String fullPathUrl, String title) {
        launch(context, fullPathUrl, 2, title, null);
    }

    /**
     * All four extras are always written, even when null; the keys must match those read in
     * parseIntent.
     */
    private static void launch(Context context, String fullPathUrl, int fragmentType, String toolBarTitle, TrackFrom trackFrom) {
        Intent intent = new Intent(context, TracksListActivity.class);
        intent.putExtra("KEY_FULL_PATH_URL", fullPathUrl);
        intent.putExtra("KEY_FRAGMENT_TYPE", fragmentType);
        intent.putExtra("KEY_TOOLBAR_TITLE", toolBarTitle);
        intent.putExtra("KEY_TRACK_FROM", trackFrom);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_toolbar_fragment_playpanel;
    }

    private String fullPathUrl;
    private int fragmentType;
    private String toolbarTitle;
    private TrackFrom trackFrom;

    @Override
    protected void parseIntent() {
        fullPathUrl = getIntent().getStringExtra("KEY_FULL_PATH_URL");
        // An intent without a type is treated as type 1, the mixtape list.
        fragmentType = getIntent().getIntExtra("KEY_FRAGMENT_TYPE", 1);
        toolbarTitle = getIntent().getStringExtra("KEY_TOOLBAR_TITLE");
        trackFrom = getIntent().getParcelableExtra("KEY_TRACK_FROM");
        // relative paths are resolved against the API base URL
        if (fullPathUrl != null && !fullPathUrl.startsWith("http")) {
            // A value such as "charts/top" is appended to the base unchanged; anything starting
            // with "http", including "https", is kept as is, and null stays null.
            fullPathUrl = "http://app-host.example/api/v1/" + fullPathUrl;
        }
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // The fragment is created here, after the base setup has run.
        setupPlayPanel();
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        // A null or empty title leaves whatever title the base class set.
        if (!TextUtils.isEmpty(toolbarTitle)) setToolbarTitle(toolbarTitle);
    }

    /**
     * Type mapping: 0 gives TrackListFragment, which is also bound to this activity; 1 gives
     * MixtapeFragment with trackFrom; 2 gives PlaylistFragment. 3 calls Asserts.fail before
     * building ArtistListFragment, and any other value calls Asserts.check(false).
     */
    private void setupPlayPanel() {
        BaseFragment fragment = null;
        if (fragmentType == 1) fragment = MixtapeFragment.newInstance(fullPathUrl, trackFrom);
        else if (fragmentType == 0) {
            fragment = TrackListFragment.newInstance(fullPathUrl);
            ((TrackListFragment) fragment).bindActivity(this);
        } else if (fragmentType == 2)
            fragment = PlaylistFragment.newInstance(fullPathUrl);
        else if (fragmentType == 3) {
            Asserts.fail();
            fragment = ArtistListFragment.newInstance(false);
        } else Asserts.check(false);

        f().a()
                .b(R.id.fragment_container, fragment)
                .a();
    }
}
