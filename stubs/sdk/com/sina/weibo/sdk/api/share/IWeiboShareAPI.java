/*
 * Stand-in for the Sina Weibo SDK, which no registry serves: posting to Weibo.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public interface IWeiboShareAPI {

    boolean registerApp();

    boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request, AuthInfo authInfo,
                        String token, WeiboAuthListener listener);
}
