/*
 * Callbacks the playlists presenter uses to push both playlist lists and the followed list's
 * loading state to its fragment.
 */
package cn.raltano.pyro.ui.screen.mypyro.mypyroplaylists;

import cn.raltano.pyro.model.Playlist;

import java.util.List;

public interface MyPyroPlaylistsView {

    void updateMyPlaylists(List<Playlist> data);
   void updateFollowedPlaylists(List<Playlist> mFollowedPlaylists);
    void setRefreshing(boolean enable);
}
