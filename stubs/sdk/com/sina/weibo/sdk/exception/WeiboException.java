/*
 * Stand-in for the Sina Weibo SDK, which no registry serves: a failed Weibo sign-in or share.
 */
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {

    public WeiboException(String message) {
        super(message);
    }
}
