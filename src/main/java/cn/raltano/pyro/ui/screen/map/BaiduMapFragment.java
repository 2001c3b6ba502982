/*
 * Shows a Baidu map in one of three modes, chosen from the fragment arguments: one show's marker,
 * the shows inside the visible map bounds, or the venues near the device. setMap wires the map,
 * the location client and the listeners for the chosen mode. It runs from initViews, or from a
 * 1299 event while the map is still unset. Location fixes and finished camera moves feed two
 * reusable Runnables that are debounced on one Handler; they call the API and redraw markers
 * through ShowMapDrawer. Marker taps post an EventCenter on the EventBus, carrying the slug that
 * ShowMapDrawer stored in the marker's extra info.
 */
package cn.raltano.pyro.ui.screen.map;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.ErrorConsumer;
import cn.raltano.pyro.databinding.FragmentBaiduMapBinding;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.model.ShowDetails;
import cn.raltano.pyro.model.Venue;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class BaiduMapFragment extends BaseInnerFragment {

    /**
     * Key for a Parcelable Show; when it is present, onReceiveArguments picks single-show mode.
     */
    public static String ARG_SHOW = "ARG_SHOW";
    /**
     * Key for an OpenFragmentModel; it selects venues mode only when the model's isVenue flag is
     * true.
     */
    public static String ARG_VENUE = "ARG_VENUE";

    private FragmentBaiduMapBinding binding;

    protected BaiduMap map;
    private LocationClient mLocClient;
    private BitmapDescriptor userMarker;

    /**
     * Stays false until the first non-null location fix, so the my-location setup and the first
     * camera placement happen once.
     */
    boolean isPositionSet = false;

    private Show show;

    private static final int MODE_SINGLE_SHOW = 0;
    private static final int MODE_SHOWS_NEARBY = 1;
    private static final int MODE_VENUES_NEARBY = 2;

    /**
     * Default mode, used until onReceiveArguments overwrites it.
     */
    private int mode = MODE_SHOWS_NEARBY;

    /**
     * Shared by both load tasks for debouncing; onDestroy clears every pending post.
     */
    private Handler handler = new Handler();

    /**
     * Collects the API subscriptions so onDestroy can cancel in-flight requests before the map
     * view is destroyed.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * One instance is reused for every post, so removeCallbacks in updateMapViewPortBounds can
     * cancel the earlier pending request.
     */
    private LoadShowsInBoundsTask loadShowsInBoundsTask = new LoadShowsInBoundsTask();

    private LoadVenuesNearYouTask loadVenuesNearYouTask = new LoadVenuesNearYouTask();

    public static BaiduMapFragment newInstance() {
        return new BaiduMapFragment();
    }

    public static BaiduMapFragment newInstance(Show show) {
        BaiduMapFragment fragment = new BaiduMapFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_SHOW, show);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Converts ShowDetails to a Show, so onReceiveArguments reads a single type under ARG_SHOW.
     */
    public static BaiduMapFragment newInstance(ShowDetails show) {
        BaiduMapFragment fragment = new BaiduMapFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_SHOW, new Show(show));
        fragment.setArguments(bundle);
        return fragment;
    }

    public static BaiduMapFragment newInstance(OpenFragmentModel model) {
        BaiduMapFragment fragment = new BaiduMapFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_VENUE, model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean bindEventBus() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_baidu_map;
    }

    @Override
    protected void onReceiveArguments(Bundle args) {

        // Precedence: a show argument wins over a venue model; with neither, or with a model whose
        // isVenue is false, the mode is shows nearby.
        show = args.getParcelable(ARG_SHOW);

        OpenFragmentModel model = args.getParcelable(ARG_VENUE);

        if(show!=null) {
            mode = MODE_SINGLE_SHOW;
        }
        else if(model!=null && model.isVenue) {
            mode = MODE_VENUES_NEARBY;
        }
        else {
            mode = MODE_SHOWS_NEARBY;
        }
    }

    @Override
    protected void onBindingInflated(ViewDataBinding dataBinding) {
        binding = (FragmentBaiduMapBinding) dataBinding;
        binding.setClickHandler(view -> getActivity().onBackPressed());
    }

    /**
     * Reads binding.baiduMapView, so it needs onBindingInflated to have run first. The location
     * client is started only inside the map-loaded callback, so location fixes never arrive before
     * the map has loaded.
     */
    void setMap(){
        map = binding.baiduMapView.getMap();

        map.setMyLocationEnabled(true);

        userMarker = BitmapDescriptorFactory.fromResource(R.drawable.location_icon);

        setupLocationListener();

        // On load, the view is revealed and the camera animates to the show; this does nothing
        // when there is no show. Only then do location updates begin.
        map.setOnMapLoadedCallback(() -> {
            binding.baiduMapView.setVisibility(View.VISIBLE);
            moveMapViewPortToShowLocation(true);

            mLocClient.start();
        });
        switch (mode) {
            case MODE_SINGLE_SHOW:
                // Single-show mode draws one marker and registers no bounds or click listeners.
                ShowMapDrawer drawer = new ShowMapDrawer(getContext(), map, show);
                drawer.addOnMap();
                break;

            case MODE_SHOWS_NEARBY:
                map.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                    @Override
                    public void onMapStatusChangeStart(MapStatus mapStatus) {

                    }

                    @Override
                    public void onMapStatusChange(MapStatus mapStatus) {

                    }

                    // Only a finished camera change triggers a reload, so continuous panning does
                    // not query the API on every frame.
                    @Override
                    public void onMapStatusChangeFinish(MapStatus mapStatus) {
                        updateMapViewPortBounds(mapStatus);
                    }
                });

                map.setOnMarkerClickListener(baiduMarker -> {
                    // Reads the slug that ShowMapDrawer.getMarkerExtraInfo stored under the same
                    // "MARKER_EXTRA" key.
                    String showSlug = baiduMarker.getExtraInfo().getString("MARKER_EXTRA");

                    EventCenter eventCenter = new EventCenter(1280,
                            new OpenFragmentModel("OPEN_SHOW_DETAIL", showSlug));

                    EventBus.getDefault().post(eventCenter);

                    // Returning true consumes the tap.
                    return true;
                });
                break;

            case MODE_VENUES_NEARBY:

                map.setOnMarkerClickListener(baiduMarker -> {
                    String venueSlug = baiduMarker.getExtraInfo().getString("MARKER_EXTRA");

                    OpenFragmentModel model = new OpenFragmentModel("OPEN_PROFILE", venueSlug);
                    // The venue's profile model is flagged with isPlaylist before it is posted
                    // under event code 1280.
                    model.isPlaylist = true;

                    EventCenter eventCenter = new EventCenter(1280,
                            model);

                    EventBus.getDefault().post(eventCenter);

                    return true;
                });
                break;
        }
    }

    @Override
    protected void initViews() {
        setMap();
    }

    protected void setupLocationListener(){
        mLocClient = new LocationClient(getContext());
        mLocClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location != null) {

                    if(!isPositionSet) {
                        MyLocationData locData = new MyLocationData.Builder()
                                .accuracy(location.getRadius())
                                .latitude(location.getLatitude())
                                .longitude(location.getLongitude()).build();

                        map.setMyLocationData(locData);

                        MyLocationConfiguration config = new MyLocationConfiguration(
                                MyLocationConfiguration.LocationMode.NORMAL,
                                false,
                                userMarker);

                        map.setMyLocationConfigeration(config);

                        LatLng latLngCurrent = new LatLng(location.getLatitude(), location.getLongitude());

                        // On a server-error location type, the camera moves to a fixed fallback
                        // coordinate without changing zoom; otherwise it centres on the device at
                        // zoom 24.
                        if (location.getLocType() == BDLocation.TypeServerError) {
                            LatLng latLngBeijing = new LatLng(39.90750, 116.39723);

                            MapStatus mMapStatus = new MapStatus.Builder()
                                    .target(latLngBeijing)
                                    .build();

                            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                            map.setMapStatus(mMapStatusUpdate);

                        } else {
                            MapStatus mMapStatus = new MapStatus.Builder()
                                    .target(latLngCurrent)
                                    .zoom(24.0f)
                                    .build();

                            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                            map.setMapStatus(mMapStatusUpdate);
                        }

                    }

                    // firstFix is taken before the flag is set. In single-show mode this lets the
                    // camera return to the show once, after the device-centred move above has
                    // replaced it.
                    boolean firstFix = !isPositionSet;
                    isPositionSet=true;

                    if (mode==MODE_SINGLE_SHOW && firstFix) {
                        moveMapViewPortToShowLocation(true);
                    }
                    // Every fix reloads shows for the current bounds, even when the camera has not
                    // moved.
                    if (mode==MODE_SHOWS_NEARBY) {
                        updateMapViewPortBounds(map.getMapStatus());
                    }
                    if (mode==MODE_VENUES_NEARBY) {
                        updateVenuesNearYou(location);
                    }
                }
            }

            @Override
            public void onConnectHotSpotMessage(String s, int i) {

            }
        });

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // Requests a fix every 30000 ms, in bd09ll coordinates, which is the coordinate type
        // passed to this Baidu map.
        option.setScanSpan(30000);

        mLocClient.setLocOption(option);
    }

    /**
     * Does nothing when there is no show. Zoom 25 frames the single marker closely.
     */
    protected void moveMapViewPortToShowLocation(boolean animate) {
        //Center map on location
        if(show!=null) {
            LatLng latLng = new LatLng(show.latitude, show.longitude);

            MapStatusUpdate mapUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                    .target(latLng)
                    .zoom(25)
                    .build());

            if (animate) {
                map.animateMapStatus(mapUpdate);
            } else {
                map.setMapStatus(mapUpdate);
            }
        }
    }

    protected void updateMapViewPortBounds(MapStatus mapStatus){
        // Builds the north-west and south-east corners from the north-east and south-west bounds.
        // Example: NE (40.0, 117.0) and SW (39.8, 116.2) give topLeft (40.0, 116.2) and
        // bottomRight (39.8, 117.0).
        LatLng topLeft = new LatLng(mapStatus.bound.northeast.latitude, mapStatus.bound.southwest.longitude);
        LatLng bottomRight = new LatLng(mapStatus.bound.southwest.latitude, mapStatus.bound.northeast.longitude);

        loadShowsInBoundsTask.topLeft = topLeft;
        loadShowsInBoundsTask.bottomRight = bottomRight;

        // Removing before posting makes this a 500 ms debounce: when calls come in quick
        // succession, only the last bounds are loaded.
        handler.removeCallbacks(loadShowsInBoundsTask);
        handler.postDelayed(loadShowsInBoundsTask, 500);
    }

    protected void updateVenuesNearYou(BDLocation location) {
        loadVenuesNearYouTask.latitude = location.getLatitude();
        loadVenuesNearYouTask.longitude = location.getLongitude();

        handler.removeCallbacks(loadVenuesNearYouTask);
        handler.postDelayed(loadVenuesNearYouTask, 500);
    }

    private class LoadShowsInBoundsTask implements Runnable{
        LatLng topLeft;
        LatLng bottomRight;

        @Override
        public void run() {
            // Both corners are null until updateMapViewPortBounds has run at least once.
            if(topLeft!=null && bottomRight!=null){
                loadShowsInBounds(topLeft, bottomRight);
            }
        }
    }

    private class LoadVenuesNearYouTask implements Runnable {
        double latitude;
        double longitude;

        @Override
        public void run() {
            loadVenuesNearYou(latitude, longitude);
        }
    }

    protected void loadShowsInBounds(LatLng topLeft, LatLng bottomRight){
        if(topLeft==null)return;
        if(bottomRight==null)return;

        double northLatitude = topLeft.latitude;
        double westLongitude = topLeft.longitude;
        double southLatitude = bottomRight.latitude;
        double eastLongitude = bottomRight.longitude;

        // The request runs on the io scheduler and its result is handled on the main thread,
        // because the map is changed there.
        disposables.add(ApiUtil.getShowsNearbyOnMap(northLatitude, westLongitude, southLatitude, eastLongitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(shows -> {
                    // An empty or null result keeps the current markers; a non-empty one clears
                    // every overlay on the map before redrawing.
                    if(!Utils.isListEmpty(shows)){
                        map.clear();

                        for (Show show : shows) {
                            ShowMapDrawer drawer = new ShowMapDrawer(getContext(), map, show);
                            drawer.addOnMap();
                        }
                    }
                })
                .doOnError(ErrorConsumer.consume(getContext(), (re, errMsg) -> {
                }))
                .subscribe(shows -> { }, throwable -> { }));
    }

    private void loadVenuesNearYou(double latitude, double longitude) {
        // Skips the request when either coordinate is exactly 0. The non-short-circuit | gives the
        // same result here, because both operands are plain comparisons.
        if(latitude==0 | longitude==0)return;

        disposables.add(ApiUtil.getVenuesNearYou(latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(root -> {
                    if(!Utils.isListEmpty(root.venues_near_you)){
                        map.clear();

                        for (Venue venue : root.venues_near_you ) {
                            ShowMapDrawer drawer = new ShowMapDrawer(getContext(), map, venue);
                            drawer.addVenueOnMap();
                        }
                    }
                })
                .doOnError(ErrorConsumer.consume(getContext(), (re, errMsg) -> {
                }))
                .subscribe(root -> { }, throwable -> { }));
    }

    @Override
    public void onDestroy() {
        // Location updates, pending tasks and subscriptions are stopped before the map view is
        // destroyed, so no callback touches a destroyed map.
        mLocClient.stop();
        handler.removeCallbacksAndMessages(null);
        disposables.dispose();
        map.setMyLocationEnabled(false);
        binding.baiduMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // MapView needs its lifecycle forwarded; the toolbar is refreshed on each resume.
        binding.baiduMapView.onResume();
        super.onResume();

        setToolbar();
    }

    @Override
    public void onPause() {
        binding.baiduMapView.onPause();
        super.onPause();
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case 1299:
                // Acts only while the map is unset: true builds the map, false leaves the screen;
                // later events are ignored.
                if(map==null){
                    boolean permissionsGranted = ((boolean) eventCenter.getData());
                    if(permissionsGranted){
                        setMap();
                    }
                    else {
                        getActivity().onBackPressed();
                    }
                }
                break;
        }
    }

    public interface ClickHandler {
        void onBackClick(View view);
    }

    @Override
    public void setToolbar() {
        ((IToolbarInsert) getActivity()).setToolbar(this, null);
    }
}
