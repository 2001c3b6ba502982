/*
 * Shows one track in a row that can be swiped open to reveal a remove action. The holder serves as
 * its own binding view model: its observable fields feed the layout, and the layout calls
 * showRemoveButton and onRemovePlayList as click handlers. Removal itself is handed to a
 * TrackRemovableListener, which receives the bound track and this holder.
 */
package cn.raltano.pyro.ui.viewholder.newlogic;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.ItemTrackRemovableBinding;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;
import cn.raltano.pyro.util.picasso.PicassoUtil;

public class TrackRemovableViewHolder extends BaseDataViewHolder<Track> {
    public final ObservableBoolean trackRemoving = new ObservableBoolean();
    public final ObservableField<String> trackArtist = new ObservableField<>();
    public final ObservableField<String> trackTitle = new ObservableField<>();
    public final ItemTrackRemovableBinding binding;
    /**
     * Optional, and null until set. While it is null, remove taps do nothing.
     */
    TrackRemovableListener trackRemovableListener;


    public TrackRemovableViewHolder(ViewGroup parent) {
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_track_removable, parent, false).getRoot(), parent.getContext());
        binding = DataBindingUtil.getBinding(itemView);
        binding.setViewModel(this);
        // The swipe layout's minimum fling velocity is set to 1500 here, once per holder, because
        // it does not depend on the bound track.
        binding.itemTrackRemovableSrlSwiper.setMinFlingVelocity(1500);
    }

    @Override
    public void bind(Track data) {
        // The base bind runs first, and onRemovePlayList later reads the track back through
        // getData.
        super.bind(data);
        trackTitle.set(data.title);
        loadSingleCover(data.cover_url);
        trackArtist.set(data.getOriginArtists());
    }

    private void loadSingleCover(String cover) {
        // Loads the cover into the row's image view, passing the default_avatar_small drawable
        // alongside the URL.
        PicassoUtil.loadResizedImage(cover, R.drawable.default_avatar_small, binding.itemTrackRemovableIvCover);
    }

    public void showRemoveButton(View view) {
        // The View parameter is not read. It exists so the layout can bind this method as a click
        // handler that opens the swipe layout.
        binding.itemTrackRemovableSrlSwiper.open(true);
    }

    public void onRemovePlayList(View view) {
        // The null check lets the row work before a listener is attached.
        if (null != trackRemovableListener) {
            trackRemovableListener.onRemoveTrack(getData(), this);
        }
    }

    public void setTrackRemovableListener(TrackRemovableListener removableListener) {
        this.trackRemovableListener = removableListener;
    }

    public interface TrackRemovableListener {
        void onRemoveTrack(Track track, TrackRemovableViewHolder viewHolder);
    }
}
