/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves: a message to
 * share. The media objects are the served com.tencent.mm.opensdk ones; toOpenSdk() gives the
 * opensdk message that is actually sent.
 */
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

public final class WXMediaMessage {

    /** A media object of the old SDK is an opensdk media object. */
    public interface IMediaObject extends com.tencent.mm.opensdk.modelmsg.WXMediaMessage.IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /** Keeps the image as opensdk encodes a thumbnail. */
    public void setThumbImage(Bitmap bitmap) {
        com.tencent.mm.opensdk.modelmsg.WXMediaMessage encoder = new com.tencent.mm.opensdk.modelmsg.WXMediaMessage();
        encoder.setThumbImage(bitmap);
        thumbData = encoder.thumbData;
    }

    public com.tencent.mm.opensdk.modelmsg.WXMediaMessage toOpenSdk() {
        com.tencent.mm.opensdk.modelmsg.WXMediaMessage message =
                new com.tencent.mm.opensdk.modelmsg.WXMediaMessage(mediaObject);
        message.title = title;
        message.description = description;
        message.thumbData = thumbData;
        return message;
    }
}
