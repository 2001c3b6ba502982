/*
 * Simple playlist data: an integer id plus what the simple playlist view holder binds.
 */
package cn.raltano.pyro.ui.adapter.data;

import cn.raltano.pyro.ui.viewholder.SimplePlaylistViewHolder;

public interface IAdapterSimplePlaylist extends IIdentifiable, SimplePlaylistViewHolder.IPlaylistData {
}
