/*
 * Shows one Playlist as a clickable row. The holder is its own view model: the layout reads the
 * observable title, count and cover flag and calls onPlayListClick, which passes the stored
 * Playlist to the listener. bind chooses between one large cover and a grid of four tiles.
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
import cn.raltano.pyro.databinding.ItemPlaylistBinding;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import java.util.ArrayList;
import java.util.List;

public class PlaylistViewHolder extends BaseDataViewHolder<Playlist> {

    public final ObservableBoolean singleCover = new ObservableBoolean();
    public final ObservableField<String> playListName = new ObservableField<>();
    public final ObservableInt tracksCount = new ObservableInt();

    public final ItemPlaylistBinding binding;

    private List<ImageView> coverViews;
    PlaylistClickListener playlistClickListener;

    public PlaylistViewHolder(ViewGroup parent) {
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_playlist, parent, false).getRoot(), parent.getContext());
        this.binding = DataBindingUtil.getBinding(itemView);
        coverViews = new ArrayList<>();
        coverViews.add(binding.itemPlaylistEditableIvCover1);
        coverViews.add(binding.itemPlaylistEditableIvCover2);
        coverViews.add(binding.itemPlaylistEditableIvCover3);
        coverViews.add(binding.itemPlaylistEditableIvCover4);
        binding.setViewModel(this);
    }


    @Override
    public void bind(Playlist data) {
        super.bind(data);
        this.playListName.set(data.title);
        // Here an empty covers list selects the single-cover view, which loads cover_image_url;
        // any non-empty list uses the tiles.
        this.singleCover.set(data.covers.size() == 0);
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
     * Loops over all four tile views. Tile i gets the i-th URL, resized with bg_tired_playlist as
     * the placeholder, or default_playlist_cover once the list runs out; for example, 3 covers
     * fill tiles 1 to 3 and tile 4 gets the default. A null list leaves the tiles as the previous
     * bind set them.
     */
    private void loadCoverUrls(List<String> covers) {
        if (covers != null) {
            int edge = covers.size();
            for (int i = 0; i < coverViews.size(); i++) {
                ImageView iv = coverViews.get(i);
                if (i < edge){
                    String cover = covers.get(i);
                    PicassoUtil.loadResizedImage(cover, R.drawable.bg_tired_playlist, iv);
                }else{
                    PicassoUtil.loadImg(R.drawable.default_playlist_cover, iv);
                }
            }
        }
    }

    /**
     * Does nothing without a listener; otherwise reports the playlist from the last bind.
     */
    public void onPlayListClick(View view){
        if (playlistClickListener != null){
            playlistClickListener.onPlayListClick(getData());
        }
    }

    public void setPlaylistClickListener(PlaylistClickListener playlistClickListener) {
        this.playlistClickListener = playlistClickListener;
    }

    public interface PlaylistClickListener {
        void onPlayListClick(Playlist playlist);
    }
}
