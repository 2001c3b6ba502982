/*
 * Wraps a PrivateMsg together with a separate recipient Profile. Every message call is forwarded
 * to the wrapped message, while getProfileData returns the recipient rather than the message's
 * sender. The empty constructor leaves both fields null, so a forwarding call made before they are
 * filled throws NullPointerException.
 */
package cn.raltano.pyro.model;

import cn.raltano.pyro.ui.adapter.data.IAdapterPrivateMsg;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.widget.compositewidget.PrivateMsgView;

public class PrivateMsgSummary implements IAdapterPrivateMsg {
    private PrivateMsg message;
    private Profile recipient;

    public PrivateMsgSummary() {
    }

    public int getMessageId() {
        return message.id;
    }

    @Override
    public PrivateMsgView.IProfileData getProfileData() {
        // Returns the stored recipient as it is, which may be null.
        return recipient;
    }

    @Override
    public String getActionTime() {
        return message.getActionTime();
    }

    @Override
    public String getActionContent() {
        return message.getActionContent();
    }

    @Override
    public boolean isRead() {
        return message.isRead();
    }

    @Override
    public void setRead(boolean isRead) {
        message.setRead(isRead);
    }

    @Override
    public String getAttachedMediaType() {
        return message.getAttachedMediaType();
    }

    @Override
    public IAdapterTrack getMediaFromMessage() {
        return message.getMediaFromMessage();
    }
}
