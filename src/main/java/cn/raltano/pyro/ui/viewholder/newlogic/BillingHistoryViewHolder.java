/*
 * Shows one Payment row through data binding. The constructor inflates item_billing_history,
 * recovers the binding from the root view and attaches a single view model built from the parent's
 * resources. bind pushes each payment into both the model and the binding without calling the base
 * bind, so getData returns null for this holder.
 */
package cn.raltano.pyro.ui.viewholder.newlogic;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.ItemBillingHistoryBinding;
import cn.raltano.pyro.model.Payment;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;
import cn.raltano.pyro.viewmodel.ItemBillingHistoryViewModel;

public class BillingHistoryViewHolder extends BaseDataViewHolder<Payment> {

    public ItemBillingHistoryBinding binding;
    private ItemBillingHistoryViewModel viewModel;

    public BillingHistoryViewHolder(ViewGroup parent) {
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_billing_history, parent, false).getRoot(), parent.getContext());
        binding = DataBindingUtil.getBinding(this.itemView);
        viewModel = new ItemBillingHistoryViewModel(parent.getResources());
        binding.setModel(viewModel);
    }

    @Override
    public void bind(Payment payment) {
        viewModel.bindData(payment);
        binding.setPayment(payment);
    }
}
