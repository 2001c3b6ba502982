/*
 * Shows a profile's videos as a vertical pull-to-refresh list that pages in from the API through
 * VideosAdapter. newInstance puts the OpenFragmentModel in the arguments, and onReceiveArguments
 * reads it back. initViews then builds the adapter once and either shows items handed in by
 * setNewData or starts the first page load. The adapter calls back into loadMore, which fetches
 * the adapter's current page on an IO thread and applies it on the main thread. While the list
 * scrolls, an optional ScrollToTopListener is told whether the first row is visible.
 */
package cn.raltano.pyro.ui.screen.profile.videos;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.ErrorConsumer;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Video;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.listener.ScrollToTopListener;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ProfileVideosFragment extends BaseInnerFragment
                                   implements ILoadMoreListener {
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshCustom swipeRefreshLayout;

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    /**
     * Replaced by a new LinearLayoutManager each time initViews runs.
     */
    protected RecyclerView.LayoutManager layoutManager;

    protected String title;
    public String genre;
    /**
     * Videos waiting to be shown; the runnable posted in initViews hands them to the adapter once
     * and then nulls this field.
     */
    public ArrayList<Video> items;
    public VideosAdapter adapter;

    protected OpenFragmentModel openFragmentModel;

    /**
     * When false, onResume leaves the activity's toolbar alone.
     */
    protected boolean updateToolbar = true;

    private ScrollToTopListener mScrollToTopListener;

    /**
     * The listener is kept only in a field, not in the arguments bundle.
     */
    public static ProfileVideosFragment newInstance(OpenFragmentModel openFragmentModel, ScrollToTopListener scrollToTopListener) {
        ProfileVideosFragment fragment = new ProfileVideosFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARG_FRAGMENT_MODEL", openFragmentModel);
        fragment.setArguments(bundle);
        fragment.setScrollToTopListener(scrollToTopListener);
        return fragment;
    }

    /**
     * Stores the list (also under ARG_ITEMS so onReceiveArguments can restore it), empties the
     * adapter and gives it the new genre; the list itself is shown when initViews next runs.
     */
    public void setNewData(List<Video> result, String genre) {
        setItemsIfArgNotNull(result);
        if(adapter != null) {
            adapter.clearData();
            adapter.genre = genre;
        }
    }

    public void setScrollToTopListener(ScrollToTopListener scrollListener){
        this.mScrollToTopListener=scrollListener;
    }

 @Override
 public void onDestroyView() {
     // Stops the refresh spinner before the base teardown, while the bound view is still
     // referenced.
     swipeRefreshLayout.closeRefreshingImmidiate();
     super.onDestroyView();
 }

    protected void setItemsIfArgNotNull(List<Video> result) {
        // result must be an ArrayList or null for this cast to succeed.
        items = (ArrayList<Video>) result;

        Bundle bundle = getArguments();
        if(bundle != null) {
            bundle.putParcelableArrayList("ARG_ITEMS", items);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    public void setToolbar() {
        // Builds a toolbar whose back button forwards to the activity's back handling. It installs
        // the toolbar through the activity, which must implement IToolbarInsert, then pushes the
        // list down 56dp so it sits below the toolbar.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.view_toolbar_inner, null, false);
        TextView toolbarTitle = layout.findViewById(R.id.tv_toolbar_title);
        toolbarTitle.setText(title);
        layout.findViewById(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        layout.findViewById(R.id.ibtn_toolbar_back)
                .setOnClickListener(v -> {
                    if(getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                });

        ((IToolbarInsert) getActivity()).setToolbar(this, layout);
        ((FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams()).setMargins(0, Utils.dp2px(getContext(), 56f), 0 ,0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // title stays null until initViews has copied it from the model, so the toolbar is not
        // replaced before then.
        if(title != null && updateToolbar) {
            setToolbar();
        }
    }

    @Override
    protected void onReceiveArguments(Bundle args) {
        if(args != null) {
            openFragmentModel = args.getParcelable("ARG_FRAGMENT_MODEL");
            // openFragmentModel must be present in the arguments here, since its genre is read
            // straight away.
            genre = openFragmentModel.genre;
            items = args.getParcelableArrayList("ARG_ITEMS");
        }
    }

    @Override
    protected void initViews() {
        swipeRefreshLayout.setOnRefreshListener(() -> adapter.refresh());

        // Builds the adapter only once; a rebuilt view reuses the existing adapter and its loaded
        // pages.
        if(adapter == null && getArguments() != null && openFragmentModel != null) {
            adapter = new VideosAdapter(getActivity(), openFragmentModel.displayName, this);
            adapter.name = openFragmentModel.displayName;
            adapter.slug = openFragmentModel.slug;
            title = openFragmentModel.title;
            // A model without a genre uses its tag instead, e.g. genre null and tag "live" gives
            // "live".
            genre = openFragmentModel.genre != null ? openFragmentModel.genre  : openFragmentModel.tag;
        }

        if(adapter != null) {
            adapter.genre = genre;
            recyclerView.setItemViewCacheSize(2);
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Stays -1 if neither manager type matches; findFirstVisibleItemPosition also
                    // returns -1 for an empty list, and both cases report false.
                    int firstVisibleItem = -1;

                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                        firstVisibleItem = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    }
                    // Fires on every scroll event, e.g. first visible row 0 gives
                    // scrollToTop(true), and row 3 gives scrollToTop(false).
                    if (firstVisibleItem == 0) {
                        if (mScrollToTopListener!=null) {
                            mScrollToTopListener.scrollToTop(true);
                            Log.i("First Item", "First Item");
                        }
                    } else {
                        if (mScrollToTopListener!=null){
                            mScrollToTopListener.scrollToTop(false);
                        }
                    }
                }
            });

            recyclerView.setAdapter(adapter);

            // Deferred to the view's message queue so it runs after the adapter and layout manager
            // are attached.
            recyclerView.post(() -> {
                // Pending items take priority; a network load starts only if the adapter is also
                // empty, so a rebuilt view with data already loaded fetches nothing.
                if(items != null && items.size() > 0) {
                    adapter.updateData(items);
                    items.clear();
                    items = null;
                } else if(adapter.getDataList().size() == 0) {
                    adapter.loadMore();
                }
            });
        }
    }

    @Override
    public boolean isDataBinding() {
        return false;
    }

    /** Загрузка данных */
    @Override
    public void loadMore() {

        // Requests the adapter's current page of videos for its slug, with itemsInPageCount items
        // per page.
        ApiUtil.getVideos(adapter.slug, adapter.page, adapter.itemsInPageCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    adapter.startLoading();
                    // The spinner appears only for the first page; later pages rely on the
                    // adapter's own loading state.
                    if(adapter.getDataList().size() == 0) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                })
                .doOnSuccess(videos -> adapter.updateData(videos))
                .doOnError(ErrorConsumer.consume(getContext(), (re, errMsg) -> {
                    Utils.showToast(errMsg);
                    adapter.errorLoading(false);
                }))
                .doFinally(() -> {
                    // Runs after both success and error, so loading state and spinner are always
                    // reset and the whole list is redrawn.
                    adapter.completeLoading();
                    if(swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    adapter.notifyDataSetChanged();
                })
                .subscribe();
    }
}
