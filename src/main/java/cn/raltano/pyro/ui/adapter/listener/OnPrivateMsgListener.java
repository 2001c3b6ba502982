/*
 * Private message callbacks: one for a click on the message's profile and one for a click on the
 * message item itself.
 */
package cn.raltano.pyro.ui.adapter.listener;

import cn.raltano.pyro.ui.adapter.data.IAdapterPrivateMsg;

public interface OnPrivateMsgListener {
    void onProfileClick(IAdapterPrivateMsg privateMsg);

    void onPrivateMsgItemClick(IAdapterPrivateMsg privateMsg);
}
