/*
 * Profile header showing background and avatar images, a name, an optional type, a follow button
 * and a nested ProfileMetaView. setProfile stores the ProfileData and passes the same object to
 * the meta view, so ProfileData must supply the meta values too. It then updates the name, type,
 * follow button and avatar. The follow button is hidden on the user's own profile and otherwise
 * shows a following or follow icon in one of two bound colors. A follow-button tap sends the
 * stored profile to the listener.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.util.ImageLoader;
import cn.raltano.pyro.font.FontUtils;

import com.joanzapata.iconify.widget.IconButton;

/**
 * Custom view for profile
 */
public class ProfileView extends FrameLayout {

    @Bind(R.id.iv_profile_bg) ImageView ivBg;
    @Bind(R.id.iv_profile_avatar) ImageView ivAvatar;
    @Bind(R.id.tv_profile_name) TextView tvName;
    @Bind(R.id.tv_profile_type) TextView tvType;
    @Bind(R.id.btn_follow) IconButton btnFollow;
    /**
     * Filled by the binder from resources and read only in updateFollowButton.
     */
    @BindColor(R.color.pyro_primary) int followingColor;
    @BindColor(R.color.pyro_grey_4a) int unFollowingColor;

    @Bind(R.id.profile_meta_view) ProfileMetaView profileMetaView;

    //region Members
    private ProfileData profile;
    /**
     * While null, follow-button taps are ignored.
     */
    private OnProfileViewClickListener listener;
    //endregion

    //region Constructor
    public void setOnProfileViewClickListener(OnProfileViewClickListener listener) {
        this.listener = listener;
    }

    public ProfileView(Context context) {
        super(context);
        init(context);
    }

    public ProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        init(context);
    }
    //endregion

    //region Lifecycle
    private void readAttributes(Context context, AttributeSet attrs) {
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_profile, this);
        // Binding after inflation fills every field, including the nested meta view, which built
        // its own contents when it was inflated.
        ButterKnife.bind(this);
        FontUtils.applyTitleFont(tvName);
    }
    //endregion

    //region ButterKnife bindings
    @OnClick({
            R.id.btn_follow,
    })
    public void onClick(View v) {
        if (listener != null) {
            switch (v.getId()) {
                case R.id.btn_follow:
                    // Sends the stored profile, which is null until setProfile runs.
                    listener.onFollowClick(profile);
                    break;
                default:
                    break;
            }

        }
    }
    //endregion

    //region View operations
    public void setProfile(ProfileData profile) {
        this.profile = profile;
        // profile must be non-null; the meta view is updated first, then name, type, follow button
        // and avatar.
        profileMetaView.setData(profile);
        setName(profile.getDisplayName());
        setType(profile.getTypeName());
        updateFollowButton(profile.isFollowing(), profile.isMyself());
        setAvatar(profile.getAvatarUrl());
    }

    protected void setName(String name) {
        tvName.setText(name);
    }

    protected void setType(String type) {
        // A null or empty type hides the type line completely.
        if (TextUtils.isEmpty(type)) {
            tvType.setVisibility(GONE);
        } else {
            tvType.setVisibility(VISIBLE);
            tvType.setText(FontUtils.formatText(type));
        }
    }

    protected void updateFollowButton(boolean following, boolean me) {
        // me overrides following: on the user's own profile the button is hidden even when
        // following is true.
        if (me) {
            btnFollow.setVisibility(GONE);
        } else {
            btnFollow.setVisibility(VISIBLE);
            if (following) {
                btnFollow.setText("{pyro-following}");
                // Following uses the primary color, and not following uses the grey color.
                btnFollow.setTextColor(followingColor);
            } else {
                btnFollow.setText("{pyro-follow}");
                btnFollow.setTextColor(unFollowingColor);
            }
        }
    }

    protected void setAvatar(String url) {
        // The one avatar URL goes to ImageLoader together with both the avatar and the background
        // views.
        ImageLoader.displayProfileImage(getContext(), url, ivAvatar, ivBg);
    }

    public ProfileMetaView getProfileMetaView() {
        // Lets callers reach the nested meta view directly, for example to set its own click
        // listener.
        return profileMetaView;
    }
    //endregion

}
