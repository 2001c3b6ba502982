/*
 * Row for a notification message; a NotificationMsgView does the drawing. bind stores the item in
 * the base holder and hands its profile and message to the view. Clicks arrive either through the
 * ButterKnife click binding or through the widget's callback. Both become one
 * onNotificationMsgItemClick call that carries the item from getData. The caller sets the listener
 * after create.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import cn.raltano.pyro.payments.R;
import cn.raltano.pyro.ui.adapter.data.IAdapterNotificationMsg;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;
import cn.raltano.pyro.ui.widget.compositewidget.NotificationMsgView;
import cn.raltano.pyro.util.Utils;

public class NotificationMsgViewHolder extends BaseDataViewHolder<NotificationMsgViewHolder.INotificationMsgData>
        implements cn.raltano.pyro.ui.adapter.listener.OnNotificationMsgListener {

    /**
     * Callback the owning list implements to react to a tapped notification.
     */
    public interface OnNotificationMsgListener {
        void onNotificationMsgItemClick(INotificationMsgData notificationMsgData);
    }

    /**
     * Item data for a row: the message fields the view uses, plus the sender profile bound
     * alongside them.
     */
    public interface INotificationMsgData extends NotificationMsgView.INotificationMsgData {
        NotificationMsgView.IProfileData getProfileData();
    }

    @BindColor(R.color.pyro_white)
    int colorWhite;

    @BindColor(R.color.pyro_white_50)
    int colorWhite50;

    /**
     * Two density-independent pixels, converted to pixels once when the class loads.
     */
    private static final int CARD_ELEVATION = Utils.dpToPx(2);

    @BindView(R.id.notification_msg_view)
    NotificationMsgView notificationMsgView;

    private OnNotificationMsgListener listener;

    /**
     * Ignores its argument and reports the item stored by bind, so the listener receives this
     * holder's INotificationMsgData rather than the adapter type.
     */
    @Override
    public void onNotificationMsgItemClick(IAdapterNotificationMsg notificationMsgData) {
        listener.onNotificationMsgItemClick(getData());
    }

    public void setOnNotificationMsgListener(OnNotificationMsgListener listener) {
        this.listener = listener;
    }

    private NotificationMsgViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public static NotificationMsgViewHolder create(Context context, ViewGroup root) {
        final View itemView = LayoutInflater.from(context).inflate(getLayoutResId(), root, false);
        return new NotificationMsgViewHolder(itemView, context);
    }

    public static int getLayoutResId() {
        return R.layout.item_notification_msg;
    }

    @Override
    protected void initViews() {
        super.initViews();
        notificationMsgView.setOnNotificationMsgClickListener(listener);
    }

    @Override
    public void bind(INotificationMsgData notificationMsgData) {
        super.bind(notificationMsgData);
        // The profile is read from the item and passed separately, with the item itself as the
        // message data.
        notificationMsgView.bindData(notificationMsgData.getProfileData(), notificationMsgData);
    }

    /**
     * Does nothing until a listener is set.
     */
    @OnClick(R.id.notification_msg_view)
    public void onClick(View v) {
        if (listener != null) {
            listener.onNotificationMsgItemClick(getData());
        }
    }
}
