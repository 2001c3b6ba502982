/*
 * Stand-in for the Ping++ payment SDK, which no registry serves. A billing stand-in: no payment
 * channel exists here, so every payment answers unpaid. createPayment answers the activity, like
 * the SDK's payment screen would, through its onActivityResult(REQUEST_CODE_PAYMENT, RESULT_OK,
 * data) with the extras pay_result "fail", error_msg and extra_msg; it never answers "success".
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Pingpp {

    /** The request code of the answer (the app's PaymentManager.REQUEST_CODE_PAYMENT). */
    public static final int REQUEST_CODE_PAYMENT = 1010;

    private Pingpp() {
    }

    public static void createPayment(Activity activity, String charge) {
        Intent data = new Intent();
        data.putExtra("pay_result", "fail");
        data.putExtra("error_msg", charge == null || charge.isEmpty() ? "invalid_charge" : "channel_unavailable");
        data.putExtra("extra_msg", "no payment channel in this build");
        new Handler(Looper.getMainLooper()).post(() -> answer(activity, data));
    }

    /** onActivityResult is protected, so it is reached by reflection; a finished activity gets nothing. */
    private static void answer(Activity activity, Intent data) {
        if (activity.isFinishing()) {
            return;
        }
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, REQUEST_CODE_PAYMENT, Activity.RESULT_OK, data);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot answer the payment", e);
        }
    }
}
