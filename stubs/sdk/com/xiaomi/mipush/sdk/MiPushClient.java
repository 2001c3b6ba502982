/*
 * Stand-in for the Xiaomi MiPush SDK, which no registry serves: the push client. There is no push
 * server here, so registering and setting accounts only record their arguments; no command result
 * comes back.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MiPushClient {

    private static String appId;
    private static String appKey;
    private static final Set<String> userAccounts = new LinkedHashSet<>();

    private MiPushClient() {
    }

    public static synchronized void registerPush(Context context, String appId, String appKey) {
        MiPushClient.appId = appId;
        MiPushClient.appKey = appKey;
    }

    /** The app id of the last registerPush, null before one. */
    public static synchronized String getRegisteredAppId() {
        return appId;
    }

    /** The app key of the last registerPush, null before one. */
    public static synchronized String getRegisteredAppKey() {
        return appKey;
    }

    public static synchronized void setUserAccount(Context context, String userAccount, String category) {
        if (userAccount != null) {
            userAccounts.add(userAccount);
        }
    }

    public static synchronized void unsetUserAccount(Context context, String userAccount, String category) {
        userAccounts.remove(userAccount);
    }

    /** The accounts set and not unset, oldest first. */
    public static synchronized List<String> getAllUserAccount(Context context) {
        return new ArrayList<>(userAccounts);
    }
}
