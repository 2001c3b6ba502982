/*
 * Venue record filled from responses and passed as a Parcelable. The Parcel constructor and
 * writeToParcel handle the same 28 fields in one fixed order, with the owner and external links as
 * nested Parcelables and the two booleans as bytes. The slug is returned both as the item URL and
 * as the slug. A few setters change follow state and the follower count in place.
 */
package cn.raltano.pyro.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.raltano.pyro.ui.adapter.data.IItemType;
import cn.raltano.pyro.ui.adapter.data.ISluggable;

import java.util.List;

public class Venue implements Parcelable, IItemType, ISluggable {
    public int id;
    public String name;
    public String slug;
    public Profile owner;
    public String city;
    public String country_code;
    public String location;
    public float latitude;
    public float longitude;
    /**
     * Parceled as a double, unlike the float latitude and longitude; a read type that differs from
     * the write type would corrupt every field after it.
     */
    public double distance;
    /**
     * Text comes in paired _zh and _en fields. The Parcel order is zh then en for about, but en
     * then zh for description and door policy, and both sides must keep that order.
     */
    public String about_zh;
    public String about_en;
    public String description_en;
    public String description_zh;
    public String door_policy_en;
    public String door_policy_zh;
    public int followers_count;
    public int comments_count;
    public int residents_count;
    public int tracks_count;
    public int mixtapes_count;

    public boolean commentable;

    public boolean followed;
    public String contact_number;
    public String opening_hours;
    public String logo_image;
    public String cover_image;
    public List<ExternalLink> external_links;

    /**
     * Reads in exactly the order writeToParcel writes. For example, moving city above owner would
     * make the nested owner read consume string data instead.
     */
    protected Venue(Parcel in) {
        id = in.readInt();
        name = in.readString();
        slug = in.readString();
        owner = in.readParcelable(Profile.class.getClassLoader());
        city = in.readString();
        country_code = in.readString();
        location = in.readString();
        latitude = in.readFloat();
        longitude = in.readFloat();
        distance = in.readDouble();
        about_zh = in.readString();
        about_en = in.readString();
        description_en = in.readString();
        description_zh = in.readString();
        door_policy_en = in.readString();
        door_policy_zh = in.readString();
        followers_count = in.readInt();
        comments_count = in.readInt();
        residents_count = in.readInt();
        tracks_count = in.readInt();
        mixtapes_count = in.readInt();
        // Each boolean is one byte: writeToParcel writes 1 or 0, and any non-zero byte reads back
        // as true.
        commentable = in.readByte() != 0;
        followed = in.readByte() != 0;
        contact_number = in.readString();
        opening_hours = in.readString();
        logo_image = in.readString();
        cover_image = in.readString();
        // Rebuilds the list with ExternalLink.CREATOR; a list written as null comes back as null.
        external_links = in.createTypedArrayList(ExternalLink.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(slug);
        dest.writeParcelable(owner, flags);
        dest.writeString(city);
        dest.writeString(country_code);
        dest.writeString(location);
        dest.writeFloat(latitude);
        dest.writeFloat(longitude);
        dest.writeDouble(distance);
        dest.writeString(about_zh);
        dest.writeString(about_en);
        dest.writeString(description_en);
        dest.writeString(description_zh);
        dest.writeString(door_policy_en);
        dest.writeString(door_policy_zh);
        dest.writeInt(followers_count);
        dest.writeInt(comments_count);
        dest.writeInt(residents_count);
        dest.writeInt(tracks_count);
        dest.writeInt(mixtapes_count);
        dest.writeByte((byte) (commentable ? 1 : 0));
        dest.writeByte((byte) (followed ? 1 : 0));
        dest.writeString(contact_number);
        dest.writeString(opening_hours);
        dest.writeString(logo_image);
        dest.writeString(cover_image);
        dest.writeTypedList(external_links);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Venue> CREATOR = new Creator<Venue>() {
        @Override
        public Venue createFromParcel(Parcel in) {
            return new Venue(in);
        }

        @Override
        public Venue[] newArray(int size) {
            return new Venue[size];
        }
    };

    /**
     * Returns the fixed type "venue"; getItemUrl and getSlug both return slug.
     */
    @Override
    public String getItemType() {
        return "venue";
    }

    @Override
    public String getItemUrl() {
        return slug;
    }

    public boolean isFollowing() {
        return followed;
    }

    /**
     * Only the local fields change here, so callers must keep followed and followers_count in step
     * themselves.
     */
    public void setFollowing(boolean isFollowed) {
        followed = isFollowed;
    }

    public int getFollowerCnt() {
        return followers_count;
    }

    public void setFollowersCnt(int followersCnt) {
        followers_count = followersCnt;
    }

    public void incFollowerCnt() {
        ++followers_count;
    }

    public void decFollowerCnt() {
        --followers_count;
    }

    @Override
    public String getSlug() {
        return slug;
    }
}
