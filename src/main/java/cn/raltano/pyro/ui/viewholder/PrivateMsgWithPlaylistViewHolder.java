/*
 * Private message row that also carries a playlist or track. It adds a TrackViewBase whose tap
 * reports the message's media to a separate track listener. An ActionPopupMenu is built in
 * initViews and rebound to the same media on each bind. Of the popup's actions only add-to-list
 * and share are forwarded; like, comment, recommend and delete have empty bodies.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.ui.widget.compositewidget.ActionPopupMenu;
import cn.raltano.pyro.ui.widget.compositewidget.TrackViewBase;

public class PrivateMsgWithPlaylistViewHolder extends PrivateMsgViewHolder implements ActionPopupMenu.OnActionListener {

    @BindView(R.id.track_view)
    TrackViewBase trackView;

    /**
     * Created once per holder in initViews, after the base setup, and reused across binds.
     */
    private ActionPopupMenu actionPopupMenu;
    private TrackBaseViewHolder.OnTrackListener trackListener;

    @OnClick(R.id.track_view)
    public void onTrackViewClick(View v) {
        if (trackListener != null) {
            // Reports the media held inside the bound message, not the message itself.
            trackListener.onTrackClick(getData().getMediaFromMessage());
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        actionPopupMenu = new ActionPopupMenu(getContext());
        actionPopupMenu.setOnActionListener(this);
    }

    @Override
    public void bind(IMessageData messageData) {
        super.bind(messageData);
        // initViews must run before bind, since actionPopupMenu is null until then; the popup is
        // bound after the message view is filled.
        actionPopupMenu.bindData(messageData.getMediaFromMessage());
    }

    @Override
    public void onLikeClick(ActionPopupMenu.IActionData data) {

    }

    @Override
    public void onCommentClick(ActionPopupMenu.IActionData data) {

    }

    @Override
    public void onAddToListClick(ActionPopupMenu.IActionData data) {
        if (trackListener != null) {
            // Casts the popup's data to ITrackData. The popup was bound with getMediaFromMessage,
            // so that object must also implement ITrackData, or this throws ClassCastException.
            trackListener.onAddToListClick((TrackBaseViewHolder.ITrackData) data);
        }
    }

    @Override
    public void onShareClick(ActionPopupMenu.IActionData data) {
        if (trackListener != null) {
            trackListener.onShareClick((TrackBaseViewHolder.ITrackData) data);
        }
    }

    @Override
    public void onRecommendClick(ActionPopupMenu.IActionData data) {

    }

    @Override
    public void onDeleteClick(ActionPopupMenu.IActionData data) {

    }

    /**
     * Separate from the message listener set through setOnMsgListener; either can be set without
     * the other.
     */
    public void setOnTrackListener(TrackBaseViewHolder.OnTrackListener listener) {
        this.trackListener = listener;
    }

    protected PrivateMsgWithPlaylistViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public static PrivateMsgWithPlaylistViewHolder create(Context context, ViewGroup root) {
        final View itemView = LayoutInflater.from(context).inflate(R.layout.item_private_msg_with_playlist, root, false);
        return new PrivateMsgWithPlaylistViewHolder(itemView, context);
    }
}
