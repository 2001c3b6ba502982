/*
 * Lists a playlist's followers page by page. Arguments give the toolbar subtitle and a slug or a
 * numeric id. loadMore asks ApiUtil for the next page by slug when one is set, otherwise by id,
 * feeds the result to FollowersListAdapter and drives the refresh spinner. The adapter gets this
 * fragment as both its ILoadMoreListener and its IFollowProfileListener. Follow and unfollow
 * requests update the tapped row through changeItemState once they complete.
 */
package cn.raltano.pyro.ui.screen.playlist.playlistdetail;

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
import cn.raltano.pyro.api.observer.BaseCompletableObserverImpl;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class FollowersListFragment extends BaseInnerFragment implements ILoadMoreListener, FollowersListAdapter.IFollowProfileListener {
    private FollowersListAdapter mAdapter;
    /**
     * Holds the title argument, which setToolbar shows as the subtitle under the fixed Followers
     * title.
     */
    private String mFollowersCount;
    private int playlistId;
    private String playlistSlug;
    /**
     * Holds the page-loading subscriptions so that onDestroy can cancel them.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshCustom swipeRefreshLayout;

    /**
     * The id and slug are read back into playlistId and playlistSlug. A null slug makes loadMore
     * fall back to the id.
     */
    public static FollowersListFragment newInstance(String title, int id, String slug) {
        Bundle args = new Bundle();
        args.putString("FollowersListFragment.KEY_TITLE", title);
        args.putInt("FollowersListFragment.KEY_INFO_TRACK_ID", id);
        args.putString("FollowersListFragment.KEY_INFO_TRACK_SLUG", slug);
        FollowersListFragment fragment = new FollowersListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.frag_followers_list;
    }

    @Override
    public void setToolbar() {
        // The toolbar is inflated without a parent and handed to the activity through
        // IToolbarInsert, so the activity must implement it. The 56dp top margin then keeps the
        // list below the toolbar, and that cast assumes the refresh layout sits in a FrameLayout.
        RelativeLayout toolbarLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_toolbar_stream, null, false);
        TextView toolbarTitle = (TextView) toolbarLayout.findViewById(R.id.toolbar_title);
        TextView toolbarFollowers = (TextView) toolbarLayout.findViewById(R.id.toolbar_sub_title);
        toolbarTitle.setText(getString(R.string.str_followers));
        toolbarFollowers.setText(mFollowersCount);
        toolbarLayout.findViewById(R.id.toolbar_action_left).setVisibility(View.VISIBLE);
        toolbarLayout.findViewById(R.id.toolbar_action_left).setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        ((IToolbarInsert) getActivity()).setToolbar(this, toolbarLayout);
        ((FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams()).setMargins(0, Utils.dp2px(getContext(), 56), 0, 0);
    }

    @Override
    public boolean isDataBinding() {
        return false;
    }

    @Override
    protected void initViews() {
        // Pull-to-refresh is handed entirely to the adapter's refresh.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            mAdapter.refresh();
        });
        // The adapter is created once and kept on the fragment, so rebuilding the view reuses the
        // loaded rows instead of starting over.
        if (mAdapter == null && getArguments() != null) {
            mAdapter = new FollowersListAdapter(getContext(), this);
            mAdapter.setFollowProfileListener(this);
        }
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(mAdapter);
        // Requests the first page only when the adapter holds no rows yet.
        if (mAdapter.getDataList().size() == 0) {
            mAdapter.loadMore();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null count means no arguments were received, and the toolbar is not inserted then.
        if (mFollowersCount != null) {
            setToolbar();
        }
    }

    @Override
    protected void onReceiveArguments(Bundle arguments) {
        mFollowersCount = arguments.getString("FollowersListFragment.KEY_TITLE");
        // A missing id defaults to 0, and it is only used when there is no slug.
        playlistId = arguments.getInt("FollowersListFragment.KEY_INFO_TRACK_ID", 0);
        playlistSlug = arguments.getString("FollowersListFragment.KEY_INFO_TRACK_SLUG");
    }

    @Override
    public void loadMore() {
        // The slug takes priority; the id request below is the same chain with a different key.
        if (playlistSlug != null) {
            // Page size and page number come from the adapter's fields, so each call asks for
            // whatever page the adapter is on.
            mDisposables.add(ApiUtil.getPlaylistFollowers(playlistSlug, mAdapter.itemsInPageCount, mAdapter.page).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    doOnSubscribe(disposable1 -> {
                        // startLoading marks a request in flight. completeLoading in doFinally
                        // resets it after success, error or disposal.
                        mAdapter.startLoading();
                        if (mAdapter.getDataList().size() == 0) {
                            // The spinner shows only while the list is empty, so later pages load
                            // without covering the rows.
                            swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(true));
                        }
                    }).
                    doOnSuccess(followers -> mAdapter.updateData(followers.getFollowers())).
                    doOnError(ErrorConsumer.consume(getActivity(), (e, err) -> {
                        Utils.showToast(err);
                    })).
                    doFinally(() -> {
                        mAdapter.completeLoading();
                        // Bindings clearing sets swipeRefreshLayout to null, so this check covers
                        // a request that finishes after that.
                        if (swipeRefreshLayout != null)
                            swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(false));
                    }).
                    subscribe(followers -> { }, e -> { }));
        } else {
            mDisposables.add(ApiUtil.getPlaylistFollowers(playlistId, mAdapter.itemsInPageCount, mAdapter.page).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    doOnSubscribe(disposable1 -> {
                        mAdapter.startLoading();
                        if (mAdapter.getDataList().size() == 0) {
                            swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(true));
                        }
                    }).
                    doOnSuccess(followers -> mAdapter.updateData(followers.getFollowers())).
                    doOnError(ErrorConsumer.consume(getActivity(), (e, err) -> {
                        Utils.showToast(err);
                    })).
                    doFinally(() -> {
                        mAdapter.completeLoading();
                        if (swipeRefreshLayout != null)
                            swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(false));
                    }).
                    subscribe(followers -> { }, e -> { }));
        }
    }

    @Override
    public void onDestroy() {
        // Clearing cancels page requests still running; doFinally still runs for them and resets
        // the adapter's loading state.
        mDisposables.clear();
        super.onDestroy();
    }

    @Override
    public void follow(Profile profile, int position) {
        toggleFollowProfile(profile, position);
    }


    private void toggleFollowProfile(Profile changedProfile, int position) {
        // The choice comes from the profile's current flag: a followed profile is unfollowed, and
        // any other is followed.
        if (changedProfile.isFollowing()) {
            unFollowProfile(changedProfile, position);
        } else {
            followProfile(changedProfile, position);
        }
    }

    private void followProfile(Profile followProfile, int position) {
        ApiUtil.followProfile(followProfile.slug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseCompletableObserverImpl(getContext()) {
                    @Override
                    public void onComplete() {
                        // The row changes only after the server confirms; errors go to
                        // BaseCompletableObserverImpl. The position is the one captured when the
                        // row was bound.
                        mAdapter.changeItemState(position, true);
                    }
                });
    }


    private void unFollowProfile(Profile unFollowProfile, int position) {
        ApiUtil.unFollowProfile(unFollowProfile.slug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseCompletableObserverImpl(getContext()) {
                    @Override
                    public void onComplete() {
                        // Same as the follow path, but it clears the flag and lowers the count by
                        // one.
                        mAdapter.changeItemState(position, false);
                    }
                });
    }
}
