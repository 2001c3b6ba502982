/*
 * Wires RestoreEmailPasswordActivity to its layout: the constructor fills the four view fields and
 * routes clicks on the "no password" link and the toolbar Next view to target.onClick. unbind
 * clears those fields, detaches both listeners and then lets the parent binding clear its own.
 * Calling unbind twice throws.
 */
package cn.raltano.pyro.ui.activity.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.base.SignupToolbarActivity_ViewBinding;

public class RestoreEmailPasswordActivity_ViewBinding extends SignupToolbarActivity_ViewBinding {
    /**
     * Non-null from construction until unbind. unbind uses null to detect a repeated call.
     */
    private RestoreEmailPasswordActivity target;

    /**
     * Holds the clickable views so unbind can remove their listeners.
     */
    private View view2131297595;
    private View view2131297540;

    public RestoreEmailPasswordActivity_ViewBinding(final RestoreEmailPasswordActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Required lookups throw when an id is missing or the view has the wrong type.
        target.mEditEmail = Utils.findRequiredViewAsType(source, R.id.et_add_email, "field 'mEditEmail'", EditText.class);
        target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.et_add_password, "field 'mEditPassword'", EditText.class);
        // One lookup serves both the field and the click handler. castView then checks that the
        // view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_i_have_not_got_an_password, "field 'iHavetGotAPassword' and method 'onClick'");
        target.iHavetGotAPassword = Utils.castView(view, R.id.tv_i_have_not_got_an_password, "field 'iHavetGotAPassword'", TextView.class);
        view2131297595 = view;
        // The debouncing listener ignores rapid repeat clicks, so one tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_next_tool_bar, "method 'onClick'");
        view2131297540 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RestoreEmailPasswordActivity target = this.target;
        // A repeated unbind throws instead of running on cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditEmail = null;
        target.mEditPassword = null;
        target.iHavetGotAPassword = null;
        target.tvError = null;

        // Removing the listeners drops the views' references to the activity.
        view2131297595.setOnClickListener(null);
        view2131297595 = null;
        view2131297540.setOnClickListener(null);
        view2131297540 = null;

        // The parent binding is cleared last, after this class's own bindings.
        super.unbind();
    }
}
