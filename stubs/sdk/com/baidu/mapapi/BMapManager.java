/*
 * Stand-in for the Baidu Map SDK, which no registry serves: the context given to
 * SDKInitializer.initialize (null before that call).
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

    static Context context;

    private BMapManager() {
    }

    public static Context getContext() {
        return context;
    }
}
