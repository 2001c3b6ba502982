/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves: a request to
 * WeChat. IWXAPI hands requests on to the served com.tencent.mm.opensdk, which has the same
 * classes and fields under its own package.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public String transaction;
    public String openId;

    public abstract int getType();
}
