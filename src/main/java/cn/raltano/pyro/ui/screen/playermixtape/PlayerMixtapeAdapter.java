/*
 * Shows a mixtape's tracks as one flat list and highlights the track that playback has reached.
 * The constructor registers the adapter on the default EventBus. Each code-3 event carries a
 * playback time, and setCurrentActiveTrack turns that time into the index stored in curSelected.
 * bindItem reads curSelected to mark the matching row. Clicks from each view holder come back to
 * this adapter and are passed on to the listener set through setOnTrackListener.
 */
package cn.raltano.pyro.ui.screen.playermixtape;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.MixtapeTrack;
import cn.raltano.pyro.ui.adapter.base.PaginationAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.listener.OnTrackListener;
import cn.raltano.pyro.ui.viewholder.MixtapePlayerViewHolder;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.eventbus.ListWindowSubscription;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlayerMixtapeAdapter extends PaginationAdapter<MixtapeTrack> implements TrackBaseViewHolder.OnTrackListener {

    private OnTrackListener listener;
    /**
     * Index of the highlighted track in the data list; -1 means no track has been matched yet, so
     * no row is highlighted.
     */
    int curSelected = -1;

    public PlayerMixtapeAdapter(Context context) {
        super(context);
        this.moreItems = false;
        this.isLoading = false;
        // The check stops a second registration of the same adapter, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Follows the list's window attachment: the panel replaces the mixtape fragment without ever
     * clearing the list's adapter, so onDetachedFromRecyclerView alone never runs.
     */
    private final ListWindowSubscription subscription = new ListWindowSubscription(this);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The subscription receives the same list on attach and detach, so it can follow that
        // list's window.
        subscription.attach(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        subscription.detach(recyclerView);
    }

    @Override
    public int getItemCount() {
        // Counts only the data items, with no extra footer row, because paging is switched off in
        // the constructor.
        return getDataList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single row type, and createItem ignores viewType.
        return 0;
    }

    @Override
    public void setOnTrackListener(OnTrackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTrackClick(TrackBaseViewHolder.ITrackData trackData) {
        // Without a listener the click is dropped. The cast assumes the holder's data also
        // implements IAdapterTrack.
        if (listener != null)
            listener.onTrackClick((IAdapterTrack) trackData);
    }

    @Override
    public void onAddToListClick(TrackBaseViewHolder.ITrackData trackData) {
        if (listener != null)
            listener.onAddToListClick((IAdapterTrack) trackData);
    }

    @Override
    public void onShareClick(TrackBaseViewHolder.ITrackData trackData) {
        if (listener != null)
            listener.onShareClick((IAdapterTrack) trackData);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        RecyclerView.ViewHolder viewHolder;
        viewHolder = MixtapePlayerViewHolder.create(getContext(), parent);
        ((TrackBaseViewHolder) viewHolder).setOnTrackListener(this);
        return viewHolder;
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int pos) {
        if (holder instanceof MixtapePlayerViewHolder) {
            MixtapePlayerViewHolder viewHolder = (MixtapePlayerViewHolder) holder;
            MixtapeTrack mixtrack = getDataList().get(pos);
            // The second argument marks the row as the active track when its position equals
            // curSelected.
            viewHolder.bind(mixtrack, curSelected == pos);
        }
    }

    @Subscribe
    public void onEvent(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case 3:
                // The event data is unboxed to int, so it must be an Integer holding a time in
                // milliseconds.
                int time = (int) eventCenter.getData();
                setCurrentActiveTrack(time);
                break;
        }
    }

    // Selects the last track whose start time (in seconds) is not after the given playback time (in ms)
    void setCurrentActiveTrack(int time) {
        // Integer division truncates. For example, 65400 ms becomes 65 s, and with start times 0,
        // 60 and 120 the backward scan skips index 2 and selects index 1. If the time is earlier
        // than every start time, nothing matches and curSelected stays as it was.
        time /= 1000;
        for (int i = getDataList().size() - 1; i >= 0; i--) {
            if (time >= getDataList().get(i).start_time) {
                // The list is refreshed only when the selection moves, not on every time event.
                if (i != curSelected) {
                    curSelected = i;
                    // The refresh is posted to the main thread because subscribers by default run
                    // on the thread that posted the event, and RecyclerView changes belong on the
                    // UI thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> notifyDataSetChanged());
                }

                break;
            }
        }
    }
}
