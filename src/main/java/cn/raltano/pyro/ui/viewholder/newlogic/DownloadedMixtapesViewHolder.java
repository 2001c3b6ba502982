/*
 * Track-style holder for downloaded mixtape rows. create inflates item_filter_view_search_mixtape
 * for the parent, and all click and bind behavior comes from TrackBaseViewHolder.
 */
package cn.raltano.pyro.ui.viewholder.newlogic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;

public class DownloadedMixtapesViewHolder extends TrackBaseViewHolder {

    protected DownloadedMixtapesViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public static DownloadedMixtapesViewHolder create(Context context, ViewGroup parent){
        // attachToRoot is false because RecyclerView adds item views to the parent itself.
        View itemView = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);
        DownloadedMixtapesViewHolder downloadedMixtapesViewHolder = new DownloadedMixtapesViewHolder(itemView, context);
        return downloadedMixtapesViewHolder;
    }

    public static int getLayoutResId(){
        return R.layout.item_filter_view_search_mixtape;
    }

}
