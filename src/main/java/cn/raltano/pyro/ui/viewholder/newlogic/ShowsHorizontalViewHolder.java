/*
 * Binds a Show into the horizontal event row through one ItemShowsEventViewModel and hands the
 * constructor's OnShowItemListener to the layout. Setup happens once per holder, and bind only
 * refreshes data.
 */
package cn.raltano.pyro.ui.viewholder.newlogic;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.ItemShowsEventHorizontalBinding;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.ui.adapter.listener.OnShowItemListener;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;
import cn.raltano.pyro.viewmodel.ItemShowsEventViewModel;

public class ShowsHorizontalViewHolder extends BaseDataViewHolder<Show> {
    private ItemShowsEventHorizontalBinding binding;
    private ItemShowsEventViewModel viewModel;

    public ShowsHorizontalViewHolder(ViewGroup parent, OnShowItemListener listener) {
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_shows_event_horizontal, parent, false).getRoot(), parent.getContext());
        binding = DataBindingUtil.getBinding(itemView);
        viewModel = new ItemShowsEventViewModel(getContext());
        binding.setViewModel(viewModel);
        binding.setItemListener(listener);
    }

    @Override
    public void bind(Show data) {
        // Unlike the featured and vertical holders, this one passes 0 and leaves positionInList
        // untouched, so the show keeps whatever position was last written to it.
        viewModel.bindData(data, 0);
        binding.setShow(data);
    }
}
