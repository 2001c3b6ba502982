/*
 * Wires the password-change screen's views to their fields and its button to onClick, and clears
 * those fields on unbind. The parent binder handles the toolbar views first in both directions.
 */
package cn.raltano.pyro.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.base.ToolbarActivity$$ViewBinder;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> extends ToolbarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // If the layout lacks the id, findRequiredView fails with an error naming the quoted field.
    // castView fails the same way when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.et_ori_password, "field 'etOriPassword'");
    target.etOriPassword = finder.castView(view, R.id.et_ori_password, "field 'etOriPassword'");
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'etNewPassword'");
    target.etNewPassword = finder.castView(view, R.id.et_new_password, "field 'etNewPassword'");
    view = finder.findRequiredView(source, R.id.et_password_confirm, "field 'etPasswordConfirm'");
    target.etPasswordConfirm = finder.castView(view, R.id.et_password_confirm, "field 'etPasswordConfirm'");
    view = finder.findRequiredView(source, R.id.btn_change_pwd, "field 'btnChangePwd' and method 'onClick'");
    target.btnChangePwd = finder.castView(view, R.id.btn_change_pwd, "field 'btnChangePwd'");
    // The debouncing listener drops a repeated tap that arrives before the previous one is
    // handled, so a double tap does not start two validations.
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

    // Only this screen's view fields are nulled here; super.unbind clears the inherited ones.
    target.etOriPassword = null;
    target.etNewPassword = null;
    target.etPasswordConfirm = null;
    target.btnChangePwd = null;
  }
}
