/*
 * Private message row with an embedded track view for an attached playlist. It uses its own layout
 * and, after the base row is filled, binds the message's media into that view.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;

public class PrivateMsgViewWithPlaylist extends PrivateMsgView {

    @BindView(R.id.track_in_message)
    TrackViewBase trackInMessage;

    public PrivateMsgViewWithPlaylist(Context context) {
        super(context);
    }

    public PrivateMsgViewWithPlaylist(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.view_private_msg_with_playlist;
    }

    @Override
    public void bindData(IProfileData profileData, IMessageData msgData, boolean isMsgHub) {
        super.bindData(profileData, msgData, isMsgHub);
        // The base fields are filled first, then the attached media goes straight to the embedded
        // view.
        bindTrackData(msgData.getMediaFromMessage());
    }

    protected void bindTrackData(IAdapterTrack track) {
        trackInMessage.bindData(track);
    }

}
