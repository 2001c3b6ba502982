/*
 * Shows NotificationMsg items as NotificationMsgViewHolder rows in a load-more list, and passes
 * row clicks on to one optional outside listener. The adapter registers itself as each holder's
 * click listener at bind time. A click therefore goes from the holder to
 * onNotificationMsgItemClick, then to whatever listener was set through
 * setOnNotificationMsgListener.
 */
package cn.raltano.pyro.ui.screen.notificationcenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.NotificationMsg;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterNotificationMsg;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.listener.OnNotificationMsgListener;
import cn.raltano.pyro.ui.viewholder.NotificationMsgViewHolder;

public class NotificationsAdapter extends BaseLoadMoreAdapter<NotificationMsg> implements NotificationMsgViewHolder.OnNotificationMsgListener {

    private OnNotificationMsgListener onNotificationMsgListener;

    public void setOnNotificationMsgListener(OnNotificationMsgListener onNotificationMsgListener) {
        this.onNotificationMsgListener = onNotificationMsgListener;
    }

    public NotificationsAdapter(Context context, ILoadMoreListener loadMoreListener) {
        super(context, loadMoreListener);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        return NotificationMsgViewHolder.create(getContext(), parent);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NotificationMsgViewHolder) {
            NotificationMsgViewHolder viewHolder = (NotificationMsgViewHolder) holder;
            // The item at position is cast to IAdapterNotificationMsg, so any list element that
            // does not implement it throws ClassCastException here.
            IAdapterNotificationMsg data = (IAdapterNotificationMsg) getDataList().get(position);
            // This is reassigned on every bind, so a recycled holder keeps reporting to this
            // adapter.
            viewHolder.setOnNotificationMsgListener(this);
            viewHolder.bind(data);
        }
    }

    @Override
    public void onNotificationMsgItemClick(NotificationMsgViewHolder.INotificationMsgData data) {
        // With no listener set, clicks are dropped without any error.
        if (onNotificationMsgListener != null) {
            onNotificationMsgListener.onNotificationMsgItemClick((IAdapterNotificationMsg) data);
        }
    }
}
