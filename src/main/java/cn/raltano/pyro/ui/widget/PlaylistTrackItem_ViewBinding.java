/*
 * The binding that ButterKnife.bind uses for PlaylistTrackItem. The constructor assigns the three
 * required text views found by id in source, and unbind clears them.
 */
package cn.raltano.pyro.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.payments.R;

public class PlaylistTrackItem_ViewBinding implements Unbinder {
  private PlaylistTrackItem target;

  @UiThread
  public PlaylistTrackItem_ViewBinding(PlaylistTrackItem target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or is not a TextView.
    target.numTv = Utils.findRequiredViewAsType(source, R.id.dummy_num_tv, "field 'numTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.dummy_title_tv, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.dummy_time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaylistTrackItem target = this.target;
    // Unbinding works once only; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numTv = null;
    target.titleTv = null;
    target.timeTv = null;
  }
}
