/*
 * Load-more list of IAdapterDj items whose row holder is fixed for the whole adapter by
 * profileViewType, not chosen per position. The base class gets the first chance to create and
 * bind a holder. Only when it returns null does this adapter build a DjTop100ViewHolder for type 1
 * or a DjSstarViewHolder for types 0 and 3.
 */
package cn.raltano.pyro.ui.screen.explore.exploreadapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.ui.adapter.base.LoadMoreRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterDj;
import cn.raltano.pyro.ui.adapter.listener.OnProfileListener;
import cn.raltano.pyro.ui.viewholder.DjSstarViewHolder;
import cn.raltano.pyro.ui.viewholder.DjTop100ViewHolder;

public class DjAdapter extends LoadMoreRecyclerViewAdapter<IAdapterDj> {

    private int profileViewType;
    private OnProfileListener listener;

    public void setOnProfileListener(OnProfileListener listener) {
        this.listener = listener;
    }


    public DjAdapter(Context context) {
        // Type 0 gives star rows.
        this(context, 0);
    }

    public DjAdapter(Context context, int profileViewType) {
        super(context);
        this.profileViewType = profileViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Null means the base class did not claim this view type; a profileViewType other than 0,
        // 1 or 3 leaves the holder null.
        if (holder == null) {
            switch (profileViewType) {
                case 1:
                    holder = DjTop100ViewHolder.create(getContext(), parent);
                    break;
                case 0:
                case 3:
                    holder = DjSstarViewHolder.create(getContext(), parent);
                    break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Binds by holder class, indexing the data list directly with the adapter position.
        if (holder instanceof DjSstarViewHolder){
            DjSstarViewHolder holder2 = (DjSstarViewHolder) holder;
            IAdapterDj adapterDj = getDataList().get(position);
            // type 3 shows resident DJs
            if (profileViewType == 3) {
                holder2.isResident = true;
            }
            holder2.bind(adapterDj);
        } else if (holder instanceof DjTop100ViewHolder){
            DjTop100ViewHolder holder2 = (DjTop100ViewHolder) holder;
            IAdapterDj adapterDj = getDataList().get(position);
            holder2.bind(adapterDj);
        }
    }
}
