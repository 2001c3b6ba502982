/*
 * Connects a NotificationMsgView to the views inside a given source view and later releases them.
 * The constructor looks up each child view by id and stores it in the target's fields. It also
 * resolves two colours once from the source view's context. unbind drops the target and nulls the
 * view fields, and it can run only once.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NotificationMsgView_ViewBinding implements Unbinder {
    private NotificationMsgView target;

    public NotificationMsgView_ViewBinding(NotificationMsgView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the id is missing from the layout or is not
        // the expected type, so layout and field declarations must stay in step.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
        target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tv_descr, "field 'tvDescr'", TextView.class);
        target.vewNewIcon = Utils.findRequiredView(source, R.id.vew_new_icon, "field 'vewNewIcon'");
        // Colours are read from the source view's context, so they follow its theme and resources;
        // being ints, they are not cleared in unbind.
        Context context = source.getContext();
        target.followingColor = ContextCompat.getColor(context, R.color.pyro_red_active);
        target.unFollowingColor = ContextCompat.getColor(context, R.color.notification_not_following);
    }

    @Override
    public void unbind() {
        NotificationMsgView target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind, even a nested
        // one, hits this check and throws instead of touching the view again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvDate = null;
        target.tvAction = null;
        target.tvDescr = null;
        target.vewNewIcon = null;
    }
}
