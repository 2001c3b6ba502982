/*
 * Wraps a Track with the time at which it starts inside a parent item, so a position can be
 * listed, liked and played like a track. Almost every getter and like method forwards to the
 * wrapped track. Only the start time, the end time and the playing check belong to the position
 * itself. end_time is set from outside and never parceled, so it exists only on the object where
 * setEndTime ran.
 */
package cn.raltano.pyro.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;

import cn.raltano.pyro.player.MusicPlayController;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.util.Utils;

import java.util.List;

public class TrackPosition implements Parcelable, IAdapterTrack {
    /**
     * The offset of this track within its parent. It is parceled and also appears in getDebugInfo.
     */
    private int start_time;

    /**
     * Transient and not restored from a Parcel, so after unparceling it stays 0 until setEndTime
     * runs again; isPlaying passes it on as given.
     */
    private transient int end_time;

    /**
     * Must be non-null for most methods. Only isTrackPrivate, getPrivateTrackShareLink and
     * enableLikes check it for null.
     */
    private Track track;

    public int getStartTime() {
        return start_time;
    }

    public String getStartTimeStr() {
        return Utils.convertSecTime(start_time);
    }

    public Track getTrack() {
        return track;
    }

    /**
     * The parent id is stored on the wrapped track, so setParentId changes that shared Track
     * object too.
     */
    public int getParentId() {
        return track.getParentId();
    }

    public void setParentId(int parentId) {
        track.setParentId(parentId);
    }

    public void setEndTime(int endTime) {
        end_time = endTime;
    }

    @Override
    public int getId() {
        return track.getId();
    }

    /**
     * Compares only by track id. A Track, or another position holding a track with the same id,
     * matches even at a different start time. Any other type, null included, gives false.
     */
    public boolean same(Object another) {
        boolean same = false;
        if (another instanceof Track) {
            same = ((Track) another).getId() == track.getId();
        } else if (another instanceof TrackPosition) {
            same = ((TrackPosition) another).getId() == getId();
        }
        return same;
    }

    @Override
    public int getTrackId() {return track.getId();}
    @Override
    public String getTitle() {
        return track.getTitle();
    }
    public String getArtist() {
        return track.getArtist();
    }
    public int getArtistId() {
        return track.getArtistId();
    }
    @Override
    public String getOriginArtists() {
        return track.getOriginArtists();
    }
    @Override
    public String getEditArtists() {
        return track.getEditArtists();
    }
    @Override
    public String getCover() {
        return track.getCover();
    }
    @Override
    public SpannableString getGenre() {
        return track.getGenre();
    }
    public int getDuration() {
        return track.getDuration();
    }
    @Override
    public List<String> getCovers() {return track.getCovers();}
    public String getDebugInfo() {
        return track.getDebugInfo() + ", start_time: " + start_time;
    }

    /**
     * Passes the parent id with the start and end times, not the track id, so the controller is
     * given this position's time range.
     */
    @Override
    public boolean isPlaying() {
        return MusicPlayController.isTrackPositionPlaying(track.getParentId(),
                start_time, end_time);
    }
    @Override
    public boolean isLiked() {return track.isLiked();}
    @Override
    public void setLiked(boolean liked) {
        track.setLiked(liked);
    }
    @Override
    public int getLikeCnt() {
        return track.getLikeCnt();
    }
    public void setLikeCnt(int likeCnt) {
        track.setLikeCnt(likeCnt);
    }
    @Override
    public void incLikeCnt() {
        track.incLikeCnt();
    }
    @Override
    public void decLikeCnt() {
        track.decLikeCnt();
    }
    @Override
    public void toggleLike() {
        track.toggleLike();
    }

    public int getCommentCnt() {
        return track.getCommentCnt();
    }
    public int getPlayCnt() {
        return track.getPlayCnt();
    }

    public float getRating() {return track.getRating();}

    @Override
    public boolean isTrackPrivate() {
        // A missing track reads as not private.
        return track != null && track.is_private;
    }

    @Override
    public String getPrivateTrackShareLink() {
        // Gives the share link only for a private track; otherwise it returns null.
        return (track != null && track.is_private) ? track.private_share_link : null;
    }

    /**
     * Fixed answers: a position is never treated as a playlist, nor as belonging to the user's
     * playlist.
     */
    public boolean isPlaylist() {return false;}

    public boolean enableRecommend() {
        return track.enableRecommend();
    }

    @Override
    public boolean hasRecommended() {
        return track.hasRecommended();
    }

    public boolean belongMyPlaylist() {return false;}

    /**
     * Likes are allowed when there is no track or the track is not private, which is the inverse
     * of isTrackPrivate.
     */
    public boolean enableLikes() {
        return track == null || !track.is_private;
    }

    @Override
    public String getItemType() {
        return track.getItemType();
    }

    @Override
    public String getItemUrl() {
        return track.getItemUrl();
    }

    /**
     * Reads start_time, then track, in the order writeToParcel writes them; end_time keeps its
     * default of 0.
     */
    protected TrackPosition(Parcel in) {
        start_time = in.readInt();
        track = in.readParcelable(Track.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(start_time);
        dest.writeParcelable(track, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrackPosition> CREATOR = new Creator<TrackPosition>() {
        @Override
        public TrackPosition createFromParcel(Parcel in) {
            return new TrackPosition(in);
        }

        @Override
        public TrackPosition[] newArray(int size) {
            return new TrackPosition[size];
        }
    };


}
