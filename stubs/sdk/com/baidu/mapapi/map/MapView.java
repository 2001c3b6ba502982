/*
 * Stand-in for the Baidu Map SDK, which no registry serves: the map view. It draws no map tiles;
 * it is a plain FrameLayout that owns one BaiduMap, which reports "loaded" once the view is
 * attached to a window.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);
    private boolean scaleControlShown = true;
    private boolean zoomControlsShown = true;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {
        scaleControlShown = show;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    public boolean isScaleControlShown() {
        return scaleControlShown;
    }

    public boolean isZoomControlsShown() {
        return zoomControlsShown;
    }

    /** Nothing renders here, so there is nothing to resume. */
    public void onResume() {
    }

    /** Nothing renders here, so there is nothing to pause. */
    public void onPause() {
    }

    /** Drops the map's overlays. */
    public void onDestroy() {
        map.clear();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(map::onLoaded);
    }
}
