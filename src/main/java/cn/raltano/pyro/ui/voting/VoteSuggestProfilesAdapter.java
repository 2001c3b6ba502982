/*
 * RecyclerView adapter that shows VotableViewState items in data-bound view holders. Creating
 * views is delegated to a Factory supplied by the caller, which inflates the row and attaches the
 * click listener. Binding only hands the item model to the holder's binding. setDataList replaces
 * the whole list and redraws every row.
 */
package cn.raltano.pyro.ui.voting;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.VoteProfileItemBinding;
import cn.raltano.pyro.ui.voting.model.VotableViewState;

import java.util.ArrayList;
import java.util.List;

public class VoteSuggestProfilesAdapter extends RecyclerView.Adapter<VoteSuggestProfilesAdapter.ViewHolder> {

    /**
     * Starts empty. setDataList swaps the reference, so the adapter reads the caller's list
     * directly.
     */
    List<VotableViewState> dataList = new ArrayList<>();

    final ViewHolder.Factory viewHolderFactory;


    public VoteSuggestProfilesAdapter(ViewHolder.Factory viewHolderFactory) {
        this.viewHolderFactory = viewHolderFactory;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewHolderFactory.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindModel(dataList.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses one layout. Its id is returned as viewType so the factory can inflate it
        // directly.
        return R.layout.item_vote_profile;
    }

    @Override
    public int getItemCount() {
        // A null list passed to setDataList counts as empty.
        return dataList != null ? dataList.size() : 0;
    }

    public void setDataList(List<VotableViewState> dataList) {
        this.dataList = dataList;

        notifyDataSetChanged();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        VoteProfileItemBinding binding;


        public ViewHolder(View itemView) {
            super(itemView);

            // Looks up a binding already created for itemView, so the view must have been inflated
            // through DataBindingUtil.
            binding = DataBindingUtil.findBinding(itemView);
        }

        public void bindModel(VotableViewState model) {
            binding.setModel(model);
        }

        /**
         * Returns this so a holder can be created and wired in one expression.
         */
        public ViewHolder setListener(OnClickListener listener) {
            this.listener = listener;
            binding.setClicker(listener);
            return this;
        }

        interface Factory {

            ViewHolder create(ViewGroup parent, int viewType);

        }

        OnClickListener listener;

        public interface OnClickListener {
            void onItemClick(VotableViewState votable);

        }

    }

}
