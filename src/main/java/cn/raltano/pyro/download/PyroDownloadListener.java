/*
 * Receives download-lifecycle callbacks from the download library and reposts them on the default
 * EventBus as EventCenter events, each tagged with a numeric code that subscribers match on.
 * Finished downloads are turned back into Track objects, announced, and reported to the server.
 * Error code 15 shows a no-connection toast and starts a once-a-second connectivity poll. The poll
 * asks the download manager to recover downloads when the network returns, and only one poll is
 * kept in retryDisposable. Progress and queue events each reuse one bundle instance.
 */
package cn.raltano.pyro.download;

import android.content.Context;

import cn.raltano.download.download.IPyroDownloadListener;
import cn.raltano.download.model.TrackEntity;
import cn.raltano.download.queue.QueueOperation;
import cn.raltano.download.utils.IOUtils;
import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.ProgressBundle;
import cn.raltano.pyro.model.QueueBundle;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class PyroDownloadListener implements IPyroDownloadListener {

    private DownloadEntityConverter converter = new DownloadEntityConverter();
    /**
     * One instance is reused for every progress post, so each update overwrites the fields of the
     * object sent before; a subscriber that keeps the bundle sees later values.
     */
    private ProgressBundle progressBundle = new ProgressBundle();
    private QueueBundle queueBundle = new QueueBundle();
    /**
     * The application context is read when the listener is constructed, so PyroApp must be
     * initialised first; it is used for resources and connectivity checks.
     */
    private Context context = PyroApp.instance().getApplicationContext();
    /**
     * Holds the current connectivity poll so it can be disposed before another starts or once
     * recovery runs.
     */
    Disposable retryDisposable;

    @Override
    public void onInit(int trackId) {

    }

    @Override
    public void onStart(int trackId) {
        EventBus.getDefault().post(new EventCenter(1538, trackId));
    }

    @Override
    public void onQueue(int trackId) {

    }

    @Override
    public void onUpdateQueue(int trackId, TrackEntity trackEntity, QueueOperation operation, int oldPosition, int newPosition) {
        // Two posts are made: a bare notice, then the shared queue bundle with the operation and
        // entity; the old and new positions are not forwarded.
        EventBus.getDefault().post(new EventCenter(1539));
        queueBundle.queueOperation = operation;
        queueBundle.trackEntity = trackEntity;
        EventBus.getDefault().post(new EventCenter(1542, queueBundle));
    }

    @Override
    public void onConnecting(int trackId) {

    }

    @Override
    public void onProgressUpdate(int trackId, int progress) {
        progressBundle.trackId = trackId;
        progressBundle.progress = progress;
        EventBus.getDefault().post(new EventCenter(1536, progressBundle));
    }

    @Override
    public void onCancel(int trackId) {
        // Cancel and delete post the same code, so subscribers cannot tell them apart.
        EventBus.getDefault().post(new EventCenter(1541, trackId));
    }

    @Override
    public void onDelete(int trackId) {
        EventBus.getDefault().post(new EventCenter(1541, trackId));
    }

    @Override
    public void onFinish(int trackId, TrackEntity trackEntity, int position) {
        // The entity is converted to the app's Track before posting, so subscribers receive the
        // app model.
        EventBus.getDefault().post(new EventCenter(1537, converter.convert(trackEntity)));
        EventBus.getDefault().post(new EventCenter(1540));
        // Reports the finished download to the server. The result is not observed and errors are ignored.
        registerDownload(trackId);
    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void onError(int trackId, int code) {
        // Only codes 12 and 15 are handled; any other code is ignored.
        switch (code) {
            case 12:
                EventBus.getDefault().post(new EventCenter(1543,true));
                break;
            case 15:
                // Disposing the earlier poll means repeated no-network errors leave only one poll
                // running.
                if(retryDisposable!=null){
                    retryDisposable.dispose();
                }
                Utils.showToast(context.getResources().getString(R.string.no_internet_connection));
                // Poll connectivity every second and resume downloads once it is back
                retryDisposable = Observable.interval(1, TimeUnit.SECONDS).map(aLong -> {
                    return IOUtils.isInternetAvailable(context);
                }).filter(aBoolean1 -> aBoolean1).subscribeOn(Schedulers.io()).subscribe(aBoolean -> {
                    PyroApp.pyroDownloadManager().recoveryDownloadsTask(context);
                    retryDisposable.dispose();
                });

                break;
        }

    }

    private void registerDownload (int trackId) {
        // An error consumer is supplied, although empty, so a failed request is absorbed here
        // instead of reaching RxJava's global error handler.
        ApiUtil.registerDownload(trackId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, throwable -> {
                });
    }
}
