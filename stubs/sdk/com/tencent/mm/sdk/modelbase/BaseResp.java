/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves: WeChat's answer
 * to a request, copied from the served com.tencent.mm.opensdk answer by IWXAPI.handleIntent. The
 * codes are opensdk's.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_OK;
        int ERR_COMM = com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_COMM;
        int ERR_USER_CANCEL = com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_USER_CANCEL;
        int ERR_SENT_FAILED = com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_SENT_FAILED;
        int ERR_AUTH_DENIED = com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_AUTH_DENIED;
        int ERR_UNSUPPORT = com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_UNSUPPORT;
    }

    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    public abstract int getType();
}
