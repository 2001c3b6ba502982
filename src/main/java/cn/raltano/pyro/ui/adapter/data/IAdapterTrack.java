/*
 * Track data with an item type and URL, like state and count, and what the track base view holder
 * binds.
 */
package cn.raltano.pyro.ui.adapter.data;

import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;

public interface IAdapterTrack extends IItemType, ILikeable, TrackBaseViewHolder.ITrackData {
}
