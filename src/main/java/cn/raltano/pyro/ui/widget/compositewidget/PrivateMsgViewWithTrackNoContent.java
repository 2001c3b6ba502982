/*
 * Shows a private-message row for a shared track, putting the track's title where the message text
 * would go. bindData reads the title from the message's media before handing off to the parent.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;

import cn.raltano.pyro.R;

public class PrivateMsgViewWithTrackNoContent extends PrivateMsgView {
    @BindView(R.id.ivTrackCover)
    ImageView ivTrackCover;
    String audioTrack;

    public PrivateMsgViewWithTrackNoContent(Context context) {
        super(context);
    }

    public PrivateMsgViewWithTrackNoContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.cw_private_message_track;
    }

    @Override
    public void bindData(IProfileData profileData, IMessageData messageData, boolean isMessage) {
        audioTrack = messageData.getMediaFromMessage().getTitle();
        super.bindData(profileData, messageData, isMessage);
    }

    @Override
    protected void setActionContent(String content) {
        // Ignores content and shows audioTrack, which stays null until bindData has run.
        tvContent.setText(audioTrack);
    }

}
