/*
 * Lists ShowActivity items, binding each to a ShowsActivityViewHolder that forwards taps to an
 * OnShowItemListener.
 */
package cn.raltano.pyro.ui.screen.shows;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.ShowActivity;
import cn.raltano.pyro.ui.adapter.base.BaseRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.listener.OnShowItemListener;
import cn.raltano.pyro.ui.viewholder.newlogic.ShowsActivityViewHolder;

public class ShowsActivitiesAdapter extends BaseRecyclerViewAdapter<ShowActivity> {

    OnShowItemListener onShowItemListener;


    public ShowsActivitiesAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, and the listener is passed at creation, so holders
        // created before the setter runs get whatever listener was set at that time.
        return new ShowsActivityViewHolder(parent, onShowItemListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShowsActivityViewHolder) {
            ShowsActivityViewHolder viewHolder = (ShowsActivityViewHolder) holder;
            ShowActivity showActivity = getDataList().get(position);
            viewHolder.bind(showActivity);
        }
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public ShowsActivitiesAdapter setHorizontalViewHolderItemListener(OnShowItemListener onShowItemListener) {
        this.onShowItemListener = onShowItemListener;
        return this;
    }
}
