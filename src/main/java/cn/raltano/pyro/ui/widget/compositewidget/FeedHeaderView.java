/*
 * The header row of a feed item. It shows who acted (a profile or a venue), their avatar, an
 * action label and title, optional content text and the formatted creation time. bindData stores
 * the subject, the header data and the root profile id, then fills the views. onClick later reads
 * the stored subject to post an open-profile event on the default EventBus. Views are inflated and
 * bound once through ButterKnife in the constructors, so bindData and the setters depend on that
 * binding having completed.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.raltano.pyro.model.Feed;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.Venue;
import cn.raltano.pyro.payments.R;
import cn.raltano.pyro.ui.adapter.data.IItemType;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import org.greenrobot.eventbus.EventBus;

public class FeedHeaderView extends RelativeLayout {

    /**
     * An empty marker type. onClick only checks that one has been set and calls no method on it.
     */
    public interface OnProfileClickListener {
    }

    public interface IFeedHeaderData {
        String getActionAndTime(Context context);

        String getActionContent();
    }

    public interface IProfileData {

    }

    private OnProfileClickListener listener;

    @BindView(R.id.item_feed_header_cir_ava)
    ImageView ivAvatar;
    @BindView(R.id.item_feed_header_iv_verified)
    ImageView ivVerified;
    @BindView(R.id.item_feed_header_tv_profile_name)
    TextView tvProfileName;
    @BindView(R.id.item_feed_header_tv_time)
    TextView tvTime;

    @BindView(R.id.item_feed_header_tv_action)
    TextView tvAction;
    @BindView(R.id.item_feed_header_tv_title)
    TextView tvTitle;
    @BindView(R.id.item_feed_header_tv_content)
    TextView tvContent;

    /**
     * The id compared in onClick: a Profile whose id equals it posts no event. Replaced on every
     * bindData call.
     */
    int rootProfileId = -1;

    private IItemType profileData;
    private IFeedHeaderData feedHeaderData;

    public FeedHeaderView(Context context) {
        super(context);
        initViews(context);
    }

    public FeedHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void setOnProfileClickListener(OnProfileClickListener l) {
        listener = l;
    }

    /**
     * Does nothing until a listener has been set. A Profile posts event code 1280 with an
     * OPEN_PROFILE model carrying its slug. A Venue posts the same code with isVenue set to true.
     * Any other subject type posts nothing.
     */
    @OnClick({R.id.item_feed_header_cir_ava, R.id.item_feed_header_tv_profile_name})
    public void onClick(View v) {
        if (listener != null) {
            if (profileData instanceof Profile && rootProfileId != ((Profile) profileData).getId()) {
                EventBus.getDefault().post(new EventCenter(1280,
                        new OpenFragmentModel("OPEN_PROFILE", ((Profile) profileData).getSlug())));
            } else if (profileData instanceof Venue) {
                OpenFragmentModel ofm = new OpenFragmentModel("OPEN_PROFILE", ((Venue) profileData).getSlug());
                ofm.isVenue = true;
                EventBus.getDefault().post(new EventCenter(1280, ofm));
            }
        }
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_feed_header, this);
        ButterKnife.bind(this);
    }

    /**
     * feedData must be a Feed, because the time is read through a cast to Feed; any other
     * implementation throws ClassCastException. When profileData is neither a Profile nor a Venue,
     * the avatar, badge and name keep whatever an earlier call set.
     */
    public void bindData(IItemType profileData, IFeedHeaderData feedData, int rootProfileId) {
        this.rootProfileId = rootProfileId;
        this.profileData = profileData;
        this.feedHeaderData = feedData;
        if (profileData instanceof Profile) {
            Profile profile = (Profile) profileData;

            //for verified feeds
            if (profile.isVerified())
                ivVerified.setVisibility(View.VISIBLE);
            else
                ivVerified.setVisibility(View.GONE);

            setAvatar(profile.getAvatarUrl());
            setProfileName(profile.getDisplayName());
        } else if (profileData instanceof Venue) {
            Venue venue = (Venue) profileData;

            ivVerified.setVisibility(View.GONE);

            setAvatar(venue.logo_image);
            setVenueName(venue.name);
        }

        setAction(feedData.getActionAndTime(getContext()));
        setActionContent(feedData.getActionContent());
        tvTime.setText(Utils.getFormattedDate(((Feed) feedData).getCreated_at()));
    }

    public IItemType getProfileData() {
        return profileData;
    }

    protected void setAvatar(String url) {
        PicassoUtil.loadResizedImage(url, R.drawable.default_avatar, ivAvatar);
    }

    protected void setProfileName(String name) {
        tvProfileName.setText(name);
    }

    protected void setVenueName(String name) {
        // Prefixes the name with the "at" string and a space, then colours characters 0 to 4 of
        // the combined text pyro_black.
        Spannable wordtoSpan = new SpannableString(getResources().getString(R.string.at) + " " + name);
        wordtoSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.pyro_black)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProfileName.setText(wordtoSpan);
    }

    /**
     * action must contain an underscore. The text before the first underscore goes to tvAction and
     * the rest to tvTitle, so "liked_My Mix" gives "liked" and "My Mix". Without an underscore,
     * indexOf returns -1 and substring(0, -1) throws.
     */
    protected void setAction(String action) {
        int divider = action.indexOf("_");
        tvAction.setText(action.substring(0, divider));
        tvTitle.setText(action.substring(divider + 1));
    }

    /**
     * Null or empty content hides the view with GONE so it takes no space. Otherwise the view is
     * made visible again, since an earlier bind may have hidden it.
     */
    protected void setActionContent(String actionContent) {
        if (TextUtils.isEmpty(actionContent)) {
            tvContent.setVisibility(GONE);
        } else {
            tvContent.setVisibility(VISIBLE);
            tvContent.setText(actionContent);
        }
    }
}
