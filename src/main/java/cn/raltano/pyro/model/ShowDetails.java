/*
 * Full show record parsed by Gson. SerializedName maps the snake_case JSON keys onto camelCase
 * fields, and the nested fields without annotations use their own names. It is Parcelable through
 * writeToParcel and the Parcel constructor, which must list the same values in the same order,
 * including the nested label, profiles, media and comments. Show's constructor takes a ShowDetails
 * and copies a handful of these values.
 */
package cn.raltano.pyro.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.raltano.pyro.ui.adapter.data.IItemType;
import cn.raltano.pyro.ui.adapter.data.ISluggable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class ShowDetails implements Parcelable, IItemType, ISluggable {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("slug")
    public String slug;
    @SerializedName("attendees_count")
    public int attendeesCount;
    @SerializedName("comments_count")
    public int commentsCount;
    @SerializedName("likes_count")
    public int likesCount;
    @SerializedName("commentable")
    public boolean commentable;
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("city")
    public String city;
    @SerializedName("description_en")
    public String descriptionEn;
    @SerializedName("description_zh")
    public String descriptionZh;
    @SerializedName("location")
    public String location;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("start_date")
    public Date startDate;
    @SerializedName("door_policy_en")
    public String doorPolicyEn;
    @SerializedName("door_policy_zh")
    public String doorPolicyZh;
    @SerializedName("contact_number")
    public String contactNumber;
    @SerializedName("opening_hours")
    public String openingHours;
    @SerializedName("ticket_url")
    public String ticketUrl;
    @SerializedName("banner_image")
    public String bannerImage;
    @SerializedName("cover_image")
    public String coverImage;
    /**
     * Filled from the JSON but not used by getItemType, which always returns "show".
     */
    @SerializedName("item_type")
    public String itemType;
    @SerializedName("will_attend")
    public boolean willAttend;
    @SerializedName("available_to_go")
    public boolean availableToGo;

    /**
     * Written with writeParcelable and read with readParcelable, so a null label comes back as
     * null after a round trip.
     */
    @SerializedName("record_label")
    public Label recordLabel;
    public ProfileDetail organizer;
    public Venue venue;
    public List<Profile> attendees;
    /**
     * Typed as ProfileDetail, unlike Show.performing_djs, so the parcel code rebuilds it with
     * ProfileDetail.CREATOR.
     */
    public List<ProfileDetail> performing_djs;
    public List<Picture> photos;
    public List<Video> videos;
    /**
     * Comment is fully qualified because this package has its own Comment type, which
     * ReplyInfoBundle uses.
     */
    @SerializedName("top_comments")
    public List<cn.raltano.pyro.ui.screen.commentsnew.items.model.Comment> topComments;

    /**
     * Every read must match writeToParcel in order and type, since values are taken by position.
     * startDate is written as a Serializable, so a null date stays null after a round trip.
     */
    protected ShowDetails(Parcel in) {
        // id is read first because writeToParcel writes it first, and every read below keeps that
        // pairing down to topComments.
        id = in.readInt();
        name = in.readString();
        slug = in.readString();
        attendeesCount = in.readInt();
        commentsCount = in.readInt();
        likesCount = in.readInt();
        commentable = in.readByte() != 0;
        countryCode = in.readString();
        city = in.readString();
        descriptionEn = in.readString();
        descriptionZh = in.readString();
        location = in.readString();
        // Doubles carry latitude and longitude exactly; if the JSON has no such key they stay 0.0.
        latitude = in.readDouble();
        longitude = in.readDouble();
        startDate = (Date) in.readSerializable();
        doorPolicyEn = in.readString();
        doorPolicyZh = in.readString();
        contactNumber = in.readString();
        openingHours = in.readString();
        ticketUrl = in.readString();
        bannerImage = in.readString();
        coverImage = in.readString();
        itemType = in.readString();
        willAttend = in.readByte() != 0;
        availableToGo = in.readByte() != 0;
        // The nested parcelables and lists come last on both sides. A field added to either method
        // must be added to the other at the same position.
        recordLabel = in.readParcelable(Label.class.getClassLoader());
        organizer = in.readParcelable(ProfileDetail.class.getClassLoader());
        venue = in.readParcelable(Venue.class.getClassLoader());
        // Each typed list uses its element's CREATOR, and a list written as null reads back as
        // null.
        attendees = in.createTypedArrayList(Profile.CREATOR);
        performing_djs = in.createTypedArrayList(ProfileDetail.CREATOR);
        photos = in.createTypedArrayList(Picture.CREATOR);
        videos = in.createTypedArrayList(Video.CREATOR);
        topComments = in.createTypedArrayList(cn.raltano.pyro.ui.screen.commentsnew.items.model.Comment.CREATOR);
    }

    public static final Parcelable.Creator<ShowDetails> CREATOR = new Parcelable.Creator<ShowDetails>() {
        @Override
        public ShowDetails createFromParcel(Parcel in) {
            return new ShowDetails(in);
        }

        @Override
        public ShowDetails[] newArray(int size) {
            return new ShowDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Each write pairs with the read at the same position in the Parcel constructor. Changing
        // one side alone makes every later value land in the wrong field.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(slug);
        dest.writeInt(attendeesCount);
        dest.writeInt(commentsCount);
        dest.writeInt(likesCount);
        dest.writeByte((byte) (commentable ? 1 : 0));
        dest.writeString(countryCode);
        dest.writeString(city);
        dest.writeString(descriptionEn);
        dest.writeString(descriptionZh);
        dest.writeString(location);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        // startDate goes through writeSerializable, which matches the readSerializable call cast
        // to Date.
        dest.writeSerializable(startDate);
        dest.writeString(doorPolicyEn);
        dest.writeString(doorPolicyZh);
        dest.writeString(contactNumber);
        dest.writeString(openingHours);
        dest.writeString(ticketUrl);
        dest.writeString(bannerImage);
        dest.writeString(coverImage);
        dest.writeString(itemType);
        dest.writeByte((byte) (willAttend ? 1 : 0));
        dest.writeByte((byte) (availableToGo ? 1 : 0));
        // writeParcelable records the runtime class name first, so readParcelable can recreate the
        // object with the loader it is given.
        dest.writeParcelable(recordLabel, flags);
        dest.writeParcelable(organizer, flags);
        dest.writeParcelable(venue, flags);
        dest.writeTypedList(attendees);
        dest.writeTypedList(performing_djs);
        dest.writeTypedList(photos);
        dest.writeTypedList(videos);
        dest.writeTypedList(topComments);
    }

    @Override
    public String getSlug() {
        return slug;
    }

    @Override
    public String getItemType() {
        // A constant tag shared with Show, whatever itemType was parsed.
        return "show";
    }

    @Override
    public String getItemUrl() {
        // Returns the slug, the same value as getSlug.
        return slug;
    }
}
