/*
 * Shows a paged list of DJs: the Top 100 chart when the opening model carries no tag, or the hot
 * DJs for that tag. The arguments supply the title and tag and create the adapter, with this
 * fragment as its load-more listener. initViews picks a two-column grid or a plain list to match,
 * then either shows items handed in through the public field or starts the first load. loadMore
 * chooses the endpoint, and each request adds its results and clears the loading state on the main
 * thread. Swipe-to-refresh hands off to the adapter's refresh.
 */
package cn.raltano.pyro.ui.screen.explore.exploretop100djs.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.screen.explore.exploretop100djs.adapter.ExploreTop100DjsAdapter;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ExploreTop100DjsFragment<A extends Parcelable> extends BaseInnerFragment implements ILoadMoreListener {

    protected BaseLoadMoreAdapter<A> adapter;

    @BindView(R.id.swipe_container)
    protected SwipeRefreshCustom swipeRefreshLayout;

    @BindView(R.id.recycler)
    protected RecyclerView recyclerView;

    protected OpenFragmentModel openFragmentModel;

    public String genre;

    protected String title;
    /**
     * When these are filled before the views exist, they are shown instead of a first network load
     * and then released.
     */
    public ArrayList<A> items;

    /**
     * The model is the only argument, and onReceiveArguments reads it back under the same key.
     */
    public static ExploreTop100DjsFragment newInstance(OpenFragmentModel openFragmentModel) {
        ExploreTop100DjsFragment fragment = new ExploreTop100DjsFragment();
        Bundle args = new Bundle();
        args.putParcelable("ARG_FRAGMENT_MODEL", openFragmentModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onReceiveArguments(Bundle args) {
        if (args != null) {
            openFragmentModel = args.getParcelable("ARG_FRAGMENT_MODEL");
            // Requires the bundle built by newInstance, since the model is dereferenced directly.
            title = openFragmentModel.title;
            genre = openFragmentModel.tag;
            adapter = (BaseLoadMoreAdapter<A>) new ExploreTop100DjsAdapter(getActivity(), openFragmentModel.tag, this);
        }
    }

    @Override
    public boolean isDataBinding() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.srl_rv;
    }

    @Override
    public void setToolbar() {
        RelativeLayout rl = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.toolbar_title_back, null, false);
        TextView toolbarTitle = (TextView) rl.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);
        rl.findViewById(R.id.toolbar_back_arrow).setVisibility(View.VISIBLE);
        rl.findViewById(R.id.toolbar_back_arrow).setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        ((IToolbarInsert) getActivity()).setToolbar(this, rl);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a title no toolbar is inserted, which matches the missing top margin in
        // initViews.
        if (title != null) {
            setToolbar();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops any running refresh spinner without animation when the fragment stops.
        swipeRefreshLayout.closeRefreshingImmidiate();
    }

    @Override
    protected void initViews() {
        recyclerView.setItemViewCacheSize(2);

        RecyclerView.LayoutManager llm;
        // This is the same null-or-empty test the adapter uses, so the grid and the view types
        // stay in step.
        if (genre == null || genre.isEmpty()) {
            GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // Positions 2 and 3 share one row, everything else spans the full width
                @Override
                public int getSpanSize(int position) {
                    return position == 0 || (position != 2 && position != 3) ? 2 : 1;
                }
            });

            recyclerView.setLayoutManager(manager);
        } else {
            llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(llm);
        }

        recyclerView.setAdapter(adapter);

        if (title != null) {
            ((FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams()).setMargins(0, Utils.dp2px(getContext(), 56), 0, 0);
        }

        // Posted so the work runs after initViews returns. Handed-in items are shown once and
        // dropped, and a network load starts only when the adapter holds nothing yet.
        new Handler().post(() -> {

            if (items != null && items.size() > 0) {
                adapter.updateData(items);
                items.clear();
                items = null;

            } else if (adapter.getDataList().size() == 0) {
                adapter.loadMore();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(() -> adapter.refresh());
    }

    @Override
    public void loadMore() {
        // Does nothing once the adapter reports no more items.
        if (adapter.isMoreItems()) {
            adapter.startLoading();

            // The full-screen spinner shows only while the list is empty.
            if (adapter.getItemCount() == 0) {
                swipeRefreshLayout.setRefreshing(true);
            }

            // TextUtils.isEmpty treats null and empty alike, which matches the genre test in
            // initViews.
            if (TextUtils.isEmpty(genre)) {
                loadTop100Djs();
            } else {
                loadHotDjs();
            }
        }
    }

    protected void loadTop100Djs() {
        // The page size and page number are read from the adapter at call time.
        ApiUtil.getTop100Djs(adapter.itemsInPageCount, adapter.page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(djs -> {
                    // The first item is also used for the header row
                    if (adapter.getDataList().size() == 0 && djs.size() != 0) {
                        // This runs only while the list is empty and the response has items. The
                        // dummy is therefore added once per fresh list, ahead of the page's DJs,
                        // at position 0, the header position.
                        adapter.addDummyItem((A) djs.get(0));
                    }
                    adapter.updateData((List) djs);
                })
                .doOnError(ErrorConsumer.consume(getActivity(), (re, errMsg) -> Utils.showToast(errMsg)))
                .doFinally(() -> {
                    // Paging stops once adapter.page reads 11; loadHotDjs sets no such cap.
                    if (adapter.page == 11) {
                        adapter.setMoreItems(false);
                    }
                    adapter.completeLoading();
                    // doFinally can run after the view bindings are cleared, when this field is
                    // null.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                })
                .subscribe();
    }

    protected void loadHotDjs() {
        ApiUtil.getHotDjs(adapter.itemsInPageCount, adapter.page, adapter.genre)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(djs -> adapter.updateData((List) djs))
                .doOnError(ErrorConsumer.consume(getActivity(), (re, errMsg) -> Utils.showToast(errMsg)))
                .doFinally(() -> {
                    adapter.completeLoading();
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                })
                .subscribe();
    }
}
