/*
 * Gives the rest of the app one static entry point for its server calls: each method fetches the
 * service object through PyroApp.rxApi(), forwards its arguments, and returns the resulting Single
 * or Completable untouched. No threading, caching, retry or error mapping is added here, so
 * callers pick schedulers and handle failures themselves. Most methods prepend a fixed leading
 * integer (usually 2, sometimes 25, and 1 for keyword search), and many reorder paging arguments,
 * so the mapping to the service must be checked method by method. The class keeps no state; only
 * changePassword and editProfile read the signed-in profile, and the two comment fetchers pick an
 * endpoint from a type string.
 */
package cn.raltano.pyro.api;

import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.Advertise;
import cn.raltano.pyro.model.AllPrices;
import cn.raltano.pyro.model.AppVersion;
import cn.raltano.pyro.model.AttendeesResponse;
import cn.raltano.pyro.model.BillingHistory;
import cn.raltano.pyro.model.CommentsResponse;
import cn.raltano.pyro.model.Counter;
import cn.raltano.pyro.model.Dj;
import cn.raltano.pyro.model.EditProfileResponse;
import cn.raltano.pyro.model.EmailVerificationToken;
import cn.raltano.pyro.model.FeaturedShows;
import cn.raltano.pyro.model.FeedResponse;
import cn.raltano.pyro.model.FollowedDjsResponse;
import cn.raltano.pyro.model.FollowedLabelsResponse;
import cn.raltano.pyro.model.FollowedPlaylistsResponse;
import cn.raltano.pyro.model.Followers;
import cn.raltano.pyro.model.Genre;
import cn.raltano.pyro.model.GenreSummary;
import cn.raltano.pyro.model.HotTracksPagin;
import cn.raltano.pyro.model.InternatLabelsPagin;
import cn.raltano.pyro.model.Label;
import cn.raltano.pyro.model.LatestMixtapesResponse;
import cn.raltano.pyro.model.LatestPlaylistsResponse;
import cn.raltano.pyro.model.LatestTracksResponse;
import cn.raltano.pyro.model.LikedMixtapesResponse;
import cn.raltano.pyro.model.LikedTracksResponse;
import cn.raltano.pyro.model.MyPyroSummaryResponse;
import cn.raltano.pyro.model.NewsPost;
import cn.raltano.pyro.model.NotificationMsgs;
import cn.raltano.pyro.model.Picture;
import cn.raltano.pyro.model.PingPaymentData;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.model.PlaylistDetail;
import cn.raltano.pyro.model.PrivateMsg;
import cn.raltano.pyro.model.PrivateMsgSummary;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.ProfileDetail;
import cn.raltano.pyro.model.ProfileTabsResponse;
import cn.raltano.pyro.model.RequestEditProfile;
import cn.raltano.pyro.model.ResponseShows;
import cn.raltano.pyro.model.ResponseStaticPages;
import cn.raltano.pyro.model.ResponseUserProfile;
import cn.raltano.pyro.model.SearchHistoryTrendingResponse;
import cn.raltano.pyro.model.SearchRes;
import cn.raltano.pyro.model.SectionedSearchAnswer;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.model.ShowDetails;
import cn.raltano.pyro.model.SimplePlaylist;
import cn.raltano.pyro.model.StripeApiKey;
import cn.raltano.pyro.model.SubscriptionData;
import cn.raltano.pyro.model.TopPagin;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.model.TrackDetail;
import cn.raltano.pyro.model.TrendingShows;
import cn.raltano.pyro.model.Venue;
import cn.raltano.pyro.model.VenueTabResponse;
import cn.raltano.pyro.model.VenuesNearYou;
import cn.raltano.pyro.model.Video;
import cn.raltano.pyro.ui.screen.commentsnew.items.model.Comment;

import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields and only static methods, so nothing needs constructing or releasing, and every
 * call reaches the service through PyroApp at the moment it is made.
 */
public class ApiUtil {

    /**
     * Sends 25 rather than the usual 2 as the leading argument; when copying a wrapper, keep the
     * leading value of the method you copy from, since it varies between endpoints.
     */
    public static Single<List<AppVersion>> getLatestAppVersion() {
        return PyroApp.rxApi().getLatestAppVersion(25);
    }

    public static Single<ResponseStaticPages> getAboutStaticPages() {
        return PyroApp.rxApi().getAboutStaticPages(2);
    }

    /**
     * Unlike the VKontakte and Facebook wrappers below, which pass a token plus a numeric user id,
     * this sends only the one code string.
     */
    public static Single<ResponseUserProfile> wechatConnect(String authCode) {
        return PyroApp.rxApi().wechatConnect(2, authCode);
    }

    public static Single<ResponseUserProfile> vkontakteConnect(String accessToken, long userId) {
        return PyroApp.rxApi().vkontakteConnect(2, accessToken, userId);
    }

    public static Single<ResponseUserProfile> facebookConnect(String accessToken, long userId) {
        return PyroApp.rxApi().facebookConnect(2, accessToken, userId);
    }

    public static Completable changePassword(String newPass, String confirmPass, String currentPass) {
        // The slug is read on every call, so a change of account takes effect at once; if
        // getProfile() returns null, this field access throws NullPointerException before any
        // request is built.
        String slug = PyroApp.accountManager().getProfile().slug;
        // The three passwords keep the caller's order (new, confirm, current); swapping two String
        // arguments here would compile without error.
        return PyroApp.rxApi().changePassword(2, slug, newPass, confirmPass, currentPass);
    }

    public static Single<FeedResponse> getFeeds(int page, int per) {
        // Takes page before per but sends per before page, e.g. getFeeds(3, 20) becomes
        // getFeeds(2, 20, 3).
        return PyroApp.rxApi().getFeeds(2, per, page);
    }

    /**
     * Here the wrapper already takes perPage first, so the order passes through unchanged, unlike
     * getFeeds above.
     */
    public static Single<ArrayList<NewsPost>> getNews(int perPage, int page) {
        return PyroApp.rxApi().getNews(2, perPage, page);
    }

    public static Single<List<Genre>> getGenres() {
        return PyroApp.rxApi().getGenres(2);
    }

    public static Single<NotificationMsgs> getNotificationMsgs(int perPage, int page) {
        return PyroApp.rxApi().getNotificationMsgs(2, perPage, page);
    }

    public static Single<Counter> getNotificationCount() {
        // Both arguments are fixed, so callers cannot vary either value.
        return PyroApp.rxApi().getNotificationCount(2, 1);
    }

    public static Single<List<Track>> getTracks(String fullPathUrl) {
        // The caller's address is passed through with no leading integer, so this wrapper cannot
        // add or check any part of it.
        return PyroApp.rxApi().getTracks(fullPathUrl);
    }

    public static Single<List<Dj>> getTopDjs(int perPage, int page, String genre) {
        // The genre moves to the front: getTopDjs(20, 1, "house") becomes getTopDjs(2, "house",
        // 20, 1). Every wrapper below through getSearchPlaylists that takes the genre last
        // reorders it the same way.
        return PyroApp.rxApi().getTopDjs(2, genre, perPage, page);
    }

    public static Single<List<Dj>> getHotDjs(int perPage, int page, String genre) {
        return PyroApp.rxApi().getHotDjs(2, genre, perPage, page);
    }

    public static Single<List<Dj>> getVenueDjs(String slug, int perPage, int page) {
        // The slug is already first here, so only the leading 2 is added.
        return PyroApp.rxApi().getVenueDjs(2, slug, perPage, page);
    }

    public static Single<List<Track>> getTopTracks(int perPage, int page, String genre) {
        return PyroApp.rxApi().getTopTracks(2, genre, perPage, page);
    }

    public static Single<List<Track>> getTopMixtapes(int perPage, int page, String genre) {
        return PyroApp.rxApi().getTopMixtapes(2, genre, perPage, page);
    }

    public static Single<List<Label>> getTopLabels(int perPage, int page, String genre) {
        return PyroApp.rxApi().getTopLabels(2, genre, perPage, page);
    }

    public static Single<TopPagin> getTopCharts(int perPage, int page, String genre) {
        return PyroApp.rxApi().getTopCharts(2, genre, perPage, page);
    }

    public static Single<List<Dj>> getTop100Djs(int perPage, int page) {
        return PyroApp.rxApi().getTop100Djs(2, perPage, page);
    }

    public static Single<SearchHistoryTrendingResponse> getSearchHistoryTrending() {
        return PyroApp.rxApi().getSearchHistoryTrending(2);
    }

    public static Single<List<Track>> getSearchTracks(int perPage, int page, String genre) {
        return PyroApp.rxApi().getSearchTracks(2, genre, perPage, page);
    }

    public static Single<List<Track>> getRecentTracks(int perPage, int page, String slug) {
        // As with the genre lists, the trailing slug is moved ahead of perPage and page.
        return PyroApp.rxApi().getRecentTracks(2, slug, perPage, page);
    }

    public static Single<List<Track>> getVenueMixtapes(int perPage, int page, String slug) {
        return PyroApp.rxApi().getVenueMixtapes(2, slug, perPage, page);
    }

    public static Single<List<Track>> getSearchMixtapes(int perPage, int page, String genre) {
        return PyroApp.rxApi().getSearchMixtapes(2, genre, perPage, page);
    }

    public static Single<List<Dj>> getSearchListeners(int perPage, int page, String genre) {
        return PyroApp.rxApi().getSearchListeners(2, genre, perPage, page);
    }

    public static Single<List<Venue>> getSearchVenues(int perPage, int page, String genre) {
        return PyroApp.rxApi().getSearchVenues(2, genre, perPage, page);
    }

    public static Single<List<Show>> getSearchShows(int perPage, int page, String genre) {
        return PyroApp.rxApi().getSearchShows(2, genre, perPage, page);
    }

    public static Single<List<Dj>> getSearchDjs(int perPage, int page, String genre) {
        return PyroApp.rxApi().getSearchDjs(2, genre, perPage, page);
    }

    public static Single<List<Dj>> getSuperstarDjs(int perPage, int page) {
        return PyroApp.rxApi().getSuperstarDjs(2, perPage, page);
    }

    public static Single<List<Track>> getFeaturedMixtapes(int perPage, int page, String genre) {
        return PyroApp.rxApi().getFeaturedMixtapes(2, genre, perPage, page);
    }

    public static Single<List<Playlist>> getFeaturedPlaylists(int perPage, int page, String genre) {
        return PyroApp.rxApi().getFeaturedPlaylists(2, genre, perPage, page);
    }

    public static Single<List<Dj>> getSearchLabels(int perPage, int page, String genre) {
        return PyroApp.rxApi().getSearchLabels(2, genre, perPage, page);
    }

    public static Single<List<Playlist>> getSearchPlaylists(int perPage, int page, String genre) {
        return PyroApp.rxApi().getSearchPlaylists(2, genre, perPage, page);
    }

    public static Single<TrackDetail> getTrackDetail(int id) {
        return PyroApp.rxApi().getTrackDetail(2, id);
    }

    public static Single<TrackDetail> getTrackDetail(String tokenOrSlug, boolean isPrivate) {
        // The flag selects the endpoint: true sends the string to the private-track call, and
        // false treats it as a slug, e.g. ("abc", false) calls getTrackDetailSlug(2, "abc").
        return isPrivate ? PyroApp.rxApi().getPrivateTrackDetail(2, tokenOrSlug) : PyroApp.rxApi().getTrackDetailSlug(2, tokenOrSlug);
    }

    public static Single<List<Playlist>> getPlaylists(int per, int page) {
        return PyroApp.rxApi().getPlaylists(2, per, page);
    }

    public static Single<List<Track>> getPlaylistTracks(int playListId, int page) {
        // There is no per-page argument, so the page size is whatever the service applies.
        return PyroApp.rxApi().getPlaylistTracks(2, playListId, page);
    }

    public static Single<List<Playlist>> getPlaylistsOfTrack(String slug) {
        // Reaches the service's getPlaylists overload that takes a String, which is distinct from
        // the (per, page) overload used by getPlaylists above.
        return PyroApp.rxApi().getPlaylists(2, slug);
    }

    public static Single<List<Track>> getMixtapesOfTrack(String slug) {
        return PyroApp.rxApi().getMixtapes(2, slug);
    }

    public static Single<SimplePlaylist> updateTrackInPlaylist(int playlistId, int trackId, String action) {
        // The action string is forwarded without any check, so a misspelt action reaches the
        // server as is.
        return PyroApp.rxApi().updateTrackInPlaylist(2, playlistId, trackId, action);
    }

    public static Single<SimplePlaylist> reOrderPlaylist(int playlistId, JsonObject tracksOrder) {
        // The JsonObject is built by the caller and sent unchanged; this wrapper does not validate
        // its contents.
        return PyroApp.rxApi().reOrderPlaylist(2, playlistId, tracksOrder);
    }

    public static Completable renamePlaylist(int playlistId, String title) {
        return PyroApp.rxApi().renamePlaylist(2, playlistId, title);
    }

    public static Single<SimplePlaylist> addNewPlaylist(String title) {
        return PyroApp.rxApi().addNewPlaylist(2, title);
    }

    public static Single<PlaylistDetail> getPlaylistDetail(int playlistId) {
        return PyroApp.rxApi().getPlaylistDetail(2, playlistId);
    }

    public static Single<PlaylistDetail> getPlaylistDetailSlug(String slug) {
        return PyroApp.rxApi().getPlaylistDetailSlug(2, slug);
    }

    public static Single<Followers> getPlaylistFollowers(int playlistId, int perPage, int page) {
        // Follower lists use the leading value 25, while the follow and unfollow calls below use
        // 2.
        return PyroApp.rxApi().getPlaylistFollowers(25, playlistId, perPage, page);
    }

    public static Single<Followers> getPlaylistFollowers(String slug, int perPage, int page) {
        // This overload is chosen at compile time when a String slug is passed instead of an int
        // id.
        return PyroApp.rxApi().getPlaylistFollowers(25, slug, perPage, page);
    }

    public static Completable follow(int playlistId) {
        // The int and String overloads of follow and unFollow reach different service overloads;
        // passing an id as a String would pick the slug form.
        return PyroApp.rxApi().follow(2, playlistId);
    }

    public static Completable follow(String slug) {
        return PyroApp.rxApi().follow(2, slug);
    }

    public static Completable unFollow(int playlistId) {
        return PyroApp.rxApi().unFollow(2, playlistId);
    }

    public static Completable unFollow(String slug) {
        return PyroApp.rxApi().unFollow(2, slug);
    }

    public static Completable deletePlaylist(int playlistId) {
        return PyroApp.rxApi().deletePlaylist(2, playlistId);
    }

    public static Single<GenreSummary> getGenreSummary() {
        // Both genre summary calls use 25, with the second adding a genre slug to narrow the
        // result.
        return PyroApp.rxApi().getGenreSummary(25);
    }

    public static Single<GenreSummary> getGenreSummaryWithQuery(String genreSlug) {
        return PyroApp.rxApi().getGenreSummaryWithQuery(25, genreSlug);
    }

    public static Single<HotTracksPagin> getHotTracksPagin(int page, String genre) {
        // Sends page before genre, and there is no per-page argument.
        return PyroApp.rxApi().getHotTrackPagin(2, page, genre);
    }

    public static Single<InternatLabelsPagin> getInternatLabelsPagin(int page, String genre) {
        return PyroApp.rxApi().getInternatLabelsPagin(2, page, genre);
    }

    public static Single<List<Label>> getRecordLabelsPagin(int page, String genre) {
        return PyroApp.rxApi().getRecordLabelsPagin(2, page, genre);
    }

    public static Single<ResponseUserProfile> getProfileDetailBySlug(String slug) {
        // Returns ResponseUserProfile; the three-argument overload further down with the same name
        // returns ProfileTabsResponse, so the arity decides the response type.
        return PyroApp.rxApi().getProfileDetailBySlug(2, slug);
    }

    public static Single<List<Picture>> getPictures(String slug, int page, int perPage) {
        // Takes page before perPage but sends perPage first, e.g. getPictures("dj", 2, 30) becomes
        // getPictures(2, "dj", 30, 2). The five picture and video wrappers that follow reorder the
        // same way.
        return PyroApp.rxApi().getPictures(2, slug, perPage, page);
    }

    public static Single<List<Video>> getVideos(String slug, int page, int perPage) {
        return PyroApp.rxApi().getVideos(2, slug, perPage, page);
    }

    public static Single<List<Picture>> getPicturesVenue(String slug, int page, int perPage) {
        return PyroApp.rxApi().getPicturesVenue(2, slug, perPage, page);
    }

    public static Single<List<Picture>> getPicturesShow(String slug, int page, int perPage) {
        return PyroApp.rxApi().getPicturesShow(2, slug, perPage, page);
    }

    public static Single<List<Video>> getVideosVenue(String slug, int page, int perPage) {
        return PyroApp.rxApi().getVideosVenue(2, slug, perPage, page);
    }

    public static Single<List<Video>> getVideosShow(String slug, int page, int perPage) {
        return PyroApp.rxApi().getVideosShow(2, slug, perPage, page);
    }

    public static Single<VenueTabResponse> getVenueDetailBySlug(String slug, int perPage, int page) {
        // Already takes perPage before page, so the order is kept as given.
        return PyroApp.rxApi().getVenueDetailBySlug(2, slug, perPage, page);
    }

    public static Single<ProfileTabsResponse> getProfileDetailBySlug(String slug, int perPage, int page) {
        return PyroApp.rxApi().getProfileDetailBySlug(2, slug, perPage, page);
    }

    public static Single<EditProfileResponse> editProfile(RequestEditProfile requestBody) {
        // Uses getSlug() rather than the field read in changePassword; both read the current
        // profile at call time.
        String slug = PyroApp.accountManager().getProfile().getSlug();
        return PyroApp.rxApi().editProfile(2, slug, requestBody);
    }

    public static Single<List<Track>> getProfileTracks(int perPage, int page, String slug) {
        // Moves the trailing slug ahead of the paging values, as do the three profile list
        // wrappers after it.
        return PyroApp.rxApi().getProfileTracks(2, slug, perPage, page);
    }

    public static Single<List<Track>> getProfileMixtapes(int perPage, int page, String slug) {
        return PyroApp.rxApi().getProfileMixtapes(2, slug, perPage, page);
    }

    public static Single<List<Playlist>> getProfilePlaylists(int perPage, int page, String slug) {
        return PyroApp.rxApi().getProfilePlaylists(2, slug, perPage, page);
    }

    public static Single<List<Show>> getProfileShows(int perPage, int page, String slug) {
        return PyroApp.rxApi().getProfileShows(2, slug, perPage, page);
    }

    public static Single<ProfileDetail> updateProfileAvatar(String avatarData) {
        // Sends null in the slot before the avatar data, so only the avatar is supplied through
        // this call.
        return PyroApp.rxApi().updateProfile(2, null, avatarData);
    }

    public static Single<Picture> createPhoto(String slug, String file) {
        // The file content travels as a String together with the owner's slug.
        return PyroApp.rxApi().createPhoto(2, slug, file);
    }

    public static Single<Picture> getPhoto(int id) {
        return PyroApp.rxApi().getPhoto(2, id);
    }

    public static Completable deletePhoto(String slug, int id) {
        return PyroApp.rxApi().deletePhoto(2, slug, id);
    }

    public static Single<SearchRes> search(String keyword, String taxon, String[] categories, int page) {
        // The only wrapper here that sends 1 as the leading argument; the categories array is
        // forwarded without copying or checking.
        return PyroApp.rxApi().search(1, keyword, taxon, categories, page);
    }

    public static Single<SectionedSearchAnswer> searchSectioned(String keyword) {
        // The sectioned search sends only the keyword, with no paging or category filter.
        return PyroApp.rxApi().searchSectioned(2, keyword);
    }

    public static Completable likeTrack(int trackId) {
        return PyroApp.rxApi().likeTrack(2, trackId);
    }

    public static Completable unLikeTrack(int trackId) {
        return PyroApp.rxApi().unLikeTrack(2, trackId);
    }

    public static Completable likeItem(int itemId, String itemType) {
        // Generic form of the like calls: the item type string tells the service what the id
        // refers to, while likeTrack and likePlaylist fix that by their endpoint.
        return PyroApp.rxApi().likeItem(2, itemId, itemType);
    }

    public static Completable unLikeItem(int itemId, String itemType) {
        return PyroApp.rxApi().unLikeItem(2, itemId, itemType);
    }

    public static Completable likePlaylist(int playlistId) {
        return PyroApp.rxApi().likePlaylist(2, playlistId);
    }

    public static Completable unLikePlaylist(int playlistId) {
        return PyroApp.rxApi().unLikePlaylist(2, playlistId);
    }

    public static Completable logTrackPlay(String trackSlug) {
        // Identifies the track by slug, not by the numeric id used by likeTrack.
        return PyroApp.rxApi().logTrackPlay(2, trackSlug);
    }

    public static Completable followProfile(String slug) {
        return PyroApp.rxApi().followProfile(2, slug);
    }

    public static Completable unFollowProfile(String slug) {
        return PyroApp.rxApi().unFollowProfile(2, slug);
    }

    public static Completable followVenue(String slug) {
        return PyroApp.rxApi().followVenue(2, slug);
    }

    public static Completable unFollowVenue(String slug) {
        return PyroApp.rxApi().unFollowVenue(2, slug);
    }

    /*thats new comment api*/
    public static Single<CommentsResponse> getCommentsNew(int mediaId, String type, int perPage, int page) {
        // Starts as null, so any unmatched type returns a null reference rather than an error
        // Single, and calling subscribe on it throws NullPointerException.
        Single<CommentsResponse> answer = null;
        switch (type) {
            case "Track":
                // Only the Track case forwards perPage; the other five cases send just the id and
                // page, so perPage has no effect for them.
                answer = PyroApp.rxApi().getTrackCommentsByIdNew(25, mediaId, perPage, page);
                break;
            case "Playlist":
                answer = PyroApp.rxApi().getPlaylistCommentsNew(25, mediaId, page);
                break;
            case "Venue":
                answer = PyroApp.rxApi().getVenueCommentsNew(25, mediaId, page);
                break;
            case "Show":
                answer = PyroApp.rxApi().getShowCommentsNew(25, mediaId, page);
                break;
            case "Video":
                answer = PyroApp.rxApi().getVideoComments(25, mediaId, page);
                break;
            case "Photo":
                answer = PyroApp.rxApi().getPhotoComments(25, mediaId, page);
                break;
        }
        return answer;
    }

    public static Single<Comment> submitCommentNew(String commentableType, int commentableId, String comment, Integer parentCommentTd) {
        // The service call takes the id before the type, the reverse of this wrapper's parameter
        // order.
        return PyroApp.rxApi().submitCommentNew(2, commentableId, commentableType, comment, parentCommentTd);
    }

    /**
     * Older comment path returning the model Comment type, with the leading value 2 instead of 25.
     */
    public static Single<List<cn.raltano.pyro.model.Comment>> getComments(int mediaId, String slug, String type, int page) {
        Single<List<cn.raltano.pyro.model.Comment>> answer = null;
        switch (type) {
            case "Track":
                // A non-null slug wins and mediaId is ignored, e.g. (5, "abc", "Track", 1) calls
                // getTrackComments(2, "abc", 10, 1). The page size is fixed at 10 in both
                // branches.
                answer = slug != null ? PyroApp.rxApi().getTrackComments(2, slug, 10, page) :
                        PyroApp.rxApi().getTrackCommentsById(2, mediaId, 10, page);
                break;
            case "Playlist":
                // The Playlist and Venue cases use only mediaId, so any slug passed is ignored.
                answer = PyroApp.rxApi().getPlaylistComments(2, mediaId, page);
                break;
            case "Venue":
                answer = PyroApp.rxApi().getVenueComments(2, mediaId, page);
                break;
        }
        // Types other than Track, Playlist and Venue reach this line still null.
        return answer;
    }

    public static Single<cn.raltano.pyro.model.Comment> submitComment(String commentableType, int commentableId, String comment, Integer parentCommentTd) {
        // Same argument reordering as submitCommentNew, but it returns the model Comment type.
        return PyroApp.rxApi().submitComment(2, commentableId, commentableType, comment, parentCommentTd);
    }

    public static Single<Counter> getPrivateMsgNewCnt() {
        return PyroApp.rxApi().getPrivateMsgsNewCnt(2);
    }

    public static Single<List<Profile>> getMessageContacts(String keyword) {
        return PyroApp.rxApi().getMessageContacts(2, keyword);
    }

    public static Single<List<PrivateMsgSummary>> getPrivateSummaryMsgs(String contactsType, int page) {
        return PyroApp.rxApi().getPrivateSummaryMsgs(2, contactsType, page);
    }

    public static Single<PrivateMsg> addConversation(int profileId, String content, int mediaId, String type) {
        // Reorders the trailing values: mediaId and type arrive as (mediaId, type) but are sent as
        // (type, mediaId).
        return PyroApp.rxApi().addConversation(2, profileId, content, type, mediaId);
    }

    public static Single<List<PrivateMsg>> getConversation(int profileId, int page) {
        return PyroApp.rxApi().getConversation(2, profileId, page);
    }

    public static Completable deleteConversation(int profileId) {
        return PyroApp.rxApi().deleteConversation(2, profileId);
    }

    public static Completable checkUserName(String userName) {
        // A Completable reports only completion or an error, so the outcome of the check is
        // carried by which of the two the caller receives.
        return PyroApp.rxApi().checkUserName(2, userName);
    }

    public static Completable requestSmsCode(String mobilePhone) {
        return PyroApp.rxApi().requestSmsCode(2, mobilePhone);
    }

    public static Single<ResponseUserProfile> sendMobileVerificationCode(String mobilePhone, String code, String email,
                                                                         String emailVerificationToken) {
        // This overload sends the email and its verification token along with the phone and code;
        // the two-argument form below sends only the phone and code.
        return PyroApp.rxApi().sendMobileVerificationCode(2, mobilePhone, code, email, emailVerificationToken);
    }

    public static Single<ResponseUserProfile> sendMobileVerificationCode(String mobilePhone, String code) {
        return PyroApp.rxApi().sendMobileVerificationCode(2, mobilePhone, code);
    }


    public static Single<EmailVerificationToken> recoverPhoneByEmailPassword(String email, String password) {
        return PyroApp.rxApi().recoverPhoneByEmailPassword(2, email, password);
    }

    public static Completable sendRecoveryCodeByEmail(String email) {
        return PyroApp.rxApi().sendRecoveryCodeByEmail(2, email);
    }

    public static Single<EmailVerificationToken> sendEmailVerificationCode(String email, String verificationCode) {
        return PyroApp.rxApi().sendEmailVerificationCode(2, email, verificationCode);
    }

    public static Single<ResponseUserProfile> registerUserProfile(String email, String mobile, String name, String imageCache, String verificationCode) {
        return PyroApp.rxApi().registerUserProfile(2, email, mobile, name, imageCache, verificationCode);
    }

    public static Single<ResponseShows> getShows(double latitude, double longitude) {
        // Coordinates are passed as raw doubles with no range checks here.
        return PyroApp.rxApi().getShows(25, latitude, longitude);
    }

    public static Single<FeaturedShows> getFeaturedShows(int page, int perPage) {
        // Page and perPage keep the caller's order here, unlike the picture and video wrappers.
        return PyroApp.rxApi().getFeaturedShows(25, page, perPage);
    }

    public static Single<TrendingShows> getTrendingShows(int page, int perPage) {
        return PyroApp.rxApi().getTrendingsShows(25, page, perPage);
    }

    public static Single<Show> getShow(String slug) {
        // Returns Show using 2, while getShowNewApi below uses 25 and returns the richer
        // ShowDetails type.
        return PyroApp.rxApi().getShow(2, slug);
    }

    public static Single<ShowDetails> getShowNewApi(String slug) {
        return PyroApp.rxApi().getShowNewApi(25, slug);
    }

    public static Completable goingOnShow(String slug) {
        return PyroApp.rxApi().goingOnShow(2, slug);
    }

    public static Completable notGoingOnShow(String slug) {
        return PyroApp.rxApi().notGoingOnShow(2, slug);
    }

    public static Single<List<Show>> getShowsNow(int page, int perPage) {
        return PyroApp.rxApi().getShowsNow(2, page, perPage);
    }

    public static Single<List<Profile>> getShowsPerformingDjs(String slug, int page, int per) {
        // Sends page before per in the order received.
        return PyroApp.rxApi().getShowsPerformingDjs(2, slug, page, per);
    }

    public static Single<AttendeesResponse> getShowAttendees(String slug, int page, int perPage) {
        return PyroApp.rxApi().getShowAttendees(25, slug, page, perPage);
    }

    public static Single<LatestTracksResponse> getLatestTracks(int page, int perPage) {
        // This group of wrappers through getFollowedLabels sends no leading integer and keeps page
        // before perPage.
        return PyroApp.rxApi().getLatestTracks(page, perPage);
    }

    public static Single<LatestMixtapesResponse> getLatestMixtapes(int page, int perPage) {
        return PyroApp.rxApi().getLatestMixtapes(page, perPage);
    }

    public static Single<LatestPlaylistsResponse> getLatestPlaylists(int page, int perPage) {
        return PyroApp.rxApi().getLatestPlaylists(page, perPage);
    }

    public static Single<LikedTracksResponse> getLikedTracks(int page, int perPage) {
        return PyroApp.rxApi().getLikedTracks(page, perPage);
    }

    public static Single<LikedMixtapesResponse> getLikedMixtapes(int page, int perPage) {
        return PyroApp.rxApi().getLikedMixtapes(page, perPage);
    }

    public static Single<MyPyroSummaryResponse> getMyPyroSummary() {
        return PyroApp.rxApi().getMyPyroSummary();
    }

    public static Single<FollowedDjsResponse> getFollowedDjs(int page, int perPage) {
        return PyroApp.rxApi().getFollowedDjs(page, perPage);
    }

    public static Single<FollowedLabelsResponse> getFollowedLabels(int page, int perPage) {
        return PyroApp.rxApi().getFollowedLabels(page, perPage);
    }

    public static Single<FollowedPlaylistsResponse> getFollowedPlaylists(int perPage, int page) {
        // Takes perPage first, unlike its neighbours, e.g. getFollowedPlaylists(20, 1) asks for
        // page 1 with 20 per page.
        return PyroApp.rxApi().getFollowedPlaylists(perPage, page);
    }

    public static Single<List<Show>> getShowsInYourLocation(int page, int perPage, double latitude, double longitude, String startDate, String km) {
        // The start date and distance are Strings forwarded without parsing, so their format is
        // whatever the caller builds.
        return PyroApp.rxApi().getShowsInYourLocation(2, page, perPage, latitude, longitude, startDate, km);
    }

    public static Single<VenuesNearYou> getVenuesNearYou(double latitude, double longitude) {
        return PyroApp.rxApi().getVenuesNearYou(2, latitude, longitude);
    }

    public static Single<List<Show>> getShowsNearbyOnMap(double topLeftLat, double topLeftLng, double botRightLat, double botRightLng) {
        // The box is given by its top-left and bottom-right corners in that order; swapping the
        // pairs changes the area sent.
        return PyroApp.rxApi().getShowsNearbyOnMap(2, topLeftLat, topLeftLng, botRightLat, botRightLng);
    }

    public static Single<Advertise> getAdvertise() {
        return PyroApp.rxApi().getAdvertise(2);
    }

    public static Single<SubscriptionData> subscribeForTrial() {
        return PyroApp.rxApi().subscribeForTrail();
    }

    public static Single<BillingHistory> getBillingHistory() {
        return PyroApp.rxApi().getBillingHistory();
    }

    public static Completable registerDownload(int id) {
        // Uses 25 as the leading value, unlike the other write calls that use 2.
        return PyroApp.rxApi().registerDownload(25, id);
    }

    public static Single<SubscriptionData> getSubscription() {
        return PyroApp.rxApi().getSubscription();
    }

    public static Single<AllPrices> getPrices() {
        return PyroApp.rxApi().getPrices();
    }

    public static Single<StripeApiKey> getStripeApiKey() {
        return PyroApp.rxApi().getStripeApiKey();
    }

    public static Single<SubscriptionData> purchaseWithStripe(String source, String plan, long expectedPrice,
                                                              boolean is3D, String currency) {
        // The provider is fixed to "stripe", and is3D is moved ahead of expectedPrice, e.g.
        // ("src", "plan", 999, true, "usd") becomes ("src", "stripe", "plan", true, 999, "usd").
        return PyroApp.rxApi().purchaseWithStripe(source, "stripe", plan,
                is3D, expectedPrice, currency);
    }

    public static Completable synchronizeBillingHistory() {
        return PyroApp.rxApi().synchronizeBillingHistory();
    }

    public static Completable unsubscribeFromStripe() {
        // Uses the same fixed provider string as purchaseWithStripe.
        return PyroApp.rxApi().unsubscribeFromStripe("stripe");
    }

    public static Single<PingPaymentData> getPingPaymentData(String plan, String provider) {
        // Unlike the Stripe calls, both the plan and the provider come from the caller.
        return PyroApp.rxApi().getPingPaymentData(plan, provider);
    }
}
