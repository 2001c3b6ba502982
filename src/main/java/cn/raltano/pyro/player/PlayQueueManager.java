/*
 * Wraps the shared MusicQueueManager to fill the queue from a playlist's paged tracks API, to
 * shuffle or restore the queue, and to tell the UI about changes through EventBus events. The
 * constructor registers this object as the queue's load-more listener. When playback nears the
 * end, onLoadMore fetches the next page through retrievePlaylistTracks and also hands the
 * PaginationHelper to an optional outer listener. setPlaylist and setPlaylistForShuffle reset
 * state only when the playlist id changes, then build the tracks URL and request the first page.
 * That first page starts playback of its first track, or of the first shuffled track. Shuffling
 * saves the unshuffled order in songsTemp so that shuffle() can restore it.
 */
package cn.raltano.pyro.player;

import android.content.Context;

import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.PyroRestClient;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.player.data.IPlayerTrack;
import cn.raltano.pyro.player.widget.PlayPanelObserver;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.util.PaginationHelper;
import cn.raltano.pyro.util.TrackModifyUtil;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * 对playlist manager的上层封装，用于对播放列表更新ui
 */
public class PlayQueueManager implements cn.raltano.pyro.player.OnLoadMoreListener{

    /**
     * Always the MusicQueueManager singleton; the constructor casts it back to register this
     * object as its load-more listener.
     */
    private IMusicQueueManager musicQueueManager;

    /**
     * Set by shuffleTracks: true only when the queue it shuffled was non-empty. It decides whether
     * position 0 is played after a shuffle.
     */
    private boolean isListTracksForShuffleReady; //所有待洗牌的track均已装载

    private List<IPlayerTrack> songsTemp; //用于洗牌保存；开始洗牌时保存到这里；取消洗牌时重新放到songs里

    /**
     * Outer listener asked to load more queue items; reset() clears it.
     */
    private OnLoadMoreListener loadMoreListener;
    /**
     * Stays -1 after a reset, and onLoadMore fetches from the API only while this is 0 or more.
     */
    private int playlistId = -1; //当前加载playlist的id
    private String tracksApiUrl; //当前加载playlist的tracks api url

    /**
     * Holds the next page number and whether the last page has been reached. It is shared by the
     * playlist requests and the outer listener.
     */
    private PaginationHelper pageHelper;

    public PlayQueueManager() {
        this.musicQueueManager = MusicQueueManager.getInstance();
        pageHelper = new PaginationHelper();
        ((MusicQueueManager) musicQueueManager).setLoadMoreListener(this);
    }

    public OnLoadMoreListener getLoadMoreListener() {
        return loadMoreListener;
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void onLoadMore() {
        // Both branches can run on one call: the outer listener and the playlist fetch are each
        // asked for more, as long as paging has not been marked as finished.
        if (loadMoreListener != null && !pageHelper.noMoreData()) {
            //如果还有更多数据
            loadMoreListener.onLoadMoreForQueue(pageHelper);
        }
        if (playlistId >= 0 && !pageHelper.noMoreData()) {
            //如果还有更多数据
            retrievePlaylistTracks(null); //loadmore的页面不需要在添加track时利用context进行播放
        }
    }

    public void setPage(int page) {
        pageHelper.setPage(page);
    }

    public void addTracks(List<Track> tracks) {
        for (Track track : tracks) {
            addTrack(track);
        }
    }

    public void addTrack(Track track) {
        if (musicQueueManager.addTrack(track)) {
            // Posts queue-changed events once per added track. A null track is not added and posts
            // nothing.
            PyroApp.playQueueManager().notifyQueueChanged();
        }
    }

    public void addTrackUpToNext(Track track) {
        if (musicQueueManager.addTrackUpToNext(track)) {
            PyroApp.playQueueManager().notifyQueueChanged();
        }
    }

    /**
     * Adds tracks without posting events. setCurMusic runs after each add, so the current track is
     * located as soon as the track with this id enters the queue. It stays located because later
     * adds only append after it. Every item must be an IPlayerTrack for the cast to succeed.
     */
    public void addTracksSilent(List<IAdapterTrack> tracks, int id) {
        for (IAdapterTrack track : tracks) {
            musicQueueManager.addTrack((IPlayerTrack) track);
            musicQueueManager.setCurMusic(id);
        }
    }

    public boolean isShuffle() {
        return musicQueueManager.isShuffleOn();
    }

    public void shuffle() {
        if (musicQueueManager.isShuffleOn()) { //关闭的洗牌，恢复存储的队列
            // getCurIndex is -1 when no current track is located, and in that case shuffle neither
            // restores nor shuffles anything.
            int curIndex = musicQueueManager.getCurIndex();
            if (curIndex == -1) {
                return;
            }
            // Captured before the lists are cleared, so the same track can be found again by id in
            // the restored order.
            IPlayerTrack curTrack = musicQueueManager.getTracks().get(curIndex); //当前曲目

            musicQueueManager.resetQueueShuffle();

            for (IPlayerTrack track : songsTemp) {
                musicQueueManager.addTrack(track);
            }

            musicQueueManager.setCurMusic(curTrack.getId()); //根据id定位当前播放的位置
            musicQueueManager.setShuffle(false);

            EventBus.getDefault().post(new EventCenter(17, 0));

        } else { //打开洗牌，重新组装并存储队列
            int curIndex = musicQueueManager.getCurIndex();
            if (curIndex == -1) {
                return;
            }
            // Snapshot of the unshuffled order, restored when shuffle is turned off.
            this.songsTemp = new ArrayList<>(musicQueueManager.getTracks());

            List<IPlayerTrack> tempList = new ArrayList<>(musicQueueManager.getTracks());
            // The current track is removed by index and put back at the front after shuffling, so
            // [A,B,C,D] playing C can become [C,D,A,B].
            tempList.remove(curIndex);

            //当前正在播放的不进行洗牌，直接放到首位
            Collections.shuffle(tempList, new Random(System.nanoTime()));
            tempList.add(0, musicQueueManager.getCurMusic()); //添加到首位

            musicQueueManager.resetQueueShuffle();

            for (IPlayerTrack track : tempList) {
                musicQueueManager.addTrack(track);
            }
            musicQueueManager.setCurMusic(tempList.get(0).getId()); //设置当前播放曲目为列表第一个

            musicQueueManager.setShuffle(true);

            EventBus.getDefault().post(new EventCenter(17, 4));
        }
        // Runs after both branches. Because the shuffle flag is already updated,
        // notifyQueueChanged posts event 17 with 0 only when shuffle was just turned off.
        PyroApp.playQueueManager().notifyQueueChanged();

    }

    public List<Track> getTracks() {
        List<Track> tracks = new ArrayList<>();
        for (IPlayerTrack track : musicQueueManager.getTracks()) {
            // Each queued item is cast to Track, so a non-Track entry would throw
            // ClassCastException here.
            tracks.add((Track) track);
        }
        return tracks;
    }

    /**
     * 获取当前播放的track
     */
    public Track getCurTrack() {
        return musicQueueManager.getCurMusic() != null ? (Track) musicQueueManager.getCurMusic() : null;
    }

    /**
     * 移出一个播放条目
     */
    public void removeTrackFromPlayerPlaylist(int pos) {
        // pos indexes the queue lists; the current index is left unchanged by this removal.
        musicQueueManager.removeTrack(pos);

        EventBus.getDefault().post(new EventCenter(16, null));
    }

    public int getCurIndex() {
        return musicQueueManager.getCurIndex();
    }

    public void playTrack(int trackId, boolean newTrack, Context context) {
        if (context != null) {
            // A null context skips playback; onLoadMore passes null when it fetches later pages.
            PlayPanelObserver.playNew(context, trackId, newTrack);
        }
    }

    public void playTrackByPosition(int trackPosition, boolean newTrack, Context context) {
        PlayPanelObserver.playTrackByPosition(context, trackPosition, newTrack);
    }

    public void notifyQueueChanged() {
        // Event 16 is posted on every call, and event 17 with 0 only while shuffle is off.
        EventBus.getDefault().post(new EventCenter(16));
        if (!isShuffle()) { //若没开启洗牌
            EventBus.getDefault().post(new EventCenter(17, 0));
        }
    }

    public int getPlaylistId() {
        return playlistId;
    }

    public void setPlaylist(int playlistId, Context context) {
        if (playlistId != this.playlistId) { //仅当切换歌单才进行reset
            reset();
            notifyQueueChanged();
            this.playlistId = playlistId;
            // Base URL without a page; pageHelper.appendPageToUrl adds the current page on each
            // request.
            this.tracksApiUrl = PyroRestClient.BASE_URL_API + "playlists/" + playlistId + "/tracks";
            retrievePlaylistTracks(context);
        }
    }

    /**
     * 清空播放队列
     */
    public void reset() {
        // Clears the shuffle flag, paging, queue contents, the outer listener and the playlist id.
        // After this, any non-negative id passed to setPlaylist counts as a switch.
        musicQueueManager.setShuffle(false);
        pageHelper.resetPage();
        musicQueueManager.resetQueue();
        loadMoreListener = null;
        resetPlaylist();
    }

    private void resetPlaylist() {
        playlistId = -1;
        tracksApiUrl = null;
    }

    /**
     * 加载播放列表下的所有曲目, 加载完毕播放第一首
     */
    public void retrievePlaylistTracks(Context context) {
        // The request runs on the IO scheduler and its result is handled on the Android main
        // thread.
        ApiUtil.getTracks(pageHelper.appendPageToUrl(tracksApiUrl)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserverImpl<List<Track>>(context) {
                    @Override
                    public void onSuccess(List<Track> tracks) {
                        TrackModifyUtil.addParentIdForTracks(tracks, playlistId);
                        addTracks(tracks);
                        notifyQueueChanged();
                        // Playback starts only for page 1, the first request after a reset. The
                        // page is then advanced, and when lastPage reports the end, further
                        // onLoadMore calls stop fetching.
                        if (pageHelper.getPage() == 1 && tracks.size() > 0) {
                            //如果是第一次begin加载tracks
                            playTrack(tracks.get(0).getId(), true, context);
                        }
                        if (pageHelper.lastPage(tracks.size())) {
                            //如果返回值说明还有更多，page++，否则不loadmore
                            pageHelper.setNoMoreData(true);
                        }
                        pageHelper.incPage();
                    }
                });
    }

    public void shufflePlay(int playlistId, Context context) {
        setPlaylistForShuffle(playlistId, context);
    }

    public void setPlaylistForShuffle(int playlistId, Context context) {
        boolean isNewPlaylist = playlistId != this.playlistId;

        if (isNewPlaylist) { //仅当切换歌单才进行reset
            reset();
            notifyQueueChanged();
            this.playlistId = playlistId;
            this.tracksApiUrl = PyroRestClient.BASE_URL_API + "playlists/" + playlistId + "/tracks";
            retrievePlaylistTracksAndShuffle(context);
        } else {
            // For the same playlist, the tracks already queued are reshuffled instead of fetched
            // again, and the new first track plays if the queue is non-empty.
            shuffleTracks();
            if (isListTracksForShuffleReady) {
                playTrackByPosition(0, true, context);
            }
        }
    }

    /**
     * 加载播放列表下的所有曲目, 加载完毕对列表洗牌，并播放洗牌后第一首
     */
    public void retrievePlaylistTracksAndShuffle(Context context) {
        ApiUtil.getTracks(pageHelper.appendPageToUrl(tracksApiUrl)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterSuccess(tracks -> {
                    // doAfterSuccess runs after the observer's onSuccess has added the page, so
                    // the shuffle includes the new tracks. Page bookkeeping happens only inside
                    // the first-page branch below.
                    shuffleTracks();
                    if (pageHelper.getPage() == 1 && tracks.size() > 0 && isListTracksForShuffleReady) {
                        //如果是第一次begin加载tracks
                        playTrackByPosition(0, true, context);

                        if (pageHelper.lastPage(tracks.size())) {
                            //如果返回值说明还有更多，page++，否则不loadmore
                            pageHelper.setNoMoreData(true);

                        }
                        pageHelper.incPage();
                    }
                })
                .subscribe(new BaseSingleObserverImpl<List<Track>>(context) {
                    @Override
                    public void onSuccess(List<Track> tracks) {
                        TrackModifyUtil.addParentIdForTracks(tracks, playlistId);
                        addTracks(tracks);
                        notifyQueueChanged();

                    }
                });
    }

    /**
     * 洗牌操作
     */
    private void shuffleTracks() {
        // Positions the queue at index 0 when it is non-empty, which marks it usable and can
        // trigger a load-more request when the queue holds one or two tracks.
        if (!musicQueueManager.getTracks().isEmpty()) {
            musicQueueManager.setCurMusicByPosition(0);
        }
        // Unlike shuffle(), this shuffles the whole queue, current track included, and saves the
        // order from before the shuffle.
        songsTemp = new ArrayList<>(musicQueueManager.getTracks());

        List<IPlayerTrack> tempList = new ArrayList<>(musicQueueManager.getTracks());

        Collections.shuffle(tempList, new Random(System.nanoTime()));
        musicQueueManager.resetQueueShuffle();

        for (IPlayerTrack track : tempList) {
            musicQueueManager.addTrack(track);
        }
        if (tempList.size() > 0) {
            isListTracksForShuffleReady = true;
            musicQueueManager.setCurMusic(tempList.get(0).getId()); //设置当前播放曲目为列表第一个
            musicQueueManager.setShuffle(true);
            PyroApp.playQueueManager().notifyQueueChanged();
        } else {
            // With an empty queue, the shuffle flag and the current track stay as they were.
            isListTracksForShuffleReady = false;
        }
    }

    public interface OnLoadMoreListener {

        /**
         * Receives the shared PaginationHelper so the implementer can read or advance paging for
         * its own source.
         */
        void onLoadMoreForQueue(PaginationHelper pageHelper);

    }
}
