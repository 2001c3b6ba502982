/*
 * Shows one playlist's tracks as rows inside a swipe layout, each row with a remove listener
 * attached. Each row's swipe state is kept by swipeLayoutBinderHelper, keyed on the track id, so
 * the state follows the track rather than the recycled view. The remove listener must be set
 * before rows are created, because createItem passes it to each new holder.
 */
package cn.raltano.pyro.ui.screen.playlist.editplaylist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.viewholder.newlogic.TrackRemovableViewHolder;

import com.chauthai.swipereveallayout.ViewBinderHelper;

public class EditPlayListAdapter extends BaseLoadMoreAdapter<Track> {

    /**
     * Keys each row's swipe layout by the track id as a string; for example, id 42 is bound under
     * "42". The dialog closes the layout under the same key before it removes the row.
     */
    public final ViewBinderHelper swipeLayoutBinderHelper = new ViewBinderHelper();

    /**
     * Set together with the fragment's own copy in newInstance or initViews.
     */
    public int editablePlaylistId;

    TrackRemovableViewHolder.TrackRemovableListener trackRemovableListener;


    public EditPlayListAdapter(Context context, ILoadMoreListener loadMoreListener) {
        super(context, loadMoreListener);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        TrackRemovableViewHolder holder = new TrackRemovableViewHolder(parent);
        holder.setTrackRemovableListener(trackRemovableListener);
        return holder;
    }

    public void remove(Track track) {
        // Removes from the data list first and then notifies the same index, so the right row is
        // animated out. A track that is not in the list gives index -1, which List.remove rejects
        // with an exception.
        int trackIndex =  getDataList().indexOf(track);
        getDataList().remove(trackIndex);
        notifyItemRemoved(trackIndex);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TrackRemovableViewHolder) {
            TrackRemovableViewHolder viewHolder = (TrackRemovableViewHolder) holder;
            Track data = getDataList().get(position);
            // The same track-id key is used in EditPlaylistDialogFragment.onRemoveTrack to close
            // this row's layout.
            swipeLayoutBinderHelper.bind(viewHolder.binding.itemTrackRemovableSrlSwiper, data.getId() + "");
            viewHolder.bind(data);
        }
    }

    public void setTrackRemovableListener(TrackRemovableViewHolder.TrackRemovableListener trackRemovableListener) {
        this.trackRemovableListener = trackRemovableListener;
    }
}
