/*
 * Private message row that shows an attached track's title in place of the message text. The title
 * is read before the base bind so the overridden setActionContent can use it. The cover URL is
 * passed to a setTrackCover that displays nothing.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;
import cn.raltano.pyro.R;

public class PrivateMsgViewWithPlaylistNoContent extends PrivateMsgView {

    @BindView(R.id.iv_track_cover)
    ImageView ivTrackCover;
    String audioTrack;


    public PrivateMsgViewWithPlaylistNoContent(Context context) {
        super(context);
    }

    public PrivateMsgViewWithPlaylistNoContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.view_private_msg_with_playlist_no_content;
    }

    @Override
    public void bindData(IProfileData profileData, IMessageData msgData, boolean isMsgHub) {
        // Must be set before super.bindData, because the base bind calls setActionContent, which
        // reads this field; the message must have attached media.
        audioTrack = msgData.getMediaFromMessage().getTitle();
        super.bindData(profileData, msgData, isMsgHub);
        setTrackCover(msgData.getMediaFromMessage().getCover());
    }

    /**
     * Left empty, so the bound cover view is never loaded here.
     */
    protected void setTrackCover(String url) {
    }

    // Shows the attached track's title instead of the message text
    @Override
    protected void setActionContent(String actionContent) {
        tvContent.setText(audioTrack);
    }
}
