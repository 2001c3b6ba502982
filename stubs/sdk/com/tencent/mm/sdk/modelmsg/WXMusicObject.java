/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves: music to share;
 * the served com.tencent.mm.opensdk WXMusicObject.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXMusicObject extends com.tencent.mm.opensdk.modelmsg.WXMusicObject
        implements WXMediaMessage.IMediaObject {
}
