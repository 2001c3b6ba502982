/*
 * Stand-in for the Sina Weibo SDK, which no registry serves: a request to post on Weibo.
 */
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest {

    public String transaction;
    public WeiboMultiMessage multiMessage;
}
