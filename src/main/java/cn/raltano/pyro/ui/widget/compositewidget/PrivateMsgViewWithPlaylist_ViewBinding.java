/*
 * Extends PrivateMsgView's binding with the embedded track view for the playlist row. It binds
 * that view after the base fields and clears it before delegating unbind to the base.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;

import butterknife.internal.Utils;
import cn.raltano.pyro.R;

public class PrivateMsgViewWithPlaylist_ViewBinding extends PrivateMsgView_ViewBinding {
    private PrivateMsgViewWithPlaylist target;

    public PrivateMsgViewWithPlaylist_ViewBinding(PrivateMsgViewWithPlaylist target, View source) {
        super(target, source);

        this.target = target;

        target.trackInMessage = Utils.findRequiredViewAsType(source, R.id.track_in_message, "field 'trackInMessage'", TrackViewBase.class);
    }

    @Override
    public void unbind() {
        PrivateMsgViewWithPlaylist target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.trackInMessage = null;

        // The base binding clears the inherited fields and throws on its own second unbind.
        super.unbind();
    }
}
