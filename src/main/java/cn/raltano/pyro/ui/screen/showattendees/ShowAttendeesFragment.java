/*
 * Shows the attendee list of one show in a pull-to-refresh RecyclerView and lets the user follow
 * or unfollow each attendee. The show's slug and attendee count come from the parcelled
 * ShowDetails in the arguments. The count only feeds the toolbar text that setToolbar hands to the
 * host activity. FollowersListAdapter owns the paging state and receives this fragment as its
 * load-more listener. loadMore fetches the adapter's current page on an io thread and delivers the
 * attendees on the main thread. Follow taps come back through follow, and the row changes only
 * after the server request completes.
 */
package cn.raltano.pyro.ui.screen.showattendees;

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
import cn.raltano.pyro.api.observer.BaseCompletableObserverImpl;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.model.AttendeesResponse;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.ShowDetails;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.screen.playlist.playlistdetail.FollowersListAdapter;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.StringUtil;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Acts as the adapter's load-more listener and as its follow-button listener.
 */
public class ShowAttendeesFragment extends BaseInnerFragment implements ILoadMoreListener, FollowersListAdapter.IFollowProfileListener{
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshCustom swipeRefreshLayout;
    @BindView(R.id.list)
    protected RecyclerView recyclerView;
    private FollowersListAdapter adapter;
    /**
     * Taken once from the arguments. It is never updated from responses, so the toolbar shows the
     * count the show had when opened.
     */
    private int attendeesCount;
    private String showSlug;

    /**
     * The show is parcelled under "show", which onReceiveArguments reads back.
     */
    public static ShowAttendeesFragment newInstance(ShowDetails show){

        Bundle bundle = new Bundle();
        bundle.putParcelable("show", show);

        ShowAttendeesFragment attendeesFragment = new ShowAttendeesFragment();
        attendeesFragment.setArguments(bundle);

        return attendeesFragment;
    }

    @Override
    protected void onReceiveArguments(Bundle bundle) {
        // There is no null check, so the arguments must carry a "show" entry or the next line
        // throws.
        ShowDetails show = bundle.getParcelable("show");
        attendeesCount = show.attendeesCount;
        showSlug = show.slug;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_show_attendees;
    }

    @Override
    public boolean isDataBinding() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbar();
    }

    /**
     * Устанавливаем тулбар (заголовок, количество участников, кнопка закрытия)
     */
    @Override
    public void setToolbar() {
        // Inflated with no parent because the host activity places it. The host must implement
        // IToolbarInsert, or the cast at the end of this method throws ClassCastException.
        RelativeLayout toolbarLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_toolbar_text, null, false);
        TextView toolbarTitle = (TextView) toolbarLayout.findViewById(R.id.title);
        TextView toolbarFollowers = (TextView) toolbarLayout.findViewById(R.id.filter_params);
        toolbarTitle.setText(getString(R.string.tool_bar_event_attendees));
        // The plural form is chosen from the raw count, while the shown number is the shortened
        // form. For example, with 1200 attendees the form for 1200 is picked and filled with
        // toShortCounterFormat(1200).
        String attendeesCount = getContext().getResources().getQuantityString(R.plurals.attendee_items,
                this.attendeesCount, StringUtil.toShortCounterFormat(this.attendeesCount));

        toolbarFollowers.setText(attendeesCount);
        toolbarLayout.findViewById(R.id.btn_close).setVisibility(View.VISIBLE);

        // Close acts as a back press on the host. The null check covers a tap that arrives after
        // the fragment is detached.
        toolbarLayout.findViewById(R.id.btn_close).setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

        ((IToolbarInsert) getActivity()).setToolbar(this, toolbarLayout);
        //Переопределяем отступ свайпового обновления под тулбар
        ((FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams()).setMargins(0, Utils.dp2px(getContext(), 56), 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initViews() {
        // The lambda reads adapter when a refresh happens, not now, so it is fine that adapter may
        // still be null here.
        swipeRefreshLayout.setOnRefreshListener(
                () -> adapter.refresh()
        );

        // The adapter survives view recreation, so a returning fragment keeps its loaded rows and
        // page position. It is created only the first time.
        if (adapter == null) {
            if (getArguments() != null) {
                adapter = new FollowersListAdapter(getContext(), this);
                adapter.setFollowProfileListener(this);
            }
        }
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        // Loads the first page only when the list is empty, so coming back to an existing view
        // does not fetch again.
        if (adapter.getDataList().size() == 0) {
            adapter.loadMore();
        }
    }

    @Override
    public void loadMore() {
        // Page number and page size are read from the adapter when the request is built, so the
        // adapter alone decides which page comes next.
        ApiUtil.getShowAttendees(showSlug, adapter.page, adapter.itemsInPageCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // Marks the adapter busy before the request starts. The spinner is shown only
                    // for the first page, and it is posted so it appears after the layout pass.
                    adapter.startLoading();
                    if (adapter.getDataList().size() == 0) {
                        swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(true));
                    }
                }
                )
                .doFinally(() -> {
                            // doFinally runs after success, error or disposal, so every
                            // startLoading is matched by completeLoading. The null check covers a
                            // view already unbound.
                            adapter.completeLoading();
                            if (swipeRefreshLayout != null) {
                                swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(false));
                            }
                        }
                )
                .subscribe(new BaseSingleObserverImpl<AttendeesResponse>(getContext()) {
                    @Override
                    public void onSuccess(AttendeesResponse attendeesResponse) {
                        // Hands the fetched page of attendees to the adapter.
                        adapter.updateData(attendeesResponse.attendees);
                    }
                });
    }

    @Override
    public void follow(Profile profile, int position) {
        toggleFollowProfile(profile, position);
    }

    /**
     * The action is chosen from the follow state the profile has at tap time. position is the
     * adapter row to update afterwards.
     */
    private void toggleFollowProfile(Profile changedProfile, int position) {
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
                        // onComplete is not called on error, so a failed request leaves the row's
                        // follow state unchanged.
                        adapter.changeItemState(position, true);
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
                        // Same as followProfile, but it marks the row as not followed after the
                        // unfollow call succeeds.
                        adapter.changeItemState(position, false);
                    }
                });
    }



}
