/*
 * Same as the plain private message holder except for its layout, a track message without text
 * content; all behaviour is inherited from PrivateMsgViewHolder.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raltano.pyro.R;

public class PrivateMsgWithTrackNoContentHolder extends PrivateMsgViewHolder {

    protected PrivateMsgWithTrackNoContentHolder(View view, Context context) {
        super(view, context);
    }

    /**
     * The layout must still contain private_msg_view, because the inherited required binding and
     * initViews use it.
     */
    public static PrivateMsgWithTrackNoContentHolder create(Context context, ViewGroup root) {
        final View itemView = LayoutInflater.from(context).inflate(R.layout.item_private_msg_with_track_no_content, root, false);
        return new PrivateMsgWithTrackNoContentHolder(itemView, context);
    }
}
