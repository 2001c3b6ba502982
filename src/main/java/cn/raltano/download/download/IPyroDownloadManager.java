/*
 * Contract for a track download manager. init takes a Context, a task thread count and the
 * listener that receives events. The other methods submit requests, cancel single, playlist or all
 * downloads, inspect the queue, and query downloaded tracks. Several results come both as plain
 * values and as RxJava Single or Observable.
 */
package cn.raltano.download.download;

import android.content.Context;

import cn.raltano.download.model.DaoMaster;
import cn.raltano.download.model.DownloadRequest;
import cn.raltano.download.model.TrackEntity;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface IPyroDownloadManager {

    void init(Context app, int taskThreadCount, IPyroDownloadListener listener);

    void downloadRequest(Context context, DownloadRequest downloadRequest);

    Observable<Boolean> observeDownloadTasksFinished(Context context);

    List<TrackEntity> getDownloadedTrackList(Context context);

    Single<List<TrackEntity>> getDownloadedTrackObservableList(Context context);

    Single<List<TrackEntity>> getDownloadedMixtapeObservableList(Context context);

    boolean isTrackDownloading(int trackId);

    /**
     * Looks up one stored track entity by its id.
     */
    TrackEntity queryWidthId(Context context, int trackId);

    void deleteDownloadedTrack(Context context, TrackEntity entity);

    /**
     * Same deletion as the entity overload, addressed by track id alone.
     */
    void deleteDownloadedTrack(Context context, int trackId);

    boolean isAlreadyDownloadedTrack(Context context, int trackId);

    void cancelDownload(Context context, TrackEntity trackEntity);

    void cancelAllDownload(Context context);

    long getQueueSize(Context context);

    List<TrackEntity> getQueueList(Context context);

    boolean isTrackQueued(Context context, int trackId);

    //playlist

    boolean isPlaylistDownloaded(Context context, List<TrackEntity> list);

    /**
     * Takes plain track ids instead of entities.
     */
    boolean isPlaylistDownloadedInExplore(Context context, List<Integer> entityList);

    Single<Boolean> isPlaylistDownloadedObservable(Context context, List<TrackEntity> list);

    void cancelPlaylistDownload(Context context, List<TrackEntity> list);

    /**
     * Takes only a Context and returns nothing; any effect happens inside the manager.
     */
    void recoveryDownloadsTask(Context context);

    /**
     * Exposes the database open helper the manager uses.
     */
    DaoMaster.DevOpenHelper getDevOpenHelper();

}
