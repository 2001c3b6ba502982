/*
 * Connects a VideoViewItem to its inflated layout for ButterKnife: the constructor looks up each
 * required view by id, casts it into the matching field, and wires track_menu to openSettings
 * through a debouncing listener. unbind reverses this once, nulling the fields and the listener,
 * and refuses a second call.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;

public class VideoViewItem_ViewBinding implements Unbinder {
  private VideoViewItem target;

  private View view2131297176;

  public VideoViewItem_ViewBinding(final VideoViewItem target, View source) {
    this.target = target;

    View view;
    target.videoPreview = Utils.findRequiredViewAsType(source, R.id.videoThumbnail, "field 'videoPreview'", ImageView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.videoTitle, "field 'videoTitle'", TextView.class);
    target.likesCountTv = Utils.findRequiredViewAsType(source, R.id.videoLikesCount, "field 'likesCountTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.videoDate, "field 'dateTv'", TextView.class);
    target.likesImgState = Utils.findRequiredViewAsType(source, R.id.videoLikesImgState, "field 'likesImgState'", ImageView.class);
    // The menu view is kept in view2131297176 so that unbind can detach the listener set here.
    view = Utils.findRequiredView(source, R.id.track_menu, "method 'openSettings'");
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSettings();
      }
    });
  }

  @Override
  public void unbind() {
    VideoViewItem target = this.target;
    // A null target means an earlier unbind already ran, so a repeat call throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPreview = null;
    target.videoTitle = null;
    target.likesCountTv = null;
    target.dateTv = null;
    target.likesImgState = null;

    view2131297176.setOnClickListener(null);
    view2131297176 = null;
  }
}
