/*
 * Stand-in for the Baidu Map SDK, which no registry serves: a marker overlay, made from
 * MarkerOptions.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Fixed once made; the Baidu SDK's Marker also has setPosition and setIcon.
 */
public final class Marker extends Overlay {

    private final LatLng position;
    private final BitmapDescriptor icon;
    private final boolean draggable;
    private final MarkerOptions.MarkerAnimateType animateType;

    Marker(LatLng position, BitmapDescriptor icon, boolean draggable, MarkerOptions.MarkerAnimateType animateType) {
        this.position = position;
        this.icon = icon;
        this.draggable = draggable;
        this.animateType = animateType;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public MarkerOptions.MarkerAnimateType getAnimateType() {
        return animateType;
    }
}
