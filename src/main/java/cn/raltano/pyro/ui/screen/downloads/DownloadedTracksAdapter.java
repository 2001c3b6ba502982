/*
 * Shows downloaded tracks in a RecyclerView and relays each view holder's click, add-to-list and
 * share callbacks to one OnTrackListener set by the hosting screen. The constructor registers the
 * adapter on the default EventBus, and onEvent edits the list on the main thread. Event code 1537
 * carries a Track, which is inserted at the top unless it is a mixtape. Code 1541 carries an int
 * id, and every track with that id is removed. Paging is off: loadMore does nothing, and
 * finishLoading clears the base class's moreItems and isLoading flags.
 */
package cn.raltano.pyro.ui.screen.downloads;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.listener.OnTrackListener;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.ui.viewholder.newlogic.DownloadedTracksViewHolder;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.eventbus.ListWindowSubscription;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadedTracksAdapter extends BaseLoadMoreAdapter<Track> implements TrackBaseViewHolder.OnTrackListener {


    private OnTrackListener listener;

    /**
     * Built with this adapter and tied to the RecyclerView's lifetime: it is attached in
     * onAttachedToRecyclerView and detached in onDetachedFromRecyclerView.
     */
    private final ListWindowSubscription subscription = new ListWindowSubscription(this);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        subscription.attach(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        subscription.detach(recyclerView);
    }

    DownloadedTracksAdapter(Context context, ILoadMoreListener loadMoreListener) {
        super(context, loadMoreListener);

        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void refresh() {
        // Clears the backing list in place and redraws every row; nothing is reloaded here.
        getDataList().clear();
        notifyDataSetChanged();
    }

    @Override
    public void onTrackClick(TrackBaseViewHolder.ITrackData trackData) {
        if (listener != null) {
            // The cast requires each view holder's track data to implement IAdapterTrack, or it
            // throws ClassCastException; with no listener set, the click is dropped.
            listener.onTrackClick((IAdapterTrack)trackData);
        }
    }

    @Override
    public void setOnTrackListener(OnTrackListener trackListener) {
        this.listener = trackListener;
    }

    @Override
    public void onAddToListClick(TrackBaseViewHolder.ITrackData trackData) {
        if (listener != null) {
            listener.onAddToListClick((IAdapterTrack)trackData);
        }
    }

    @Override
    public void onShareClick(TrackBaseViewHolder.ITrackData trackData) {
        if (listener != null) {
            listener.onShareClick((IAdapterTrack)trackData);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        // viewType is ignored, so every row is a DownloadedTracksViewHolder whose clicks come back
        // to this adapter before reaching the listener.
        RecyclerView.ViewHolder viewHolder = DownloadedTracksViewHolder.create(getContext(), parent);
        ((TrackBaseViewHolder)viewHolder).setOnTrackListener(this);
        return viewHolder;
    }

    @Override
    public void loadMore() {
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound by this method.
        if (holder instanceof DownloadedTracksViewHolder) {
            DownloadedTracksViewHolder viewHolder = (DownloadedTracksViewHolder) holder;
            IAdapterTrack track = (IAdapterTrack) getDataList().get(position);
            viewHolder.bind(track);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter eventCenter) {
        int code = eventCenter.getEventCode();
        switch (code) {
            // When the list is empty, the base data is reset and moreItems is set to false before
            // the first track is added, so no load-more state remains; otherwise the track goes in
            // at index 0. Both paths then call notifyItemInserted(0).
            case 1537: {
                Track track = (Track) eventCenter.getData();
                if (!track.isMixtape()) {
                    if (getDataList().size() == 0) {
                        clearData();
                        moreItems = false;
                        addData(track);
                        notifyDataSetChanged();
                    } else {
                        addData(track, 0);
                    }
                    notifyItemInserted(0);
                }
                break;
            }
            case 1541: {
                // The payload must be an Integer, or the cast throws. Removing through the
                // iterator avoids ConcurrentModificationException, and the loop carries on after a
                // match, so duplicates with the same id are all removed.
                int deletedTrackId = (int)eventCenter.getData();
                List<Track> tracks = getDataList();
                Iterator<Track> iterator = tracks.iterator();
                while (iterator.hasNext()) {
                    Track next = iterator.next();
                    if (next.id == deletedTrackId) {
                        iterator.remove();
                        notifyDataSetChanged();
                    }
                }
                break;
            }

        }
    }

    /**
     * Called after a full load so the base adapter stops treating the list as pageable.
     */
    public void finishLoading() {
        moreItems = false;
        isLoading = false;
    }
}
