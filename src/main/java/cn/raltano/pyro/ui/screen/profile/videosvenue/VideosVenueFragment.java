/*
 * Shows a venue's videos as a vertical pull-to-refresh list that pages in through
 * VideoAdapterVenue. The adapter is built in onCreate rather than initViews, so it and its loaded
 * pages outlive view rebuilds. initViews wires the list, then shows items passed to setNewData or
 * starts the first load. loadMore fetches the adapter's current page on an IO thread and applies
 * it on the main thread. A ScrollToTopListener, if set, is told on each scroll whether the first
 * row is visible.
 */
package cn.raltano.pyro.ui.screen.profile.videosvenue;

import android.os.Bundle;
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

import java.util.List;

public class VideosVenueFragment extends BaseInnerFragment
        implements ILoadMoreListener {
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshCustom swipeRefreshLayout;

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    protected RecyclerView.LayoutManager layoutManager;

    protected String title;
    public String genre;
    /**
     * Set by setNewData and consumed once by the runnable posted in initViews.
     */
    public List<Video> items;
    public VideoAdapterVenue adapter;

    protected OpenFragmentModel openFragmentModel;

    protected boolean updateToolbar = true;


    private ScrollToTopListener mScrollToTopListener;



    public static VideosVenueFragment newInstance(OpenFragmentModel openFragmentModel, ScrollToTopListener scrollToTopListener) {
        VideosVenueFragment fragment = new VideosVenueFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARG_FRAGMENT_MODEL", openFragmentModel);
        fragment.setArguments(bundle);
        fragment.setScrollToTopListener(scrollToTopListener);
        return fragment;
    }

    /**
     * Lets a caller supply the model directly; it only affects the adapter if set before onCreate
     * runs.
     */
    public void setOpenFragmentModel(OpenFragmentModel openFragmentModel){
        this.openFragmentModel = openFragmentModel;
    }

    public void setScrollToTopListener(ScrollToTopListener scrollListener){
        this.mScrollToTopListener=scrollListener;
    }

    @Override
    public void onDestroyView() {
        // Stops the spinner before the base teardown, while the bound view is still referenced.
        swipeRefreshLayout.closeRefreshingImmidiate();
        super.onDestroyView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    public void setToolbar() {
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

        // title is null until onCreate has copied it from the model.
        if(title != null && updateToolbar) {
            setToolbar();
        }
    }

    @Override
    protected void onReceiveArguments(Bundle args) {
        // Only the model is read back; the items list is not stored in the arguments.
        if(args != null) {
            openFragmentModel = args.getParcelable("ARG_FRAGMENT_MODEL");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is created once, and only if a model is available by the time onCreate runs.
        if(adapter == null && openFragmentModel != null) {
            adapter = new VideoAdapterVenue(getActivity(), openFragmentModel.displayName, this);
            adapter.name = openFragmentModel.displayName;
            adapter.slug = openFragmentModel.slug;
            title = openFragmentModel.title;
            // Genre falls back to the model's tag when the model has no genre.
            genre = openFragmentModel.genre != null ? openFragmentModel.genre  : openFragmentModel.tag;
            adapter.genre = genre;
        }
    }

    @Override
    protected void initViews() {
        swipeRefreshLayout.setOnRefreshListener(() -> adapter.refresh());

        if(adapter != null) {
            recyclerView.setItemViewCacheSize(2);
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // The cast holds because initViews installs a LinearLayoutManager on this
                    // list.
                    LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                    int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                    // For example, scrolling back to row 0 gives scrollToTop(true), and any other
                    // first row, or an empty list, gives false.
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

            // Posted so it runs after the adapter is attached; pending items win, otherwise a load
            // starts only if the adapter holds nothing yet.
            recyclerView.post(() -> {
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

    /**
     * Requires openFragmentModel to be set, since the new genre is also written into the shared
     * model; the items appear when initViews next runs.
     */
    public void setNewData(List<Video> result, String genre) {
        this.items = result;
        this.genre = genre;
        this.openFragmentModel.genre = genre;
        if(adapter != null) {
            adapter.clearData();
            adapter.genre = genre;
        }
    }

    @Override
    public boolean isDataBinding() {
        return false;
    }

    /** Загрузка данных */
    @Override
    public void loadMore() {

        // Unlike the profile request, the page size is passed before the page number here.
        ApiUtil.getVideosVenue(adapter.slug, adapter.itemsInPageCount, adapter.page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    adapter.startLoading();
                    // The spinner shows for every page load, not only the first.
                    swipeRefreshLayout.setRefreshing(true);
                })
                .doOnSuccess(videos -> adapter.updateData(videos))
                .doOnError(ErrorConsumer.consume(getContext(), (re, errMsg) -> {
                    Utils.showToast(errMsg);
                    adapter.errorLoading(false);
                }))
                .doFinally(() -> {
                    // Runs after both success and error, so loading state is reset and the list
                    // redrawn either way.
                    adapter.completeLoading();
                    // the view may already be unbound when loading ends
                    if(swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    adapter.notifyDataSetChanged();
                })
                .subscribe();
    }
}
