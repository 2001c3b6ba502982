/*
 * Records where a played track was started from and turns that into display text. A major code
 * picks the source. The profile and track sources also use a minor code, and the genre, playlist,
 * profile and track sources read a stored name. The factory methods set the codes and the name
 * together. getTrackFrom switches on the major code and hands the profile and track cases to two
 * helpers. The Parcel constructor and writeToParcel carry all six fields in one fixed order.
 */
package cn.raltano.pyro.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.raltano.pyro.R;
import cn.raltano.pyro.player.data.ITrackFrom;
import cn.raltano.pyro.util.DebugUtil;
import cn.raltano.pyro.util.Utils;

public class TrackFrom implements Parcelable, ITrackFrom {
    /**
     * Major source codes 0 to 8; getTrackFrom switches on these values, and they are parceled as
     * plain ints.
     */
    public static final int MAJOR_FROM_SEARCH = 0;
    public static final int MAJOR_FROM_FEED = 1;
    public static final int MAJOR_FROM_RECOMMENDATION = 2;
    public static final int MAJOR_FROM_TRENDING = 3;
    public static final int MAJOR_FROM_GENRE = 4;
    public static final int MAJOR_FROM_PLAYLIST = 5;
    public static final int MAJOR_FROM_PROFILE = 6;
    public static final int MAJOR_FROM_TRACK = 7;
    public static final int MAJOR_FROM_SHARE = 8;

    /**
     * Minor codes split MAJOR_FROM_PROFILE into tracks, mixtapes or likes; MAJOR_FROM_TRACK
     * expects only MINOR_FROM_MIXTAPES.
     */
    public static final int MINOR_FROM_TRACKS = 0;
    public static final int MINOR_FROM_MIXTAPES = 1;
    public static final int MINOR_FROM_LIKES = 2;

    /**
     * -1 matches no constant; the one-argument constructor leaves minorFrom at -1, which is enough
     * for the sources that never read it.
     */
    private int majorFrom = -1;
    private int minorFrom = -1;
    /**
     * getTrackFrom reads at most one of these names, chosen by majorFrom, so the others may stay
     * null.
     */
    private String profileName;
    private String playlistName;
    private String genreName;
    private String trackName;

    public TrackFrom(int majorFrom) {
        this.majorFrom = majorFrom;
    }
    public TrackFrom(int majorFrom, int minorFrom) {
        this.majorFrom = majorFrom;
        this.minorFrom = minorFrom;
    }

    protected TrackFrom(Parcel in) {
        majorFrom = in.readInt();
        minorFrom = in.readInt();
        profileName = in.readString();
        playlistName = in.readString();
        genreName = in.readString();
        trackName = in.readString();
    }

    public void setMinorFrom(int minorFrom) {this.minorFrom = minorFrom;}
    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }
    public void setPlaylistName(String playlistName) {
        this.playlistName = playlistName;
    }
    public void setGenreName(String genreName) {this.genreName = genreName;}
    public void setTrackName(String trackName) {this.trackName = trackName;}

    public static TrackFrom fromSearch() {
        return new TrackFrom(MAJOR_FROM_SEARCH);
    }
    public static TrackFrom fromFeed() {return new TrackFrom(MAJOR_FROM_FEED);}
    public static TrackFrom fromRecommend() {
        return new TrackFrom(MAJOR_FROM_RECOMMENDATION);
    }
    public static TrackFrom fromTrending() {return new TrackFrom(MAJOR_FROM_TRENDING);}
    /**
     * Leaves genreName null; call setGenreName before getTrackFrom so that the genre case has a
     * name to return.
     */
    public static TrackFrom fromGenre() {return new TrackFrom(MAJOR_FROM_GENRE);}
    public static TrackFrom fromPlaylist(String playlistName) {
        TrackFrom trackFrom = new TrackFrom(MAJOR_FROM_PLAYLIST);
        trackFrom.setPlaylistName(playlistName);
        return trackFrom;
    }
    /**
     * A minorFrom outside 0 to 2 reaches the default branch of getTrackFromProfile.
     */
    public static TrackFrom fromProfile(String profileName, int minorFrom) {
        TrackFrom trackFrom = new TrackFrom(MAJOR_FROM_PROFILE, minorFrom);
        trackFrom.setProfileName(profileName);
        return trackFrom;
    }
    public static TrackFrom fromTrackMixTape(String trackName) {
        TrackFrom trackFrom = new TrackFrom(MAJOR_FROM_TRACK, MINOR_FROM_MIXTAPES);
        trackFrom.setTrackName(trackName);
        return trackFrom;
    }
    public static TrackFrom fromShare() {
        return new TrackFrom(MAJOR_FROM_SHARE);
    }

    @Override
    public String getTrackFrom() {
        // Fixed sources return a string resource. Genre and playlist return their stored name
        // unchanged, so fromPlaylist("Chill") yields "Chill". Profile and track build formatted
        // text in the helpers. The default branch yields null.
        String from;
        switch (majorFrom) {
            case MAJOR_FROM_SEARCH:
                from = Utils.getString(R.string.common_track_from_search);
                break;
            case MAJOR_FROM_FEED:
                from = Utils.getString(R.string.common_track_from_feed);
                break;
            case MAJOR_FROM_RECOMMENDATION:
                from = Utils.getString(R.string.common_track_from_recommendation);
                break;
            case MAJOR_FROM_TRENDING:
                from = Utils.getString(R.string.common_track_from_trending);
                break;
            case MAJOR_FROM_GENRE:
                // The null check is handed to DebugUtil, and the stored name is returned either
                // way.
                DebugUtil.assertFalse(genreName != null);
                from = genreName;
                break;
            case MAJOR_FROM_PLAYLIST:
                DebugUtil.assertFalse(playlistName != null);
                from = playlistName;
                break;
            case MAJOR_FROM_PROFILE:
                from = getTrackFromProfile();
                break;
            case MAJOR_FROM_TRACK:
                from = getTrackFromTrack();
                break;
            case MAJOR_FROM_SHARE:
                from = Utils.getString(R.string.common_track_from_share);
                break;
            default:
                DebugUtil.assertFalse(false, "incorrect majorFrom");
                from = null;
        }
        return from;
    }

    private String getTrackFromProfile() {
        String source;
        switch (minorFrom) {
            case MINOR_FROM_TRACKS:
                source = Utils.getString(R.string.common_track_from_profile_tracks);
                break;
            case MINOR_FROM_MIXTAPES:
                source = Utils.getString(R.string.common_track_from_profile_mixtapes);
                break;
            case MINOR_FROM_LIKES:
                source = Utils.getString(R.string.common_track_from_profile_likes);
                break;
            default:
                DebugUtil.assertFalse(false, "incorrect minorFrom!");
                source = null;
        }
        // The chosen resource is used as a format pattern filled with profileName; if it holds one
        // %s and profileName is "Foo", then "Foo" takes its place.
        return String.format(source, profileName);
    }

    private String getTrackFromTrack() {
        // fromTrackMixTape sets MINOR_FROM_MIXTAPES, which matches this check; the result is the
        // resource pattern filled with trackName.
        DebugUtil.assertFalse(minorFrom == MINOR_FROM_MIXTAPES, "incorrect minorFrom");
        return String.format(Utils.getString(R.string.common_track_from_profile_track_mixtapes),
                trackName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: majorFrom and minorFrom as ints, then profile,
        // playlist, genre and track names.
        dest.writeInt(majorFrom);
        dest.writeInt(minorFrom);
        dest.writeString(profileName);
        dest.writeString(playlistName);
        dest.writeString(genreName);
        dest.writeString(trackName);
    }

    public static final Creator<TrackFrom> CREATOR = new Creator<TrackFrom>() {
        @Override
        public TrackFrom createFromParcel(Parcel in) {
            return new TrackFrom(in);
        }

        @Override
        public TrackFrom[] newArray(int size) {
            return new TrackFrom[size];
        }
    };
}
