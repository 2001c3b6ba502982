/*
 * Looks up the four DjFeedView views by id in the inflated layout and stores them in the view's
 * fields. unbind clears them and throws if called a second time.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;

public class DjFeedView_ViewBinding implements Unbinder {
  private DjFeedView target;

  public DjFeedView_ViewBinding(DjFeedView target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // a different type.
    target.djAva = Utils.findRequiredViewAsType(source, R.id.iv_dj_ava, "field 'djAva'", ImageView.class);
    target.djName = Utils.findRequiredViewAsType(source, R.id.tv_dj_name, "field 'djName'", TextView.class);
    target.djGenres = Utils.findRequiredViewAsType(source, R.id.tv_dj_genres, "field 'djGenres'", TextView.class);
    target.djPosition = Utils.findRequiredViewAsType(source, R.id.tv_dj_position, "field 'djPosition'", TextView.class);
  }

  @Override
  public void unbind() {
    DjFeedView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.djAva = null;
    target.djName = null;
    target.djGenres = null;
    target.djPosition = null;
  }
}
