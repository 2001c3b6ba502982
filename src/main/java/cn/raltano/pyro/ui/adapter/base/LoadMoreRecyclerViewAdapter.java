/*
 * Drives the extra row from one integer state instead of flags: any nonzero loadMoreState adds one
 * row after the data, and empty data or state 4 makes rows of the empty-data type built by
 * createDataEmptyViewHolder. setLoadMoreState stores states 2 and 3 as 0, which drops that extra
 * row. Content holders come from subclasses.
 */
package cn.raltano.pyro.ui.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.viewholder.LoadingMoreViewHolder;
import cn.raltano.pyro.ui.viewholder.SpinnerViewHolder;
import cn.raltano.pyro.ui.widget.ptr.ProgressbarDrawable;

/**
 * Don't forget to call {@link LoadMoreRecyclerViewAdapter#setLoadMoreState(int)}
 * every time the load more event occurs.
 */
public abstract class LoadMoreRecyclerViewAdapter<T> extends BaseRecyclerViewAdapter<T> {

    /**
     * Read by getItemCount, getItemViewType and onBindViewHolder; 0 means no extra row.
     */
    protected int loadMoreState = 0;

    public void setLoadMoreState(int state) {
        switch (state) {
            // States 2 and 3 are stored as 0, removing the trailing row.
            case 2:
            case 3:
                this.loadMoreState = 0;
                break;
            default:
                this.loadMoreState = state;
                break;
        }
    }

    public LoadMoreRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // With state 1 and 5 items the count is 6: position 5 gets type 0 (spinner) and positions
        // 0 to 4 get type 3; state 4 or an empty list gives type 1 for every row.
        return loadMoreState != 4 && getDataList().size() != 0 ? loadMoreState != 0 && position == getItemCount() - 1 ? 0 : 3 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            // Type 1 comes from the hook, which returns null unless overridden; types other than 0
            // and 1 also get null here, left to subclass overrides.
            holder = createDataEmptyViewHolder(getContext(), parent);
        } else if (viewType == 0) {
            View moreItemSpinnerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner, parent, false);
            ImageView progress = (ImageView) moreItemSpinnerView.findViewById(R.id.ptr_progress);
            ProgressbarDrawable progressbarDrawable = new ProgressbarDrawable(parent.getContext());
            progress.setImageDrawable(progressbarDrawable);
            progressbarDrawable.setRefreshing(true);
            progress.invalidate();
            holder = new SpinnerViewHolder(moreItemSpinnerView);

        }
        return holder;

    }

    protected RecyclerView.ViewHolder createDataEmptyViewHolder(Context context, ViewGroup parent) {
        return null;
    }

    @Override
    public int getItemCount() {
        // Any nonzero state adds one row to the data, e.g. state 1 with 5 items gives 6; state 0
        // gives the data size alone, or 0 for an empty list.
        return loadMoreState != 0 ? super.getItemCount() + 1 : getDataList() != null && !getDataList().isEmpty() ? super.getItemCount() : loadMoreState == 4 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof LoadingMoreViewHolder) {
            LoadingMoreViewHolder loadingMoreViewHolder = (LoadingMoreViewHolder) viewHolder;
            // Only LoadingMoreViewHolder rows are bound here; since setLoadMoreState stores 2 and
            // 3 as 0, those cases only see values written straight into the protected field.
            switch (this.loadMoreState) {
                case 1:
                    loadingMoreViewHolder.bind(true);
                    break;
                case 2:
                    loadingMoreViewHolder.bind(false);
                    break;
                case 3:
                    loadingMoreViewHolder.bind(false, true);
                    break;
                default:
                    break;
            }
        }
    }
}
