/*
 * Holds a row whose data is a string and whose searchTv is bound by the generated binding. A click
 * on the trending_search_value view is sent to searchTrending by that binding.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;

public class TrendingSearchViewHolder extends BaseDataViewHolder<String> {

    @BindView(R.id.search_tv)
    TextView searchTv;

    protected TrendingSearchViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    /**
     * The generated binding calls this through a debounced click listener.
     */
    @OnClick(R.id.trending_search_value)
    void searchTrending() {

    }

    @Override
    protected void initViews() {
        super.initViews();
    }
}
