/*
 * Feeds a load-more list with Dj records. Each row gets a DjTop100ViewHolder, and each holder is
 * bound to the Dj at the same position in the base adapter's data list. Paging, loading state and
 * data storage are inherited from BaseLoadMoreAdapter.
 */
package cn.raltano.pyro.ui.screen.charts.chartsdjs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.Dj;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterDj;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.viewholder.DjTop100ViewHolder;

public class ChartsDjsAdapter extends BaseLoadMoreAdapter<Dj> {

    public ChartsDjsAdapter(Context context, ILoadMoreListener loadMoreListener) {
        super(context, loadMoreListener);
    }


    /**************************************************************************************************************************
     ***********************************************   BaseLoadMoreAdapter   *******************************************************
     **************************************************************************************************************************/
    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        // The viewType argument is not consulted, so every call returns a DjTop100ViewHolder.
        return DjTop100ViewHolder.create(getContext(), parent);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // A holder of any other type is left untouched; the Dj is handed to the holder through its
        // IAdapterDj view.
        if (holder instanceof DjTop100ViewHolder) {
            DjTop100ViewHolder viewHolder = (DjTop100ViewHolder) holder;
            IAdapterDj dj = getDataList().get(position);
            viewHolder.bind(dj);
        }
    }


}
