/*
 * Row in a private message list that wraps a PrivateMsgView. In initViews the holder registers
 * itself as the view's click listener. It turns view-level events into OnMsgListener calls, and
 * each call carries the item stored by bind rather than what the view reports. bind reads isMsgHub
 * every time, so set it before bind for the view to show the matching mode.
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
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;
import cn.raltano.pyro.ui.widget.compositewidget.PrivateMsgView;

public class PrivateMsgViewHolder extends BaseDataViewHolder<PrivateMsgViewHolder.IMessageData> implements PrivateMsgView.OnPrivateMsgViewClickListener {

    /**
     * Message data plus the sender profile that bind passes to the view.
     */
    public interface IMessageData extends PrivateMsgView.IMessageData {
        PrivateMsgView.IProfileData getProfileData();
    }

    /**
     * Two separate callbacks: a tap on the row, and a tap on the sender's profile inside it.
     */
    public interface OnMsgListener {
        void onMsgItemClick(IMessageData messageData);
        void onProfileClick(IMessageData messageData);
    }

    @BindColor(R.color.pyro_white)
    int colorWhite;

    @BindColor(R.color.pyro_grey_ed)
    int colorGreyEd;
    @BindView(R.id.private_msg_view)
    PrivateMsgView privateMsgView;

    private OnMsgListener listener;

    /**
     * Public flag forwarded to the view's bindData; this holder never resets it, so it persists
     * across rebinds.
     */
    public boolean isMsgHub;

    public void setOnMsgListener(OnMsgListener listener) {
        this.listener = listener;
    }
    @OnClick(R.id.private_msg_view)
    public void onClick(View v) {
        if (listener != null) {
            listener.onMsgItemClick(getData());
        }
    }

    @Override
    public void onProfileClick(PrivateMsgView.IProfileData profile) {
        if (listener != null) {
            listener.onProfileClick(getData());
        }
    }

    public PrivateMsgViewHolder(View view, Context context) {
        super(view, context);
    }

    public static PrivateMsgViewHolder create(Context context, ViewGroup root) {
        final View itemView = LayoutInflater.from(context).inflate(R.layout.item_private_msg, root, false);
        return new PrivateMsgViewHolder(itemView, context);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Registers this holder as the view's listener so that profile taps reach onProfileClick.
        privateMsgView.setOnPrivateMsgViewListener(this);
    }

    /**
     * Passes the expand state straight through to the view without touching the bound data.
     */
    public void expandContent(boolean expand) {
        privateMsgView.expandContent(expand);
    }

    @Override
    public void bind(IMessageData messageData) {
        super.bind(messageData);
        privateMsgView.bindData(messageData.getProfileData(), messageData, isMsgHub);
    }
}
