/*
 * Shows a two-column grid of resident DJs for one genre, loaded page by page from the API.
 * onCreate uses the OpenFragmentModel read in onReceiveArguments to build the adapter and choose
 * its genre and title; without that model the adapter stays null. initViews wires pull-to-refresh
 * and the grid, then after layout shows preset items or asks for the first page. loadMore requests
 * ten DJs for the adapter's genre and page on an IO thread, adds them on the main thread, and ends
 * the loading state whether the call succeeds or fails.
 */
package cn.raltano.pyro.ui.screen.venueresidents;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.model.Dj;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.widget.decoration.GridSpacingItemDecoration;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VenueResidentsFragment extends BaseInnerFragment implements ILoadMoreListener {

    /**
     * Both fields are filled by the generated view binding and cleared again when it unbinds.
     */
    @BindView(R.id.ptr_rv_custom)
    public SwipeRefreshCustom swipeRefreshLayout;
    @BindView(R.id.rv_content)
    protected RecyclerView recyclerView;
    protected String title;
    /**
     * onResume builds the toolbar only while this is true and a title is set.
     */
    protected boolean updateToolbar = true;

    public static VenueResidentsFragment newInstance(OpenFragmentModel openFragmentModel) {
        VenueResidentsFragment fragment = new VenueResidentsFragment();
        Bundle args = new Bundle();
        args.putParcelable("ARG_FRAGMENT_MODEL", openFragmentModel);
        fragment.setArguments(args);
        return fragment;
    }

    protected OpenFragmentModel openFragmentModel;
    public VenueResidentsAdapter adapter;
    /**
     * A preset list shown once when the grid is set up, then emptied and set to null so it is not
     * shown again.
     */
    public ArrayList<Dj> items;
    protected GridLayoutManager layoutManager;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            OpenFragmentModel ofm = args.getParcelable("ARG_FRAGMENT_MODEL");
            // Only the field and the arguments get the tag; adapter.genre keeps the value chosen
            // in onCreate, and that is the value loadMore sends.
            setGenreIfArgsNotNull(ofm.tag);
        }
    }

    @Override
    public void onDestroyView() {
        // The refresh indicator is stopped before the base class tears the view down.
        swipeRefreshLayout.closeRefreshingImmidiate();
        super.onDestroyView();
    }

    protected void setGenreIfArgsNotNull(String tag)
    {
        genre = tag;
        Bundle args = getArguments();
        if (args != null ) {
            // The arguments bundle is changed in place, so a later read of the genre key gets the
            // tag.
            args.putString("VenueResidentsFragment.ARG_GENRE", genre);
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_venue_genre_deejay;
    }

    @Override
    public void setToolbar() {
        RelativeLayout toolbarContainer =
                (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.toolbar_fragment, null, false);

        TextView toolbarTitle = (TextView) toolbarContainer.findViewById(R.id.toolbar_title_tv);
        toolbarTitle.setText(title);

        toolbarContainer.findViewById(R.id.tv_common_toolbar_navi).setVisibility(View.VISIBLE);

        toolbarContainer.findViewById(R.id.tv_common_toolbar_navi).setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

        ((IToolbarInsert) getActivity()).setToolbar(this, toolbarContainer);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams();
        // A 56dp top margin keeps the list below the toolbar the activity inserts.
        layoutParams.setMargins(0, Utils.dp2px(getContext(), 56), 0, 0);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (title != null && updateToolbar) {
            setToolbar();
        }
    }

    public String genre;

    @Override
    protected void onReceiveArguments(Bundle args) {
        if (args != null) {
            openFragmentModel = args.getParcelable("ARG_FRAGMENT_MODEL");
            title = args.getString("enueResidentsFragment.ARG_TITLE");
            genre = args.getString("VenueResidentsFragment.ARG_GENRE");
        }
    }

    @Override
    public boolean isDataBinding() {
        // False makes the base class skip data binding, so views come from the @BindView fields.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (openFragmentModel != null) {
            adapter = new VenueResidentsAdapter(getActivity(), this);
            title = getString(R.string.venue_residents_toolbar_title);
            // The model's genre wins over its tag: with genre null and tag "techno", the adapter
            // asks for "techno".
            genre = (openFragmentModel.genre != null) ? openFragmentModel.genre : openFragmentModel.tag;
            adapter.genre = genre;
        }
    }

    @Override
    protected void initViews() {
        // Pull-to-refresh hands the reload to the adapter.
        swipeRefreshLayout.setOnRefreshListener(() -> adapter.refresh());
        setupRecyclerView();
    }


    void setupRecyclerView() {
        int column = 2;
        layoutManager = new GridLayoutManager(getContext(), column);

        // Header and title rows span the full width of the grid
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Rows of view type 6, 2 or 1 take both columns; every other row fills one of the
                // two.
                return (adapter.getItemViewType(position) == 6
                        || adapter.getItemViewType(position) == 2
                        || adapter.getItemViewType(position) == 1) ?
                        layoutManager.getSpanCount() : 1;
            }
        });

        int spacingInPixels = Utils.dpToPx(16);
        recyclerView.setItemViewCacheSize(2);

        recyclerView.addItemDecoration(new GridSpacingItemDecoration(column, spacingInPixels, true));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Deferred until the RecyclerView has been laid out; the first page is requested only when
        // there are no preset items and the adapter holds no data.
        recyclerView.post(() -> {
            if (items != null && items.size() > 0) {
                adapter.updateData(items);
                items.clear();
                items = null;
            } else if (adapter.getDataList().size() == 0) {
                adapter.loadMore();

            }
        });
    }

    @Override
    public void loadMore() {
        // No request is made once the adapter reports no more items; startLoading marks the load
        // before the network call begins.
        if (adapter.isMoreItems()) {
            adapter.startLoading();
            swipeRefreshLayout.setRefreshing(true);
            ApiUtil.getVenueDjs(adapter.genre, 10, adapter.page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        adapter.completeLoading();
                        if(swipeRefreshLayout != null)
                            swipeRefreshLayout.setRefreshing(false);
                        adapter.notifyDataSetChanged();
                    })
                    .subscribe(new BaseSingleObserverImpl<List<Dj>>(getActivity())
                    {
                        @Override
                        public void onSuccess(List<Dj> djs) {
                            adapter.updateData(djs);
                        }

                        @Override
                        public void onHandleError(RetrofitException re, String errMsg) {
                            super.onHandleError(re, errMsg);
                            // The base observer handles the error first, then the adapter's
                            // loading state is switched to its error state.
                            adapter.errorLoading(false);
                        }
                    });

        }
    }

}
