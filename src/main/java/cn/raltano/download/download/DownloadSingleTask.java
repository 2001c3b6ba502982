/*
 * Downloads one track's file to local storage as an RxJava Completable. It resumes from the
 * entity's stored completed byte count by sending an HTTP Range header and seeking a
 * RandomAccessFile to the same offset. On subscribe it first checks the file size against free
 * space, then checks connectivity, and does the blocking request and copy loop inside that check's
 * success callback. Progress and outcome are recorded as status codes on the shared TrackEntity,
 * saved through IDaoTrackManager and posted as Handler messages whose what is that same code. The
 * copy loop re-reads the status on every chunk, so setting it to 5 or 6 elsewhere stops the copy.
 */
package cn.raltano.download.download;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.raltano.download.connectivity.ConnectivityChanges;
import cn.raltano.download.connectivity.DefaultConnectivityImpl;
import cn.raltano.download.db.IDaoTrackManager;
import cn.raltano.download.model.BaseSingleObserver;
import cn.raltano.download.model.TrackEntity;
import cn.raltano.download.utils.FileUtils;
import cn.raltano.download.utils.IOUtils;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http2.StreamResetException;

public class DownloadSingleTask extends Completable {

    /**
     * Read and mutated throughout a subscription (name, path, sizes, status), and the same object
     * getTrackEntity returns.
     */
    private TrackEntity mTrackEntity;

    private OkHttpClient mClient;

    private IDaoTrackManager mDaoTrackManager;

    /**
     * May be null; most status changes, database writes and messages happen only when it is
     * non-null.
     */
    private Handler mHandler;

    /**
     * Always a DefaultConnectivityImpl, created in the constructor; its result decides between
     * downloading and reporting status 15.
     */
    private ConnectivityChanges connectivitySource;

    public DownloadSingleTask(TrackEntity taskEntity, OkHttpClient client,
                              IDaoTrackManager manager,
                              Handler handler) {
        connectivitySource = new DefaultConnectivityImpl();
        this.mTrackEntity = taskEntity;
        this.mClient = client;
        this.mDaoTrackManager = manager;
        this.mHandler = handler;
    }

    @Override
    protected void subscribeActual(CompletableObserver s) {
        // The file is attempted only when its size is strictly below the free bytes at the track
        // path. Otherwise status 12 is saved and a message with no track id is sent.
        if (mTrackEntity.getMSizeFile() < IOUtils.getFreeSpaceBytes(FileUtils.getTrackFilePath())) {
            // enough free space for the file
            connectivitySource.checkInternetConnectivity().subscribe(new BaseSingleObserver<Boolean>() {
                @Override
                public void onSuccess(Boolean isOnline) {

                    InputStream inputStream = null;
                    BufferedInputStream bis = null;
                    RandomAccessFile raf = null;

                    try {

                        if (isOnline) {
                            // Missing file names fall back to the last part of the URL, and
                            // missing paths fall back to the default track directory; both are
                            // written back to the entity so later resumes use the same file.
                            String filename = TextUtils.isEmpty(mTrackEntity.getMFileName()) ?
                                    FileUtils.getFileNameFromUrl(mTrackEntity.getMFileUrl()) : mTrackEntity.getMFileName();
                            String filePath = TextUtils.isEmpty(mTrackEntity.getMFilePath()) ?
                                    FileUtils.getTrackFilePath() : mTrackEntity.getMFilePath();

                            mTrackEntity.setMFileName(filename);
                            mTrackEntity.setMFilePath(filePath);

                            // Opening in "rwd" mode creates the file if it is absent and writes
                            // content changes synchronously to the storage device.
                            raf = new RandomAccessFile(new File(filePath, filename), "rwd");

                            if (mHandler != null) {
                                mTrackEntity.setMStatus(3);
                                mHandler.sendMessage(createMessage(3, mTrackEntity.getMTrackId()));
                            }
                            // Only an existing row is updated; an entity not yet in the database
                            // is not inserted here.
                            if (mDaoTrackManager.queryWidthId(mTrackEntity.getMTrackId()) != null) {
                                mDaoTrackManager.updateTrackEntity(mTrackEntity);
                            }
                            long pos = mTrackEntity.getMCompletedSize();
                            // An empty file means nothing is on disk, so the request and the
                            // writing start at offset 0 whatever the stored completed size says.
                            if (raf.length() == 0) {
                                pos = 0;
                            }
                            Request request;
                            try {
                                // The Range header asks for everything from pos onward, e.g. pos
                                // 2048 gives "bytes=2048-". A URL the builder rejects ends the
                                // task with status 10.
                                request = new Request.Builder()
                                        .url(mTrackEntity.getMFileUrl())
                                        .header("RANGE", "bytes=" + pos + "-")
                                        .build();
                            } catch (IllegalArgumentException iae) {
                                //URL is not valid
                                if (mHandler != null) {
                                    mTrackEntity.setMStatus(10);
                                    mHandler.sendMessage(createMessage(10, mTrackEntity.getMTrackId()));
                                }
                                s.onComplete();
                                return;
                            }

                            // Seeking to the same offset the server was asked for makes the
                            // incoming bytes continue the partial file.
                            raf.seek(pos);
                            //connecting
                            Response response = mClient.newCall(request).execute();

                            // Any non-2xx response, including a refused range, ends the task with
                            // status 10.
                            if (!response.isSuccessful()) {
                                if (mHandler != null) {
                                    mTrackEntity.setMStatus(10);
                                    mHandler.sendMessage(createMessage(10, mTrackEntity.getMTrackId()));
                                }
                                s.onComplete();
                                return;
                            }

                            ResponseBody body = response.body();

                            if (body == null) {
                                return;
                            }

                            /*This need to be set only one time*/
                            if (raf.length() == 0) {
                                mTrackEntity.setMTotalSize(body.contentLength());
                            }

                            // remaining bytes exceed the free space
                            if (mTrackEntity.getMTotalSize() - mTrackEntity.getMCompletedSize() > IOUtils.getFreeSpaceBytes(FileUtils.getTrackFilePath())
                                    && mHandler != null) {
                                mTrackEntity.setMStatus(12);
                                mHandler.sendMessage(createMessage(12, mTrackEntity.getMTrackId()));
                            }

                            //Starting the download process
                            mTrackEntity.setMStatus(4);

                            int count;
                            byte[] buff = new byte[1024];
                            long progress = pos;
                            int tmp = 0;
                            // Reports are throttled to about every 1% of the total. E.g. a total
                            // of 5,000,000 gives 50,000, so a report follows roughly every 49
                            // reads of 1 KB. A total under 100 gives 0, so every chunk reports.
                            long smallSize = (mTrackEntity.getMTotalSize() / 100);

                            inputStream = body.byteStream();
                            bis = new BufferedInputStream(inputStream);


                            // read returns -1 at the end of the stream, which ends the loop.
                            while ((count = bis.read(buff)) > 0) {

                                // stop when the task has been paused
                                if (mTrackEntity.getMStatus() == 5 ||
                                        mTrackEntity.getMStatus() == 6) {
                                    return;
                                }

                                raf.write(buff, 0, count);

                                progress += count;
                                tmp += count;
                                mTrackEntity.setMCompletedSize(progress);
                                // E.g. 2,500,000 of 5,000,000 completed gives 50.
                                final int percentage = getPercent(mTrackEntity.getMCompletedSize(), mTrackEntity.getMTotalSize());

                                // The database row is updated together with the progress message,
                                // so a resume after a crash starts near the last report.
                                if (tmp >= smallSize) {
                                    tmp = 0;
                                    if (mHandler != null) {
                                        mDaoTrackManager.updateTrackEntity(mTrackEntity);
                                        mHandler.sendMessage(createMessage(4, mTrackEntity.getMTrackId(), percentage));
                                    }
                                }

                                // When completion is reached, the last progress message is sent,
                                // then status 7 is saved. The finish message carries the whole
                                // entity as obj rather than the id.
                                if (progress == mTrackEntity.getMTotalSize()) {
                                    if (mHandler != null) {
                                        mHandler.sendMessage(createMessage(4, mTrackEntity.getMTrackId(), percentage));
                                        mTrackEntity.setMStatus(7);
                                        mDaoTrackManager.updateTrackEntity(mTrackEntity);
                                        mHandler.sendMessage(createMessage(7, mTrackEntity));
                                    }
                                    s.onComplete();
                                }
                            }
                            // The stream ended short of the total (or gave none): it fails like a
                            // broken connection, so the task still ends.
                            if (progress != mTrackEntity.getMTotalSize()) {
                                throw new IOException("stream ended at " + progress + " of " + mTrackEntity.getMTotalSize());
                            }

                        } else {
                            // Offline at subscribe time: status 15 is saved and the task ends
                            // without touching the file.
                            if (mHandler != null) {
                                mTrackEntity.setMStatus(15);
                                mDaoTrackManager.updateTrackEntity(mTrackEntity);
                                mHandler.sendMessage(createMessage(15, mTrackEntity.getMTrackId()));
                            }
                            s.onComplete();
                        }
                    } catch (IOException e) {
                        // Errors are mapped to statuses: FileNotFoundException gives 11, the
                        // listed network failures give 15, and anything else gives -1. Less than
                        // 10 MB free then overrides any of these with 12, e.g. a socket timeout
                        // with 8 MB free ends as 12.
                        int status = -1;
                        if (e instanceof FileNotFoundException) {
                            status = 11;
                        } else if (e instanceof UnknownHostException ||
                                e instanceof ConnectException ||
                                e instanceof SocketTimeoutException ||
                                e instanceof StreamResetException) {
                            status = 15;
                        }

                        // less than 10 MB left
                        if (IOUtils.getFreeSpaceBytes(FileUtils.getTrackFilePath()) < (long) 10 * 1024 * 1024) {
                            status = 12;
                        }

                        if (mHandler != null) {
                            mTrackEntity.setMStatus(status);
                            mDaoTrackManager.updateTrackEntity(mTrackEntity);
                            mHandler.sendMessage(createMessage(status, mTrackEntity.getMTrackId()));
                        }
                        s.onComplete();
                    } finally {
                        // Any of the three may still be null when the failure came before they
                        // were opened.
                        IOUtils.close(bis, inputStream, raf);
                    }
                }
            });


        } else {
            if (mHandler != null) {
                mTrackEntity.setMStatus(12);
                mDaoTrackManager.updateTrackEntity(mTrackEntity);
                mHandler.sendMessage(createMessage(12));
            }
            s.onComplete();
        }
    }

    /**
     * Each createMessage overload dereferences mHandler, so it is only called inside a non-null
     * check.
     */
    private Message createMessage(int what) {
        return mHandler.obtainMessage(what);
    }

    /**
     * The track id is boxed into obj, not placed in arg1.
     */
    private Message createMessage(int what, int arg1) {
        return mHandler.obtainMessage(what, Integer.valueOf(arg1));
    }

    private Message createMessage(int what, TrackEntity arg1) {
        return mHandler.obtainMessage(what, arg1);
    }

    /**
     * Used for progress, with arg1 as the track id and arg2 as the percentage.
     */
    private Message createMessage(int what, int arg1, int arg2) {
        return mHandler.obtainMessage(what, arg1, arg2);
    }

    /**
     * Truncates toward zero and returns 0 for a non-positive length, e.g. -1 from an unknown
     * content length.
     */
    private int getPercent(long curPost, long lenPost) {
        int percent = 0;
        if (lenPost > 0) {
            double res = curPost / (double) lenPost * 100.0;
            percent = (int) res;
        }
        return percent;
    }

    public TrackEntity getTrackEntity() {
        return mTrackEntity;
    }

    /**
     * mClient is read only when the call is made, so a replacement affects only subscriptions that
     * have not yet reached the request.
     */
    public void setClient(OkHttpClient mClient) {
        this.mClient = mClient;
    }
}
