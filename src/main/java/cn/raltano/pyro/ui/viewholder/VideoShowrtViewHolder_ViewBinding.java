/*
 * Binds videoView in VideoShowrtViewHolder to the view with id videoView as a VideoShortViewItem.
 * unbind nulls it and can run only once.
 */
package cn.raltano.pyro.ui.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.compositewidget.VideoShortViewItem;

public class VideoShowrtViewHolder_ViewBinding implements Unbinder {
  private VideoShowrtViewHolder target;

  public VideoShowrtViewHolder_ViewBinding(VideoShowrtViewHolder target, View source) {
    this.target = target;

    // The cast target is VideoShortViewItem, so the layout's videoView must be of that type.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoShortViewItem.class);
  }

  @Override
  public void unbind() {
    VideoShowrtViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
