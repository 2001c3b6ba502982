/*
 * Supplies venue rows for a paged list; BaseLoadMoreAdapter handles the paging and calls bindItem
 * for each data row. Tapping a venue posts an event on the default EventBus carrying an
 * OpenFragmentModel built from that venue's slug.
 */
package cn.raltano.pyro.ui.screen.search.searchvenues.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Venue;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.viewholder.newlogic.VenueViewHolder;
import cn.raltano.pyro.util.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;

public class SearchVenueAdapter extends BaseLoadMoreAdapter<Venue> {

    public SearchVenueAdapter(Context context, ILoadMoreListener loadMoreListener) {
        super(context, loadMoreListener);
        // Ten items per page, matching the 10 that the venue search requests.
        itemsInPageCount = 10;
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        return new VenueViewHolder(parent, venue -> {
            OpenFragmentModel m = new OpenFragmentModel("OPEN_PROFILE", venue.slug);
            // The model is marked as a playlist before the event is posted.
            m.isPlaylist = true;
            EventBus.getDefault().post(new EventCenter(1280, m));
        });
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type get no binding here.
        if (holder instanceof VenueViewHolder) {
            VenueViewHolder vh = (VenueViewHolder)holder;
            Venue venue = getDataList().get(position);
            vh.bind(venue);
        }
    }
}
