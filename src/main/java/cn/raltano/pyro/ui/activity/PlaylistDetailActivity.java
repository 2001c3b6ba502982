/*
 * Shows the global player manager's current playlist: a meta header with a like toggle, and one
 * tab page listing its likes with the like count on the tab. loadPlaylist fills the header and
 * hides the description card. It builds the pager before the tabs, because setupTabs attaches
 * custom views to the tabs that setupWithViewPager creates. A like event for this playlist updates
 * the header, the tab count and the likes list adapter.
 */
package cn.raltano.pyro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindString;

import cn.raltano.pyro.R;
import cn.raltano.pyro.event.BusEvent;
import cn.raltano.pyro.util.Asserts;
import cn.raltano.pyro.util.LikeActions;
import cn.raltano.pyro.font.FontUtils;
import cn.raltano.pyro.global.PyroApp;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.model.PlaylistDetail;
import cn.raltano.pyro.ui.adapter.TrackPagerAdapter;
import cn.raltano.pyro.ui.adapter.item.LikeEvent;
import cn.raltano.pyro.ui.adapter.LikeCallback;
import cn.raltano.pyro.ui.activity.base.PlayPanelActivity;
import cn.raltano.pyro.ui.fragment.LikesFragment;
import cn.raltano.pyro.ui.fragment.base.BaseFragment;
import cn.raltano.pyro.ui.widget.StickyNavLayout;
import cn.raltano.pyro.ui.widget.compositewidget.MetaItem;
import cn.raltano.pyro.ui.widget.compositewidget.OnTrackMetaClickListener;
import cn.raltano.pyro.ui.widget.compositewidget.TrackMetaView;

import java.util.ArrayList;
import java.util.List;

public class PlaylistDetailActivity extends PlayPanelActivity implements OnTrackMetaClickListener {

    @Bind(R.id.stickynavlayout)
    StickyNavLayout stickyNavLayout;
    @Bind(R.id.tablayout)
    TabLayout tabLayout;
    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;
    @Bind(R.id.track_meta_view)
    TrackMetaView trackMetaView;

    @Bind(R.id.cardview_track_desc)
    View vTrackDesc;

    /**
     * Pager pages in tab order. Index 0 is the LikesFragment that handleEvent casts.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private PlaylistDetail playlist;


    @BindString(R.string.pyro_likes)
    String likes;

    @BindColor(R.color.pyro_primary)
    int colorPrimary;
    @BindColor(R.color.pyro_black_87)
    int colorBlack87;

    /**
     * Tab texts by index, reused by updateTabView when counts change.
     */
    private String[] tabLabels;


    /**
     * Adds no extras, because loadPlaylist reads the playlist from the player manager rather than
     * the intent.
     */
    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, PlaylistDetailActivity.class);
        ctx.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_track_detail;
    }


    @Override
    protected void loadPlaylist() {
        playlist = PyroApp.getPlayerManager().getCurrentPlaylist();

        setToolbarTitle(playlist.getTitle());

        setupPlayPanel();

        hideTrackDesc();
        // Must run before setupTabs, because getTabAt in createTabView needs the tabs that
        // setupWithViewPager creates.
        setupViewPager();
        setupTabs();

        stickyNavLayout.setVisibility(View.VISIBLE);
    }



    private void setupPlayPanel() {
        trackMetaView.setTrackMeta(playlist);
        trackMetaView.setOnTrackMetaViewClickListener(this);
    }

    private void hideTrackDesc() {
        vTrackDesc.setVisibility(View.GONE);
    }


    private void setupViewPager() {
        fragments.clear();
        fragments.add(LikesFragment.newInstance(playlist.likes_url));

        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new TrackPagerAdapter(getSupportFragmentManager(), fragments));
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupTabs() {
        tabLabels = new String[]{likes};
        createTabView(0, playlist.likes_count, tabLabels[0]);

        // Selecting a tab turns its tv_stats text primary and moves the pager to it. Unselecting
        // turns it back to black_87.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_stats)).setTextColor(colorPrimary);
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_stats)).setTextColor(colorBlack87);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Inflates the tab view with the count and the label on two lines: count 42 with label L gives
     * "42", a newline, then L. Only the tab that is already selected gets the primary color here,
     * and the listener recolors tabs later.
     */
    private void createTabView(int index, int count, String label) {
        View v = LayoutInflater.from(this).inflate(R.layout.item_tablayout_statis, null);
        TextView tvStats = (TextView) v.findViewById(R.id.tv_stats);
        tvStats.setText(FontUtils.styleText(String.format("%d\n%s", count, label)));

        tabLayout.getTabAt(index).setCustomView(v);

        if (index == tabLayout.getSelectedTabPosition()) {
            tvStats.setTextColor(colorPrimary);
        }
    }

    /**
     * Rewrites the text of the existing custom view and leaves its color as it is.
     */
    private void updateTabView(int index, int count, String label) {
        View v = tabLayout.getTabAt(index).getCustomView();
        TextView tvStats = (TextView) v.findViewById(R.id.tv_stats);
        tvStats.setText(FontUtils.styleText(String.format("%d\n%s", count, label)));
    }


    @Override
    public void onMetaAction(MetaItem metaItem) {
    }

    @Override
    public void onMetaLike(MetaItem metaItem) {
        Asserts.assertTrue(metaItem instanceof Playlist);
        LikeActions.togglePlaylistLike((Playlist) metaItem);
    }


    @Override
    protected void handleEvent(BusEvent event) {
        super.handleEvent(event);
        switch (event.getType()) {
            case 1151: {
                LikeEvent likeEvent = ((LikeEvent) event.getData());
                // For a like event matching this playlist, it copies the liked flag and count,
                // redraws the header and tab 0, then syncs the event into the likes fragment's
                // adapter, cast to LikeCallback.
                if (playlist.same(likeEvent)) {
                    playlist.setLiked(likeEvent.isLiked());
                    playlist.setLikeCnt(likeEvent.getLikeCnt());
                    trackMetaView.setTrackMeta(playlist);
                    updateTabView(0, playlist.likes_count, tabLabels[0]);
                    LikeActions.syncLike(likeEvent, (LikeCallback) ((LikesFragment) fragments.get(0)).getAdapter());
                }
                break;
            }
        }
    }

}
