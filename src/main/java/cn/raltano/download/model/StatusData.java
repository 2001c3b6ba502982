/*
 * Pairs a status code with an optional track id; the one-argument constructor leaves the track id
 * at 0.
 */
package cn.raltano.download.model;

/**
 * Wrap the status for different purpose.
 */
public class StatusData {
    private int mCode;
    private int mTrackId;

    public StatusData(int code) {
        mCode = code;
    }

    public StatusData(int code, int trackId) {
        mCode = code;
        mTrackId = trackId;
    }

    public int getCode() {
        return mCode;
    }

    public int getTrackId() {
        return mTrackId;
    }
}
