package cn.raltano.pyro.ui.screen.profile.videos;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.raltano.pyro.model.Video;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.viewholder.VideoViewHolder;
import cn.raltano.pyro.util.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Video rows, fetched eight per page.
 */
public class VideosAdapter extends BaseLoadMoreAdapter<Video> {
    public VideosAdapter(Context context, String name, ILoadMoreListener loadMoreListener) {
        super(context, loadMoreListener);

        itemsInPageCount = 8;
        this.name = name;
        this.type = 4;

        // Registers with the default EventBus at most once per instance, so event 513 triggers a
        // full redraw of the bound rows.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private final View.OnAttachStateChangeListener attachStateListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            setSubscribed(true);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            setSubscribed(false);
        }
    };

    /**
     * Follows the list's window attachment, as DownloadedTracksAdapter does, so an adapter left
     * behind by its view stops taking events.
     */
    private void setSubscribed(boolean subscribed) {
        EventBus bus = EventBus.getDefault();
        if (subscribed && !bus.isRegistered(this)) {
            bus.register(this);
        } else if (!subscribed && bus.isRegistered(this)) {
            bus.unregister(this);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnAttachStateChangeListener(attachStateListener);
        setSubscribed(true);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(attachStateListener);
        setSubscribed(false);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        return VideoViewHolder.create(getContext(), parent);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Holders of other types are left unbound.
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            Video item = getDataList().get(position);
            viewHolder.bind(item);
        }
    }

    @Subscribe
    public void onEvent(EventCenter event) {
        switch (event.getEventCode()) {
            case 513:
                notifyDataSetChanged();
                break;
        }
    }

}
