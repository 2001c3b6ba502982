/*
 * Binds mEditEmail by id and sends next_btn clicks to nextAction and email_password_skip clicks to
 * skipMail through debouncing listeners. unbind clears the field, removes both listeners and runs
 * the parent unbind; a second call throws.
 */
package cn.raltano.pyro.ui.activity.signup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.base.SignupToolbarActivity_ViewBinding;
import cn.raltano.pyro.ui.widget.PyroMaterialEditText;

public class RegisterUserEmailActivity_ViewBinding extends SignupToolbarActivity_ViewBinding {
  /**
   * Bound activity; it is null once unbind has run.
   */
  private RegisterUserEmailActivity target;

  /**
   * next_btn, kept so its listener can be removed.
   */
  private View view2131297540;

  /**
   * email_password_skip, kept so its listener can be removed.
   */
  private View view2131296295;

  public RegisterUserEmailActivity_ViewBinding(final RegisterUserEmailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEditEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'mEditEmail'", PyroMaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'nextAction'");
    view2131297540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_password_skip, "method 'skipMail'");
    view2131296295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipMail();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterUserEmailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditEmail = null;

    // Detaching the listeners drops the views' references to the activity's handlers.
    view2131297540.setOnClickListener(null);
    view2131297540 = null;
    view2131296295.setOnClickListener(null);
    view2131296295 = null;

    super.unbind();
  }
}
