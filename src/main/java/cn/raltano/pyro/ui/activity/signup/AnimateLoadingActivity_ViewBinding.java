/*
 * Adds the loading screen's logo and title to the toolbar bindings of the superclass. Both lookups
 * are required, so the layout must contain those ids or construction throws. Unbind clears this
 * level's fields first and then delegates to the superclass.
 */
package cn.raltano.pyro.ui.activity.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.base.SignupToolbarActivity_ViewBinding;

public class AnimateLoadingActivity_ViewBinding
    extends SignupToolbarActivity_ViewBinding
{
    private AnimateLoadingActivity target;

    @UiThread
    public AnimateLoadingActivity_ViewBinding(AnimateLoadingActivity target, View source) {
        super(target, source);
        // Keeps its own reference because the superclass's target field is private.
        this.target = target;

        target.logo = Utils.findRequiredViewAsType(source, R.id.logo_logo, "field 'logo'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.logo_title, "field 'title'", TextView.class);
    }

    @Override @CallSuper
    public void unbind() {
        AnimateLoadingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logo = null;
        target.title = null;

        // Runs last, so the toolbar fields are cleared after this level's fields.
        super.unbind();
    }
}
