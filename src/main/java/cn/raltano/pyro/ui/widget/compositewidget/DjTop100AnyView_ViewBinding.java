/*
 * Fills and clears the five annotated view fields of a DjTop100AnyView. The constructor resolves
 * each id within the source view; unbind drops the target and nulls every field, and a second
 * unbind throws.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;

public class DjTop100AnyView_ViewBinding implements Unbinder {
  private DjTop100AnyView target;

  /**
   * A lookup throws, naming the field, when a view is missing or has the wrong type.
   */
  public DjTop100AnyView_ViewBinding(DjTop100AnyView target, View source) {
    this.target = target;

    target.djAva = Utils.findRequiredViewAsType(source, R.id.dj_ava, "field 'djAva'", ImageView.class);
    target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", ImageView.class);
    target.djName = Utils.findRequiredViewAsType(source, R.id.dj_name, "field 'djName'", TextView.class);
    target.djGenres = Utils.findRequiredViewAsType(source, R.id.dj_genres, "field 'djGenres'", TextView.class);
    target.djPosition = Utils.findRequiredViewAsType(source, R.id.dj_position, "field 'djPosition'", TextView.class);
  }

  @Override
  public void unbind() {
    DjTop100AnyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.djAva = null;
    target.flag = null;
    target.djName = null;
    target.djGenres = null;
    target.djPosition = null;
  }
}
