/*
 * Supplies a base list fragment that shows a RecyclerView with a vertical linear layout, fills it
 * with the adapter from createAdapter, and drives paged loading. onLazyLoad and a scroll that ends
 * on the last item both set the loading flag and call the subclass's loadData. The subclass must
 * call resetLoadingState when a load ends, or loadMore stays blocked, and setHasMore(true) to
 * allow the next page. The page counter starts at 1, moves with nextPage and resetPage, and
 * buildPagedUrl appends it to a URL.
 */
package cn.raltano.pyro.ui.fragment.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.adapter.base.RecyclerAdapter;
import cn.raltano.pyro.util.ResourceUtils;

public abstract class RecyclerViewFragment extends BaseFragment {

    @Bind(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView recyclerView;
    /**
     * Null until setAdapter runs; the scroll listener reads its item count.
     */
    RecyclerAdapter adapter;

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RecyclerAdapter getAdapter() {
        return adapter;
    }

    /**
     * recyclerView must already be bound, so this works only after view binding, as in
     * setupRecyclerView.
     */
    public void setAdapter(RecyclerAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(this.adapter);
    }

    /**
     * One-based page number; nothing here advances it, so subclasses call nextPage after a page
     * arrives and resetPage before reloading.
     */
    private int page = 1;

    /**
     * Starts false, so scrolling to the end loads nothing until a subclass reports another page.
     */
    boolean hasMore = false;

    /**
     * Blocks overlapping loads: it is set before every loadData call and cleared only by
     * resetLoadingState.
     */
    private boolean loading = false;

    public int getPage() {
        return page;
    }

    protected String buildPagedUrl(String baseUrl) {
        return ResourceUtils.appendPage(baseUrl, page);
    }

    protected void resetPage() {
        this.page = 1;
    }

    public void nextPage() {
        this.page += 1;
    }

    /**
     * Tests the argument, not the field: 0 gives true and 1 gives false.
     */
    public boolean isBeforeFirstPage(int page) {
        return page < 1;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupRecyclerView();
    }

    protected void setupRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(i());
        recyclerView.setLayoutManager(manager);
        setAdapter(createAdapter());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The listener fires only once scrolling stops on the last position, e.g. 20 items
                // with position 19 visible. With an empty adapter, itemCount - 1 is -1, which
                // matches the -1 NO_POSITION returned when nothing is visible, so it loads
                // whenever hasMore is set.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && manager.findLastVisibleItemPosition() == adapter.getItemCount() - 1
                        && hasMore) {
                    // on last item
                    loadMore();
                }
            }
        });
    }

    protected void loadMore() {
        if (!loading) {
            loading = true;
            loadData();
        }
    }

    abstract protected void loadData();

    @Override
    protected void onLazyLoad() {
        // Unlike loadMore, the first load ignores the current flag and always runs.
        loading = true;
        loadData();
    }

    protected abstract RecyclerAdapter createAdapter();

    public void resetLoadingState() {
        this.loading = false;
    }
}
