/*
 * Adapts one private message to IAdapterPrivateMsg: getters expose its body, read flag, formatted
 * creation time and any attached track. getProfileData lazily wraps the message's own id, name and
 * image_url in a Profile and caches it. setRead changes the same is_read flag that isRead reports,
 * so callers can mark a message as read locally.
 */
package cn.raltano.pyro.model;

import android.text.format.DateUtils;

import cn.raltano.pyro.ui.adapter.data.IAdapterPrivateMsg;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.widget.compositewidget.PrivateMsgView;
import cn.raltano.pyro.util.Utils;

import java.util.Date;
import java.util.TimeZone;

public class PrivateMsg implements IAdapterPrivateMsg {

    public int id;
    public String body;
    public boolean is_read;
    public Date created_at;
    public Media media;
    public String image_url;
    public String name;
    private Profile sender;

    public PrivateMsg() {
    }

    @Override
    public PrivateMsgView.IProfileData getProfileData() {
        // Built on the first call and reused after that, so later edits to id, name or image_url
        // do not reach the cached profile.
        if (sender == null) {
            sender = new Profile(id, name, image_url);
        }
        return sender;
    }

    @Override
    public String getActionTime() {
        return Utils.getFormattedDate(created_at);
    }

    @Override
    public String getActionContent() {
        return body;
    }

    @Override
    public boolean isRead() {
        return is_read;
    }

    @Override
    public void setRead(boolean isRead) {
        is_read = isRead;
    }

    @Override
    public String getAttachedMediaType() {
        // Null when no media is attached, and also when the media has a null media_type.
        return media != null ? media.media_type : null;
    }

    @Override
    public IAdapterTrack getMediaFromMessage() {
        // Null unless media is present and its item is an IAdapterTrack.
        return media != null && media.media_item instanceof IAdapterTrack ? (IAdapterTrack) media.media_item : null;
    }

    private String getRelativeTime() {
        // Gives relative text at minute resolution, measured against the current time shifted back
        // by the default zone's raw offset. created_at must be non-null.
        return (String) DateUtils.getRelativeTimeSpanString(created_at.getTime(),
                System.currentTimeMillis() - TimeZone.getDefault().getRawOffset(),
                DateUtils.MINUTE_IN_MILLIS);
    }
}
