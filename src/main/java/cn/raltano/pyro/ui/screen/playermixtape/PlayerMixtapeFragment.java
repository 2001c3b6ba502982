/*
 * Hosts a vertical list for one mixtape, using an adapter supplied through newInstance. setNewData
 * stores the items and the mixtape id and empties the adapter. initViews later wires the click
 * listener, configures the list and loads the stored items into the adapter. Tapping a track finds
 * the matching MixtapeTrack and asks the play panel to seek to that track's start.
 */
package cn.raltano.pyro.ui.screen.playermixtape;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.MixtapeTrack;
import cn.raltano.pyro.player.widget.PlayPanelObserver;
import cn.raltano.pyro.ui.adapter.base.BaseRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.base.PaginationAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.observer.OnTrackObserver;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.ui.widget.decoration.ListItemDecorationPlayerList;
import cn.raltano.pyro.util.Utils;

import java.util.List;

/**
 * @param <A> Adapter data type
 */
public class PlayerMixtapeFragment<A> extends BaseInnerFragment {
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    /**
     * The adapter must also implement TrackBaseViewHolder.OnTrackListener, because initViews casts
     * it to that type.
     */
    protected PaginationAdapter<A> adapter;
    public List<A> items;
    /**
     * The mixtape id is passed along with every seek.
     */
    int mixtapeId;

    public static PlayerMixtapeFragment newInstance(PaginationAdapter adapter) {
        PlayerMixtapeFragment fragment = new PlayerMixtapeFragment();
        // The adapter is kept only in this field and is not placed in the fragment's arguments.
        fragment.adapter = adapter;
        return fragment;
    }

    private void trackClick(IAdapterTrack track, BaseRecyclerViewAdapter adapter) {

        // Items are matched by reference (==) on their track field, and the loop stops at the
        // first match. A track found in no item causes nothing to happen. Every item must be a
        // MixtapeTrack, or the cast fails.
        for (A item : items) {
            if (((MixtapeTrack) item).track == track) {

                // start_time is in seconds and the seek takes milliseconds; for example, 60
                // becomes 60000.
                PlayPanelObserver.seekTo(getContext(), mixtapeId, ((MixtapeTrack) item).start_time * 1000);
                break;
            }
        }
    }

    public void setNewData(List<A> items,int mixtapeId) {
        this.mixtapeId = mixtapeId;
        this.items = items;
        // The adapter is only emptied here; the new items are loaded in initViews.
        if (adapter != null)
            adapter.clearData();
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
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initViews() {
        ((TrackBaseViewHolder.OnTrackListener) adapter).setOnTrackListener(
                new OnTrackObserver(getContext()) {
                    @Override
                    public void onTrackClick(IAdapterTrack track) {
                        trackClick(track, adapter);
                    }
                }
        );
        super.initViews();
        recyclerView.setItemViewCacheSize(2);
        RecyclerView.LayoutManager llm = new LinearLayoutManager(getContext(), 1, false);
        recyclerView.addItemDecoration(new ListItemDecorationPlayerList(getActivity(), OrientationHelper.VERTICAL, 0, Utils.dpToPx(16), Utils.dpToPx(16)));
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
        // Loads the items stored by setNewData into the adapter.
        adapter.updateData(items);
    }

}
