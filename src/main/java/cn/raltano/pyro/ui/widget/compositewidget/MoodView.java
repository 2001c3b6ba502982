/*
 * Square frame for a mood, showing a rounded image loaded from a URL and a name in a TextView.
 * setIcon loads the image with a default avatar as placeholder and setMoodName sets the text. Both
 * write to fields that MoodView_ViewBinding assigns, so those fields must be bound before either
 * method runs.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * @description mood avatar view.
 */
public class MoodView extends FrameLayout implements  View.OnClickListener {
    @BindView(R.id.main_img_0307)
    RoundedImageView mainImg;
    @BindView(R.id.mood_name)
    TextView moodName;

    @Override
    public void onClick(View v) {

    }

    public MoodView(Context context) {
        super(context);
    }

    public MoodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected int getLayoutResId() {
        return R.layout.view_mood;
    }

    protected void setIcon(String url) {
        PicassoUtil.loadResizedImage(url, R.drawable.default_avatar_image, mainImg);
    }

    protected void setMoodName(String title) {
        moodName.setText(title);
    }

    /**
     * Handing the width spec over as the height spec gives the height the same constraint, so an
     * exact width of 150px measures as 150x150.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keep the view square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
