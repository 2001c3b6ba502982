/*
 * Binds ActionButtonsView's four buttons. Liked and add-to-list are stored in fields, while
 * comment and share are looked up only to attach listeners, so unbind clears just the two fields.
 * Every button sends its debounced click to the same onClick, which tells the buttons apart by
 * view id.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.raltano.pyro.R;

public class ActionButtonsView$$ViewBinder<T extends cn.raltano.pyro.ui.widget.compositewidget.ActionButtonsView> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(butterknife.ButterKnife.Finder finder, final T holder, Object source) {
    View view;
    // findRequiredView fails with this description if ib_liked is absent from the inflated layout.
    view = finder.findRequiredView(source, R.id.ib_liked, "field 'btnLiked' and method 'onClick'");
    holder.btnLiked = finder.castView(view, R.id.ib_liked, "field 'btnLiked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        holder.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_add_to_list, "field 'btnAddToList' and method 'onClick'");
    holder.btnAddToList = finder.castView(view, R.id.ib_add_to_list, "field 'btnAddToList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        holder.onClick(v);
      }
    });
    // No field is kept for comment; the view is needed only for its click listener.
    view = finder.findRequiredView(source, R.id.ib_comment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        holder.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        holder.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.btnLiked = null;
    target.btnAddToList = null;
  }
}
