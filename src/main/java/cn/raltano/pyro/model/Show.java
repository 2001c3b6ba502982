/*
 * Show model used in lists and passed between screens. It implements Parcelable by writing every
 * field in a fixed order and reading them back in that same order. It exposes slug as both its
 * item url and its slug. It can also be built from a ShowDetails, which copies only the
 * coordinates, the slug and the cover image. positionInList defaults to -1 and travels through
 * parcels with the rest of the state.
 */
package cn.raltano.pyro.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.raltano.pyro.ui.adapter.data.IItemType;
import cn.raltano.pyro.ui.adapter.data.ISluggable;

import java.util.Date;
import java.util.List;

public class Show implements Parcelable, IItemType, ISluggable {

    public String name;
    public String location;
    public String city;
    public String country_code;
    public int attendees_count;
    public int id;
    public String slug;
    /**
     * -1 means no list position; the ShowDetails constructor leaves this default in place.
     */
    public int positionInList = -1;
    public String venue_name;
    public List<Profile> attendees;
    public int comments_count;
    public int likes_count;
    public boolean commentable;
    public boolean available_to_go;
    public double latitude;
    public double longitude;

    /**
     * approximate show's distance to user searching for shows around him
     */
    public double distanceToVenue;

    public ProfileDetail organizer;
    public Venue venue;
    public List<Profile> performing_djs;

    public String description_en;
    public String description_zh;
    public String door_policy_en;
    public String door_policy_zh;
    public String banner_image;
    public String logo_image;
    public String contact_number;
    public String opening_hours;
    public Date start_date;

    public boolean will_attend;

    /**
     * Only four values are copied, and the ShowDetails cover image becomes logo_image. Every other
     * field keeps its default: null, 0, false, or -1 for positionInList.
     */
    public Show(ShowDetails showDetails) {
        this.latitude = showDetails.latitude;
        this.longitude = showDetails.longitude;
        this.slug = showDetails.slug;
        this.logo_image = showDetails.coverImage;
    }

    /**
     * Reads must follow writeToParcel exactly, because each value is taken by position.
     */
    protected Show(Parcel in) {
        id = in.readInt();
        name = in.readString();
        slug = in.readString();
        venue_name = in.readString();
        // Attendees and performing DJs are both rebuilt with Profile.CREATOR, so their elements
        // come back as Profile.
        attendees = in.createTypedArrayList(Profile.CREATOR);
        comments_count = in.readInt();
        likes_count = in.readInt();
        commentable = in.readByte() != 0;
        available_to_go = in.readByte() != 0;
        city = in.readString();
        location = in.readString();
        country_code = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        distanceToVenue = in.readDouble();
        description_en = in.readString();
        description_zh = in.readString();
        door_policy_en = in.readString();
        door_policy_zh = in.readString();
        banner_image = in.readString();
        logo_image = in.readString();
        contact_number = in.readString();
        opening_hours = in.readString();
        // readParcelable needs a class loader that can find the written class. A null organizer or
        // venue is read back as null.
        organizer = in.readParcelable(ProfileDetail.class.getClassLoader());
        venue = in.readParcelable(Venue.class.getClassLoader());
        performing_djs = in.createTypedArrayList(Profile.CREATOR);
        will_attend = in.readByte() != 0;
        attendees_count = in.readInt();
        // positionInList travels with the parcel, so a restored show keeps its list index.
        positionInList = in.readInt();
        // start_date is read as a Serializable, so a null date stays null.
        start_date = (Date) in.readSerializable();
    }

    public static final Parcelable.Creator<Show> CREATOR = new Parcelable.Creator<Show>() {
        @Override
        public Show createFromParcel(Parcel in) {
            return new Show(in);
        }

        @Override
        public Show[] newArray(int size) {
            return new Show[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor field for field; inserting or reordering one
        // write shifts every later read.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(slug);
        dest.writeString(venue_name);
        dest.writeTypedList(attendees);
        dest.writeInt(comments_count);
        dest.writeInt(likes_count);
        dest.writeByte((byte) (commentable ? 1 : 0));
        dest.writeByte((byte) (available_to_go ? 1 : 0));
        dest.writeString(city);
        dest.writeString(location);
        dest.writeString(country_code);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(distanceToVenue);
        dest.writeString(description_en);
        dest.writeString(description_zh);
        dest.writeString(door_policy_en);
        dest.writeString(door_policy_zh);
        dest.writeString(banner_image);
        dest.writeString(logo_image);
        dest.writeString(contact_number);
        dest.writeString(opening_hours);
        // writeParcelable stores the class name before the data, which lets readParcelable
        // recreate ProfileDetail and Venue.
        dest.writeParcelable(organizer, flags);
        dest.writeParcelable(venue, flags);
        dest.writeTypedList(performing_djs);
        dest.writeByte((byte) (will_attend ? 1 : 0));
        dest.writeInt(attendees_count);
        dest.writeInt(positionInList);
        dest.writeSerializable(start_date);
    }

    @Override
    public String getItemType() {
        // A constant type tag, the same one ShowDetails reports.
        return "show";
    }

    @Override
    public String getItemUrl() {
        // The item url is the slug, identical to what getSlug returns.
        return slug;
    }

    @Override
    public String getSlug() {
        return slug;
    }

}
