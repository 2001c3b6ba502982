/*
 * Shows one Playlist in a profile list by passing it to a ProfilePlaylistsView. The binding class
 * fills playlistsView when the holder is built, so the field is set before bind runs. bind
 * forwards each playlist unchanged, which also replaces whatever a recycled holder showed before.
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
import cn.raltano.pyro.ui.widget.compositewidget.ProfilePlaylistsView;

public class ProfilePlaylistsViewHolder extends BaseDataViewHolder<Playlist> {

    @BindView(R.id.playlistsView)
    ProfilePlaylistsView playlistsView;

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
    protected ProfilePlaylistsViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    /**
     * Reads the layout id through getLayoutResId, so this factory and any caller that asks for the
     * id share one value. attachToRoot is false, which leaves adding the row to the list.
     */
    public static ProfilePlaylistsViewHolder create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);
        return new ProfilePlaylistsViewHolder(itemView, context);
    }

    /**
     * Static so the id can be read without creating a holder.
     */
    public static int getLayoutResId() {
        return R.layout.item_profile_playlists;
    }

}
