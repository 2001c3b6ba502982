/*
 * Feed row for a single picture. create inflates the feed-image layout. bind stores the picture in
 * the base holder and hands it, with its owner, to PictureFeedView for display.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Picture;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;
import cn.raltano.pyro.ui.widget.compositewidget.PictureFeedView;

public class PictureFeedViewHolder extends BaseDataViewHolder<Picture> {

    @BindView(R.id.picture_view)
    PictureFeedView pictureView;

    Profile profile;

    protected PictureFeedViewHolder(View itemView, Context context, Profile profile) {
        super(itemView, context);
        this.profile = profile;
    }

    /**
     * Inflates without attaching to root and passes the profile to the constructor.
     */
    public static PictureFeedViewHolder create(Context context, ViewGroup root, Profile profile) {
        View itemView = LayoutInflater.from(context).inflate(getLayoutResId(), root, false);
        return new PictureFeedViewHolder(itemView, context, profile);
    }

    public static int getLayoutResId() {
        return R.layout.item_feed_image;
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    public void bind(Picture picture) {
        super.bind(picture);
        // The owner shown comes from the picture's own owner field.
        pictureView.bindData(picture, picture.owner);
    }
}
