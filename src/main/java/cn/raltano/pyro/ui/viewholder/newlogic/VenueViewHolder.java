/*
 * Binds a Venue into the standard venue row through an ItemVenueViewModel and passes the
 * OnVenueListener to the layout. Setup runs once per holder, and bind refreshes the view model and
 * the binding's venue for each row.
 */
package cn.raltano.pyro.ui.viewholder.newlogic;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.ItemVenueBinding;
import cn.raltano.pyro.model.Venue;
import cn.raltano.pyro.ui.adapter.listener.OnVenueListener;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;
import cn.raltano.pyro.viewmodel.ItemVenueViewModel;

public class VenueViewHolder extends BaseDataViewHolder<Venue> {
    private ItemVenueBinding binding;
    private ItemVenueViewModel viewModel;

    public VenueViewHolder(ViewGroup parent, OnVenueListener listener) {
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_venue, parent, false).getRoot(), parent.getContext());
        binding = DataBindingUtil.getBinding(itemView);
        // Unlike the near-you holder, this view model is built from the parent's Resources, not
        // from a Context.
        viewModel = new ItemVenueViewModel(parent.getResources());
        binding.setViewModel(viewModel);
        binding.setItemListener(listener);
    }

    @Override
    public void bind(Venue data) {
        viewModel.bindData(data);
        binding.setVenue(data);
    }
}
