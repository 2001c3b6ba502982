/*
 * Connects a LabelTop100View's five view fields to the views with matching ids under source, and
 * makes taps on dj_button call openDescr. Every lookup throws if its view is missing or has the
 * wrong type. unbind nulls the fields and removes the click listener, and it throws
 * IllegalStateException if called again.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;

public class LabelTop100View_ViewBinding implements Unbinder {
  private LabelTop100View target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View openDescrView;

  @UiThread
  public LabelTop100View_ViewBinding(LabelTop100View target, View source) {
    this.target = target;

    target.djAva = Utils.findRequiredViewAsType(source, R.id.dj_ava, "field 'djAva'", ImageView.class);
    target.flag = Utils.findRequiredViewAsType(source, R.id.vip, "field 'flag'", ImageView.class);
    target.djName = Utils.findRequiredViewAsType(source, R.id.dj_name, "field 'djName'", TextView.class);
    target.djGenres = Utils.findRequiredViewAsType(source, R.id.dj_genres, "field 'djGenres'", TextView.class);
    target.labelPosition = Utils.findRequiredViewAsType(source, R.id.label_position, "field 'labelPosition'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.dj_button, "method 'openDescr'");
    openDescrView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the first one is handled, so
    // a double tap posts one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDescr();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelTop100View target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.djAva = null;
    target.flag = null;
    target.djName = null;
    target.djGenres = null;
    target.labelPosition = null;

    // Removing the listener drops the button's reference to this binding and its target.
    openDescrView.setOnClickListener(null);
    openDescrView = null;
  }
}
