/*
 * Shows profile tracks found by a search as a paged list, where every row is a
 * TrackHotTrackViewHolder created and bound here. Each holder reports clicks back to this adapter,
 * which casts the row data to IAdapterTrack and forwards it to the listener given through
 * setOnTrackListener. Until a listener is set, clicks are ignored.
 */
package cn.raltano.pyro.ui.screen.search.searchprofiletrack.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.listener.OnTrackListener;
import cn.raltano.pyro.ui.viewholder.TrackHotTrackViewHolder;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;

public class SearchProfileTrackAdapter extends BaseLoadMoreAdapter<Track>
        implements TrackBaseViewHolder.OnTrackListener  {

    /**
     * Target for forwarded row clicks; while it is null, onTrackClick, onAddToListClick and
     * onShareClick do nothing.
     */
    private OnTrackListener listener;

    public SearchProfileTrackAdapter(Context context, ILoadMoreListener loadMoreListener) {
        super(context, loadMoreListener);
    }

    @Override
    public void setOnTrackListener(OnTrackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTrackClick(TrackBaseViewHolder.ITrackData trackData) {
        if (listener != null) {
            // The cast relies on rows holding IAdapterTrack values, which bindItem also assumes
            // when binding.
            listener.onTrackClick((IAdapterTrack) trackData);
        }
    }

    @Override
    public void onAddToListClick(TrackBaseViewHolder.ITrackData trackData) {
        if (listener != null) {
            listener.onAddToListClick((IAdapterTrack) trackData);
        }
    }

    @Override
    public void onShareClick(TrackBaseViewHolder.ITrackData trackData) {
        if (listener != null) {
            listener.onShareClick((IAdapterTrack) trackData);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        RecyclerView.ViewHolder viewHolder;
        viewHolder = TrackHotTrackViewHolder.create(getContext(), parent);
        ((TrackBaseViewHolder) viewHolder).setOnTrackListener(this);
        return viewHolder;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Only TrackHotTrackViewHolder rows get data here; any other holder type is left unbound
        // by this method.
        if (holder instanceof TrackHotTrackViewHolder) {
            TrackHotTrackViewHolder viewHolder = ((TrackHotTrackViewHolder) holder);
            IAdapterTrack track = (IAdapterTrack) getDataList().get(position);
            viewHolder.bind(track);
        }
    }
}
