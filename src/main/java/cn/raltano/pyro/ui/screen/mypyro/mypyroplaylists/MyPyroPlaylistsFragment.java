/*
 * Shows the user's own playlists in a horizontal row and followed playlists in a paged two-column
 * grid with pull-to-refresh, falling back to a placeholder when nothing is followed. The presenter
 * is created and attached in onCreate, detached in onDestroy, and reports back through the
 * MyPyroPlaylistsView callbacks on the main thread. initData requests the own playlists once and
 * the first followed page through loadMore. The presenter's refreshing flag is shared with this
 * fragment and blocks overlapping pull-to-refresh requests. Event code 1285 is posted with true
 * when loading starts, and the presenter posts false on the same code when the followed request
 * ends.
 */
package cn.raltano.pyro.ui.screen.mypyro.mypyroplaylists;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.FragmentMyPyroPlaylistsBinding;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.ui.adapter.data.IShowMoreBtn;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.screen.explore.exploreadapters.FeaturedPlaylistsAdapter;
import cn.raltano.pyro.ui.screen.mypyro.FollowedPlaylistAdapter;
import cn.raltano.pyro.ui.widget.compositewidget.EmptyPlaceholder;
import cn.raltano.pyro.ui.widget.decoration.FeaturedItemsDecorator;
import cn.raltano.pyro.ui.widget.decoration.HorizontalItemDecoration;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyPyroPlaylistsFragment extends BaseInnerFragment implements ILoadMoreListener, MyPyroPlaylistsView {

    /**
     * Set by pull-to-refresh; the next updateMyPlaylists clears it and scrolls the row back to the
     * start.
     */
    public boolean isRefresh = false;
    MyPyroPlaylistsPresenter presenter;
    FragmentMyPyroPlaylistsBinding binding;
    @BindView(R.id.empty_placeholder)
    EmptyPlaceholder emptyPlaceholder;
    TextView toolbar;
    ArrayList<Playlist> myPlaylists;
    ArrayList<Playlist> followedPlaylists;
    private FeaturedPlaylistsAdapter myPlaylistAdapter;
    private FollowedPlaylistAdapter followedPlaylistAdapter;
    /**
     * -1 means no saved row position. Any other value makes updateMyPlaylists scroll near it and
     * then reset it to -1.
     */
    private int mMyPlaylistsPosition = -1;

    public MyPyroPlaylistsFragment() {
    }

    public static MyPyroPlaylistsFragment newInstance() {
        MyPyroPlaylistsFragment fragment = new MyPyroPlaylistsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached here, before initViews or initData run, so its callbacks reach
        // this view from the first request.
        presenter = new MyPyroPlaylistsPresenter(getContext());
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After detaching, getPlaylists results are dropped by the presenter's isViewAttached
        // check.
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbar();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_pyro_playlists;
    }

    @Override
    protected void onBindingInflated(ViewDataBinding dataBinding) {
        binding = (FragmentMyPyroPlaylistsBinding) dataBinding;
        // A data-binding fragment gets no ButterKnife pass, so the placeholder comes from the binding.
        emptyPlaceholder = binding.emptyPlaceholder;
        // The show-more handler is wired on every binding inflation, because a new binding loses
        // the previous clicker.
        setShowMoreBtns();
    }

    @Override
    public void setToolbar() {

        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.inner_page_toolbar_layout, null, false);
        toolbar = (TextView) layout.findViewById(R.id.inner_page_toolbar_text);
        toolbar.setText(getString(R.string.playlists));
        // The back arrow is made visible explicitly and pops the host's back stack when an
        // activity is present.
        layout.findViewById(R.id.inner_page_toolbar_back).setVisibility(View.VISIBLE);
        layout.findViewById(R.id.inner_page_toolbar_back).setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

        ((IToolbarInsert) getActivity()).setToolbar(this, layout);
    }

    @Override
    protected void initViews() {
        super.initViews();

        setupRefreshLayout();
        setupMyPlaylistsRv();
        setupFollowedPlaylistsRv();
        // onResume also calls setToolbar, so on first display the toolbar is built twice.
        setToolbar();
    }

    @Override
    protected void initData() {
        presenter.getPlaylists();
        // Paired with the presenter's post of false on code 1285 once the followed request
        // finishes.
        EventBus.getDefault().post(new EventCenter<>(1285, true));
        loadMore();
    }

    @Override
    protected void retryData() {
        // Refetches both lists if either one never arrived; a list that arrived but was empty is
        // not refetched.
        if (myPlaylists == null || followedPlaylists == null) {
            initData();
        }
    }

    @Override
    public void updateMyPlaylists(List<Playlist> data) {
        // The cast requires the presenter to pass an ArrayList; any other List type throws
        // ClassCastException.
        myPlaylists = (ArrayList<Playlist>) data;
        updateMyPlaylists();
    }

    @Override
    public void updateFollowedPlaylists(List<Playlist> data) {
        followedPlaylists = (ArrayList<Playlist>) data;
        updateFollowedPlaylists();
    }

    @Override
    public void setRefreshing(boolean enable) {
        if (enable) {
            // Starting shows the adapter's loading state before the spinner; stopping clears the
            // spinner and then the adapter state.
            followedPlaylistAdapter.startLoading();
            binding.myPyroPlaylistsRefrehserSrl.setRefreshing(true);
        } else {
            binding.myPyroPlaylistsRefrehserSrl.setRefreshing(false);
            followedPlaylistAdapter.completeLoading();
        }
    }

    private void setupRefreshLayout() {
        binding.myPyroPlaylistsRefrehserSrl.setOnRefreshListener(() -> {
            // presenter.refreshing is set here as well as on subscribe, so a second swipe made
            // before the request starts is ignored.
            if (!presenter.refreshing) {
                presenter.refreshing = true;
                isRefresh = true;
                // The grid is emptied before loadMore asks for the followed playlists again; the
                // own-playlists row is not refetched here.
                followedPlaylistAdapter.clearData();
                loadMore();
            }
        });
    }

    private void setupMyPlaylistsRv() {
        binding.myPyroMyPlaylists.layHorizontalListTitleTv.setText(R.string.title_playlists);
        binding.myPyroMyPlaylists.layHorizontalSeeMore.setVisibility(View.VISIBLE);
        binding.myPyroMyPlaylists.pointer.setVisibility(View.VISIBLE);

        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.myPyroMyPlaylists.layHorizontalListListRv.setLayoutManager(llm);
        binding.myPyroMyPlaylists.layHorizontalListListRv.setHasFixedSize(true);
        // With nested scrolling off, the horizontal row does not pass its scroll on to the
        // vertical parent.
        binding.myPyroMyPlaylists.layHorizontalListListRv.setNestedScrollingEnabled(false);
        HorizontalItemDecoration dividerItemDecoration = new HorizontalItemDecoration(binding.myPyroMyPlaylists.layHorizontalListListRv.getContext(), Utils.dp2px(getContext(), 8));
        binding.myPyroMyPlaylists.layHorizontalListListRv.addItemDecoration(dividerItemDecoration);

        // The adapter and its click listener are created only once, so the row's adapter survives
        // a rebuilt view.
        if (myPlaylistAdapter == null) {
            myPlaylistAdapter = new FeaturedPlaylistsAdapter(getContext());
            myPlaylistAdapter.setOnItemClickListener(new MyPlaylistItemClickListener(this));
        }
        binding.myPyroMyPlaylists.layHorizontalListListRv.setAdapter(myPlaylistAdapter);
    }

    void updateMyPlaylists() {
        // The adapter is rebuilt from scratch each time; a null or empty list hides the whole row.
        myPlaylistAdapter.reset();

            if (myPlaylists != null && !myPlaylists.isEmpty()) {
                binding.myPyroMyPlaylists.layHorizontalListBackLl.setVisibility(View.VISIBLE);
                for (Playlist playlist : myPlaylists) {
                    myPlaylistAdapter.addData(playlist);
                }
            } else {
                binding.myPyroMyPlaylists.layHorizontalListBackLl.setVisibility(View.GONE);
            }
        // After a pull-to-refresh, the row scrolls back to position 0 300 ms after the notify.
        if (isRefresh) {
            isRefresh = false;
            myPlaylistAdapter.notifyDataSetChanged();
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                binding.myPyroMyPlaylists.layHorizontalListListRv.scrollToPosition(0);
                myPlaylistAdapter.notifyDataSetChanged();
                }, 300);
        } else {
            isRefresh = false;
            myPlaylistAdapter.notifyDataSetChanged();
            // With a saved position, the first or last index is scrolled to exactly, and any other
            // index to the next one. With 5 items, position 4 scrolls to 4 and position 2 scrolls
            // to 3; a position of 5 or more matches neither branch and does not scroll.
            if (mMyPlaylistsPosition != -1 ) {
                new Handler().postDelayed(() -> {
                    if (mMyPlaylistsPosition == myPlaylists.size()-1 || mMyPlaylistsPosition == 0) {
                            binding.myPyroMyPlaylists.layHorizontalListListRv.scrollToPosition(mMyPlaylistsPosition);
                        } else if (mMyPlaylistsPosition+1 <= myPlaylists.size()-1) {
                        binding.myPyroMyPlaylists.layHorizontalListListRv.scrollToPosition(mMyPlaylistsPosition+1);
                    }

                    mMyPlaylistsPosition = -1;
                    myPlaylistAdapter.notifyDataSetChanged();
            }, 300);

        } else {
                // With no saved position, the row also returns to position 0 after 300 ms.
                Handler handler = new Handler();
                handler.postDelayed(() -> {
            binding.myPyroMyPlaylists.layHorizontalListListRv.scrollToPosition(0);
            myPlaylistAdapter.notifyDataSetChanged();
        }, 300);
    }
        }
}

    private void setupFollowedPlaylistsRv() {
        binding.layHorizontalListTitleTv.setText(R.string.title_followed_playlists);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        binding.layHorizontalListListRv.setLayoutManager(layoutManager);
        binding.layHorizontalListListRv.setItemViewCacheSize(2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of view type 6, 2 or 1 span both columns; every other item takes one
                // column of the two.
                return followedPlaylistAdapter.getItemViewType(position) == 6 || followedPlaylistAdapter.getItemViewType(position) == 2 || followedPlaylistAdapter.getItemViewType(position) == 1 ? layoutManager.getSpanCount() : 1;
            }
        });

        int space = Utils.dpToPx(8);
        int spaceBottom = Utils.dpToPx(20);
        binding.layHorizontalListListRv.addItemDecoration(new FeaturedItemsDecorator(space, spaceBottom));

        if (followedPlaylistAdapter == null) {
            // The adapter receives this fragment, which implements ILoadMoreListener.
            followedPlaylistAdapter = new FollowedPlaylistAdapter(getContext(), this);
        }
        binding.layHorizontalListListRv.setAdapter(followedPlaylistAdapter);
    }

    void updateFollowedPlaylists() {
            // A non-empty list shows the refresh layout, grid and title and hides the placeholder.
            // A null or empty list hides all three, which also removes pull-to-refresh.
            if (followedPlaylists != null && !followedPlaylists.isEmpty()) {
                binding.myPyroPlaylistsRefrehserSrl.setVisibility(View.VISIBLE);
                binding.layHorizontalListListRv.setVisibility(View.VISIBLE);
                binding.layHorizontalListTitleTv.setVisibility(View.VISIBLE);
                followedPlaylistAdapter.updateData(followedPlaylists);
                emptyPlaceholder.setVisibility(View.GONE);
            } else {
            binding.myPyroPlaylistsRefrehserSrl.setVisibility(View.GONE);
            binding.layHorizontalListListRv.setVisibility(View.GONE);
            binding.layHorizontalListTitleTv.setVisibility(View.GONE);
            emptyPlaceholder.setVisibility(View.VISIBLE);
        }
        // Notified in both branches, so an emptied list also redraws the grid.
        followedPlaylistAdapter.notifyDataSetChanged();
    }

    void setShowMoreBtns() {
        IShowMoreBtn myPlaylistsShowMore = (view) -> {
            // Asks, through event code 1280, for the featured-playlists screen titled with the
            // playlists string.
            OpenFragmentModel openModel = new OpenFragmentModel("OPEN_FEATURED_PLAYLISTS", getString(R.string.title_playlists));
            EventBus.getDefault().post(new EventCenter<>(1280, openModel));
        };
        binding.myPyroMyPlaylists.setClicker(myPlaylistsShowMore);
    }

    @Override
    public void loadMore() {
            // The loading state starts at once. The request is posted to a later turn of the main
            // loop and uses the adapter's current page size and page number.
            followedPlaylistAdapter.startLoading();
            new Handler().post(() -> presenter.getFollowedPlaylists(followedPlaylistAdapter.itemsInPageCount, followedPlaylistAdapter.page));

    }
}
