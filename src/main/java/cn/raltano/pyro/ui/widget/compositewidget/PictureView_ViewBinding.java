/*
 * Binds PictureView's single image field to its view by id and nulls it on unbind. A second unbind
 * throws.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.raltano.pyro.R;

public class PictureView_ViewBinding implements Unbinder {
    private PictureView target;

    public PictureView_ViewBinding(PictureView target, View source) {
        this.target = target;

        target.djAva = Utils.findRequiredViewAsType(source, R.id.dj_ava, "field 'djAva'", ImageView.class);
    }

    @Override
    public void unbind() {
        PictureView target = this.target;
        // Clearing the target first is what makes a repeated unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.djAva = null;
    }
}
