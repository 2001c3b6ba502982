/*
 * Wraps one Picture as a list item whose view type is its layout id. PhotoViewHolder inflates that
 * layout and loads the picture's file_url into a single ImageView.
 */
package cn.raltano.pyro.ui.screen.showdetail.presentation.adapters.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Picture;
import cn.raltano.pyro.ui.viewholder.base.BaseViewHolder;
import cn.raltano.pyro.util.picasso.PicassoUtil;

/**
 * Item model with {@link Picture} data.
 */
public class PhotoItem extends AbstractDjItem<Picture> {
    private Picture photo;

    public PhotoItem(Picture photo) {
        this.photo = photo;
    }

    @Override
    public Picture getItemModel() {
        return photo;
    }

    @Override
    public int getItemViewType() {
        return PhotoViewHolder.getLayoutResId();
    }

    /**
     * Unlike DjHeaderViewHolder, this constructor makes no binding call of its own. It only passes
     * the view and context on to BaseViewHolder.
     */
    public static class PhotoViewHolder extends BaseViewHolder {
        @BindView(R.id.category_detail_image_view_photo)
        ImageView ivPhoto;

        PhotoViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        public static PhotoViewHolder create(Context context, ViewGroup parent) {
            View itemView = LayoutInflater.
                    from(context).
                    inflate(getLayoutResId(), parent, false);

            return new PhotoViewHolder(itemView, context);
        }

        public static int getLayoutResId() {
            return R.layout.view_photo_category_detail;
        }

        /**
         * Loads a resized image from file_url into ivPhoto and passes the default avatar drawable
         * to the loader alongside it.
         */
        public void bind(Picture photo) {
            PicassoUtil.loadResizedImage(photo.file_url, R.drawable.default_avatar_image, ivPhoto);
        }
    }
}
