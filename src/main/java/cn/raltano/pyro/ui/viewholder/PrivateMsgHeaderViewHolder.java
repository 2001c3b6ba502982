/*
 * Inflates the header row layout in create and finds its title view once in the constructor, so
 * binding a row only has to set text on headerTitle.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.viewholder.base.BaseViewHolder;

/**
 * Section header row of the private-message list. The adapter sets the title text.
 */
public class PrivateMsgHeaderViewHolder extends BaseViewHolder {

    public TextView headerTitle;

    protected PrivateMsgHeaderViewHolder(View itemView, Context context) {
        super(itemView, context);
        headerTitle = (TextView) itemView.findViewById(R.id.private_msg_header_title);
    }

    public static PrivateMsgHeaderViewHolder create(Context context, ViewGroup parent) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params but leaves adding it to the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_private_msg_header, parent, false);
        return new PrivateMsgHeaderViewHolder(itemView, context);
    }
}
