/*
 * Lays out data rows, then a spinner row while moreItems is true and data exists, or one
 * placeholder row once paging ended with no data. Subclasses implement loadMore, which
 * onBindViewHolder calls near the end of the list, and pass each page to updateData, which
 * advances page and ends paging on an empty or short page. Content rows are built and bound by the
 * subclass through createItem and bindItem.
 */
package cn.raltano.pyro.ui.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.EmptyListViewData;
import cn.raltano.pyro.ui.viewholder.EmptyViewHolder;
import cn.raltano.pyro.ui.viewholder.SpinnerViewHolder;
import cn.raltano.pyro.ui.widget.ptr.ProgressbarDrawable;

import java.util.List;

public abstract class PaginationAdapter<A> extends BaseRecyclerViewAdapter<A> {

    /**
     * Guards onBindViewHolder against repeat loadMore calls; this class only clears it, so a
     * subclass sets it when a request begins.
     */
    protected boolean isLoading = false;
    protected boolean moreItems = true;
    public String name;
    /**
     * Number of the next page; raised by every updateData call.
     */
    public int page = 1;
    public int type = EmptyListViewData.DEFAULT;
    /**
     * Page size; a shorter page ends paging.
     */
    public int itemsInPageCount = 20;

    /**
     * Called from onBindViewHolder without arguments; the result is to be handed to updateData.
     */
    public abstract void loadMore();

    public PaginationAdapter(Context context) {
        super(context);
    }

    protected abstract RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            // load-more spinner
            case 1:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner, parent, false);
                ImageView progress = (ImageView) itemView.findViewById(R.id.ptr_progress);
                ProgressbarDrawable progressbarDrawable = new ProgressbarDrawable(parent.getContext());
                progress.setImageDrawable(progressbarDrawable);
                progressbarDrawable.setRefreshing(true);
                progress.invalidate();
                holder = new SpinnerViewHolder(itemView);
                break;
            // empty list placeholder
            case 2:
                holder = EmptyViewHolder.create(getContext(), parent);
                break;
            default:
                holder = createItem(viewType, parent);
                break;
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        // E.g. 20 items with more pages give 21 rows; no more pages and no data give the one
        // placeholder row; an empty list still paging gives 0.
        if (moreItems && getDataList().size() > 0) {
            itemCount = getDataList().size() + 1;
        } else if (!moreItems && getDataList().isEmpty()) {
            itemCount = 1;
        } else {
            itemCount = getDataList().size();
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Type 1 is the trailing spinner, type 2 the placeholder, and type 0 every content row
        // passed to createItem.
        if (moreItems && position == getItemCount() - 1) {
            viewType = 1;
        } else if (!moreItems && getDataList().isEmpty()) {
            viewType = 2;
        } else {
            viewType = 0;
        }
        return viewType;
    }

    /**
     * Resets to first-page state without calling loadMore.
     */
    public void clearData() {
        this.isLoading = false;
        this.moreItems = true;
        this.page = 1;
        reset();
        notifyDataSetChanged();
    }

    /**
     * Callback, when a page of items is loaded
     *
     * @param items loaded items
     */
    public void updateData(List<A> items) {
        this.isLoading = false;
        // Advances the page before the result is checked, so an empty page counts too.
        this.page++;
        if (items == null || items.size() == 0) {
            if (getDataList().isEmpty()) {
                // No spinner row is shown without data, so the placeholder row replaces an empty list.
                this.moreItems = false;
                notifyDataSetChanged();
            } else {
                // The spinner is still the last row here, so it is removed before the flag is
                // cleared.
                notifyItemRemoved(getItemCount() - 1);
                this.moreItems = false;
            }
        } else {
            // E.g. 7 items against 20 clear moreItems before appending, so the new count no longer
            // includes the spinner row.
            if (items.size() < this.itemsInPageCount) {
                this.moreItems = false;
            }
            addDatas(items);
        }
    }

    public abstract void bindItem(RecyclerView.ViewHolder holder, int position);

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Position 0 never triggers; with 21 rows, positions 18 to 20 call loadMore.
        if (position != 0 && !isLoading && moreItems && (getItemCount() - position) <= 3) {
            loadMore();
        }
        // The placeholder row gets type and name; bindItem still receives every holder, spinner
        // and placeholder included.
        if (holder instanceof EmptyViewHolder) {
            EmptyListViewData emptyListViewData = new EmptyListViewData();
            emptyListViewData.type = this.type;
            emptyListViewData.name = this.name;
            ((EmptyViewHolder) holder).bind(emptyListViewData);
        }
        bindItem(holder, position);
    }
}
