/*
 * Base list screen. Each time the view is created, it sets up a vertical RecyclerView with a
 * divider decoration and an adapter from createAdapters; the adapter is kept across view
 * recreations. The first data load raises loading before calling loadMoreData, and
 * onRetrieveFinish lowers it again. getPageHelper creates a PaginationHelper lazily for paging
 * state.
 */
package cn.raltano.pyro.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.adapter.base.BaseRecyclerViewAdapter;
import cn.raltano.pyro.ui.widget.decoration.ListItemDecorationTabList;
import cn.raltano.pyro.util.PaginationHelper;
import cn.raltano.pyro.util.Utils;

/**
 * Data is loaded by loadMoreData(). Subclasses load the data there and
 * invoke onRetrieveFinish() once it is retrieved.
 * <p>
 * When the fragment is initializing, initData() is invoked, which calls
 * loadMoreData().
 */
public abstract class RecyclerViewFragment extends BaseInnerFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created lazily by getPageHelper and kept with the instance across view recreation.
     */
    private PaginationHelper pageHelper;
    /**
     * Raised before each load and cleared by onRetrieveFinish, so subclasses can check it before
     * starting another load.
     */
    protected boolean loading = false;
    private boolean enableLoadMore = false;
    BaseRecyclerViewAdapter curAdapter;
    /**
     * Static, so computed once when the class loads: half the screen height in pixels, e.g. 960
     * for a 1920-pixel screen.
     */
    private static final int preLayoutCache = Utils.getScreenHeight() / 2;

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public BaseRecyclerViewAdapter getCurAdapter() {
        return curAdapter;
    }

    public PaginationHelper getPageHelper() {
        if (pageHelper == null) {
            pageHelper = new PaginationHelper();
        }
        return pageHelper;
    }

    protected void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recycler_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupRecyclerView();
    }

    protected void setupRecyclerView() {
        // The extra space makes the manager lay out items half a screen beyond the visible area,
        // so nearby items are ready before scrolling reaches them.
        LinearLayoutManager llm = new LinearLayoutManager(getActivity()) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return preLayoutCache;
            }
        };
        recyclerView.setLayoutManager(llm);
        // The 16 dp insets are converted to pixels before they reach the decoration.
        recyclerView.addItemDecoration(new ListItemDecorationTabList(getActivity(), 1, 0, Utils.dpToPx(16), Utils.dpToPx(16)));

        // The adapter lives on the fragment, so a recreated view reuses it with its items;
        // createAdapters runs only on the first setup.
        if (curAdapter == null) {
            curAdapter = createAdapters();
        }
        recyclerView.setAdapter(curAdapter);
    }

    protected abstract BaseRecyclerViewAdapter createAdapters();

    @Override
    protected void initData() {
        // Raised before the call, so any check made during the load sees it.
        loading = true;
        loadMoreData();
    }

    protected void onRetrieveFinish() {
        loading = false;
    }

    /**
     * Called when we initialize the fragment.
     */
    protected abstract void loadMoreData();

}
