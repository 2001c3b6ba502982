/*
 * Coordinates track and playlist downloads as a process-wide singleton. init builds or accepts the
 * HTTP client, clamps the worker count and creates the Scheduler, which owns the task queue and
 * emits StatusData events to the listener. Many operations run through checkDatabase: on Android M
 * and later it checks storage permission, requesting it if missing, then opens the download.db
 * helper and runs the requested action as a callback. Persistent track records come from the DAO
 * manager and live queue state from the scheduler. init must be called before anything else,
 * because mScheduler and mDaoTrackManager stay null until then.
 */
package cn.raltano.download.download;

import android.Manifest;
import android.content.Context;
import android.util.Log;

import cn.raltano.download.db.DaoTrackManager;
import cn.raltano.download.db.IDaoTrackManager;
import cn.raltano.download.model.BaseCompletableObserver;
import cn.raltano.download.model.BaseSingleObserver;
import cn.raltano.download.model.DaoMaster;
import cn.raltano.download.model.DownloadRequest;
import cn.raltano.download.model.StatusData;
import cn.raltano.download.model.TrackEntity;
import cn.raltano.download.permissions.IPermissionListener;
import cn.raltano.download.permissions.Permission;
import cn.raltano.download.scheduler.IScheduler;
import cn.raltano.download.scheduler.Scheduler;
import cn.raltano.download.utils.FileUtils;
import cn.raltano.download.utils.IOUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

public class PyroDownloadManager implements IPyroDownloadManager {

    /**
     * Created lazily by getInstance; every caller shares this one instance and its scheduler.
     */
    private static PyroDownloadManager mInstance;
    private OkHttpClient mClient;
    private Context mContext;
    private IPyroDownloadListener mPyroDownloadListener;
    private IScheduler mScheduler;
    private IDaoTrackManager mDaoTrackManager;
    /**
     * Replaced in init by the clamped value; the Scheduler receives it as its worker count.
     */
    private int mThreadCount = 1;
    /**
     * Stays null until initDatabase runs, so getDevOpenHelper returns null before the first
     * permission-checked call.
     */
    private DaoMaster.DevOpenHelper mDevOpenHelper;

    /**
     * Shared result slot that isPermissionEnabled resets and the database callback sets; it is
     * reused across calls rather than held per call.
     */
    private boolean isPermissionAllow = false;

    /**
     * Synchronized so two threads calling at once cannot create two managers.
     */
    public static synchronized PyroDownloadManager getInstance() {
        if (mInstance == null) {
            mInstance = new PyroDownloadManager();
        }
        return mInstance;
    }

    @Override
    public void init(Context context, int threadCount, IPyroDownloadListener pyroDownloadListener) {
        // Uses the default client from getOkHttpClient, so callers who need other timeouts or TLS
        // settings should use the four-argument overload.
        init(context, threadCount, getOkHttpClient(), pyroDownloadListener);
    }

    public void init(Context context, int threadCount, OkHttpClient client, IPyroDownloadListener pyroDownloadListener) {
        this.mContext = context;
        this.mClient = client;
        this.mPyroDownloadListener = pyroDownloadListener;

        this.mDaoTrackManager = DaoTrackManager.instance();
        // Keeps the worker count within 1 to 15: for example 0 becomes 1, 20 becomes 15 and 4
        // stays 4.
        if (threadCount < 1) {
            threadCount = 1;
        } else if (threadCount > 15) {
            threadCount = 15;
        }
        this.mThreadCount = threadCount;
        // The scheduler gets this manager as well, so it can call back into it; calling init again
        // replaces the scheduler and its queue with new ones.
        this.mScheduler = new Scheduler(mThreadCount, mPyroDownloadListener, mClient, mDaoTrackManager, PyroDownloadManager.this);
    }

    public void initDatabase(IDatabaseInitListener databaseInitListener) {
        // Opens the helper only once; both branches notify the listener, so callers continue
        // whether or not this call created it.
        if (mDevOpenHelper == null) {
            File path = new File(FileUtils.getDefaultFilePath() + "download.db");
            mDevOpenHelper = new DaoMaster.DevOpenHelper(mContext, path.getAbsolutePath(), null);
            if (databaseInitListener != null) {
                databaseInitListener.onAllow();
            }
        } else {
            if (databaseInitListener != null) {
                databaseInitListener.onAllow();
            }
        }
    }

    private void checkDatabase(Context context, final IDatabaseInitListener databaseInitListener) {
        // Before Android M, storage permission is granted at install time, so the database is
        // opened without a runtime check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (!IOUtils.isPermissionGranted(mContext)) {
                checkPermissions(context, databaseInitListener);
            } else {
                initDatabase(databaseInitListener);
            }
        } else {
            initDatabase(databaseInitListener);
        }
    }

    /**
     * Asks for read and write external storage; the database opens only on approval, and on denial
     * status 14 is sent instead of running the action.
     */
    private void checkPermissions(Context context, final IDatabaseInitListener databaseInitListener) {
        Permission.newBuilder()
                .setPermissionListener(new IPermissionListener() {
                    @Override
                    public void onPermissionAllow() {
                        initDatabase(databaseInitListener);
                    }

                    @Override
                    public void onPermissionDeny(ArrayList<String> permissionDeniedList) {
                        mScheduler.sendStatus(new StatusData(14));
                    }
                })
                .setIsPresentSettingButton(true)
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .build()
                .checkPermissions(context);
    }

    // The flag is only set when the database listener is invoked synchronously.
    private boolean isPermissionEnabled(Context context) {
        // On Android M and later, when permission must be requested, the callback fires later from
        // the permission flow, so this returns false for that call.
        isPermissionAllow = false;
        checkDatabase(context, () -> isPermissionAllow = true);
        return isPermissionAllow;
    }

    @Override
    public void downloadRequest(Context context, DownloadRequest downloadRequest) {
        // Type 0 is answered with status 16 without touching permissions or the database; inside
        // the callback only types 1 and 2 start work, and any other type does nothing.
        if (downloadRequest.getTrackType() != 0) {
            checkDatabase(context, () -> {
                // Connectivity is checked only after the database is ready; without network the
                // request ends with status 18.
                if (IOUtils.isInternetAvailable(context)) {
                    switch (downloadRequest.getTrackType()) {
                        case 0:
                            mScheduler.sendStatus(new StatusData(16));
                            break;
                        case 1:
                            downloadTrack(context, downloadRequest.getTrack(), false);
                            break;
                        case 2:
                            downloadPlaylist(context, downloadRequest.getPlayList(), false);
                            break;
                    }

                } else
                    mScheduler.sendStatus(new StatusData(18));
            });
        } else
            mScheduler.sendStatus(new StatusData(16));
    }


    public void downloadTrack(Context context, TrackEntity trackEntity, boolean isRecovery) {
        if (trackEntity != null) {
            // A normal request is refused with status 9 and the track id when that id is already
            // queued, so the same track is not queued twice.
            if (!isRecovery) {
                if (!mScheduler.getQueueList().containsTrack(trackEntity.getMTrackId())) {
                    mScheduler.addTask(trackEntity, isRecovery);
                } else {
                    mScheduler.sendStatus(new StatusData(9, trackEntity.getMTrackId()));
                }
            } else {
                // Recovery skips the duplicate check, because recoveryTaskState resumes tracks
                // that may already be in the queue.
                mScheduler.addTask(trackEntity, isRecovery);
            }
        }
    }

    private void downloadPlaylist(Context context, List<TrackEntity> trackEntityList, boolean isRecovery) {
        if (trackEntityList != null) {
            // Checks the whole playlist on an io thread and acts on the result on the main thread.
            isPlaylistDownloadedObservable(context, trackEntityList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSingleObserver<Boolean>() {

                        @Override
                        public void onSuccess(Boolean isPlaylistDownloaded) {
                            // Queues only the tracks that have no database record: with three
                            // tracks of which one is stored, the other two are queued; if all are
                            // stored, status 20 is sent and nothing is queued.
                            if (!isPlaylistDownloaded) {
                                for (TrackEntity trackEntity : trackEntityList) {
                                    // Each lookup reruns isPermissionEnabled, so on this path a
                                    // permission check happens once per track.
                                    if (queryWidthId(context, trackEntity.getMTrackId()) == null) {
                                        downloadTrack(context, trackEntity, isRecovery);
                                    }
                                }
                            } else
                                mScheduler.sendStatus(new StatusData(20));
                        }
                    });
        }
    }

    @Override
    public void cancelDownload(Context context, TrackEntity trackEntity) {
        checkDatabase(context, () -> mScheduler.cancelTask(trackEntity));
    }

    @Override
    public void cancelAllDownload(Context context) {
        checkDatabase(context, () -> {
            // Cancels from a copy of the queue, so cancelling works on a snapshot rather than on
            // the live queue while it is being walked.
            List<DownloadSingleTask> downloadTasksList = new ArrayList<>(mScheduler.getQueueList());
            for (DownloadSingleTask downloadTask : downloadTasksList) {
                mScheduler.cancelTask(downloadTask);
            }
        });
    }

    @Override
    public void cancelPlaylistDownload(Context context, List<TrackEntity> trackEntityList) {
        checkDatabase(context, () -> {
            // Compares every queued task against every given track, so the cost grows with queue
            // size times playlist size; a track that is not queued is ignored.
            List<DownloadSingleTask> downloadTasksList = new ArrayList<>(mScheduler.getQueueList());
            for (DownloadSingleTask downloadTask : downloadTasksList) {
                for (TrackEntity trackEntity : trackEntityList) {
                    if (downloadTask.getTrackEntity().getMTrackId() == trackEntity.getMTrackId()) {
                        mScheduler.cancelTask(downloadTask);
                    }
                }
            }
        });
    }

    /**
     * Passes straight to downloadTrack; recoveryTaskState uses it with true for queued tasks and
     * with false for tasks read from the database.
     */
    public void resumeTrackDownload(Context context, TrackEntity trackEntity, boolean isRecovery) {
        downloadTrack(context, trackEntity, isRecovery);
    }

    @Override
    public void deleteDownloadedTrack(Context context, TrackEntity trackEntity) {
        // The database delete and the file removal run on an io thread; status 8 with the track id
        // is sent on the main thread only after both succeed.
        checkDatabase(context, () -> Completable.create(emitter -> {
            // When no record exists the Completable neither completes nor errors, so no status is
            // sent for a track that was never stored.
            if (mDaoTrackManager.queryWidthId(trackEntity.getMTrackId()) != null) {
                mDaoTrackManager.deleteTrack(trackEntity);
                mScheduler.deleteTrackFile(trackEntity);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseCompletableObserver() {

                    @Override
                    public void onComplete() {
                        mScheduler.sendStatus(new StatusData(8, trackEntity.getMTrackId()));
                    }
                }));
    }

    @Override
    public void deleteDownloadedTrack(Context context, int trackId) {
        // Same flow as the entity overload, but the stored record is looked up by id, so its file
        // path comes from the database rather than from the caller.
        checkDatabase(context, () -> Completable.create(emitter -> {
            TrackEntity trackEntity = mDaoTrackManager.queryWidthId(trackId);
            if (trackEntity != null) {
                mDaoTrackManager.deleteTrack(trackEntity);
                mScheduler.deleteTrackFile(trackEntity);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseCompletableObserver() {

                    @Override
                    public void onComplete() {
                        mScheduler.sendStatus(new StatusData(8, trackId));
                    }
                }));
    }

    @Override
    public List<TrackEntity> getQueueList(Context context) {
        return mScheduler.getQueueList().getTrackList();
    }

    @Override
    public List<TrackEntity> getDownloadedTrackList(Context context) {
        // Returns an empty list whenever permission was not confirmed during this call, including
        // while a permission request is still open.
        return isPermissionEnabled(context) ? mDaoTrackManager.queryAll() : Collections.emptyList();
    }

    @Override
    public Single<List<TrackEntity>> getDownloadedTrackObservableList(Context context) {
        // The DAO query runs only when the returned Single is subscribed, on whatever scheduler
        // the caller chooses.
        return isPermissionEnabled(context) ? Single.create(emitter -> emitter.onSuccess(mDaoTrackManager.getDownloadedTrackList()))
                : Single.just(Collections.emptyList());
    }

    @Override
    public Single<List<TrackEntity>> getDownloadedMixtapeObservableList(Context context) {
        return isPermissionEnabled(context) ? Single.create(emitter -> emitter.onSuccess(mDaoTrackManager.getDownloadedMixtapeList()))
                : Single.just(Collections.emptyList());
    }

    @Override
    public long getQueueSize(Context context) {
        return mScheduler.getQueueList().size();
    }

    /**
     * Recovery runs when the queue is empty, or when it holds tasks but no worker is active; while
     * any task is running this does nothing.
     */
    @Override
    public void recoveryDownloadsTask(Context context) {
        checkDatabase(context, () -> {
            if (mScheduler.getQueueList() != null && mScheduler.getQueueList().size() != 0) {
                if (mScheduler.getActiveCount() <= 0)
                    recoveryTasks(context);
            } else
                recoveryTasks(context);
        });
    }

    /**
     * Reconciles records with files in the track folder: for example, with records A (file
     * present) and B (file missing) and files A and C, B is removed from the queue and the
     * database, and file C is deleted.
     */
    private Completable updateData() {
        return Completable.create(emitter -> {
            List<TrackEntity> downloadedList = mDaoTrackManager.queryAll();
            List<String> trackFiles = FileUtils.getAllFilesFromPath(new File(FileUtils.getTrackFilePath()));
            List<String> databaseTrackFiles = new ArrayList<>();

            for (TrackEntity trackEntity : downloadedList) {
                // Records with a null path or name are neither removed nor counted as owning a
                // file, so a file they point to is deleted in the second loop.
                if (trackEntity.getMFilePath() != null && trackEntity.getMFileName() != null) {
                    // Matching uses the string path plus name, so it depends on the same format as
                    // the names returned by getAllFilesFromPath.
                    if (!trackFiles.contains(trackEntity.getMFilePath() + trackEntity.getMFileName())) {
                        mScheduler.deleteFromQueue(trackEntity.getMTrackId());
                        mDaoTrackManager.deleteTrack(trackEntity);
                    } else {
                        databaseTrackFiles.add(trackEntity.getMFilePath() + trackEntity.getMFileName());
                    }
                }
            }

            for (String trackFileName : trackFiles) {
                if (!databaseTrackFiles.contains(trackFileName)) {
                    FileUtils.deleteFile(trackFileName);
                }
            }
            emitter.onComplete();
        });
    }

    /**
     * Status normalization waits for the reconciliation to finish, so it never sees records whose
     * files were just deleted.
     */
    private void recoveryTasks(Context context) {
        updateData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseCompletableObserver() {
                    @Override
                    public void onComplete() {
                        recoveryTaskState(context);
                    }
                });
    }

    private void recoveryTaskState(Context context) {
        Single.<List<TrackEntity>>create(emitter -> {
            List<TrackEntity> entities = mDaoTrackManager.queryAll();
            for (TrackEntity entity : entities) {
                long completedSize = entity.getMCompletedSize();
                long totalSize = entity.getMTotalSize();
                // An unfinished record whose status is neither 6 nor 2 is set to 6; a record with
                // equal sizes, including both zero, is set to 7 and removed from the queue.
                if (completedSize != totalSize && (entity.getMStatus() != 6 && entity.getMStatus() != 2))
                    entity.setMStatus(6);
                else if (entity.getMStatus() != 7 && completedSize == totalSize) {
                    entity.setMStatus(7);
                    mScheduler.deleteFromQueue(entity.getMTrackId());
                }
                // Every record is written back, even when its status did not change.
                mDaoTrackManager.updateTrackEntity(entity);
            }

            if (mScheduler.getQueueList() != null && mScheduler.getQueueList().size() != 0) {
                // When tasks are queued but a worker is active, no value is emitted, so this
                // recovery pass resumes nothing.
                if (mScheduler.getActiveCount() <= 0) {
                    List<DownloadSingleTask> downloadTasksList = new ArrayList<>(mScheduler.getQueueList());
                    List<TrackEntity> trackEntityList = new ArrayList<>();
                    for (DownloadSingleTask downloadTask : downloadTasksList) {
                        trackEntityList.add(downloadTask.getTrackEntity());
                    }
                    emitter.onSuccess(trackEntityList);
                }
            } else {
                // With an empty queue the work to resume is rebuilt from the paused and queued
                // records stored in the database.
                List<TrackEntity> pauseList = mDaoTrackManager.getPauseList();
                List<TrackEntity> queueList = mDaoTrackManager.getQueueList();
                List<TrackEntity> resultList = new ArrayList<>();
                resultList.addAll(pauseList);
                resultList.addAll(queueList);

                emitter.onSuccess(resultList);
            }

        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<List<TrackEntity>>() {
                    @Override
                    public void onSuccess(List<TrackEntity> trackEntityList) {
                        // The queue is checked again on the main thread, because it may have
                        // changed since the io step chose which list to emit.
                        if (mScheduler.getQueueList() != null && mScheduler.getQueueList().size() != 0) {
                            for (TrackEntity trackEntity : trackEntityList) {
                                resumeTrackDownload(context, trackEntity, true);
                            }
                        } else {
                            for (TrackEntity entity : trackEntityList) {
                                // Only statuses 6 and 2 are resumed from database records, and
                                // through the normal path, so any track queued in the meantime is
                                // rejected as a duplicate.
                                if (entity.getMStatus() == 6 || entity.getMStatus() == 2) {
                                    Log.i("Resume task", "Resume task" + entity.getMStatus());
                                    resumeTrackDownload(context, entity, false);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public TrackEntity queryWidthId(Context context, int trackId) {
        // Returns null both for an unknown id and when permission was not confirmed during this
        // call, so callers cannot tell these apart.
        return isPermissionEnabled(context) ? mDaoTrackManager.queryWidthId(trackId) : null;
    }

    @Override
    public boolean isAlreadyDownloadedTrack(Context context, int trackId) {
        return isPermissionEnabled(context) ? mDaoTrackManager.isAlreadyDownloadedTrack(trackId) : false;
    }

    @Override
    public boolean isTrackQueued(Context context, int trackId) {
        return isPermissionEnabled(context) && mDaoTrackManager.isTrackQueued(trackId);
    }

    @Override
    public boolean isTrackDownloading(int trackId) {
        // Reads only the in-memory queue, without a permission check, so it reports queued tasks
        // even when nothing is running.
        return mScheduler.getQueueList().containsTrack(trackId);
    }

    @Override
    public Observable<Boolean> observeDownloadTasksFinished(Context context) {
        // Polls every 3 seconds on an io thread and reports true only when no worker is active and
        // the queue is non-empty; ticks of false, false, true, true emit only false then true.
        return Observable.interval(3000, 3000, TimeUnit.MILLISECONDS, Schedulers.io())
                .map(tick -> mScheduler.getActiveCount() <= 0 ? getQueueSize(context) != 0 ? true : false : false)
                .distinctUntilChanged();
    }

    @Override
    public boolean isPlaylistDownloaded(Context context, List<TrackEntity> trackEntityList) {
        boolean result = false;
        if (isPermissionEnabled(context)) {
            List<TrackEntity> downloadedTracks = new ArrayList<>();
            for (TrackEntity trackEntity : trackEntityList) {
                if (mDaoTrackManager.queryWidthId(trackEntity.getMTrackId()) != null) downloadedTracks.add(trackEntity);
            }
            // An empty list gives 0 equals 0 and therefore true once permission is confirmed.
            if (downloadedTracks.size() == trackEntityList.size()) result = true;
        }
        return result;
    }

    @Override
    public Single<Boolean> isPlaylistDownloadedObservable(Context context, List<TrackEntity> trackEntityList) {
        return isPermissionEnabled(context) ? Single.create(emitter -> {
            List<TrackEntity> downloadedTracks = new ArrayList<>();
            for (TrackEntity trackEntity : trackEntityList) {
                if (mDaoTrackManager.queryWidthId(trackEntity.getMTrackId()) != null) {
                    downloadedTracks.add(trackEntity);
                }
            }
            // Unlike the blocking version, the per-track queries run when the Single is
            // subscribed, so downloadPlaylist can move them to an io thread.
            emitter.onSuccess((downloadedTracks.size() == trackEntityList.size()));
        }) : Single.just(false);
    }

    @Override
    public boolean isPlaylistDownloadedInExplore(Context context, List<Integer> ids) {
        boolean result = false;
        if (isPermissionEnabled(context)) {
            List<Integer> downloadedTracksIds = new ArrayList<>();
            // A null id list yields false instead of throwing; an empty list yields true.
            if (ids != null) {
                for (Integer id : ids) {
                    if (mDaoTrackManager.queryWidthId(id) != null) downloadedTracksIds.add(id);
                }
                if (downloadedTracksIds.size() == ids.size()) result = true;
            }
        }
        return result;
    }

    private OkHttpClient getOkHttpClient() {
        // Only MODERN_TLS is listed, so plain http URLs are refused because no cleartext spec is
        // allowed; connecting fails after 15 seconds, and a read or write stalls for at most a
        // minute.
        return new OkHttpClient.Builder()
                .connectionSpecs(Collections.singletonList(ConnectionSpec.MODERN_TLS))
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .build();
    }

    @Override
    public DaoMaster.DevOpenHelper getDevOpenHelper() {
        // Null until initDatabase has run through one of the permission-checked paths.
        return mDevOpenHelper;
    }
}
