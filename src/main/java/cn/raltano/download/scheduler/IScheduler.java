/*
 * Operations of the download scheduler: adding and cancelling tasks, deleting track files,
 * removing tasks from the queue and reporting status.
 */
package cn.raltano.download.scheduler;

import cn.raltano.download.download.DownloadSingleTask;
import cn.raltano.download.model.StatusData;
import cn.raltano.download.model.TrackEntity;
import cn.raltano.download.queue.QueueScheduler;

public interface IScheduler {

    void sendStatus(StatusData data);

    /**
     * Scheduler does not add the task to the queue again when isRecovery is true.
     */
    void addTask(TrackEntity trackEntity, boolean isRecovery);

    void deleteTrackFile(TrackEntity trackEntity);

    void deleteFromQueue(int trackId);

    void cancelTask(TrackEntity trackEntity);

    void cancelTask(DownloadSingleTask downloadTask);

    QueueScheduler getQueueList();

    int getActiveCount();

}
