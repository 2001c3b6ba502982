/*
 * Shows a paged list of tracks through MixtapeViewHolderInSeeMore holders. It sets a page size of
 * 8 and registers itself as each holder's listener when binding. It then relays item clicks,
 * add-to-list and share actions to one outer listener, cast to IAdapterTrack.
 */
package cn.raltano.pyro.ui.screen.explore.explorefeaturedmixtapes;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.listener.OnTrackListener;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.ui.viewholder.newlogic.MixtapeViewHolderInSeeMore;

public class ExploreFeaturedMixtapesAdapter extends BaseLoadMoreAdapter<Track> implements TrackBaseViewHolder.OnTrackListener {
    private OnTrackListener listener;

    public ExploreFeaturedMixtapesAdapter(Context context, ILoadMoreListener LoadMoreListener) {
        super(context, LoadMoreListener);
        // Page size read by the fragment's latest and liked mixtape requests; the featured request
        // passes its own count of 10 instead.
        itemsInPageCount = 8;
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        // viewType is ignored, so every holder built through this method is a
        // MixtapeViewHolderInSeeMore.
        return MixtapeViewHolderInSeeMore.create(getContext(), parent);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder item, int position) {
        // Holders of any other type are left unbound here.
        if (item instanceof MixtapeViewHolderInSeeMore) {
            MixtapeViewHolderInSeeMore holder = (MixtapeViewHolderInSeeMore) item;
            // Assumes each data-list entry implements IAdapterTrack; anything else throws
            // ClassCastException.
            IAdapterTrack track = (IAdapterTrack) getDataList().get(position);
            holder.setOnTrackListener(this);
            holder.bind(track);
         }
    }

    @Override
    public void onTrackClick(TrackBaseViewHolder.ITrackData track) {
        // With no listener set, the click is silently dropped; the same holds for the other two
        // actions.
        if (listener != null)
            listener.onTrackClick((IAdapterTrack) track);
    }

    @Override
    public void setOnTrackListener(OnTrackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAddToListClick(TrackBaseViewHolder.ITrackData track) {
        if (listener != null)
            listener.onAddToListClick((IAdapterTrack) track);
    }

    @Override
    public void onShareClick(TrackBaseViewHolder.ITrackData track) {
        if (listener != null)
            listener.onShareClick((IAdapterTrack) track);
    }
}
