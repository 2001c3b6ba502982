/*
 * Extends PrivateMsgView's binding to also bind the track cover image for the no-content row.
 * unbind clears that field first and then delegates to the base binding.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;
import cn.raltano.pyro.R;

public class PrivateMsgViewWithPlaylistNoContent_ViewBinding extends PrivateMsgView_ViewBinding {
    private PrivateMsgViewWithPlaylistNoContent target;

    public PrivateMsgViewWithPlaylistNoContent_ViewBinding(PrivateMsgViewWithPlaylistNoContent target, View source) {
        super(target, source);

        this.target = target;

        target.ivTrackCover = Utils.findRequiredViewAsType(source, R.id.iv_track_cover, "field 'ivTrackCover'", ImageView.class);
    }

    @Override
    public void unbind() {
        PrivateMsgViewWithPlaylistNoContent target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTrackCover = null;

        // The base fields are released after this class's own, and the base runs its own check.
        super.unbind();
    }
}
