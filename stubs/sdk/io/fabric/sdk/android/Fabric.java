/*
 * Stand-in for Fabric (io.fabric.sdk.android), which no registry serves: starts kits. There is no
 * Fabric service here; with() keeps the kits, and later calls add the kits not seen yet.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class Fabric {

    private static Fabric singleton;

    private final Map<Class<? extends Kit>, Kit> kits = new LinkedHashMap<>();

    private Fabric() {
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric();
        }
        for (Kit kit : kits) {
            if (!singleton.kits.containsKey(kit.getClass())) {
                kit.start(context.getApplicationContext());
                singleton.kits.put(kit.getClass(), kit);
            }
        }
        return singleton;
    }

    public static synchronized boolean isInitialized() {
        return singleton != null;
    }

    /** The started kit of that class, or null. */
    public static synchronized <T extends Kit> T getKit(Class<T> kitClass) {
        return singleton == null ? null : kitClass.cast(singleton.kits.get(kitClass));
    }
}
