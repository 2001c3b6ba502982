/*
 * Renders one notification row: the avatar and name of whoever caused it, an action sentence, a
 * description, a date and an unread marker. On click it posts navigation events or starts
 * playback. bindData is the entry point. It stores the message and works out the descr and
 * recipient text from the primary recipient or the sender, then the sender's name and avatar.
 * Finally it calls setProfileAction and setDate, which read what it left in the name, descr and
 * recipient fields. onClick reads the same stored message again and dispatches on its action
 * string.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.NotificationMsg;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Picture;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.model.Venue;
import cn.raltano.pyro.ui.adapter.data.IItemType;
import cn.raltano.pyro.ui.viewholder.NotificationMsgViewHolder;
import cn.raltano.pyro.util.DebugUtil;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

public class NotificationMsgView extends RelativeLayout implements View.OnClickListener {

    public static final String TAG = NotificationMsgView.class.getSimpleName();

    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.tv_descr)
    TextView tvDescr;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Colours for the action text: setProfileAction uses followingColor for unread messages and
     * unFollowingColor for read ones.
     */
    @BindColor(R.color.notification_not_following)
    int unFollowingColor;
    @BindColor(R.color.pyro_red_active)
    int followingColor;
    @BindView(R.id.vew_new_icon)
    View vewNewIcon;

    /**
     * Text pieces rebuilt by each bindData call. name keeps a trailing space so that
     * setProfileAction can put the action words straight after it.
     */
    String name = "";
    String descr = "";
    String recipient = "";

    /**
     * The last sender and recipient objects seen by bindData. They are not reset between binds, so
     * each holds whatever the most recent matching message assigned.
     */
    Profile curProfile;
    Venue curVenue;
    Show curShow;
    Track recTrack;
    Playlist recPlaylist;
    Profile recProfile;

    private NotificationMsgViewHolder.OnNotificationMsgListener listener;

    public interface IProfileData {
    }

    /**
     * Both interfaces are empty. bindData and onClick cast the message data to NotificationMsg, so
     * callers must pass one.
     */
    public interface INotificationMsgData {

    }

    private IProfileData profileData;

    private INotificationMsgData notificationMsgData;

    public void setOnNotificationMsgClickListener(NotificationMsgViewHolder.OnNotificationMsgListener listener) {
        this.listener = listener;
    }

    public NotificationMsgView(Context context) {
        super(context);
        initViews(context);
    }

    public NotificationMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_notification_msg, this);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        // notificationMsgData is set by bindData, so a click before any bind has no message and
        // fails at getAction.
        NotificationMsg notificationMsg = (NotificationMsg) notificationMsgData;
        String action = notificationMsg.getAction();

        Profile prof = null;
        Venue venue = null;
        Show setShow = null;

        // At most one of prof, venue and setShow is set. The others stay null for the cases below.
        if (notificationMsg.getProfile() instanceof Profile) {
            prof = (Profile) notificationMsg.getProfile();
        } else if (notificationMsg.getProfile() instanceof Venue) {
            venue = (Venue) notificationMsg.getProfile();
        } else if (notificationMsg.getProfile() instanceof Show) {
            setShow = (Show) notificationMsg.getProfile();
        }

        // A null action throws NullPointerException in this String switch. Actions not listed here
        // do nothing on click.
        switch (action) {
            case "like_create":
            case "follow_create":
                // A Profile sender opens its profile by slug. A Venue sender opens the same screen
                // with isPlaylist set. A Show sender posts nothing for these actions.
                if (prof != null) {
                    EventBus.getDefault().post(new EventCenter(1280,
                            new OpenFragmentModel("OPEN_PROFILE", prof.slug)));
                } else if (venue != null) {
                    OpenFragmentModel openModel = new OpenFragmentModel("OPEN_PROFILE", venue.slug);
                    openModel.isPlaylist = true;
                    EventBus.getDefault().post(new EventCenter(1280, openModel));
                }
                break;
            case "comment_create":
            case "comment_mentioned":
                // Only Track and Playlist recipients navigate. A Track opens its comments by id,
                // and a Playlist opens the older comment screen with the Playlist object attached
                // to the model. Any other recipient does nothing.
                IItemType item2 = notificationMsg.getPrimaryRecipient();
                if (item2 instanceof Track) {
                    Track track = (Track) item2;

                    EventBus.getDefault().post(new EventCenter(1280,
                            new OpenFragmentModel("OPEN_MESSAGES_COMMENT", ((Track) item2).getId(), "Track")));
                } else if (item2 instanceof Playlist) {
                    OpenFragmentModel openModel = new OpenFragmentModel("OPEN_MESSAGES_COMMENT_OLD", ((Playlist) item2).getId(), "Playlist");
                    openModel.playlist= (Playlist)item2;
                    EventBus.getDefault().post(new EventCenter(1280, openModel));
                }
                break;
            case "playlist_track_create":
                // Reads the secondary recipient, not the primary one, as a Playlist and asks the
                // play queue manager to load it by id.
                IItemType item4 = notificationMsg.getSecondaryRecipient();
                DebugUtil.assertFalse(item4 instanceof Playlist);
                Playlist pl = (Playlist) item4;
                PyroApp.playQueueManager().setPlaylist(pl.getId(), getContext());
                break;
            case "performer_create":
                // Expects a Show sender; for any other sender setShow is null and reading slug
                // throws NullPointerException.
                EventBus.getDefault().post(new EventCenter(1280,
                        new OpenFragmentModel("OPEN_SHOW_DETAIL", setShow.slug)));
                break;
            case "resident_create":
                // Expects a Venue sender for the same reason, and opens the venue the way
                // follow_create does, with isPlaylist set.
                OpenFragmentModel openModel = new OpenFragmentModel("OPEN_PROFILE", venue.slug);
                openModel.isPlaylist = true;
                EventBus.getDefault().post(new EventCenter(1280, openModel));

                break;
        }
    }

    public void bindData(IProfileData data, INotificationMsgData msgData) {
        profileData = data;
        notificationMsgData = msgData;

        // Clear text left over from a previously bound message.
        name = "";
        descr = "";
        recipient = "";

        // Shown again on every bind, because follow_create hides it in setProfileAction and the
        // view may be reused for another message.
        tvDescr.setVisibility(VISIBLE);
        tvDescr.setText("");
        tvAction.setText("");

        // The first matching branch wins, in this order: Profile recipient, Venue sender, Show
        // sender, then Track, Playlist and Picture recipient. A Picture sets only recipient and
        // leaves descr empty, and if nothing matches both stay empty. Example: a Venue sender with
        // a Track recipient takes the Venue branch, so descr is the venue name, not the track
        // title.
        if (((NotificationMsg)notificationMsgData).getPrimaryRecipient() instanceof Profile) {
            recProfile = (Profile) ((NotificationMsg)notificationMsgData).getPrimaryRecipient();
            descr = recProfile.display_name;
            recipient = getContext().getString(R.string.notif_your_profile);
        } else if (((NotificationMsg)notificationMsgData).getProfile() instanceof Venue) {
            descr = ((Venue) ((NotificationMsg)notificationMsgData).getProfile()).name;
            recipient = getContext().getString(R.string.notif_your_venue);
        } else if (((NotificationMsg)notificationMsgData).getProfile() instanceof Show) {
            descr = ((Show) ((NotificationMsg)notificationMsgData).getProfile()).name;
            recipient = getContext().getString(R.string.notif_your_show);
        } else if (((NotificationMsg)notificationMsgData).getPrimaryRecipient() instanceof Track) {
            recTrack = (Track) ((NotificationMsg)notificationMsgData).getPrimaryRecipient();
            descr = recTrack.title;
            recipient = getContext().getString(R.string.notif_your_track);
        } else if (((NotificationMsg)notificationMsgData).getPrimaryRecipient() instanceof Playlist) {
            recPlaylist = (Playlist) ((NotificationMsg)notificationMsgData).getPrimaryRecipient();
            descr = recPlaylist.title;
            recipient = getContext().getString(R.string.notif_your_playlist);
        } else if (((NotificationMsg)notificationMsgData).getPrimaryRecipient() instanceof Picture) {
            recipient = getContext().getString(R.string.notif_your_photo);
        }

        tvDescr.setText(descr);

        // Sender branch: it sets name with a trailing space, loads the avatar and picks its shape.
        // Ordinary profiles get an oval avatar, while record-label profiles, venues and shows get
        // corners of radius Utils.dp2px(4.f). A sender of any other type leaves name empty and the
        // avatar image unchanged.
        if (((NotificationMsg)notificationMsgData).getProfile() instanceof Profile) {
            curProfile = (Profile) ((NotificationMsg)notificationMsgData).getProfile();
            name = curProfile.display_name + " ";
            setAvatar(curProfile.avatar_url);
            // item_type must be non-null, since equals is called on it.
            if (!curProfile.item_type.equals("profile_record_label")) {
                ivAvatar.setOval(true);
            } else {
                ivAvatar.setOval(false);
                ivAvatar.setCornerRadius(Utils.dp2px(4.f));
            }
        } else if (((NotificationMsg)notificationMsgData).getProfile() instanceof Venue) {
            curVenue = (Venue) ((NotificationMsg)notificationMsgData).getProfile();
            name = curVenue.name + " ";
            setAvatar(curVenue.logo_image);
            ivAvatar.setOval(false);
            ivAvatar.setCornerRadius(Utils.dp2px(4.f));
        } else if (((NotificationMsg)notificationMsgData).getProfile() instanceof Show) {
            curShow = (Show) ((NotificationMsg)notificationMsgData).getProfile();
            name = curShow.name + " ";
            setAvatar(curShow.banner_image);
            ivAvatar.setOval(false);
            ivAvatar.setCornerRadius(Utils.dp2px(4.f));
        }

        // Must run after name and recipient are set above, since it builds the action text from
        // them.
        setProfileAction();
        setDate();
    }

    protected void setAvatar(String url) {
        PicassoUtil.loadImg(getContext(), url,  R.drawable.default_avatar_small, ivAvatar);
    }

    /**
     * Builds the action sentence from name, the string resource for the action and recipient.
     * Example: like_create with name "X " and a Track recipient gives "X " + notif_liked + " " +
     * the notif_your_track text. Unknown actions leave the text empty, but the read or unread
     * colour and the marker are still applied.
     */
    protected void setProfileAction() {
        String action = "";

        NotificationMsg notificationMsg = (NotificationMsg) notificationMsgData;
        switch (notificationMsg.getAction()) {
            case "playlist_track_create":
                action = name;
                action += getContext().getString(R.string.notif_added_track_to_playlist);
                break;
            case "recommend_create":
                action = name;
                action += getContext().getString(R.string.notif_recommended) + " " + recipient;
                break;
            case "comment_create":
                action = name;
                action += getContext().getString(R.string.notif_commented_on) + " " + recipient;
                break;
            case "follow_create":
                action = name;
                action += getContext().getString(R.string.notif_started_following);
                tvDescr.setVisibility(GONE);
                break;
            case "like_create":
                action = name;
                action += getContext().getString(R.string.notif_liked) + " " + recipient;
                break;
            case "download_create":
                action = name;
                action += getContext().getString(R.string.notif_downloaded) + " " + recipient;
                break;
            // comment_mentioned, resident_create and performer_create show only the resource text,
            // with no sender name in front.
            case "comment_mentioned":
                action += getContext().getString(R.string.notif_mentioned);
                break;
            case "comment_reply":
                // name is reset on every bind and holds the sender's name for a Profile, Venue or
                // Show sender.
                String replyAuthor = name.trim();
                // trim drops the trailing space of name, so exactly one space separates it from
                // the reply text. With an empty name the text starts with a single space.
                action += replyAuthor + " " + getContext().getString(R.string.notif_replied);
                break;
            case "resident_create":
                action += getContext().getString(R.string.notif_resident);
                break;
            case "performer_create":
                action += getContext().getString(R.string.notif_performer);
                break;
        }
        tvAction.setText(action);
        // Unread messages get the active colour and a visible new-message dot, read ones the muted
        // colour with the dot gone, so a reused view never keeps a stale dot.
        if (!notificationMsg.isRead()) {
            tvAction.setTextColor(followingColor);
            vewNewIcon.setVisibility(VISIBLE);
            Log.i("Visible red Circle", "Visible red Circle");
        } else {
            tvAction.setTextColor(unFollowingColor);
            vewNewIcon.setVisibility(GONE);
        }
    }

    protected void setDate() {
        // DateFormat.format is static, so calling it through this instance gives the same result.
        // The pattern prints a two-digit day and month and a four-digit year, separated by
        // slashes.
        DateFormat df = new DateFormat();
        String date = df.format("dd/MM/yyyy", ((NotificationMsg)notificationMsgData).created_at).toString();
        tvDate.setText(date);
    }

}
