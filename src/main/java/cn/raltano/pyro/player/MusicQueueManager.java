/*
 * Holds one shared play queue as two parallel lists, track objects and their ids, along with a
 * current index, a shuffle flag and a play mode. The positioning calls, setCurMusic and
 * setCurMusicByPosition, set canWork. getCurMusic and getCurIndex return a track or index only
 * while canWork is true. Positioning and setNext call checkLoadMore, which fires the registered
 * OnLoadMoreListener once the current index is within the last two entries, so the listener can
 * append more tracks.
 */
package cn.raltano.pyro.player;

import cn.raltano.pyro.player.data.IPlayerTrack;
import cn.raltano.pyro.player.data.ITrackFrom;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放列表管理
 */
public class MusicQueueManager implements IMusicQueueManager {

    /**
     * Created lazily by getInstance; every caller of getInstance gets this same queue.
     */
    private static MusicQueueManager instance;

    private OnLoadMoreListener loadMoreListener;
    private ITrackFrom trackFrom;

    private boolean isShuffle = false;
    private int curIndex = -1; //当前播放曲目索引

    /**
     * Read by setNext and autoSetNext: modes 0, 2 and 3 advance through setNext, and mode 2 also
     * wraps from the end to the start. Any other mode only requests more tracks.
     */
    private int playMode = 0;

    //能否进行播放：是否已定位到当前曲目
    boolean canWork = false;

    private List<IPlayerTrack> songs = new ArrayList<>();
    /**
     * Kept index-aligned with songs: every add and remove changes both lists at the same position.
     */
    private List<Integer> trackIds = new ArrayList<>();

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public boolean isShuffleOn() {
        return isShuffle;
    }

    @Override
    public void setShuffle(boolean shuffle) {
        isShuffle = shuffle;
    }

    private MusicQueueManager() {

    }

    public static MusicQueueManager getInstance() {
        if (instance == null) {
            instance = new MusicQueueManager();
        }
        return instance;
    }

    @Override
    public boolean canWork() {
        return canWork;
    }

    @Override
    public void resetQueue() {
        songs.clear();
        trackIds.clear();
        canWork = false;
        curIndex = -1;
    }

    /**
     * Unlike resetQueue, this keeps curIndex, canWork and the shuffle flag, so a caller can refill
     * the lists and then find the current track again by id.
     */
    @Override
    public void resetQueueShuffle() {
        songs.clear();
        trackIds.clear();
    }

    @Override
    public void removeTrack(int pos) {
        trackIds.remove(pos);
        songs.remove(pos);
    }

    @Override
    public boolean addTrack(IPlayerTrack track) {
        if (track != null) {
            trackIds.add(track.getId());
            songs.add(track);
            return true;
        }
        return false;
    }

    @Override
    public boolean addTrackUpToNext(IPlayerTrack track) {
        if (track != null) {
            // Inserts right after the current index. With curIndex 3 the track lands at index 4
            // and later tracks move back by one; with curIndex -1 it lands at 0.
            trackIds.add(curIndex + 1, track.getId());
            songs.add(curIndex + 1, track);
            return true;
        }
        return false;
    }

    @Override
    public List<IPlayerTrack> getTracks() {
        // Returns the internal list itself rather than a copy, so changes made through it change
        // this queue.
        return songs;
    }

    @Override
    public String getTrackFrom() {
        return trackFrom == null ? "" : trackFrom.getTrackFrom();
    }

    @Override
    public boolean setCurMusic(int musicId) {
        // Searches linearly by id, and the first match wins if an id appears twice. When nothing
        // matches, canWork stays false and getCurMusic returns null.
        canWork = false;
        for (int i = 0; i < songs.size(); i++) {
            if (songs.get(i).getId() == musicId) {
                curIndex = i;  // 当前歌曲索引
                canWork = true;
                checkLoadMore();
                break;
            }
        }
        return canWork;
    }

    @Override
    public boolean setCurMusicByPosition(int trackPosition) {
        canWork = false;
        curIndex = trackPosition;
        canWork = true;
        checkLoadMore();
        return canWork;
    }

    @Override
    public IPlayerTrack getCurMusic() {
        return canWork ? songs.get(curIndex) : null;
    }

    @Override
    public int getCurIndex() {
        return canWork ? curIndex : -1;
    }

    @Override
    public void setPlayMode(int mode) {
        this.playMode = mode;
    }

    @Override
    public int getPlayMode() {
        return this.playMode;
    }

    @Override
    public boolean setPrev() {
        // Never wraps: at index 0 this returns false and leaves the index unchanged.
        if (canWork && curIndex > 0) {
            curIndex--;
            return true;
        }
        return false;
    }

    @Override
    public boolean setNext() {
        // Requested before moving, so the listener sees the index before it advances. With 5
        // songs: index 4 in mode 2 goes to 0, index 3 in any mode goes to 4, and index 4 outside
        // mode 2 returns false.
        checkLoadMore();
        //模式2：到末尾后回到第一首
        if (playMode == 2 && curIndex == songs.size() - 1) {
            curIndex = 0;
            return true;
        } else if (canWork && curIndex < songs.size() - 1) {
            curIndex++;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean autoSetNext() {
        if (playMode == 0
                || playMode == 3
                || playMode == 2) {
            // setNext asks for more tracks itself.
            return setNext();
        } else {
            // The index stays put here. The only effect is a possible load-more request, and the
            // return value reports whether a current track is located.
            checkLoadMore();
            if (playMode == 1) {
                return canWork;

            } else {
                return canWork;
            }
        }
    }

    /**
     * 位置剩三个以下，调用接口加载更多
     */
    private void checkLoadMore() {
        // Example: with 10 songs, only indexes 8 and 9 exceed 7 and trigger a load.
        if (canWork && loadMoreListener != null && curIndex > songs.size() - 3) {
            loadMoreListener.onLoadMore();
        }
    }

}
