/*
 * Models one notification and turns it into styled display text. The action string picks an icon
 * token, a localized verb and a body, and getActionAndTime joins these with a relative timestamp.
 * Owner and recipients are typed only as IItemType and are cast to IAdapterTrack wherever a title
 * is needed. setReadState derives the read flag from a last-read instant.
 */
package cn.raltano.pyro.model;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.format.DateUtils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.font.FontUtil;
import cn.raltano.pyro.ui.adapter.data.IAdapterNotificationMsg;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.data.IItemType;
import cn.raltano.pyro.ui.widget.compositewidget.NotificationMsgView;
import cn.raltano.pyro.util.Utils;

import java.util.Date;
import java.util.TimeZone;

public class NotificationMsg implements IAdapterNotificationMsg {

	private int id;
	/**
	 * Must be set before setReadState or getRelativeTime runs, since both dereference it.
	 */
	public Date created_at;
	private String action;
	private boolean read;
	private IItemType owner;
	private IItemType primary_recipient;
	private IItemType secondary_recipient;

	/**
	 * Action values are matched by equals and by string switches, so each must equal the action
	 * text exactly.
	 */
	public static final String ACTION_LIKE = "like_create";
	public static final String ACTION_COMMENT = "comment_create";
	public static final String ACTION_ADD_TRACK = "playlist_track_create";

	public static final String ACTION_MENTIONED = "comment_mentioned";
	public static final String ACTION_REPLIED = "comment_reply";
	public static final String ACTION_FOLLOW = "follow_create";
	public static final String ACTION_RECOMMENDATION = "recommend_create";
	public static final String DOWNLOADED = "download_create";
	public static final String ACTION_PERFORMER = "performer_create";
	public static final String ACTION_RESIDENT = "resident_create";

	public boolean isRead() {
		return read;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	/**
	 * A message counts as read only if it was created strictly before lastReadAt, so one created
	 * at that exact instant stays unread. Both dates must be non-null or this throws
	 * NullPointerException.
	 */
	public void setReadState(Date lastReadAt) {
		read = created_at.before(lastReadAt);
	}

	@Override
	public int getId() {
		return id;
	}

	public IItemType getOwner() {
		return owner;
	}

	public void setOwner(IItemType owner) {
		this.owner = owner;
	}

	@Override
	public NotificationMsgView.IProfileData getProfileData() {
		return null;
	}

	/**
	 * Returns the same object as getOwner.
	 */
	public IItemType getProfile() {
		return owner;
	}

	public IItemType getPrimaryRecipient() {
		return primary_recipient;
	}

	public IItemType getSecondaryRecipient() {
		return secondary_recipient;
	}

	public String getAction() {
		return action;
	}

	/**
	 * Mentions share the comment icon. Replies, recommendations and any other unlisted action fall
	 * back to the add icon. A null action throws NullPointerException.
	 */
	public String getActionTypeIcon() {
		String icon;
		if (action.equals(ACTION_LIKE)) {
			icon = "{pyro-like}";
		} else if (action.equals(ACTION_COMMENT)) {
			icon = "{pyro-comment}";
		} else if (action.equals(ACTION_ADD_TRACK)) {
			icon = "{pyro-add}";
		} else if (action.equals(ACTION_FOLLOW)) {
			icon = "{pyro-following}";
		} else if (action.equals(ACTION_MENTIONED)) {
			icon = "{pyro-comment}";
		} else {
			icon = "{pyro-add}";
		}
		return icon;
	}

	/**
	 * Builds, in order: the verb, then the localized "you" string for follows or a single space
	 * otherwise, then the body, two spaces and the relative time. For a like the body is empty,
	 * giving verb, space, two spaces and time.
	 */
	public SpannableString getActionAndTime() {
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		ssb.append(getActionI18n());
		if (action.equals(ACTION_FOLLOW)) {
			ssb.append(Utils.getString(R.string.n_you));
		} else {
			ssb.append(' ');
		}
		ssb.append(getActionBody());
		ssb.append("  ");
		ssb.append(getRelativeTime());
		return new SpannableString(ssb);
	}

	private SpannableString getActionI18n() {
		int resId;
		// Switching on a null action throws NullPointerException. Unlisted actions such as
		// recommendations get the unknown-action string.
		switch (action) {
			case ACTION_LIKE:
				resId = R.string.n_action_like;
				break;
			case ACTION_COMMENT:
				resId = R.string.n_action_comment;
				break;
			case ACTION_ADD_TRACK:
				resId = R.string.n_action_add_track;
				break;
			case ACTION_FOLLOW:
				resId = R.string.n_action_follow;
				break;
			case ACTION_MENTIONED:
				resId = R.string.n_action_mentioned;
				break;
			case ACTION_REPLIED:
				resId = R.string.n_action_replied;
				break;
			default:
				resId = R.string.n_action_unknown;
		}
		return FontUtil.getFontStr(Utils.getString(resId), 0);
	}

	private SpannableString getActionBody() {
		// Recipient titles use FontUtil style 2, while fixed phrases use style 0.
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		switch (action) {
			case ACTION_FOLLOW:
				ssb.append(FontUtil.getFontStr(Utils.getString(R.string.n_body_follow) + ".", 0));
				break;
			case ACTION_ADD_TRACK:
				// Both recipients must implement IAdapterTrack here or the casts throw
				// ClassCastException. The result is primary title, phrase and secondary title
				// joined by single spaces and ending in a period.
				ssb.append(FontUtil.getFontStr(((IAdapterTrack) primary_recipient).getTitle(), 2));
				ssb.append(' ');
				ssb.append(FontUtil.getFontStr(Utils.getString(R.string.n_body_add_track), 0));
				ssb.append(' ');
				ssb.append(FontUtil.getFontStr(((IAdapterTrack) secondary_recipient).getTitle() + ".", 2));
				break;
			// Reply, mention and comment share one body, the primary recipient's title plus a
			// period, so that recipient must implement IAdapterTrack.
			case ACTION_REPLIED:
			case ACTION_MENTIONED:
			case ACTION_COMMENT:
				ssb.append(FontUtil.getFontStr(((IAdapterTrack) primary_recipient).getTitle() + ".", 2));
				break;
			// Likes and other actions get an empty body, leaving only the verb and the time.
			default:
				break;
		}
		return new SpannableString(ssb);
	}

	/**
	 * Compares created_at with the current clock shifted back by the default zone's raw offset,
	 * for example 28,800,000 ms (8 hours) in a UTC+8 zone. It reports the gap at minute
	 * resolution. Only the raw offset is used, so no daylight saving shift is subtracted.
	 */
	private SpannableString getRelativeTime() {
		return FontUtil.getFontStr(DateUtils.getRelativeTimeSpanString(created_at.getTime(), System.currentTimeMillis() -
				TimeZone.getDefault().getRawOffset(), DateUtils.MINUTE_IN_MILLIS), 0);
	}
}
