/*
 * Callback asking the listener to load more items.
 */
package cn.raltano.pyro.ui.adapter.listener;

public interface ILoadMoreListener {
    void loadMore();
}
