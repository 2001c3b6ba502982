/*
 * Data-binding adapters that attach a BindingRecyclerAdapter to a RecyclerView and add an optional
 * load-more scroll listener. The "items" and "clickHandler" setters hand their value to the view's
 * current adapter. When no adapter exists yet, they park the value in view tags -123 and -124
 * instead. setItemViewBinder then reads those tags, builds a new adapter from them and installs
 * it, so the attributes work in any order. The load-more binding asks a LoadMoreTarget for more
 * data once scrolling brings the last visible row within visibleThreshold of the end.
 */
package cn.raltano.pyro.ui.adapter.viewmodel_adapter.binding;

import android.databinding.BindingAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.raltano.pyro.ui.adapter.viewmodel_adapter.adapter.BindingRecyclerAdapter;
import cn.raltano.pyro.ui.adapter.viewmodel_adapter.adapter.ClickHandler;
import cn.raltano.pyro.ui.adapter.viewmodel_adapter.adapter.binder.ItemBinder;

import java.util.Collection;

public class RecyclerViewBindings
{
    @BindingAdapter("items")
    public  static <T> void setItems(RecyclerView recyclerView, Collection<T> items)
    {
        // The view's adapter must be null or a BindingRecyclerAdapter; any other adapter type
        // makes this cast throw ClassCastException.
        BindingRecyclerAdapter adapter = (BindingRecyclerAdapter) recyclerView.getAdapter();
        if (adapter != null)
        {
            adapter.setItems(items);
        }
        else
        {
            // keep items until the adapter is created in setItemViewBinder
            recyclerView.setTag(-123, items);
        }
    }

    @BindingAdapter("clickHandler")
    public  static <T> void setHandler(RecyclerView recyclerView, ClickHandler<T> handler)
    {
        BindingRecyclerAdapter adapter = (BindingRecyclerAdapter) recyclerView.getAdapter();
        if (adapter != null)
        {
            adapter.setClickHandler(handler);
        }
        else
        {
            // keep the handler until the adapter is created in setItemViewBinder
            recyclerView.setTag(-124, handler);
        }
    }

    @BindingAdapter("itemViewBinder")
    public static <T> void setItemViewBinder(RecyclerView recyclerView, ItemBinder<T> itemViewMapper)
    {
        // Either tag is null when its attribute was not bound before this one; both values are
        // passed to the new adapter as they are.
        Collection<T> items = (Collection<T>) recyclerView.getTag(-123);
        ClickHandler<T> clickHandler = (ClickHandler<T>) recyclerView.getTag(-124);

        // Each call builds and installs a fresh adapter. Only values still parked in the tags
        // carry over, not ones handed directly to an earlier adapter.
        BindingRecyclerAdapter<T> adapter = new BindingRecyclerAdapter<>(itemViewMapper, items);
        if (clickHandler != null)
        {
            adapter.setClickHandler(clickHandler);
        }
        recyclerView.setAdapter(adapter);
    }

    @BindingAdapter(value = {"onLoadMore", "visibleThreshold"}, requireAll = false)
    public static void onLoadMoreListener(RecyclerView recyclerView, final LoadMoreTarget loadMoreTarget, final int visibleThreshold)
    {
        // With a null target no listener is added. Each non-null call adds another listener, and
        // earlier ones stay registered.
        if (loadMoreTarget != null)
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
            {
                LinearLayoutManager linearLayoutManager;
                int totalItemCount;
                int lastVisibleItem;

                @Override
                public void onScrolled(final RecyclerView recyclerView, int dx, int dy)
                {
                    // The layout manager is looked up on the first scroll and cached. If none is
                    // set yet, the scroll is ignored. GridLayoutManager extends
                    // LinearLayoutManager, so grids pass this check.
                    if (linearLayoutManager == null)
                    {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager == null)
                            return;
                        else if (layoutManager instanceof LinearLayoutManager)
                            linearLayoutManager = (LinearLayoutManager) layoutManager;
                        else
                            throw new IllegalArgumentException("Load more supported only for LinearLayoutManager! (need access to findLastVisibleItemPosition() method)");
                    }
                    if (loadMoreTarget.needMoreItems())
                    {
                        totalItemCount = linearLayoutManager.getItemCount();
                        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                        // Example: with 20 items, last visible position 15 and threshold 5, the
                        // test is 20 <= 20, so it loads. An empty list reports position -1, so any
                        // threshold of 1 or more triggers a load.
                        if (!loadMoreTarget.isLoading() && totalItemCount <= (lastVisibleItem + visibleThreshold))
                        {
                            // Posting runs onLoadMore on a later main-loop pass, outside
                            // RecyclerView's scroll callback, so adapter changes it makes don't
                            // happen mid-scroll.
                            recyclerView.post(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    loadMoreTarget.onLoadMore();
                                }
                            });
                        }
                    }
                }
            });
    }

    /**
     * needMoreItems gates the position check. isLoading stops repeated requests, because
     * onScrolled fires on every scroll step while a load is in flight.
     */
    public interface LoadMoreTarget
    {
        boolean needMoreItems();

        boolean isLoading();

        void onLoadMore();
    }
}
