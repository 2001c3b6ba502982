/*
 * Shows one DJ Profile row through data binding. The constructor inflates item_dj_binding,
 * recovers the binding from the root view, and gives it one view model and the item listener for
 * the holder's whole life. bind feeds each profile to the model and to the binding without calling
 * the base bind, so getData stays null.
 */
package cn.raltano.pyro.ui.viewholder.newlogic;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.ItemDjBindingBinding;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.ui.adapter.listener.OnProfileItemListener;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;
import cn.raltano.pyro.viewmodel.ItemDjViewModel;

public class DjViewHolder extends BaseDataViewHolder<Profile> {
    private ItemDjBindingBinding binding;
    private ItemDjViewModel viewModel;

    public DjViewHolder(ViewGroup root, OnProfileItemListener onDjItemListener) {

        super(DataBindingUtil.inflate(LayoutInflater.from(root.getContext()),
                R.layout.item_dj_binding, root, false).getRoot(), root.getContext());
        binding = DataBindingUtil.getBinding(this.itemView);
        viewModel = new ItemDjViewModel();
        binding.setViewModel(viewModel);
        binding.setItemListener(onDjItemListener);
    }

    @Override
    public void bind(Profile dj) {
        viewModel.bindData(dj);
        binding.setDj(dj);
    }
}
