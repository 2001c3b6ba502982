package cn.raltano.pyro.ui.activity;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import cn.raltano.download.permissions.event.PermissionEvent;
import cn.raltano.download.permissions.event.PermissionObservableController;
import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.databinding.MainBinding;
import cn.raltano.pyro.model.CountryPojo;
import cn.raltano.pyro.model.Genre;
import cn.raltano.pyro.model.Picture;
import cn.raltano.pyro.model.PictureUploadedPojo;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.player.widget.PlayPanelController;
import cn.raltano.pyro.player.widget.PlayPanelObserver;
import cn.raltano.pyro.player.widget.PlayPanelViewBase;
import cn.raltano.pyro.ui.activity.base.BaseActivity;
import cn.raltano.pyro.ui.adapter.data.IFlags;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.fragment.BaseRootFragment;
import cn.raltano.pyro.ui.screen.charts.topchartsroot.TopChartsRootFragment;
import cn.raltano.pyro.ui.screen.explore.root.ExploreRootFragment;
import cn.raltano.pyro.ui.screen.mypyro.MyPyroRootFragment;
import cn.raltano.pyro.ui.screen.shows.ShowsRootFragment;
import cn.raltano.pyro.ui.viewholder.GenreViewHolder;
import cn.raltano.pyro.util.BitmapUtil;
import cn.raltano.pyro.util.DeepLinkIntentHandler;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The main screen. A tab bar switches four root screens (Explore, Charts, Shows, My Pyro), each a
 * BaseRootFragment with its own stack of inner screens in root_fragment_container; the shown root
 * opens screens for event 1280. The inner screens hand their toolbars to this activity
 * (IToolbarInsert). It also holds the mini and the full player, the genre list of Explore and
 * Charts, the progress overlay and the country list (IFlags), and passes deep-link and push
 * extras to DeepLinkIntentHandler.
 */
public class MainActivity extends BaseActivity implements IToolbarInsert, IFlags {

    private static final String ROOT_TAG = "main_root_";

    public MainBinding binding;

    /**
     * True while the full player covers the screen. PlayPanelFull reads it; event 1287 sets it.
     */
    public boolean isFullPlayerShown;

    /**
     * Tab index of the shown root, -1 before the first one is shown.
     */
    private int currentTab = -1;
    private boolean restored;
    private PlayPanelController fullPanelController;
    private PlayPanelController smallPanelController;
    private final DeepLinkIntentHandler deepLinkIntentHandler = new DeepLinkIntentHandler();
    private ArrayList<CountryPojo> countries;
    private GenreAdapter genreAdapter;
    /**
     * Slug of the genre last picked in the genre list; "" is all genres.
     */
    private String currentGenreSlug = "";
    private boolean pickingGenre;
    private final PictureUploadedPojo uploadState = new PictureUploadedPojo();

    /**
     * Opens the main screen after a login, a registration or an auto-login. The flag goes under
     * SHOW_AD_ONCE_ON_LOGIN_REGISTER, as LaunchActivity.goToMainActivityWithExtras puts it. The
     * sign-up screens that call this do not finish themselves, so the task is cleared and Back
     * does not lead into them again.
     */
    public static void launch(Context context, boolean showAdOnce) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("SHOW_AD_ONCE_ON_LOGIN_REGISTER", showAdOnce);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        launch(context, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, which runs initData: a recreated activity has already
        // handled its intent's deep link.
        restored = savedInstanceState != null;
        super.onCreate(savedInstanceState);
        // Downloads left unfinished by an earlier run go on; without the storage permission there
        // are none.
        if (Utils.doesUserHavePermission(this)) {
            PyroApp.pyroDownloadManager().recoveryDownloadsTask(this);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isDataBinding() {
        return true;
    }

    @Override
    protected void onViewDataBinding(ViewDataBinding binding) {
        this.binding = (MainBinding) binding;
    }

    @Override
    protected boolean bindEventBus() {
        return true;
    }

    @Override
    protected void initViews(boolean onNewIntent) {
        if (onNewIntent) {
            return;
        }
        // The inner screens' toolbars fill the whole bar.
        binding.actMainToolbarBackAbl.setContentInsetsAbsolute(0, 0);
        setupPlayers();

        TabLayout tabs = binding.actMainTabsTl;
        tabs.addTab(tabs.newTab().setText(R.string.toolbar_explore));
        tabs.addTab(tabs.newTab().setText(R.string.main_tab_charts));
        tabs.addTab(tabs.newTab().setText(R.string.shows));
        tabs.addTab(tabs.newTab().setText(R.string.my_pyro_title));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showRoot(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // After a restore the fragment manager has brought the roots back; the one that was not
        // hidden is shown again.
        int shown = 0;
        for (int i = 0; i < 4; i++) {
            Fragment root = getSupportFragmentManager().findFragmentByTag(ROOT_TAG + i);
            if (root != null && !root.isHidden()) {
                shown = i;
            }
        }
        showRoot(shown);
        tabs.getTabAt(shown).select();
    }

    @Override
    protected void initData() {
        // Deep-link extras (ARG_CONTENT_TYPE, ARG_SLUG) and push extras (RESOURCE_TYPE,
        // PUSH_NOTIFICATION_ACTION_TYPE, SLUG, ...) become screens once the views are laid out.
        // This runs for the first intent and for every new one (singleTop).
        if (!restored) {
            deepLinkIntentHandler.postHandleIntent(binding.rootFragmentContainer, getIntent());
        }
        restored = false;
    }

    private BaseRootFragment createRoot(int index) {
        switch (index) {
            case 1:
                return TopChartsRootFragment.newInstance();
            case 2:
                return ShowsRootFragment.newInstance();
            case 3:
                return MyPyroRootFragment.newInstance();
            default:
                return ExploreRootFragment.newInstance();
        }
    }

    /**
     * Shows the root of the given tab and hides the others. A root is created the first time its
     * tab is shown. The transaction runs at once, so a caller that selects a tab can post events
     * to the new root right after (ExploreMainFragment's top 10 does).
     */
    private void showRoot(int index) {
        if (index == currentTab) {
            return;
        }
        currentTab = index;
        closeGenreScreen();
        binding.actMainToolbarBackAbl.removeAllViews();
        binding.actMainToolbarBackAbl.setVisibility(View.GONE);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < 4; i++) {
            Fragment root = fragmentManager.findFragmentByTag(ROOT_TAG + i);
            if (root != null && i != index) {
                transaction.hide(root);
            }
        }
        BaseRootFragment root = (BaseRootFragment) fragmentManager.findFragmentByTag(ROOT_TAG + index);
        if (root == null) {
            transaction.add(R.id.root_fragment_container, createRoot(index), ROOT_TAG + index);
        } else {
            transaction.show(root);
        }
        transaction.commit();
        fragmentManager.executePendingTransactions();

        // A new root's first screen sets its toolbar when it resumes; a root shown again does
        // not resume, so its top screen is asked here.
        if (root != null) {
            root.setToolbar();
        }
    }

    /**
     * The root of the selected tab, or null before the first one is shown.
     */
    public BaseRootFragment getCurrentVisibleFragment() {
        return (BaseRootFragment) getSupportFragmentManager().findFragmentByTag(ROOT_TAG + currentTab);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the full player and the genre list, then goes back in the shown
        // root's stack; at a root's first screen it leaves as usual.
        if (isFullPlayerShown) {
            showFullPlayer(false);
            return;
        }
        if (closeGenreScreen() || pickingGenre) {
            return;
        }
        BaseRootFragment root = getCurrentVisibleFragment();
        if (root == null || !root.onBackPressed()) {
            super.onBackPressed();
        }
    }

    //region IToolbarInsert

    /**
     * Screens call this from onResume, those of hidden tabs too. Only a screen inside the shown
     * root, or one outside every root, puts its view into the toolbar. A null view (screens with
     * their own app bar) hides the toolbar, which would otherwise take the touches under it.
     */
    @Override
    public void setToolbar(BaseInnerFragment fragment, View view) {
        Fragment parent = fragment.getParentFragment();
        while (parent != null && !(parent instanceof BaseRootFragment)) {
            parent = parent.getParentFragment();
        }
        if (parent != null && parent != getCurrentVisibleFragment()) {
            return;
        }
        binding.actMainToolbarBackAbl.removeAllViews();
        binding.actMainToolbarBackAbl.setVisibility(view != null ? View.VISIBLE : View.GONE);
        if (view == null) {
            return;
        }
        // Some screens hand over the same view on every call; it may still sit in another parent.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        binding.actMainToolbarBackAbl.addView(view, new Toolbar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Sets the text of the toolbar_title view in the current toolbar, if it has one.
     */
    @Override
    public void setToolbarTitle(String title) {
        TextView titleView = binding.actMainToolbarBackAbl.findViewById(R.id.toolbar_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    //endregion

    //region IFlags

    @Override
    public Single<ArrayList<CountryPojo>> countries() {
        return Single.fromCallable(this::getCountriesData);
    }

    /**
     * The country list from raw/countries, parsed once with the app's Gson as
     * CountryDialogFragment reads it.
     */
    @Override
    public synchronized ArrayList<CountryPojo> getCountriesData() {
        if (countries == null) {
            try (Reader reader = new InputStreamReader(getResources().openRawResource(R.raw.countries))) {
                countries = PyroApp.gson().fromJson(reader, new TypeToken<ArrayList<CountryPojo>>() {
                }.getType());
            } catch (IOException e) {
                // only the close failed; the list is already parsed
            }
        }
        return countries;
    }

    //endregion

    //region players

    /**
     * Both panels send their buttons to the play service through a PlayPanelObserver, and seeks
     * for the current track. The service's state events (codes 1 to 8) reach them through
     * handleEvent.
     */
    private void setupPlayers() {
        PlayPanelObserver observer = new PlayPanelObserver(this) {
        };
        PlayPanelViewBase.OnSeekListener seekListener = msec -> {
            Track track = PyroApp.playQueueManager().getCurTrack();
            if (track != null) {
                PlayPanelObserver.seekTo(MainActivity.this, track.getId(), msec);
            }
        };
        binding.playerFullPpf.setOnPlayPanelClickListener(observer);
        binding.playerFullPpf.setOnSeekListener(seekListener);
        binding.playerSmallPpvb.setOnPlayPanelClickListener(observer);
        binding.playerSmallPpvb.setOnSeekListener(seekListener);
        fullPanelController = new PlayPanelController(binding.playerFullPpf);
        smallPanelController = new PlayPanelController(binding.playerSmallPpvb);

        // A queue that outlived the activity is shown again, with the service's current state.
        if (PyroApp.playQueueManager().getCurTrack() != null) {
            showPlayPanelView(true);
            PlayPanelObserver.requestMusicInfo(this);
        }
    }

    /**
     * Shows or hides the mini player above the tab bar. It is hidden until something plays.
     */
    public void showPlayPanelView(boolean show) {
        binding.actMainPlayerBackFf.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Expands (true) or collapses (false) the full player over the whole screen.
     */
    private void showFullPlayer(boolean show) {
        isFullPlayerShown = show;
        binding.playerFullPpf.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shuffle play started from a playlist: the full player's play-mode icon shows shuffle.
     */
    public void togglePlayerShuffleIconOn() {
        binding.playerFullPpf.toggleShuffleIconOn();
    }

    //endregion

    //region genre list

    /**
     * Event 1286, posted by a tap on the genre bar of Explore's or Charts' toolbar: opens the
     * genre list under the toolbar (which turns black, 1288 with 0), or closes it when open. The
     * genres are loaded the first time, after an "all genres" entry.
     */
    private void openGenreScreen() {
        if (closeGenreScreen()) {
            return;
        }
        binding.actTabsMainGenresFrame.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new EventCenter(1288, 0));
        if (genreAdapter == null) {
            genreAdapter = new GenreAdapter();
            RecyclerView list = new RecyclerView(this);
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(genreAdapter);
            binding.actTabsMainGenresFrame.addView(list);
            ApiUtil.getGenres()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSingleObserverImpl<List<Genre>>(this) {
                        @Override
                        public void onSuccess(List<Genre> genres) {
                            genreAdapter.genres.addAll(genres);
                            genreAdapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    /**
     * Explore and Charts reload for the picked genre (769). ExploreMainPresenter and
     * TopChartsFragment each call onBackPressed as they take it, to close this list; while the
     * event is delivered (at once, on this thread) those calls only close the list.
     */
    private void pickGenre(Genre genre) {
        currentGenreSlug = genre.getSlug();
        genreAdapter.notifyDataSetChanged();
        pickingGenre = true;
        EventBus.getDefault().post(new EventCenter(769, genre));
        pickingGenre = false;
        closeGenreScreen();
    }

    /**
     * The genre rows; the picked one shows its mark.
     */
    private class GenreAdapter extends RecyclerView.Adapter<GenreViewHolder> {
        final List<Genre> genres = new ArrayList<>(Collections.singletonList(Genre.newAllGenre()));

        @Override
        public GenreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            GenreViewHolder holder = GenreViewHolder.create(MainActivity.this, parent);
            holder.setOnCategoryListener(categoryData -> pickGenre((Genre) categoryData));
            return holder;
        }

        @Override
        public void onBindViewHolder(GenreViewHolder holder, int position) {
            Genre genre = genres.get(position);
            holder.bind(genre);
            holder.setSelected(TextUtils.equals(genre.getSlug(), currentGenreSlug));
        }

        @Override
        public int getItemCount() {
            return genres.size();
        }
    }

    /**
     * Closes the genre list if it is open. ExploreMainFragment and TopChartsFragment call this
     * before they open the search screen.
     */
    public void checkGenreScreen() {
        closeGenreScreen();
    }

    /**
     * Hides the genre list; true if it was open. ExploreMainFragment then shows its search button
     * again (1544) and both genre toolbars take back their usual background (1288 with 1).
     */
    private boolean closeGenreScreen() {
        if (binding.actTabsMainGenresFrame.getVisibility() != View.VISIBLE) {
            return false;
        }
        binding.actTabsMainGenresFrame.setVisibility(View.GONE);
        EventBus.getDefault().post(new EventCenter(1544));
        EventBus.getDefault().post(new EventCenter(1288, 1));
        return true;
    }

    //endregion

    //region picture upload

    /**
     * The state of the picture upload for the add-picture cell of the own profile's picture grids
     * (PicturesAdapter, PicturesAdapterVenue), with the given picture, which may be null.
     */
    public PictureUploadedPojo getLoadingImage(Picture picture) {
        PictureUploadedPojo state = new PictureUploadedPojo();
        state.picture = picture;
        state.current = uploadState.current;
        state.all = uploadState.all;
        return state;
    }

    /**
     * Uploads the images picked for the own profile's pictures one after another. Each upload
     * moves the counter on and posts 1298 (the grids redraw their add-picture cell and put an
     * uploaded picture first); at the end the state is reset and posted once more. Images picked
     * while an upload runs are ignored.
     */
    private void uploadPictures(Intent data) {
        if (uploadState.all > 0) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.isEmpty()) {
            return;
        }
        uploadState.all = uris.size();
        uploadState.current = 0;
        uploadNext(uris, PyroApp.accountManager().getProfile().slug);
    }

    private void uploadNext(List<Uri> uris, String slug) {
        if (uploadState.current == uris.size()) {
            uploadState.all = 0;
            uploadState.current = 0;
            EventBus.getDefault().post(new EventCenter(1298, getLoadingImage(null)));
            return;
        }
        Uri uri = uris.get(uploadState.current++);
        EventBus.getDefault().post(new EventCenter(1298, getLoadingImage(null)));
        // The image goes as base64 data in the form field, in the format avatars are sent in. An
        // image that can't be read or sent is skipped.
        Single.fromCallable(() -> BitmapUtil.convertBase64ToPyroFormat(BitmapUtil.imageBase64FromUri(this, uri)))
                .flatMap(file -> ApiUtil.createPhoto(slug, file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> uploadNext(uris, slug))
                .subscribe(new BaseSingleObserverImpl<Picture>(this) {
                    @Override
                    public void onSuccess(Picture picture) {
                        EventBus.getDefault().post(new EventCenter(1298, getLoadingImage(picture)));
                    }
                });
    }

    //endregion

    private void showProgress(boolean show) {
        binding.actMainProgressBackFl.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            RotateAnimation rotation = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotation.setDuration(1000);
            rotation.setRepeatCount(Animation.INFINITE);
            rotation.setInterpolator(new LinearInterpolator());
            binding.progressImg.startAnimation(rotation);
        } else {
            binding.progressImg.clearAnimation();
        }
    }

    /**
     * 1 to 8: player state from MusicPlayController, passed to both panels; a bound track (1)
     * also shows the mini player. 1285: loading started (true) or ended (false). 1286: the genre
     * bar was tapped. 1287: expand (true, the mini player's list button, a track from a push) or
     * collapse (false, the full player's collapse button, a screen opened from it) the full
     * player. 1557: a downloaded track may not play offline without VIP.
     */
    @Override
    protected void handleEvent(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
                fullPanelController.handlePlayPanelEvent(eventCenter);
                smallPanelController.handlePlayPanelEvent(eventCenter);
                if (eventCenter.getEventCode() == 1) {
                    showPlayPanelView(true);
                }
                break;
            case 1285:
                showProgress((boolean) eventCenter.getData());
                break;
            case 1286:
                openGenreScreen();
                break;
            case 1287:
                showFullPlayer((boolean) eventCenter.getData());
                break;
            case 1557:
                // WeiboAuthorisationListener posts 1557 too, after a login that needs the network;
                // the player posts it only offline. A dialog can't be shown once the state is
                // saved.
                if (!Utils.isNetworkAvailable(this) && !getSupportFragmentManager().isStateSaved()) {
                    Utils.showOfflinePlayRestrictedDialog(this);
                }
                break;
        }
    }

    /**
     * The download module asks for the storage permissions on this activity and waits for the
     * answer through its PermissionObservableController.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionObservableController.getInstance().notifyEvent(new PermissionEvent(requestCode));
    }

    /**
     * Request code 21: the picture pickers start their chooser on this activity, so the picked
     * images arrive here and are uploaded. Other results of requests this activity started (the
     * VK and Weibo logins start theirs on the activity) go to the shown screen. Those a fragment
     * started itself carry its index in the upper bits and were delivered by super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 21) {
            if (resultCode == RESULT_OK && data != null) {
                uploadPictures(data);
            }
        } else if ((requestCode >> 16) == 0) {
            BaseRootFragment root = getCurrentVisibleFragment();
            List<Fragment> screens = root != null ? root.getChildFragmentManager().getFragments() : null;
            if (!Utils.isListEmpty(screens) && screens.get(screens.size() - 1) != null) {
                screens.get(screens.size() - 1).onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
