/*
 * Declares storage operations for track records: writes, updates, deletes, lookup by track id,
 * status checks, and lists filtered by status or holding every row.
 */
package cn.raltano.download.db;

import cn.raltano.download.model.TrackEntity;

import java.util.List;

public interface IDaoTrackManager {

    void insertOrReplaceTrack(TrackEntity trackEntity);

    void updateTrackEntity(TrackEntity trackEntity);

    boolean isAlreadyDownloadedTrack(int id);

    boolean isTrackQueued(int id);

    TrackEntity queryWidthId(int id);

    List <TrackEntity> getQueueList();

    List <TrackEntity> getPauseList();

    List <TrackEntity> getDownloadedTrackList();

    List <TrackEntity> getDownloadedMixtapeList();

    void deleteTrack(TrackEntity trackEntity);

    List <TrackEntity> queryAll();

}
