/*
 * Stand-in for the Baidu Map SDK, which no registry serves: the map controller. Nothing is drawn;
 * it keeps what the code sets (overlays, camera status, my-location data, listeners) so that it
 * can be read back, moves the camera at once when asked (no animation) and tells the status
 * listener, and calls the loaded callback once its MapView is attached.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 21f;

    private final View view;
    private final List<Overlay> overlays = new ArrayList<>();
    private LatLng target = new LatLng(39.914935, 116.403119);
    private float zoom = 12f;
    private boolean loaded;
    private boolean myLocationEnabled;
    private boolean heatMapEnabled;
    private MyLocationData locationData;
    private MyLocationConfiguration locationConfiguration;
    private OnMapLoadedCallback loadedCallback;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap(View view) {
        this.view = view;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    /** The overlays now on the map, oldest first. */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
    }

    public void setMapStatus(MapStatusUpdate update) {
        MapStatus status = update.status;
        if (status.target != null) {
            target = status.target;
        }
        if (!Float.isNaN(status.zoom)) {
            zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, status.zoom));
        }
        if (statusChangeListener != null) {
            MapStatus now = getMapStatus();
            statusChangeListener.onMapStatusChangeStart(now);
            statusChangeListener.onMapStatusChange(now);
            statusChangeListener.onMapStatusChangeFinish(now);
        }
    }

    /** Moves like setMapStatus: there is no animation to run. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    /**
     * The camera now, with the area the view shows at this zoom (level 18 taken as 1 m per pixel,
     * each level down doubling it); the area is the target point alone while the view has no size.
     */
    public MapStatus getMapStatus() {
        double metersPerPixel = Math.pow(2, 18 - zoom);
        double halfHeightDeg = view.getHeight() / 2.0 * metersPerPixel / 111320.0;
        double cos = Math.max(0.01, Math.cos(Math.toRadians(target.latitude)));
        double halfWidthDeg = view.getWidth() / 2.0 * metersPerPixel / (111320.0 * cos);
        LatLngBounds bound = new LatLngBounds(
                new LatLng(Math.min(90, target.latitude + halfHeightDeg), target.longitude + halfWidthDeg),
                new LatLng(Math.max(-90, target.latitude - halfHeightDeg), target.longitude - halfWidthDeg));
        return new MapStatus(target, zoom, bound);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    public MyLocationConfiguration getLocationConfigeration() {
        return locationConfiguration;
    }

    public void setBaiduHeatMapEnabled(boolean enabled) {
        heatMapEnabled = enabled;
    }

    public boolean isBaiduHeatMapEnabled() {
        return heatMapEnabled;
    }

    /** The callback runs once the map has loaded, at once if it already has. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded && callback != null) {
            callback.onMapLoaded();
        }
    }

    void onLoaded() {
        if (!loaded) {
            loaded = true;
            if (loadedCallback != null) {
                loadedCallback.onMapLoaded();
            }
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public OnMarkerClickListener getOnMarkerClickListener() {
        return markerClickListener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public OnMapClickListener getOnMapClickListener() {
        return mapClickListener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public OnMapStatusChangeListener getOnMapStatusChangeListener() {
        return statusChangeListener;
    }
}
