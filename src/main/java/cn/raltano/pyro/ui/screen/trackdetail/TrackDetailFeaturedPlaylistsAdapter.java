/*
 * Lists featured playlists on the track detail screen, building on LoadMoreRecyclerViewAdapter of
 * Playlist. getItemViewType picks the empty placeholder or the playlist row based on whether the
 * data list has items. onCreateViewHolder defers to the superclass first and builds a holder only
 * when the superclass returns null. onBindViewHolder fills the placeholder with a fixed message,
 * or binds the Playlist at that position and registers this adapter as the row's click listener.
 */
package cn.raltano.pyro.ui.screen.trackdetail;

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

public class TrackDetailFeaturedPlaylistsAdapter extends LoadMoreRecyclerViewAdapter<Playlist>
        implements FeaturedPlaylistsViewHolder.OnItemClickListener {

    public TrackDetailFeaturedPlaylistsAdapter(Context context) {
        super(context);
    }

    // 1: empty placeholder, 3: featured playlist item
    @Override
    public int getItemViewType(int position) {
        // A null or zero-size list gives every position type 1, for example an empty list shows
        // the placeholder; a list of 5 playlists gives type 3.
        if (getDataList() == null || getDataList().size() == 0) {
            return 1;
        } else {
            return 3;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        // A null result means the superclass did not create a holder for this view type, so this
        // adapter builds one itself.
        if (viewHolder == null) {
            switch (viewType) {
                // loading spinner
                case 8:
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_spinner, parent, false);
                    ImageView progress = (ImageView) view.findViewById(R.id.iv_spinner);
                    ProgressbarDrawable progressbarDrawable = new ProgressbarDrawable(parent.getContext());
                    progress.setImageDrawable(progressbarDrawable);
                    // Refreshing is switched on at creation so the spinner animates as soon as it
                    // is shown.
                    progressbarDrawable.setRefreshing(true);
                    viewHolder = new SpinnerViewHolder(view);
                    break;
                // empty placeholder
                case 1:
                    viewHolder = EmptyViewHolder.create(getContext(), parent);
                    break;
                default:
                    // Covers type 3 and any other type not matched above.
                    viewHolder = FeaturedPlaylistsViewHolder.create(getContext(), parent);
                    break;
            }
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The superclass binds first, so its handling runs before the holder-specific binding
        // below.
        super.onBindViewHolder(holder, position);

        if (holder instanceof EmptyViewHolder) {
            EmptyListViewData data = new EmptyListViewData();
            data.type = EmptyListViewData.DEFAULT;
            data.name = getContext().getString(R.string.empty_no_featured_playlists_available);
            ((EmptyViewHolder) holder).bind(data);
        }

        if (holder instanceof FeaturedPlaylistsViewHolder) {
            FeaturedPlaylistsViewHolder viewHolder = (FeaturedPlaylistsViewHolder) holder;
            // Set again on every bind because recycled holders can be reused for different rows.
            viewHolder.setOnItemClickListener(this);
            // The adapter position is used directly as the index into the data list.
            Playlist pl = getDataList().get(position);
            viewHolder.bind(pl);
        }
    }

}
