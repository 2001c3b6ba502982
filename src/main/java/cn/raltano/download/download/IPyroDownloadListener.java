/*
 * Callback contract for download events keyed by int track id. It covers lifecycle steps, int
 * progress, errors with or without a code, completion with the entity and an operation code, and
 * queue changes with position and size.
 */
package cn.raltano.download.download;

import cn.raltano.download.model.TrackEntity;
import cn.raltano.download.queue.QueueOperation;

public interface IPyroDownloadListener {

    void onDelete(int trackId);

    void onInit(int trackId);

    void onQueue(int trackId);

    void onStart(int trackId);

    void onConnecting(int trackId);

    void onProgressUpdate(int trackId, int progress);

    void onCancel(int trackId);

    void onError(int trackId);

    void onError(int trackId, int error);

    void onFinish(int operation, TrackEntity trackEntity, int trackId);

    void onUpdateQueue(int trackId, TrackEntity trackEntity, QueueOperation queueOperation, int position, int queueSize);

}
