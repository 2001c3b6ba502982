/*
 * Binds the three views every swipe track holder needs: the swipe layout, the action buttons panel
 * and the dots button. Clicks on the dots button are debounced and go to onToggleClick. Each
 * findRequiredView call fails with its description text if its id is missing from the layout.
 * unbind nulls the same three fields after the parent class unbinds.
 */
package cn.raltano.pyro.ui.viewholder.base;

import android.view.View;

import cn.raltano.pyro.R;

public class TrackSwipeViewHolder$$ViewBinder<T extends cn.raltano.pyro.ui.viewholder.base.TrackSwipeViewHolder> extends cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder$$ViewBinder<T> {
  @Override public void bind(butterknife.ButterKnife.Finder finder, final T holder, Object source) {
    // Parent bindings run first.
    super.bind(finder, holder, source);
    View view;
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    holder.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.action_buttons_view, "field 'actionButtonsView'");
    holder.actionButtonsView = finder.castView(view, R.id.action_buttons_view, "field 'actionButtonsView'");
    view = finder.findRequiredView(source, R.id.btn_dots, "field 'btnDots' and method 'onToggleClick'");
    holder.btnDots = finder.castView(view, R.id.btn_dots, "field 'btnDots'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        holder.onToggleClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.swipeLayout = null;
    target.actionButtonsView = null;
    target.btnDots = null;
  }
}
