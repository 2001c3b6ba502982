/*
 * Adapter for a plain list of venues. It builds a VenueNearYouViewHolder for every view type and
 * binds each venue by position.
 */
package cn.raltano.pyro.ui.screen.shows;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.Venue;
import cn.raltano.pyro.ui.adapter.base.BaseRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.listener.OnVenueListener;
import cn.raltano.pyro.ui.viewholder.newlogic.VenueNearYouViewHolder;

class VenuesNearYouAdapter extends BaseRecyclerViewAdapter<Venue> {

    /**
     * This is set through setOnVenueItemListener and read only when holders are created.
     */
    private OnVenueListener onVenueListener;

    VenuesNearYouAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is captured at creation, so setting a new one later only reaches holders
        // created after that.
        return new VenueNearYouViewHolder(parent, onVenueListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Other holder types are left unbound.
        if (holder instanceof VenueNearYouViewHolder) {
            VenueNearYouViewHolder vh = (VenueNearYouViewHolder) holder;
            Venue item = getDataList().get(position);
            vh.bind(item);
        }
    }

    /**
     * Returns the adapter so the call can be chained after construction.
     */
    VenuesNearYouAdapter setOnVenueItemListener(OnVenueListener onTrackItemListener) {
        this.onVenueListener = onTrackItemListener;
        return this;
    }
}
