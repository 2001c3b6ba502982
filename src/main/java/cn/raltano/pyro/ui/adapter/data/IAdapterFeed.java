/*
 * Feed item data: an id, the feed view holder's data, and the track the feed item carries.
 */
package cn.raltano.pyro.ui.adapter.data;

import cn.raltano.pyro.ui.viewholder.FeedViewHolder;

public interface IAdapterFeed extends IIdentifiable, FeedViewHolder.IFeedData {

    IAdapterTrack getAdapterTrack();
}
