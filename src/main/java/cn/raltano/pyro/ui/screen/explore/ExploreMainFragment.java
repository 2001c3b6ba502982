/*
 * Builds and fills the explore home screen: a column of sections (banner slider, hot tracks,
 * featured mixtapes and playlists, DJs, shows, labels, top tracks, news, latest releases and
 * mixtapes), all drawn from one IGenreSummary. ExploreMainPresenter loads the data on initData, on
 * pull-to-refresh and on a genre-change event, and hands it back through updateViews. updateViews
 * stores the summary and calls one update method per section; each update clears its adapter,
 * hides the section when its list is empty, then refills the adapter and notifies it. Several
 * sections appear only when the current genre name equals the all-genres string, and others appear
 * only for a specific genre. Navigation away from the screen is done by posting EventCenter events
 * on the default EventBus, and a track tap rebuilds the shared play queue from the tapped section.
 */
package cn.raltano.pyro.ui.screen.explore;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.databinding.NewFragmentExploreMainBinding;
import cn.raltano.pyro.model.Banner;
import cn.raltano.pyro.model.Dj;
import cn.raltano.pyro.model.Genre;
import cn.raltano.pyro.model.Label;
import cn.raltano.pyro.model.NewsPost;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.model.StaticPage;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.payments.R;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.adapter.TrackAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.data.IShowMoreBtn;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.observer.OnProfileObserver;
import cn.raltano.pyro.ui.adapter.observer.OnTrackObserver;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.screen.explore.exploreadapters.DjAdapter;
import cn.raltano.pyro.ui.screen.explore.exploreadapters.ExploreMainShowsAdapter;
import cn.raltano.pyro.ui.screen.explore.exploreadapters.ExploreMainTrackAdapter;
import cn.raltano.pyro.ui.screen.explore.exploreadapters.FeaturedPlaylistsAdapter;
import cn.raltano.pyro.ui.screen.explore.exploreadapters.LabelAdapter;
import cn.raltano.pyro.ui.widget.ExploreSliderView;
import cn.raltano.pyro.ui.widget.decoration.GridSpacingItemDecoration;
import cn.raltano.pyro.ui.widget.decoration.HorizontalItemDecoration;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view (ExploreMainView), as the click listener for the toolbar buttons,
 * and as an item listener for the featured mixtapes adapter. One adapter field exists per section;
 * each is created on the first setup call and reused on later ones.
 */
public class ExploreMainFragment extends BaseInnerFragment implements View.OnClickListener,
        TrackAdapter.OnItemClickListener, ExploreMainView, FeaturedPlaylistsAdapter.OnItemClickListener {

    /**
     * Takes no arguments; the presenter and all data are set up later in the lifecycle, not here.
     */
    public static ExploreMainFragment newInstance() {
        ExploreMainFragment fragment = new ExploreMainFragment();
        return fragment;
    }

    /**
     * Set to true by the pull-to-refresh listener. When a featured-list update finds it true, it
     * clears it and scrolls that list back to its first item instead of restoring a saved
     * position.
     */
    public boolean isRefresh = false;
    /**
     * Height in pixels of one row of the labels grid. While it is 0 or less,
     * updateInternationalLabels leaves the list's height as it is.
     */
    int labelsLineHeight = 0;
    NewFragmentExploreMainBinding binding;
    private ExploreMainTrackAdapter hotTracksAdapter, featureMixtapesAdapter,
            top10TracksAdapter;
    private LabelAdapter labelAdapter;
    private DjAdapter djAdapter, djTop100Adapter;
    private FeaturedPlaylistsAdapter playlistAdapter;
    private ExploreMainTrackAdapter latestReleasesAdapter;
    private ExploreMainTrackAdapter latestMixtapesAdapter;
    private ExploreMainShowsAdapter showsAdapter;
    /**
     * The last summary accepted by updateViews. Every update method reads its lists from here, so
     * it must be assigned before any of them runs.
     */
    private IGenreSummary summary;
    ExploreMainPresenter presenter;
    TextView toolbarGenre, tapHereToChangeGenre;
    RelativeLayout toolbarBack;
    ImageView search;
    /**
     * Saved scroll position for the featured playlists row, with a matching field below for the
     * featured mixtapes row; -1 means there is nothing to restore, and the restore step sets it
     * back to -1 after one use.
     */
    private int mFeaturesPlayListPosition = -1;
    private int mFeaturesMixtapePosition = -1;

    /**
     * The news item currently shown on the news card; openSpecificNewsInWebview reads it when the
     * card is tapped, so it is set only after updateNews has found at least one post.
     */
    NewsPost post;
    /**
     * elapsedRealtime of the last toolbar click that onClick accepted; it drives the one-second
     * repeat guard there.
     */
    private long mLastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created in onCreate, which Android runs before the fragment's view
        // exists, so setToolbar, the update methods and the see-more handlers all find it ready.
        // attachView lets the presenter call back into this fragment.
        presenter = new ExploreMainPresenter(getContext());
        presenter.attachView(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.new_fragment_explore_main;
    }

    @Override
    protected void onBindingInflated(ViewDataBinding dataBinding) {
        // Keeps the typed binding for all later view access. setShowMoreBtns uses the binding, so
        // it can run only after this cast.
        binding = (NewFragmentExploreMainBinding) dataBinding;
        setShowMoreBtns();
    }

    @Override
    public void setToolbar() {
        // Inflates a new toolbar layout, with no parent, on every call. The toolbarGenre,
        // toolbarBack and search fields are replaced each time, so setToolbarTitle and handleEvent
        // always act on the newest toolbar.
        RelativeLayout layout = ((RelativeLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.toolbar_main, null, false));
        toolbarGenre = (TextView) layout.findViewById(R.id.toolbar_main_genre_txt);
        // The title is the presenter's current genre name, which is why the presenter must exist
        // before this method runs.
        toolbarGenre.setText(presenter.getCurrentGenreName());
        tapHereToChangeGenre = (TextView) layout.findViewById(R.id.tap_here_to_change_genre_txt);
        tapHereToChangeGenre.setText(R.string.tap_here_to_change_genre);
        toolbarBack = (RelativeLayout) layout.findViewById(R.id.toolbar_main_back_rl);
        search = (ImageView) layout.findViewById(R.id.toolbar_main_search_iv);
        search.setVisibility(View.VISIBLE);
        layout.findViewById(R.id.toolbar_main_back_rl).setOnClickListener(this);
        // Both buttons report to onClick. The layout is then handed to the host activity, which
        // must implement IToolbarInsert or the cast fails.
        search.setOnClickListener(this);
        ((IToolbarInsert) getActivity()).setToolbar(this, layout);
    }

    /**
     * Delegates only when the host is a MainActivity; any other host skips the check. onClick
     * calls this before it opens search.
     */
    private void checkGenreScreen(){
        if(getActivity() instanceof MainActivity){
            ((MainActivity)getActivity()).checkGenreScreen();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds and reinstalls the toolbar on every resume, in addition to the first setup done
        // in initViews.
        setToolbar();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends any refresh animation at once whenever the fragment stops.
        binding.frgExploreMainRefrehserSrl.closeRefreshingImmidiate();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The whole content column stays hidden until updateViews shows it after the first
        // accepted summary.
        binding.frgExploreMainBackLl.setVisibility(View.GONE);
        // These calls only wire layouts, adapters and titles; no section gets data until
        // updateViews runs.
        setupRefreshLayout();
        setupHotTracksRv();
        setupFeaturedMixtapesRv();
        setupFeaturedPlaylistsRv();
        setupSuperstarDjsRv();
        setupTop100DjsRv();
        setupUpcomingShowsRv();
        setupInternationalLabelsRv();
        setupTop10Tracks();
        setupNews();
        setupLatestReleasesRv();
        setupLatestMixtapesRv();
        setToolbar();
    }

    private void setupRefreshLayout() {
        // The gesture is ignored while presenter.refreshing is true, so only one refresh request
        // runs at a time. isRefresh tells the featured-list update to scroll back to the first
        // item once the new data arrives.
        binding.frgExploreMainRefrehserSrl.setOnRefreshListener(() -> {
            if (!presenter.refreshing) {
                presenter.refreshing = true;
                isRefresh = true;
                presenter.refreshData();
            }
        });
    }


    public void setupHotTracksRv() {
        binding.frgExploreMainListHottracksIn.layHorizontalSeeMore.setText(R.string.explore_main_hot_tracks_see_more);
        binding.frgExploreMainListHottracksIn.layExpandListTitleTv.setText(R.string.explore_main_hot_tracks_title);
        // This layout manager refuses vertical scrolling, so the hot tracks list never scrolls by
        // itself; its height is set explicitly instead.
        LinearLayoutManager llm = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.frgExploreMainListHottracksIn.layExpandListListRv.setLayoutManager(llm);
        // The adapter is created only when it is missing, so a second setup call reuses the same
        // adapter and its listener.
        if (hotTracksAdapter == null) {
            hotTracksAdapter = new ExploreMainTrackAdapter(getContext(), 12);
            hotTracksAdapter.setOnTrackListener(new OnTrackObserver(getContext()) {
                @Override
                public void onTrackClick(IAdapterTrack track) {
                    // Tapping any hot track queues the whole hot tracks list; see trackClick.
                    trackClick(track, hotTracksAdapter);
                }
            });
        }
        // Starting height of 100 dp, kept until updateHotTracks sizes the list to its data.
        binding.frgExploreMainListHottracksIn.layExpandListListRv.getLayoutParams().height = Utils.dp2px(getContext(), 100);
        binding.frgExploreMainListHottracksIn.layExpandListListRv.setAdapter(hotTracksAdapter);
    }

    public void updateHotTracks() {
        // Old rows are cleared before either branch. The two branches differ mainly in which title
        // string they show.
        hotTracksAdapter.reset();
        // The branch is chosen by comparing the genre's display name with the all_genres string
        // resource, the same test every update method in this class uses.
        if (presenter.getCurrentGenreName().equals(Utils.getString(R.string.all_genres))) {
            if (summary.getHotTracks().size() == 0) {
                binding.frgExploreMainListHottracksIn.layExpandListBackLl.setVisibility(View.GONE);
            } else {
                binding.frgExploreMainListHottracksIn.layExpandListBackLl.setVisibility(View.VISIBLE);
                binding.frgExploreMainListHottracksIn.layExpandListTitleTv.setText(R.string.explore_main_hot_tracks_title);
                ViewGroup.LayoutParams layoutParams = binding.frgExploreMainListHottracksIn.layExpandListListRv.getLayoutParams();
                // Each row is given 50 dp because the list cannot scroll; for example, 3 tracks
                // give 150 dp and 8 tracks give 400 dp.
                layoutParams.height = Utils.dpToPx(summary.getHotTracks().size() * 50);
                binding.frgExploreMainListHottracksIn.layExpandListListRv.setLayoutParams(layoutParams);
                // The see-more link appears only with 5 or more tracks: 4 tracks hide it, 5 show
                // it.
                if (summary.getHotTracks().size() < 5) {
                    binding.frgExploreMainListHottracksIn.layHorizontalSeeMore.setVisibility(View.GONE);
                } else {
                    binding.frgExploreMainListHottracksIn.layHorizontalSeeMore.setVisibility(View.VISIBLE);
                }
                for (Track track : summary.getHotTracks()) {
                    hotTracksAdapter.addData(track);
                }
            }
            hotTracksAdapter.notifyDataSetChanged();
        } else {
            if (summary.getHotTracks().size() == 0) {
                binding.frgExploreMainListHottracksIn.layExpandListBackLl.setVisibility(View.GONE);
            } else {
                binding.frgExploreMainListHottracksIn.layExpandListBackLl.setVisibility(View.VISIBLE);
                // For a specific genre, the genre hot tracks title replaces the default one.
                binding.frgExploreMainListHottracksIn.layExpandListTitleTv.setText(R.string.explore_main_genre_hot_tracks_title);
                ViewGroup.LayoutParams layoutParams = binding.frgExploreMainListHottracksIn.layExpandListListRv.getLayoutParams();
                layoutParams.height = Utils.dpToPx(summary.getHotTracks().size() * 50);
                binding.frgExploreMainListHottracksIn.layExpandListListRv.setLayoutParams(layoutParams);
                if (summary.getHotTracks().size() < 5) {
                    binding.frgExploreMainListHottracksIn.layHorizontalSeeMore.setVisibility(View.GONE);
                } else {
                    binding.frgExploreMainListHottracksIn.layHorizontalSeeMore.setVisibility(View.VISIBLE);
                }
                for (Track track : summary.getHotTracks()) {
                    hotTracksAdapter.addData(track);
                }
                hotTracksAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setupLatestReleasesRv() {
        // Uses the same non-scrolling vertical layout as hot tracks, but neither this method nor
        // updateLatestReleases sets the list's height.
        binding.frgExploreMainListLatestReleases.layHorizontalSeeMore.setText(R.string.explore_main_hot_tracks_see_more);
        binding.frgExploreMainListLatestReleases.layExpandListTitleTv.setText(R.string.explore_main_latest_releases_title);
        LinearLayoutManager llm = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.frgExploreMainListLatestReleases.layExpandListListRv.setLayoutManager(llm);
        if (latestReleasesAdapter == null) {
            latestReleasesAdapter = new ExploreMainTrackAdapter(getContext(), 12);
            latestReleasesAdapter.setOnTrackListener(new OnTrackObserver(getContext()) {
                @Override
                public void onTrackClick(IAdapterTrack track) {
                    trackClick(track, latestReleasesAdapter);
                }
            });
        }
        binding.frgExploreMainListLatestReleases.layExpandListListRv.setAdapter(latestReleasesAdapter);
    }

    public void setupLatestMixtapesRv() {
        binding.frgExploreMainListLatestMixtapes.layHorizontalSeeMore.setText(R.string.explore_main_hot_tracks_see_more);
        binding.frgExploreMainListLatestMixtapes.layExpandListTitleTv.setText(R.string.explore_main_latest_mixtapes_title);
        LinearLayoutManager llm = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.frgExploreMainListLatestMixtapes.layExpandListListRv.setLayoutManager(llm);
        if (latestMixtapesAdapter == null) {
            latestMixtapesAdapter = new ExploreMainTrackAdapter(getContext(), 12);
            latestMixtapesAdapter.setOnTrackListener(new OnTrackObserver(getContext()) {
                @Override
                public void onTrackClick(IAdapterTrack track) {
                    trackClick(track, latestMixtapesAdapter);
                }
            });
        }
        binding.frgExploreMainListLatestMixtapes.layExpandListListRv.setAdapter(latestMixtapesAdapter);
    }

    public void updateLatestMixtapes() {
        // Latest mixtapes appear only for a specific genre: the section is hidden whenever the
        // all-genres name is current, even if the summary has data.
        latestMixtapesAdapter.reset();
        if (presenter.getCurrentGenreName().equals(Utils.getString(R.string.all_genres))) {
            binding.frgExploreMainListLatestMixtapes.layExpandListBackLl.setVisibility(View.GONE);
        } else {
            if (summary.getLatestMixtapes().size() == 0) {
                binding.frgExploreMainListLatestMixtapes.layExpandListBackLl.setVisibility(View.GONE);
            } else {
                binding.frgExploreMainListLatestMixtapes.layExpandListBackLl.setVisibility(View.VISIBLE);
                // The see-more link and pointer are hidden because setShowMoreBtns attaches no
                // show-more handler to this section.
                binding.frgExploreMainListLatestMixtapes.layHorizontalSeeMore.setVisibility(View.GONE);
                binding.frgExploreMainListLatestMixtapes.pointer.setVisibility(View.GONE);
                for (Track track : summary.getLatestMixtapes()) {
                    latestMixtapesAdapter.addData(track);
                }
            }
        }
        // Notified on every path, so a cleared adapter also clears the rows already on screen.
        latestMixtapesAdapter.notifyDataSetChanged();
    }

    public void updateLatestReleases() {
        // Mirrors updateLatestMixtapes: hidden for all genres, and shown for a specific genre only
        // when it has releases.
        latestReleasesAdapter.reset();
        if (presenter.getCurrentGenreName().equals(Utils.getString(R.string.all_genres))) {
            binding.frgExploreMainListLatestReleases.layExpandListBackLl.setVisibility(View.GONE);
        } else {
            if (summary.getLatestReleases().size() == 0) {
                binding.frgExploreMainListLatestReleases.layExpandListBackLl.setVisibility(View.GONE);
            } else {
                binding.frgExploreMainListLatestReleases.layExpandListBackLl.setVisibility(View.VISIBLE);
                binding.frgExploreMainListLatestReleases.layHorizontalSeeMore.setVisibility(View.GONE);
                binding.frgExploreMainListLatestReleases.pointer.setVisibility(View.GONE);
                for (Track track : summary.getLatestReleases()) {
                    latestReleasesAdapter.addData(track);
                }
            }
        }
        // Notified on every path, so an emptied adapter also empties the visible list.
        latestReleasesAdapter.notifyDataSetChanged();
    }

    private void setupFeaturedMixtapesRv() {
        binding.frgExploreMainListFmixtapeIn.layHorizontalListTitleTv.setText(R.string.explore_main_featured_mixtapes_title);
        binding.frgExploreMainListFmixtapeIn.layHorizontalSeeMore.setVisibility(View.VISIBLE);
        binding.frgExploreMainListFmixtapeIn.pointer.setVisibility(View.VISIBLE);
        // A horizontal row. setHasFixedSize tells the RecyclerView that adapter changes do not
        // change its own size, and turning off nested scrolling keeps the row from taking part in
        // nested scrolling with its parents.
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.frgExploreMainListFmixtapeIn.layHorizontalListListRv.setLayoutManager(llm);
        binding.frgExploreMainListFmixtapeIn.layHorizontalListListRv.setHasFixedSize(true);
        binding.frgExploreMainListFmixtapeIn.layHorizontalListListRv.setNestedScrollingEnabled(false);
        // Gap of 8 dp between cards, converted to pixels for the decoration.
        HorizontalItemDecoration dividerItemDecoration = new HorizontalItemDecoration(binding.frgExploreMainListFmixtapeIn.layHorizontalListListRv.getContext(), Utils.dp2px(getContext(), 8));

        binding.frgExploreMainListFmixtapeIn.layHorizontalListListRv.addItemDecoration(dividerItemDecoration);
        if (featureMixtapesAdapter == null) {
            featureMixtapesAdapter = new ExploreMainTrackAdapter(getContext(), 8);
            // Besides the track-play observer, featured mixtape items also report clicks to this
            // fragment through TrackAdapter.OnItemClickListener.
            featureMixtapesAdapter.setOnItemClickListener(this);
            featureMixtapesAdapter.setOnTrackListener(new OnTrackObserver(getContext()) {
                @Override
                public void onTrackClick(IAdapterTrack track) {
                    trackClick(track, featureMixtapesAdapter);
                }
            });
        }
        binding.frgExploreMainListFmixtapeIn.layHorizontalListListRv.setAdapter(featureMixtapesAdapter);
    }

    private void setupNews() {
        // Only the title is set here; updateNews fills in the news card's content.
        binding.frgExploreMainNews.layHorizontalListTitleTv.setText(R.string.news);
    }

    private void updateNews() {
        // News appears only in the all-genres view, and only the first item of the latest news
        // list is shown.
        if (presenter.getCurrentGenreName().equals(Utils.getString(R.string.all_genres))) {
            if (summary.getLatestNews().size() > 0) {
                binding.frgExploreMainNews.layHorizontalListBackLl.setVisibility(View.VISIBLE);
                // Stored in a field so that a tap on the card opens this same post.
                post = summary.getLatestNews().get(0);
                // The small thumbnail drawable is passed as the placeholder for the post image.
                PicassoUtil.loadImg(getContext(), post.image, R.drawable.small_thumbnails_photos, binding.frgExploreMainNews.itmNewsImageIv);
                Spanned title, descr;
                // From API 24 (N) on, Html.fromHtml takes a mode flag; older releases use the
                // one-argument form, which has the same legacy behaviour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    title = Html.fromHtml(post.title, Html.FROM_HTML_MODE_LEGACY);
                    descr = Html.fromHtml(post.content, Html.FROM_HTML_MODE_LEGACY);
                } else {
                    title = Html.fromHtml(post.title);
                    descr = Html.fromHtml(post.content);
                }

                binding.frgExploreMainNews.itmNewsDateTv.setText(Utils.getFormattedDate(post.original_created_at));
                binding.frgExploreMainNews.itmNewsTitleTv.setText(title);
                binding.frgExploreMainNews.itmNewsDescrTv.setText(descr);
            } else {
                binding.frgExploreMainNews.layHorizontalListBackLl.setVisibility(View.GONE);
            }
        } else {
            binding.frgExploreMainNews.layHorizontalListBackLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void setToolbarTitle(String title) {
        // The presenter calls this; setToolbar must already have run, or toolbarGenre is still
        // null.
        toolbarGenre.setText(title);

    }

    @Override
    public Activity iGetActivity() {
        return getActivity();
    }

    @Override
    public void updateViews(IGenreSummary summary) {
        // A null summary, or one whose inner summary is null, is dropped, and the current content
        // stays on screen.
        if (summary == null || summary.getSummary() == null) return;
        // Assigned before the section updates because each of them reads this.summary rather than
        // the argument.
        this.summary = summary;
        binding.frgExploreMainBackLl.setVisibility(View.VISIBLE);
        // The order matters for isRefresh: updateFeaturedMixtapes runs before
        // updateFeaturedPlaylists, so it is the one that reads and clears the flag.
        updateSuperstarDjs();
        updateTop10Tracks();
        updateInternationalLabels();
        updateTop100Djs();
        updateHotTracks();
        updateFeaturedMixtapes();
        updateBanners();
        updateUpcomingShows();
        updateFeaturedPlaylists();
        updateLatestReleases();
        updateLatestMixtapes();
        updateNews();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Passes the presenter's state straight through to the refresh layout.
        if (refreshing) {
            binding.frgExploreMainRefrehserSrl.setRefreshing(true);
        } else {
            binding.frgExploreMainRefrehserSrl.setRefreshing(false);
        }
    }

    /* Updates featured mixtapes view object and refresh list */
    void updateFeaturedMixtapes() {
        // Both genre branches run the same steps. The difference from the simpler sections is the
        // delayed scroll handling after the refill.
        if (presenter.getCurrentGenreName().equals(Utils.getString(R.string.all_genres))) {
            // Cleared first so the list holds only this summary's mixtapes.
            featureMixtapesAdapter.reset();
            if (summary.getFeaturedMixtapes().size() == 0) {
                binding.frgExploreMainListFmixtapeIn.layHorizontalListBackLl.setVisibility(View.GONE);
            } else {
                binding.frgExploreMainListFmixtapeIn.layHorizontalListBackLl.setVisibility(View.VISIBLE);
                for (Track track : summary.getFeaturedMixtapes()) {
                    featureMixtapesAdapter.addData(track);
                }
            }

            // After a pull-to-refresh, the adapter is notified at once, then 300 ms later the row
            // jumps to its first card and is notified again; the delay lets the list lay out the
            // new data before the scroll.
            if (isRefresh) {
                isRefresh = false;
                featureMixtapesAdapter.notifyDataSetChanged();

                // A Handler built with no arguments binds to the calling thread's looper, so this
                // method must run on a thread that has one, such as the main thread.
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    binding.frgExploreMainListFmixtapeIn.layHorizontalListListRv.scrollToPosition(0);
                    featureMixtapesAdapter.notifyDataSetChanged();
                }, 300);
            } else {
                isRefresh = false;
                featureMixtapesAdapter.notifyDataSetChanged();
                // Restores a saved position. Index 0 and the last index scroll to themselves; any
                // other index scrolls one card further when that card exists. With 6 mixtapes:
                // saved 0 goes to 0, saved 5 goes to 5, saved 2 goes to 3, and saved 7 scrolls
                // nowhere.
                if (mFeaturesMixtapePosition != -1) {
                    new android.os.Handler().postDelayed(
                            () -> {
                                // The lambda reads summary when it runs, 300 ms later, so if a
                                // newer summary is stored in the meantime, that is the one used.
                                if (summary.getFeaturedMixtapes() != null) {

                                    if (mFeaturesMixtapePosition == summary.getFeaturedMixtapes().size() - 1
                                            || mFeaturesMixtapePosition == 0) {
                                        binding.frgExploreMainListFmixtapeIn.layHorizontalListListRv.scrollToPosition(mFeaturesMixtapePosition);
                                    } else {
                                        if (mFeaturesMixtapePosition + 1 <= summary.getFeaturedMixtapes().size() - 1) {
                                            binding.frgExploreMainListFmixtapeIn.layHorizontalListListRv.scrollToPosition(mFeaturesMixtapePosition + 1);
                                        }
                                    }
                                    // Cleared after one use, so later updates scroll to the start
                                    // unless a new position is saved.
                                    mFeaturesMixtapePosition = -1;
                                    featureMixtapesAdapter.notifyDataSetChanged();
                                }
                            }, 300);
                } else {
                    // With no saved position, the row returns to its first card after the same 300
                    // ms delay.
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        binding.frgExploreMainListFmixtapeIn.layHorizontalListListRv.scrollToPosition(0);
                        featureMixtapesAdapter.notifyDataSetChanged();
                    }, 300);
                }
            }
        } else {
            // Specific-genre branch: it repeats the all-genres steps above, including the refresh
            // and restore handling.
            featureMixtapesAdapter.reset();
            if (summary.getFeaturedMixtapes().size() == 0 && summary.getFeaturedMixtapes().size() == 0) {
                binding.frgExploreMainListFmixtapeIn.layHorizontalListBackLl.setVisibility(View.GONE);
            } else {
                binding.frgExploreMainListFmixtapeIn.layHorizontalListBackLl.setVisibility(View.VISIBLE);

                for (Track track : summary.getFeaturedMixtapes()) {
                    featureMixtapesAdapter.addData(track);
                }
            }
            if (isRefresh) {
                isRefresh = false;
                featureMixtapesAdapter.notifyDataSetChanged();

                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    binding.frgExploreMainListFmixtapeIn.layHorizontalListListRv.scrollToPosition(0);
                    featureMixtapesAdapter.notifyDataSetChanged();
                }, 300);
            } else {
                isRefresh = false;
                featureMixtapesAdapter.notifyDataSetChanged();
                if (mFeaturesMixtapePosition != -1) {
                    new android.os.Handler().postDelayed(
                            () -> {
                                if (summary.getFeaturedMixtapes() != null) {

                                    if (mFeaturesMixtapePosition == summary.getFeaturedMixtapes().size() - 1
                                            || mFeaturesMixtapePosition == 0) {
                                        binding.frgExploreMainListFmixtapeIn.layHorizontalListListRv.scrollToPosition(mFeaturesMixtapePosition);
                                    } else {
                                        if (mFeaturesMixtapePosition + 1 <= summary.getFeaturedMixtapes().size() - 1) {
                                            binding.frgExploreMainListFmixtapeIn.layHorizontalListListRv.scrollToPosition(mFeaturesMixtapePosition + 1);
                                        }
                                    }
                                    mFeaturesMixtapePosition = -1;
                                    featureMixtapesAdapter.notifyDataSetChanged();
                                }
                            }, 300);
                } else {
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        binding.frgExploreMainListFmixtapeIn.layHorizontalListListRv.scrollToPosition(0);
                        featureMixtapesAdapter.notifyDataSetChanged();
                    }, 300);
                }
            }
        }
    }

    private void setupFeaturedPlaylistsRv() {
        binding.frgExploreMainListFplaylistIn.layHorizontalListTitleTv.setText(R.string.explore_main_featured_playlist_title);
        binding.frgExploreMainListFplaylistIn.layHorizontalSeeMore.setVisibility(View.VISIBLE);
        binding.frgExploreMainListFplaylistIn.pointer.setVisibility(View.VISIBLE);
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.frgExploreMainListFplaylistIn.layHorizontalListListRv.setLayoutManager(llm);
        binding.frgExploreMainListFplaylistIn.layHorizontalListListRv.setHasFixedSize(true);
        binding.frgExploreMainListFplaylistIn.layHorizontalListListRv.setNestedScrollingEnabled(false);
        // The gap here is 7 dp, one less than in the other horizontal rows.
        HorizontalItemDecoration dividerItemDecoration = new HorizontalItemDecoration(binding.frgExploreMainListFplaylistIn.layHorizontalListListRv.getContext(), Utils.dp2px(getContext(), 7));
        binding.frgExploreMainListFplaylistIn.layHorizontalListListRv.addItemDecoration(dividerItemDecoration);
        if (playlistAdapter == null) {
            playlistAdapter = new FeaturedPlaylistsAdapter(getContext());
            playlistAdapter.setOnItemClickListener(this);
        }
        binding.frgExploreMainListFplaylistIn.layHorizontalListListRv.setAdapter(playlistAdapter);
    }

    /* Updates featured playlists view object and refresh list */
    void updateFeaturedPlaylists() {
        // In both branches, a null playlist list is treated the same as an empty one and hides the
        // section.
        if (presenter.getCurrentGenreName().equals(Utils.getString(R.string.all_genres))) {
            playlistAdapter.reset();
            if (summary.getFeaturedPlaylists() == null || summary.getFeaturedPlaylists().size() == 0) {
                binding.frgExploreMainListFplaylistIn.layHorizontalListBackLl.setVisibility(View.GONE);
            } else {
                binding.frgExploreMainListFplaylistIn.layHorizontalListBackLl.setVisibility(View.VISIBLE);
                for (Playlist playlist : summary.getFeaturedPlaylists()) {
                    playlistAdapter.addData(playlist);
                }
            }

            // The same refresh handling as for featured mixtapes: notify, then jump to the first
            // card after 300 ms.
            if (isRefresh) {
                isRefresh = false;
                playlistAdapter.notifyDataSetChanged();

                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    binding.frgExploreMainListFplaylistIn.layHorizontalListListRv.scrollToPosition(0);
                    playlistAdapter.notifyDataSetChanged();
                }, 300);
            } else {
                isRefresh = false;
                playlistAdapter.notifyDataSetChanged();
                // The same restore rule as for mixtapes. With 4 playlists: saved 1 scrolls to 2,
                // saved 3 (the last) scrolls to 3, and saved 0 stays at 0.
                if (mFeaturesPlayListPosition != -1) {
                    new android.os.Handler().postDelayed(
                            () -> {
                                if (mFeaturesPlayListPosition == summary.getFeaturedPlaylists().size() - 1
                                        || mFeaturesPlayListPosition == 0) {
                                    binding.frgExploreMainListFplaylistIn.layHorizontalListListRv.scrollToPosition(mFeaturesPlayListPosition);
                                } else {
                                    if (mFeaturesPlayListPosition + 1 <= summary.getFeaturedPlaylists().size() - 1) {
                                        binding.frgExploreMainListFplaylistIn.layHorizontalListListRv.scrollToPosition(mFeaturesPlayListPosition + 1);
                                    }
                                }
                                mFeaturesPlayListPosition = -1;
                                playlistAdapter.notifyDataSetChanged();
                            }, 300);
                } else {
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        binding.frgExploreMainListFplaylistIn.layHorizontalListListRv.scrollToPosition(0);
                        playlistAdapter.notifyDataSetChanged();
                    }, 300);
                }
            }
        } else {
            // Specific-genre branch: the same steps as the all-genres branch above.
            playlistAdapter.reset();
            if (summary.getFeaturedPlaylists() == null || summary.getFeaturedPlaylists().size() == 0) {
                binding.frgExploreMainListFplaylistIn.layHorizontalListBackLl.setVisibility(View.GONE);
            } else {
                binding.frgExploreMainListFplaylistIn.layHorizontalListBackLl.setVisibility(View.VISIBLE);
                for (Playlist playlist : summary.getFeaturedPlaylists()) {
                    playlistAdapter.addData(playlist);
                }
            }
            if (isRefresh) {
                isRefresh = false;
                playlistAdapter.notifyDataSetChanged();

                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    binding.frgExploreMainListFplaylistIn.layHorizontalListListRv.scrollToPosition(0);
                    playlistAdapter.notifyDataSetChanged();
                }, 300);
            } else {
                isRefresh = false;
                playlistAdapter.notifyDataSetChanged();
                if (mFeaturesPlayListPosition != -1) {
                    new android.os.Handler().postDelayed(
                            () -> {
                                if (mFeaturesPlayListPosition == summary.getFeaturedPlaylists().size() - 1
                                        || mFeaturesPlayListPosition == 0) {
                                    binding.frgExploreMainListFplaylistIn.layHorizontalListListRv.scrollToPosition(mFeaturesPlayListPosition);
                                } else {
                                    if (mFeaturesPlayListPosition + 1 <= summary.getFeaturedPlaylists().size() - 1) {
                                        binding.frgExploreMainListFplaylistIn.layHorizontalListListRv.scrollToPosition(mFeaturesPlayListPosition + 1);
                                    }
                                }
                                mFeaturesPlayListPosition = -1;
                                playlistAdapter.notifyDataSetChanged();
                            }, 300);
                } else {
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        binding.frgExploreMainListFplaylistIn.layHorizontalListListRv.scrollToPosition(0);
                        playlistAdapter.notifyDataSetChanged();
                    }, 300);
                }

            }
        }
    }

    private void setupTop10Tracks() {
        // The top ten row is horizontal and gets its own see-more text, unlike the rows that reuse
        // the hot tracks see-more string.
        binding.frgExploreMainListTop10TracksIn.layHorizontalListTitleTv.setText(R.string.explore_main_top_10_tracks_title);
        binding.frgExploreMainListTop10TracksIn.layHorizontalSeeMore.setText(R.string.explore_main_top_10_tracks_see_more);
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.frgExploreMainListTop10TracksIn.layHorizontalListListRv.setLayoutManager(llm);
        binding.frgExploreMainListTop10TracksIn.layHorizontalListListRv.setHasFixedSize(true);
        binding.frgExploreMainListTop10TracksIn.layHorizontalListListRv.setNestedScrollingEnabled(false);
        HorizontalItemDecoration dividerItemDecoration = new HorizontalItemDecoration(binding.frgExploreMainListFmixtapeIn.layHorizontalListListRv.getContext(), Utils.dp2px(getContext(), 8));
        binding.frgExploreMainListTop10TracksIn.layHorizontalListListRv.addItemDecoration(dividerItemDecoration);
        if (top10TracksAdapter == null) {
            top10TracksAdapter = new ExploreMainTrackAdapter(getContext(), 13);
            top10TracksAdapter.setOnTrackListener(new OnTrackObserver(getContext()) {
                @Override
                public void onTrackClick(IAdapterTrack track) {
                    trackClick(track, top10TracksAdapter);
                }
            });
        }
        binding.frgExploreMainListTop10TracksIn.layHorizontalListListRv.setAdapter(top10TracksAdapter);
    }

    private void updateTop10Tracks() {
        // In the all-genres view, a null list is treated as empty. In the genre branch the list
        // must not be null, because size() is called on it directly.
        if (presenter.getCurrentGenreName().equals(Utils.getString(R.string.all_genres))) {
            top10TracksAdapter.reset();

            if (summary.getTopTenTracks() == null || summary.getTopTenTracks().size() == 0) {
                binding.frgExploreMainListTop10TracksIn.layHorizontalListBackLl.setVisibility(View.GONE);
            } else {
                binding.frgExploreMainListTop10TracksIn.layHorizontalListBackLl.setVisibility(View.VISIBLE);
                for (Track track : summary.getTopTenTracks()) {
                    top10TracksAdapter.addData(track);
                }
                top10TracksAdapter.notifyDataSetChanged();
            }
        } else {
            top10TracksAdapter.reset();
            if (summary.getTopTenTracks().size() == 0) {
                binding.frgExploreMainListTop10TracksIn.layHorizontalListBackLl.setVisibility(View.GONE);
            } else {
                binding.frgExploreMainListTop10TracksIn.layHorizontalListBackLl.setVisibility(View.VISIBLE);
                for (Track track : summary.getTopTenTracks()) {
                    top10TracksAdapter.addData(track);
                }
                top10TracksAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Superstar DJs use the expand-list layout bindings but are laid out as a horizontal row with
     * 8 dp gaps.
     */
    private void setupSuperstarDjsRv() {
        binding.frgExploreMainListSdjsIn.layExpandListTitleTv.setText(R.string.explore_main_superstar_djs_title);
        binding.frgExploreMainListSdjsIn.layHorizontalSeeMore.setText(R.string.explore_main_hot_tracks_see_more);
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.frgExploreMainListSdjsIn.layExpandListListRv.setLayoutManager(llm);
        binding.frgExploreMainListSdjsIn.layExpandListListRv.setHasFixedSize(true);
        binding.frgExploreMainListSdjsIn.layExpandListListRv.setNestedScrollingEnabled(false);
        HorizontalItemDecoration dividerItemDecoration = new HorizontalItemDecoration(binding.frgExploreMainListSdjsIn.layExpandListListRv.getContext(), Utils.dp2px(getContext(), 8));
        binding.frgExploreMainListSdjsIn.layExpandListListRv.addItemDecoration(dividerItemDecoration);
        if (djAdapter == null) {
            djAdapter = new DjAdapter(getContext());
            // Profile taps go to a plain OnProfileObserver, with nothing specific to this
            // fragment.
            djAdapter.setOnProfileListener(new OnProfileObserver(getContext()));
        }
        binding.frgExploreMainListSdjsIn.layExpandListListRv.setAdapter(djAdapter);
    }

    void updateSuperstarDjs() {
        if (presenter.getCurrentGenreName().equals(Utils.getString(R.string.all_genres))) {
            djAdapter.reset();
            binding.frgExploreMainListSdjsIn.layExpandListTitleTv.setText(R.string.explore_main_superstar_djs_title);
            // The superstar see-more handler in setShowMoreBtns calls
            // presenter.curGenre.getSlug(), so hiding the link while curGenre is null keeps that
            // handler from running.
            if (presenter.curGenre == null) {
                binding.frgExploreMainListSdjsIn.layHorizontalSeeMore.setVisibility(View.GONE);
            } else {
                binding.frgExploreMainListSdjsIn.layHorizontalSeeMore.setVisibility(View.VISIBLE);
            }

            if (summary.getFeaturedDjs().size() == 0) {
                binding.frgExploreMainListSdjsIn.layExpandListBackLl.setVisibility(View.GONE);
            } else {
                binding.frgExploreMainListSdjsIn.layExpandListBackLl.setVisibility(View.VISIBLE);
                for (Dj profile : summary.getFeaturedDjs()) {
                    djAdapter.addData(profile);
                }
            }
            djAdapter.notifyDataSetChanged();
        } else {
            djAdapter.reset();

            // For a specific genre only the title changes; the see-more link keeps whatever
            // visibility it already had.
            binding.frgExploreMainListSdjsIn.layExpandListTitleTv.setText(R.string.explore_main_genre_superstar_djs_title);

            if (summary.getFeaturedDjs().size() == 0) {
                binding.frgExploreMainListSdjsIn.layExpandListBackLl.setVisibility(View.GONE);
            } else {
                binding.frgExploreMainListSdjsIn.layExpandListBackLl.setVisibility(View.VISIBLE);
                for (Dj profile : summary.getFeaturedDjs()) {
                    djAdapter.addData(profile);
                }
            }
            djAdapter.notifyDataSetChanged();
        }
    }

    private void setupUpcomingShowsRv() {
        binding.frgExploreMainListShowsIn.layHorizontalListTitleTv.setText(R.string.explore_main_upcoming_shows_title);
        binding.frgExploreMainListShowsIn.layHorizontalSeeMore.setVisibility(View.GONE);
        binding.frgExploreMainListShowsIn.pointer.setVisibility(View.GONE);
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.frgExploreMainListShowsIn.layHorizontalListListRv.setLayoutManager(llm);
        binding.frgExploreMainListShowsIn.layHorizontalListListRv.setHasFixedSize(true);
        binding.frgExploreMainListShowsIn.layHorizontalListListRv.setNestedScrollingEnabled(false);
        HorizontalItemDecoration dividerItemDecoration = new HorizontalItemDecoration(binding.frgExploreMainListShowsIn.layHorizontalListListRv.getContext(), Utils.dp2px(getContext(), 8));
        binding.frgExploreMainListShowsIn.layHorizontalListListRv.addItemDecoration(dividerItemDecoration);
        if (showsAdapter == null) {
            // Shows are opened by slug through an event-bus post, not by direct navigation from
            // the fragment.
            showsAdapter = new ExploreMainShowsAdapter(getContext())
                    .setItemsType(1)
                    .setOnShowItemListener(show -> EventBus.getDefault().post(
                            new EventCenter(1280, new OpenFragmentModel("OPEN_SHOW_DETAIL", show.slug))));
        }
        binding.frgExploreMainListShowsIn.layHorizontalListListRv.setAdapter(showsAdapter);
    }

    /* Updates upcoming shows view object and refresh list */
    void updateUpcomingShows() {
        // Upcoming shows appear only in the all-genres view; for a specific genre the section is
        // hidden without touching the adapter.
        if (presenter.getCurrentGenreName().equals(Utils.getString(R.string.all_genres))) {
            showsAdapter.reset();
            if (summary.getFeaturedShows().size() == 0) {
                binding.frgExploreMainListShowsIn.layHorizontalListBackLl.setVisibility(View.GONE);
            } else {
                binding.frgExploreMainListShowsIn.layHorizontalListBackLl.setVisibility(View.VISIBLE);
                for (Show show : summary.getFeaturedShows()) {
                    showsAdapter.addData(show);
                }
            }
            showsAdapter.notifyDataSetChanged();
        } else {
            binding.frgExploreMainListShowsIn.layHorizontalListBackLl.setVisibility(View.GONE);
        }
    }

    private void setupTop100DjsRv() {
        binding.frgExploreMainListTop100djsIn.layHorizontalSeeMore.setText(R.string.explore_main_hot_tracks_see_more);
        binding.frgExploreMainListTop100djsIn.layExpandListTitleTv.setText(R.string.explore_main_top_100_djs_title);
        // A vertical list whose height updateTop100Djs sets, so at most five rows are visible.
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.frgExploreMainListTop100djsIn.layExpandListListRv.setLayoutManager(llm);
        binding.frgExploreMainListTop100djsIn.layExpandListListRv.setHasFixedSize(true);
        binding.frgExploreMainListTop100djsIn.layExpandListListRv.setNestedScrollingEnabled(false);
        if (djTop100Adapter == null) {
            djTop100Adapter = new DjAdapter(getContext(), 1);
            djTop100Adapter.setOnProfileListener(new OnProfileObserver(getContext()));
        }
        binding.frgExploreMainListTop100djsIn.layExpandListListRv.setAdapter(djTop100Adapter);
    }

    void updateTop100Djs() {
        // Requires presenter.curGenre to be non-null. A null or empty slug chooses the top-100
        // title and the shared see-more text; a non-empty slug chooses the genre superstar title
        // and the superstar see-more text.
        binding.frgExploreMainListTop100djsIn.layExpandListTitleTv.setText(presenter.curGenre.getSlug() == null || presenter.curGenre.getSlug().isEmpty() ?
                R.string.explore_main_top_100_djs_title : R.string.explore_main_genre_superstar_djs_title);
        binding.frgExploreMainListTop100djsIn.layHorizontalSeeMore.setText(presenter.curGenre.getSlug() == null || presenter.curGenre.getSlug().isEmpty() ?
                R.string.explore_main_hot_tracks_see_more : R.string.explore_main_superstar_djs_see_more);
        // Cleared before the branch, so in a genre view the adapter stays empty while the section
        // is hidden.
        djTop100Adapter.reset();

        if (presenter.getCurrentGenreName().equals(Utils.getString(R.string.all_genres))) {
            if (Utils.isListEmpty(summary.getTopDjs()) || summary.getTopDjs().size() == 0) {
                binding.frgExploreMainListTop100djsIn.layExpandListBackLl.setVisibility(View.GONE);
            } else {
                binding.frgExploreMainListTop100djsIn.layExpandListBackLl.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = binding.frgExploreMainListTop100djsIn.layExpandListListRv.getLayoutParams();
                // The list does not scroll by itself, so its height is set to 50 dp per DJ shown,
                // at most five. Example: 4 DJs give 200 dp.
                layoutParams.height = Utils.dpToPx(Math.min(summary.getTopDjs().size(), 5) * 50);
                binding.frgExploreMainListTop100djsIn.layExpandListListRv.setLayoutParams(layoutParams);
                // The see-more link is shown once there are at least 5 DJs, although only five
                // rows are listed; for example, 12 DJs show rows 1 to 5 plus the link, and 3 DJs
                // show three rows without it.
                if (Utils.isListEmpty(summary.getTopDjs()) || summary.getTopDjs().size() < 5) {
                    binding.frgExploreMainListTop100djsIn.layHorizontalSeeMore.setVisibility(View.GONE);
                } else {
                    binding.frgExploreMainListTop100djsIn.layHorizontalSeeMore.setVisibility(View.VISIBLE);
                }
                // show at most the first five DJs, numbered from 1
                int x = 1;
                for (int i = 0; i < 5 && i < summary.getTopDjs().size(); i++) {
                    // The number is written into the Dj objects held by the summary's list, not
                    // into copies, so the shared summary data keeps these positions.
                    summary.getTopDjs().get(i).position = x;
                    ++x;
                    djTop100Adapter.addData(summary.getTopDjs().get(i));
                }
            }
            djTop100Adapter.notifyDataSetChanged();
        } else {
            binding.frgExploreMainListTop100djsIn.layExpandListBackLl.setVisibility(View.GONE);
        }
    }

    /**
     * Labels use a 4-column grid with 8 dp side margins and a 10 dp top margin. GridLayoutManager
     * extends LinearLayoutManager, which is why the variable below is declared with the parent
     * type.
     */
    private void setupInternationalLabelsRv() {
        ((LinearLayout.LayoutParams) binding.frgExploreMainListInternlabelsIn.layExpandListListRv
                .getLayoutParams()).setMargins(Utils.dp2px(8), Utils.dp2px(10), Utils.dp2px(8), 0);
        binding.frgExploreMainListInternlabelsIn.layExpandListTitleTv.setText(R.string.explore_main_international_labels_title);
        binding.frgExploreMainListInternlabelsIn.layHorizontalSeeMore.setText(R.string.explore_main_hot_tracks_see_more);
        LinearLayoutManager llm = new GridLayoutManager(getContext(), 4);
        binding.frgExploreMainListInternlabelsIn.layExpandListListRv.setLayoutManager(llm);
        binding.frgExploreMainListInternlabelsIn.layExpandListListRv.setHasFixedSize(true);
        binding.frgExploreMainListInternlabelsIn.layExpandListListRv.setNestedScrollingEnabled(false);
        // The decoration's span count of 4 must match the grid's column count, or the spacing is
        // placed wrongly.
        binding.frgExploreMainListInternlabelsIn.layExpandListListRv.addItemDecoration(new GridSpacingItemDecoration(4, Utils.dp2px(getContext(), 8),
                false));
        if (labelAdapter == null) {
            labelAdapter = new LabelAdapter(getContext());
        }
        binding.frgExploreMainListInternlabelsIn.layExpandListListRv.setAdapter(labelAdapter);
    }

    void updateInternationalLabels() {
        // Clears the grid before refilling it. The title choice below needs presenter.curGenre to
        // be non-null, just as in updateTop100Djs.
        labelAdapter.reset();
        binding.frgExploreMainListInternlabelsIn.layExpandListTitleTv.setText(presenter.curGenre.getSlug() == null || presenter.curGenre.getSlug().isEmpty() ?
                R.string.explore_main_international_labels_title : R.string.explore_main_genre_international_labels_title);
        if (labelsLineHeight > 0) {
            ViewGroup.LayoutParams params = binding.frgExploreMainListInternlabelsIn.layExpandListListRv.getLayoutParams();
            // Height is the number of rows times the row height plus 10 dp. For example, 9 labels
            // with 120 px rows give ceil(9 / 4) = 3 rows, so 360 px plus 10 dp.
            params.height = labelsLineHeight * (int) Math.ceil(((float) summary.getFeaturedLabels().size()) / 4f) + Utils.dpToPx(10);
            binding.frgExploreMainListInternlabelsIn.layExpandListListRv.setLayoutParams(params);
        }

        if (presenter.getCurrentGenreName().equals(Utils.getString(R.string.all_genres))) {

            if (summary == null || summary.getFeaturedLabels().size() == 0) {
                binding.frgExploreMainListInternlabelsIn.layExpandListBackLl.setVisibility(View.GONE);
            } else {
                binding.frgExploreMainListInternlabelsIn.layExpandListBackLl.setVisibility(View.VISIBLE);
                // See-more appears from 8 labels on, which is two full rows of four: 7 labels hide
                // it, 8 show it.
                if (summary.getFeaturedLabels().size() < 8) {
                    binding.frgExploreMainListInternlabelsIn.layHorizontalSeeMore.setVisibility(View.GONE);
                } else {
                    binding.frgExploreMainListInternlabelsIn.layHorizontalSeeMore.setVisibility(View.VISIBLE);
                }
                for (Label label : summary.getFeaturedLabels()) {
                    labelAdapter.addData(label);
                }
            }
        } else {
            if (summary.getFeaturedLabels() == null || summary.getFeaturedLabels().size() == 0) {
                binding.frgExploreMainListInternlabelsIn.layExpandListBackLl.setVisibility(View.GONE);
            } else {
                binding.frgExploreMainListInternlabelsIn.layExpandListBackLl.setVisibility(View.VISIBLE);
                if (summary.getFeaturedLabels().size() < 8) {
                    binding.frgExploreMainListInternlabelsIn.layHorizontalSeeMore.setVisibility(View.GONE);
                } else {
                    binding.frgExploreMainListInternlabelsIn.layHorizontalSeeMore.setVisibility(View.VISIBLE);
                }
                for (Label label : summary.getFeaturedLabels()) {
                    labelAdapter.addData(label);
                }

            }
        }
        // A single notify after either branch refreshes the grid.
        labelAdapter.notifyDataSetChanged();
    }

    void updateBanners() {

        // All sliders are removed first, so repeated updates do not stack old slides on top of the
        // new ones.
        if (presenter.getCurrentGenreName().equals(Utils.getString(R.string.all_genres))) {
            binding.frgExploreMainSlideadsSl.removeAllSliders();
            // The listener unregisters itself during the first layout pass after it is added.
            binding.frgExploreMainSlideadsSl.getViewTreeObserver()
                    .addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    binding.frgExploreMainSlideadsSl.getViewTreeObserver()
                                            .removeGlobalOnLayoutListener(this);
                                }
                            });


            // With no banners, the whole slider is hidden.
            if (summary.getExploreBanners().size() == 0) {
                binding.frgExploreMainSlideadsSl.setVisibility(View.GONE);
            } else {
                binding.frgExploreMainSlideadsSl.setVisibility(View.VISIBLE);
                // Auto-cycling is stopped while slides are added and started again below only when
                // there is more than one banner.
                binding.frgExploreMainSlideadsSl.stopAutoCycle();
                for (Banner banner : summary.getExploreBanners()) {
                    // One slider view per banner, with the image center-cropped.
                    ExploreSliderView textSliderView = new ExploreSliderView(getContext());
                    textSliderView.setBanner(banner)
                            .setScaleType(BaseSliderView.ScaleType.CenterCrop);

                    // The click action depends on banner.type, and types not listed here do
                    // nothing. "external" opens banner.url in a browser; every other listed type
                    // posts an OpenFragmentModel carrying internal_resource_id.
                    textSliderView.setOnSliderClickListener(slider -> {
                        switch (banner.type) {
                            case "external":
                                Utils.openBrowser(getActivity(), banner.url);
                                break;
                            case "tracks":
                                EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_TRACK", banner.internal_resource_id)));
                                break;
                            case "profiles":
                                EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_PROFILE", banner.internal_resource_id)));
                                break;
                            case "venues":
                                // Venue banners reuse the profile action, with isPlaylist set to
                                // true on the model.
                                OpenFragmentModel model = new OpenFragmentModel("OPEN_PROFILE", banner.internal_resource_id);
                                model.isPlaylist = true;
                                EventBus.getDefault().post(new EventCenter(1280, model));
                                break;
                            case "shows":
                                EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_SHOW_DETAIL", banner.internal_resource_id)));
                                break;
                            case "playlists":
                                EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_PLAYLIST", 0, banner.internal_resource_id)));
                                break;
                        }
                    });

                    binding.frgExploreMainSlideadsSl.addSlider(textSliderView);
                }
                // The indicator dots are hidden for any number of banners.
                binding.frgExploreMainSlideadsSl.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);

                // A single banner is moved forward once instead of being auto-cycled; two or more
                // banners start auto-cycling.
                if (summary.getExploreBanners().size() == 1){
                    binding.frgExploreMainSlideadsSl.moveNextPosition();
                }else {
                    binding.frgExploreMainSlideadsSl.startAutoCycle();
                }
            }
        } else {
            // Specific-genre branch: it repeats the all-genres banner steps above, step for step.
            binding.frgExploreMainSlideadsSl.removeAllSliders();
            binding.frgExploreMainSlideadsSl.getViewTreeObserver()
                    .addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    binding.frgExploreMainSlideadsSl.getViewTreeObserver()
                                            .removeGlobalOnLayoutListener(this);
                                }
                            });


            if (summary.getExploreBanners().size() == 0) {
                binding.frgExploreMainSlideadsSl.setVisibility(View.GONE);
            } else {
                binding.frgExploreMainSlideadsSl.setVisibility(View.VISIBLE);
                binding.frgExploreMainSlideadsSl.stopAutoCycle();
                for (Banner banner : summary.getExploreBanners()) {
                    ExploreSliderView textSliderView = new ExploreSliderView(getContext());
                    textSliderView.setBanner(banner)
                            .setScaleType(BaseSliderView.ScaleType.CenterCrop);

                    textSliderView.setOnSliderClickListener(slider -> {
                        switch (banner.type) {
                            case "external":
                                Utils.openBrowser(getActivity(), banner.url);
                                break;
                            case "tracks":
                                EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_TRACK", banner.internal_resource_id)));
                                break;
                            case "profiles":
                                EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_PROFILE", banner.internal_resource_id)));
                                break;
                            case "venues":
                                OpenFragmentModel model = new OpenFragmentModel("OPEN_PROFILE", banner.internal_resource_id);
                                model.isPlaylist = true;
                                EventBus.getDefault().post(new EventCenter(1280, model));
                                break;
                            case "shows":
                                EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_SHOW_DETAIL", banner.internal_resource_id)));
                                break;
                            case "playlists":
                                EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_PLAYLIST", 0, banner.internal_resource_id)));
                                break;
                        }
                    });

                    binding.frgExploreMainSlideadsSl.addSlider(textSliderView);
                }
                binding.frgExploreMainSlideadsSl.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);

                if (summary.getExploreBanners().size() == 1){
                    binding.frgExploreMainSlideadsSl.moveNextPosition();
                }else {
                    binding.frgExploreMainSlideadsSl.startAutoCycle();
                }
            }
        }
    }

    @Override
    protected void initData() {
        // The first load is handed to the presenter, which reports back through the
        // ExploreMainView methods this class implements.
        presenter.getData();
    }

    /**
     * Each handler reads presenter.curGenre when it is tapped, not when it is attached, so the
     * handlers follow genre changes. presenter.curGenre must be non-null at tap time for every
     * handler that reads its slug.
     */
    void setShowMoreBtns() {
        IShowMoreBtn hotTracksShowMore = view -> EventBus.getDefault().post(new EventCenter(1280,
                new OpenFragmentModel("OPEN_EXPLORE_TRACKS", presenter.curGenre.getSlug())));
        binding.frgExploreMainListHottracksIn.setClicker(hotTracksShowMore);

        // Top ten see-more casts the host to MainActivity, selects its tab at index 1, then posts
        // codes 1282 and 1302 with no data.
        IShowMoreBtn topTenTracks = view -> {
            ((MainActivity) getActivity()).binding.actMainTabsTl.getTabAt(1).select();
            EventBus.getDefault().post(new EventCenter(1282));
            EventBus.getDefault().post(new EventCenter(1302));
        };
        binding.frgExploreMainListTop10TracksIn.setClicker(topTenTracks);

        IShowMoreBtn top100djsShowMore = view -> {
            OpenFragmentModel top100OpenFragmentModel = new OpenFragmentModel("OPEN_TOP_100_DJS", presenter.curGenre.getSlug());
            top100OpenFragmentModel.adapterAlias = 28;
            EventBus.getDefault().post(new EventCenter(1280, top100OpenFragmentModel));
        };
        binding.frgExploreMainListTop100djsIn.setClicker(top100djsShowMore);
        IShowMoreBtn labelsShowMore = view -> EventBus.getDefault().post(new EventCenter(1280,
                new OpenFragmentModel("OPEN_LABELS_EXPLORE", presenter.curGenre.getSlug())));
        binding.frgExploreMainListInternlabelsIn.setClicker(labelsShowMore);

        IShowMoreBtn superstarDjsShowMore = view -> EventBus.getDefault().post(new EventCenter(1280,
                new OpenFragmentModel("OPEN_EXPLORE_SUPERSTARS", presenter.curGenre.getSlug())));
        binding.frgExploreMainListSdjsIn.setClicker(superstarDjsShowMore);

        // One handler serves the whole news card: the see-more text view opens the feed, and a tap
        // on any other view opens the post currently shown.
        IShowMoreBtn news = view -> {
            switch (view.getId()) {
                case R.id.cmp_horizontal_list_see_more_tv:
                    openNewsFeedFragment();
                    break;
                default:
                    openSpecificNewsInWebview();
                    break;
            }
        };
        binding.frgExploreMainNews.setClicker(news);

        IShowMoreBtn featuredMixtapesShowMore = view -> EventBus.getDefault().post(new EventCenter(1280,
                new OpenFragmentModel("OPEN_FEATURED_MIXTAPES", presenter.curGenre.getSlug())));
        binding.frgExploreMainListFmixtapeIn.setClicker(featuredMixtapesShowMore);

        IShowMoreBtn featuredPlaylistsShowMore = view -> EventBus.getDefault().post(new EventCenter(1280,
                new OpenFragmentModel("OPEN_FEATURED_PLAYLISTS", presenter.curGenre.getSlug())));
        binding.frgExploreMainListFplaylistIn.setClicker(featuredPlaylistsShowMore);
    }

    private void openSpecificNewsInWebview() {
        // Relies on post having been set by updateNews. The page is built from the post's title
        // and url and flagged as news before it is posted.
        StaticPage page = new StaticPage(post.title, post.url);
        page.isNews = true;
        EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_WEBVIEW_FRAGMENT", page)));
    }

    private void openNewsFeedFragment() {
        // The news feed is opened with no extra data.
        EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_NEWS_FEED")));
    }

    private void trackClick(IAdapterTrack track, ExploreMainTrackAdapter adapter) {
        // Read before the queue is touched. The negated value is passed to playTrack, so tapping
        // the track that is playing passes false, and tapping one that is not playing passes true.
        boolean isPlaying = track.isPlaying();
        PyroApp.playQueueManager().reset();
        // The queue is rebuilt from the adapter's full list in adapter order, so every item must
        // be a Track or the cast below fails. For example, tapping the third of 5 tracks queues
        // all 5 and then plays by the third track's id.
        List<IAdapterTrack> adapterTracks = adapter.getDataList();
        for (IAdapterTrack trackData : adapterTracks) {
            Track aTrack = (Track) trackData;
            PyroApp.playQueueManager().addTrack(aTrack);
        }
        // Notified once, after all tracks are added, so listeners see the complete queue.
        PyroApp.playQueueManager().notifyQueueChanged();
        PyroApp.playQueueManager().playTrack(track.getId(), !isPlaying, getContext());
    }

    @Override
    protected boolean bindEventBus() {
        // Opts in to event delivery from the base class, which is how handleEvent receives its
        // calls.
        return true;
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        // Codes other than the three handled here are ignored.
        switch (eventCenter.getEventCode()) {
            case 769:
                presenter.changeGenre((Genre) eventCenter.getData());
                break;
            case 1288:
                if (eventCenter.getData() != null) {
                    // The data is unboxed to int: 1 selects the drawable background, any other
                    // value selects the pyro_black color, and null data changes nothing.
                    if ((int) eventCenter.getData() == 1) {
                        toolbarBack.setBackgroundResource(R.drawable.toolbar_back_btn_background);
                    } else {
                        toolbarBack.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.pyro_black));
                    }
                }
                break;
            case 1544:
                // Reverses what the back button does in onClick by restoring the listener and
                // showing the icon again.
                search.setOnClickListener(this);
                search.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void retryData() {
        // With no summary yet, a full load is requested; otherwise the cached summary is drawn
        // again without asking the presenter.
        if (summary == null) {
            initData();
        } else {
            updateViews(summary);
        }
    }

    @Override
    public void onClick(View v) {
        // The timer is shared by both toolbar buttons, and only accepted clicks update it.
        // Example: a tap at 5,000 ms is accepted, one at 5,800 ms is ignored, and one at 6,000 ms
        // is accepted because the difference of 1,000 is not under 1,000.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            // Проверка бага - двойного клика на элемент
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (v.getId()) {
            case R.id.toolbar_main_back_rl:
                // Back removes the search listener and hides the icon before posting code 1286
                // with no data; event 1544 in handleEvent brings both back.
                search.setOnClickListener(null);
                search.setVisibility(View.GONE);
                EventBus.getDefault().post(new EventCenter(1286, null));
                break;
            case R.id.toolbar_main_search_iv:
                // Lets a MainActivity host run its genre-screen check before the search screen is
                // requested.
                checkGenreScreen();
                EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_SEARCH_FRAGMENT")));
                break;
        }
    }

}
