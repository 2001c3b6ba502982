/*
 * Shows a private message carrying a track together with its metadata. It keeps a bound track
 * view, a popup menu of actions and a tap listener. initViews creates the popup menu and bind
 * passes the message's media to it, so initViews must have run before the first bind or bind fails
 * on a null menu. Taps on the track view reach the listener set through setOnTrackListener and are
 * ignored while it is null.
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

public class PrivateMsgWithTrackViewHolder extends PrivateMsgViewHolder {

    /**
     * Created once for each holder and rebound on every bind, so a recycled holder's menu follows
     * the message it now shows.
     */
    private ActionPopupMenu actionPopupMenu;
    private TrackBaseViewHolder.OnTrackListener trackListener;
    /**
     * The binding class fills this field from R.id.trackView, and the same view also carries the
     * click handler.
     */
    @BindView(R.id.trackView)
    TrackViewBase trackView;

    @OnClick(R.id.trackView)
    public void onTrackViewClick(View v) {
        if (trackListener != null) {
            // Sends the media from the holder's data, not from the tapped view.
            trackListener.onTrackClick(getData().getMediaFromMessage());
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        actionPopupMenu = new ActionPopupMenu(getContext());
    }

    @Override
    public void bind(IMessageData msgData) {
        super.bind(msgData);

        actionPopupMenu.bindData(msgData.getMediaFromMessage());
    }

    public void setOnTrackListener(TrackBaseViewHolder.OnTrackListener listener) {
        this.trackListener = listener;
    }

    /*
    Lifecycle
     */
    protected PrivateMsgWithTrackViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    /**
     * Uses the layout that includes the track metadata; attachToRoot is false so the list adds the
     * row itself.
     */
    public static PrivateMsgWithTrackViewHolder create(Context context, ViewGroup parent) {
        final int layoutId = R.layout.item_private_msg_with_track;
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new PrivateMsgWithTrackViewHolder(itemView, context);
    }

}
