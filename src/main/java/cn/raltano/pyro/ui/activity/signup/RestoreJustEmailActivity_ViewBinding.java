/*
 * Binds RestoreJustEmailActivity's email field and routes toolbar_next clicks to actionNext on top
 * of the base toolbar bindings, and unbind undoes both in reverse before handing off to the base
 * class.
 */
package cn.raltano.pyro.ui.activity.signup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.base.SignupToolbarActivity_ViewBinding;
import cn.raltano.pyro.ui.widget.PyroMaterialEditText;

public class RestoreJustEmailActivity_ViewBinding extends SignupToolbarActivity_ViewBinding {
    private RestoreJustEmailActivity target;

    /**
     * Held so unbind can detach the click listener from the toolbar_next view.
     */
    private View view2131297540;

    public RestoreJustEmailActivity_ViewBinding(RestoreJustEmailActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mEditEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'mEditEmail'", PyroMaterialEditText.class);
        view = Utils.findRequiredView(source, R.id.toolbar_next, "method 'actionNext'");
        view2131297540 = view;
        // ButterKnife's debouncing listener collapses rapid repeated clicks into one actionNext
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actionNext();
            }
        });
    }

    @Override
    public void unbind() {
        RestoreJustEmailActivity target = this.target;
        // A second unbind throws; the target is nulled first so the binding keeps no activity
        // reference afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditEmail = null;

        view2131297540.setOnClickListener(null);
        view2131297540 = null;

        super.unbind();
    }
}
