/*
 * Shows one Video in a list row. create inflates the item_video layout, the generated binding
 * assigns videoView, and bind hands the item to that VideoViewItem widget, which does the
 * rendering. The flow is create, then the binding, then bind for each item.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Video;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;
import cn.raltano.pyro.ui.widget.compositewidget.VideoViewItem;

public class VideoViewHolder extends BaseDataViewHolder<Video> {

    @BindView(R.id.videoView)
    VideoViewItem videoView;

    protected VideoViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    /**
     * attachToRoot is false; the parent only supplies layout params.
     */
    public static VideoViewHolder create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                getLayoutResId(), parent, false);
        return new VideoViewHolder(view, context);
    }

    public static int getLayoutResId() {
        return R.layout.item_video;
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    public void bind(Video data) {
        super.bind(data);

        // Runs after the base bind and passes the item on to the widget.
        videoView.bindData(data);
    }
}
