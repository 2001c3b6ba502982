/*
 * Lists DJ profiles in a paging list whose row style is fixed for the whole adapter by
 * profileViewType rather than chosen per item. The base adapter gets the first chance to create
 * each row, and only when it returns no holder does this adapter build a DJ row. Binding then
 * fills that row from the item at the same position.
 */
package cn.raltano.pyro.ui.screen.profile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.ui.adapter.base.LoadMoreRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterDj;
import cn.raltano.pyro.ui.adapter.listener.OnProfileListener;
import cn.raltano.pyro.ui.viewholder.DjSstarViewHolder;
import cn.raltano.pyro.ui.viewholder.DjTop100ViewHolder;

public class DjAdapter extends LoadMoreRecyclerViewAdapter<IAdapterDj> {

    //region variables

    private OnProfileListener listener;

    /**
     * Set once at construction: 0 and 3 give DjSstarViewHolder rows, 1 gives DjTop100ViewHolder
     * rows, and 3 also marks each row as resident; any other value leaves rows the base adapter
     * does not handle without a holder.
     */
    private int profileViewType;

    //endregion

    //region Getter / Setter

    public void setOnProfileListener(OnProfileListener listener) {
        this.listener = listener;
    }

    //endregion

    //region life cycle

    public DjAdapter(Context context, int profileViewType) {
        super(context);
        this.profileViewType = profileViewType;
    }

    //endregion

    //region LoadMoreRecyclerViewAdapter

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        // A non-null holder was made by the base adapter for one of its own view types and is
        // returned unchanged.
        if (viewHolder == null) {
            switch (profileViewType) {
                case 0:
                case 3:
                    viewHolder = DjSstarViewHolder.create(getContext(), parent);
                    break;
                case 1:
                    viewHolder = DjTop100ViewHolder.create(getContext(), parent);
                    break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (holder instanceof DjSstarViewHolder) {
            DjSstarViewHolder viewHolder = (DjSstarViewHolder) holder;
            IAdapterDj dj = getDataList().get(position);

            if (profileViewType == 3) {
                // Set before bind so the bind sees it; because profileViewType never changes,
                // every row of a type-3 adapter gets it.
                viewHolder.isResident = true;
            }

            viewHolder.bind(dj);
        } else if (holder instanceof DjTop100ViewHolder) {
            DjTop100ViewHolder viewHolder = (DjTop100ViewHolder) holder;
            IAdapterDj dj = getDataList().get(position);
            viewHolder.bind(dj);
        }
    }

    //endregion
}
