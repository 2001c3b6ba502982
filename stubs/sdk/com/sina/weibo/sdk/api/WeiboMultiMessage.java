/*
 * Stand-in for the Sina Weibo SDK, which no registry serves: a Weibo post with text and image.
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

    public TextObject textObject;
    public ImageObject imageObject;
}
