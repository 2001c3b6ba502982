/*
 * Profile data shared across many views: one object can be bound by the DJ and simple profile view
 * holders, and by the comment, feed header, notification and private message widgets. It also
 * carries an item type and URL, and implements Spyglass Mentionable so a profile can be inserted
 * as a mention in text.
 */
package cn.raltano.pyro.ui.adapter.data;

import cn.raltano.pyro.ui.viewholder.DjViewHolder;
import cn.raltano.pyro.ui.viewholder.ProfileSimpleViewHolder;
import cn.raltano.pyro.ui.widget.compositewidget.CommentView;
import cn.raltano.pyro.ui.widget.compositewidget.FeedHeaderView;
import cn.raltano.pyro.ui.widget.compositewidget.NotificationMsgView;
import cn.raltano.pyro.ui.widget.compositewidget.PrivateMsgView;

import com.linkedin.android.spyglass.mentions.Mentionable;

public interface IAdapterProfile extends IItemType, DjViewHolder.IDjData,
        ProfileSimpleViewHolder.IProfileData, CommentView.IProfileData,
        FeedHeaderView.IProfileData, NotificationMsgView.IProfileData,
        PrivateMsgView.IProfileData, Mentionable {
}
