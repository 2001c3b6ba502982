/*
 * Stand-in for the Baidu Map SDK, which no registry serves: SDK start-up. There is no map engine
 * or key check to start; it only keeps the application context that BMapManager.getContext()
 * hands out.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        BMapManager.context = context.getApplicationContext();
    }
}
