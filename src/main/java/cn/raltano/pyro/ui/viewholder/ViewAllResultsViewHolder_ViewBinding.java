/*
 * Sets two resource-backed fields on a ViewAllResultsViewHolder from a Context: a color and a
 * format string. No views or listeners are bound, so unbind has nothing to release.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import cn.raltano.pyro.R;

public class ViewAllResultsViewHolder_ViewBinding implements Unbinder {
  @Deprecated
  public ViewAllResultsViewHolder_ViewBinding(ViewAllResultsViewHolder target, View source) {
    // Only the view's Context is used, so both constructors set the same two fields.
    this(target, source.getContext());
  }

  public ViewAllResultsViewHolder_ViewBinding(ViewAllResultsViewHolder target, Context context) {
    Resources res = context.getResources();
    target.primaryColor = ContextCompat.getColor(context, R.color.primary_color);
    target.strViewAllResultsFormat = res.getString(R.string.view_all_results_for_x_format);
  }

  @Override
  public void unbind() {
  }
}
