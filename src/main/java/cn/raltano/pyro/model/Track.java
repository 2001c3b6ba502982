/*
 * Holds one track as parsed from the server and serves it to the player and list adapters through
 * IPlayerTrack, IAdapterTrack and ISluggable. The display getters build artist and genre text from
 * the profile and genre lists. getItemType drives the isOriginal, isRemix, isMashup and isMixtape
 * checks, which getEditArtists relies on. getDataSource and toggleLike start network calls on the
 * io scheduler and get their results on the main thread, and toggleLike uses likeRequestInFlight
 * to keep its requests from overlapping. Tracks are passed between components as Parcelables, so
 * the Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package cn.raltano.pyro.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.PyroRestClient;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseCompletableObserverImpl;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.player.MusicPlayController;
import cn.raltano.pyro.player.data.IPlayerTrack;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.data.ISluggable;
import cn.raltano.pyro.util.ItemLikeUtil;
import cn.raltano.pyro.util.StringUtil;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class Track implements Parcelable, IPlayerTrack, IAdapterTrack, ISluggable {
    public List<Tag> tags;
    public List<String> characteristics;
    public List<Integer> waveform;
    public Profile primary_artist;
    public List<Profile> artists, remix_artists, mashup_artists;// 分别对应 原创/混音/编曲
    public Label record_label;
    public List<Genre> genres;
    public List<Top10Track> top10Tracks;
    public List<MixtapeTrack> mixtape_tracks;
    public int position, id, comments_count, likes_count, downloads_count, plays_count, tracks_count, duration;
    /**
     * Passed to MusicPlayController together with id in isPlaying. The no-arg constructor sets it
     * to -1, and transient keeps it out of Java serialization.
     */
    public transient int parent_id;// 父id
    public long size;
    public String slug, type, item_type, title, cover_url,
            file_url, average_ratings, private_share_link;
    public boolean liked, allow_to_play, recommended, is_private;
    public boolean belong_my_playlist = false;
    /**
     * True from the moment toggleLike sends a request until that request's doFinally runs on the
     * main thread; while it is set, further toggleLike calls do nothing.
     */
    private boolean likeRequestInFlight;

    /**
     * Builds a sample track from i. Even i gives type "origin", liked true and the first title and
     * cover; odd i gives "remix", not liked and the second pair. likes_count is i + 200, so
     * fake(3) has 203 likes, and each artist list holds one Profile.fake(i).
     */
    public static Track fake(int i) {
        Track track = new Track();
        track.id = i;
        track.type = i % 2 == 0 ? "origin" : "remix";
        track.title = i % 2 == 0 ? "Title 1" : "Title 2";
        track.cover_url = i % 2 == 0 ?
                "http://cdn.tracks.example/staging_assets/profile/profile_image/prkJWPJ7UQb5s/large_b42ad5e6-0162-4a10-a062-9061a09c623d.jpg" :
                "http://cdn.tracks.example/staging_assets/charts/cover/trpwZduzWnBa6/large_58460c9e-da1e-4075-a634-f0e7297b5da9.jpg";
        track.primary_artist = Profile.fake(i);
        track.artists = new ArrayList<>();
        track.artists.add(Profile.fake(i));
        track.remix_artists = new ArrayList<>();
        track.remix_artists.add(Profile.fake(i));
        track.likes_count = i + 200;
        track.liked = i % 2 == 0 ? true : false;
        track.allow_to_play = true;
        return track;
    }

    @Override
    public int getParentId() {
        return parent_id;
    }

    public void setParentId(int topControllerId) {
        this.parent_id = topControllerId;
    }

    @Override
    public int getId() {
        return this.id;
    }

    /**
     * Two tracks count as the same when their ids match, whatever their other fields are; a
     * non-Track argument, including null, gives false.
     */
    public boolean same(Object track) {
        return track instanceof Track && ((Track) track).getId() == this.getId();
    }

    @Override
    public int getTrackId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Reads primary_artist without a null check, so the track must have primary_artist set before
     * this is called; getArtistId below has the same requirement.
     */
    public String getArtist() {
        return primary_artist.getDisplayName();
    }

    public int getArtistId() {
        return primary_artist.getId();
    }

    /**
     * Joins the original, remix and mashup artist links in that order with ", " and keeps each
     * profile's clickable spans. For artists [A, B] and remix_artists [C], the text is "A, B, C".
     * When artists is null the result is empty, even if the other lists are set.
     */
    @Override
    public SpannableString getAllArtists() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (artists == null) {
            return new SpannableString(builder);
        }
        boolean first = true;
        for (Profile profile : artists) {
            if (first) {
                first = false;
            } else {
                builder.append(", ");
            }

            builder.append(profile.getClickableString());
        }
        if (remix_artists != null) {
            for (Profile profile : remix_artists) {
                builder.append(", ");
                builder.append(profile.getClickableString());
            }
        }

        if (mashup_artists != null) {
            for (Profile profile : mashup_artists) {
                builder.append(", ");
                builder.append(profile.getClickableString());
            }
        }

        return new SpannableString(builder);
    }

    @Override
    public String getOriginArtists() {
        return getArtistsStr(artists);
    }

    /**
     * Uses remix_artists whenever it is non-null and otherwise mashup_artists, and the chosen list
     * is used only if getItemType matches it. So a "track_mashup" item that also has a non-null
     * remix_artists list yields null, because getRemixArtists checks isRemix.
     */
    @Override
    public String getEditArtists() {
        if (remix_artists != null) {
            return getRemixArtists();
        } else if (mashup_artists != null) {
            return getMashupArtists();
        } else {
            return null;
        }
    }

    private String getRemixArtists() {
        return isRemix() ? getArtistsStr(remix_artists) : null;
    }

    private String getMashupArtists() {
        return isMashup() ? getArtistsStr(mashup_artists) : null;
    }

    /**
     * A null list gives null, while an empty list joins to an empty string.
     */
    private String getArtistsStr(List<Profile> artists) {
        String artistsStr = null;
        if (artists != null) {
            List<String> names = new ArrayList<>();
            for (Profile profile : artists) {
                names.add(profile.getDisplayName());
            }
            artistsStr = TextUtils.join(", ", names);
        }
        return artistsStr;
    }

    @Override
    public String getCover() {
        return cover_url;
    }

    /**
     * Null or empty genres fall back to the localized unknown-genre string; otherwise
     * StringUtil.join combines the genres with ", ".
     */
    @Override
    public SpannableString getGenre() {
        return genres == null || genres.size() == 0 ? new SpannableString(Utils.getString(R.string.unknown_genre)) : StringUtil.join(", ", genres);
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public List<String> getCovers() {
        return null;
    }

    /**
     * Both id and parent_id are passed to the controller, so the query is made per parent as well
     * as per track id.
     */
    @Override
    public boolean isPlaying() {
        return MusicPlayController.isTrackPlaying(id, parent_id);
    }

    /**
     * Returns a URL only when allow_to_play is set and file_url is non-empty. Each such call also
     * sends a play-count request, so calling this just to read the URL counts a play. The empty
     * onHandleError ignores failures of that request. In the other two cases a toast explains why,
     * and null is returned.
     */
    @Override
    public String getDataSource() {
        if (allow_to_play) {
            String url = getFileUrl();
            if (!TextUtils.isEmpty(url)) {
                // 播放统计
                ApiUtil.logTrackPlay(getSlug())
                        .subscribeOn(Schedulers.io()) // 在io 线程执行网络访问
                        .observeOn(AndroidSchedulers.mainThread()) // 在 mainThread 接收结果
                        .subscribe(new BaseCompletableObserverImpl(PyroApp.instance()) {
                            @Override
                            public void onHandleError(RetrofitException re, String errMsg) {
                            }
                        });
                // The URL is returned at once; the logging request finishes on its own schedulers.
                return url;
            } else {
                Utils.showToast(Utils.getString(R.string.file_url_not_nonnull));
            }
        } else {
            Utils.showToast(Utils.getString(R.string.track_not_allow));
        }

        return null;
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
        likes_count = likeCnt;
    }

    @Override
    public void incLikeCnt() {
        likes_count++;
    }

    @Override
    public void decLikeCnt() {
        likes_count--;
    }

    // 请求未完成时忽略重复操作
    @Override
    public void toggleLike() {
        if (!likeRequestInFlight) {
            likeRequestInFlight = true;

            // The current liked flag chooses unlike or like. Neither branch changes liked or
            // likes_count here; ItemLikeUtil is only told after the server call completes.
            // doFinally clears the guard after both success and error, so after a failed request
            // the user can toggle again.
            if (isLiked()) {
                ApiUtil.unLikeTrack(getId())
                        .subscribeOn(Schedulers.io()) // 在io 线程执行网络访问
                        .observeOn(AndroidSchedulers.mainThread()) // 在 mainThread 接收结果
                        .doFinally(() -> likeRequestInFlight = false)
                        .subscribe(new BaseCompletableObserverImpl(PyroApp.instance()) {
                            @Override
                            public void onComplete() {
                                ItemLikeUtil.broadcastItemUnLiked(Track.this);
                            }

                            @Override
                            public void onHandleError(RetrofitException re, String errMsg) {
                            }
                        });
            } else {
                ApiUtil.likeTrack(getId())
                    .subscribeOn(Schedulers.io()) // 在io 线程执行网络访问
                    .observeOn(AndroidSchedulers.mainThread()) // 在 mainThread 接收结果
                    .doFinally(() -> likeRequestInFlight = false)
                    .subscribe(new BaseCompletableObserverImpl(PyroApp.instance()) {
                        @Override
                        public void onComplete() {
                            ItemLikeUtil.broadcastItemLiked(Track.this);
                        }

                        @Override
                        public void onHandleError(RetrofitException re, String errMsg) {
                        }
                    });
            }
        }
    }

    public int getCommentCnt() {
        return comments_count;
    }

    public int getPlayCnt() {
        return plays_count;
    }

    /**
     * Parses the server string: "4.5" gives 4.5f, while null or text that isn't a number lands in
     * the catch and gives 0.0f.
     */
    public float getRating() {
        float rating = 0.0f;
        try {
            rating = Float.parseFloat(average_ratings);
        } catch (Exception e) { //just ignore
        }
        return rating;
    }

    @Override
    public boolean isTrackPrivate() {
        return is_private;
    }

    @Override
    public String getPrivateTrackShareLink() {
        return private_share_link;
    }

    public String getFileUrl() {
        return file_url;
    }

    /**
     * For example "debug -- id:7, track_remix".
     */
    public String getDebugInfo() {
        return String.format("debug -- id:%d, %s", id, getItemType());
    }

    /**
     * Each of these type checks compares the value from getItemType, so they work whether the
     * server sent item_type or only type.
     */
    public boolean isOriginal() {
        return getItemType().equals("track_original");
    }

    public boolean isRemix() {
        return getItemType().equals("track_remix");
    }

    public boolean isMashup() {
        return getItemType().equals("track_mashup");
    }

    public boolean isMixtape() {
        return getItemType().equals("track_mixtape");
    }

    public boolean isPlaylist() {
        return false;
    }

    /**
     * Requires a logged-in account whose profile is a tastemaker; the login check runs first, so
     * getProfile is called only when logged in.
     */
    public boolean enableRecommend() {
        return PyroApp.accountManager().isLoggedIn() && PyroApp.accountManager().getProfile().isTastemaker();
    }

    @Override
    public boolean hasRecommended() {
        return recommended;
    }

    public boolean belongMyPlaylist() {
        return belong_my_playlist;
    }

    /**
     * Private tracks cannot be liked.
     */
    public boolean enableLikes() {
        return !is_private;
    }

    public void setBelongMyPlaylist(boolean belongMyPlaylist) {
        this.belong_my_playlist = belongMyPlaylist;
    }

    /**
     * Prefers item_type; otherwise it prefixes type, so type "remix" gives "track_remix" and a
     * null type gives "track_".
     */
    @Override
    public String getItemType() {
        return item_type != null ? item_type : "track_" + (type != null ? type : "");
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    /**
     * Builds the tracks/<slug> path under the REST client's server root.
     */
    @Override
    public String getItemUrl() {
        return PyroRestClient.getServerRoot() + "tracks/" + slug;
    }

    @Override
    public String getSlug() {
        return slug;
    }

    /**
     * Parcel uses this to rebuild tracks, and newArray supplies typed arrays for parceled arrays
     * of tracks.
     */
    public static final Creator<Track> CREATOR = new Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel source) {
            return new Track(source);
        }

        @Override
        public Track[] newArray(int size) {
            return new Track[size];
        }
    };

    /**
     * parent_id starts at -1 until setParentId assigns a controller id.
     */
    public Track() {
        this.parent_id = -1;
    }

    /**
     * Reads in exactly the order writeToParcel writes, so adding or reordering a field in only one
     * of the two shifts every later read. tags, waveform, top10Tracks, mixtape_tracks and
     * parent_id are not carried, so a copy leaves them at Java field defaults.
     */
    protected Track(Parcel in) {
        this.characteristics = in.createStringArrayList();
        this.position = in.readInt();
        this.id = in.readInt();
        this.slug = in.readString();
        this.type = in.readString();
        this.item_type = in.readString();
        this.title = in.readString();
        this.cover_url = in.readString();
        this.file_url = in.readString();
        // The Profile class loader lets the nested parcelable be resolved when it is read back.
        this.primary_artist = in.readParcelable(Profile.class.getClassLoader());
        this.artists = in.createTypedArrayList(Profile.CREATOR);
        this.remix_artists = in.createTypedArrayList(Profile.CREATOR);
        this.mashup_artists = in.createTypedArrayList(Profile.CREATOR);
        this.record_label = in.readParcelable(Label.class.getClassLoader());
        this.likes_count = in.readInt();
        this.comments_count = in.readInt();
        this.downloads_count = in.readInt();
        this.plays_count = in.readInt();
        this.tracks_count = in.readInt();
        this.average_ratings = in.readString();
        // Booleans travel as single bytes, and any nonzero byte reads as true.
        this.liked = in.readByte() != 0;
        this.allow_to_play = in.readByte() != 0;
        this.recommended = in.readByte() != 0;
        this.is_private = in.readByte() != 0;
        this.private_share_link = in.readString();
        this.duration = in.readInt();
        this.genres = in.createTypedArrayList(Genre.CREATOR);
        this.size = in.readLong();
        this.belong_my_playlist = in.readByte() != 0;
        // Read last, matching the last byte written. A copy starts with no request pending.
        in.readByte();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lists are written with writeTypedList and writeStringList and read back by their create
     * counterparts; a null list is written as null and comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.characteristics);
        dest.writeInt(this.position);
        dest.writeInt(this.id);
        dest.writeString(this.slug);
        dest.writeString(this.type);
        dest.writeString(this.item_type);
        dest.writeString(this.title);
        dest.writeString(this.cover_url);
        dest.writeString(this.file_url);
        dest.writeParcelable(this.primary_artist, flags);
        dest.writeTypedList(this.artists);
        dest.writeTypedList(this.remix_artists);
        dest.writeTypedList(this.mashup_artists);
        dest.writeParcelable(this.record_label, flags);
        dest.writeInt(this.likes_count);
        dest.writeInt(this.comments_count);
        dest.writeInt(this.downloads_count);
        dest.writeInt(this.plays_count);
        dest.writeInt(this.tracks_count);
        dest.writeString(this.average_ratings);
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allow_to_play ? (byte) 1 : (byte) 0);
        dest.writeByte(this.recommended ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_private ? (byte) 1 : (byte) 0);
        dest.writeString(this.private_share_link);
        dest.writeInt(this.duration);
        dest.writeTypedList(this.genres);
        dest.writeLong(this.size);
        dest.writeByte(this.belong_my_playlist ? (byte) 1 : (byte) 0);
        // Written only to keep the bytes in step with the constructor, which reads this byte and
        // discards it.
        dest.writeByte(this.likeRequestInFlight ? (byte) 1 : (byte) 0);
    }
}
