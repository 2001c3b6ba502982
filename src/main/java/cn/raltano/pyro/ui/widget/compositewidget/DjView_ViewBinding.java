/*
 * Binds DjView's four child views from the source view and clears them on unbind, in ButterKnife's
 * Unbinder form. The avatar is looked up as a RoundedImageView, so the layout has to use that
 * class for dj_ava or the typed lookup throws.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DjView_ViewBinding implements Unbinder {
  private DjView target;

  public DjView_ViewBinding(DjView target, View source) {
    this.target = target;

    target.djAva = Utils.findRequiredViewAsType(source, R.id.dj_ava, "field 'djAva'", RoundedImageView.class);
    target.djName = Utils.findRequiredViewAsType(source, R.id.dj_name, "field 'djName'", TextView.class);
    target.djGenres = Utils.findRequiredViewAsType(source, R.id.dj_genres, "field 'djGenres'", TextView.class);
    target.djVerified = Utils.findRequiredViewAsType(source, R.id.dj_verified, "field 'djVerified'", ImageView.class);
  }

  @Override
  public void unbind() {
    DjView target = this.target;
    // target is nulled below, so any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.djAva = null;
    target.djName = null;
    target.djGenres = null;
    target.djVerified = null;
  }
}
