package cn.raltano.pyro.ui.screen.explore.exploreadapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.Label;
import cn.raltano.pyro.ui.adapter.base.BaseRecyclerViewAdapter;
import cn.raltano.pyro.ui.viewholder.LabelViewHolder;

/**
 * Grid of featured labels on the explore screen, one LabelViewHolder cell per label. The screen
 * fills it with reset/addData and then notifies.
 */
public class LabelAdapter extends BaseRecyclerViewAdapter<Label> {

    public LabelAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return LabelViewHolder.create(getContext(), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LabelViewHolder) holder).bind(getDataList().get(position));
    }
}
