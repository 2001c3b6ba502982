/*
 * Application subclass that builds the app's shared services once per process in onCreate and
 * hands them out through static getters that read the instance stored there. initSdks turns debug
 * mode off first, then sets up analytics, crash reporting, icon fonts, the data store, the track
 * API, the player manager, config and push, in that order. releaseComponents saves the data store,
 * releases the player and the track API, and closes the store last.
 */
package cn.raltano.pyro.global;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.TrackApi;
import cn.raltano.pyro.font.IconFontSet;
import cn.raltano.pyro.push.PushNotification;
import cn.raltano.pyro.util.AppSettings;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.fabric.sdk.android.Fabric;

import java.util.List;

public class PyroApp extends Application {

	/**
	 * Set in onCreate, and every static getter reads it, so calling a getter before
	 * Application.onCreate throws NullPointerException.
	 */
	private static PyroApp instance;

	private AppDataStore cache;
	private PlayerManager playerManager;
	private ConfigCenter config;
	private Tracker tracker;
	private PushNotification pushNotification;

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before initSdks, so getInstance already works during initialization, though
		// fields set later in initSdks are still null at that point.
		instance = this;
        initSdks();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		// Android calls onTerminate only in emulated process environments, so on a device this
		// release step may never run.
		releaseComponents();
	}

    private void initSdks() {
        AppSettings.setDebugMode(false);

        // Tracker
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
        tracker = analytics.newTracker(R.xml.global_tracker);

        // Crashlytics
        Fabric.with(this, new Crashlytics());

        com.squareup.a.a_2.a(this);

        // Icon fonts
        com.joanzapata.iconify.d.a(new com.joanzapata.iconify.a.b()).a(new com.joanzapata.iconify.a.d())
                .a(new IconFontSet());

        cache = new AppDataStore(this);
        TrackApi.init();
        playerManager = new PlayerManager();

        if(config == null) {
            config = new ConfigCenter();
        }

        // Push is registered only from the main process
        if (isMainProcess()) {
            MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }
        pushNotification = new PushNotification(this);
    }

	private void releaseComponents() {
		// The store is saved while still open; close comes after the player and track API are
		// released.
		cache.save();
		playerManager.release();
        TrackApi.release();
        cache.close();
	}

    /**
     * Android runs Application.onCreate in every process of the app, hence this check. It looks
     * for this pid among the running processes and requires the name to equal the package name,
     * which is the default process name. A process named with a suffix, such as the package name
     * plus ":remote", returns false.
     */
    private boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    public static PyroApp getInstance() {
		return instance;
	}

	public static AppDataStore getCache() {
		return getInstance().cache;
	}

	public static PlayerManager getPlayerManager() {
		return getInstance().playerManager;
	}

    public static Tracker getTracker() {
        return getInstance().tracker;
    }

    public static ConfigCenter getConfig() {
        return getInstance().config;
    }

    public static PushNotification getPushNotification(Context context) {
        return getInstance().pushNotification;
    }
}
