package cn.raltano.download.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.raltano.download.db.IDaoTrackManager;
import cn.raltano.download.download.DownloadSingleTask;
import cn.raltano.download.download.IPyroDownloadListener;
import cn.raltano.download.download.IPyroDownloadManager;
import cn.raltano.download.model.StatusData;
import cn.raltano.download.model.TrackEntity;
import cn.raltano.download.queue.QueueOperation;
import cn.raltano.download.queue.QueueScheduler;
import cn.raltano.download.utils.FileUtils;
import cn.raltano.download.utils.IOUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class Scheduler implements IScheduler {
    private OkHttpClient mClient;
    private int mThreadCount;
    private IPyroDownloadListener mPyroDownloadListener;
    /**
     * Keyed by task instance; holds disposables only for tasks that actually started running.
     */
    private Map<DownloadSingleTask,Disposable> mCurrentTasks;
    /**
     * Counts tasks subscribed and not yet completed or cancelled; kept at most mThreadCount by
     * runTask.
     */
    private int mActiveCount;
    private IDaoTrackManager mDaoTrackManager;
    private QueueScheduler mQueueList;
    private IPyroDownloadManager mPyroDownloadManager;

    /**
     * Main handler, updates progress and finish tasks.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so task progress posted from io threads reaches the listener on
        // the main thread.
        @Override
        public void handleMessage(Message msg) {
            int code = msg.what;
            if (code == 4) {
                // progress: arg1 = track id, arg2 = progress
                updateProgress(msg.arg1, msg.arg2);
            } else if (code == 7) {
                // download finished
                finishDownloading((TrackEntity) msg.obj);
            } else {
                // Every other code must carry the track id as an Integer in msg.obj, or the cast
                // fails.
                sendStatus(new StatusData(code, (Integer) msg.obj));
            }
        }
    };

    /**
     * Constructor.
     *
     * @param threadCount Number of concurrently running threads for downloading.
     */
    public Scheduler(int threadCount, IPyroDownloadListener pyroDownloadListener,
                     OkHttpClient client,IDaoTrackManager daoTrackManager,
                     IPyroDownloadManager pyroDownloadManager) {
        mThreadCount = threadCount;
        mPyroDownloadListener = pyroDownloadListener;
        mClient = client;
        mDaoTrackManager = daoTrackManager;
        mPyroDownloadManager = pyroDownloadManager;
        mQueueList = new QueueScheduler();
        mCurrentTasks = new HashMap<>();
    }

    @Override
    public void addTask(TrackEntity trackEntity, boolean isRecovery) {
        // return existing task or create new one
        DownloadSingleTask downloadSingleTask = getTask(trackEntity);

        /** check the space if completed size and total size != 0 */
        if (trackEntity.getMCompletedSize() != 0 && trackEntity.getMTotalSize() != 0) {
            // check the remaining size of file
            long fileSize = trackEntity.getMTotalSize()-trackEntity.getMCompletedSize();
            // if remaining size smaller than free space
            if (fileSize < IOUtils.getFreeSpaceBytes(FileUtils.getTrackFilePath())){
                // if not recovery => add to queue
                if (!isRecovery) {
                    // Recovery skips this because the task is already in the queue; new tasks are
                    // announced as ADD with old position -1.
                    int position = mQueueList.addTask(downloadSingleTask);
                    sendUpdateQueue(-1,position,trackEntity,QueueOperation.ADD);
                }
                runTask(downloadSingleTask,isRecovery);
            } else {
                // not enough space available
                sendStatus(new StatusData(17, trackEntity.getMTrackId()));
            }
            /** check the space if completed size or total size == 0 */
        } else {
            /**
             *  check the space with the full file size to avoid
             *  all space downloaded and not enough space to complete the download
             */
            if (trackEntity.getMSizeFile() < IOUtils.getFreeSpaceBytes(FileUtils.getTrackFilePath())){
                // if not recovery => add to queue
                if (!isRecovery) {
                    int position = mQueueList.addTask(downloadSingleTask);
                    sendUpdateQueue(-1, position,trackEntity,QueueOperation.ADD);
                    // onStart is sent here before runTask sends onInit.
                    sendStatus(new StatusData(1,trackEntity.getMTrackId()));
                }
                // run task
                runTask(downloadSingleTask,isRecovery);
            } else {
                // not enough space available
                sendStatus(new StatusData(17, trackEntity.getMTrackId()));
            }
        }
    }

    /**
     * try start new download from queue
     */
    private void tryDownload() {
        for (DownloadSingleTask downloadSingleTask : mQueueList) {
            // Checked on every pass, since runTask raises mActiveCount and ends further starts
            // once slots are full.
            if (mActiveCount < mThreadCount) {
                // if status queue then start
                if(downloadSingleTask.getTrackEntity().getMStatus() == 2){
                    runTask(downloadSingleTask,false);
                }
            }
        }
    }

    /* Returns existing download task or new one. */
    private DownloadSingleTask getTask(TrackEntity trackEntity) {
        DownloadSingleTask currTask = mQueueList.getDownloadTask(trackEntity.getMTrackId());
        if (currTask == null) {
            // check on db
            TrackEntity databaseTrackEntity =
                    mDaoTrackManager.queryWidthId(trackEntity.getMTrackId());
            if(databaseTrackEntity != null){
                currTask = new DownloadSingleTask(databaseTrackEntity, mClient,
                        mDaoTrackManager, mHandler);
            } else {
                currTask = new DownloadSingleTask(trackEntity, mClient,
                        mDaoTrackManager, mHandler);
                // A new track is saved before any download, so later lookups find it.
                mDaoTrackManager.insertOrReplaceTrack(trackEntity);
            }
        }
        return currTask;
    }

    private DownloadSingleTask getCurrentTask(TrackEntity trackEntity) {
        // Looks only in the queue; a track not queued gives null.
        DownloadSingleTask currTask = mQueueList.getDownloadTask(trackEntity.getMTrackId());
        return currTask;
    }

    /* Subscribes task if there are available threads now. */
    private void runTask(final DownloadSingleTask downloadTask, boolean isRecovery) {
        // if track entity not null then start
        if (downloadTask.getTrackEntity() != null) {
            // send init status to notify about the new download
            sendStatus(new StatusData(0,
                    downloadTask.getTrackEntity().getMTrackId()));
            // set client
            downloadTask.setClient(mClient);
            // if active count < max thread count then start download task
            if (mActiveCount < mThreadCount) {
                // Raised before subscribing so a completion cannot lower the count below its start
                // value.
                mActiveCount++;
                Disposable currentDisposable = downloadTask
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                mActiveCount--;
                                Disposable finished = mCurrentTasks.remove(downloadTask);
                                if (finished != null) {
                                    DisposableManager.dispose(finished);
                                }
                                tryDownload();
                            }
                        })
                        .subscribe();
                DisposableManager.add(currentDisposable);
                // if is recovery = clear current recovery data
                if (isRecovery) {
                    // On recovery any earlier entry for this task is dropped first; other tasks'
                    // disposables are kept.
                    mCurrentTasks.remove(downloadTask);
                }
                // add to the list current task
                mCurrentTasks.put(downloadTask, currentDisposable);
            } else {
                //  need to wait - change status to queue
                downloadTask.getTrackEntity()
                        .setMStatus(2);
                // update Track
                mDaoTrackManager.updateTrackEntity(downloadTask.getTrackEntity());
                // notify listener to update download status in the queue
                sendStatus(new StatusData(2,
                        downloadTask.getTrackEntity().getMTrackId()));
            }
        }
    }

    @Override
    public void cancelTask(TrackEntity trackEntity) {
        // get current task by trackEntity
        DownloadSingleTask currentTask = getCurrentTask(trackEntity);
        // cancel current task
        cancelTask(currentTask);
    }

    @Override
    public void cancelTask(DownloadSingleTask task) {
        // if task not null = current download task
        if (task != null) {
            TrackEntity trackEntity = task.getTrackEntity();
            // if track entity not null then cancel download
            if (trackEntity != null) {
                // get current disposable for current task
                Disposable currentDisposable = mCurrentTasks.get(task);
                // Only a started task has a disposable, so only then is a slot released.
                if (currentDisposable != null) {
                    // cancel download current
                    DisposableManager.dispose(currentDisposable);
                    mActiveCount--;
                }
                // remove from the list by current task
                mCurrentTasks.remove(task);
                // need to cancel
                trackEntity.setMStatus(5);
                // update to db cancel status
                mDaoTrackManager.updateTrackEntity(trackEntity);
                // notify listener to update status
                sendStatus(new StatusData(5, trackEntity.getMTrackId()));
                // Position is -1 when the task was no longer queued.
                int position = mQueueList.removeTask(task.getTrackEntity().getMTrackId());
                sendUpdateQueue(position,-1,task.getTrackEntity(),QueueOperation.DELETE);
                // delete
                mDaoTrackManager.deleteTrack(trackEntity);
                // delete file if is created
                deleteTrackFile(trackEntity);
                // The freed slot is offered once the caller's loop of cancels is over, so a queued
                // task that the same loop cancels next is not started first.
                mHandler.post(this::tryDownload);
            }
        }
    }

    /* Post update on progress value. */
    private void updateProgress(int trackId, int progress) {
        if (mPyroDownloadListener != null) {
            mPyroDownloadListener.onProgressUpdate(trackId, progress);
        }
    }

    /* Post callback on track finish downloading. */
    private void finishDownloading(TrackEntity trackEntity) {
        // Position is -1 if the track had already left the queue.
        int position = mQueueList.removeTask(trackEntity.getMTrackId());
        if (mPyroDownloadListener != null) {
            mPyroDownloadListener.onFinish(trackEntity.getMTrackId(),trackEntity,position);
        }
    }

    /* Post callback on queue update. */
    private void sendUpdateQueue(int oldPosition, int newPosition, TrackEntity trackEntity,
                                 QueueOperation queueOperation) {
        if (mPyroDownloadListener != null) {
            mPyroDownloadListener.onUpdateQueue(trackEntity.getMTrackId(), trackEntity,
                    queueOperation, oldPosition, newPosition);
        }
    }

    @Override
    public void sendStatus(StatusData data) {
        // Null data is ignored, and codes without a case are dropped without a callback.
        if (data != null) {
            switch (data.getCode()) {
                case 0:
                    if (mPyroDownloadListener != null) {
                        mPyroDownloadListener.onInit(data.getTrackId());
                    }
                    break;
                case 1:
                    if (mPyroDownloadListener != null) {
                        mPyroDownloadListener.onStart(data.getTrackId());
                    }
                    break;
                case 2:
                    if (mPyroDownloadListener != null) {
                        mPyroDownloadListener.onQueue(data.getTrackId());
                    }
                    break;
                case 3:
                    if (mPyroDownloadListener != null) {
                        mPyroDownloadListener.onConnecting(data.getTrackId());
                    }
                    break;
                case 5:
                    if (mPyroDownloadListener != null) {
                        mPyroDownloadListener.onCancel(data.getTrackId());
                    }
                    break;
                case 8:
                    if (mPyroDownloadListener != null) {
                        mPyroDownloadListener.onDelete(data.getTrackId());
                    }
                    break;
                case 9:
                    if (mPyroDownloadListener != null) {
                        mPyroDownloadListener.onError(data.getTrackId(), 9);
                    }
                    break;
                case 10:
                    if (mPyroDownloadListener != null) {
                        mPyroDownloadListener.onError(data.getTrackId(), 10);
                    }
                    break;
                case 11:
                    if (mPyroDownloadListener != null) {
                        mPyroDownloadListener.onError(data.getTrackId(), 11);
                    }
                    break;
                case 12:
                    if (mPyroDownloadListener != null) {
                        mPyroDownloadListener.onError(data.getTrackId(), 12);
                    }
                    break;
                case 13:
                    Log.i("Error Code", "Error code UNKNOWN = "+ data.getTrackId());
                    if (mPyroDownloadListener != null) {
                        mPyroDownloadListener.onError(data.getTrackId(), 13);
                    }
                    break;
                case 14:
                    if (mPyroDownloadListener != null) {
                        // Codes 14, 16, 18 and 20 are reported without a track id.
                        mPyroDownloadListener.onError(14);
                    }
                    break;
                case 15:
                    Log.i("Error Code", "Error code NETWORK = "+ data.getTrackId());
                    if (mPyroDownloadListener != null) {
                        mPyroDownloadListener.onError(data.getTrackId(), 15);
                    }
                    break;
                case 16:
                    if (mPyroDownloadListener != null) {
                        mPyroDownloadListener.onError(16);
                    }
                    break;
                case 17:
                    if (mPyroDownloadListener != null) {
                        mPyroDownloadListener.onError(data.getTrackId(), 17);
                    }
                    break;
                case 18:
                    if (mPyroDownloadListener != null) {
                        mPyroDownloadListener.onError(18);
                    }
                    break;
                case 20:
                    if (mPyroDownloadListener != null) {
                        mPyroDownloadListener.onError(20);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void deleteTrackFile(TrackEntity trackEntity) {
        // if track entity not null
        if (trackEntity != null) {
            // if file path and file name not empty = we can perform delete
            if (!TextUtils.isEmpty(trackEntity.getMFilePath())
                    && !TextUtils.isEmpty(trackEntity.getMFileName())) {
                // Path and name are joined directly, so the path must end with a separator, e.g.
                // "/music/" + "a.mp3".
                FileUtils.deleteFile(trackEntity.getMFilePath()
                        + trackEntity.getMFileName());
            }
        }
    }

    @Override
    public void deleteFromQueue(int trackId) {
        // Only removes and reports the queue entry; the database row, the running download and
        // mActiveCount are left as they are.
        if (mQueueList.size() != 0) {
            DownloadSingleTask task = mQueueList.getDownloadTask(trackId);
            if (task != null) {
                int position = mQueueList.removeTask(trackId);
                sendUpdateQueue(position,-1,task.getTrackEntity(),QueueOperation.DELETE);
            }
        }
    }

    @Override
    public QueueScheduler getQueueList() {
        // Returns the live queue, so changes by callers change the scheduler's queue.
        return mQueueList;
    }

    @Override
    public int getActiveCount() {
        return mActiveCount;
    }

}
