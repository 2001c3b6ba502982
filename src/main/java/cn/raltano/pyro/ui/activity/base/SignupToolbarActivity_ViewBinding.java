/*
 * Fills SignupToolbarActivity's action, spinner and toolbar fields from a root view and clears
 * them on unbind. Each lookup is optional, so a missing id leaves the field null instead of
 * throwing. Unbinding twice throws IllegalStateException, because the first call clears target.
 */
package cn.raltano.pyro.ui.activity.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;

public class SignupToolbarActivity_ViewBinding
    implements Unbinder
{
    /**
     * Held until unbind; null afterwards marks the bindings as already cleared.
     */
    private SignupToolbarActivity target;

    @UiThread
    public SignupToolbarActivity_ViewBinding(SignupToolbarActivity target, View source) {
        this.target = target;

        // Optional lookups match the @Nullable fields, so layouts without these ids still bind.
        target.mToolbarAction = Utils.findOptionalViewAsType(source, R.id.toolbar_action, "field 'mToolbarAction'", TextView.class);
        target.mToolbarProgress = Utils.findOptionalViewAsType(source, R.id.toolbar_progress_bar, "field 'mToolbarProgress'", ProgressBar.class);
        target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override @CallSuper
    public void unbind() {
        SignupToolbarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarAction = null;
        target.mToolbarProgress = null;
        target.mToolbar = null;
    }
}
