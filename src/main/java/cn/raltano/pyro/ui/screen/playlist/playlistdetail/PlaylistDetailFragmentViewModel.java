/*
 * Holds the observable title, artist and playing flag that the layout binds to. bind copies the
 * title and artist from a playlist and ignores null, while the fragment sets the playing flag
 * itself.
 */
package cn.raltano.pyro.ui.screen.playlist.playlistdetail;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.raltano.pyro.model.PlaylistDetail;

public class PlaylistDetailFragmentViewModel {
    public final ObservableField<String> playListTitle = new ObservableField<>();
    public final ObservableField<String> playListArtists = new ObservableField<>();
    public final ObservableBoolean istPlaying = new ObservableBoolean();

    public void bind(PlaylistDetail playlistDetail) {
        if (playlistDetail != null) {
            playListTitle.set(playlistDetail.getTitle());
            playListArtists.set(playlistDetail.getArtist());
        }
    }
}
