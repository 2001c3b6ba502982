/*
 * Shows one Video in a short-form row by passing it to the bound VideoShortViewItem. There is no
 * create factory here, so the owner must build it with an inflated view.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Video;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;
import cn.raltano.pyro.ui.widget.compositewidget.VideoShortViewItem;

public class VideoShowrtViewHolder extends BaseDataViewHolder<Video> {

    @BindView(R.id.videoView)
    VideoShortViewItem videoView;

    protected VideoShowrtViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    public void bind(Video data) {
        super.bind(data);

        // The widget does all the rendering; this holder only forwards the item after the base
        // bind.
        videoView.bindData(data);
    }
}
