/*
 * Connects each annotated field of a DjSstarView to its child view by id and later clears them.
 * The constructor fills all six fields from the source view; unbind nulls them and succeeds only
 * once.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class DjSstarView_ViewBinding implements Unbinder {
  private DjSstarView target;

  /**
   * Each lookup fails at once if the id is absent or the view has another type, and names the
   * field in the message.
   */
  public DjSstarView_ViewBinding(DjSstarView target, View source) {
    this.target = target;

    target.djAva = Utils.findRequiredViewAsType(source, R.id.dj_ava, "field 'djAva'", RoundedImageView.class);
    target.djName = Utils.findRequiredViewAsType(source, R.id.dj_name, "field 'djName'", TextView.class);
    target.djGenres = Utils.findRequiredViewAsType(source, R.id.dj_genres, "field 'djGenres'", TextView.class);
    target.djVerified = Utils.findRequiredViewAsType(source, R.id.dj_verified, "field 'djVerified'", ImageView.class);
    target.djIsPro = Utils.findRequiredViewAsType(source, R.id.dj_is_pro, "field 'djIsPro'", TextView.class);
    target.djFlag = Utils.findRequiredViewAsType(source, R.id.dj_flag, "field 'djFlag'", ImageView.class);
  }

  /**
   * Because target is cleared before the fields, a second unbind finds it null and throws
   * IllegalStateException instead of running again.
   */
  @Override
  public void unbind() {
    DjSstarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.djAva = null;
    target.djName = null;
    target.djGenres = null;
    target.djVerified = null;
    target.djIsPro = null;
    target.djFlag = null;
  }
}
