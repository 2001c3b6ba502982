/*
 * Stand-in for the Sina Weibo SDK, which no registry serves: makes the share API. Posting needs
 * the Weibo app or Weibo's web share, neither of which exists here: registerApp() succeeds,
 * sendRequest() sends nothing, tells the listener with a WeiboException and returns false.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class WeiboShareSDK {

    private WeiboShareSDK() {
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            private boolean registered;

            @Override
            public boolean registerApp() {
                registered = true;
                return true;
            }

            @Override
            public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request, AuthInfo authInfo,
                                       String token, WeiboAuthListener listener) {
                if (listener != null) {
                    listener.onWeiboException(new WeiboException(registered
                            ? "Weibo sharing is not available in this build" : "the app is not registered"));
                }
                return false;
            }
        };
    }
}
