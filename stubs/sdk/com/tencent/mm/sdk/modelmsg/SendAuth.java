/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves: sign-in with
 * WeChat. The request is handed on as the served com.tencent.mm.opensdk SendAuth.Req, its answer
 * comes back from opensdk's SendAuth.Resp.
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SENDAUTH;
        }
    }

    public static class Resp extends BaseResp {
        public String code;
        public String state;
        public String url;
        public String lang;
        public String country;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SENDAUTH;
        }
    }
}
