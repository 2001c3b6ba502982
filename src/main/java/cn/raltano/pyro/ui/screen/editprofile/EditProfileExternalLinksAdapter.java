/*
 * Shows a list of ExternalLink items in a RecyclerView, one ExternalLinkViewHolder per item, with
 * the link set as the view model of the holder's data binding. setDataList hands in the list and
 * redraws every row. addItem appends to that same list and announces only the new last row.
 * linkObservableWithAtomicFields asks each link to tie its fields to its observable and returns
 * the adapter for chaining.
 */
package cn.raltano.pyro.ui.screen.editprofile;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.ExternalLink;
import cn.raltano.pyro.ui.viewholder.ExternalLinkViewHolder;

import java.util.List;

public class EditProfileExternalLinksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ExternalLink> dataList;

    public List<ExternalLink> getDataList() {
        return dataList;
    }

    public void setDataList(List<ExternalLink> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Needs a list from setDataList that accepts add; the announced position is the new last
     * index, so a list of 3 grows to 4 and row 3 is inserted.
     */
    public void addItem(ExternalLink externalLink) {
        dataList.add(externalLink);
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ExternalLinkViewHolder.instance(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExternalLinkViewHolder viewHolder = (ExternalLinkViewHolder) holder;
        viewHolder.binding.setViewModel(dataList.get(position));

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return dataList != null ? dataList.size() : 0;
    }

    public EditProfileExternalLinksAdapter linkObservableWithAtomicFields(){
        for (ExternalLink externalLink : dataList) {
            externalLink.linkAtomicFieldsWithObservable();
        }
        return this;
    }
}
