/*
 * Adds the delete button to the swipe holder's bindings. bind looks up the required btn_delete
 * view, stores it in btnDelete and sends its clicks, through ButterKnife's
 * DebouncingOnClickListener, to onClick. unbind clears that field after the parent class has
 * cleared its own.
 */
package cn.raltano.pyro.ui.viewholder;

import android.view.View;

import cn.raltano.pyro.R;

public class TrackNarrow1SwipeDeleteViewHolder$$ViewBinder<T extends cn.raltano.pyro.ui.viewholder.TrackNarrow1SwipeDeleteViewHolder> extends cn.raltano.pyro.ui.viewholder.base.TrackSwipeViewHolder$$ViewBinder<T> {
  @Override public void bind(butterknife.ButterKnife.Finder finder, final T holder, Object source) {
    // Parent bindings run first, so the inherited fields are set before this one.
    super.bind(finder, holder, source);
    View view;
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    holder.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        holder.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.btnDelete = null;
  }
}
