/*
 * Shows one entry of the empty-search list using data binding. create inflates the layout,
 * attaches a new SearchEmptyItemViewModel to the binding, and stores both the binding and the
 * model on the holder. bind pushes the title into that model and sets the click handler on the
 * title view. Within this class only create sets binding and viewModel, so bind needs a holder
 * made by create.
 */
package cn.raltano.pyro.ui.viewholder;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.ItemSearchEmptyItemBinding;
import cn.raltano.pyro.viewmodel.SearchEmptyItemViewModel;

public class SearchEmptyItemViewHolder extends RecyclerView.ViewHolder {
    public ItemSearchEmptyItemBinding binding;
    SearchEmptyItemViewModel viewModel;
    protected SearchEmptyItemViewHolder(View itemView) {
        super(itemView);
    }

    public static SearchEmptyItemViewHolder create(ViewGroup container) {
        // Inflates through DataBindingUtil so the layout's generated binding class is returned
        // instead of a bare view.
        ItemSearchEmptyItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(container.getContext()), R.layout.item_search_empty_item, container, false);
        SearchEmptyItemViewHolder holder = new SearchEmptyItemViewHolder(binding.getRoot());
        holder.binding = binding;
        // The model is attached once; later binds change only its data, so the binding keeps
        // referring to the same object.
        holder.binding.setViewModel(holder.viewModel =  new SearchEmptyItemViewModel());
        return holder;
    }

    public void bind(String title,View.OnClickListener onClickListener) {
        this.viewModel.bindData(title);
        // Replaces the listener from any earlier bind, so a recycled row reports clicks for its
        // new item.
        this.binding.searchItemTitle.setOnClickListener(onClickListener);
    }
}
