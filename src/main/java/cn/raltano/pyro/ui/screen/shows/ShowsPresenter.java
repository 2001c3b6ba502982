/*
 * Finds the user's position through Baidu location and loads shows and venues near it, giving each
 * one a distance before pushing the results to an attached IShowsView. The caller must attach a
 * view and call setupLocationListener before updateCurrentLocation, since both are dereferenced
 * there. The first fix stops the client, is kept in userLocation, and starts loadShowsData; the
 * distance helpers read that same field. Results are dropped if the view was detached meanwhile.
 */
package cn.raltano.pyro.ui.screen.shows;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.model.ResponseShows;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.model.Venue;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ShowsPresenter {

    /**
     * Null while detached; the success callback checks this before updating the view.
     */
    private IShowsView mView;

    private Activity activity;

    private BDLocation userLocation;
    LocationClient mLocClient;
    /**
     * False until onPermissionGranted sets it; passed to the view's placeholder method on every
     * location update.
     */
    boolean locationPermissionEnabled;

    final public PermissionHandler permissionHandler;

    ShowsPresenter(Activity activity) {
        this.activity = activity;
        this.permissionHandler = new LocationPermissionHandler(activity);
    }

    void attachView(IShowsView view) {
        mView = view;
    }

    void detachView() {
        if (mView != null) mView = null;
    }

    /**
     * config the location listener before make connect with Baidu Map sdk.
     */
    void setupLocationListener(Context context) {
        // Register the listener
        mLocClient = new LocationClient(context);
        mLocClient.registerLocationListener(new BDLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Keeps the first non-null fix, stops the client so the 5000ms scan does not
                // repeat, and loads data for that position.
                if (bdLocation != null) {
                    userLocation = bdLocation;
                    mLocClient.stop();
                    loadShowsData(userLocation);
                }
            }

            @Override
            public void onConnectHotSpotMessage(String s, int i) {
            }
        });
        mLocClient.setLocOption(getLocationOption());
    }

    /**
     * loc option for baidu map.
     */
    private LocationClientOption getLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// Open GPS
        option.setIsNeedAddress(false);// No address information needed
        option.setIsNeedLocationDescribe(false);// No location description needed
        option.setCoorType("bd09ll");
        option.setScanSpan(5000);// Interval between location requests, in ms
        option.disableCache(true);
        return option;
    }

    private void loadShowsData(BDLocation userLocation) {
        final double latitude = userLocation.getLatitude();
        final double longitude = userLocation.getLongitude();
        // Requests shows and venues for the fix on the io scheduler and handles the response on
        // the main thread.
        ApiUtil.getShows(latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserverImpl<ResponseShows>(activity) {
                    @Override
                    public void onSuccess(ResponseShows responseShows) {
                        // Empty lists are skipped; non-empty ones get distances filled in before
                        // the view sees them.
                        if (responseShows.shows_near_you.size() != 0)
                            calculateDistanceToShows(responseShows.shows_near_you);
                        if (responseShows.venues_near_you.size() != 0)
                            calculateDistanceToVenues(responseShows.venues_near_you);
                        if (mView != null) {
                            mView.updateShowsData(responseShows);
                            mView.updateShowsInMyLocation(responseShows.shows_near_you);
                            mView.updateVenuesNearYou(responseShows.venues_near_you);
                            // After all three lists are delivered, the view is told to stop
                            // refreshing.
                            mView.isRefreshing(false);
                        }
                    }
                });
    }


    /**
     * caller of updating location
     */
    void updateCurrentLocation() {
        // With GPS off, no fix is requested, so the view's refresh indicator is stopped right
        // away.
        if (isGPSEnable(activity)) {
            mLocClient.start();
        } else {
            mView.isRefreshing(false);
        }
        mView.setShowLocationRequestPlaceholder(locationPermissionEnabled);
    }

    void onPermissionGranted() {
        locationPermissionEnabled = true;

    }

    private boolean isGPSEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Writes the distance from the stored fix to each show into the show itself and returns the
     * same list.
     */
    private List<Show> calculateDistanceToShows(List<Show> shows) {
        for (Show show : shows) {
            show.distanceToVenue = DistanceUtil.getDistance(
                    new LatLng(userLocation.getLatitude(), userLocation.getLongitude()),
                    new LatLng(show.latitude, show.longitude));
        }
        return shows;
    }

    /**
     * Same as for shows, writing each venue's distance field in place.
     */
    private List<Venue> calculateDistanceToVenues(List<Venue> venues) {
        for (Venue venue : venues) {
            venue.distance = DistanceUtil.getDistance(
                    new LatLng(userLocation.getLatitude(), userLocation.getLongitude()),
                    new LatLng(venue.latitude, venue.longitude));
        }
        return venues;
    }

    /**
     * Implemented outside this file; the presenter builds a LocationPermissionHandler from the
     * activity in its constructor.
     */
    interface PermissionHandler {
        void checkPermissions(ShowsPresenter presenter);
    }
}
