/*
 * Shows a two-column, paged grid of shows near the device, requested from the API once a Baidu
 * location fix arrives. initViews creates and starts a location client; the first fix is stored,
 * the client is stopped, and the adapter is refreshed. The adapter asks for pages through
 * loadMore, which sends the stored coordinates together with the adapter's page counter. Items
 * handed in through the arguments are shown once. Pull-to-refresh also goes through the adapter,
 * and tapping a show posts an open-detail event on EventBus.
 */
package cn.raltano.pyro.ui.screen.shows;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.ErrorConsumer;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.listener.OnShowItemListener;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.widget.decoration.FeaturedShowsDecoration;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * A is the element type of the preloaded items list read from the arguments; it is only passed on
 * to the adapter.
 */
public class ShowsNearYouFragment<A extends Parcelable> extends BaseInnerFragment
        implements ILoadMoreListener, OnShowItemListener {

    /**
     * Fixed values sent with every near-you request, along with a page size of 10.
     */
    private final String START_DATE = "start_date";
    private final String DISTANCE = "100km";

    /**
     * Read in onReceiveArguments; initViews only builds an adapter when this is non-null.
     */
    protected OpenFragmentModel openFragmentModel;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshCustom swipeRefreshLayout;
    @BindView(R.id.list)
    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;

    /**
     * Null until initViews builds it. Because initViews only builds it when it is null, an adapter
     * that already exists is reused when the view is recreated.
     */
    public ShowsSeeMoreAdapter adapter;
    protected String title;
    public String genre;
    /**
     * onResume rebuilds the toolbar only while this is true and a title is set.
     */
    protected boolean updateToolbar = true;
    /**
     * Preloaded items from the arguments, handed to the adapter once and then cleared and nulled
     * so they are not added again.
     */
    public ArrayList<A> items;

    LocationClient mLocClient;
    /**
     * Latest Baidu fix, null until the first callback; with no fix, a load request only closes the
     * refresh indicator.
     */
    private BDLocation location;

    /**
     * Stores the model under the same key that onViewCreated and onReceiveArguments read back.
     */
    public static ShowsNearYouFragment newInstance(OpenFragmentModel openFragmentModel) {
        ShowsNearYouFragment fragment = new ShowsNearYouFragment();
        Bundle args = new Bundle();
        args.putParcelable("ARG_FRAGMENT_MODEL", openFragmentModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            final OpenFragmentModel openFragmentModel = bundle.getParcelable("ARG_FRAGMENT_MODEL");
            // Copies the model's tag into genre and back into the arguments under the genre key,
            // so a later onReceiveArguments picks up the same value.
            setGenreIfArgsNotNull(openFragmentModel.tag);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the spinner without animation and halts the location client, so no fix posts a
        // refresh to a list that is being torn down.
        swipeRefreshLayout.closeRefreshingImmidiate();
        if (mLocClient != null) mLocClient.stop();
        super.onDestroyView();
    }

    protected void setGenreIfArgsNotNull(final String extra) {
        genre = extra;
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putString("ShowsNearYouFragment.ARG_GENRE", genre);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_track_see_more;
    }

    @Override
    public void setToolbar() {
        // Inflated with no parent because the activity, cast to IToolbarInsert, takes the view as
        // its toolbar; that cast fails if the host activity does not implement it.
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.toolbar_simple_title, null, false);
        ((TextView) relativeLayout.findViewById(R.id.tv_toolbar_title)).setText(title);
        relativeLayout.findViewById(R.id.navigationIconBackContainer).setVisibility(View.VISIBLE);
        relativeLayout.findViewById(R.id.navigationIconBackContainer).setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        ((IToolbarInsert) getActivity()).setToolbar(this, relativeLayout);
        ((FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams()).setMargins(0, Utils.dp2px(getContext(), 56), 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // title stays null until initViews or the arguments supply it, so no toolbar is built
        // before then.
        if (title != null && updateToolbar) {
            setToolbar();
        }
    }

    @Override
    protected void onReceiveArguments(Bundle bundle) {
        if (bundle != null) {
            openFragmentModel = bundle.getParcelable("ARG_FRAGMENT_MODEL");
            title = bundle.getString("ShowsNearYouFragment.ARG_TITLE");
            genre = bundle.getString("ShowsNearYouFragment.ARG_GENRE");
            items = bundle.getParcelableArrayList("ShowsNearYouFragment.ARG_ITEMS");
        }
    }

    @Override
    protected void initViews() {
        // Passing true starts the client even when a fix is already stored, so each new view asks
        // for a fresh position, but only when the GPS provider is on.
        setupLocationListener(getContext());
        updateCurrentLocation(true);
        swipeRefreshLayout.setOnRefreshListener(() -> adapter.refresh());
        // A new adapter is built only when none survives from an earlier view and a model was
        // passed in; the title then comes from the string resource and the genre from the model.
        if (adapter == null) {
            Bundle bundle = getArguments();
            if (bundle != null && openFragmentModel != null) {
                adapter = new ShowsSeeMoreAdapter(getContext(), this);
                title = getString(R.string.shows_near_you);
                genre = openFragmentModel.genre;
            }
        }
        if (adapter != null) {
            adapter.setOnShowItemListener(this);
            recyclerView.setItemViewCacheSize(2);
            layoutManager = new GridLayoutManager(getContext(), 2);
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // these view types span the full row
                    return adapter.getItemViewType(position) == 6 ||
                            adapter.getItemViewType(position) == 2 ||
                            adapter.getItemViewType(position) == 1 ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });

            // 17dp spacing between cells and 18dp extra at the bottom, used by the grid
            // decoration.
            int spacing = Utils.dpToPx(17);
            int spaceBottom = Utils.dpToPx(18);
            recyclerView.addItemDecoration(new FeaturedShowsDecoration(spacing, spaceBottom, getContext()));

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // Deferred with post so the data goes in only after the layout manager and adapter are
            // attached.
            recyclerView.post(() -> {
                if (items != null && items.size() > 0) {
                    adapter.updateData((ArrayList) items);
                    items.clear();
                    items = null;
                }
            });
        }
    }

    public void closeRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public boolean isDataBinding() {
        return false;
    }

    /**
     * Uses whatever fix is stored at the time; before the first fix this only hides the refresh
     * indicator.
     */
    @Override
    public void loadMore() { loadShowsInYourLocation(location); }

    /**
     * config the location listener before make connect with Baidu Map sdk.
     */
    void setupLocationListener(Context context) {
        // Register the listener
        mLocClient = new LocationClient(context);
        // On the first non-null fix, the listener keeps the fix, stops the client so the 5000ms
        // scan does not repeat, and posts a refresh to the UI thread through the list.
        mLocClient.registerLocationListener(new BDLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null) {
                    location = bdLocation;
                    mLocClient.stop();
                    recyclerView.post(()-> adapter.refresh());
                }
            }

            @Override
            public void onConnectHotSpotMessage(String s, int i) {
            }
        });
        mLocClient.setLocOption(getLocationOption());
    }

    /**
     * caller of updating location
     */
    void updateCurrentLocation(boolean force) {
        if (isGPSEnable(getActivity())) {
            // Starts the client only when no fix is stored yet or when a fresh one is forced; with
            // GPS off, nothing is requested.
            if (location == null || force) mLocClient.start();
        }
    }

    /**
     * loc option for baidu map.
     */
    private LocationClientOption getLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// Open GPS
        option.setIsNeedAddress(false);// No address information needed
        option.setIsNeedLocationDescribe(false);// No location description needed
        // Coordinates come back in Baidu's bd09ll latitude/longitude system and go unchanged into
        // the API request.
        option.setCoorType("bd09ll");
        option.setScanSpan(5000);// Interval between location requests, in ms
        option.disableCache(true);
        return option;
    }

    private void loadShowsInYourLocation(final BDLocation location) {
        if (location == null) {
            closeRefresh();
        } else {
            final double latitude  = location.getLatitude();
            final double longitude = location.getLongitude();
            // Fetches 10 shows for the adapter's current page on the io scheduler and delivers the
            // results on the main thread.
            ApiUtil.getShowsInYourLocation(adapter.page, 10, latitude, longitude, START_DATE, DISTANCE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                        // Marks the adapter as busy; the spinner is shown only while the list is
                        // empty, so loading later pages does not cover the grid.
                        adapter.startLoading();
                        // show the refresh indicator while the list is still empty
                        if (adapter.getDataList().size() == 0) {
                            swipeRefreshLayout.setRefreshing(true);
                        }
                    })
                    .doOnSuccess(followerResponses -> adapter.updateData(followerResponses))
                    .doOnError(ErrorConsumer.consume(getActivity(), (RetrofitException.IErrMsgCallback) (code, errMsg ) -> {
                        Utils.showToast(errMsg);
                    }))
                    .doFinally(() -> {
                        adapter.completeLoading();
                        if (swipeRefreshLayout != null)
                            swipeRefreshLayout.setRefreshing(false);
                    })
                    .subscribe(followerResponses -> { }, throwable -> { });
        }

    }

    @Override
    public void onShowItemClick(Show show) {
        // Posts event code 1280 with an OPEN_SHOW_DETAIL model keyed by the show's slug, for an
        // EventBus subscriber to handle.
        EventBus.getDefault().post(new EventCenter(1280,
                new OpenFragmentModel("OPEN_SHOW_DETAIL", show.slug)));
    }

    private boolean isGPSEnable(Context context) {
        // Only the GPS provider is checked, so no location is requested when GPS alone is off.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
