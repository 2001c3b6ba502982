/*
 * Private message row with an embedded track view for an attached track. It uses its own layout
 * and, once the base row is filled, passes the message's media into that view.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;

public class PrivateMsgViewWithTrack extends PrivateMsgView {

    @BindView(R.id.track_in_message)
    TrackViewBase trackInMessage;

    public PrivateMsgViewWithTrack(Context context) {
        super(context);
    }

    public PrivateMsgViewWithTrack(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.view_private_msg_with_track;
    }

    @Override
    public void bindData(IProfileData profileData, IMessageData msgData, boolean isMsgHub) {
        super.bindData(profileData, msgData, isMsgHub);
        // This runs after the base bind, so the sender, text and read styling are set before the
        // embedded track is filled.
        bindTrackData(msgData.getMediaFromMessage());
    }

    protected void bindTrackData(IAdapterTrack track) {
        trackInMessage.bindData(track);
    }

}
