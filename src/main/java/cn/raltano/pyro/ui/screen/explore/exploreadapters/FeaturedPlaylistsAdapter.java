/*
 * Load-more list of Playlist items, all shown with one holder type. Every row gets type 3 when the
 * list has items and type 1 when it is null or empty. After the base class gets the first chance,
 * type 1 builds an EmptyViewHolder, type 8 a spinner row and any other type a
 * FeaturedPlaylistsViewHolder. The adapter registers itself as the item-click listener of each
 * playlist holder it binds.
 */
package cn.raltano.pyro.ui.screen.explore.exploreadapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.EmptyListViewData;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.ui.adapter.base.LoadMoreRecyclerViewAdapter;
import cn.raltano.pyro.ui.viewholder.EmptyViewHolder;
import cn.raltano.pyro.ui.viewholder.FeaturedPlaylistsViewHolder;
import cn.raltano.pyro.ui.viewholder.SpinnerViewHolder;
import cn.raltano.pyro.ui.widget.ptr.ProgressbarDrawable;

public class FeaturedPlaylistsAdapter extends LoadMoreRecyclerViewAdapter<Playlist> implements FeaturedPlaylistsViewHolder.OnItemClickListener{
    /**
     * Stored by the constructor; the one-argument constructor passes 0.
     */
    private int profileViewType;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public FeaturedPlaylistsAdapter(Context context) {
        this(context, 0);
    }

    public FeaturedPlaylistsAdapter(Context context, int profileViewType) {
        super(context);
        this.profileViewType = profileViewType;
    }

    @Override
    public int getItemViewType(int position) {
        // Null and empty lists are treated the same; with 4 playlists every row gets 3, which
        // reaches the default holder.
        return (getDataList() == null || (getDataList() != null && getDataList().size() == 0))  ? 1 : 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (holder == null) {

            switch (viewType) {
                case 1:
                    holder = EmptyViewHolder.create(getContext(), parent);
                    break;
                case 8 :
                    // Inflates view_spinner, sets a ProgressbarDrawable on its progress image and
                    // puts it into the refreshing state before wrapping the view in a
                    // SpinnerViewHolder.
                    View spinnerView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.view_spinner, parent, false);
                    ImageView progress = (ImageView) spinnerView.findViewById(R.id.progress);
                    ProgressbarDrawable drawable = new ProgressbarDrawable(parent.getContext());
                    progress.setImageDrawable(drawable);
                    drawable.setRefreshing(true);
                    holder = new SpinnerViewHolder(spinnerView);
                    break;

                default:
                    holder = FeaturedPlaylistsViewHolder.create(getContext(), parent);
                    break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class binds first; the checks below then fill the empty and playlist holders.
        super.onBindViewHolder(holder, position);

        if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder holder2 = (EmptyViewHolder) holder;
            // The empty row shows DEFAULT data with the default_empty string.
            EmptyListViewData d = new EmptyListViewData();
            d.type = EmptyListViewData.DEFAULT;
            d.name = getContext().getString(R.string.default_empty);
            holder2.bind(d);
        }

        if (holder instanceof FeaturedPlaylistsViewHolder) {
            FeaturedPlaylistsViewHolder holder2 = (FeaturedPlaylistsViewHolder) holder;
            // The listener is set on every bind, so each bound holder reports to this adapter.
            holder2.setOnItemClickListener(this);
            Playlist pl = getDataList().get(position);

            holder2.bind(pl);
        }

    }

    /**
     * Declares no methods, and is a separate type from the
     * FeaturedPlaylistsViewHolder.OnItemClickListener this class implements.
     */
    public interface OnItemClickListener{


    }
}
