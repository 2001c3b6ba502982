/*
 * Fills the code field and the e-mail label and routes clicks on the toolbar action to actionNext
 * through a debouncing listener. Unlike the base toolbar binding, all three lookups here are
 * required, so the layout must contain those ids, including toolbar_action, which is looked up
 * again to attach the click. Unbind detaches the click listener, clears this level's fields, then
 * calls the superclass unbind.
 */
package cn.raltano.pyro.ui.activity.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.base.SignupToolbarActivity_ViewBinding;
import cn.raltano.pyro.ui.widget.PyroMaterialEditText;

public class EmailCodeConfirmActivity_ViewBinding
    extends SignupToolbarActivity_ViewBinding
{
    private EmailCodeConfirmActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View actionNextView;

    @UiThread
    public EmailCodeConfirmActivity_ViewBinding(EmailCodeConfirmActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mEditRestoreCode = Utils.findRequiredViewAsType(source, R.id.edit_restore_code, "field 'mEditRestoreCode'", PyroMaterialEditText.class);
        target.mSentToEmail = Utils.findRequiredViewAsType(source, R.id.sent_to_email, "field 'mSentToEmail'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.toolbar_action, "method 'actionNext'");
        actionNextView = view;
        // The debouncing listener ignores repeated clicks in quick succession, which limits double
        // submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actionNext();
            }
        });
    }

    @Override @CallSuper
    public void unbind() {
        EmailCodeConfirmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditRestoreCode = null;
        target.mSentToEmail = null;

        // The listener captures target, so removing it drops that reference before the field is
        // cleared.
        actionNextView.setOnClickListener(null);
        actionNextView = null;

        super.unbind();
    }
}
