/*
 * Shows a list that stays null until set, plus one spinner row after the data while needMoreItems
 * is true and data exists. Binding a row within three of the end calls OnLoadMoreListener unless
 * isLoading is set, so callers set loading around each request and turn needMoreItems off after
 * the last page. append, remove and setDataList change the list and issue the matching notify
 * call, mapping data positions through getAdapterPositionOfDataElement so a subclass with a header
 * can shift them. Content rows come from onCreateContentItem.
 */
package cn.raltano.pyro.ui.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.viewholder.EmptyViewHolder;
import cn.raltano.pyro.ui.viewholder.SpinnerViewHolder;
import cn.raltano.pyro.ui.widget.ptr.ProgressbarDrawable;
import cn.raltano.pyro.util.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadMoreAdapter<D> extends RecyclerView.Adapter {

    protected List<D> dataList;
    protected boolean isLoading;
    /**
     * True while more pages may come; adds the spinner row only when data exists.
     */
    protected boolean needMoreItems = true;

    protected OnLoadMoreListener onLoadMoreListener;

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setNeedMoreItems(boolean needMoreItems) {
        // The count is read before the flag changes, so a spinner that was showing is removed at
        // its old last position, e.g. 10 items give 11 rows before and 10 after, removing position
        // 10.
        int oldItemCount = getItemCount();
        this.needMoreItems = needMoreItems;
        if ( !needMoreItems && oldItemCount > getItemCount() ) {
            notifyItemRemoved(oldItemCount - 1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            // load-more spinner
            case 1:
                View moreItemSpinnerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner, parent, false);
                ImageView progress = (ImageView) moreItemSpinnerView.findViewById(R.id.ptr_progress);
                ProgressbarDrawable progressbarDrawable = new ProgressbarDrawable(parent.getContext());
                progress.setImageDrawable(progressbarDrawable);
                progressbarDrawable.setRefreshing(true);
                progress.invalidate();
                holder = new SpinnerViewHolder(moreItemSpinnerView);
                break;
            // empty list placeholder
            case 2:
                // The getItemViewType here returns only 0 or 1, so type 2 arises only from a
                // subclass override.
                holder = EmptyViewHolder.create(parent.getContext(), parent);
                break;
            default:
                holder = onCreateContentItem(parent, viewType);
                break;
        }
        return holder;
    }

    protected abstract RecyclerView.ViewHolder onCreateContentItem(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unlike the other paging adapters, position 0 may trigger too, e.g. with 3 rows, binding
        // the first one already asks for more.
        if (!isLoading && needMoreItems && (getItemCount() - position) <= 3 && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        // With an empty list the count is 0, so no row is marked as the spinner.
        if (needMoreItems && position == getItemCount() - 1) {
            viewType = 1;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows, and the spinner row is added only when data exists.
        int itemCount = dataList != null ? dataList.size() : 0;
        if (dataList != null && !dataList.isEmpty() && needMoreItems) itemCount++;
        return itemCount;
    }

    public void setDataList(List<D> dataList) {
        // Stores the given list itself and redraws everything.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void append(List<D> additionalItems) {
        if (!Utils.isListEmpty(additionalItems)) {
            if (dataList == null) {
                dataList = new ArrayList<>();
            }
            // Taken before addAll so it points at the first new row, e.g. 10 items give 10; a
            // spinner row, if shown, moves down behind the new rows.
            int positionStart = getAdapterPositionOfDataElement(dataList.size());
            dataList.addAll(additionalItems);
            notifyItemRangeInserted(positionStart, additionalItems.size());
        }
    }

    public void remove(int dataPosition) {
        if ( dataList != null ) {
            // The adapter position is computed before the data shifts.
            int adapterPosition = getAdapterPositionOfDataElement(dataPosition);
            dataList.remove(dataPosition);
            notifyItemRemoved(adapterPosition);
        }
    }

    public void remove(D item) {
        if ( dataList != null ) {
            // An item absent from the list gives index -1, which List.remove rejects with
            // IndexOutOfBoundsException.
            int itemPosition = dataList.indexOf(item);
            dataList.remove(itemPosition);
            notifyItemRemoved(getAdapterPositionOfDataElement(itemPosition));
        }
    }

    /**
     * In most cases position in data is the same as position in adapter.
     *
     * Override if the adapter has other elements besides the data, like a header.
     *
     * @param positionInData Position in data
     * @return Position in adapter
     */
    public int getAdapterPositionOfDataElement(int positionInData) {
        return positionInData;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener l) {
        this.onLoadMoreListener = l;
    }

    /**
     * Called from onBindViewHolder each time a row near the end is bound while isLoading is false
     * and more items are wanted.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
