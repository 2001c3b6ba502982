/*
 * Binds Video items to VideoViewHolder rows for a list that pages eight items at a time through
 * BaseLoadMoreAdapter. It listens on the default EventBus for a redraw event and keeps a
 * ListWindowSubscription tied to whichever RecyclerView it is attached to.
 */
package cn.raltano.pyro.ui.screen.profile.videos;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.EmptyListViewData;
import cn.raltano.pyro.model.Video;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.viewholder.VideoViewHolder;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.eventbus.ListWindowSubscription;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideosAdapter extends BaseLoadMoreAdapter<Video> {
    public VideosAdapter(Context context, String name, ILoadMoreListener loadMoreListener) {
        super(context, loadMoreListener);

        // Page size sent with each request by the fragment's loadMore.
        itemsInPageCount = 8;
        this.name = name;
        this.type = EmptyListViewData.VIDEO;

        // The guard keeps the adapter from registering twice on the shared default bus.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Initialised after the superclass constructor and before the rest of this constructor's body.
     */
    private final ListWindowSubscription subscription = new ListWindowSubscription(this);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The subscription follows the adapter's attachment, so it is attached only while a
        // RecyclerView holds this adapter.
        subscription.attach(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        subscription.detach(recyclerView);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        // Every view type gets the same video row.
        return VideoViewHolder.create(getContext(), parent);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            // Position indexes the data list directly, with no header offset.
            Video item = getDataList().get(position);
            viewHolder.bind(item);
        }
    }

    @Subscribe
    public void onEvent(EventCenter event) {
        switch (event.getEventCode()) {
            // Only this event code triggers a full redraw; any other code is ignored.
            case 513:
                notifyDataSetChanged();
                break;
        }
    }

}
