/*
 * Feed entry linking an owner, a recipient item, an action type and a creation date, served
 * through IAdapterFeed. getActionAndTime joins the localized action from getActionI18n with a noun
 * chosen by the recipient's runtime class, using the feed_action_format resource. getActionI18n
 * maps known action_type strings to string resources and returns ACTION_TYPE_UNKNOWN for the rest.
 * getRelativeTime renders created_at relative to a zone-shifted current time.
 */
package cn.raltano.pyro.model;

import android.content.Context;
import android.text.format.DateUtils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.adapter.data.IAdapterFeed;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.data.IItemType;
import cn.raltano.pyro.ui.widget.compositewidget.FeedHeaderView;
import cn.raltano.pyro.util.Utils;

import java.util.Date;
import java.util.TimeZone;

public class Feed implements IAdapterFeed {

    public static final String ACTION_TYPE_UNKNOWN = "ACTION_TYPE_UNKNOWN";

    private int id;
    private IItemType owner;
    private Date created_at;
    private String action_type;
    private String comment_content;
    /**
     * The only public field. getAdapterTrack and getActionAndTime both branch on its runtime type.
     */
    public IItemType recipient;

    public Date getCreated_at() {
        return created_at;
    }

    @Override
    public int getId() {
        return id;
    }

    public FeedHeaderView.IProfileData getProfileData() {
        return null;
    }

    public IItemType getRealOwner() {
        return owner;
    }

    /** Returns the recipient if it is a track, otherwise null. */
    @Override
    public IAdapterTrack getAdapterTrack() {
        return recipient != null && recipient instanceof IAdapterTrack ? (IAdapterTrack) recipient : null;
    }

    public IItemType getRecipient() {
        return recipient;
    }

    /**
     * "comment on XXX yesterday"
     */
    @Override
    public String getActionAndTime(Context context) {
        // Stays empty when the recipient is null or none of the listed types, so the format still
        // gets both arguments. For a Track, isMixtape picks the mixtape noun over the track noun.
        // Example: a Like on a non-mixtape Track fills feed_action_format with the
        // feed_action_like and feed_noun_track strings.
        String recChnName = "";
        if (recipient instanceof Track) {
            if (((Track) recipient).isMixtape()) {
                recChnName = context.getString(R.string.feed_noun_mixtape);
            } else {
                recChnName = context.getString(R.string.feed_noun_track);
            }
        } else if (recipient instanceof Playlist) {
            recChnName = context.getString(R.string.feed_noun_playlist);
        } else if (recipient instanceof Picture) {
            recChnName = context.getString(R.string.feed_noun_photo);
        } else if (recipient instanceof Video) {
            recChnName = context.getString(R.string.feed_noun_video);
        } else if (recipient instanceof Venue) {
            recChnName = context.getString(R.string.feed_noun_venue);
        }

        return String.format(Utils.getString(R.string.feed_action_format), getActionI18n(), recChnName);
    }

    public String getAction_type() {
        return action_type;
    }

    @Override
    public String getActionContent() {
        // A null action_type throws here and in getActionI18n's switch. Only Comment actions
        // expose comment_content; every other action gives an empty string.
        return action_type.equals("Comment") ? comment_content : "";
    }

    /** Get the localized name of the action. */
    public String getActionI18n() {
        int id;
        // Matching is exact and case-sensitive, so "like" falls to the default. Track, Photo and
        // Video all map to the same upload string.
        switch (action_type) {
            case "Like":
                id = R.string.feed_action_like;
                break;

            case "Comment":
                id = R.string.feed_action_comment;
                break;

            case "Track":
                id = R.string.feed_action_upload;
                break;

            case "Download":
                id = R.string.feed_action_download;
                break;

            case "Playlist":
                id = R.string.feed_action_playlist;
                break;

            case "Photo":
                id = R.string.feed_action_upload;
                break;

            case "Video":
                id = R.string.feed_action_upload;
                break;
                
            case "VenueProfile":
                id = R.string.feed_action_venue;
                break;

            case "Show":
                id = R.string.feed_action_show;
                break;

            default:
                // Returns the constant's own text rather than a resource string, so an unknown
                // action shows up as ACTION_TYPE_UNKNOWN in the formatted output.
                return ACTION_TYPE_UNKNOWN;
        }

        return Utils.getString(id);
    }

    public String getRelativeTime() {
        // The current time is shifted back by the default zone's raw offset, which leaves out
        // daylight saving, and minutes are the smallest unit. A null created_at throws.
        return (String)DateUtils.getRelativeTimeSpanString(created_at.getTime(), System.currentTimeMillis() - TimeZone.getDefault().getRawOffset(), DateUtils.MINUTE_IN_MILLIS);
    }

}
