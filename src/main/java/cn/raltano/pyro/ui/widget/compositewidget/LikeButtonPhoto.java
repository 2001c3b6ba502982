/*
 * Photo variant of a like counter that shows one number and an icon, with no label text. setLiked
 * and setCommentsCount both write viewLikeNumTv, so whichever runs last decides the number shown.
 * The icon changes only through setLiked.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.ViewLikePhotoBinding;
import cn.raltano.pyro.util.StringUtil;

public class LikeButtonPhoto extends LinearLayout {

    public ViewLikePhotoBinding binding;

    public LikeButtonPhoto(Context context) {
        super(context);
        initViews(context);
    }

    public LikeButtonPhoto(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LikeButtonPhoto(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    protected void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // getRootView is this view while it has no parent, as in these constructors, so the layout
        // is attached to it.
        binding = ViewLikePhotoBinding.inflate(inflater, (ViewGroup) getRootView(), true);
    }

    public void setLiked(boolean isLiked, int likesNum) {
        binding.viewLikeNumTv.setText(StringUtil.toShortCounterFormat(likesNum));
        if (isLiked) {
            binding.viewLikeIcon.setImageResource(R.drawable.ic_like_active);
        } else {
            binding.viewLikeIcon.setImageResource(R.drawable.ic_like_photo_unliked);
        }
    }

    /**
     * Overwrites the number that setLiked wrote but leaves the liked or unliked icon as it was.
     */
    public void setCommentsCount(int commentsCount) {
        binding.viewLikeNumTv.setText(StringUtil.toShortCounterFormat(commentsCount));
    }

}
