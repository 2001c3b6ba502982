/*
 * Shows a small FrameLayout indicator for one of four download states: a queued spinner, a
 * not-downloaded icon, a downloaded icon, or a progress bar. Callers drive it through
 * setProgressBarState, passing a negative code for a fixed state or a progress value. Every path
 * sets all four children, so exactly one of them is visible. initViews inflates the layout, binds
 * it with ButterKnife and tints the queued spinner, and onLayout sizes the progress bar relative
 * to this view.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raltano.pyro.payments.R;
import cn.raltano.pyro.util.Utils;

public class DownloadingProgressView extends FrameLayout {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.not_downloaded)
    ImageView notDownloaded;
    @BindView(R.id.downloaded)
    ImageView downloaded;
    @BindView(R.id.progressBarQueued)
    ProgressBar mProgressBarQueued;

    public DownloadingProgressView(Context context) {
        super(context);
        initViews(context, null, 0);
    }

    public DownloadingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public DownloadingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    protected void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(getLayoutResId(), this);
        ButterKnife.bind(this);
        // Multiplies the queued spinner's indeterminate drawable by a fixed opaque ARGB colour so
        // the spinner draws in that tint.
        mProgressBarQueued.getIndeterminateDrawable().setColorFilter(0xffd50000, android.graphics.PorterDuff.Mode.MULTIPLY);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The bar is resized only when this view's bounds change, to twice its width and height,
        // e.g. a 24x24 view gives a 48x48 bar; checking changed keeps requestLayout from being
        // called on every pass.
        if (changed){
            // The cast holds only while progressBar's params are FrameLayout.LayoutParams, as they
            // are for a direct child of this layout.
            LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();
            lp.width = getWidth() * 2;
            lp.height = getHeight() * 2;
            progressBar.requestLayout();
        }
    }

    protected int getLayoutResId() {
        return R.layout.downloading_progress_view;
    }

    public void setProgressBarState(int state) {
        // The codes -3, -2 and -1 pick fixed states; any other value, including 0 and numbers
        // below -3, goes to setCustomProgressAnimation as a progress amount.
        switch (state) {
            case -3: // queued
                mProgressBarQueued.setVisibility(View.VISIBLE);
                downloaded.setVisibility(View.GONE);
                notDownloaded.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                break;
            case -2: // not downloaded
                mProgressBarQueued.setVisibility(View.GONE);
                downloaded.setVisibility(View.GONE);
                notDownloaded.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                break;
            case -1: // downloaded
                mProgressBarQueued.setVisibility(View.GONE);
                downloaded.setVisibility(View.VISIBLE);
                notDownloaded.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                break;
            default:
                setCustomProgressAnimation(state);
        }
    }

    void setCustomProgressAnimation(int animation){
        // Any value below 100 shows the bar at that value, e.g. 42 sets progress 42; 100 or more
        // counts as finished and shows the downloaded icon instead.
        if(animation < 100){
            mProgressBarQueued.setVisibility(View.GONE);
            notDownloaded.setVisibility(View.GONE);
            downloaded.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(animation);
        }else{
            mProgressBarQueued.setVisibility(View.GONE);
            downloaded.setVisibility(View.VISIBLE);
            notDownloaded.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
    }

    public void setColorForPlayer(){
        // Only the not-downloaded icon gets the white filter; the other icons and bars keep their
        // own colours.
        notDownloaded.setColorFilter(Utils.getColor(R.color.pyro_white));
    }

}
