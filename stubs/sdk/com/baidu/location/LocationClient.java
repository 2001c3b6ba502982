/*
 * Stand-in for the Baidu Location SDK, which no registry serves: locates through the platform's
 * LocationManager (network provider, plus GPS when the option asks for it). start() hands on the
 * last known position (unless the option disables the cache) and then the updates, every scanSpan
 * ms, or a single fix when scanSpan is under 1000. Listeners are called on the main thread. When
 * the app may not read the position, listeners get one fix of type BDLocation.TypeServerError.
 */
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.getScanSpan() < 1000) {
                removeUpdates();
            }
            deliver(fromPlatform(location));
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener == null) {
            throw new IllegalStateException("please set a non-null listener");
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /** Takes effect at the next start(). */
    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        List<String> providers = new ArrayList<>();
        if (option.isOpenGps()) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        providers.add(LocationManager.NETWORK_PROVIDER);
        try {
            // The platform refuses a caller without the permission (Robolectric's does not check).
            if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("no location permission");
            }
            Location last = null;
            if (!option.isCacheDisabled()) {
                for (String provider : providers) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (last == null || location.getTime() > last.getTime())) {
                        last = location;
                    }
                }
            }
            if (last == null || option.getScanSpan() >= 1000) {
                for (String provider : providers) {
                    if (manager.getAllProviders().contains(provider)) {
                        manager.requestLocationUpdates(provider, Math.max(option.getScanSpan(), 1000), 0,
                                platformListener, Looper.getMainLooper());
                    }
                }
            }
            if (last != null) {
                deliver(fromPlatform(last));
            }
        } catch (SecurityException noPermission) {
            BDLocation failed = new BDLocation();
            failed.setLocType(BDLocation.TypeServerError);
            deliver(failed);
        }
    }

    public void stop() {
        started = false;
        removeUpdates();
    }

    private void removeUpdates() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(platformListener);
        }
    }

    /** Posted, so a listener may stop this client; nothing goes out once it is stopped. */
    private void deliver(BDLocation location) {
        handler.post(() -> {
            if (started) {
                for (BDLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    private static BDLocation fromPlatform(Location location) {
        BDLocation result = new BDLocation();
        result.setLatitude(location.getLatitude());
        result.setLongitude(location.getLongitude());
        result.setRadius(location.hasAccuracy() ? location.getAccuracy() : 0f);
        result.setLocType(LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        return result;
    }
}
