/*
 * Holds download tasks in queue order and finds them by the track id of each task's entity. Every
 * lookup scans from the front and stops at the first match, so with duplicate ids only the
 * earliest task is seen.
 */
package cn.raltano.download.queue;

import cn.raltano.download.download.DownloadSingleTask;
import cn.raltano.download.model.TrackEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 队列管理
 */
public class QueueScheduler extends ArrayList<DownloadSingleTask> {

    /**
     * 判断 trackEntity 是否存在在队列中
     * @param trackId
     */
    public boolean containsTrack(int trackId) {
        boolean isContains = false;
        for (int i = 0; i < this.size(); i++) {
            if (this.get(i).getTrackEntity().getMTrackId() == trackId) {
                isContains = true;
                break;
            }
        }
        return isContains;
    }

    /**
     * 添加任务到队列, 返回任务的位置
     * @param downloadTask
     */
    public int addTask(DownloadSingleTask downloadTask) {
        this.add(downloadTask);
        // The task is appended, so its position is the last index: 2 when the queue already held
        // two tasks.
        return this.size() - 1;
    }

    /**
     * 获取当前的任务由  trackId
     * @param trackId
     */
    public DownloadSingleTask getDownloadTask(int trackId) {
        for (int i = 0; i < this.size(); i++) {
            if (this.get(i).getTrackEntity().getMTrackId() == trackId) {
                return this.get(i);
            }
        }
        return null;
    }

    /**
     * 移除任务由  trackId, 返回原来的位置 (未找到返回 -1)
     * @param trackId
     */
    public int removeTask(int trackId) {
        for (int i = 0; i < this.size(); i++) {
            if (this.get(i).getTrackEntity().getMTrackId() == trackId) {
                super.remove(this.get(i));
                // The returned index is where the task sat before removal; for ids [5, 8, 9],
                // removing 8 returns 1 and leaves [5, 9].
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取队列中所有的 trackEntity
     */
    public List<TrackEntity> getTrackList() {
        // A new list is built on each call, so changing it does not change the queue.
        List<TrackEntity> queueEntityList = new ArrayList<>();
        for (DownloadSingleTask downloadTask : this){
            TrackEntity trackEntity =  downloadTask.getTrackEntity();
            queueEntityList.add(trackEntity);
        }
        return queueEntityList;
    }
}
