/*
 * Assigns MoodView.mainImg from main_img_0307 and moodName from mood_name in the source view; each
 * lookup fails if the view is missing or has the wrong type. unbind nulls both fields and may run
 * only once, since a second call throws IllegalStateException.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MoodView_ViewBinding implements Unbinder {
  private MoodView target;

  public MoodView_ViewBinding(MoodView target, View source) {
    this.target = target;

    target.mainImg = Utils.findRequiredViewAsType(source, R.id.main_img_0307, "field 'mainImg'", RoundedImageView.class);
    target.moodName = Utils.findRequiredViewAsType(source, R.id.mood_name, "field 'moodName'", TextView.class);
  }

  @Override
  public void unbind() {
    MoodView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainImg = null;
    target.moodName = null;
  }
}
