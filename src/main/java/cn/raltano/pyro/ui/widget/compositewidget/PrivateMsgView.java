/*
 * Row for one private message: sender avatar, name, time, text, role badges and an unread dot.
 * bindData fills these from a profile and a message, styling the row differently for inbox and
 * sent items. Subclasses supply their own layout through getLayoutResourceId and override bindData
 * or the setters to add attached media. Taps on the avatar or name go to a registered listener, or
 * else post an event asking to open the sender's profile.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.payments.R;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import org.greenrobot.eventbus.EventBus;

public class PrivateMsgView extends RelativeLayout {

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvActionTime)
    TextView tvActionTime;
    @BindView(R.id.indicBack)
    LinearLayout indicBack;
    @BindView(R.id.tvProfileName)
    TextView tvProfileName;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.indicLabel)
    TextView indicLabel;
    @BindView(R.id.indicDj)
    TextView indicDj;
    @BindView(R.id.indicPro)
    TextView indicPro;
    @BindView(R.id.indicVip)
    TextView indicVip;
    @BindColor(R.color.pyro_white)
    int colorWhite;
    @BindColor(R.color.msg_grey_ed)
    int colorGreyEd;
    @BindView(R.id.unreadIndic)
    View unreadIndic;



    /**
     * Set by bindData and read by onClick, so a tap before the first bind passes null.
     */
    private IProfileData profileData;
    /**
     * Holds the isInbox flag from the most recent bindData call.
     */
    public boolean isMsgHub = false;

    private OnPrivateMsgViewClickListener listener;

    public void setOnPrivateMsgViewListener(OnPrivateMsgViewClickListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.ivAvatar, R.id.tvProfileName})
    public void onClick(View view) {
        // A registered listener takes priority over the event bus path.
        if (listener != null) {
            listener.onProfileClick(profileData);
        } else {
            // Without a listener, profileData must be a Profile, because its slug is read through
            // a cast.
            EventBus.getDefault().post(new EventCenter(1280,
                    new OpenFragmentModel("OPEN_PROFILE", ((Profile) profileData).slug)
            ));
        }
    }

    public PrivateMsgView(Context context) {
        super(context);
        initViews(context);
    }

    public PrivateMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(context, attrs);
        initViews(context);
    }

    private void parseAttrs(Context context, AttributeSet attrs) {
    }

    protected void initViews(Context context) {
        // The layout id comes from an overridable method, so each subclass inflates its own layout
        // from this shared constructor path.
        LayoutInflater.from(context).inflate(getLayoutResourceId(), this);
        // Binding uses the runtime class, so a subclass's extra views are bound here too.
        ButterKnife.bind(this);
    }

    protected int getLayoutResourceId() {
        return R.layout.view_private_msg;
    }

    /**
     * Expanded text wraps over several lines and turns web URLs into links; collapsed text stays
     * on one line, ends in an ellipsis and has no links.
     */
    public void expandContent(boolean expand) {
        if (expand) {
            tvContent.setSingleLine(false);
            tvContent.setAutoLinkMask(Linkify.WEB_URLS);
        } else {
            tvContent.setSingleLine(true);
            tvContent.setEllipsize(TextUtils.TruncateAt.END);
            tvContent.setAutoLinkMask(0);
        }
    }

    /**
     * The steps run in this order because subclasses rely on it: setActionContent is called from
     * here, so any state it reads must be set before this method runs. Layouts without an unread
     * dot skip all inbox and sent styling.
     */
    public void bindData(IProfileData profileData, IMessageData msgData, boolean isInbox) {
        this.profileData = profileData;
        setAvatar(profileData.getAvatarUrl());
        setProfileName(profileData.getDisplayName());
        isMsgHub = isInbox;
        setAction(msgData.getActionTime());
        setActionContent(msgData.getActionContent());
        setReadState(msgData.isRead());
        if (unreadIndic != null) {
            if (isInbox) {
                // In the inbox, profileData must be a Profile for this cast.
                setIndicators((Profile) profileData);
                unreadIndic.setVisibility(!msgData.isRead() ? VISIBLE : GONE);
                // An unread inbox row shows the dot and a red name; a read row hides the dot and
                // uses a black name.
                tvProfileName.setTextColor(msgData.isRead()
                        ? this.getContext().getResources().getColor(R.color.pyro_black)
                        : this.getContext().getResources().getColor(R.color.pyro_red_active));
            } else {
                // Sent rows hide both the dot and the badge container and always use the
                // show_past_title colour.
                unreadIndic.setVisibility(GONE);
                indicBack.setVisibility(GONE);
                tvProfileName.setTextColor(this.getContext().getResources().getColor(R.color.show_past_title));

            }
        }
    }

    /**
     * All four badges are hidden first, then at most one is shown: DJ takes precedence over record
     * label. The pro and VIP badges always end up hidden here.
     */
    void setIndicators(Profile profile) {
        indicDj.setVisibility(GONE);
        indicPro.setVisibility(GONE);
        indicVip.setVisibility(GONE);
        indicLabel.setVisibility(GONE);

        if (profile.isDJ())
            indicDj.setVisibility(VISIBLE);
        else if (profile.isRecordLabel())
            indicLabel.setVisibility(VISIBLE);
    }

    protected void setAvatar(String url) {
        PicassoUtil.loadResizedImage(url, R.drawable.default_avatar_small, ivAvatar);
    }

    protected void setProfileName(String name) {
        tvProfileName.setText(name);
    }

    protected void setAction(String action) {
        tvActionTime.setText(action);
    }

    protected void setActionContent(String actionContent) {
        tvContent.setText(actionContent);
    }

    private void setReadState(boolean isRead) {

    }

    /**
     * Registered through setOnPrivateMsgViewListener; it replaces the default profile-opening
     * event.
     */
    public interface OnPrivateMsgViewClickListener {
        void onProfileClick(IProfileData data);
    }

    /**
     * Message source for bindData. getMediaFromMessage supplies the attached track or playlist
     * used by the media subclasses.
     */
    public interface IMessageData {
        String getActionTime();

        void setRead(boolean b);

        String getActionContent();

        boolean isRead();

        String getAttachedMediaType();

        IAdapterTrack getMediaFromMessage();
    }

    /**
     * Profile source for the avatar and display name.
     */
    public interface IProfileData {
        String getAvatarUrl();

        String getDisplayName();
    }

}
