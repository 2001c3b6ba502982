package cn.raltano.pyro.util;

import android.util.Log;

/**
 * App logging that can be switched off as a whole. PyroApp turns it off at start; it is turned on
 * for the test account (see AccountManager.setPushUserAccount).
 */
public class LogUtil {

    private static volatile boolean logEnabled = false;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void d(String tag, String msg) {
        if (logEnabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (logEnabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    /**
     * Logs which item a screen has loaded, e.g. type "Playlist" with its title and id, so a tester
     * can tell what was opened.
     */
    public static void sendDebug(String type, String name, String identifier) {
        if (logEnabled) {
            Log.d("PyroDebug", type + ": " + name + " (" + identifier + ")");
        }
    }
}
