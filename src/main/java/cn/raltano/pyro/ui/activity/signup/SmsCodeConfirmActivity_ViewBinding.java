/*
 * Binds the SMS code confirmation screen's views to fields of the target activity and attaches two
 * click handlers, after the parent binding has handled the toolbar views. The constructor looks
 * each view up by id in the source view. unbind nulls those same fields, detaches both listeners
 * and then defers to the parent, so any field added to one side must be added to the other.
 */
package cn.raltano.pyro.ui.activity.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.base.SignupToolbarActivity_ViewBinding;

public class SmsCodeConfirmActivity_ViewBinding extends SignupToolbarActivity_ViewBinding {
    /**
     * Kept only so unbind can reach the activity; null means unbind has already run.
     */
    private SmsCodeConfirmActivity target;

    /**
     * These views are kept so unbind can remove the click listeners set on them.
     */
    private View resendCodeView;
    private View codeClickView;

    public SmsCodeConfirmActivity_ViewBinding(SmsCodeConfirmActivity target, View source) {
        super(target, source);

        this.target = target;

        target.codeBackground = Utils.findRequiredViewAsType(source, R.id.code_bg_rl, "field 'codeBackground'", RelativeLayout.class);
        target.codeOne = Utils.findRequiredViewAsType(source, R.id.code_01_tv, "field 'codeOne'", TextView.class);
        target.codeTwo = Utils.findRequiredViewAsType(source, R.id.code_02_tv, "field 'codeTwo'", TextView.class);
        target.codeThree = Utils.findRequiredViewAsType(source, R.id.code_03_tv, "field 'codeThree'", TextView.class);
        target.codeFour = Utils.findRequiredViewAsType(source, R.id.code_04_tv, "field 'codeFour'", TextView.class);
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
        target.codeOver = Utils.findRequiredView(source, R.id.code_rl, "field 'codeOver'");

        // One lookup serves both the resendCode field and the sendCodeAgain click, and the
        // description names both uses, so a missing id reports each.
        View view = Utils.findRequiredView(source, R.id.resend_code_tv, "field 'resendCode' and method 'sendCodeAgain'");
        target.resendCode = Utils.castView(view, R.id.resend_code_tv, "field 'resendCode'", TextView.class);
        resendCodeView = view;
        // ButterKnife's debouncing listener drops a click that comes too soon after another, so a
        // quick double tap triggers sendCodeAgain once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendCodeAgain();
            }
        });

        // This view gets a click handler but no activity field, so unbind only clears its
        // listener.
        view = Utils.findRequiredView(source, R.id.code_cl, "method 'onCodeClick'");
        codeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCodeClick();
            }
        });
    }

    @Override
    public void unbind() {
        SmsCodeConfirmActivity target = this.target;
        // A second unbind call fails here instead of touching state that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.codeBackground = null;
        target.codeOne = null;
        target.codeTwo = null;
        target.codeThree = null;
        target.codeFour = null;
        target.codeEt = null;
        target.codeOver = null;
        target.resendCode = null;

        resendCodeView.setOnClickListener(null);
        resendCodeView = null;
        codeClickView.setOnClickListener(null);
        codeClickView = null;

        super.unbind();
    }
}
