/*
 * A compound widget that shows two progress bars and two arrow images. Every constructor runs
 * initViews, which inflates the layout from getLayoutResId into this LinearLayout and then binds
 * the four child views to the fields with ButterKnife. A subclass can override getLayoutResId to
 * supply another layout, but that layout must still contain all four ids.
 */
package cn.raltano.pyro.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raltano.pyro.payments.R;

public class DownloadProgress extends LinearLayout {
    @BindView(R.id.downloaded_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.queued_progress)
    ProgressBar mProgressBarQueued;

    @BindView(R.id.arrow_grey)
    ImageView mArrowGrey;
    @BindView(R.id.arrow_red)
    ImageView mArrowRed;

    public DownloadProgress(Context context) {
        super(context);
        initViews(context);
    }

    public DownloadProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DownloadProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflation must come before bind, because bind looks up the ids among the children just
     * added; a layout missing any of the four ids makes bind fail.
     */
    protected void initViews(Context context){
        LayoutInflater.from(context).inflate(getLayoutResId(), this);
        ButterKnife.bind(this);
    }

    protected int getLayoutResId(){
        return R.layout.progress_with_arrow_view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

}
