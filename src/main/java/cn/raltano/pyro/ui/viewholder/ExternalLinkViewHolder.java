/*
 * Holds a data-binding row for an external link: instance inflates the layout through
 * DataBindingUtil, wraps its root view in the holder and keeps the binding object so callers can
 * set its variables. Use instance rather than the constructor, which leaves binding null.
 */
package cn.raltano.pyro.ui.viewholder;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.ItemExternalLinkBinding;

public class ExternalLinkViewHolder extends RecyclerView.ViewHolder {

    public ItemExternalLinkBinding binding;

    protected ExternalLinkViewHolder(View itemView) {
        super(itemView);
    }

    public static ExternalLinkViewHolder instance(ViewGroup parent) {
        ItemExternalLinkBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_external_link, parent, false);
        ExternalLinkViewHolder holder = new ExternalLinkViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }
}
