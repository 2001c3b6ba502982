/*
 * Shows one video as a list row: bindData fills the title, like count, like icon, formatted date
 * and resized thumbnail from a Video, and keeps that Video for the two click paths. A tap on the
 * row starts VideoActivity with the video's youku_id under "videoId", while the track_menu view
 * opens a bottom sheet carrying the same Video. Both constructors inflate the layout and bind the
 * views through ButterKnife, so bindData can only run after construction, and both clicks depend
 * on bindData having stored videoData.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Video;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.fragment.BottomDialogFragment;
import cn.raltano.pyro.ui.screen.video.VideoActivity;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.picasso.PicassoUtil;

public class VideoViewItem extends FrameLayout implements View.OnClickListener
{
    @BindView(R.id.videoThumbnail)
    ImageView videoPreview;
    @BindView(R.id.videoTitle)
    TextView videoTitle;
    @BindView(R.id.videoLikesCount)
    TextView likesCountTv;
    @BindView(R.id.videoDate)
    TextView dateTv;
    @BindView(R.id.videoLikesImgState)
    ImageView likesImgState;

    /**
     * Set only by bindData and null until then, so a click before binding fails when youku_id is
     * read.
     */
    Video videoData;

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(getContext(), VideoActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("videoId", videoData.youku_id);
        intent.putExtras(bundle);

        getContext().startActivity(intent);
    }

    @OnClick(R.id.track_menu)
    public void openSettings()
    {
        // The cast requires the hosting Context to be a MainActivity; the tag lookup stops
        // repeated taps from stacking a second sheet while one is already attached.
        BottomDialogFragment bottomSheet = (BottomDialogFragment) ((MainActivity) getContext())
                .getSupportFragmentManager().findFragmentByTag("VideoViewItem.BOTTOM_TAG");

        if (bottomSheet == null)
        {
            bottomSheet = BottomDialogFragment.newInstance();
            bottomSheet.recipient = videoData;
            bottomSheet.dialogType = 2;
            bottomSheet.show(((MainActivity) getContext()).getSupportFragmentManager(), "VideoViewItem.BOTTOM_TAG");
        }
    }

    public VideoViewItem(Context context)
    {
        super(context);
        initViews(context);
    }

    public VideoViewItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        parseAttrs(context, attrs);
        initViews(context);
    }

    private void parseAttrs(Context context, AttributeSet attrs) {}

    protected void initViews(Context context)
    {
        // Passing this as the root attaches the inflated layout under this FrameLayout, which is
        // where ButterKnife.bind then looks for the annotated ids.
        LayoutInflater.from(context).inflate(getLayoutResId(), this);
        ButterKnife.bind(this);

        setOnClickListener(this);
    }

    protected int getLayoutResId()
    {
        return R.layout.widget_video_item;
    }

    public void bindData(Video data)
    {
        videoData = data;

        videoTitle.setText(data.title);
        likesCountTv.setText(data.likes_count + "");
        likesImgState.setImageResource(data.isLiked() ? R.drawable.icn_like_grey : R.drawable.icn_like_inactive_grey);
        dateTv.setText(Utils.getFormattedDate(data.created_at));
        PicassoUtil.loadResizedImage(data.thumbnail, R.drawable.icn_no_artwork_big, videoPreview);
    }
}
