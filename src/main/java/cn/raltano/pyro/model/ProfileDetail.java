/*
 * Extends Profile with detailed profile fields and makes them Parcelable by appending them after
 * Profile's own parcel data, so writeToParcel and the Parcel constructor must keep the same order.
 * It also keeps small local counters: likes and followees can be stepped up or down. A validation
 * state is derived from whether verified_at is set.
 */
package cn.raltano.pyro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

public class ProfileDetail extends Profile implements Parcelable {

    public String status_update;
    public String country;
    public String city;
    public String biography;
    public String biography_cn;

    public int music_count;
    public int likes_count;
    private int followees_count;
    public List<ExternalLink> external_links;
    private boolean tastemaker;
    private Date verified_at;// null while the user is not validated
    public String status;
    public int ratings_count;
    public int total_plays;
    public int played_count_per_week;
    public int played_count;
    public int new_releases;
    public String provider;
    public String cover_url;


    /**
     * Android calls this to rebuild a ProfileDetail from a parcel written by writeToParcel. Show
     * and ShowDetails reach it through readParcelable and createTypedArrayList.
     */
    public static final Creator<ProfileDetail> CREATOR = new Creator<ProfileDetail>() {
        @Override
        public ProfileDetail createFromParcel(Parcel in) {
            return new ProfileDetail(in);
        }

        @Override
        public ProfileDetail[] newArray(int size) {
            return new ProfileDetail[size];
        }
    };

    /**
     * Reads must follow writeToParcel field for field, after the Profile part. verified_at
     * travels as a serialized Date, which may be null.
     */
    protected ProfileDetail(Parcel in) {
        super(in);
        status_update = in.readString();
        country = in.readString();
        city = in.readString();
        biography = in.readString();
        biography_cn = in.readString();
        music_count = in.readInt();
        likes_count = in.readInt();
        followees_count = in.readInt();
        external_links = in.createTypedArrayList(ExternalLink.CREATOR);
        tastemaker = in.readByte() != 0;
        verified_at = (Date) in.readSerializable();
        status = in.readString();
        ratings_count = in.readInt();
        // played_count_per_week comes before total_plays here, unlike in the field declarations.
        // writeToParcel uses the same order, so the two methods must change together.
        played_count_per_week = in.readInt();
        total_plays = in.readInt();
        played_count = in.readInt();
        new_releases = in.readInt();
        provider = in.readString();
        cover_url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Profile's data goes first so that the Parcel constructor can hand the parcel to
        // super(in) before it reads the fields below.
        super.writeToParcel(dest, flags);
        dest.writeString(status_update);
        dest.writeString(country);
        dest.writeString(city);
        dest.writeString(biography);
        dest.writeString(biography_cn);
        dest.writeInt(music_count);
        dest.writeInt(likes_count);
        dest.writeInt(followees_count);
        // A null list is written as length -1 and comes back as null from createTypedArrayList.
        dest.writeTypedList(external_links);
        dest.writeByte((byte) (tastemaker ? 1 : 0));
        dest.writeSerializable(verified_at);
        dest.writeString(status);
        dest.writeInt(ratings_count);
        dest.writeInt(played_count_per_week);
        dest.writeInt(total_plays);
        dest.writeInt(played_count);
        dest.writeInt(new_releases);
        dest.writeString(provider);
        dest.writeString(cover_url);
    }

    @Override
    public int describeContents() {
        return 0;
    }




    /**
     * Returns status_update, not the status field.
     */
    public String getStatus() {
        return status_update;
    }

    public void incLikeCount() {
        likes_count++;
    }

    public void decLikeCount() {
        // There is no lower bound, so a call at zero leaves -1.
        likes_count--;
    }

    public int getFollowingCnt() {
        return followees_count;
    }

    public void setFollowingCnt(int value) {
        followees_count = value;
    }

    public void incFollowingCnt() {
        followees_count++;
    }

    public void decFollowingCnt() {
        followees_count--;
    }

    public boolean isTastemaker() {
        return tastemaker;
    }

    /**
     * Any non-null verified_at counts as validated; setValidated stamps the current time.
     */
    public boolean isValidated() {
        return verified_at != null;
    }

    public void setValidated() {
        verified_at = new Date();
    }

}
