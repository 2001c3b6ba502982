/*
 * Builds the My Pyro screen: a profile header, a grid of shortcut items, and four lists (latest
 * tracks, recently created mixtapes, featured playlists, latest shows) filled from one
 * MyPyroSummaryResponse. The fragment creates a MyPyroPresenter in onCreate and acts as its view,
 * so the presenter's results come back through updateViews and setRefreshing. The base class hooks
 * bind the layout (onBindingInflated), prepare the lists (initViews) and request data (initData).
 * No screen is opened here directly: taps post EventCenter events that carry an OpenFragmentModel
 * on the default EventBus. Pull-to-refresh sets the presenter's refreshing flag and this
 * fragment's isRefresh flag, and isRefresh decides how the horizontal lists scroll after new data.
 */
package cn.raltano.pyro.ui.screen.mypyro;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.databinding.NewFragmentMyPyroBinding;
import cn.raltano.pyro.model.CountryPojo;
import cn.raltano.pyro.model.MyPyroSummaryResponse;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.model.ProfileDetail;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.TrackAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.data.IFlags;
import cn.raltano.pyro.ui.adapter.data.IShowMoreBtn;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.observer.OnTrackObserver;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.screen.explore.exploreadapters.ExploreMainShowsAdapter;
import cn.raltano.pyro.ui.screen.explore.exploreadapters.ExploreMainTrackAdapter;
import cn.raltano.pyro.ui.screen.explore.exploreadapters.FeaturedPlaylistsAdapter;
import cn.raltano.pyro.ui.widget.decoration.HorizontalItemDecoration;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view, as the click handler for the shortcut grid, and as the item
 * listener for the playlist and mixtape adapters.
 */
public class NewMyPyroFragment extends BaseInnerFragment implements View.OnClickListener,
        TrackAdapter.OnItemClickListener,
        FeaturedPlaylistsAdapter.OnItemClickListener, MyPyroView {

    /**
     * Assigned in onBindingInflated. Every other method dereferences it, so each of them relies on
     * that hook having already run.
     */
    NewFragmentMyPyroBinding binding;
    /**
     * These toolbar views are replaced with fresh instances each time setToolbar inflates a new
     * toolbar layout.
     */
    TextView toolbar;
    TextView toolbarGenre;
    RelativeLayout toolbarBack;
    /**
     * Created and attached in onCreate. Its public refreshing flag is read and set by the
     * pull-to-refresh listener in setupRefreshLayout.
     */
    MyPyroPresenter presenter;
    /**
     * Set to true when the user pulls to refresh. updateLatestMixtapes and updateLatestPlaylists
     * read it and clear it, and a true value makes them scroll their list back to the first item.
     */
    public boolean isRefresh = false;
    /**
     * Null until the first updateViews call. retryData uses that null to choose between loading
     * again and redrawing from the stored summary.
     */
    private MyPyroSummaryResponse summary;
    /**
     * Each adapter is created only when its field is still null, so calling a setup method again
     * reuses the existing instance and its data.
     */
    private ExploreMainTrackAdapter latestTracksAdapter;
    private ExploreMainTrackAdapter latestMixtapesAdapter;
    private FeaturedPlaylistsAdapter playlistAdapter;
    private ExploreMainShowsAdapter showsAdapter;
    /**
     * The value -1 means no remembered position. When it is any other value, the delayed scroll in
     * the update method uses it and then sets it back to -1.
     */
    private int mFeaturesPlayListPosition = -1;
    private int mFeaturesMixtapePosition = -1;

    public static NewMyPyroFragment newInstance() {
        NewMyPyroFragment frg = new NewMyPyroFragment();
        return frg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets the activity as its context, and attachView lets its callbacks reach
        // this fragment through MyPyroView.
        presenter = new MyPyroPresenter(getActivity());
        presenter.attachView(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.new_fragment_my_pyro;
    }

    @Override
    protected void onBindingInflated(ViewDataBinding dataBinding) {
        // The cast matches the layout returned by getLayoutResId.
        binding = (NewFragmentMyPyroBinding) dataBinding;
        // Taps on the shortcut grid arrive in onClick and are told apart by view id.
        binding.itemsGrid.setClicker(this);

        // With no profile loaded, the header keeps its layout defaults and the flag is not
        // touched.
        ProfileDetail owner = PyroApp.accountManager().getProfile();
        if (owner != null) {
            binding.ownerHeader.ownerPro.setVisibility(owner.premium ? View.VISIBLE : View.GONE);
            binding.ownerHeader.vipBagde.setVisibility(owner.vip ? View.VISIBLE : View.GONE);
            binding.ownerHeader.ownerName.setText(owner.getDisplayName());

            // Null and empty are both treated as empty, so the join below only has to handle three
            // cases.
            String country = (owner.country != null && !owner.country.isEmpty()) ? owner.country : "";
            String city = (owner.city != null && !owner.city.isEmpty()) ? owner.city : "";
            // The address line is hidden only when both city and country are empty.
            binding.ownerHeader.ownerAddress.setVisibility(!city.isEmpty() || !country.isEmpty() ? View.VISIBLE : View.GONE);
            // For example, city "Lyon" and country "France" give "Lyon, France", while an empty
            // city and country "France" give just "France".
            binding.ownerHeader.ownerAddress.setText(city.isEmpty() ? country : (country.isEmpty() ? city : city + ", " + country));

            PicassoUtil.loadImg(getContext(), owner.getAvatarUrl(), binding.ownerHeader.ownerImage);
            setCountryFlag(owner);
        }

        // The show-more handlers are installed whether or not a profile exists.
        setShowMoreBtns();
    }

    @Override
    public void setToolbar() {

        // As in onBindingInflated, the profile may be null; the avatar and click handlers then do
        // nothing.
        ProfileDetail owner = PyroApp.accountManager().getProfile();
        // The layout is inflated without a parent because the activity places it through
        // IToolbarInsert at the end of this method.
        RelativeLayout toolbarLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.toolbar_my_pyro, null, false);
        toolbar = (TextView) toolbarLayout.findViewById(R.id.toolbar);
        toolbar.setText(getString(R.string.title_my_pyro));

        toolbarGenre = (TextView) toolbarLayout.findViewById(R.id.toolbar_contry);
        toolbarGenre.setText(getString(R.string.genre_customize));

        toolbarBack = (RelativeLayout) toolbarLayout.findViewById(R.id.toolbar_back);

        RoundedImageView toolbarProfile = (RoundedImageView) toolbarLayout.findViewById(R.id.toolbar_profile);
        if (owner != null) {
            String customerImage = owner.getAvatarUrl();
            PicassoUtil.loadImg(getContext(), customerImage, toolbarProfile);
        }

        // The guard checks the profile captured when the toolbar was built, but the slug that is
        // posted is read again from the account manager at tap time.
        toolbarProfile.setOnClickListener(v -> {
            if (owner != null && owner.getSlug() != null && !owner.getSlug().isEmpty()) {
                EventBus.getDefault().post(new EventCenter(1280,
                        new OpenFragmentModel("OPEN_PROFILE",
                                PyroApp.accountManager().getProfile().getSlug())));
            }
        });

        ImageView toolbarSettings = (ImageView) toolbarLayout.findViewById(R.id.toolbar_settings);
        // Settings is opened with the profile id rather than the slug.
        toolbarSettings.setOnClickListener(v -> {
            if (owner != null) {
                EventBus.getDefault().post(new EventCenter(1280,
                        new OpenFragmentModel("OPEN_SETTINGS", owner.getId())));
            }
        });
        ((IToolbarInsert) getActivity()).setToolbar(this, toolbarLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume inflates and installs a new toolbar. Because initViews also calls
        // setToolbar, the toolbar is built twice on first display.
        setToolbar();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The refresh indicator is closed immediately when the fragment stops, so it is not left
        // spinning.
        binding.frgMyPyroMainRefrehserSrl.closeRefreshingImmidiate();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The lists stay hidden until updateViews receives the first summary and shows the
        // container.
        binding.listsContainer.setVisibility(View.GONE);
        setupRefreshLayout();
        setupLatestTracksRv();
        setupLatestMixtapesRv();
        setupLatestPlaylistsRv();
        setupLatestShowsRv();
        setToolbar();
    }

    @Override
    public void updateViews(MyPyroSummaryResponse data) {
        // The summary is stored before the update methods run, because each of them reads from
        // this field.
        this.summary = data;
        binding.listsContainer.setVisibility(View.VISIBLE);
        updateLatestTracks();
        updateLatestMixtapes();
        updateLatestShows();
        updateLatestPlaylists();
        updateLatestMixtapes();
    }

    @Override
    public void setRefreshing(boolean refresh) {
        if (refresh) {
            binding.frgMyPyroMainRefrehserSrl.setRefreshing(true);
        } else {
            binding.frgMyPyroMainRefrehserSrl.setRefreshing(false);
        }
    }

    private void setupRefreshLayout() {
        // The presenter's flag makes a second pull ignored while a refresh is already running.
        binding.frgMyPyroMainRefrehserSrl.setOnRefreshListener(() -> {
            if (!presenter.refreshing) {
                presenter.refreshing = true;
                isRefresh = true;
                presenter.refreshData();
            }
        });
    }

    /**
     * Hides the flag when the profile has no country_code. Otherwise it finds the host's country
     * entry with the same code and turns its name into a drawable name, for example "Costa Rica"
     * becomes "costa_rica" and "Guinea-Bissau" becomes "guinea_bissau". If no entry matches, the
     * flag stays visible and its image is not changed.
     */
    void setCountryFlag(ProfileDetail owner) {
        String cCode = owner.country_code;
        RoundedImageView flag = binding.ownerHeader.ownerFlag;
        if (cCode == null || cCode.isEmpty()) {
            flag.setVisibility(View.GONE);
            return;
        } else {
            flag.setVisibility(View.VISIBLE);
        }

        // The context, which is the host activity, must implement IFlags to supply the country
        // list.
        final ArrayList<CountryPojo> countries = ((IFlags) getContext()).getCountriesData();

        for (int i = 0; i < countries.size(); i++) {
            CountryPojo country = countries.get(i);
            // Codes are compared with equals, so the match is case-sensitive and exact.
            if (country.code.equals(cCode)) {
                // found the country - change the country flag
                int id = getContext().getResources().getIdentifier(country.name.toLowerCase().replace(" ", "_").replace("-", "_"),
                        "drawable", getContext().getPackageName());
                flag.setImageResource(id);
                break;
            }
        }
    }

    public void setupLatestTracksRv() {
        binding.frgMyPyroMainListLatestTracks.layHorizontalSeeMore.setText(R.string.explore_see_more);
        binding.frgMyPyroMainListLatestTracks.layExpandListTitleTv.setText(R.string.home_artist_latest_tracks);

        // Vertical scrolling is turned off, so the list never scrolls on its own; its rows show
        // through the explicit height that updateLatestTracks sets.
        LinearLayoutManager llm = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.frgMyPyroMainListLatestTracks.layExpandListListRv.setLayoutManager(llm);

        if (latestTracksAdapter == null) {
            latestTracksAdapter = new ExploreMainTrackAdapter(getContext(), 12);
            latestTracksAdapter.setOnTrackListener(new OnTrackObserver(getContext()) {
                @Override
                public void onTrackClick(IAdapterTrack track) {
                    trackClick(track, latestTracksAdapter);
                }
            });
        }
        // This 100dp height is a placeholder until data arrives. updateLatestTracks replaces it
        // with 50dp per track.
        binding.frgMyPyroMainListLatestTracks.layExpandListListRv.getLayoutParams().height = Utils.dp2px(getContext(), 100);
        binding.frgMyPyroMainListLatestTracks.layExpandListListRv.setAdapter(latestTracksAdapter);
    }

    public void updateLatestTracks() {
        // latest_tracks is dereferenced without a null check, so this method expects a non-null
        // list.
        if (summary.latest_tracks.isEmpty()) {
            binding.frgMyPyroMainListLatestTracks.layExpandListBackLl.setVisibility(View.GONE);
        } else {
            binding.frgMyPyroMainListLatestTracks.layExpandListBackLl.setVisibility(View.VISIBLE);
            binding.frgMyPyroMainListLatestTracks.layExpandListTitleTv.setText(R.string.home_artist_latest_tracks);

            ViewGroup.LayoutParams layoutParams = binding.frgMyPyroMainListLatestTracks.layExpandListListRv.getLayoutParams();
            // For example, 6 tracks give a list height of 300dp, converted to pixels by
            // Utils.dpToPx.
            layoutParams.height = Utils.dpToPx(summary.latest_tracks.size() * 50);
            binding.frgMyPyroMainListLatestTracks.layExpandListListRv.setLayoutParams(layoutParams);

            // The see-more link is shown only when there are 5 or more tracks.
            if (summary.latest_tracks.size() < 5) {
                binding.frgMyPyroMainListLatestTracks.layHorizontalSeeMore.setVisibility(View.GONE);
            } else {
                binding.frgMyPyroMainListLatestTracks.layHorizontalSeeMore.setVisibility(View.VISIBLE);
            }

            // Resetting before re-adding makes each update replace the rows instead of appending
            // to them.
            latestTracksAdapter.reset();
            for (Track track : summary.latest_tracks) {
                latestTracksAdapter.addData(track);
            }
            latestTracksAdapter.notifyDataSetChanged();
        }
    }

    private void setupLatestMixtapesRv() {
        binding.frgMyPyroMainListLatestMixtapes.layHorizontalListTitleTv.setText(R.string.mixtapes_recently_created);
        binding.frgMyPyroMainListLatestMixtapes.layHorizontalSeeMore.setVisibility(View.VISIBLE);
        binding.frgMyPyroMainListLatestMixtapes.pointer.setVisibility(View.VISIBLE);

        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.frgMyPyroMainListLatestMixtapes.layHorizontalListListRv.setLayoutManager(llm);
        binding.frgMyPyroMainListLatestMixtapes.layHorizontalListListRv.setHasFixedSize(true);
        binding.frgMyPyroMainListLatestMixtapes.layHorizontalListListRv.setNestedScrollingEnabled(false);
        HorizontalItemDecoration dividerItemDecoration = new HorizontalItemDecoration(binding.frgMyPyroMainListLatestMixtapes.layHorizontalListListRv.getContext(), Utils.dp2px(getContext(), 8));
        binding.frgMyPyroMainListLatestMixtapes.layHorizontalListListRv.addItemDecoration(dividerItemDecoration);

        if (latestMixtapesAdapter == null) {
            latestMixtapesAdapter = new ExploreMainTrackAdapter(getContext(), 8);
            latestMixtapesAdapter.setOnItemClickListener(this);
            latestMixtapesAdapter.setOnTrackListener(new OnTrackObserver(getContext()) {
                @Override
                public void onTrackClick(IAdapterTrack track) {
                    trackClick(track, latestMixtapesAdapter);
                }
            });
        }
        binding.frgMyPyroMainListLatestMixtapes.layHorizontalListListRv.setAdapter(latestMixtapesAdapter);
    }

    void updateLatestMixtapes() {
        // The reset happens before the empty check, so an empty summary also clears rows left from
        // an earlier update.
        latestMixtapesAdapter.reset();
        if (summary.latest_mixtapes.isEmpty()) {
            binding.frgMyPyroMainListLatestMixtapes.layHorizontalListBackLl.setVisibility(View.GONE);
        } else {
            binding.frgMyPyroMainListLatestMixtapes.layHorizontalListBackLl.setVisibility(View.VISIBLE);
            for (Track t : summary.latest_mixtapes) {
                latestMixtapesAdapter.addData(t);
            }
        }

        // On the refresh path the adapter is notified now, and 300ms later the list jumps back to
        // the first item and is notified again.
        if (isRefresh) {
            isRefresh = false;
            latestMixtapesAdapter.notifyDataSetChanged();
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                binding.frgMyPyroMainListLatestMixtapes.layHorizontalListListRv.scrollToPosition(0);
                latestMixtapesAdapter.notifyDataSetChanged();
            }, 300);
        } else {
            isRefresh = false;
            latestMixtapesAdapter.notifyDataSetChanged();
            // With a remembered position, the first or last item is scrolled to directly, and any
            // other item scrolls to its successor. For example, position 3 of 8 scrolls to 4, and
            // position 7 of 8 scrolls to 7.
            if (mFeaturesMixtapePosition != -1) {
                new Handler().postDelayed(() -> {
                    // This check runs inside the delayed task, 300ms after the list was filled.
                    if (summary.latest_mixtapes != null) {
                        if (mFeaturesMixtapePosition == summary.latest_mixtapes.size() - 1 || mFeaturesMixtapePosition == 0) {
                            binding.frgMyPyroMainListLatestMixtapes.layHorizontalListListRv.scrollToPosition(mFeaturesMixtapePosition);
                        } else if (mFeaturesMixtapePosition + 1 <= summary.latest_mixtapes.size() - 1) {
                            binding.frgMyPyroMainListLatestMixtapes.layHorizontalListListRv.scrollToPosition(mFeaturesMixtapePosition + 1);
                        }
                        // The position is cleared after one use, so later updates fall back to
                        // scrolling to the start.
                        mFeaturesMixtapePosition = -1;
                        latestMixtapesAdapter.notifyDataSetChanged();
                    }
                }, 300);
            } else {
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    binding.frgMyPyroMainListLatestMixtapes.layHorizontalListListRv.scrollToPosition(0);
                    latestMixtapesAdapter.notifyDataSetChanged();
                }, 300);
            }
        }
    }

    private void setupLatestPlaylistsRv() {
        binding.frgMyPyroMainListLatestPlaylists.layHorizontalListTitleTv.setText(R.string.explore_featured_playlists);
        binding.frgMyPyroMainListLatestPlaylists.layHorizontalSeeMore.setVisibility(View.VISIBLE);
        binding.frgMyPyroMainListLatestPlaylists.pointer.setVisibility(View.VISIBLE);

        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.frgMyPyroMainListLatestPlaylists.layHorizontalListListRv.setLayoutManager(llm);
        binding.frgMyPyroMainListLatestPlaylists.layHorizontalListListRv.setHasFixedSize(true);
        binding.frgMyPyroMainListLatestPlaylists.layHorizontalListListRv.setNestedScrollingEnabled(false);
        HorizontalItemDecoration dividerItemDecoration = new HorizontalItemDecoration(binding.frgMyPyroMainListLatestPlaylists.layHorizontalListListRv.getContext(), Utils.dp2px(getContext(), 8));
        binding.frgMyPyroMainListLatestPlaylists.layHorizontalListListRv.addItemDecoration(dividerItemDecoration);

        if (playlistAdapter == null) {
            playlistAdapter = new FeaturedPlaylistsAdapter(getContext());
            playlistAdapter.setOnItemClickListener(this);
        }
        binding.frgMyPyroMainListLatestPlaylists.layHorizontalListListRv.setAdapter(playlistAdapter);
    }

    void updateLatestPlaylists() {
        // Like the mixtapes list, this one is cleared before the empty check. Playlists also
        // accept a null list and treat it as empty.
        playlistAdapter.reset();
        if (summary.latest_playlists == null || summary.latest_playlists.isEmpty()) {
            binding.frgMyPyroMainListLatestPlaylists.layHorizontalListBackLl.setVisibility(View.GONE);
        } else {
            binding.frgMyPyroMainListLatestPlaylists.layHorizontalListBackLl.setVisibility(View.VISIBLE);

            for (Playlist playlist : summary.latest_playlists) {
                playlistAdapter.addData(playlist);
            }
        }

        if (isRefresh) {
            isRefresh = false;
            playlistAdapter.notifyDataSetChanged();
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                binding.frgMyPyroMainListLatestPlaylists.layHorizontalListListRv.scrollToPosition(0);
                playlistAdapter.notifyDataSetChanged();
            }, 300);
        } else {
            playlistAdapter.notifyDataSetChanged();
            // This follows the same first, last or successor scroll rule as the mixtapes list,
            // using mFeaturesPlayListPosition.
            if (mFeaturesPlayListPosition != -1) {
                new Handler().postDelayed(() -> {
                    if (mFeaturesPlayListPosition == summary.latest_playlists.size() - 1 || mFeaturesPlayListPosition == 0) {
                        binding.frgMyPyroMainListLatestPlaylists.layHorizontalListListRv.scrollToPosition(mFeaturesPlayListPosition);
                    } else if (mFeaturesPlayListPosition + 1 <= summary.latest_playlists.size() - 1) {
                        binding.frgMyPyroMainListLatestPlaylists.layHorizontalListListRv.scrollToPosition(mFeaturesPlayListPosition + 1);
                    }

                    mFeaturesPlayListPosition = -1;
                    playlistAdapter.notifyDataSetChanged();
                }, 300);
            } else {
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    binding.frgMyPyroMainListLatestPlaylists.layHorizontalListListRv.scrollToPosition(0);
                    playlistAdapter.notifyDataSetChanged();
                }, 300);
            }
        }
    }

    private void setupLatestShowsRv() {
        binding.frgMyPyroMainListLatestShows.layHorizontalListTitleTv.setText(R.string.artist_latest_shows);
        // The shows section has no see-more link or pointer, unlike the other two horizontal
        // lists.
        binding.frgMyPyroMainListLatestShows.layHorizontalSeeMore.setVisibility(View.GONE);
        binding.frgMyPyroMainListLatestShows.pointer.setVisibility(View.GONE);

        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.frgMyPyroMainListLatestShows.layHorizontalListListRv.setLayoutManager(llm);
        binding.frgMyPyroMainListLatestShows.layHorizontalListListRv.setHasFixedSize(true);
        binding.frgMyPyroMainListLatestShows.layHorizontalListListRv.setNestedScrollingEnabled(false);
        HorizontalItemDecoration dividerItemDecoration = new HorizontalItemDecoration(binding.frgMyPyroMainListLatestShows.layHorizontalListListRv.getContext(), Utils.dp2px(getContext(), 8));
        binding.frgMyPyroMainListLatestShows.layHorizontalListListRv.addItemDecoration(dividerItemDecoration);

        if (showsAdapter == null) {
            // A tapped show opens its detail screen, using the show's slug.
            showsAdapter = new ExploreMainShowsAdapter(getContext()).setItemsType(1)
                    .setOnShowItemListener(show -> EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_SHOW_DETAIL", show.slug))));
        }
        binding.frgMyPyroMainListLatestShows.layHorizontalListListRv.setAdapter(showsAdapter);
    }

    void updateLatestShows() {
        showsAdapter.reset();
        // This is the only list section whose adapter is notified straight away, with no delayed
        // scroll.
        if (summary.latest_shows.isEmpty()) {
            binding.frgMyPyroMainListLatestShows.layHorizontalListBackLl.setVisibility(View.GONE);
        } else {
            binding.frgMyPyroMainListLatestShows.layHorizontalListBackLl.setVisibility(View.VISIBLE);
            for (Show show : summary.latest_shows) {
                showsAdapter.addData(show);
            }
        }

        showsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        // This only asks the presenter to load data; the results arrive later through updateViews
        // and setRefreshing.
        presenter.getData();
    }

    @Override
    public void onClick(View v) {
        // Each shortcut posts an OpenFragmentModel tagged with a screen name. The labels and
        // superstars entries also carry a localized title.
        switch (v.getId()) {
            case R.id.likes_item:
                EventBus.getDefault().post(new EventCenter(1280,
                        new OpenFragmentModel("OPEN_MY_LIKES")));
                break;
            case R.id.recently_played_item:
                EventBus.getDefault().post(new EventCenter(1280,
                        new OpenFragmentModel("OPEN_RECENT")));
                break;
            case R.id.downloads_item:
                // Downloads go through the presenter's permission check, with the presenter passed
                // as the callback, instead of opening a screen directly.
                presenter.permissionHandler.checkPermissions(presenter);
                break;
            case R.id.record_labels_item:
                EventBus.getDefault().post(new EventCenter(1280,
                        new OpenFragmentModel("OPEN_LABELS_EXPLORE", this.getString(R.string.explore_labels))));
                break;
            case R.id.djs_item:
                EventBus.getDefault().post(new EventCenter(1280,
                        new OpenFragmentModel("OPEN_EXPLORE_SUPERSTARS", this.getString(R.string.explore_superstars))));
                break;
            case R.id.playlists_item:
                EventBus.getDefault().post(new EventCenter(1280,
                        new OpenFragmentModel("OPEN_MY_PYRO_PLAYLISTS")));
                break;
        }
    }

    void setShowMoreBtns() {
        // The see-more buttons for tracks, mixtapes and playlists post a screen tag together with
        // the same title string their section uses.
        IShowMoreBtn latestTracksShowMore = (View v) -> {
            EventBus.getDefault().post(new EventCenter(1280,
                    new OpenFragmentModel("OPEN_EXPLORE_TRACKS", this.getString(R.string.home_artist_latest_tracks))));
        };

        binding.frgMyPyroMainListLatestTracks.setClicker(latestTracksShowMore);

        IShowMoreBtn latestMixtapesShowMore = (View v) -> {
            EventBus.getDefault().post(new EventCenter(1280,
                    new OpenFragmentModel("OPEN_FEATURED_MIXTAPES", this.getString(R.string.mixtapes_recently_created))));
        };

        binding.frgMyPyroMainListLatestMixtapes.setClicker(latestMixtapesShowMore);

        IShowMoreBtn latestPlaylistsShowMore = (View v) -> {
            EventBus.getDefault().post(new EventCenter(1280,
                    new OpenFragmentModel("OPEN_FEATURED_PLAYLISTS", this.getString(R.string.explore_featured_playlists))));
        };

        binding.frgMyPyroMainListLatestPlaylists.setClicker(latestPlaylistsShowMore);
    }

    /**
     * Replaces the global play queue with every item of the tapped track's adapter, in adapter
     * order, and then plays the tapped track by id. Every item must be a Track, or the cast
     * throws.
     */
    private void trackClick(IAdapterTrack track, ExploreMainTrackAdapter adapter) {
        // The playing state is read before the queue is reset. The negated value is passed to
        // playTrack, so tapping a track that is playing passes false.
        boolean isPlaying = track.isPlaying();
        PyroApp.playQueueManager().reset();
        List<IAdapterTrack> adapterTracks = adapter.getDataList();
        for (IAdapterTrack adapterTrack : adapterTracks) {
            Track t = (Track) adapterTrack;
            PyroApp.playQueueManager().addTrack(t);
        }
        // The queue listeners are notified once, after all tracks have been added.
        PyroApp.playQueueManager().notifyQueueChanged();
        PyroApp.playQueueManager().playTrack(track.getId(), !isPlaying, getContext());
    }

    @Override
    protected boolean bindEventBus() {
        // Returning true opts this fragment into the base class's EventBus registration.
        return true;
    }

    @Override
    protected void retryData() {
        // With no summary yet the data is requested again; otherwise the lists are redrawn from
        // the stored summary without a new request.
        if (summary == null) {
            initData();
        } else {
            updateViews(summary);
        }
    }
}
