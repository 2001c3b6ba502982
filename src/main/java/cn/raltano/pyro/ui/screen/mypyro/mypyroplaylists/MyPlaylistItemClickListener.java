/*
 * Item-click listener given to the own-playlists adapter; it keeps the owning fragment and
 * declares no methods of its own.
 */
package cn.raltano.pyro.ui.screen.mypyro.mypyroplaylists;

import cn.raltano.pyro.ui.screen.explore.exploreadapters.FeaturedPlaylistsAdapter;

final class MyPlaylistItemClickListener implements FeaturedPlaylistsAdapter.OnItemClickListener {

    private final MyPyroPlaylistsFragment fragment;

    MyPlaylistItemClickListener(MyPyroPlaylistsFragment fragment) {
        this.fragment = fragment;
    }
}
