/*
 * Adapter-side name for the private message view holder's data, adding no members.
 */
package cn.raltano.pyro.ui.adapter.data;

import cn.raltano.pyro.ui.viewholder.PrivateMsgViewHolder;

public interface IAdapterPrivateMsg extends PrivateMsgViewHolder.IMessageData {

}
