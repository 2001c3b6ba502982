/*
 * Grid adapter for downloaded mixtape tracks with no paging of its own: loadMore does nothing and
 * finishLoading marks the list complete. Each view holder reports clicks to this adapter, which
 * forwards only track clicks to an outside OnTrackListener. Add-to-list and share clicks are
 * ignored.
 */
package cn.raltano.pyro.ui.screen.downloads;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.base.PaginationAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.listener.OnTrackListener;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.ui.viewholder.newlogic.DownloadedMixtapesViewHolder;

class DownloadedMixtapesAdapter extends PaginationAdapter<Track> implements TrackBaseViewHolder.OnTrackListener {

    /**
     * May be null, in which case clicks are dropped.
     */
    private OnTrackListener listener;

    DownloadedMixtapesAdapter(Context context) {
        super(context);
    }

    @Override
    public void onTrackClick(TrackBaseViewHolder.ITrackData track) {
        if (listener != null) {
            // Clicks are only forwarded if the item passed by the holder also implements
            // IAdapterTrack.
            listener.onTrackClick((IAdapterTrack) track);
        }
    }

    @Override
    public void setOnTrackListener(OnTrackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAddToListClick(TrackBaseViewHolder.ITrackData track) {

    }

    @Override
    public void onShareClick(TrackBaseViewHolder.ITrackData track) {

    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        // Every holder reports its clicks to this adapter, which then decides what to forward.
        RecyclerView.ViewHolder viewHolder = DownloadedMixtapesViewHolder.create(getContext(), parent);
        ((TrackBaseViewHolder) viewHolder).setOnTrackListener(this);
        return viewHolder;
    }

    @Override
    public void loadMore() {
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DownloadedMixtapesViewHolder) {
            DownloadedMixtapesViewHolder viewHolder = (DownloadedMixtapesViewHolder) holder;
            // Each Track in the list must also implement IAdapterTrack, or this cast throws.
            IAdapterTrack track = (IAdapterTrack) getDataList().get(position);
            viewHolder.bind(track);
        }
    }


    /**
     * Sets both inherited paging flags to false. The fragment calls this once the downloaded list
     * has been filled.
     */
    void finishLoading() {
        moreItems = false;
        isLoading = false;
    }
}
