package cn.raltano.pyro.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import cn.raltano.pyro.api.PyroRestClient;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.font.span.NoUnderLineClickSpan;
import cn.raltano.pyro.ui.adapter.data.IAdapterProfile;
import cn.raltano.pyro.ui.adapter.data.IClickable;
import cn.raltano.pyro.ui.adapter.data.ISluggable;
import cn.raltano.pyro.util.eventbus.EventCenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * A user profile as the API sends it inside other items (track artists, commenters, followers,
 * search results...). item_type tells the kind of profile: "profile_dj", "profile_artist",
 * "profile_record_label", "profile_listener" or "profile_venue". ProfileDetail adds the fields of
 * the full profile page.
 */
public class Profile implements Parcelable, IAdapterProfile, IClickable, ISluggable {

    public int id;
    public String slug;
    public String display_name;
    public String name;
    public String avatar_url;
    public String profile_image;
    public String item_type;
    public String country_code;
    public List<Genre> genres;
    public int followers_count;
    public boolean followed;
    public boolean premium;
    public boolean vip;
    public boolean is_verified;
    public int tracks_count;
    public int mixtapes_count;
    public int playlists_count;
    /** The profile's next show, or null. */
    public Show the_next_show;
    /** Sent for performing DJs of a show. */
    public List<Track> tracks;
    public List<Picture> photos;

    public Profile() {
    }

    public Profile(int id, String displayName, String avatarUrl) {
        this.id = id;
        this.display_name = displayName;
        this.avatar_url = avatarUrl;
    }

    public Profile(int id, String displayName, String avatarUrl, String itemType) {
        this(id, displayName, avatarUrl);
        this.item_type = itemType;
    }

    /**
     * Sample data: even i gives a DJ, odd i an artist, named "Artist i".
     */
    public static Profile fake(int i) {
        Profile profile = new Profile(i, "Artist " + i, null, i % 2 == 0 ? "profile_dj" : "profile_artist");
        profile.slug = "artist-" + i;
        profile.followers_count = i + 100;
        return profile;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getSlug() {
        return slug;
    }

    @Override
    public String getDisplayName() {
        return display_name;
    }

    @Override
    public String getAvatarUrl() {
        return avatar_url;
    }

    @Override
    public String getCountryCode() {
        return country_code;
    }

    /**
     * The genre names; empty when the profile has none.
     */
    @Override
    public List<String> getGenres() {
        List<String> names = new ArrayList<>();
        if (genres != null) {
            for (Genre genre : genres) {
                names.add(genre.getName());
            }
        }
        return names;
    }

    /**
     * The genre names joined with ", ", e.g. "House, Techno"; "" when there are none.
     */
    public String getGenre() {
        return TextUtils.join(", ", getGenres());
    }

    @Override
    public boolean isVerified() {
        return is_verified;
    }

    @Override
    public boolean isPremium() {
        return premium;
    }

    /** Premium profiles carry the "pro" badge. */
    public boolean isPro() {
        return premium;
    }

    /** Profiles are not ranked in a chart. */
    @Override
    public int getDjChartPosition() {
        return 0;
    }

    //---- followers ----//

    public boolean isFollowing() {
        return followed;
    }

    public void setFollowing(boolean isFollowed) {
        followed = isFollowed;
    }

    @Override
    public int getFollowersCount() {
        return followers_count;
    }

    public int getFollowerCnt() {
        return followers_count;
    }

    /**
     * The counters change only locally, e.g. after a follow; there is no lower bound.
     */
    public void setFollowersCnt(int followersCnt) {
        followers_count = followersCnt;
    }

    public void incFollowerCnt() {
        ++followers_count;
    }

    public void decFollowerCnt() {
        --followers_count;
    }

    //---- kind of profile ----//

    @Override
    public String getItemType() {
        return item_type;
    }

    public boolean isDJ() {
        return "profile_dj".equals(getItemType());
    }

    public boolean isArtist() {
        return "profile_artist".equals(getItemType());
    }

    public boolean isRecordLabel() {
        return "profile_record_label".equals(getItemType());
    }

    public boolean isListener() {
        return "profile_listener".equals(getItemType());
    }

    public boolean isVenue() {
        return "profile_venue".equals(getItemType());
    }

    /**
     * Label shown next to the name in profile rows; null (no label) for an unknown kind.
     */
    @Override
    public String getTypeName() {
        if (isDJ()) {
            return "DJ";
        } else if (isArtist()) {
            return "Artist";
        } else if (isRecordLabel()) {
            return "Record Label";
        } else if (isVenue()) {
            return "Venue";
        } else if (isListener()) {
            return "Listener";
        }
        return null;
    }

    /**
     * Whether this is the signed-in user's own profile.
     */
    public boolean isMyself() {
        return PyroApp.accountManager().isMyself(getSlug());
    }

    /**
     * The profile's web page, e.g. SERVER_ROOT + "profiles/some-dj".
     */
    @Override
    public String getItemUrl() {
        return PyroRestClient.getServerRoot() + "profiles/" + getSlug();
    }

    //---- clickable name ----//

    /**
     * The display name with a click span that opens this profile.
     */
    public SpannableString getClickableString() {
        SpannableString spannable = new SpannableString(getDisplayName() != null ? getDisplayName() : "");
        spannable.setSpan(new NoUnderLineClickSpan(this), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public void onSpanClick(View view) {
        if (!TextUtils.isEmpty(slug)) {
            EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_PROFILE", slug)));
        }
    }

    //---- Mentionable (comment @-mentions) ----//

    /**
     * The mention as it reads in the comment box: the display name.
     */
    @Override
    public String getTextForDisplayMode(MentionDisplayMode mode) {
        return mode == MentionDisplayMode.NONE ? "" : getDisplayName();
    }

    @Override
    public MentionDeleteStyle getDeleteStyle() {
        return MentionDeleteStyle.FULL_DELETE;
    }

    @Override
    public int getSuggestibleId() {
        return id;
    }

    /**
     * The mention as the comments API takes it, "@[name](slug)" (see CommentView).
     */
    @Override
    public String getSuggestiblePrimaryText() {
        return "@[" + getDisplayName() + "](" + getSlug() + ")";
    }

    //---- Parcelable ----//

    /**
     * Reads in exactly the order writeToParcel writes; ProfileDetail reads its own fields after
     * these.
     */
    protected Profile(Parcel in) {
        id = in.readInt();
        slug = in.readString();
        display_name = in.readString();
        name = in.readString();
        avatar_url = in.readString();
        profile_image = in.readString();
        item_type = in.readString();
        country_code = in.readString();
        genres = in.createTypedArrayList(Genre.CREATOR);
        followers_count = in.readInt();
        followed = in.readByte() != 0;
        premium = in.readByte() != 0;
        vip = in.readByte() != 0;
        is_verified = in.readByte() != 0;
        tracks_count = in.readInt();
        mixtapes_count = in.readInt();
        playlists_count = in.readInt();
        the_next_show = in.readParcelable(Show.class.getClassLoader());
        tracks = in.createTypedArrayList(Track.CREATOR);
        photos = in.createTypedArrayList(Picture.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(slug);
        dest.writeString(display_name);
        dest.writeString(name);
        dest.writeString(avatar_url);
        dest.writeString(profile_image);
        // getItemType, so a subclass with a fixed type (RecordLabel) keeps it in the parcel.
        dest.writeString(getItemType());
        dest.writeString(country_code);
        dest.writeTypedList(genres);
        dest.writeInt(followers_count);
        dest.writeByte((byte) (followed ? 1 : 0));
        dest.writeByte((byte) (premium ? 1 : 0));
        dest.writeByte((byte) (vip ? 1 : 0));
        dest.writeByte((byte) (is_verified ? 1 : 0));
        dest.writeInt(tracks_count);
        dest.writeInt(mixtapes_count);
        dest.writeInt(playlists_count);
        dest.writeParcelable(the_next_show, flags);
        dest.writeTypedList(tracks);
        dest.writeTypedList(photos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel in) {
            return new Profile(in);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };
}
