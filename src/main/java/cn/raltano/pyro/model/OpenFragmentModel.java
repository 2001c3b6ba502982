/*
 * Packs the arguments for opening a screen into one Parcelable. fragmentType names the target, and
 * each constructor fills only the fields that kind of screen needs. Every other field keeps its
 * default of null, 0 or false. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so the two must change together. Booleans travel as one byte each,
 * and nested models travel through their own Parcelable code. obj is not written to the parcel, so
 * a copy rebuilt through CREATOR has obj null.
 */
package cn.raltano.pyro.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OpenFragmentModel implements Parcelable {

    public int adapterAlias;
    public String title;
    public String genre;
    public String slug;
    public String displayName;
    public String fragmentType;
    public int id;
    public boolean isPlaylist;
    public boolean isVenue;
    public boolean isUserPremium;
    public boolean canUseTrial;
    public long expirationDate;
    public ProfileDetail profile;
    public Profile profileSmall;
    public Venue venue;

    public Show show;
    public ShowDetails showDetails;

    public TrackDetail trackDetail;
    public Track track;

    public Video video;
    public Picture photo;

    public String currency;
    public String plan;
    public long price;
    public String stripeKey;

    public PlaylistDetail playlistDetail;
    public Playlist playlist;

    public String tag;
    public String descr;

    /**
     * Free-form payload set by the (String, Object) constructor. It lives only in memory and does
     * not survive parcelling.
     */
    public Object obj;

    public OpenFragmentModel(String fragmentType) {
        this.fragmentType = fragmentType;
    }

    /**
     * Parameter order is canUseTrial then expirationDate, which differs from the assignment order
     * below; callers must pass arguments in parameter order.
     */
    public OpenFragmentModel(String fragmentType, boolean isUserPremium, boolean canUseTrial, long expirationDate, String plan) {
        this.fragmentType = fragmentType;
        this.isUserPremium = isUserPremium;
        this.expirationDate = expirationDate;
        this.canUseTrial = canUseTrial;
        this.plan = plan;
    }

    public OpenFragmentModel(String fragmentType, int id) {
        this.fragmentType = fragmentType;
        this.id = id;
    }

    public OpenFragmentModel(String fragmentType, String tag, String descr) {
        this.fragmentType = fragmentType;
        this.tag = tag;
        this.descr = descr;
    }

    /**
     * Overload chosen when the argument's static type is Profile; it fills profileSmall, while the
     * ProfileDetail overload below fills profile instead.
     */
    public OpenFragmentModel(String fragmentType, Profile profile) {
        this.fragmentType = fragmentType;
        this.profileSmall = profile;
    }

    public OpenFragmentModel(String fragmentType, ProfileDetail profile) {
        this.fragmentType = fragmentType;
        this.profile = profile;
    }

    public OpenFragmentModel(String fragmentType, PlaylistDetail playlist, String tag) {
        this.fragmentType = fragmentType;
        this.playlistDetail = playlist;
        this.tag = tag;
    }

    public OpenFragmentModel(String fragmentType, TrackDetail trackDetail) {
        this.fragmentType = fragmentType;
        this.trackDetail = trackDetail;
    }

    public OpenFragmentModel(String fragmentType, TrackDetail trackDetail, String tag) {
        this.fragmentType = fragmentType;
        this.trackDetail = trackDetail;
        this.tag = tag;
    }

    public OpenFragmentModel(String fragmentType, int id, boolean isPlaylist) {
        this.fragmentType = fragmentType;
        this.id = id;
        this.isPlaylist = isPlaylist;
    }

    public OpenFragmentModel(String fragmentType, int id, String tag) {
        this.fragmentType = fragmentType;
        this.id = id;
        this.tag = tag;
    }

    /**
     * Catch-all overload: an argument whose static type matches no more specific overload lands in
     * obj. A String argument picks the (String, String) overload instead and sets tag.
     */
    public OpenFragmentModel(String fragmentType, Object obj) {
        this.fragmentType = fragmentType;
        this.obj = obj;
    }

    public OpenFragmentModel(String fragmentType, String tag) {
        this.fragmentType = fragmentType;
        this.tag = tag;
    }

    /**
     * Only isVenue is set here; id stays 0 and every reference field stays null.
     */
    public OpenFragmentModel(String fragmentType, boolean isVenue) {
        this.fragmentType = fragmentType;
        this.isVenue = isVenue;
    }

    /**
     * Leaves every field at its default, including fragmentType, so callers must assign fields
     * before use.
     */
    public OpenFragmentModel() {}

    /**
     * Parameters run price, currency, plan; plan and currency are assigned in the opposite order,
     * which has no effect on the result.
     */
    public OpenFragmentModel(String fragmentType, long price, String currency, String plan) {
        this.fragmentType = fragmentType;
        this.price = price;
        this.plan = plan;
        this.currency = currency;
    }

    /**
     * Mirrors writeToParcel field by field. A read in the wrong order or of the wrong type would
     * shift every field after it.
     */
    protected OpenFragmentModel(Parcel in) {
        adapterAlias = in.readInt();
        title = in.readString();
        genre = in.readString();
        slug = in.readString();
        displayName = in.readString();
        fragmentType = in.readString();
        id = in.readInt();
        // A nonzero byte means true, matching the 1/0 bytes written for each flag.
        isPlaylist = in.readByte() != 0;
        isVenue = in.readByte() != 0;
        isUserPremium = in.readByte() != 0;
        canUseTrial = in.readByte() != 0;
        expirationDate = in.readLong();
        // Each nested model is read with its own class's loader so Android can resolve its
        // CREATOR. A null written by writeParcelable comes back as null.
        profile = in.readParcelable(ProfileDetail.class.getClassLoader());
        profileSmall = in.readParcelable(Profile.class.getClassLoader());
        venue = in.readParcelable(Venue.class.getClassLoader());
        show = in.readParcelable(Show.class.getClassLoader());
        showDetails = in.readParcelable(ShowDetails.class.getClassLoader());
        trackDetail = in.readParcelable(TrackDetail.class.getClassLoader());
        track = in.readParcelable(Track.class.getClassLoader());
        video = in.readParcelable(Video.class.getClassLoader());
        photo = in.readParcelable(Picture.class.getClassLoader());
        currency = in.readString();
        plan = in.readString();
        price = in.readLong();
        stripeKey = in.readString();
        playlistDetail = in.readParcelable(PlaylistDetail.class.getClassLoader());
        playlist = in.readParcelable(Playlist.class.getClassLoader());
        tag = in.readString();
        descr = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(adapterAlias);
        dest.writeString(title);
        dest.writeString(genre);
        dest.writeString(slug);
        dest.writeString(displayName);
        dest.writeString(fragmentType);
        dest.writeInt(id);
        dest.writeByte((byte) (isPlaylist ? 1 : 0));
        dest.writeByte((byte) (isVenue ? 1 : 0));
        dest.writeByte((byte) (isUserPremium ? 1 : 0));
        dest.writeByte((byte) (canUseTrial ? 1 : 0));
        dest.writeLong(expirationDate);
        dest.writeParcelable(profile, flags);
        dest.writeParcelable(profileSmall, flags);
        dest.writeParcelable(venue, flags);
        dest.writeParcelable(show, flags);
        dest.writeParcelable(showDetails, flags);
        dest.writeParcelable(trackDetail, flags);
        dest.writeParcelable(track, flags);
        dest.writeParcelable(video, flags);
        dest.writeParcelable(photo, flags);
        dest.writeString(currency);
        dest.writeString(plan);
        dest.writeLong(price);
        dest.writeString(stripeKey);
        dest.writeParcelable(playlistDetail, flags);
        dest.writeParcelable(playlist, flags);
        dest.writeString(tag);
        dest.writeString(descr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel. newArray
     * supports typed arrays of the model.
     */
    public static final Creator<OpenFragmentModel> CREATOR = new Creator<OpenFragmentModel>() {
        @Override
        public OpenFragmentModel createFromParcel(Parcel in) {
            return new OpenFragmentModel(in);
        }

        @Override
        public OpenFragmentModel[] newArray(int size) {
            return new OpenFragmentModel[size];
        }
    };
}
