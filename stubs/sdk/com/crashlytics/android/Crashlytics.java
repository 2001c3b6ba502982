/*
 * Stand-in for Crashlytics, which no registry serves (Fabric's repository only): the crash
 * reporting kit. No reports are sent; the user details set for them are kept.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static String userIdentifier;
    private static String userEmail;
    private static String userName;

    public static synchronized void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public static synchronized void setUserEmail(String email) {
        userEmail = email;
    }

    public static synchronized void setUserName(String name) {
        userName = name;
    }

    public static synchronized String getUserIdentifier() {
        return userIdentifier;
    }

    public static synchronized String getUserEmail() {
        return userEmail;
    }

    public static synchronized String getUserName() {
        return userName;
    }
}
