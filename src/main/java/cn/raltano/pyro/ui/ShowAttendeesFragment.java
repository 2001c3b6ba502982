/*
 * Shows a paged list of people attending a show, with a toolbar giving the attendee count,
 * pull-to-refresh and a follow button on each row. The show arrives through the fragment
 * arguments, and its slug and attendee count are kept in fields. The adapter calls back into
 * loadMore for each page and into follow for row buttons. initData starts the first load only when
 * the list is empty. Follow changes go to the server first, and a row changes only after the
 * request completes.
 */
package cn.raltano.pyro.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.observer.BaseCompletableObserverImpl;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.model.AttendeesResponse;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.screen.playlist.playlistdetail.FollowersListAdapter;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.StringUtil;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ShowAttendeesFragment extends BaseInnerFragment implements ILoadMoreListener,
        FollowersListAdapter.IFollowProfileListener {

    @Bind(R.id.recyclerView)
    protected RecyclerView recyclerView;

    @Bind(R.id.swipe_container)
    public SwipeRefreshCustom swipeRefreshLayout;

    private FollowersListAdapter adapter;

    /**
     * Used only for the toolbar subtitle. It is the count carried by the show and is not updated
     * as pages load.
     */
    private int attendeesCount;

    private String showSlug;

    /**
     * The show travels as a Parcelable under the key "show", which onReceiveArguments reads back.
     */
    public static ShowAttendeesFragment newInstance(Show show) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("show", show);
        ShowAttendeesFragment attendeesFragment = new ShowAttendeesFragment();
        attendeesFragment.setArguments(bundle);
        return attendeesFragment;
    }

    @Override
    protected void onReceiveArguments(Bundle args) {
        Show show = args.getParcelable("show");
        attendeesCount = show.attendees_count;
        showSlug = show.slug;
    }

    @Override
    protected int getLayoutResId() {
        // Reuses the fragment_download layout, so that layout must contain the ids the view
        // bindings require.
        return R.layout.fragment_download;
    }

    @Override
    public boolean isDataBinding() {
        return false;
    }

    /**
     * Builds a new toolbar on each call and hands it to the hosting activity. The activity must
     * implement IToolbarInsert, or the cast throws.
     */
    @Override
    public void setToolbar() {
        RelativeLayout toolbarLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.toolbar_playlist, null, false);
        TextView toolbarTitle = (TextView) toolbarLayout.findViewById(R.id.toolbar_title);
        TextView toolbarFollowers = (TextView) toolbarLayout.findViewById(R.id.followers);
        toolbarTitle.setText(getString(R.string.attendees));
        // The exact count picks the plural form, while the displayed number uses the short counter
        // format.
        String attendeesCount = getContext().getResources().getQuantityString(R.plurals.attendees, this.attendeesCount, StringUtil.toShortCounterFormat(this.attendeesCount));
        toolbarFollowers.setText(attendeesCount);
        toolbarLayout.findViewById(R.id.menu_back).setVisibility(View.VISIBLE);
        toolbarLayout.findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
        ((IToolbarInsert) getActivity()).setToolbar(this, toolbarLayout);
        ((FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams()).setMargins(0, Utils.dp2px(getContext(), 56f), 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar is rebuilt on every resume, so coming back to this fragment puts its own
        // toolbar back in place.
        setToolbar();
    }

    @Override
    protected void initViews() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshCustom.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh goes through the adapter rather than calling loadMore
                // directly.
                adapter.refresh();
            }
        });

        // The adapter is kept when the view is recreated, so loaded rows survive. This fragment
        // serves as both its load-more listener and its follow listener.
        if (adapter == null && getArguments() != null) {
            adapter = new FollowersListAdapter(getContext(), this);
            adapter.setFollowProfileListener(this);
        }

        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Loads only when the list is empty, so a recreated view whose adapter already holds rows
        // does not fetch again.
        if (adapter.getDataList().size() == 0) {
            adapter.loadMore();
        }
    }

    @Override
    public void loadMore() {
        // The adapter's page and itemsInPageCount choose which slice of attendees to request for
        // the show's slug.
        ApiUtil.getShowAttendees(showSlug, adapter.page, adapter.itemsInPageCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The spinner appears only when the list is empty, on the first load.
                        // Later pages rely on the adapter's loading state alone.
                        adapter.startLoading();
                        if (adapter.getDataList().size() == 0) {
                            swipeRefreshLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    swipeRefreshLayout.setRefreshing(true);
                                }
                            });
                        }
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after success and after error alike, so the adapter always leaves
                        // its loading state and the spinner stops either way.
                        adapter.completeLoading();
                        // The field can be null here if the request finishes after unbind has
                        // cleared the views.
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            });
                        }
                    }
                })
                .subscribe(new BaseSingleObserverImpl<AttendeesResponse>(getContext()) {
                    @Override
                    public void onSuccess(AttendeesResponse response) {
                        // Errors are handled by BaseSingleObserverImpl. Only a success hands the
                        // page of attendees to the adapter.
                        adapter.updateData(response.attendees);
                    }
                });
    }

    @Override
    public void follow(Profile profile, int position) {
        toggleFollowProfile(profile, position);
    }

    /**
     * The profile's current follow flag picks the request: a followed profile is unfollowed, and
     * any other is followed.
     */
    private void toggleFollowProfile(Profile changedProfile, int position) {
        if (changedProfile.isFollowing()) {
            unFollowProfile(changedProfile, position);
        } else {
            followProfile(changedProfile, position);
        }
    }

    private void followProfile(final Profile followProfile, final int position) {
        ApiUtil.followProfile(followProfile.slug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseCompletableObserverImpl(getContext()) {
                    @Override
                    public void onComplete() {
                        // The row is marked as followed only after the server confirms. On error
                        // the base observer handles it, and the row keeps its old state.
                        adapter.changeItemState(position, true);
                    }
                });
    }

    private void unFollowProfile(final Profile unFollowProfile, final int position) {
        ApiUtil.unFollowProfile(unFollowProfile.slug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseCompletableObserverImpl(getContext()) {
                    @Override
                    public void onComplete() {
                        // Mirrors followProfile: the row switches to not-followed only when the
                        // request completes.
                        adapter.changeItemState(position, false);
                    }
                });
    }

}
