package cn.raltano.pyro.util;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import cn.raltano.pyro.application.PyroApp;

/**
 * Debug checks. assertFalse(condition) fails when the condition is false, i.e. it guards what
 * the caller expects to hold (a non-null field, the expected type before a cast, an unreachable
 * default branch given false). A failure is always logged with its stack trace; it throws only in
 * a debuggable build, so a release run carries on.
 */
public class DebugUtil {

    private static final String TAG = "DebugUtil";

    public static void assertFalse(boolean condition) {
        assertFalse(condition, "assertion failed");
    }

    public static void assertFalse(boolean condition, String message) {
        if (!condition) {
            AssertionError error = new AssertionError(message);
            Log.e(TAG, message, error);
            if (isDebuggable()) {
                throw error;
            }
        }
    }

    /**
     * A place to set a debugger breakpoint on; it only logs the caller in a debuggable build.
     */
    public static void breakPoint() {
        if (isDebuggable()) {
            StackTraceElement[] stack = Thread.currentThread().getStackTrace();
            Log.d(TAG, "breakPoint at " + (stack.length > 3 ? stack[3] : "?"));
        }
    }

    private static boolean isDebuggable() {
        PyroApp app = PyroApp.instance();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
