/*
 * Displays a compact profile row with an avatar, a name and an optional type label, taking its
 * values from any IProfileData. The constructors inflate the layout and bind the views. bindData
 * then pushes the three values through setters that subclasses may override.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raltano.pyro.R;
import cn.raltano.pyro.font.FontUtil;
import cn.raltano.pyro.util.picasso.PicassoUtil;

public class ProfileSimpleView extends RelativeLayout {
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvProfileName)
    TextView tvProfileName;
    @BindView(R.id.tvProfileType)
    TextView tvProfileType;

    public ProfileSimpleView(Context context) {
        super(context);
        initViews(context);
    }

    public ProfileSimpleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(context, attrs);
        initViews(context);
    }

    private void parseAttrs(Context context, AttributeSet attrs) {

    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cw_profile_simple_item, this);
        // Must follow the inflate, since binding looks up the views among the inflated children.
        ButterKnife.bind(this);
    }

    public void bindData(IProfileData profileData) {
        setAvatar(profileData.getAvatarUrl());
        setProfileName(profileData.getDisplayName());
        setProfileType(profileData.getTypeName());
    }

    protected void setAvatar(String avatarUrl) {
        PicassoUtil.loadImg(getContext(), avatarUrl, ivAvatar);
    }

    protected void setProfileName(String name) {
        // The name passes through FontUtil.getSpecialFontStr before it is shown; setProfileType
        // does the same for the label.
        tvProfileName.setText(FontUtil.getSpecialFontStr(name));
    }

    protected void setProfileType(String typeName) {
        // TextUtils.isEmpty covers both null and "", so either one hides the label. Any other
        // value makes the label visible again, which matters when a row is reused.
        if (TextUtils.isEmpty(typeName)) {
            tvProfileType.setVisibility(GONE);
        } else {
            tvProfileType.setVisibility(VISIBLE);
            tvProfileType.setText(FontUtil.getSpecialFontStr(typeName));
        }
    }

    public interface IProfileData {
        String getAvatarUrl();
        String getDisplayName();
        String getTypeName();
    }
}
