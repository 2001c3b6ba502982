/*
 * A horizontal row of overlapping round avatars for up to nine profiles. bindProfiles clears the
 * row, adds one image view per shown profile, and then loads each profile's avatar through
 * PicassoUtil into the child at the same index. Default layout params make each view a 36dp square
 * with a -18dp left margin, so each avatar covers half of the previous one. Only the first view
 * gets a left margin of 0.
 */
package cn.raltano.pyro.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.payments.R;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ProfilesHorizontalLinearLayout extends LinearLayout {

    /**
     * Computed once when the class loads.
     */
    private static final int IMAGE_VIEWS_SIZE = Utils.dp2px(36);
    private static final int IMAGE_VIEWS_LEFT_OFFSET = Utils.dp2px(- 18);

    public ProfilesHorizontalLinearLayout(Context context) {
        super(context);
        init();
    }

    public ProfilesHorizontalLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfilesHorizontalLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        setOrientation(HORIZONTAL);
    }

    protected ImageView newImageViewInstance(boolean addLayoutParams) {
        RoundedImageView imageView = new RoundedImageView(getContext());
        imageView.setBorderWidth(R.dimen.profile_border_width);
        imageView.setOval(true);
        imageView.setBorderColor(Color.WHITE);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Only the first view receives params here, with a margin of 0; later views are added
        // without params, so the layout gives them generateDefaultLayoutParams with the negative
        // margin.
        if (addLayoutParams) {
            LayoutParams lp = generateDefaultLayoutParams();
            lp.leftMargin = 0;
            imageView.setLayoutParams(lp);
        }
        return imageView;
    }

    public void bindProfiles(List<Profile> profiles) {
        // A null or empty list returns early and leaves the avatars already shown in place.
        if (profiles == null || profiles.isEmpty()) {
            return;
        }
        removeAllViews();
        int profilesSize = profiles.size();
        // Limit profiles
        if (profilesSize > 9) {
            profilesSize = 9;
        }

        addImageViews(profilesSize);
        loadProfileImages(profiles);
    }

    /**
     * Loads the avatar of each profile into the child image view at the same position.
     * @param profiles profiles to show
     */
    protected void loadProfileImages(List<Profile> profiles) {
        int viewCount = getChildCount();
        // The loop is bounded by the child count, not the list size, so the list must have at
        // least that many entries; bindProfiles guarantees this.
        for (int i = 0; i < viewCount; i++) {
            Profile profile = profiles.get(i);
            ImageView imageView = (ImageView) getChildAt(i);
            PicassoUtil.loadResizedImage(profile.getAvatarUrl(), R.drawable.placeholder, imageView);
        }
    }

    protected void addImageViews(int count) {
        for (int i = 0; i < count; i++) {
            // The first view goes to index 0, and each later view is inserted at index 1. With 3
            // views the order is A, then A B, then A C B. All views look the same until loaded,
            // and profile i is loaded into child i.
            if (getChildCount() == 0) {
                addView(newImageViewInstance(true), 0);
            } else {
                addView(newImageViewInstance(false), 1);
            }
        }
    }

    /**
     * With a width of 36dp and a -18dp margin, each avatar adds 18dp, so 3 avatars span 36 + 18 +
     * 18 = 72dp.
     */
    @Override protected LayoutParams generateDefaultLayoutParams() {
        LayoutParams lp = new LayoutParams(IMAGE_VIEWS_SIZE, IMAGE_VIEWS_SIZE);
        lp.leftMargin = IMAGE_VIEWS_LEFT_OFFSET;
        return lp;
    }
}
