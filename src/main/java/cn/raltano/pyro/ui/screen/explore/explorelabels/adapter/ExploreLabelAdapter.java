/*
 * Supplies the rows for a paged label list: every item, whatever its view type, is shown with the
 * same show-more label view holder, and pages hold eight items.
 */
package cn.raltano.pyro.ui.screen.explore.explorelabels.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.Label;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.viewholder.LabelExploreShowMoreViewHolder;
import cn.raltano.pyro.ui.viewholder.LabelViewHolder;

public class ExploreLabelAdapter extends BaseLoadMoreAdapter<Label> {
    public ExploreLabelAdapter(Context context, ILoadMoreListener loadMoreListener) {
        super(context, loadMoreListener);
        // The fragment's followed-labels request sends this value as its page size.
        itemsInPageCount = 8;
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        return LabelExploreShowMoreViewHolder.create(getContext(), parent);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Any other holder type is left unbound, and the cast assumes each list item implements
        // ILabelData.
        if(holder instanceof LabelExploreShowMoreViewHolder) {
            ((LabelExploreShowMoreViewHolder)holder).bind((LabelViewHolder.ILabelData)getDataList().get(position));
        }
    }
}
