package cn.raltano.pyro.player;

/**
 * 用于load more的接口回调，可以播放列表load更多（播放列表分页）; 也可以是其他东西
 */
public interface OnLoadMoreListener {

    /**
     * Invoked repeatedly while playback sits near the queue end.
     */
    void onLoadMore();

}
