package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds a NotificationMsgView's views and two colours from the inflated layout, and clears the
 * views again in unbind.
 */
public class NotificationMsgView_ViewBinding implements Unbinder {
    private NotificationMsgView target;

    public NotificationMsgView_ViewBinding(NotificationMsgView target, View source) {
        this.target = target;

        // Every lookup is required, so a layout missing any of these ids fails here at bind time
        // rather than later.
        target.ivAvatar = Utils.findRequiredViewAsType(source, 2131297691, "field 'ivAvatar'", RoundedImageView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, 2131297693, "field 'tvDate'", TextView.class);
        target.tvAction = Utils.findRequiredViewAsType(source, 2131297690, "field 'tvAction'", TextView.class);
        target.tvDescr = Utils.findRequiredViewAsType(source, 2131297694, "field 'tvDescr'", TextView.class);
        target.vewNewIcon = Utils.findRequiredView(source, 2131297695, "field 'vewNewIcon'");
        // Colours are resolved once from the source view's context. unbind leaves them alone
        // because they are plain ints.
        Context context = source.getContext();
        target.followingColor = ContextCompat.getColor(context, 2131034325);
        target.unFollowingColor = ContextCompat.getColor(context, 2131034312);
    }

    @Override
    public void unbind() {
        NotificationMsgView target = this.target;
        // Each binding can be unbound only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvDate = null;
        target.tvAction = null;
        target.tvDescr = null;
        target.vewNewIcon = null;
    }
}
