/*
 * Feed row for a playlist, built on the track base holder: create inflates the feed-playlist
 * layout and bind defers entirely to the base class.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;

public class PlaylistFeedViewHolder extends TrackBaseViewHolder {

    public static PlaylistFeedViewHolder create(Context context, ViewGroup root) {
        View itemView = LayoutInflater.from(context).inflate(getLayoutResId(), root, false);
        return new PlaylistFeedViewHolder(itemView, context);
    }

    public static int getLayoutResId() {
        return R.layout.item_feed_playlist;
    }

    public PlaylistFeedViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    /**
     * Overrides the base initViews with an empty body and does not call super, so none of the base
     * setup done there runs for this row.
     */
    @Override
    protected void initViews() {
    }

    @Override
    public void bind(ITrackData mediaData) {
        super.bind(mediaData);
    }
}
