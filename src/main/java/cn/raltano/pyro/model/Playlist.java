/*
 * Models a playlist as a Parcelable passed between screens and as an IAdapterTrack, so track lists
 * can show it like a track. The playlist id doubles as the track id and the creator stands in as
 * artist. Track-only values such as genre, duration, edit artists and private share link come back
 * empty, null or 0. toggleLike sends a like or unlike request chosen by liked and broadcasts this
 * object through ItemLikeUtil on success. The Parcel constructor mirrors writeToParcel's order;
 * track_ids, genres and followed are not parcelled, so a restored copy has them null or false.
 */
package cn.raltano.pyro.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;

import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.PyroRestClient;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseCompletableObserverImpl;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.player.MusicPlayController;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.util.ItemLikeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class Playlist implements Parcelable, IAdapterTrack {

    public int id;
    public String title;

    public String cover_image_url;

    public int followers_count;

    public List<String> covers;

    /**
     * getArtist, getArtistId, isMyPlaylist and belongMyPlaylist all dereference creator, so it
     * must be non-null before they are called.
     */
    public Profile creator;

    public int likes_count;

    public int comments_count;

    public int plays_count;

    /**
     * Kept as text and converted on demand by getRating.
     */
    public String average_ratings;

    public List<Integer> track_ids;

    public int tracks_count;

    /**
     * Parcelled as a typed list through Track.CREATOR; a null list is written and read back as
     * null.
     */
    public List<Track> playlist_tracks;

    public boolean liked;


    public List<Genre> getGenres() {
        return genres;
    }

    public void setGenres(List<Genre> genres) {
        this.genres = genres;
    }

    private List<Genre> genres;

    private String item_type;

    private boolean followed;

    /**
     * Returned by hasRecommended and carried through the parcel.
     */
    private boolean recommended;

    /**
     * Reads in the same order writeToParcel writes. covers and playlist_tracks come back null if
     * they were null when written.
     */
    protected Playlist(Parcel in) {
        id = in.readInt();
        title = in.readString();
        cover_image_url = in.readString();
        covers = in.createStringArrayList();
        playlist_tracks = in.createTypedArrayList(Track.CREATOR);
        followers_count = in.readInt();
        item_type = in.readString();
        creator = in.readParcelable(Profile.class.getClassLoader());
        likes_count = in.readInt();
        comments_count = in.readInt();
        plays_count = in.readInt();
        average_ratings = in.readString();
        tracks_count = in.readInt();
        liked = in.readByte() != 0;
        recommended = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(cover_image_url);
        dest.writeStringList(covers);
        dest.writeTypedList(playlist_tracks);
        dest.writeInt(followers_count);
        dest.writeString(item_type);
        dest.writeParcelable(creator, flags);
        dest.writeInt(likes_count);
        dest.writeInt(comments_count);
        dest.writeInt(plays_count);
        dest.writeString(average_ratings);
        dest.writeInt(tracks_count);
        dest.writeByte((byte) (liked ? 1 : 0));
        dest.writeByte((byte) (recommended ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Asks the account manager whether the creator's slug is the signed-in user, while
     * belongMyPlaylist asks the creator directly; both need creator set.
     */
    public boolean isMyPlaylist() {
        return PyroApp.accountManager().isMyself( creator.getSlug());
    }

    public static final Creator<Playlist> CREATOR = new Creator<Playlist>() {
        @Override
        public Playlist createFromParcel(Parcel in) {
            return new Playlist(in);
        }

        @Override
        public Playlist[] newArray(int size) {
            return new Playlist[size];
        }
    };

    @Override
    public int getId() {
        return id;
    }


    public boolean same(Object item) {
        return item instanceof Playlist && ((Playlist) item).getId() == getId();
    }

    /**
     * Returns the playlist id, so code that mixes tracks and playlists must check isPlaylist to
     * tell the two id spaces apart.
     */
    @Override
    public int getTrackId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return creator.getDisplayName();
    }

    public int getArtistId() {
        return creator.getId();
    }

    @Override
    public String getOriginArtists() {
        return getArtist();
    }

    @Override
    public String getEditArtists() {
        return null;
    }

    /**
     * Only a url containing "/playlist" is returned. Any other url, or null, yields null, so
     * callers fall back to getCovers.
     */
    @Override
    public String getCover() {
        if (cover_image_url != null) {
            return cover_image_url.contains("/playlist") ? cover_image_url : null;
        }
        return null;
    }

    @Override
    public SpannableString getGenre() {
        return null;
    }

    /**
     * Playlists report no duration through the track interface.
     */
    public int getDuration() {
        return 0;
    }

    @Override
    public List<String> getCovers() {
        return covers;
    }

    /**
     * For id 12 this yields "debug -- id:12, type: playlist".
     */
    public String getDebugInfo() {
        return String.format("debug -- id:%d, type: %s", id, TYPE_PLAYLIST);
    }

    /**
     * Delegates to MusicPlayController, matching by playlist id.
     */
    @Override
    public boolean isPlaying() {
        return MusicPlayController.isPlaylistPlaying(id);
    }

    @Override
    public boolean isLiked() {
        return liked;
    }

    @Override
    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    @Override
    public int getLikeCnt() {
        return likes_count;
    }

    public void setLikeCnt(int likeCnt) {
        this.likes_count = likeCnt;
    }

    /**
     * No bound checks, like decLikeCnt below; callers keep the count in step with liked.
     */
    @Override
    public void incLikeCnt() {
        this.likes_count++;
    }

    @Override
    public void decLikeCnt() {
        this.likes_count--;
    }


    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    /**
     * Adjusts followers_count locally and is separate from the followed flag, so callers update
     * both together.
     */
    public void followedInc() {
        this.followers_count++;
    }

    public void followedDec() {
        this.followers_count--;
    }

    /**
     * Sends unlike when liked is true and like otherwise, without changing liked or likes_count
     * here. Both onHandleError overrides are empty, so a failed request skips the base handler and
     * sends no broadcast.
     */
    @Override
    public void toggleLike() {
        if (isLiked()) {
            ApiUtil.unLikePlaylist(getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseCompletableObserverImpl(PyroApp.instance()){
                        @Override
                        public void onComplete() {
                            ItemLikeUtil.broadcastItemUnLiked(Playlist.this);
                        }

                        @Override
                        public void onHandleError(RetrofitException re, String errMsg) {
                        }
                    });
        } else {
            ApiUtil.likePlaylist(getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseCompletableObserverImpl(PyroApp.instance()){
                        @Override
                        public void onComplete() {
                            ItemLikeUtil.broadcastItemLiked(Playlist.this);
                        }

                        @Override
                        public void onHandleError(RetrofitException re, String errMsg) {
                        }
                    });
        }
    }


    public int getCommentCnt() {
        return comments_count;
    }

    public int getPlayCnt() {
        return plays_count;
    }

    /**
     * Parses average_ratings, falling back to 0 when it is null or not a number: "4.5" gives 4.5f,
     * "abc" gives 0.
     */
    public float getRating() {
        float rate = 0;
        try {
            rate = Float.parseFloat(average_ratings);
        } catch (Exception e) {
        }
        return rate;
    }

    @Override
    public boolean isTrackPrivate() {
        return false;
    }

    @Override
    public String getPrivateTrackShareLink() {
        return null;
    }

    /**
     * Always true; lets shared track code tell this item apart from a real track.
     */
    public boolean isPlaylist() {
        return true;
    }


    /**
     * True only when a user is logged in and that user's profile is a tastemaker.
     */
    public boolean enableRecommend() {
        if (PyroApp.accountManager().isLoggedIn()) {
            if (PyroApp.accountManager().getProfile().isTastemaker()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasRecommended() {
        return recommended;
    }

    public boolean belongMyPlaylist() {
        return creator.isMyself();
    }

    public boolean enableLikes() {
        return true;
    }

    private static final String TYPE_PLAYLIST = "playlist";

    @Override
    public String getItemType() {
        return TYPE_PLAYLIST;
    }

    /**
     * The server root is joined without a separator, so it must end with '/'; for id 42 the url
     * ends in "playlists/42".
     */
    @Override
    public String getItemUrl() {
        return PyroRestClient.getServerRoot() + "playlists/" + getId();
    }
}
