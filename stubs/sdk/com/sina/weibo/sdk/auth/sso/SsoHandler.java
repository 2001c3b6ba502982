/*
 * Stand-in for the Sina Weibo SDK, which no registry serves: Weibo sign-in. Signing in needs the
 * Weibo app's single sign-on or Weibo's web sign-in, neither of which exists here, so authorize()
 * answers at once with a WeiboException and no sign-in is ever left waiting for an activity
 * result.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {

    private final Activity activity;
    private final AuthInfo authInfo;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.activity = activity;
        this.authInfo = authInfo;
    }

    public void authorize(WeiboAuthListener listener) {
        if (listener != null) {
            listener.onWeiboException(new WeiboException("Weibo sign-in is not available in this build"));
        }
    }

    /** No sign-in is started by this stand-in, so there is no result to take. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
