/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves: makes the WeChat
 * API. Everything is handed on to the served com.tencent.mm.opensdk API: requests are copied into
 * opensdk requests, opensdk's answers into the old classes.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new OpenSdkApi(com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(context, appId, checkSignature));
    }

    private static final class OpenSdkApi implements IWXAPI {
        private final com.tencent.mm.opensdk.openapi.IWXAPI api;

        OpenSdkApi(com.tencent.mm.opensdk.openapi.IWXAPI api) {
            this.api = api;
        }

        @Override
        public boolean registerApp(String appId) {
            return api.registerApp(appId);
        }

        @Override
        public boolean isWXAppInstalled() {
            return api.isWXAppInstalled();
        }

        /** Requests of other kinds are not sent (false). */
        @Override
        public boolean sendReq(BaseReq req) {
            com.tencent.mm.opensdk.modelbase.BaseReq openReq;
            if (req instanceof SendAuth.Req) {
                com.tencent.mm.opensdk.modelmsg.SendAuth.Req auth = new com.tencent.mm.opensdk.modelmsg.SendAuth.Req();
                auth.scope = ((SendAuth.Req) req).scope;
                auth.state = ((SendAuth.Req) req).state;
                openReq = auth;
            } else if (req instanceof SendMessageToWX.Req) {
                SendMessageToWX.Req share = (SendMessageToWX.Req) req;
                com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req send = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
                send.message = share.message == null ? null : share.message.toOpenSdk();
                send.scene = share.scene;
                openReq = send;
            } else {
                return false;
            }
            openReq.transaction = req.transaction;
            openReq.openId = req.openId;
            return api.sendReq(openReq);
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            return api.handleIntent(intent, new com.tencent.mm.opensdk.openapi.IWXAPIEventHandler() {
                @Override
                public void onReq(com.tencent.mm.opensdk.modelbase.BaseReq req) {
                    // Only the request's type, transaction and openId reach the handler, always as
                    // a bare BaseReq. WeChat's own SDK instead passes onReq the concrete request
                    // class with its fields, such as a message shown from WeChat.
                    BaseReq old = new BaseReq() {
                        @Override
                        public int getType() {
                            return req.getType();
                        }
                    };
                    old.transaction = req.transaction;
                    old.openId = req.openId;
                    handler.onReq(old);
                }

                @Override
                public void onResp(com.tencent.mm.opensdk.modelbase.BaseResp resp) {
                    handler.onResp(fromOpenSdk(resp));
                }
            });
        }
    }

    static BaseResp fromOpenSdk(com.tencent.mm.opensdk.modelbase.BaseResp resp) {
        BaseResp old;
        if (resp instanceof com.tencent.mm.opensdk.modelmsg.SendAuth.Resp) {
            com.tencent.mm.opensdk.modelmsg.SendAuth.Resp auth = (com.tencent.mm.opensdk.modelmsg.SendAuth.Resp) resp;
            SendAuth.Resp copy = new SendAuth.Resp();
            copy.code = auth.code;
            copy.state = auth.state;
            copy.url = auth.url;
            copy.lang = auth.lang;
            copy.country = auth.country;
            old = copy;
        } else if (resp instanceof com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp) {
            old = new SendMessageToWX.Resp();
        } else {
            // Responses other than sign-in and share come back as a bare BaseResp with only the
            // type and the common fields. WeChat's SDK gives the concrete response class instead.
            old = new BaseResp() {
                @Override
                public int getType() {
                    return resp.getType();
                }
            };
        }
        old.errCode = resp.errCode;
        old.errStr = resp.errStr;
        old.transaction = resp.transaction;
        old.openId = resp.openId;
        return old;
    }
}
