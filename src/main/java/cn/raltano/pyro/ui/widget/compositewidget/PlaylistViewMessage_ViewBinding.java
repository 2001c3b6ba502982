/*
 * Extends the TrackViewBase binding for PlaylistViewMessage. The superclass constructor runs first
 * and binds the base fields, then this class binds the cover, position label and four cover tiles.
 * unbind clears these fields and then hands off to the superclass, which clears the rest.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PlaylistViewMessage_ViewBinding extends TrackViewBase_ViewBinding {
    private PlaylistViewMessage target;

    public PlaylistViewMessage_ViewBinding(PlaylistViewMessage target, View source) {
        // The base binding must run first so the inherited fields are set before this class adds
        // its own.
        super(target, source);

        this.target = target;

        // Each lookup fails if the id is missing or the view has the wrong type, so all six views
        // must exist in the playlist message layout.
        target.ivTrackCover = Utils.findRequiredViewAsType(source, R.id.iv_track_cover, "field 'ivTrackCover'", RoundedImageView.class);
        target.trackPosition = Utils.findRequiredViewAsType(source, R.id.track_position, "field 'trackPosition'", TextView.class);
        target.ivConver1 = Utils.findRequiredViewAsType(source, R.id.iv_conver1, "field 'ivConver1'", ImageView.class);
        target.ivConver2 = Utils.findRequiredViewAsType(source, R.id.iv_conver2, "field 'ivConver2'", ImageView.class);
        target.ivConver3 = Utils.findRequiredViewAsType(source, R.id.iv_conver3, "field 'ivConver3'", ImageView.class);
        target.ivConver4 = Utils.findRequiredViewAsType(source, R.id.iv_conver4, "field 'ivConver4'", ImageView.class);
    }

    @Override
    public void unbind() {
        PlaylistViewMessage target = this.target;
        // This binding's own null check makes a repeated unbind throw before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTrackCover = null;
        target.trackPosition = null;
        target.ivConver1 = null;
        target.ivConver2 = null;
        target.ivConver3 = null;
        target.ivConver4 = null;

        // Base fields are cleared last, after this class's own, and the superclass runs its own
        // cleared-target check.
        super.unbind();
    }
}
