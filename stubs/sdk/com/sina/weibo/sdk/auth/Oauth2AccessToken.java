/*
 * Stand-in for the Sina Weibo SDK, which no registry serves: a Weibo access token, read from the
 * values a sign-in returns (uid, access_token, expires_in in seconds, refresh_token, phone_num).
 * Plain fields, so Gson can store it.
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {

    private String uid = "";
    private String accessToken = "";
    private String refreshToken = "";
    private String phoneNum = "";
    /** When the token runs out, in ms since the epoch; 0 when unknown. */
    private long expiresTime;

    public Oauth2AccessToken() {
    }

    /** Never null; missing values stay empty, so such a token is not valid. */
    public static Oauth2AccessToken parseAccessToken(Bundle bundle) {
        Oauth2AccessToken token = new Oauth2AccessToken();
        if (bundle != null) {
            token.uid = valueOf(bundle, "uid");
            token.accessToken = valueOf(bundle, "access_token");
            token.refreshToken = valueOf(bundle, "refresh_token");
            token.phoneNum = valueOf(bundle, "phone_num");
            token.setExpiresIn(valueOf(bundle, "expires_in"));
        }
        return token;
    }

    private static String valueOf(Bundle bundle, String key) {
        Object value = bundle.get(key);
        return value == null ? "" : value.toString();
    }

    /** A token is valid while it is non-empty and not yet expired. */
    public boolean isSessionValid() {
        return !TextUtils.isEmpty(accessToken) && expiresTime != 0 && System.currentTimeMillis() < expiresTime;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    /** Seconds from now; an empty, malformed or non-positive value leaves the expiry unknown. */
    public void setExpiresIn(String expiresIn) {
        try {
            long seconds = Long.parseLong(expiresIn.trim());
            expiresTime = seconds > 0 ? System.currentTimeMillis() + seconds * 1000L : 0;
        } catch (NumberFormatException | NullPointerException e) {
            expiresTime = 0;
        }
    }

    @Override
    public String toString() {
        return "uid: " + uid + ", access_token: " + accessToken + ", refresh_token: " + refreshToken
                + ", phone_num: " + phoneNum + ", expires_in: " + expiresTime;
    }
}
