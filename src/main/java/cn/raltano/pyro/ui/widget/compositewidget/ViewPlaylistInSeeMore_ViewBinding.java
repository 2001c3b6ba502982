/*
 * Extends the base binding for ViewPlaylistInSeeMore: the super constructor fills the base-class
 * fields, the same lookups then fill this class's same-named fields, and unbind nulls both sets in
 * reverse order.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.raltano.pyro.R;

public class ViewPlaylistInSeeMore_ViewBinding extends ViewPlaylistBase_ViewBinding {
  /**
   * Kept apart from the parent's private target so each class clears its own fields; both refer to
   * the same view object.
   */
  private ViewPlaylistInSeeMore target;

  public ViewPlaylistInSeeMore_ViewBinding(ViewPlaylistInSeeMore target, View source) {
    super(target, source);

    this.target = target;

    target.djAva = Utils.findRequiredViewAsType(source, R.id.dj_ava, "field 'djAva'", ImageView.class);
    target.djName = Utils.findRequiredViewAsType(source, R.id.dj_name, "field 'djName'", TextView.class);
    target.djGenres = Utils.findRequiredViewAsType(source, R.id.dj_genres, "field 'djGenres'", TextView.class);
    target.followers_count = Utils.findRequiredViewAsType(source, R.id.followers_count, "field 'followers_count'", TextView.class);
    target.ivConver1 = Utils.findRequiredViewAsType(source, R.id.iv_convers_1, "field 'ivConver1'", ImageView.class);
    target.ivConver2 = Utils.findRequiredViewAsType(source, R.id.iv_convers_2, "field 'ivConver2'", ImageView.class);
    target.ivConver3 = Utils.findRequiredViewAsType(source, R.id.iv_convers_3, "field 'ivConver3'", ImageView.class);
    target.ivConver4 = Utils.findRequiredViewAsType(source, R.id.iv_convers_4, "field 'ivConver4'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", DownloadingProgressView.class);
  }

  @Override
  public void unbind() {
    ViewPlaylistInSeeMore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before super.unbind makes a second call fail here with the same exception the
    // parent would throw.
    this.target = null;

    target.djAva = null;
    target.djName = null;
    target.djGenres = null;
    target.followers_count = null;
    target.ivConver1 = null;
    target.ivConver2 = null;
    target.ivConver3 = null;
    target.ivConver4 = null;
    target.progress = null;

    // Called last, so the parent clears the base-class fields and rejects any later repeat.
    super.unbind();
  }
}
