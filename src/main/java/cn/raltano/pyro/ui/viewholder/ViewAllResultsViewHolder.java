/*
 * Holds a "view all results" row with a format string and the primary colour injected as
 * resources. No other logic is defined here.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.View;

import butterknife.BindColor;
import butterknife.BindString;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.viewholder.base.BaseViewHolder;

public class ViewAllResultsViewHolder extends BaseViewHolder {

    /**
     * Filled from resources by ButterKnife's resource binding, not from a view.
     */
    @BindString(R.string.view_all_results_for_x_format)
    String strViewAllResultsFormat;

    @BindColor(R.color.primary_color)
    int primaryColor;

    protected ViewAllResultsViewHolder(View itemView, Context context) {
        super(itemView, context);
    }
}
