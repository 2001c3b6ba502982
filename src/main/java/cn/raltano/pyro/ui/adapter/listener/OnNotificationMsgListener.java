/*
 * Callback for a click on a notification message item.
 */
package cn.raltano.pyro.ui.adapter.listener;

import cn.raltano.pyro.ui.adapter.data.IAdapterNotificationMsg;

public interface OnNotificationMsgListener {
    void onNotificationMsgItemClick(IAdapterNotificationMsg data);
}
