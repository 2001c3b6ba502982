/*
 * Binds the five child views of a DjTop100View from the inflated source and later clears them, in
 * ButterKnife's Unbinder form. Each lookup throws if its id is missing or has another view type,
 * and unbind nulls all five fields in one pass.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.payments.R;

public class DjTop100View_ViewBinding implements Unbinder {
  private DjTop100View target;

  public DjTop100View_ViewBinding(DjTop100View target, View source) {
    this.target = target;

    target.djAva = Utils.findRequiredViewAsType(source, R.id.dj_ava, "field 'djAva'", ImageView.class);
    target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", ImageView.class);
    target.djName = Utils.findRequiredViewAsType(source, R.id.dj_name, "field 'djName'", TextView.class);
    target.djGenres = Utils.findRequiredViewAsType(source, R.id.dj_genres, "field 'djGenres'", TextView.class);
    target.djPosition = Utils.findRequiredViewAsType(source, R.id.dj_position, "field 'djPosition'", TextView.class);
  }

  @Override
  public void unbind() {
    DjTop100View target = this.target;
    // Because target is nulled right after this check, calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.djAva = null;
    target.flag = null;
    target.djName = null;
    target.djGenres = null;
    target.djPosition = null;
  }
}
