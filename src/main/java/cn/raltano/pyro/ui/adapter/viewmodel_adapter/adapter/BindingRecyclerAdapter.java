package cn.raltano.pyro.ui.adapter.viewmodel_adapter.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raltano.pyro.ui.adapter.viewmodel_adapter.adapter.binder.ItemBinder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter for view-model items: the ItemBinder gives each item its layout (also used
 * as the view type) and the binding variable the item is set into. An ObservableList is followed
 * as it changes; any other collection is copied once.
 */
public class BindingRecyclerAdapter<T> extends RecyclerView.Adapter<BindingRecyclerAdapter.ViewHolder>
        implements View.OnClickListener {

    /**
     * View tag key for the item bound to a row; negative, like the keys RecyclerViewBindings uses,
     * so it cannot clash with a resource id.
     */
    private static final int ITEM_MODEL = -125;

    private final ItemBinder<T> itemBinder;
    private final WeakReferenceOnListChangedCallback<T> onListChangedCallback;
    private List<T> items;
    private ClickHandler<T> clickHandler;
    private LayoutInflater inflater;

    public BindingRecyclerAdapter(ItemBinder<T> itemBinder, Collection<T> items) {
        this.itemBinder = itemBinder;
        this.onListChangedCallback = new WeakReferenceOnListChangedCallback<>(this);
        setItems(items);
    }

    /**
     * Passing the list already shown does nothing, so a rebind with the same ObservableList does
     * not register the callback twice.
     */
    public void setItems(Collection<T> items) {
        if (this.items == items) {
            return;
        }
        if (this.items instanceof ObservableList) {
            ((ObservableList<T>) this.items).removeOnListChangedCallback(onListChangedCallback);
        }
        if (items instanceof ObservableList) {
            this.items = (ObservableList<T>) items;
            ((ObservableList<T>) this.items).addOnListChangedCallback(onListChangedCallback);
        } else if (items != null) {
            this.items = new ArrayList<>(items);
        } else {
            this.items = null;
        }
        notifyDataSetChanged();
    }

    public void setClickHandler(ClickHandler<T> clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public int getItemViewType(int position) {
        return itemBinder.getLayoutRes(items.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final T item = items.get(position);
        holder.binding.setVariable(itemBinder.getBindingVariable(item), item);
        holder.binding.getRoot().setTag(ITEM_MODEL, item);
        holder.binding.getRoot().setOnClickListener(this);
        // Binds now rather than on the next frame, so the row is measured with its content.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View v) {
        if (clickHandler != null) {
            T item = (T) v.getTag(ITEM_MODEL);
            clickHandler.onClick(item);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // The list may outlive the screen (it belongs to a view model), so stop listening to it.
        if (items instanceof ObservableList) {
            ((ObservableList<T>) items).removeOnListChangedCallback(onListChangedCallback);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (items instanceof ObservableList) {
            ((ObservableList<T>) items).removeOnListChangedCallback(onListChangedCallback);
            ((ObservableList<T>) items).addOnListChangedCallback(onListChangedCallback);
            notifyDataSetChanged();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds the adapter weakly, so a long-lived list does not keep a dead screen's adapter alive.
     */
    private static class WeakReferenceOnListChangedCallback<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {

        private final WeakReference<BindingRecyclerAdapter<T>> adapterReference;

        WeakReferenceOnListChangedCallback(BindingRecyclerAdapter<T> adapter) {
            this.adapterReference = new WeakReference<>(adapter);
        }

        @Override
        public void onChanged(ObservableList<T> sender) {
            RecyclerView.Adapter adapter = adapterReference.get();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
            RecyclerView.Adapter adapter = adapterReference.get();
            if (adapter != null) {
                adapter.notifyItemRangeChanged(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
            RecyclerView.Adapter adapter = adapterReference.get();
            if (adapter != null) {
                adapter.notifyItemRangeInserted(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
            RecyclerView.Adapter adapter = adapterReference.get();
            if (adapter != null) {
                // ObservableArrayList never reports moves; a full refresh covers any other list.
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
            RecyclerView.Adapter adapter = adapterReference.get();
            if (adapter != null) {
                adapter.notifyItemRangeRemoved(positionStart, itemCount);
            }
        }
    }
}
