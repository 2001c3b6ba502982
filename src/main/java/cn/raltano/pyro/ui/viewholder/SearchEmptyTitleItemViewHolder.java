/*
 * Shows a title block on the empty-search screen using data binding. create inflates the layout,
 * attaches a new SearchEmptyItemViewModel and keeps both on the holder. bind then only updates the
 * model's title and sets no click handler.
 */
package cn.raltano.pyro.ui.viewholder;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.ItemSearchEmptyTitleBlockBinding;
import cn.raltano.pyro.viewmodel.SearchEmptyItemViewModel;

public class SearchEmptyTitleItemViewHolder extends RecyclerView.ViewHolder {
    public ItemSearchEmptyTitleBlockBinding binding;
    SearchEmptyItemViewModel viewModel;

    protected SearchEmptyTitleItemViewHolder(View itemView) {
        super(itemView);
    }

    public static SearchEmptyTitleItemViewHolder create(ViewGroup container) {
        ItemSearchEmptyTitleBlockBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(container.getContext()), R.layout.item_search_empty_title_block, container, false);
        SearchEmptyTitleItemViewHolder holder = new SearchEmptyTitleItemViewHolder(binding.getRoot());
        holder.binding = binding;
        // The model is set once here, so bind can update the title without touching the binding.
        holder.binding.setViewModel(holder.viewModel = new SearchEmptyItemViewModel());
        return holder;
    }

    public void bind(String title) {
        // Fails if the holder was not made by create, because viewModel would be null.
        this.viewModel.bindData(title);
    }
}
