/*
 * Shows the news feed as a vertical paged list. initViews creates a NewsAdapter that calls back
 * into this fragment's loadMore, hooks pull-to-refresh to adapter.refresh and installs the
 * toolbar. initData then requests the first page, but only while the list is empty. loadMore
 * fetches one page on an IO thread and delivers it on the main thread to the adapter. The request
 * is bracketed by the adapter's loading flag and the refresh spinner, and event bus code 1 redraws
 * every row.
 */
package cn.raltano.pyro.ui.screen.news;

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
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.model.NewsPost;
import cn.raltano.pyro.ui.adapter.data.ILikeable;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.observer.OnDataEmptyObserver;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class NewsFragment extends BaseInnerFragment implements ILoadMoreListener{
    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshCustom swipeRefreshLayout;

    NewsAdapter adapter;

    public static NewsFragment newInstance() {
        NewsFragment fragment = new NewsFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_toolbar_recycler;
    }

    @Override
    public boolean isDataBinding() {
        return false;
    }

    @Override
    protected void initViews() {
        super.initViews();

        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);

        adapter = new NewsAdapter(getContext(), this);
        // Empty-state action clicks reach the adapter, which forwards them to this observer.
        adapter.setOnDataEmptyListener(new OnDataEmptyObserver(getContext()));

        // The same margin is applied again at the end of setToolbar.
        setSwipeRefreshTopMargin();

        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(() -> {
            adapter.refresh();
        });
        setToolbar();
    }

    @Override
    public void setToolbar() {
        // Inflated without a parent; the host activity must implement IToolbarInsert, and it
        // attaches the view itself.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_toolbar, null, false);
        TextView toolbarTitle = (TextView) layout.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getContext().getString(R.string.content_news));
        View buttonBack = layout.findViewById(R.id.toolbar_button_back);
        buttonBack.setOnClickListener((view) -> {
            getActivity().onBackPressed();
        });
        ((IToolbarInsert) getActivity()).setToolbar(this, layout);

        setSwipeRefreshTopMargin();
    }

    /**
     * Pushes the refresh layout 56dp down below the toolbar; its layout params must be
     * FrameLayout.LayoutParams or the cast fails.
     */
    private void setSwipeRefreshTopMargin() {
        ((FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams()).setMargins(0, Utils.dp2px(getContext(), 56), 0, 0);
    }

    @Override
    protected boolean bindEventBus() {
        return true;
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        int eventCode = eventCenter.getEventCode();
        // Code 1 rebuilds all rows from the adapter's current list; codes other than 1 and 513 are
        // ignored.
        switch (eventCode) {
            case 513:
                ILikeable data = (ILikeable) eventCenter.getData();
                break;

            case 1:
                adapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    protected void initData() {
        // Skips the request when rows are already held, so coming back to a filled list does not
        // fetch again.
        if (adapter.getDataList().size() == 0) {
            adapter.loadMore();
        }
    }

    @Override
    protected void retryData() {
        super.retryData();
    }

    @Override
    public void loadMore() {
        // Requests perPage (20) items for the adapter's current page counter.
        ApiUtil.getNews(adapter.perPage, adapter.page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    adapter.startLoading();
                    // The spinner is shown only for a load into an empty list; post queues
                    // setRefreshing on the view's thread instead of calling it inside the
                    // subscribe callback.
                    if (adapter.getDataList().size() == 0) {
                        swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(true));
                    }
                })
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so the adapter's loading
                    // flag is always cleared; the null check covers a view that has already been
                    // unbound.
                    adapter.completeLoading();
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(false));
                    }
                })
                .subscribe(new BaseSingleObserverImpl<ArrayList<NewsPost>>(getContext()) {
                    @Override
                    public void onSuccess(ArrayList<NewsPost> newsPosts) {
                        // Hands the received page to the base adapter.
                        adapter.updateData(newsPosts);
                    }
                });
    }
}
