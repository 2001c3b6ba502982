/*
 * Stand-in for the Sina Weibo SDK, which no registry serves: the outcome of a Weibo sign-in or
 * share.
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {

    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
