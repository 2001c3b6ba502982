/*
 * Shows a square rounded image for a label and, when tapped, posts an EventBus event asking to
 * open that label's profile. Construction inflates the layout from getLayoutResId, binds mainImg
 * and registers the view as its own click listener. bindData then stores the data and loads its
 * avatar URL, and onClick reads that stored data back.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Label;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * @description label avatar view, opens the label profile on click.
 */
public class LabelView extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.main_img)
    RoundedImageView mainImg;

    /**
     * Set by bindData and read by onClick, which casts it to Label, so a click before bindData, or
     * with data that is not a Label, fails.
     */
    private ILabelData profileData;

    @Override
    public void onClick(View v) {
        // Only a non-null, non-empty slug posts event code 1280; any other slug makes the click do
        // nothing.
        if(((Label)profileData).slug != null && !((Label)profileData).slug.isEmpty()) {
            EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_PROFILE",((Label)profileData).slug)));
        }
    }

    public interface ILabelData {
        String getAvatarImageUrl();
    }

    public LabelView(Context context) {
        super(context);
        initViews(context);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Inflating has to come before ButterKnife.bind, because binding looks up main_img among the
     * children just inflated.
     */
    protected void initViews(Context context) {
        LayoutInflater.from(context).inflate(getLayoutResId(), this);
        ButterKnife.bind(this);
        setOnClickListener(this);
    }

    protected int getLayoutResId() {
        return R.layout.view_label;
    }

    public void bindData(ILabelData data) {
        profileData = data;
        setIcon(data.getAvatarImageUrl());
    }

    protected void setIcon(String url) {
        PicassoUtil.loadResizedImage(url, R.drawable.default_avatar_image, mainImg);
    }

    /**
     * Handing the width spec over as the height spec makes the height obey the same constraint: an
     * exact width of 200px yields 200x200.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keep the view square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
