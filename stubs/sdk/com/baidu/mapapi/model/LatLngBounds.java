/*
 * Stand-in for the Baidu Map SDK, which no registry serves: the area between two corners
 * (MapStatus.bound).
 */
package com.baidu.mapapi.model;

public final class LatLngBounds {

    public final LatLng northeast;
    public final LatLng southwest;

    public LatLngBounds(LatLng northeast, LatLng southwest) {
        this.northeast = northeast;
        this.southwest = southwest;
    }

    @Override
    public String toString() {
        return "northeast: " + northeast + ", southwest: " + southwest;
    }
}
