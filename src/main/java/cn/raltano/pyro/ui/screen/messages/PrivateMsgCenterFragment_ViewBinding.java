/*
 * Butter Knife binding that assigns the fragment's ViewPager and TabLayout from the inflated view
 * by id, failing if either is missing, and clears both fields again on unbind.
 */
package cn.raltano.pyro.ui.screen.messages;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.payments.R;

public class PrivateMsgCenterFragment_ViewBinding implements Unbinder {
  private PrivateMsgCenterFragment target;

  public PrivateMsgCenterFragment_ViewBinding(PrivateMsgCenterFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    PrivateMsgCenterFragment target = this.target;
    // target is set to null on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
