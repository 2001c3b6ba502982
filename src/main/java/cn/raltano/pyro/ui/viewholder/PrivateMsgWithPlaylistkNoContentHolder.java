/*
 * Variant of the private message holder that only swaps in the playlist-without-content layout;
 * binding, listeners and clicks all come unchanged from PrivateMsgViewHolder.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raltano.pyro.R;

public class PrivateMsgWithPlaylistkNoContentHolder extends PrivateMsgViewHolder {

    protected PrivateMsgWithPlaylistkNoContentHolder(View view, Context context) {
        super(view, context);
    }

    /**
     * Inflates the layout without attaching it, leaving that to the RecyclerView.
     */
    public static PrivateMsgWithPlaylistkNoContentHolder create(Context context, ViewGroup root) {
        final View itemView = LayoutInflater.from(context).inflate(R.layout.item_private_msg_with_playlist_no_content, root, false);
        return new PrivateMsgWithPlaylistkNoContentHolder(itemView, context);
    }
}
