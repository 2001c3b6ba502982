package cn.raltano.download.model;

import java.util.List;

/**
 * Wrap the downloading file request including single track and a list of track
 */
public class DownloadRequest {

    /**
     * Exactly one of these is set, by whichever constructor was used; the other stays null.
     */
    private TrackEntity mTrack;
    private List<TrackEntity> mPlayList;

    private int mTrackType;

    public DownloadRequest(TrackEntity track) {
        mTrack = track;
    }

    public DownloadRequest(List<TrackEntity> trackList) {
        mPlayList = trackList;
    }

    public TrackEntity getTrack() {
        return mTrack;
    }

    public List<TrackEntity> getPlayList() {
        return mPlayList;
    }

    /**
     * get the type of request
     * @return 1 means single track, 2 means play list and 0 means neither
     */
    public int getTrackType() {
        // The single track is checked first. The field is recomputed on every call rather than
        // trusted from before.
        if (mTrack != null) {
            mTrackType = 1;
        } else if (mPlayList != null) {
            mTrackType = 2;
        } else {
            mTrackType = 0;
        }
        return mTrackType;
    }
}
