/*
 * The binding that ButterKnife.bind uses for DownloadProgress. The constructor looks up four
 * required child views in source by id and stores them in the widget's fields, and unbind sets
 * those fields back to null.
 */
package cn.raltano.pyro.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.payments.R;

public class DownloadProgress_ViewBinding implements Unbinder {
  private DownloadProgress target;

  @UiThread
  public DownloadProgress_ViewBinding(DownloadProgress target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // is used in that error message.
    target.mArrowGrey = Utils.findRequiredViewAsType(source, R.id.arrow_grey, "field 'mArrowGrey'", ImageView.class);
    target.mArrowRed = Utils.findRequiredViewAsType(source, R.id.arrow_red, "field 'mArrowRed'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.downloaded_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mProgressBarQueued = Utils.findRequiredViewAsType(source, R.id.queued_progress, "field 'mProgressBarQueued'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadProgress target = this.target;
    // Unbinding works once only: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped from this object before its fields are cleared, so later calls see the
    // bindings as gone.
    this.target = null;

    target.mArrowGrey = null;
    target.mArrowRed = null;
    target.mProgressBar = null;
    target.mProgressBarQueued = null;
  }
}
