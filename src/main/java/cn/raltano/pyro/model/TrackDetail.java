/*
 * Extends Track with a description, a release date, track positions, and the links and counts for
 * likes, comments, playlists and mixtapes. getDate formats the release date through Utils, and
 * getTag passes every tag with a comma-and-space separator to StringUtil.join. The Parcel
 * constructor and writeToParcel carry these fields after the Track fields, in one order that both
 * sides share.
 */
package cn.raltano.pyro.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;

import cn.raltano.pyro.util.StringUtil;
import cn.raltano.pyro.util.Utils;

import java.util.Date;
import java.util.List;

@SuppressLint("ParcelCreator")
public class TrackDetail extends Track {
    public String about;
    public Date effective_release_date;
    public List<TrackPosition> track_positions;
    public String likes_url;
    public String comments_url;
    public String playlists_url;
    public int playlists_count;
    public String mixtapes_url;
    public int mixtapes_count;

    public TrackDetail() {
    }

    public String getDate() {
        return Utils.getFormattedDate(effective_release_date);
    }

    public String getDesc() {
        return about;
    }

    /**
     * Uses ", " as the separator, so two tags become one span of text split by a comma and a
     * space.
     */
    public SpannableString getTag() {
        return StringUtil.join(", ", tags);
    }

    /**
     * Reads the Track fields through super first, then this class's fields in exactly the order
     * writeToParcel writes them. Any reordering on one side shifts every later read.
     */
    protected TrackDetail(Parcel in) {
        super(in);
        about = in.readString();
        // The date travels by Java serialization, so a null date comes back as null.
        effective_release_date = (Date) in.readSerializable();
        // record_label is not declared in this class, yet it is restored here, between the date
        // and the track positions, to match the write side.
        record_label = in.readParcelable(Profile.class.getClassLoader());
        track_positions = in.createTypedArrayList(TrackPosition.CREATOR);
        comments_url = in.readString();
        likes_url = in.readString();
        playlists_count = in.readInt();
        playlists_url = in.readString();
        mixtapes_count = in.readInt();
        mixtapes_url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(about);
        dest.writeSerializable(effective_release_date);
        dest.writeParcelable(record_label, flags);
        dest.writeTypedList(track_positions);
        dest.writeString(comments_url);
        dest.writeString(likes_url);
        dest.writeInt(playlists_count);
        dest.writeString(playlists_url);
        dest.writeInt(mixtapes_count);
        dest.writeString(mixtapes_url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds through the TrackDetail constructor, so the subclass fields are read along with the
     * Track ones.
     */
    public static final Creator<TrackDetail> CREATOR = new Creator<TrackDetail>() {
        @Override
        public TrackDetail createFromParcel(Parcel source) {
            return new TrackDetail(source);
        }

        @Override
        public TrackDetail[] newArray(int size) {
            return new TrackDetail[size];
        }
    };
}
