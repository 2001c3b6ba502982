/*
 * Connects an ImageSwipeView's three view fields to the views with matching ids under source, and
 * unbind clears them again. Each lookup throws if its view is missing or has another type. A
 * second unbind throws IllegalStateException, because the first one nulls target.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;

public class ImageSwipeView_ViewBinding implements Unbinder {
  private ImageSwipeView target;

  @UiThread
  public ImageSwipeView_ViewBinding(ImageSwipeView target, View source) {
    this.target = target;

    target.bottomViewPager = Utils.findRequiredViewAsType(source, R.id.fullViewPager, "field 'bottomViewPager'", ViewPager.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_fake, "field 'backView'", RelativeLayout.class);
    target.topViewPager = Utils.findRequiredViewAsType(source, R.id.topViewPager, "field 'topViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageSwipeView target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomViewPager = null;
    target.backView = null;
    target.topViewPager = null;
  }
}
