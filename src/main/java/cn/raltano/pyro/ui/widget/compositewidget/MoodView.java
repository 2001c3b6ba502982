package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.util.picasso.PicassoUtil;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * @description mood avatar view.
 */
public class MoodView extends FrameLayout implements  View.OnClickListener {
    @BindView(2131297031)
    RoundedImageView mainImg;
    @BindView(2131297032)
    TextView moodName;

    /**
     * Clicks do nothing. The shown code never registers this view as its own click listener.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Neither constructor inflates getLayoutResId() or binds views. mainImg and moodName stay null
     * until something binds them, and setIcon and setMoodName need that first.
     */
    public MoodView(Context context) {
        super(context);
    }

    public MoodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected int getLayoutResId() {
        return 2131427651;
    }

    protected void setIcon(String url) {
        PicassoUtil.loadResizedImage(url, 2131165548, mainImg);
    }

    protected void setMoodName(String title) {
        moodName.setText(title);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keep the view square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
