/*
 * Notification message data: an integer id plus what the notification message view holder binds.
 */
package cn.raltano.pyro.ui.adapter.data;

import cn.raltano.pyro.ui.viewholder.NotificationMsgViewHolder;

public interface IAdapterNotificationMsg extends IIdentifiable,
        NotificationMsgViewHolder.INotificationMsgData {
}
