/*
 * Binds searchTv for TrendingSearchViewHolder and sends clicks on the trending_search_value view
 * to its searchTrending method. The clicked view is kept in a field so that unbind can detach the
 * listener as well as clear the target's field.
 */
package cn.raltano.pyro.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;

public class TrendingSearchViewHolder_ViewBinding implements Unbinder {
  private TrendingSearchViewHolder target;

  /**
   * Holds the clicked view so that unbind can remove its listener; it is null after unbind.
   */
  private View view2131297373;

  public TrendingSearchViewHolder_ViewBinding(final TrendingSearchViewHolder target, View source) {
    this.target = target;

    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    View view;
    // findRequiredView fails if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.trending_search_value, "method 'searchTrending'");
    view2131297373 = view;
    // The debouncing listener drops quick repeat clicks, so searchTrending runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchTrending();
      }
    });
  }

  @Override
  public void unbind() {
    TrendingSearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTv = null;

    // Removes the listener so the view no longer holds a reference to the target through the
    // anonymous class.
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
  }
}
