/*
 * Shows a list of Show items as horizontal or vertical rows, chosen for every row by itemsType, or
 * a single location-request placeholder in place of the whole list. When
 * showLocationRequestPlaceholder is true, the adapter reports one row of type 2. That row is built
 * as a LocationRequestViewHolder wired to onLocationRequestListener and is bound to no data. The
 * setters return the adapter for chaining.
 */
package cn.raltano.pyro.ui.screen.explore.exploreadapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.ui.adapter.base.BaseRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.listener.OnShowItemListener;
import cn.raltano.pyro.ui.viewholder.newlogic.LocationRequestViewHolder;
import cn.raltano.pyro.ui.viewholder.newlogic.ShowsHorizontalViewHolder;
import cn.raltano.pyro.ui.viewholder.newlogic.ShowsVerticalViewHolder;

public class ExploreMainShowsAdapter extends BaseRecyclerViewAdapter<Show> {
    /**
     * 0 gives horizontal rows, 1 gives vertical rows; the field defaults to 0.
     */
    private int itemsType;
    OnShowItemListener onShowItemListener;
    LocationRequestViewHolder.OnLocationRequestListener onLocationRequestListener;
    private boolean showLocationRequestPlaceholder;

    public ExploreMainShowsAdapter(Context context) {
        super(context);
    }

    public ExploreMainShowsAdapter setItemsType(int itemsType) {
        this.itemsType = itemsType;
        return this;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any other type, including the placeholder's 2, builds the location-request holder.
        switch (viewType) {
            case 0:
                holder = new ShowsHorizontalViewHolder(parent, onShowItemListener);
                break;
            case 1:
                holder = new ShowsVerticalViewHolder(parent, onShowItemListener);
                break;
            default:
                holder = new LocationRequestViewHolder(parent)
                        .setOnLocationRequestListener(onLocationRequestListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder holder matches neither check, so nothing is bound for it.
        if (holder instanceof ShowsHorizontalViewHolder) {
            ShowsHorizontalViewHolder holder2 = (ShowsHorizontalViewHolder) holder;
            Show show = getDataList().get(position);
            holder2.bind(show);
        }

        if (holder instanceof ShowsVerticalViewHolder) {
            ShowsVerticalViewHolder holder2 = (ShowsVerticalViewHolder) holder;
            Show show = getDataList().get(position);
            holder2.bind(show);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // 2 is the location request placeholder
        return showLocationRequestPlaceholder && position == 0 ? 2 : itemsType;
    }

    @Override
    public int getItemCount() {
        // The placeholder replaces the data entirely: with 5 shows loaded, the count is still 1.
        return showLocationRequestPlaceholder ? 1 : super.getItemCount();
    }

    public ExploreMainShowsAdapter setOnShowItemListener(OnShowItemListener onShowItemListener) {
        this.onShowItemListener = onShowItemListener;
        return this;
    }
}
