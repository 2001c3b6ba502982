/*
 * Supplies the rows of the profile picker list. getItemViewType maps each item to one of three
 * view types: 7 when its item type starts with "title", 4 for any other item, and 1 when the data
 * list is empty. onCreateViewHolder falls back to these types only when the base adapter returns
 * no holder. onBindViewHolder then fills each holder from the item at the same position. The click
 * listener must be set before rows are created, because it is handed to each profile holder when
 * that holder is made.
 */
package cn.raltano.pyro.ui.screen.selectprofile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.EmptyListViewData;
import cn.raltano.pyro.ui.adapter.base.LoadMoreRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterProfile;
import cn.raltano.pyro.ui.adapter.data.IItemType;
import cn.raltano.pyro.ui.viewholder.DjTop100ViewHolder;
import cn.raltano.pyro.ui.viewholder.DjViewHolder;
import cn.raltano.pyro.ui.viewholder.EmptyViewHolder;
import cn.raltano.pyro.ui.viewholder.SearchTitleViewHolder;

public class ProfileAdapter extends LoadMoreRecyclerViewAdapter<IAdapterProfile> {
    private int profileViewType;

    /**
     * Every item in the data list must implement IItemType, because it is cast without a check. A
     * "buttonVALUE_DJS" row would get type 4, since only the "title" prefix is tested.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 1;
        if (getDataList().size() != 0) {
            IItemType item = (IItemType) getDataList().get(position);
            type = item.getItemType().startsWith("title") ? 7 : 4;
        }
        return type;
    }

    public void setOnProfileListener(DjTop100ViewHolder.OnProfileListener listener) {
        this.listener = listener;
    }

    public ProfileAdapter(Context context, int profileViewType) {
        super(context);
        this.profileViewType = profileViewType;
    }

    /**
     * Set through setOnProfileListener. A holder created while this is still null keeps the null,
     * because the listener is only passed on at creation.
     */
    private DjTop100ViewHolder.OnProfileListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base load-more adapter is asked first, so any view type it handles never reaches the
        // switch below.
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        if (viewHolder == null) {
            switch (viewType) {
                case 4:
                    viewHolder = DjTop100ViewHolder.create(getContext(), parent);
                    ((DjTop100ViewHolder) viewHolder).setOnProfileListener(listener);
                    break;
                case 1:
                    viewHolder = EmptyViewHolder.create(getContext(), parent);
                    break;
                case 7:
                    viewHolder = SearchTitleViewHolder.create(getContext(), parent);
                    break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Dispatches on the holder's class rather than on the view type. The empty-list holder
        // ignores the position and always shows the "no DJs" string.
        if (holder instanceof SearchTitleViewHolder) {
            ((SearchTitleViewHolder) holder).bind((IItemType) getDataList().get(position));
        } else if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder viewHolder = (EmptyViewHolder) holder;
            EmptyListViewData data = new EmptyListViewData();
            data.type = EmptyListViewData.MESSAGE;
            data.name = getContext().getString(R.string.no_djs);
            viewHolder.bind(data);
        } else if (holder instanceof DjTop100ViewHolder) {
            DjTop100ViewHolder viewHolder = (DjTop100ViewHolder) holder;
            viewHolder.bind((DjViewHolder.IDjData) getDataList().get(position));
        }
    }
}
