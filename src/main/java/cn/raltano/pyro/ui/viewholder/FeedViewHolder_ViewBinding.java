/*
 * Binds the feed header view and the container for the embedded row to the FeedViewHolder's
 * fields; both are required, so a layout missing either id fails at construction, and unbind nulls
 * them and throws on a repeat call.
 */
package cn.raltano.pyro.ui.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.compositewidget.FeedHeaderView;

public class FeedViewHolder_ViewBinding implements Unbinder {
  private FeedViewHolder target;

  @UiThread
  public FeedViewHolder_ViewBinding(FeedViewHolder target, View source) {
    this.target = target;

    target.feedHeaderView = Utils.findRequiredViewAsType(source, R.id.feedHeaderView, "field 'feedHeaderView'", FeedHeaderView.class);
    // Typed as ViewGroup because setFeedTarget adds a child view to it.
    target.vFeedTarget = Utils.findRequiredViewAsType(source, R.id.vFeedTarget, "field 'vFeedTarget'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    FeedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedHeaderView = null;
    target.vFeedTarget = null;
  }
}
