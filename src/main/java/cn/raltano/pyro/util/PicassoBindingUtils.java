/*
 * Data-binding adapters that load an image URL or a drawable resource into an ImageView with
 * Picasso, scaled to fit the view and center-cropped.
 */
package cn.raltano.pyro.util;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class PicassoBindingUtils {

  @BindingAdapter("imageUrl")
  public static void loadImageUrl(ImageView imageView, String imageUrl) {
    // A null or empty URL starts no load and leaves the view's current image in place.
    if (!TextUtils.isEmpty(imageUrl)) {
      // 设置到target.
      Context context = imageView.getContext();
      Picasso.with(context).load(imageUrl).fit().centerCrop().into(imageView);
    }
  }

  @BindingAdapter("drawableId")
  public static void loadDrawableRes(ImageView imageView, int drawableResId) {
    // A resource id of 0 is skipped, because Android never assigns 0 to a real resource.
    if (drawableResId != 0) {
      Context context = imageView.getContext();
      Picasso.with(context).load(drawableResId).fit().centerCrop().into(imageView);
    }
  }


}
