/*
 * Cell for one picture, drawn by a PictureView. The one-argument bind only stores the picture in
 * the base holder. The two-argument form also fills the PictureView and wires the photo click
 * callback, so callers that want the picture drawn must use it.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Picture;
import cn.raltano.pyro.ui.screen.profile.pictrures.ProfilePictureFragment;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;
import cn.raltano.pyro.ui.widget.compositewidget.PictureView;

public class PictureViewHolder extends BaseDataViewHolder<Picture> {

    @BindView(R.id.picture_view)
    PictureView pictureView;

    protected PictureViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public static PictureViewHolder create(Context context, ViewGroup root) {
        View itemView = LayoutInflater.from(context).inflate(getLayoutResId(), root, false);
        return new PictureViewHolder(itemView, context);
    }

    public static int getLayoutResId() {
        return R.layout.item_picture;
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    /**
     * Leaves pictureView untouched.
     */
    @Override
    public void bind(Picture picture) {
        super.bind(picture);
    }

    /**
     * Stores the picture, then passes it together with the ProfilePictureFragment clicker straight
     * to the view.
     */
    public void bind(Picture picture, ProfilePictureFragment.IOnPhotoClick clicker) {
        super.bind(picture);
        pictureView.bindData(picture, clicker);
    }
}
