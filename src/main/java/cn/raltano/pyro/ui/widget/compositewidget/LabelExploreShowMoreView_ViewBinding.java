/*
 * Connects a LabelExploreShowMoreView's image, title and description fields to the views with
 * matching ids under source, and unbind clears them again. Each lookup throws if its view is
 * missing or has another type. A second unbind throws IllegalStateException, because the first one
 * nulls target.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class LabelExploreShowMoreView_ViewBinding implements Unbinder {
  private LabelExploreShowMoreView target;

  @UiThread
  public LabelExploreShowMoreView_ViewBinding(LabelExploreShowMoreView target, View source) {
    this.target = target;

    target.mainImg = Utils.findRequiredViewAsType(source, R.id.main_img, "field 'mainImg'", RoundedImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.descr = Utils.findRequiredViewAsType(source, R.id.descr, "field 'descr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelExploreShowMoreView target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainImg = null;
    target.title = null;
    target.descr = null;
  }
}
