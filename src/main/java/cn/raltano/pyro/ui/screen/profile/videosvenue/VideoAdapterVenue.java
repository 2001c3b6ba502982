/*
 * Adapter for the venue video list: each row is a VideoViewHolder bound to one Video, with pages
 * of eight items handled by BaseLoadMoreAdapter.
 */
package cn.raltano.pyro.ui.screen.profile.videosvenue;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.EmptyListViewData;
import cn.raltano.pyro.model.Video;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.viewholder.VideoViewHolder;

public class VideoAdapterVenue extends BaseLoadMoreAdapter<Video> {


    public VideoAdapterVenue(Context context, String name, ILoadMoreListener loadMoreListener) {
        super(context, loadMoreListener);
        // Page size passed as the count argument of getVideosVenue in
        // VideosVenueFragment.loadMore.
        itemsInPageCount = 8;
        this.name = name;
        this.type = EmptyListViewData.VIDEO;
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        // All view types share the same video row holder.
        return VideoViewHolder.create(getContext(), parent);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            // Rows map one-to-one onto the data list.
            Video item = getDataList().get(position);
            viewHolder.bind(item);
        }
    }

}
