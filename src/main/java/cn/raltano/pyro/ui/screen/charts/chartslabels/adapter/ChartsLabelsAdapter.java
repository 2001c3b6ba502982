/*
 * Adapter for the label chart list. Every row, whatever its view type, is created as a
 * LabelTop100ViewHolder. Binding passes the item at that position in the data list to that holder.
 * The context and the load-more listener go straight to BaseLoadMoreAdapter.
 */
package cn.raltano.pyro.ui.screen.charts.chartslabels.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.Label;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterLabel;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.viewholder.LabelTop100ViewHolder;

public class ChartsLabelsAdapter extends BaseLoadMoreAdapter<Label> {

    public ChartsLabelsAdapter(Context context, ILoadMoreListener loadMoreListener) {
        super(context, loadMoreListener);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        return LabelTop100ViewHolder.create(getContext(), parent);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LabelTop100ViewHolder) {
            LabelTop100ViewHolder viewHolder = (LabelTop100ViewHolder) holder;
            // Each stored item must implement IAdapterLabel, or this cast throws
            // ClassCastException.
            IAdapterLabel dj = (IAdapterLabel) getDataList().get(position);
            viewHolder.bind(dj);
        }
    }
}
