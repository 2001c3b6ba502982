/*
 * Extends Playlist with detail fields and a track count that can come from tracks_count or a
 * private count, preferring tracks_count when it is positive.
 */
package cn.raltano.pyro.model;

import android.os.Parcel;

public class PlaylistDetail extends Playlist {

    public String about;


    public String comments_url;

    public int downloads_count;

    public String likes_url;

    public String plays_url;

    protected PlaylistDetail(Parcel in) {
        super(in);
    }

    private int count;

    /**
     * tracks_count 0 and count 5 gives 5; tracks_count 3 gives 3 whatever count holds, and
     * negatives in both give 0.
     */
    public int getCount() {
        if (tracks_count > 0) {
            return tracks_count;
        } else if (count > 0) {
            return count;
        } else {
            return 0;
        }
    }

    /**
     * Decrements the same field getCount would read, so the value returned by getCount never goes
     * below zero.
     */
    public void decCount() {
        if (tracks_count > 0) {
            tracks_count--;
        } else if (count > 0) {
            count--;
        }
    }

    /**
     * Writes both fields, so getCount returns this value until a later decCount.
     */
    public void setCount(int count) {
        tracks_count = count;
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

}
