/*
 * Shows one Playlist in a list that can switch into edit mode, where the row can be swiped to
 * reveal a remove action. The holder is its own view model: the layout reads its observable fields
 * and calls its click methods, which pass the stored Playlist and this holder to the listener.
 * bind resets the swipe state, sets the mode, title and count, and loads either one cover or up to
 * four tiles into a fixed list of image views.
 */
package cn.raltano.pyro.ui.viewholder.newlogic;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.ItemPlaylistEditableBinding;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import com.chauthai.swipereveallayout.ViewBinderHelper;

import java.util.ArrayList;
import java.util.List;

public class PlaylisEditaleViewHolder extends BaseDataViewHolder<Playlist> {

    /**
     * Observable fields that the layout watches; setting one updates the bound views.
     */
    public final ObservableBoolean editMode = new ObservableBoolean();
    public final ObservableBoolean singleCover = new ObservableBoolean();
    public final ObservableBoolean playlistRemoving = new ObservableBoolean();
    public final ObservableInt tracksCount = new ObservableInt();
    public final ObservableField<String> playListName = new ObservableField<>();

    public final ItemPlaylistEditableBinding binding;

    private List<ImageView> coverViews;
    PlaylistEditableListener playlistEditableListener;

    public PlaylisEditaleViewHolder(ViewGroup parent) {
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_playlist_editable, parent, false).getRoot(), parent.getContext());
        this.binding = DataBindingUtil.getBinding(itemView);
        binding.itemPlaylistEditableVRemover.setVisibility(View.GONE);
        coverViews = new ArrayList<>();
        coverViews.add(binding.itemPlaylistEditableIvCover1);
        coverViews.add(binding.itemPlaylistEditableIvCover2);
        coverViews.add(binding.itemPlaylistEditableIvCover3);
        coverViews.add(binding.itemPlaylistEditableIvCover4);
        binding.setViewModel(this);
        // Raises how fast a swipe must be to count as a fling.
        binding.itemPlaylistEditableSrlSwiper.setMinFlingVelocity(1500);
    }

    public void bind(ViewBinderHelper swipeLayoutBinderHelper, boolean editMode, Playlist data) {
        super.bind(data);
        // Closes any open swipe state that the helper keeps under this playlist's id as a string;
        // for example, id 42 uses key "42".
        swipeLayoutBinderHelper.closeLayout(data.getId() + "");
        this.editMode.set(editMode);

        this.playListName.set(data.title);
        // Exactly one entry in covers selects the single-cover view, and that path loads
        // cover_image_url rather than the list entry. Zero or several entries use the four tiles.
        this.singleCover.set(data.covers.size() == 1);
        // Dragging is locked outside edit mode, so the remove action can be revealed only while
        // editing.
        binding.itemPlaylistEditableSrlSwiper.setLockDrag(!editMode);
        if (singleCover.get()) {
            loadSingleCover(data.cover_image_url);
        } else {
            loadCoverUrls(data.getCovers());
        }

        // A null track list counts as zero tracks.
        tracksCount.set(data.playlist_tracks == null ? 0 : data.playlist_tracks.size());
    }

    private void loadSingleCover(String cover) {
        PicassoUtil.loadResizedImage(cover, R.drawable.single_tired_playlist,
                binding.itemPlaylistEditableIvCoverSingle);
    }

    /**
     * A null list changes nothing, so the tiles keep whatever the previous bind loaded. Otherwise,
     * for example, 2 covers fill tiles 1 and 2, tiles 3 and 4 get bg_tired_playlist, and any
     * entries past the fourth are ignored.
     */
    private void loadCoverUrls(List<String> covers) {
        if (covers != null) {
            int edge = covers.size();
            for (int i = 0; i < 4; i++) {
                ImageView iv = coverViews.get(i);
                if (i < edge) {
                    String cover = covers.get(i);
                    PicassoUtil.loadImg(getContext(), cover, iv);
                } else {
                    iv.setImageResource(R.drawable.bg_tired_playlist);
                }
            }
        }
    }

    /**
     * Opens the swipe layout with animation; the unused View parameter lets the layout call it as
     * a click handler.
     */
    public void showRemoveButton(View view){
        binding.itemPlaylistEditableSrlSwiper.open(true);
    }

    public void closeRemoveButton(){
        binding.itemPlaylistEditableSrlSwiper.close(true);
    }

    /**
     * Both click methods pass the item from the last bind plus this holder, and do nothing when no
     * listener is set.
     */
    public void onRemovePlayList(View view){
        if (playlistEditableListener!=null){
            playlistEditableListener.onRemovePlaylist(getData(), this);
        }
    }

    public void onDetailPlayList(View view){
        if (playlistEditableListener!=null){
            playlistEditableListener.onDetailPlaylist(getData(), this);
        }
    }

    public void setPlaylistEditableListener(PlaylistEditableListener playlistEditableListener) {
        this.playlistEditableListener = playlistEditableListener;
    }

    public interface PlaylistEditableListener {
        void onRemovePlaylist(Playlist playlist, PlaylisEditaleViewHolder viewHolder);
        void onDetailPlaylist(Playlist playlist, PlaylisEditaleViewHolder viewHolder);
    }
}
