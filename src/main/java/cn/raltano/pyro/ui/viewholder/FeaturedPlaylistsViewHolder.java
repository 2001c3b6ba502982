/*
 * Wraps a FeaturedPlaylistsView as a RecyclerView item: create inflates the item layout, and bind
 * passes the playlist together with the holder's adapter position to that view, which does the
 * actual drawing.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;
import cn.raltano.pyro.ui.widget.compositewidget.FeaturedPlaylistsView;

public class FeaturedPlaylistsViewHolder extends BaseDataViewHolder<Playlist> {

    @BindView(R.id.playlistsView)
    FeaturedPlaylistsView playlistsView;

    /*************
     * listener
     *************/
    private OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener {

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Callers normally use create, which pairs this constructor with the layout whose
     * playlistsView the binding looks up.
     */
    protected FeaturedPlaylistsViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public static FeaturedPlaylistsViewHolder create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);
        return new FeaturedPlaylistsViewHolder(itemView, context);
    }

    /**
     * get the layout resource id of the viewHolder's root view
     * @return layout id of root view
     */
    @LayoutRes
    public static int getLayoutResId() {
        return R.layout.item_featured_playlists;
    }

    @Override
    protected void initViews() {
        super.initViews();

    }

    @Override
    public void bind(Playlist playlist) {
        super.bind(playlist);

        // The view receives the position along with the playlist; getAdapterPosition returns
        // RecyclerView.NO_POSITION (-1) if the item has been removed or a layout update is
        // pending.
        playlistsView.bindData(playlist, getAdapterPosition());
    }
}
