/*
 * Track-style holder for downloaded track rows. create inflates item_filter_view_search_track, and
 * all click and bind behavior comes from TrackBaseViewHolder.
 */
package cn.raltano.pyro.ui.viewholder.newlogic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;

public class DownloadedTracksViewHolder extends TrackBaseViewHolder {

    /**
     * The constructor is private, so create is the only way to build one.
     */
    private DownloadedTracksViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public static DownloadedTracksViewHolder create(Context context, ViewGroup parent){
        // attachToRoot is false because RecyclerView adds item views to the parent itself.
        View itemView = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);
        DownloadedTracksViewHolder downloadedTracksViewHolder = new DownloadedTracksViewHolder(itemView, context);
        return downloadedTracksViewHolder;
    }

    public static int getLayoutResId(){
        return R.layout.item_filter_view_search_track;
    }

}
