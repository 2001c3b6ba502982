/*
 * Binds a Show into the featured row layout through one ItemShowsEventViewModel and forwards taps
 * to the OnShowItemListener given at construction. The view model and listener are set once per
 * holder, and bind refreshes the data for each row.
 */
package cn.raltano.pyro.ui.viewholder.newlogic;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.ItemShowFeaturedBinding;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.ui.adapter.listener.OnShowItemListener;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;
import cn.raltano.pyro.viewmodel.ItemShowsEventViewModel;

public class ShowsFeaturedViewHolder extends BaseDataViewHolder<Show> {
    private ItemShowFeaturedBinding binding;
    private ItemShowsEventViewModel viewModel;

    public ShowsFeaturedViewHolder(ViewGroup parent, OnShowItemListener listener) {
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_show_featured, parent, false).getRoot(), parent.getContext());
        binding = DataBindingUtil.getBinding(itemView);
        viewModel = new ItemShowsEventViewModel(getContext());
        binding.setViewModel(viewModel);
        binding.setItemListener(listener);
    }

    @Override
    public void bind(Show data) {
        // Writes the holder's current adapter position onto the show before binding, so later
        // readers of the show know where it sits. The value is RecyclerView.NO_POSITION (-1) if
        // the holder has no position at that moment.
        data.positionInList = getAdapterPosition();
        viewModel.bindData(data, 1);
        binding.setShow(data);
    }
}
