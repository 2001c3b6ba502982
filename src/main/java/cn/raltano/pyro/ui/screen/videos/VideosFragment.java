/*
 * Shows a paged list of videos for one show, identified by a slug taken from
 * OpenFragmentModel.tag. newInstance puts that tag into the arguments under "slug", and
 * onReceiveArguments reads it back into showSlug. initViews builds the toolbar, the adapter and
 * the pull-to-refresh hook; initData and retryData both call loadMore. loadMore asks the API for
 * the adapter's current page and page size on the io scheduler, then updates adapter and spinner
 * on the main thread. Because loadMore reads videosAdapter.page, initViews must have created the
 * adapter first.
 */
package cn.raltano.pyro.ui.screen.videos;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.screen.profile.videos.VideosAdapter;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VideosFragment extends BaseInnerFragment implements ILoadMoreListener {
    public @BindView(R.id.swipe_refresh_layout) SwipeRefreshCustom swipeRefreshLayout;
    private VideosAdapter videosAdapter;
    private List<Video> videos;
    @BindView(R.id.recycler_view) protected RecyclerView recyclerView;
    private String showSlug;

    public static VideosFragment newInstance(OpenFragmentModel data) {
        VideosFragment fragment = new VideosFragment();
        String showSlug = data.tag;
        Bundle args = new Bundle();
        args.putString("slug", showSlug);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isDataBinding() {
        return false;
    }

    @Override
    protected void initViews() {
        setToolbar();
        // The lambda reads videosAdapter only when a pull happens, so assigning the adapter after
        // registering the listener still works.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            videosAdapter.refresh();
        });
        // The fragment is passed as the adapter's ILoadMoreListener, so the adapter can ask for
        // the next page through loadMore.
        videosAdapter = new VideosAdapter(getActivity(), "Videos", this);
        recyclerView.setAdapter(videosAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initData() {
        loadMore();
    }

    @Override
    protected void retryData() {
        // Retry refetches the page the adapter is at, so it also works when no load has succeeded.
        loadMore();
    }

    @Override
    public void onDestroyView() {
        // Stops the refresh animation right away, before the view hierarchy is torn down.
        swipeRefreshLayout.closeRefreshingImmidiate();
        super.onDestroyView();
    }

    @Override
    protected void onReceiveArguments(Bundle args) {
        // With null arguments showSlug stays null and is passed to the API as is.
        if (args != null) {
            showSlug = args.getString("slug");
        }
    }

    @Override
    public void setToolbar() {
        // Inflated without a parent, so root layout params from the XML are not applied; the host
        // sets its own when inserting it.
        RelativeLayout toolbar = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.toolbar_navigation_shop, null, false);
        ((TextView)toolbar.findViewById(R.id.tv_primary_title)).setText("Videos");
        toolbar.findViewById(R.id.rl_toolbar_set_icon).setVisibility(View.VISIBLE);
        // The back icon is guarded against a detached fragment, where getActivity returns null.
        toolbar.findViewById(R.id.rl_toolbar_set_icon).setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        ((IToolbarInsert) getActivity()).setToolbar(this, toolbar);
        ((FrameLayout.LayoutParams)swipeRefreshLayout.getLayoutParams()).setMargins(0, Utils.dp2px(getContext(), 56.0F), 0, 0);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_videos;
    }

    @Override
    public void loadMore() {
        ApiUtil.getVideosShow(showSlug, videosAdapter.page, videosAdapter.itemsInPageCount)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .doOnSubscribe(subscribe -> {
                   videosAdapter.startLoading();
                   // The full-screen spinner shows only while the list is empty, that is on the
                   // first load; later pages rely on the adapter's own loading state.
                   if (videosAdapter.getDataList().size() == 0) {
                       swipeRefreshLayout.setRefreshing(true);
                   }
               })
               .doOnSuccess(videos -> {
                   videosAdapter.updateData(videos);
                   // Keeps only the most recent page in the videos field; earlier pages are not
                   // accumulated here.
                   this.videos = videos;
               })
               .doOnError(ErrorConsumer.consume(getContext(), (re, errMsg) -> {
                   Utils.showToast(errMsg);
                   videosAdapter.errorLoading(false);
               }))
               .doFinally(() -> {
                   videosAdapter.completeLoading();
                   if(swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                   videosAdapter.notifyDataSetChanged();
               })
               .subscribe(result -> {}, throwable -> {});
    }
}
