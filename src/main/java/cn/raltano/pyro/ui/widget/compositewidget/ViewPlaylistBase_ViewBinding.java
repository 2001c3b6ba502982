/*
 * Binds the nine views of a ViewPlaylistBase layout by id for ButterKnife and clears them all in
 * unbind. The fields are assigned through a target typed as ViewPlaylistBase, so they reach the
 * base-class fields even when a subclass declares fields with the same names.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;

public class ViewPlaylistBase_ViewBinding implements Unbinder {
  private ViewPlaylistBase target;

  /**
   * findRequiredViewAsType both finds and casts, so a layout that lacks any of these ids, such as
   * progress, or holds a view of another type stops binding with an exception instead of leaving a
   * null field.
   */
  public ViewPlaylistBase_ViewBinding(ViewPlaylistBase target, View source) {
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
    ViewPlaylistBase target = this.target;
    // A null target means unbind already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
  }
}
