/*
 * Binds DownloadingProgressView's two progress bars and two status icons from the inflated source
 * and clears them on unbind, in ButterKnife's Unbinder form. DownloadingProgressView's initViews
 * uses mProgressBarQueued right after ButterKnife.bind, so these lookups must have succeeded by
 * then; a missing id throws during bind.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.payments.R;

public class DownloadingProgressView_ViewBinding implements Unbinder {
  private DownloadingProgressView target;

  public DownloadingProgressView_ViewBinding(DownloadingProgressView target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.notDownloaded = Utils.findRequiredViewAsType(source, R.id.not_downloaded, "field 'notDownloaded'", ImageView.class);
    target.downloaded = Utils.findRequiredViewAsType(source, R.id.downloaded, "field 'downloaded'", ImageView.class);
    target.mProgressBarQueued = Utils.findRequiredViewAsType(source, R.id.progressBarQueued, "field 'mProgressBarQueued'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DownloadingProgressView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any second unbind fails at the guard above.
    this.target = null;

    target.progressBar = null;
    target.notDownloaded = null;
    target.downloaded = null;
    target.mProgressBarQueued = null;
  }
}
