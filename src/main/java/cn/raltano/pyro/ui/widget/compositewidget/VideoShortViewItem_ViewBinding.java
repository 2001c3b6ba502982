/*
 * Binds VideoShortViewItem's preview image from the inflated layout and clears it on unbind. It
 * has no base binding and implements Unbinder directly. Unbinding twice throws
 * IllegalStateException.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.raltano.pyro.R;

public class VideoShortViewItem_ViewBinding implements Unbinder {
  private VideoShortViewItem target;

  public VideoShortViewItem_ViewBinding(VideoShortViewItem target, View source) {
    this.target = target;

    target.videoPreview = Utils.findRequiredViewAsType(source, R.id.video_preview, "field 'videoPreview'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoShortViewItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPreview = null;
  }
}
