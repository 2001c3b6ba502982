/*
 * Binds PictureFeedView's thumbnail and caption fields to their views by id when constructed, and
 * nulls them on unbind. A missing or wrongly typed view makes the constructor fail.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.raltano.pyro.R;

public class PictureFeedView_ViewBinding implements Unbinder {
    private PictureFeedView target;

    public PictureFeedView_ViewBinding(PictureFeedView target, View source) {
        this.target = target;

        target.djAva = Utils.findRequiredViewAsType(source, R.id.dj_ava, "field 'djAva'", ImageView.class);
        target.createdByTv = Utils.findRequiredViewAsType(source, R.id.created_by_tv, "field 'createdByTv'", TextView.class);
    }

    @Override
    public void unbind() {
        PictureFeedView target = this.target;
        // The cleared target makes any second unbind throw rather than silently do nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.djAva = null;
        target.createdByTv = null;
    }
}
