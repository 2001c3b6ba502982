package cn.raltano.pyro.util;

import android.databinding.BindingAdapter;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;

/**
 * Helpers called from data-binding expressions.
 */
public class BindingUtils {

    /**
     * Tints a single-colour (vector) icon with the colour resource given; 0 removes the tint.
     */
    @BindingAdapter("tintForSvg")
    public static void setTintForSvg(ImageView imageView, int colorResId) {
        if (colorResId == 0) {
            imageView.clearColorFilter();
        } else {
            imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), colorResId), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * For example 12 gives "12 tracks", with the noun's plural form chosen by the count.
     */
    public static String tracksCountString(int tracksCount) {
        return tracksCount + " " + PyroApp.instance().getResources().getQuantityString(R.plurals.tracks, tracksCount);
    }
}
