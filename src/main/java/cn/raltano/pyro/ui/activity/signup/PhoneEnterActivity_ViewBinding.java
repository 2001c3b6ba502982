/*
 * Connects PhoneEnterActivity's annotated fields to views found by id in source and sends clicks
 * on lostNumberTv, countrySelectButton and next_btn to target.onClick through debouncing
 * listeners. Each view given a listener is also kept in a view field, so unbind can detach that
 * listener. unbind clears the target's fields, removes the listeners and then runs the parent
 * unbind; a second call throws.
 */
package cn.raltano.pyro.ui.activity.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.base.SignupToolbarActivity_ViewBinding;

public class PhoneEnterActivity_ViewBinding extends SignupToolbarActivity_ViewBinding {
  /**
   * Bound activity; it is set to null by unbind, and that null marks the bindings as cleared.
   */
  private PhoneEnterActivity target;

  /**
   * lostNumberTv, kept so its click listener can be removed in unbind.
   */
  private View view2131297590;

  /**
   * countrySelectButton, kept for listener removal.
   */
  private View view2131296301;

  /**
   * next_btn, which has only a click listener and no field on the target.
   */
  private View view2131297540;

  /**
   * The parent binding runs first; Butter Knife's required lookups fail here if an id is missing
   * or has the wrong type.
   */
  public PhoneEnterActivity_ViewBinding(final PhoneEnterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.countryPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'countryPhone'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.textCountryActv, "field 'title'", TextView.class);
    target.flagIcon = Utils.findRequiredViewAsType(source, R.id.countryFlagIconIv, "field 'flagIcon'", ImageView.class);
    target.flagName = Utils.findRequiredViewAsType(source, R.id.countryName, "field 'flagName'", TextView.class);
    target.flagCode = Utils.findRequiredViewAsType(source, R.id.countryCodeTv, "field 'flagCode'", TextView.class);
    // One lookup feeds both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.lostNumberTv, "field 'lostNumberTv' and method 'onClick'");
    target.lostNumberTv = Utils.castView(view, R.id.lostNumberTv, "field 'lostNumberTv'", TextView.class);
    view2131297590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.countrySelectButton, "field 'countrySelectButton' and method 'onClick'");
    target.countrySelectButton = view;
    view2131296301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'onClick'");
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
    PhoneEnterActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryPhone = null;
    target.title = null;
    target.flagIcon = null;
    target.flagName = null;
    target.flagCode = null;
    target.lostNumberTv = null;
    target.countrySelectButton = null;
    target.tvError = null;
    target.tvRecommend = null;

    // Removing the listeners stops these views from holding a handler that refers to the cleared
    // activity.
    view2131297590.setOnClickListener(null);
    view2131297590 = null;
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131297540.setOnClickListener(null);
    view2131297540 = null;

    super.unbind();
  }
}
