/*
 * Shows a like counter with a label and an icon that switch between liked and unliked states. The
 * layout comes from the ViewLikeBinding data-binding class, kept in the public binding field so
 * callers can reach its views, and setLiked rewrites the count, the label and the icon on every
 * call.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.ViewLikeBinding;
import cn.raltano.pyro.util.StringUtil;

public class LikeButton extends LinearLayout {

    public ViewLikeBinding binding;

    public LikeButton(Context context) {
        super(context);
        initViews(context);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
            initViews(context);
    }

    protected void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inside a constructor the view has no parent yet, so getRootView returns this view and
        // the inflated layout is attached to it as a child.
        binding = ViewLikeBinding.inflate(inflater, (ViewGroup) getRootView(), true);
    }

    public void setLiked(boolean isLiked, int likesNum) {
        // The count goes through StringUtil.toShortCounterFormat before display, in both the liked
        // and the unliked state.
        binding.viewLikeNumTv.setText(StringUtil.toShortCounterFormat(likesNum));
        if (isLiked) {
            binding.viewLikeTextTv.setText(getResources().getString(R.string.like_button_liked));
            binding.viewLikeIcon.setImageResource(R.drawable.ic_comment_like);

        } else {
            binding.viewLikeTextTv.setText(getResources().getString(R.string.like_button_like));
            binding.viewLikeIcon.setImageResource(R.drawable.ic_like_button_unliked);
        }
    }
}
