/*
 * Shows one Playlist in a search result list by passing it to a SearchPlaylistsView. The binding
 * class fills playlistsView when the holder is built, and bind forwards each playlist unchanged.
 * Recycled holders therefore show only the latest playlist.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;
import cn.raltano.pyro.ui.widget.compositewidget.SearchPlaylistsView;

public class SearchPlaylistsViewHolder extends BaseDataViewHolder<Playlist> {

    @BindView(R.id.playlistsView)
    SearchPlaylistsView playlistsView;

    @Override
    protected void initViews() {
        super.initViews();

    }

    @Override
    public void bind(Playlist playlist) {
        super.bind(playlist);

        playlistsView.bindData(playlist);
    }

    /*
    Lifecycle
     */
    protected SearchPlaylistsViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    /**
     * Reads the layout through getLayoutResId so the factory and callers share one id;
     * attachToRoot is false so the list adds the row.
     */
    public static SearchPlaylistsViewHolder create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);
        return new SearchPlaylistsViewHolder(itemView, context);
    }

    /**
     * Static so the id can be read without creating a holder.
     */
    public static int getLayoutResId() {
        return R.layout.item_search_playlists;
    }

}
