/*
 * Wraps one Track as a list item whose view type is the item_selector_playlist layout id.
 * TrackViewHolder inflates that layout and leaves all binding to TrackBaseViewHolder.
 */
package cn.raltano.pyro.ui.screen.showdetail.presentation.adapters.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;

/**
 * Item model with {@link Track} data.
 */
public class TrackItem extends AbstractDjItem<Track> {
    private Track track;

    public TrackItem(Track track) {
        this.track = track;
    }

    @Override
    public Track getItemModel() {
        return this.track;
    }

    @Override
    public int getItemViewType() {
        return TrackViewHolder.getLayoutResId();
    }

    public static class TrackViewHolder extends TrackBaseViewHolder {
        TrackViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        /**
         * Inflates with attachToRoot false, so the RecyclerView decides when the row is added.
         */
        public static TrackViewHolder create(Context context, ViewGroup parent) {
            View itemView = LayoutInflater
                    .from(context)
                    .inflate(getLayoutResId(), parent, false);
            return new TrackViewHolder(itemView, context);
        }

        public static int getLayoutResId() {
            return R.layout.item_selector_playlist;
        }

        /**
         * Adds nothing to the parent's behaviour and forwards the track data unchanged to
         * TrackBaseViewHolder.bind.
         */
        @Override
        public void bind(ITrackData trackData) {
            super.bind(trackData);
        }
    }
}
