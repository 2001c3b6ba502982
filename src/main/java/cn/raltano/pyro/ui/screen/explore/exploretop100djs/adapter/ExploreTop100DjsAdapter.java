/*
 * Maps list positions to four kinds of view holder and binds DJ data into them. getItemViewType
 * refines the base adapter's type 0 into types 5 to 8 by position and by whether a genre is set.
 * createItem builds the holder for that type, and bindItem fills it from the data list at the same
 * position. The genre given to the constructor decides the layout, so it has to match the genre
 * the hosting fragment uses to pick its endpoint and its grid.
 */
package cn.raltano.pyro.ui.screen.explore.exploretop100djs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.Dj;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterDj;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.viewholder.DjTop100AnyViewHolder;
import cn.raltano.pyro.ui.viewholder.DjTop100FirstViewHolder;
import cn.raltano.pyro.ui.viewholder.DjTop100SecondViewHolder;
import cn.raltano.pyro.ui.viewholder.Top100HeaderViewHolder;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;

public class ExploreTop100DjsAdapter extends BaseLoadMoreAdapter<Dj> {

    public ExploreTop100DjsAdapter(Context context, String curGenre, ILoadMoreListener loadMoreListener) {
        super(context, loadMoreListener);
        // Stored in the inherited field that getItemViewType reads on every call.
        genre = curGenre;
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        BaseDataViewHolder holder;
        switch (viewType) {
            case 5:
                holder = Top100HeaderViewHolder.create(getContext(), parent);
                break;
            case 6:
                holder = DjTop100FirstViewHolder.create(getContext(), parent);
                break;
            case 7:
                holder = DjTop100SecondViewHolder.create(getContext(), parent);
                break;
            // Type 8, and any type outside 5 to 7, gets the generic ranked holder.
            default:
                holder = DjTop100AnyViewHolder.create(getContext(), parent);
                break;
        }

        return holder;
    }

    // Without a genre the list is the top 100: header, first place, then two side-by-side places
    @Override
    public int getItemViewType(int position) {
        // Only the base type 0 is refined, and any other type the base returns passes through
        // unchanged. For example, with no genre, position 0 becomes 5, 1 becomes 6, 2 and 3 become
        // 7, and 4 or later becomes 8. With a genre, every data position becomes 8.
        int pos = super.getItemViewType(position);
        if (pos == 0) {
            if (position == 0 && (genre == null || genre.isEmpty())) {
                pos = 5;
            } else if (position == 1 && (genre == null || genre.isEmpty())) {
                pos = 6;
            } else if ((position == 2 || position == 3) && (genre == null || genre.isEmpty())) {
                pos = 7;
            } else {
                pos = 8;
            }
        }

        return pos;
    }

    @Override
    public void bindItem(final RecyclerView.ViewHolder holder, final int position) {
        // Top100HeaderViewHolder matches no branch, so the header position in the no-genre layout
        // gets no data here.
        if (holder instanceof DjTop100AnyViewHolder) {
            final DjTop100AnyViewHolder viewHolder = ((DjTop100AnyViewHolder) holder);
            final IAdapterDj dj = getDataList().get(position);
            viewHolder.bind(dj);

        } else if (holder instanceof DjTop100FirstViewHolder) {
            final DjTop100FirstViewHolder viewHolder = ((DjTop100FirstViewHolder) holder);
            final IAdapterDj dj = getDataList().get(position);
            viewHolder.bind(dj);

        } else if (holder instanceof DjTop100SecondViewHolder) {
            final DjTop100SecondViewHolder viewHolder = ((DjTop100SecondViewHolder) holder);
            final IAdapterDj dj = getDataList().get(position);
            viewHolder.bind(dj);
        }
    }
}
