/*
 * Shows a video as a clickable preview thumbnail that opens VideoActivity for that video. Both
 * constructors inflate the layout into this frame, bind the preview view and make the whole frame
 * its own click listener. bindData must run before a tap, because onClick reads videoData.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Video;
import cn.raltano.pyro.ui.screen.video.VideoActivity;
import cn.raltano.pyro.util.picasso.PicassoUtil;

public class VideoShortViewItem extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.video_preview)
    ImageView videoPreview;

    Video videoData;

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(getContext(), VideoActivity.class);
        // The extra key videoId carries the bound video's youku_id field.
        intent.putExtra("videoId", videoData.youku_id);
        getContext().startActivity(intent);
    }

    public VideoShortViewItem(Context context) {
        super(context);
        initViews(context);
    }

    public VideoShortViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(context, attrs);
        initViews(context);
    }

    /**
     * Empty, so no custom attributes are read.
     */
    private void parseAttrs(Context context, AttributeSet attrs) {
    }

    protected void initViews(Context context) {
        LayoutInflater.from(context)
                .inflate(getLayoutResId(), this);

        ButterKnife.bind(this);

        // The whole item responds to taps, not just the preview.
        setOnClickListener(this);
    }

    protected int getLayoutResId() {
        return R.layout.view_video_short;
    }

    public void bindData(Video data) {
        videoData = data;

        PicassoUtil.loadResizedImage(videoData.thumbnail, R.drawable.default_avatar_image, videoPreview);
    }
}
