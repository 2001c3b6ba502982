/*
 * Callback for a reply to a comment, with the item's adapter position.
 */
package cn.raltano.pyro.ui.adapter.listener;

import cn.raltano.pyro.ui.adapter.data.IAdapterComment;

public interface OnReplyClickListener {
    void onReply(IAdapterComment comment, int itemPosition);
}
