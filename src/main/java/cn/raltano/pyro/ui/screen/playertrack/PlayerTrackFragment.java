/*
 * Hosts the play queue list, using an adapter passed in through newInstance. Tapping a track
 * rebuilds the queue from the adapter's whole data list and plays the tapped track. Event 1
 * rebinds the rows, and event 16 reloads them from the queue manager. initViews hands any pending
 * items to the adapter once and then drops them. If there are no pending items and the adapter is
 * empty, it calls loadMore instead.
 */
package cn.raltano.pyro.ui.screen.playertrack;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.ui.adapter.base.BaseRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.base.PaginationAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.observer.OnTrackObserver;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.ui.widget.decoration.ListItemDecorationPlayerList;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import java.util.List;

/**
 * @param <A> Adapter data type
 */
public class PlayerTrackFragment<A> extends BaseInnerFragment {
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    protected PaginationAdapter<A> adapter;
    public List<A> items;

    public static PlayerTrackFragment newInstance(PaginationAdapter adapter) {
        PlayerTrackFragment fragment = new PlayerTrackFragment();
        fragment.adapter = adapter;
        return fragment;
    }

    private void trackClick(IAdapterTrack track, BaseRecyclerViewAdapter adapter) {
        // The playing state is read before the queue is reset, and its inverse is passed to
        // playTrack.
        boolean isPlaying = track.isPlaying();
        PyroApp.playQueueManager().reset();
        List<IAdapterTrack> adapterTracks = adapter.getDataList();
        // The whole list is re-added with the tapped track's id, then a single change notice
        // follows the silent add.
        PyroApp.playQueueManager().addTracksSilent(adapterTracks, track.getId());
        PyroApp.playQueueManager().notifyQueueChanged();


        PyroApp.playQueueManager().playTrack(track.getId(), !isPlaying, getContext());
    }

    public void setNewData(List<A> items) {
        this.items = items;
        if (adapter != null)
            adapter.clearData();
    }

    @Override
    protected boolean bindEventBus() {
        // Returning true routes events to handleEvent.
        return true;
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case 1:
                // A full rebind also picks up a new current index, because the adapter's count and
                // row mapping read that index.
                adapter.notifyDataSetChanged();
                break;
            case 16:
                // Replaces the rows with the queue manager's current tracks; the cast is
                // unchecked.
                resetData((List<A>) PyroApp.playQueueManager().getTracks());
                break;
        }
    }

    public void resetData(List<A> items) {
        this.items = items;
        if (adapter != null) {
            adapter.clearData();
            // A null list leaves the adapter empty.
            if (items != null)
                adapter.updateData(items);
        }
    }

    @Override
    public boolean isDataBinding() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    protected void initViews() {
        // The entire list setup is skipped when no adapter was supplied.
        if (adapter != null) {
            ((TrackBaseViewHolder.OnTrackListener) adapter).setOnTrackListener(
                    new OnTrackObserver(getContext()) {
                        @Override
                        public void onTrackClick(IAdapterTrack track) {
                            trackClick(track, adapter);
                        }
                    }
            );
            recyclerView.setItemViewCacheSize(2);
            RecyclerView.LayoutManager llm = new LinearLayoutManager(getContext(), 1, false);
            recyclerView.addItemDecoration(new ListItemDecorationPlayerList(getActivity(), OrientationHelper.VERTICAL, 0, Utils.dpToPx(16), Utils.dpToPx(16)));
            recyclerView.setLayoutManager(llm);
            recyclerView.setAdapter(adapter);
            // The pending list is consumed and the field is set to null, so a later initViews does
            // not load it again.
            if (items != null) {
                adapter.clearData();
                adapter.updateData(items);
                items.clear();
                items = null;
            } else if (adapter.getItemCount() == 0)
                adapter.loadMore();
        }
    }

}
