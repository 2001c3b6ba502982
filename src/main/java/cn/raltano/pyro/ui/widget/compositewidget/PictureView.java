/*
 * Square grid cell that shows one picture and reports taps on it. bindData stores the picture and
 * a click callback and loads the image; a tap on the frame passes the stored picture to that
 * callback. bindData must run before the first tap, since the callback is only set there.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Picture;
import cn.raltano.pyro.ui.screen.profile.pictrures.ProfilePictureFragment;
import cn.raltano.pyro.util.picasso.PicassoUtil;

public class PictureView extends FrameLayout implements View.OnClickListener{
    @BindView(R.id.dj_ava)
    ImageView djAva;
    Picture profileData;
    ProfilePictureFragment.IOnPhotoClick clicker;

    @Override
    public void onClick(View v) {
        // The picture handed back is whichever one was bound most recently, so a recycled cell
        // reports its current item.
        clicker.onItemClick(profileData);
    }

    public PictureView(Context context) {
        super(context);
        initViews(context);
    }

    public PictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(context, attrs);
        initViews(context);
    }

    private void parseAttrs(Context context, AttributeSet attrs) {
    }

    protected void initViews(Context context) {
        LayoutInflater.from(context).inflate(getLayoutResId(), this);
        ButterKnife.bind(this);
        // The listener sits on the whole frame, so a tap anywhere on the cell counts.
        setOnClickListener(this);
    }

    protected int getLayoutResId() {
        return R.layout.view_picture;
    }



    public void bindData(Picture data, ProfilePictureFragment.IOnPhotoClick clicker) {
        profileData = data;
        this.clicker = clicker;
        PicassoUtil.loadImg(getContext(), data.file_url, R.drawable.default_avatar_image, djAva);
    }

    // Square cell: height follows the width
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both axes gives the height the same constraint; a cell given
        // exactly 360px of width measures 360px tall.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
