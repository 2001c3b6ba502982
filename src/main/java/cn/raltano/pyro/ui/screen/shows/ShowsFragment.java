/*
 * A discovery screen with five show and venue sections: featured, trending, venues near you, shows
 * in your location, and activities. onCreate creates a ShowsPresenter and has it check
 * permissions. onViewCreated attaches this fragment as the presenter's view, and the presenter
 * later pushes data back through the IShowsView callbacks. initData builds one adapter per
 * section, and updateShowsData refills all of them at once and recomputes each section's
 * visibility from whether its list is empty. Pulling to refresh sets isRefresh, so the next data
 * update scrolls every list back to its start. Clicks and see-more buttons post EventCenter events
 * on the default EventBus, and handleEvent takes incoming event 529 to toggle a show's going
 * status.
 */
package cn.raltano.pyro.ui.screen.shows;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.FragmentShowsBinding;
import cn.raltano.pyro.databinding.LayoutHorizontalListBinding;
import cn.raltano.pyro.databinding.ToolbarNavigationTitleActionBinding;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.ResponseShows;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.model.Venue;
import cn.raltano.pyro.ui.adapter.base.BaseRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.data.IShowMoreBtn;
import cn.raltano.pyro.ui.adapter.data.ISluggable;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.OnShowItemListener;
import cn.raltano.pyro.ui.adapter.listener.OnVenueListener;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.viewholder.newlogic.LocationRequestViewHolder;
import cn.raltano.pyro.ui.widget.decoration.LinearLayoutMarginDecoration;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.PermissionUtil;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.viewmodel.ToolbarNavigationTitleViewModel;

import com.transitionseverywhere.TransitionManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShowsFragment extends BaseInnerFragment implements OnShowItemListener, OnVenueListener, IShowsView, LocationRequestViewHolder.OnLocationRequestListener, SwipeRefreshCustom.OnRefreshListener {
    /**
     * Section visibility flags. updateShowsData recomputes each one from whether its list is
     * non-empty. setupFeatured, setupTrandings and setupActivity read the first three, so those
     * sections start hidden until data arrives.
     */
    private boolean featuredShows = false;
    private boolean trendingShows = false;
    private boolean showActivities = false;
    private boolean showsNearYou = false;
    private boolean venuesNearYou = false;
    /**
     * Set by onRefresh, read by goToSelectedPosition, and cleared at the end of each non-null
     * updateShowsData, so only the first update after a pull scrolls the lists back.
     */
    private boolean isRefresh = false;

    private FragmentShowsBinding binding;
    private ToolbarNavigationTitleActionBinding toolbarBinding;
    private VenuesNearYouAdapter venueNearYouAdapter;
    private ShowsAdapter hotEventsAdapter;
    private ShowsAdapter trandingsAdapter;
    private ShowsAdapter inYourLocationAdapter;
    private ShowsActivitiesAdapter showsActivitiesAdapter;
    /**
     * Passed to updateShowsData by bindItemf; while it is null that call does nothing and the
     * lists stay empty until the presenter delivers data.
     */
    protected ResponseShows showsData;
    /**
     * Created in onCreate; onResume and onPause reach its mLocClient, so it must exist before
     * either runs.
     */
    ShowsPresenter presenter;

    public static ShowsFragment newInstance() {
        return new ShowsFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shows;
    }

    @Override
    public void onResume() {
        // The location is refreshed before the location client starts, and the client is stopped
        // again in onPause so it only runs while the fragment is resumed.
        presenter.updateCurrentLocation();
        presenter.mLocClient.start();
        super.onResume();
        // Reinstalls the cached toolbar on every resume; the host activity must implement
        // IToolbarInsert or the cast in setToolbar fails.
        setToolbar();
    }

    @Override
    public void onPause() {
        presenter.mLocClient.stop();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the refresh spinner at once so it is not left spinning when the fragment returns.
        this.binding.frgShowsSrlRefresh.closeRefreshingImmidiate();
    }

    @Override
    public void setToolbar() {
        // The toolbar is inflated and given its view model only once; later calls reuse the cached
        // binding and just hand its root to the activity.
        if(toolbarBinding == null) {
            toolbarBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.toolbar_navigation_title_action, null, false);
            ToolbarNavigationTitleViewModel toolbarViewModel = new ToolbarNavigationTitleViewModel() {
                @Override
                public void onToolbarActionImageClick(View view) {
                    // Tapping the location action icon asks for the map screen through the event
                    // bus instead of navigating directly.
                    EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_BAIDU_MAP")));
                }
            };
            toolbarViewModel.setToolbarTitle(getString(R.string.toolbar_explore));
            toolbarViewModel.setNavigationVisible(false);
            toolbarViewModel.setShowActionImage(true);
            toolbarViewModel.setActionIcon(getResources().getDrawable(R.drawable.ic_location_pointer));
            toolbarBinding.setViewModel(toolbarViewModel);
        }
        ((IToolbarInsert)getActivity()).setToolbar(this, toolbarBinding.getRoot());
    }

    @Override
    protected void onBindingInflated(ViewDataBinding dataBinding) {
        binding = (FragmentShowsBinding) dataBinding;
        // setShowMoreBtns writes to binding, so it must run after the field is assigned.
        setShowMoreBtns();
    }

    @Override
    protected void initViews() {
        binding.frgShowsSrlRefresh.setOnRefreshListener(this);

        setupFeatured();
        setupTrandings();
        setupVenuesNearYou();
        setupInYourLocation();
        setupActivity();
        setToolbar();

    }

    protected void setupFeatured() {

        // On first setup featuredShows is still false, so the section starts gone; updateShowsData
        // shows it once the featured list is non-empty.
        if (featuredShows)
            binding.frgShowsHotEvets.getRoot().setVisibility(View.VISIBLE);
        else
            binding.frgShowsHotEvets.getRoot().setVisibility(View.GONE);

        binding.frgShowsHotEvets.layHorizontalListTitleTv.setText(R.string.shows_hot_events_title);
        // This is only the initial state; updateShowsData later shows or hides the see-more text
        // and pointer by item count through setShowMoreVisibility.
        binding.frgShowsHotEvets.layHorizontalSeeMore.setVisibility(View.VISIBLE);
        binding.frgShowsHotEvets.pointer.setVisibility(View.VISIBLE);

        // Horizontal, non-reversed list; every call adds another margin decoration to the same
        // RecyclerView.
        binding.frgShowsHotEvets.layHorizontalListListRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.frgShowsHotEvets.layHorizontalListListRv.addItemDecoration(new LinearLayoutMarginDecoration(16, 16, 6, 0, 6, 0));

    }

    protected void setupTrandings() {

        // Same pattern as setupFeatured: hidden until updateShowsData finds trending shows.
        if (trendingShows) binding.frgShowsTrandings.getRoot().setVisibility(View.VISIBLE);
        else binding.frgShowsTrandings.getRoot().setVisibility(View.GONE);

        binding.frgShowsTrandings.layHorizontalListTitleTv.setText(R.string.shows_trandings_title);

        binding.frgShowsTrandings.layHorizontalListListRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.frgShowsTrandings.layHorizontalListListRv.addItemDecoration(new LinearLayoutMarginDecoration(16, 16, 6, 0, 6, 0));

    }

    protected  void setupVenuesNearYou() {
        binding.frgVenueNearYou.layHorizontalListTitleTvV2.setText(R.string.shows_vanue_near_you_title);

        // A vertical list inside the root scroll view. Nested scrolling is off so the outer view
        // does the scrolling, and fixed size lets RecyclerView skip re-measuring itself when items
        // change.
        binding.frgVenueNearYou.layHorizontalListListRvV2.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.frgVenueNearYou.layHorizontalListListRvV2.setHasFixedSize(true);
        binding.frgVenueNearYou.layHorizontalListListRvV2.setNestedScrollingEnabled(false);
        binding.frgVenueNearYou.layHorizontalSeeMore.setText(R.string.shows_show_more_show);
    }

    /**
     * Unlike the featured and trending sections, this one sets no visibility here; updateShowsData
     * and updateShowsInMyLocation decide it.
     */
    protected  void setupInYourLocation() {
        binding.frgShowInYourLocation.layHorizontalListTitleTvV2.setText(R.string.shows_shows_in_your_location_title);

        binding.frgShowInYourLocation.layHorizontalListListRvV2.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.frgShowInYourLocation.layHorizontalListListRvV2.setHasFixedSize(true);
        binding.frgShowInYourLocation.layHorizontalListListRvV2.setNestedScrollingEnabled(false);
    }

    protected void setupActivity() {

        // The list and its title are shown or hidden together so a title never appears over an
        // empty activity list.
        if (showActivities) {
            binding.frgShowsActivityList.setVisibility(View.VISIBLE);
            binding.frgShowsActivityTitle.setVisibility(View.VISIBLE);
        } else {
            binding.frgShowsActivityList.setVisibility(View.GONE);
            binding.frgShowsActivityTitle.setVisibility(View.GONE);
        }

        binding.frgShowsActivityTitle.setText(R.string.shows_activity_title);

        binding.frgShowsActivityList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.frgShowsActivityList.setNestedScrollingEnabled(false);

        // The first item's top margin is overridden to 0 so the list sits directly under its
        // title.
        binding.frgShowsActivityList.addItemDecoration(new LinearLayoutMarginDecoration(16,20,16,0,true)
                                                            .setMarginTopFirstItem(0));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pairs with detachView in onDestroy; the presenter's view callbacks reach this fragment
        // only between the two.
        presenter.attachView(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ShowsPresenter(getActivity());
        // The presenter acts as its own permission callback; its result reaches the screen through
        // setShowLocationRequestPlaceholder and the locationPermissionEnabled flag.
        presenter.permissionHandler.checkPermissions(presenter);
    }

    @Override
    protected void initData() {

        Context context = getContext();

        // Featured and trending share the same item type, 1; the in-location adapter below uses
        // type 0.
        hotEventsAdapter = new ShowsAdapter(context)
                .setItemsType(1)
                .setOnShowItemListener(this);

        trandingsAdapter = new ShowsAdapter(context)
                .setItemsType(1)
                .setOnShowItemListener(this);

        venueNearYouAdapter = new VenuesNearYouAdapter(context)
                                        .setOnVenueItemListener(this);

        inYourLocationAdapter = new ShowsAdapter(context)
                .setItemsType(0)
                .setOnShowItemListener(this)
                .setOnLocationRequestListener(this);

        showsActivitiesAdapter = new ShowsActivitiesAdapter(context).setHorizontalViewHolderItemListener(this);

        // Registered before bindItemf so location updates have a listener from the start.
        presenter.setupLocationListener(context);

        bindItemf();

        // Posted to the refresh view's message queue instead of called directly, so the spinner is
        // started on a later pass of the main thread, once the view is attached.
        binding.frgShowsSrlRefresh.post(()-> binding.frgShowsSrlRefresh.setRefreshing(true));
    }

    @Override
    protected void retryData() {
        // Reattaches all adapters and reapplies showsData; it sends no new request to the
        // presenter.
        bindItemf();
    }

    void bindItemf() {

        binding.frgShowsHotEvets.layHorizontalListListRv.setAdapter(hotEventsAdapter);
        binding.frgShowsTrandings.layHorizontalListListRv.setAdapter(trandingsAdapter);
        binding.frgVenueNearYou.layHorizontalListListRvV2.setAdapter(venueNearYouAdapter);
        binding.frgShowInYourLocation.layHorizontalListListRvV2.setAdapter(inYourLocationAdapter);
        binding.frgShowsActivityList.setAdapter(showsActivitiesAdapter);

        // Must come after the adapters are attached so that its notifyDataSetChanged calls reach
        // the RecyclerViews.
        updateShowsData(showsData);
        binding.rootScrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateShowsData(ResponseShows responseShows) {

        // A null response is ignored entirely: adapters keep their old items and no visibility
        // changes. A non-null one must have all five lists non-null, because their sizes are read
        // below.
        if (responseShows != null) {
            // Each adapter is cleared before setDataList so that old items do not remain alongside
            // the new ones.
            hotEventsAdapter.reset();
            trandingsAdapter.reset();
            venueNearYouAdapter.reset();
            showsActivitiesAdapter.reset();
            inYourLocationAdapter.reset();

            hotEventsAdapter.setDataList(responseShows.featured_shows);
            trandingsAdapter.setDataList(responseShows.trending_shows);
            showsActivitiesAdapter.setDataList(responseShows.going_activities);
            inYourLocationAdapter.setDataList(responseShows.shows_near_you);
            venueNearYouAdapter.setDataList(responseShows.venues_near_you);



            hotEventsAdapter.notifyDataSetChanged();
            trandingsAdapter.notifyDataSetChanged();
            venueNearYouAdapter.notifyDataSetChanged();
            showsActivitiesAdapter.notifyDataSetChanged();
            inYourLocationAdapter.notifyDataSetChanged();


            // These calls must run before isRefresh is cleared below; after a pull-to-refresh they
            // scroll each list back to position 0.
            goToSelectedPosition(binding.frgShowsTrandings.layHorizontalListListRv, trandingsAdapter);
            goToSelectedPosition(binding.frgShowsHotEvets.layHorizontalListListRv, hotEventsAdapter);
            goToSelectedPosition(binding.frgShowInYourLocation.layHorizontalListListRvV2, inYourLocationAdapter);
            goToSelectedPosition(binding.frgVenueNearYou.layHorizontalListListRvV2, venueNearYouAdapter);
            goToSelectedPosition(binding.frgShowsActivityList, showsActivitiesAdapter);

            this.isRefresh = false;
            // For example, three featured shows make featuredShows true and the section visible,
            // while an empty trending list hides that section.
            featuredShows = responseShows.featured_shows.size() != 0;
            trendingShows = responseShows.trending_shows.size() != 0;
            showActivities = responseShows.going_activities.size() != 0;
            showsNearYou = responseShows.shows_near_you.size() != 0;
            venuesNearYou = responseShows.venues_near_you.size() != 0;

            binding.frgShowsActivityList.setVisibility(showActivities ? View.VISIBLE : View.GONE );
            binding.frgShowsActivityTitle.setVisibility(showActivities ? View.VISIBLE : View.GONE );

            binding.frgShowsHotEvets.getRoot().setVisibility(featuredShows ? View.VISIBLE : View.GONE);
            binding.frgShowsTrandings.getRoot().setVisibility(trendingShows ? View.VISIBLE : View.GONE);
            binding.frgVenueNearYou.getRoot().setVisibility(venuesNearYou ? View.VISIBLE : View.GONE);
            binding.frgShowInYourLocation.getRoot().setVisibility(showsNearYou ? View.VISIBLE : View.GONE);

            // With a maximum of 5, three featured shows hide the see-more button and five or more
            // show it.
            setShowMoreVisibility(binding.frgShowsTrandings, trandingsAdapter, 5);
            setShowMoreVisibility(binding.frgShowsHotEvets, hotEventsAdapter, 5);
            // The fade transition runs only while the scroll view is INVISIBLE. bindItemf sets it
            // VISIBLE, so later updates switch directly.
            if (binding.rootScrollView.getVisibility() == View.INVISIBLE) {
                TransitionManager.beginDelayedTransition((ViewGroup)binding.getRoot());
                binding.rootScrollView.setVisibility(View.VISIBLE);
            }
        }
    }

    void setShowMoreVisibility(LayoutHorizontalListBinding layoutBinding, ShowsAdapter adapter, int maxCount) {
        TextView tvSeeMore = layoutBinding.layHorizontalSeeMore;
        ImageView ivSeeMorePointer = layoutBinding.pointer;
        // The comparison is at least, not greater than. With maxCount 5, an adapter reporting 5
        // items shows the button and 4 hides it.
        boolean hasMoreItemsToDisplay = adapter.getItemCount() >= maxCount;

        tvSeeMore.setVisibility(hasMoreItemsToDisplay ? View.VISIBLE : View.GONE);
        ivSeeMorePointer.setVisibility(hasMoreItemsToDisplay ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setShowLocationRequestPlaceholder(Boolean permissionEnabled) {
        // The placeholder is the inverse of the permission: permission off shows it. The Boolean
        // is unboxed, so null is not accepted.
        inYourLocationAdapter.setShowLocationRequestPlaceholder(!permissionEnabled);
    }

    private void goToSelectedPosition(RecyclerView recyclerView, BaseRecyclerViewAdapter baseRecyclerViewAdapter){

        // Outside a refresh this does nothing. During one, the list jumps to its first item, and
        // after 300 ms the adapter is notified again on the calling thread's looper so the rows
        // are rebound once the scroll has settled.
        if(this.isRefresh){
            recyclerView.scrollToPosition(0);
            Handler handler = new Handler();
            handler.postDelayed(() -> baseRecyclerViewAdapter.notifyDataSetChanged(),300);
        }
    }

    @Override
    public void onRefresh() {
        // The flag must be set before the presenter call so that the next updateShowsData knows
        // the data came from a pull.
        this.isRefresh = true;
        presenter.updateCurrentLocation();
    }

    @Override
    public void onShowItemClick(Show show) {
        // Only the show's slug is passed to the detail screen.
        EventBus.getDefault().post(new EventCenter<>(1280, new OpenFragmentModel("OPEN_SHOW_DETAIL_REDESIGN",show.slug)));
    }

    @Override
    public void onLocationPermissionRequest() {
        PermissionUtil.startInstalledAppDetailsActivity();
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        String showSlug;
        int showAdapterIndex;
        switch (eventCenter.getEventCode()) {
            // Event data is a show slug. The same show may appear in both the featured and
            // trending lists, so each adapter is searched and toggled on its own. The case then
            // falls through into default, which only breaks.
            case 529:
                showSlug = (String) eventCenter.getData();
                // Both lists are cast through a raw List so Utils.indexOfSluggalbe can search them
                // as ISluggable items.
                showAdapterIndex = Utils.indexOfSluggalbe(showSlug, (List<ISluggable>) (List) hotEventsAdapter.getDataList());
                changeGoingStatusInAdapter(hotEventsAdapter, showAdapterIndex);

                showAdapterIndex = Utils.indexOfSluggalbe(showSlug, (List<ISluggable>) (List) trandingsAdapter.getDataList());
                changeGoingStatusInAdapter(trandingsAdapter, showAdapterIndex);

            default:
                break;

        }
    }

    protected void changeGoingStatusInAdapter(BaseRecyclerViewAdapter<Show> adapter, int showIndex) {
        // An index of -1 means the slug is not in this adapter, so nothing changes.
        if (showIndex != -1) {
            Show show = adapter.getDataList().get(showIndex);
            // Toggling also moves the count by one: will_attend false with 10 attendees becomes
            // true with 11, and toggling again gives false with 10. Only that row is rebound.
            show.will_attend = !show.will_attend;
            show.attendees_count += show.will_attend ? 1 : -1;
            adapter.notifyItemChanged(showIndex);
        }
    }

    @Override
    protected boolean bindEventBus() {
        return true;
    }

    @Override
    public void updateShowsInMyLocation(List<Show> shows) {
        // Three outcomes. A non-empty list replaces the section's items and shows it, and an empty
        // list hides the section. With permission off or a null list, the section stays visible
        // with its see-more text, pointer and clicker removed, leaving room for the location
        // request placeholder.
        if (presenter.locationPermissionEnabled) {
            if (shows != null) {
                if (shows.isEmpty() || shows.size() == 0) {
                    binding.frgShowInYourLocation.getRoot().setVisibility(View.GONE);
                } else {
                    inYourLocationAdapter.reset();
                    inYourLocationAdapter.setDataList(shows);
                    inYourLocationAdapter.notifyDataSetChanged();
                    binding.frgShowInYourLocation.getRoot().setVisibility(View.VISIBLE);
                }
            } else {
                binding.frgShowInYourLocation.getRoot().setVisibility(View.VISIBLE);
                binding.frgShowInYourLocation.layHorizontalSeeMore.setVisibility(View.GONE);
                binding.frgShowInYourLocation.pointer.setVisibility(View.GONE);
                binding.frgShowInYourLocation.setClicker(null);
            }
        } else {
            binding.frgShowInYourLocation.getRoot().setVisibility(View.VISIBLE);
            binding.frgShowInYourLocation.layHorizontalSeeMore.setVisibility(View.GONE);
            binding.frgShowInYourLocation.pointer.setVisibility(View.GONE);
            binding.frgShowInYourLocation.setClicker(null);
        }
    }

    @Override
    public void updateVenuesNearYou(List<Venue> venuesData) {
        // With permission, a null list leaves the section as it was and an empty one hides it;
        // without permission the section is always hidden.
        if (presenter.locationPermissionEnabled) {
            if (venuesData != null) {
                if (venuesData.isEmpty())
                    binding.frgVenueNearYou.getRoot().setVisibility(View.GONE);
                else {
                    venueNearYouAdapter.reset();
                    venueNearYouAdapter.setDataList(venuesData);
                    venueNearYouAdapter.notifyDataSetChanged();
                    binding.frgVenueNearYou.getRoot().setVisibility(View.VISIBLE);
                }
            }
        } else {
            binding.frgVenueNearYou.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached after super.onDestroy so the presenter no longer calls into a destroyed view.
        presenter.detachView();
    }

    @Override
    public void isRefreshing(Boolean refreshing) {
        // Drives the pull-to-refresh spinner for the presenter; the Boolean is unboxed, so null is
        // not accepted.
        if(refreshing){
            binding.frgShowsSrlRefresh.setRefreshing(true);
        }else {
            binding.frgShowsSrlRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onVenueItemClick(Venue venue) {
        OpenFragmentModel model = new OpenFragmentModel("OPEN_PROFILE", venue.slug);
        // isPlaylist is set after construction because the two-argument constructor does not take
        // it.
        model.isPlaylist = true;
        EventBus.getDefault().post(new EventCenter(1280, model));
    }

    void setShowMoreBtns() {
        // These local names shadow the boolean fields of the same name; the fields are not touched
        // here. Each section's see-more clicker posts its own open request, and only the venues
        // one passes an extra true flag.
        IShowMoreBtn featuredShows = v -> EventBus.getDefault().post(new EventCenter<>(1280, new OpenFragmentModel("OPEN_FEATURED_SHOWS")));
        binding.frgShowsHotEvets.setClicker(featuredShows);

        IShowMoreBtn trandingShows = v -> EventBus.getDefault().post(new EventCenter<>(1280, new OpenFragmentModel("OPEN_TRENDING_SHOWS")));
        binding.frgShowsTrandings.setClicker(trandingShows);

        IShowMoreBtn inYourLocation = v -> EventBus.getDefault().post(new EventCenter<>(1280, new OpenFragmentModel("OPEN_SHOWS_NEAR_YOU")));
        binding.frgShowInYourLocation.setClicker(inYourLocation);

        IShowMoreBtn venuesNearYou = v -> EventBus.getDefault().post(new EventCenter<>(1280, new OpenFragmentModel("OPEN_BAIDU_MAP_FOR_VENUES", true)));
        binding.frgVenueNearYou.setClicker(venuesNearYou);
    }
}
