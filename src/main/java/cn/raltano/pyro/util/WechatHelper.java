/*
 * Wraps the WeChat SDK for login and for sharing a link or music to a chat or to the timeline.
 * Each instance creates and registers its own IWXAPI in init. The public constructor also stores
 * the url, title, description and thumbnail that every share uses, while the private one is used
 * only by loginWithWechat, which needs no content.
 */
package cn.raltano.pyro.util;

import android.graphics.Bitmap;

import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXMusicObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WechatHelper {

    private IWXAPI wxapi;

    private String url;
    private String title;
    private String description;
    private Bitmap bitmap;

    public WechatHelper(String url, String title, String description, Bitmap bitmap) {
        init();
        this.url = url;
        this.title = title;
        this.description = description;
        this.bitmap = bitmap;
    }

    private WechatHelper() {
        init();
    }

    private void init() {
        wxapi = WXAPIFactory.createWXAPI(PyroApp.instance(), "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public static void loginWithWechat() {
        WechatHelper helper = new WechatHelper();
        helper.login();
    }

    /**
     * Sends an auth request for the userinfo scope when WeChat is installed; otherwise it shows a
     * toast and sends nothing.
     */
    private void login() {
        if (wxapi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "raltano";
            wxapi.sendReq(req);
        } else {
            Utils.showToast(R.string.wechat_not_installed);
        }
    }

    public void shareLinkToFriend() {
        share(SendMessageToWX.Req.WXSceneSession, 0);
    }

    public void shareLinkToMoment() {
        share(SendMessageToWX.Req.WXSceneTimeline, 0);
    }

    public void shareMusicToFriend() {
        share(SendMessageToWX.Req.WXSceneSession, 1);
    }

    public void shareMusicToMoment() {
        share(SendMessageToWX.Req.WXSceneTimeline, 1);
    }

    /**
     * Type 0 shares url as a webpage. Any other type shares music: musicUrl is url up to the first
     * '?', so a.mp3?x=1 gives a.mp3, and musicDataUrl keeps the full url. For music, url must
     * contain '?' or substring throws. The thumbnail is scaled to exactly 150 by 150, and the
     * transaction id is the current time in ms.
     */
    private void share(int scene, int type) {//type:0 url,type:1 music
        WXMediaMessage.IMediaObject mediaObject;
        if (type == 0) {
            mediaObject = new WXWebpageObject(url);
        } else {
            WXMusicObject musicObj = new WXMusicObject();
            musicObj.musicUrl = url.substring(0, url.indexOf("?"));
            musicObj.musicDataUrl = url;
            mediaObject = musicObj;
        }

        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        msg.title = title;
        msg.description = description;

        if (bitmap != null) {
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
            msg.setThumbImage(thumbBmp);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        wxapi.sendReq(req);
    }
}
