/*
 * Keeps a paged list of items for a RecyclerView and adds one extra row after the data: a spinner
 * row while more pages may come and data exists, or a single placeholder row once paging has ended
 * with no data. The moreItems flag and the data list size together decide the row count and each
 * row's view type, so the flag must change in step with the notify calls. Binding a row near the
 * end asks the listener for the next page unless isLoading is set. Each loaded page goes to
 * updateData, which advances page and ends paging on an empty or short page; subclasses build and
 * bind content rows through createItem and bindItem.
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
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.viewholder.EmptyViewHolder;
import cn.raltano.pyro.ui.viewholder.SpinnerViewHolder;
import cn.raltano.pyro.ui.widget.ptr.ProgressbarDrawable;

import java.util.List;

public abstract class BaseLoadMoreAdapter<A> extends BaseRecyclerViewAdapter<A> {

    /**
     * Stops onBindViewHolder from asking for another page; updateData, completeLoading,
     * errorLoading, clearData and refresh clear it, while startLoading and setLoading set it.
     */
    protected boolean isLoading = false;
    /**
     * True while another page may exist: with data present it adds the spinner row, and once false
     * with no data it produces the placeholder row.
     */
    protected boolean moreItems = true;
    public String slug;
    public String genre;
    public String name;
    /**
     * Number of the next page to request; starts at 1 and updateData raises it on every call, even
     * for an empty page.
     */
    public int page = 1;
    /**
     * Copied with name into the placeholder row's EmptyListViewData.
     */
    public int type = EmptyListViewData.DEFAULT;
    /**
     * Expected page size; a page with fewer items ends paging.
     */
    public int itemsInPageCount = 20;
    private ILoadMoreListener mLoadMoreListener;

    public BaseLoadMoreAdapter(Context context, ILoadMoreListener loadMoreListener) {
        super(context);
        mLoadMoreListener = loadMoreListener;
    }

    protected abstract RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent);


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            // load-more spinner
            case 1:
                // Each spinner holder gets its own progress drawable, set to refreshing before the
                // holder is returned.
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
                // View type 0, and any type other than 1 and 2, is a content row built by the
                // subclass.
                holder = createItem(viewType, parent);
                break;
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        // With more pages and data the spinner adds one row, e.g. 20 items give 21; with no more
        // pages and no data the placeholder is the one row; while moreItems is true and the list
        // is empty the count is 0, so nothing shows before the first page.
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
        int viewType = 0;
        // The spinner is the last row only while moreItems is true; the placeholder case covers
        // the single row of an empty finished list.
        if (moreItems && position == getItemCount() - 1) {
            viewType = 1;
        } else if (!moreItems && getDataList().isEmpty()) {
            viewType = 2;
        }
        return viewType;
    }

    /**
     * Returns to first-page state without requesting anything, unlike refresh.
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
     * @param recordings loaded items
     */
    public void updateData(List<A> recordings) {
        this.isLoading = false;
        // The page number advances before the result is looked at, so an empty page also counts.
        this.page++;
        if (recordings == null || recordings.size() == 0) {
            if (getDataList().isEmpty()) {
                // No spinner row is shown without data, so the placeholder row replaces an empty list.
                moreItems = false;
                notifyDataSetChanged();
            } else {
                // While moreItems is still true the last row is the spinner, so its position is
                // taken before the flag is cleared and the count shrinks.
                notifyItemRemoved(getItemCount() - 1);
                moreItems = false;
            }
        } else {
            // A short page is the last one: e.g. 12 items against the default 20 remove the
            // spinner row if it was showing, stop paging, then the 12 items are appended.
            if (recordings.size() < itemsInPageCount) {
                if (moreItems && !getDataList().isEmpty()) {
                    notifyItemRemoved(getItemCount() - 1);
                }
                this.moreItems = false;
            }
            addDatas(recordings);
        }
    }

    public abstract void bindItem(RecyclerView.ViewHolder holder, int position);

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Position 0 never triggers; otherwise a row within three of the end starts the next load,
        // e.g. with 21 rows positions 18 to 20 do.
        if (position != 0 && !isLoading && moreItems && (getItemCount() - position) <= 3) {
            loadMore();
        }
        // The placeholder gets type and name; bindItem is still called for every holder, spinner
        // and placeholder included.
        if (holder instanceof EmptyViewHolder) {
            EmptyListViewData emptyListViewData = new EmptyListViewData();
            emptyListViewData.type = type;
            emptyListViewData.name = name;
            ((EmptyViewHolder) holder).bind(emptyListViewData);
        }
        bindItem(holder, position);
    }

    /**
     * Same reset as clearData, then asks the listener for the first page at once.
     */
    public void refresh() {
        this.isLoading = false;
        this.moreItems = true;
        this.page = 1;
        reset();
        notifyDataSetChanged();
        loadMore();
    }

    public void startLoading() {
        this.isLoading = true;
    }

    public void completeLoading() {
        this.isLoading = false;
    }

    /**
     * Ends paging: with clearAllData the list is emptied and, since moreItems is now false, the
     * single placeholder row is shown.
     */
    public void errorLoading(boolean clearAllData) {
        notifyDataSetChanged();
        this.isLoading = false;
        this.moreItems = false;
        if ( clearAllData ) {
            removeAllItems();
        }
    }

    public void removeAllItems() {
        reset();
        notifyDataSetChanged();
    }

    /**
     * Does nothing when no listener was given.
     */
    public void loadMore() {
        if (mLoadMoreListener != null) {
            mLoadMoreListener.loadMore();
        }
    }


    /**
     * The row count depends on this flag, yet no notify call is made here, so the caller must
     * notify the adapter.
     */
    public void setMoreItems(boolean moreItems) {
        this.moreItems = moreItems;
    }

    public boolean isMoreItems() {
        return moreItems;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

}
