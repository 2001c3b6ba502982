/*
 * Binds the email field and reset button of the forgot-password screen and sends button taps to
 * onClick through a debouncing listener. Both fields are nulled on unbind, after the parent binder
 * has handled the toolbar views.
 */
package cn.raltano.pyro.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.base.ToolbarActivity$$ViewBinder;

public class ForgotPwdActivity$$ViewBinder<T extends ForgotPwdActivity> extends ToolbarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.et_email, "field 'etEmail'");
    // The button is stored in a TextView field named tvResetPwd. castView succeeds as long as the
    // layout's view is a TextView or a subclass of it, such as Button.
    view = finder.findRequiredView(source, R.id.btn_reset_pwd, "field 'tvResetPwd' and method 'onClick'");
    target.tvResetPwd = finder.castView(view, R.id.btn_reset_pwd, "field 'tvResetPwd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.etEmail = null;
    target.tvResetPwd = null;
  }
}
