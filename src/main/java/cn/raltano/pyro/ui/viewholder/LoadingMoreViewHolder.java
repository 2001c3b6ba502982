/*
 * Footer row for a paged list that shows a spinner while more items load, or a status text once
 * loading stops. Callers pick the state through bind. ButterKnife's binding class fills in the two
 * views that bind toggles.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.viewholder.base.BaseViewHolder;
import cn.raltano.pyro.util.Utils;

public class LoadingMoreViewHolder extends BaseViewHolder {
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.tv_status_result)
    TextView tvStatusResult;


    /**
     * The one-flag form passes the same value twice, so "not loading" always means the error text:
     * bind(false) shows the no-network message and never the no-more-data one.
     */
    public void bind(boolean isLoading) {
        bind(isLoading, isLoading);
    }

    /**
     * After any call exactly one of the two views is visible; isError is read only when isLoading
     * is false.
     */
    public void bind(boolean isLoading, boolean isError) {
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            tvStatusResult.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            tvStatusResult.setVisibility(View.VISIBLE);
            if (isError) {
                tvStatusResult.setText(Utils.getString(R.string.error_no_network));
            } else {
                tvStatusResult.setText(Utils.getString(R.string.no_more_data));
            }
        }
    }

    protected LoadingMoreViewHolder(View itemView, Context context) {
        super(itemView, context);
    }
}
