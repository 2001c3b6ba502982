/*
 * Binds a Venue into the near-you row through an ItemVenueNearYouViewModel built from the context,
 * and hands the OnVenueListener to the layout. The view model and listener are set once per
 * holder, and bind refreshes data for each row.
 */
package cn.raltano.pyro.ui.viewholder.newlogic;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.ItemVenueNearYouBinding;
import cn.raltano.pyro.model.Venue;
import cn.raltano.pyro.ui.adapter.listener.OnVenueListener;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;
import cn.raltano.pyro.viewmodel.ItemVenueNearYouViewModel;

public class VenueNearYouViewHolder extends BaseDataViewHolder<Venue> {
    private ItemVenueNearYouBinding binding;
    private ItemVenueNearYouViewModel viewModel;

    public VenueNearYouViewHolder(ViewGroup parent, OnVenueListener listener) {
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_venue_near_you, parent, false).getRoot(), parent.getContext());
        binding = DataBindingUtil.getBinding(itemView);
        viewModel = new ItemVenueNearYouViewModel(getContext());
        binding.setViewModel(viewModel);
        binding.setItemListener(listener);
    }

    @Override
    public void bind(Venue data) {
        // The same venue goes to the view model first and then to the binding's venue variable, so
        // expressions in the layout can use either one.
        viewModel.bindData(data);
        binding.setVenue(data);
    }
}
