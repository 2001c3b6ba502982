/*
 * Row that asks the user to turn on location. The layout's binding receives this holder itself, so
 * the layout can call onEnableLocationServicesClick, which forwards to the listener if one is set.
 * It extends RecyclerView.ViewHolder directly, so it has no context field, no annotated view
 * binding and no data item.
 */
package cn.raltano.pyro.ui.viewholder.newlogic;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.ItemLocationRequestBinding;

public class LocationRequestViewHolder extends RecyclerView.ViewHolder{

    OnLocationRequestListener onLocationRequestListener;

    public LocationRequestViewHolder(ViewGroup root) {
        super(DataBindingUtil.inflate(LayoutInflater.from(root.getContext()),
                R.layout.item_location_request, root, false).getRoot());
        ItemLocationRequestBinding binding = DataBindingUtil.getBinding(itemView);
        binding.setViewHolder(this);
    }

    public void onEnableLocationServicesClick(View view){
        if (onLocationRequestListener != null){
            onLocationRequestListener.onLocationPermissionRequest();
        }
    }

    /**
     * Returns this, so the listener can be set in a chain right after construction.
     */
    public LocationRequestViewHolder setOnLocationRequestListener(OnLocationRequestListener onLocationRequestListener) {
        this.onLocationRequestListener = onLocationRequestListener;
        return this;
    }

    public interface OnLocationRequestListener {
        void onLocationPermissionRequest();
    }
}
