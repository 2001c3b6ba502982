/*
 * Holds the item list and Context shared by the paging adapters, with helpers to clear, append,
 * insert and replace items. Only addDatas notifies RecyclerView; the other helpers just change the
 * list, so callers issue their own notify calls.
 */
package cn.raltano.pyro.ui.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<T> dataList;
    private Context context;
    /**
     * The item most recently placed at the front by addDummyItem.
     */
    T dummyItem;

    public Context getContext() {
        return context;
    }

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
        this.dataList = new ArrayList<>();
    }

    public void reset() {
        this.dataList.clear();
    }

    /**
     * Appends to the current list rather than replacing it, with no notify call.
     */
    public void setDataList(List<T> collection) {
        this.dataList.addAll(collection);
    }

    public void addDatas(List<? extends T> collection) {
        if (collection != null) {
            int firstPos = dataList.size();
            dataList.addAll(collection);
            // Notifies the range starting at the old size, e.g. 20 existing items plus 10 new ones
            // cover positions 20 to 29.
            notifyItemRangeChanged(firstPos, collection.size());
        }
    }

    public void addDummyItem(T item) {
        dummyItem = item;
        this.dataList.add(0, item);
    }

    // list helpers
    public void addData(T object) {
        this.dataList.add(object);
    }

    public void addData(T object, int position) {
        this.dataList.add(position, object);
    }


    public void setData(List<? extends T> data) {
        // Keeps the given list object itself, so later changes to it show in the adapter and later
        // adds here go into it.
        this.dataList = (List<T>) data;
    }

    public List<T> getDataList() {
        return dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

}
