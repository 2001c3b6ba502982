/*
 * ButterKnife binder that fills CommentViewHolder.commentView from the item view by id and
 * requires it to be a CommentView. unbind clears that field, and a second unbind throws because
 * target is already null.
 */
package cn.raltano.pyro.ui.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.compositewidget.CommentView;

public class CommentViewHolder_ViewBinding implements Unbinder {
  private CommentViewHolder target;

  public CommentViewHolder_ViewBinding(CommentViewHolder target, View source) {
    this.target = target;

    target.commentView = Utils.findRequiredViewAsType(source, R.id.item_text_avatar, "field 'commentView'", CommentView.class);
  }

  @Override
  public void unbind() {
    CommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentView = null;
  }
}
