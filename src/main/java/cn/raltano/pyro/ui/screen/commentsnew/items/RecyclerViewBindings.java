/*
 * Data binding adapters for the RecyclerView and ImageView attributes used in layouts. Items and a
 * click handler bound before any adapter exists wait in view tags until the itemViewBinder
 * attribute builds a BindingRecyclerAdapter from them. Image attributes pass URLs to PicassoUtil,
 * and a photo's URL is first fetched through ApiUtil when only its id is bound. The load-more
 * binding keeps one scroll listener per view and asks a LoadMoreTarget for more items as the end
 * of the list comes into view.
 */
package cn.raltano.pyro.ui.screen.commentsnew.items;

import android.databinding.BindingAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.model.Picture;
import cn.raltano.pyro.ui.adapter.viewmodel_adapter.adapter.BindingRecyclerAdapter;
import cn.raltano.pyro.ui.adapter.viewmodel_adapter.adapter.ClickHandler;
import cn.raltano.pyro.ui.adapter.viewmodel_adapter.adapter.binder.ItemBinder;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;

public class RecyclerViewBindings {
    // Items and click handler are parked in view tags until the adapter is created
    @SuppressWarnings("unchecked")
    @BindingAdapter("items")
    public static <T> void setItems(RecyclerView recyclerView, Collection<T> items) {
        // The cast assumes any adapter already set is a BindingRecyclerAdapter; another adapter
        // type fails here with a ClassCastException.
        BindingRecyclerAdapter<T> adapter = (BindingRecyclerAdapter<T>) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setItems(items);
        } else {
            recyclerView.setTag(-123, items);
        }
    }

    @SuppressWarnings("unchecked")
    @BindingAdapter("clickHandler")
    public static <T> void setHandler(RecyclerView recyclerView, ClickHandler<T> handler) {
        BindingRecyclerAdapter<T> adapter = (BindingRecyclerAdapter<T>) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setClickHandler(handler);
        } else {
            recyclerView.setTag(-124, handler);
        }
    }

    @SuppressWarnings("unchecked")
    @BindingAdapter("itemViewBinder")
    public static <T> void setItemViewBinder(RecyclerView recyclerView, ItemBinder<T> itemViewMapper) {
        // Either tag is null if its attribute was not bound before this call; null items go to the
        // adapter constructor as they are, and a null handler is simply not set.
        Collection<T> items = (Collection<T>) recyclerView.getTag(-123);
        ClickHandler<T> clickHandler = (ClickHandler<T>) recyclerView.getTag(-124);
        BindingRecyclerAdapter<T> adapter = new BindingRecyclerAdapter<>(itemViewMapper, items);
        if (clickHandler != null) {
            adapter.setClickHandler(clickHandler);
        }
        // Each call builds a new adapter and replaces any adapter already on the view.
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only this binding passes a fallback drawable, the small default avatar, along with the URL.
     */
    @BindingAdapter("commenterAvatarUrl")
    public static void loadCommenterAvatar(ImageView view, String imageUrl) {
        PicassoUtil.loadResizedImage(imageUrl, R.drawable.default_avatar_small, view);
    }

    @BindingAdapter("resourceCoverUrl")
    public static void loadResourceCover(ImageView view, String imageUrl) {
        PicassoUtil.loadImageScaled(imageUrl, view);
    }

    @BindingAdapter("videoCoverUrl")
    public static void loadVideoThumb(ImageView view, String imageUrl) {
        PicassoUtil.loadImageScaled(imageUrl, view);
    }

    @BindingAdapter({"photoUrl", "photoId"})
    public static void loadPhoto(ImageView view, String imageUrl, int photoId) {
        // Without a URL the photo is looked up by id first
        if (imageUrl == null) {
            // The lookup runs on the io scheduler and is observed on the main thread, so the
            // Picasso load in doOnSuccess touches the view on the main thread.
            ApiUtil.getPhoto(photoId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(Picture::getFile_url)
                    .doOnSuccess(url -> PicassoUtil.loadImageScaled(url, view))
                    .subscribe(url -> { }, error -> { });
        } else {
            PicassoUtil.loadImageScaled(imageUrl, view);
        }
    }

    @BindingAdapter("showCoverUrl")
    public static void loadShowCover(ImageView view, String imageUrl) {
        PicassoUtil.loadImg(imageUrl, view);
    }

    /**
     * With requireAll false either attribute may be left out; a missing visibleThreshold arrives
     * as 0 and a missing onLoadMore as null.
     */
    @BindingAdapter(value = {"onLoadMore", "visibleThreshold"}, requireAll = false)
    public static void onLoadMoreListener(RecyclerView view,
                                          LoadMoreTarget loadMoreTarget, int visibleThreshold) {
        // Tag -125 holds the listener from the previous call so it can be removed; clearing the
        // tag means a null target leaves no load-more listener behind.
        RecyclerView.OnScrollListener oldListener = (RecyclerView.OnScrollListener) view.getTag(-125);
        if (oldListener != null) {
            view.removeOnScrollListener(oldListener);
            view.setTag(-125, null);
        }
        if (loadMoreTarget != null) {
            // Each call replaces the listener added by the previous call.
            RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {

                // Resolved on the first scroll event, so the layout manager may be attached after
                // this listener.
                LinearLayoutManager linearLayoutManager;

                int lastVisibleItem, totalItemCount;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (linearLayoutManager == null) {
                        RecyclerView.LayoutManager layoutManager =
                                recyclerView.getLayoutManager();
                        // Nothing is cached here, so the next scroll event tries again.
                        if (layoutManager == null) {
                            return;
                        } else if (layoutManager instanceof LinearLayoutManager) {
                            linearLayoutManager = (LinearLayoutManager) layoutManager;
                        } else {
                            // GridLayoutManager passes the instanceof check because it extends
                            // LinearLayoutManager; managers such as StaggeredGridLayoutManager
                            // throw on their first scroll.
                            throw new IllegalArgumentException("Load more supported " +
                                    "only for LinearLayoutManager! (need access to " +
                                    "findLastVisibleItemPosition() method)");
                        }
                    }
                    if (loadMoreTarget.needMoreItems()) {
                        totalItemCount = linearLayoutManager.getItemCount();
                        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                        // Example: 20 items, last visible position 15 and threshold 5 give 20 <=
                        // 20, so a load is asked for; the isLoading check stops repeat requests
                        // while one is running.
                        if (!loadMoreTarget.isLoading() &&
                                totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                            // Posting runs onLoadMore after the scroll callback returns rather
                            // than inside it, where the target may change the adapter.
                            recyclerView.post(() -> loadMoreTarget.onLoadMore());
                        }
                    }
                }
            };
            view.setTag(-125, listener);
            view.addOnScrollListener(listener);
        }
    }

    /**
     * Polled on every scroll event; onLoadMore is reached only while needMoreItems is true and
     * isLoading is false.
     */
    public interface LoadMoreTarget {

        boolean needMoreItems();
        boolean isLoading();

        void onLoadMore();
    }
}
