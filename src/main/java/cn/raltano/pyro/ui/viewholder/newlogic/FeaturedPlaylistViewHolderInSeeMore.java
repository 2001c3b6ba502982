/*
 * Holds one Playlist for a see-more list and hands it to a ViewPlaylistInSeeMore. create inflates
 * item_dashboard_featured_playlists_see_more, and the base constructor binds playlistsView, so
 * that field is set before bind runs.
 */
package cn.raltano.pyro.ui.viewholder.newlogic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;
import cn.raltano.pyro.ui.widget.compositewidget.ViewPlaylistInSeeMore;

public class FeaturedPlaylistViewHolderInSeeMore extends BaseDataViewHolder<Playlist> {

    @BindView(R.id.pv_playlists)
    ViewPlaylistInSeeMore playlistsView;

    protected FeaturedPlaylistViewHolderInSeeMore(View itemView, Context context) {
        super(itemView, context);
    }

    public static FeaturedPlaylistViewHolderInSeeMore create(Context context, ViewGroup parent){
        View itemView = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);
        FeaturedPlaylistViewHolderInSeeMore featuredPlaylistViewHolderInSeeMore = new FeaturedPlaylistViewHolderInSeeMore(itemView, context);
        return featuredPlaylistViewHolderInSeeMore;
    }

    public static int getLayoutResId(){
        return R.layout.item_dashboard_featured_playlists_see_more;
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    public void bind(Playlist playlist) {
        // Stores the playlist first, so getData matches what the view shows.
        super.bind(playlist);
        // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) if the holder has no adapter
        // position at that moment, and that value is passed on unchanged.
        playlistsView.bindData(playlist, getAdapterPosition());
    }
}
