/*
 * Assigns the avatar, name and type views of ProfileSimpleView from the inflated layout, failing
 * if any id is missing or has the wrong type. unbind nulls the three fields and throws if it is
 * called a second time.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;

public class ProfileSimpleView_ViewBinding implements Unbinder {
  private ProfileSimpleView target;

  public ProfileSimpleView_ViewBinding(ProfileSimpleView target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvProfileName = Utils.findRequiredViewAsType(source, R.id.tvProfileName, "field 'tvProfileName'", TextView.class);
    target.tvProfileType = Utils.findRequiredViewAsType(source, R.id.tvProfileType, "field 'tvProfileType'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileSimpleView target = this.target;
    // target is cleared first, which is what makes a repeat call detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvProfileName = null;
    target.tvProfileType = null;
  }
}
