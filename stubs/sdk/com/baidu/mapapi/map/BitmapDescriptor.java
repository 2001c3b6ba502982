/*
 * Stand-in for the Baidu Map SDK, which no registry serves: a marker image, given as a bitmap or
 * as a drawable resource id.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** The bitmap it was made from, or null when made from a resource. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The resource it was made from, or 0 when made from a bitmap. */
    public int getResourceId() {
        return resourceId;
    }
}
