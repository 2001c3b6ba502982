/*
 * Binds a Show into the vertical event row through one ItemShowsEventViewModel, with the
 * constructor's OnShowItemListener wired to the layout. Apart from its layout, it behaves the same
 * as the featured holder.
 */
package cn.raltano.pyro.ui.viewholder.newlogic;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.ItemShowsEventVerticalBinding;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.ui.adapter.listener.OnShowItemListener;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;
import cn.raltano.pyro.viewmodel.ItemShowsEventViewModel;

public class ShowsVerticalViewHolder extends BaseDataViewHolder<Show> {
    private ItemShowsEventVerticalBinding binding;
    private ItemShowsEventViewModel viewModel;

    public ShowsVerticalViewHolder(ViewGroup parent, OnShowItemListener listener) {
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_shows_event_vertical, parent, false).getRoot(), parent.getContext());
        binding = DataBindingUtil.getBinding(itemView);
        viewModel = new ItemShowsEventViewModel(getContext());
        binding.setViewModel(viewModel);
        binding.setItemListener(listener);
    }

    @Override
    public void bind(Show data) {
        // The position is stamped onto the show each time it binds, because a recycled holder may
        // now sit at a different index. It can be NO_POSITION (-1) when the holder is unattached.
        data.positionInList = getAdapterPosition();
        viewModel.bindData(data, 1);
        binding.setShow(data);
    }

}
