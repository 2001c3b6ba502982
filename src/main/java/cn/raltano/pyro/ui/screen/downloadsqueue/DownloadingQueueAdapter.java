/*
 * Lists the tracks waiting in the download queue and keeps that list in step with events posted on
 * the default EventBus. The constructor registers the adapter with the bus. onEvent runs on the
 * main thread: for event code 1542 it adds a converted track when the bundle's operation is ADD,
 * and for codes 1537 and 1541 it removes every track whose id matches. Added entities are
 * converted on a computation thread and appended on the main thread, skipping any already listed.
 * Item clicks are ignored and loadMore does nothing, and the owning fragment calls
 * finishDownloading once its first load has arrived.
 */
package cn.raltano.pyro.ui.screen.downloadsqueue;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.download.model.TrackEntity;
import cn.raltano.download.queue.QueueOperation;
import cn.raltano.pyro.download.DownloadEntityConverter;
import cn.raltano.pyro.model.QueueBundle;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.base.PaginationAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.listener.OnTrackListener;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.ui.viewholder.newlogic.TracksInQueueViewHolder;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.eventbus.ListWindowSubscription;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("unused")
public class DownloadingQueueAdapter extends PaginationAdapter<Track> implements TrackBaseViewHolder.OnTrackListener {
    /**
     * Turns download-layer TrackEntity objects into the Track items this list holds; only
     * addTrackToQueue uses it.
     */
    DownloadEntityConverter converter = new DownloadEntityConverter();

    DownloadingQueueAdapter(Context context) {
        super(context);
        // The check guards against registering the same instance twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Receives the RecyclerView in onAttachedToRecyclerView and gives it up in
     * onDetachedFromRecyclerView, so its use follows the list this adapter is shown in.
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

    /**
     * Not used for this adapter
     */
    @Override
    public void setOnTrackListener(OnTrackListener listener) {

    }

    @Override
    public void onTrackClick(TrackBaseViewHolder.ITrackData track) {
        //Do nothing
    }

    @Override
    public void onAddToListClick(TrackBaseViewHolder.ITrackData track) {
        //Do nothing
    }

    @Override
    public void onShareClick(TrackBaseViewHolder.ITrackData track) {
        //Do nothing
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int itemType, ViewGroup parent) {
        // Every row, whatever its item type, is a queue row, and its clicks come back to this
        // adapter's empty handlers.
        TrackBaseViewHolder trackItem = (TrackBaseViewHolder) TracksInQueueViewHolder.create(getContext(), parent);
        trackItem.setOnTrackListener(this);
        return (RecyclerView.ViewHolder) trackItem;
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // A holder of any other type is left unbound.
        if (holder instanceof TracksInQueueViewHolder) {
            TracksInQueueViewHolder viewHolder = (TracksInQueueViewHolder) holder;
            IAdapterTrack trackToBind = getDataList().get(position);
            viewHolder.bind(trackToBind);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter event) {
        switch (event.getEventCode()) {
            // For this code the event data must be a QueueBundle; operations other than ADD are
            // ignored.
            case 1542:
                QueueBundle queueBundle = (QueueBundle) event.getData();
                if (queueBundle.queueOperation == QueueOperation.ADD) {
                    addTrackToQueue(queueBundle.trackEntity);
                }
                break;
            case 1537:
                Track track = (Track) event.getData();
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the loop. Every matching entry is dropped, and the whole list is redrawn after
                // each removal.
                Iterator<Track> i = getDataList().iterator();
                while (i.hasNext()) {
                    Track trackA = i.next();
                    if (trackA.id == track.id) {
                        i.remove();
                        notifyDataSetChanged();
                    }
                }
                break;
            case 1541:
                // For this code the event data is the track id itself, unboxed to int, rather than
                // a Track.
                int trackId = (int) event.getData();
                Iterator<Track> x = getDataList().iterator();
                while (x.hasNext()) {
                    Track trackA = x.next();
                    if (trackA.id == trackId) {
                        x.remove();
                        notifyDataSetChanged();
                    }
                }
                break;
        }
    }


    private void addTrackToQueue(TrackEntity trackEntity) {
        Observable.just(trackEntity)
                .map(entity -> converter.convert(entity))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(track -> {
                    // contains uses Track.equals, so a track equal to one already listed is not
                    // added a second time.
                    if (!getDataList().contains(track)) {
                        addData(track);
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * Sets the pagination flags used by PaginationAdapter, so the list counts as fully loaded with
     * no further pages.
     */
    void finishDownloading() {
        isLoading = false;
        moreItems = false;
    }
}
