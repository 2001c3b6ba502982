/*
 * Maps the app's Track model to the download library's TrackEntity and back. Nested objects and
 * lists (tags, artists, genres, mixtape and top-10 tracks, the primary artist) are stored in the
 * entity as Gson JSON strings, and scalar fields are copied directly. List serialisation passes a
 * JsonListWraper that carries the element class, so the element type is kept across the round
 * trip. The download listener uses the reverse convert to turn finished TrackEntity objects back
 * into Track objects.
 */
package cn.raltano.pyro.download;

import cn.raltano.download.download.JsonListWraper;
import cn.raltano.download.model.TrackEntity;
import cn.raltano.pyro.model.Genre;
import cn.raltano.pyro.model.MixtapeTrack;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.Tag;
import cn.raltano.pyro.model.Top10Track;
import cn.raltano.pyro.model.Track;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DownloadEntityConverter {

  //region Convert Track object to TrackEntity
  public TrackEntity convert(Track track) {
    // Null or empty lists become null strings, not "[]", so reading them back gives a null list
    // rather than an empty one; for example, an empty track.tags is stored as null tags and
    // restored as null. Some values come through getters (getParentId, getItemType,
    // hasRecommended, getPrivateTrackShareLink, isMixtape), while the reverse mapping writes the
    // raw fields parent_id, item_type, recommended and private_share_link.
    return new TrackEntity.Builder()
        .tags(convertListObjectToJson(track.tags, Tag.class))
        .characteristics(track.characteristics)
        .parentId(track.getParentId())
        .waveform(track.waveform)
        .trackId(track.id)
        .slug(track.slug)
        .type(track.type)
        .itemType(track.getItemType())
        .title(track.title)
        .coverUrl(track.cover_url)
        .fileUrl(track.file_url)
        .primaryArtist(convertObjectToJson(track.primary_artist))
        .artists(convertListObjectToJson(track.artists, Profile.class))
        .remixArtists(convertListObjectToJson(track.remix_artists, Profile.class))
        .mashupArtists(convertListObjectToJson(track.mashup_artists, Profile.class))
        .likesCount(track.likes_count)
        .commentCount(track.comments_count)
        .downloadsCount(track.downloads_count)
        .playsCount(track.plays_count)
        .tracksCount(track.tracks_count)
        .averageRatings(track.average_ratings)
        .liked(track.liked)
        .allowToPlay(track.allow_to_play)
        .recomended(track.hasRecommended())
        .privateTrack(track.is_private)
        .privateShareLink(track.getPrivateTrackShareLink())
        .duration(track.duration)
        .genres(convertListObjectToJson(track.genres,
            Genre.class))
        .mixtapeTracks(convertListObjectToJson(track.mixtape_tracks,
            MixtapeTrack.class))
        .topTenTracks(convertListObjectToJson(track.top10Tracks,
            Top10Track.class))
        .mixtape(track.isMixtape())
        .size(track.size)
        .build();
  }

  /**
   * Always returns a new list, never null: null or empty input gives an empty list, and otherwise
   * the input order is kept one-to-one.
   */
  public List<TrackEntity> convertTrack(List<Track> playlist) {
    List<TrackEntity> trackEntityList = new ArrayList<>();
    if (playlist == null || playlist.size() == 0) {
      return trackEntityList;
    }
    for (Track track : playlist) {
      trackEntityList.add(convert(track));
    }
    return trackEntityList;
  }

  //endregion
  private <T> String convertObjectToJson(T inputData) {
    String result = null;
    if (inputData != null) {
      Gson gson = new Gson();
      result = gson.toJson(inputData);
    }
    return result;
  }

  /**
   * An empty list is treated like null. JsonListWraper is passed as the Type, so Gson serialises
   * each element as typeClass.
   */
  private <T> String convertListObjectToJson(List<T> inputData, Class<T> typeClass) {
    String result = null;
    if(inputData != null && inputData.size() != 0) {
      Gson gson = new Gson();
      result = gson.toJson(inputData, new JsonListWraper<T>(typeClass));
    }
    return result;
  }

  //region Deconvert TrackEntity to Track Object

  public Track convert(TrackEntity trackEntity) {
    Track track = new Track();
    track.tags = deConvertListObjectFromJson(trackEntity.getMTags(), (Tag.class));
    track.characteristics = trackEntity.getMCharacteristics();
    track.parent_id = trackEntity.getMParentId();
    track.waveform = trackEntity.getMWaveform();
    track.id = trackEntity.getMTrackId();
    track.slug = trackEntity.getMSlug();
    track.type = trackEntity.getMType();
    track.item_type = trackEntity.getMItemType();
    track.title = trackEntity.getMTitle();
    track.cover_url = trackEntity.getMCoverUrl();
    track.file_url = trackEntity.getMFileUrl();
    track.primary_artist = deConvertObjectFromJson(trackEntity.getMPrimaryArtist(), Profile.class);
    track.artists = deConvertListObjectFromJson(trackEntity.getMArtists(), Profile.class);
    track.remix_artists = deConvertListObjectFromJson(trackEntity.getMRemixArtists(), Profile.class);
    track.mashup_artists = deConvertListObjectFromJson(trackEntity.getMMashupArtists(), Profile.class);
    track.likes_count = trackEntity.getMLikesCount();
    track.comments_count = trackEntity.getMCommentCount();
    track.downloads_count = trackEntity.getMDownloadsCount();
    track.plays_count = trackEntity.getMPlaysCount();
    track.tracks_count = trackEntity.getMTracksCount();
    track.average_ratings = trackEntity.getMAverageRatings();
    track.liked = trackEntity.getIsLiked();
    track.allow_to_play = trackEntity.getIsAllowToPlay();
    track.recommended = trackEntity.getIsRecomended();
    track.is_private = trackEntity.getIsPrivate();
    track.private_share_link = trackEntity.getMPrivateShareLink();
    track.duration = trackEntity.getMDuration();
    track.genres = deConvertListObjectFromJson(trackEntity.getMGenres(),
        Genre.class);
    track.mixtape_tracks = deConvertListObjectFromJson(trackEntity.getMMixtapeTracks(),
        MixtapeTrack.class);
    track.top10Tracks = deConvertListObjectFromJson(trackEntity.getMTopTenTracks(),
        Top10Track.class);
    track.size = trackEntity.getMSizeFile();
    return track;
  }

  /**
   * The raw Class is cast to Type so that Gson's fromJson(String, Type) overload is used. Its
   * result is assigned to the caller's T without a check, so a wrong class would only fail where
   * the value is used. Null input gives null.
   */
  private <T> T deConvertObjectFromJson(String inputData, Class classConvert) {
    T result = null;
    if (inputData != null) {
      Gson gson = new Gson();
      result = gson.fromJson(inputData, (Type) classConvert);
    }
    return result;
  }

  /**
   * Null input gives null, matching the null stored for null or empty lists on the write side.
   */
  private <T> List<T> deConvertListObjectFromJson(String inputData, Class<T> typeClass) {
    List<T> result = null;
    if (inputData != null) {
      Gson gson = new Gson();
      result = gson.fromJson(inputData, new JsonListWraper<>(typeClass));
    }
    return result;
  }

  //endregion
}
