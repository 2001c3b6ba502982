/*
 * Stand-in for Fabric (io.fabric.sdk.android), which no registry serves: a library started by
 * Fabric.with.
 */
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {

    private Context context;

    void start(Context context) {
        this.context = context;
    }

    /** The application context, null until Fabric.with started this kit. */
    public Context getContext() {
        return context;
    }
}
