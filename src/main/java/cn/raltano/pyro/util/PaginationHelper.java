package cn.raltano.pyro.util;

/**
 * Page state for paged API lists: pages count from 1, and once a page comes back shorter than a
 * full page there is no more data until the next reset.
 */
public class PaginationHelper {

    /** Items on a full page; a page with fewer items is the last one. */
    private static final int PAGE_SIZE = 10;

    private int page = 1;
    private boolean noMoreData = false;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void incPage() {
        page++;
    }

    /** Back to the first page, with more data expected. */
    public void resetPage() {
        page = 1;
        noMoreData = false;
    }

    /** Whether a page that returned itemCount items was the last one. */
    public boolean lastPage(int itemCount) {
        return itemCount < PAGE_SIZE;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public boolean noMoreData() {
        return noMoreData;
    }

    /**
     * Adds the current page as the "page" query parameter, e.g. ".../tracks" on page 2 gives
     * ".../tracks?page=2" and ".../tracks?per=20" gives ".../tracks?per=20&page=2".
     */
    public String appendPageToUrl(String url) {
        return url + (url.contains("?") ? "&" : "?") + "page=" + page;
    }
}
