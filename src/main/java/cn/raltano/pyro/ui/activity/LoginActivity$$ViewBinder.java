/*
 * Binds the login screen's email and password fields, forgot-password link and login button. Taps
 * on that link, the button and the register link all go to the one onClick. It also loads the
 * logging-in string from resources. The parent binder handles the toolbar first, and unbind clears
 * the four view fields.
 */
package cn.raltano.pyro.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.base.ToolbarActivity$$ViewBinder;

public class LoginActivity$$ViewBinder<T extends LoginActivity> extends ToolbarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.tv_forgot_pwd, "field 'tvForgotPwd' and method 'onClick'");
    target.tvForgotPwd = finder.castView(view, R.id.tv_forgot_pwd, "field 'tvForgotPwd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The register link has no field, so only its listener is set and unbind has nothing of it to
    // clear.
    view = finder.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The string comes from the resources of the source's context and is set once per bind; unbind
    // leaves it in place.
    target.logining = finder.getContext(source).getResources().getString(R.string.pyro_logining);
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.etEmail = null;
    target.etPassword = null;
    target.tvForgotPwd = null;
    target.btnLogin = null;
  }
}
