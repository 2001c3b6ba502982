/*
 * Binds the six child views of a DjTop100SecondView from a source view and clears them again, in
 * ButterKnife's Unbinder form. The constructor looks up each id in source and casts it to the
 * declared type, throwing if a view is missing or has another type. unbind then nulls the same
 * fields and may run only once per binding.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.payments.R;

public class DjTop100SecondView_ViewBinding implements Unbinder {
  private DjTop100SecondView target;

  public DjTop100SecondView_ViewBinding(DjTop100SecondView target, View source) {
    this.target = target;

    target.djAva = Utils.findRequiredViewAsType(source, R.id.dj_ava, "field 'djAva'", ImageView.class);
    target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", ImageView.class);
    target.djName = Utils.findRequiredViewAsType(source, R.id.dj_name, "field 'djName'", TextView.class);
    target.djGenres = Utils.findRequiredViewAsType(source, R.id.dj_genres, "field 'djGenres'", TextView.class);
    target.djPosition = Utils.findRequiredViewAsType(source, R.id.dj_position, "field 'djPosition'", TextView.class);
    target.proText = Utils.findRequiredViewAsType(source, R.id.pro_text, "field 'proText'", TextView.class);
  }

  @Override
  public void unbind() {
    DjTop100SecondView target = this.target;
    // target is set to null before the view fields are cleared, so a second unbind stops here with
    // an exception instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.djAva = null;
    target.flag = null;
    target.djName = null;
    target.djGenres = null;
    target.djPosition = null;
    target.proText = null;
  }
}
