/*
 * Shows a private message that carries a track and forwards taps on the track view to a track
 * listener. The matching binding class attaches onTrackViewClick to the track view when the holder
 * is built. Call setOnTrackListener before taps are expected, because taps are dropped while the
 * listener is null.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;

public class PrivateMsgWithTrackNoMetaViewHolder extends PrivateMsgViewHolder {

    private TrackBaseViewHolder.OnTrackListener trackListener;

    @OnClick(R.id.trackView)
    public void onTrackViewClick(View v) {
        if (trackListener != null) {
            // Hands the listener the media taken from the holder's current data rather than
            // anything read from the tapped view.
            trackListener.onTrackClick(getData().getMediaFromMessage());
        }
    }

    protected PrivateMsgWithTrackNoMetaViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    /**
     * attachToRoot is false so that the list, not the inflater, adds the row to parent.
     */
    public static PrivateMsgWithTrackNoMetaViewHolder create(Context context, ViewGroup parent) {
        final int layoutId = R.layout.item_private_msg_with_track_no_meta;
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new PrivateMsgWithTrackNoMetaViewHolder(itemView, context);
    }

    public void setOnTrackListener(TrackBaseViewHolder.OnTrackListener listener) {
        this.trackListener = listener;
    }

}
