/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves: a web page to
 * share; the served com.tencent.mm.opensdk WXWebpageObject.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject extends com.tencent.mm.opensdk.modelmsg.WXWebpageObject
        implements WXMediaMessage.IMediaObject {

    public WXWebpageObject() {
    }

    public WXWebpageObject(String url) {
        super(url);
    }
}
