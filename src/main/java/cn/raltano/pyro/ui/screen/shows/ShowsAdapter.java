/*
 * Lists shows in one layout chosen by itemsType (0 horizontal, 1 vertical) or, while the
 * placeholder flag is set, a single location-request row instead of any shows. The placeholder
 * toggle refreshes the whole list, and listeners set through the chained setters are handed to
 * holders when they are created.
 */
package cn.raltano.pyro.ui.screen.shows;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.ui.adapter.base.BaseRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.listener.OnShowItemListener;
import cn.raltano.pyro.ui.viewholder.newlogic.LocationRequestViewHolder;
import cn.raltano.pyro.ui.viewholder.newlogic.ShowsHorizontalViewHolder;
import cn.raltano.pyro.ui.viewholder.newlogic.ShowsVerticalViewHolder;

public class ShowsAdapter extends BaseRecyclerViewAdapter<Show> {

    private int itemsType;
    private boolean showLocationRequestPlaceholder;
    LocationRequestViewHolder.OnLocationRequestListener onLocationRequestListener;

    OnShowItemListener onShowItemListener;


    public ShowsAdapter(Context context) {
        super(context);
    }

    public ShowsAdapter setItemsType(int itemsType) {
        this.itemsType = itemsType;
        return this;
    }

    /**
     * Turning the flag on hides the data without clearing it, and turning it off shows the same
     * data again.
     */
    public void setShowLocationRequestPlaceholder(boolean showLocationRequestPlaceholder) {
        this.showLocationRequestPlaceholder = showLocationRequestPlaceholder;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 2 and any unknown type, including an itemsType other than 0 or 1, get the
        // location-request holder because default shares case 2.
        switch (viewType) {
            case 0:
                holder = new ShowsHorizontalViewHolder(parent, onShowItemListener);
                break;
            default:
            case 2:
                holder = new LocationRequestViewHolder(parent).setOnLocationRequestListener(onLocationRequestListener);
                break;
            case 1:
                holder = new ShowsVerticalViewHolder(parent, onShowItemListener);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Location-request holders are not bound, so a data position is read only for show
        // holders.
        if (holder instanceof ShowsHorizontalViewHolder) {
            ShowsHorizontalViewHolder viewHolder = (ShowsHorizontalViewHolder) holder;
            Show show = getDataList().get(position);
            viewHolder.bind(show);
        }
        if (holder instanceof ShowsVerticalViewHolder) {
            ShowsVerticalViewHolder viewHolder = (ShowsVerticalViewHolder) holder;
            Show show = getDataList().get(position);
            viewHolder.bind(show);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With the flag on, position 0 is type 2, and since getItemCount is then 1 no other
        // position is asked for; otherwise every row uses itemsType.
        return showLocationRequestPlaceholder && position == 0 ? 2 : itemsType;
    }

    @Override
    public int getItemCount() {
        // With the flag on there is exactly one row however many shows are held, so 5 stored shows
        // still give a count of 1.
        return showLocationRequestPlaceholder ? 1 : super.getItemCount();
    }

    public ShowsAdapter setOnLocationRequestListener(LocationRequestViewHolder.OnLocationRequestListener onLocationRequestListener) {
        this.onLocationRequestListener = onLocationRequestListener;
        return this;
    }

    public ShowsAdapter setOnShowItemListener(OnShowItemListener onShowItemListener) {
        this.onShowItemListener = onShowItemListener;
        return this;
    }
}
