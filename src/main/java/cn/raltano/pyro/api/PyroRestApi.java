/*
 * Declares the app's HTTP endpoints as a Retrofit interface, so each method maps one call to one
 * request built from its annotations and arguments. Most relative paths begin with a version
 * segment filled from the apiVersion argument; some paths have v25 written into them instead and
 * take no version argument. Single methods decode the response body into the declared model type,
 * and Completable methods ignore the body and only signal success or an error. No state is kept
 * here: each method call builds an independent request, and nothing needs to be called first as
 * far as this interface shows.
 */
package cn.raltano.pyro.api;

import cn.raltano.pyro.model.Advertise;
import cn.raltano.pyro.model.AllPrices;
import cn.raltano.pyro.model.AppVersion;
import cn.raltano.pyro.model.AttendeesResponse;
import cn.raltano.pyro.model.BillingHistory;
import cn.raltano.pyro.model.Comment;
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
import cn.raltano.pyro.ui.voting.api.model.UserVoteRequest;
import cn.raltano.pyro.ui.voting.api.model.VoteResponse;

import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PyroRestApi {

    /**
     * Posts a form to sign_in and decodes the reply into a user profile. Retrofit leaves a form
     * field out when its argument is null, so a caller can pass null for whichever of mobile,
     * email or token its flow lacks. The three-argument overload below has the same Java name but
     * a different verb and path.
     */
    @FormUrlEncoded
    @POST("api/v{api_version}/sign_in")
    Single<ResponseUserProfile> sendMobileVerificationCode(@Path("api_version") int apiVersion,
                                                           @Field("mobile") String phoneNumber,
                                                           @Field("verification_code") String code,
                                                           @Field("email") String email,
                                                           @Field("email_verification_token") String emailVerificationToken);

    /**
     * Same Java name as the five-argument sign-in call, but this one sends PUT to registrations
     * with only mobile and code. The compiler picks the overload by argument count, so adding or
     * removing a parameter here can silently redirect callers to the other endpoint.
     */
    @FormUrlEncoded
    @PUT("api/v{api_version}/registrations")
    Single<ResponseUserProfile> sendMobileVerificationCode(@Path("api_version") int apiVersion,
                                                           @Field("mobile") String mobile,
                                                           @Field("verification_code") String code);

    /**
     * Returns an EmailVerificationToken, the same model type the password recovery call returns.
     */
    @FormUrlEncoded
    @POST("api/v{api_version}/verifications")
    Single<EmailVerificationToken> sendEmailVerificationCode(@Path("api_version") int apiVersion,
                                                             @Field("email") String email,
                                                             @Field("verification_code") String code);

    /**
     * Completable: the reply body is dropped, and a status outside 2xx arrives as an error rather
     * than a value.
     */
    @FormUrlEncoded
    @POST("api/v{api_version}/send_code")
    Completable requestSmsCode(@Path("api_version") int apiVersion,
                               @Field("mobile") String mobile);

    /**
     * The value a caller passes as emailVerificationToken goes out under the verification_code
     * form key, not email_verification_token, so the key name is what the server sees.
     */
    @FormUrlEncoded
    @POST("api/v{api_version}/registrations")
    Single<ResponseUserProfile> registerUserProfile(@Path("api_version") int apiVersion,
                                                    @Field("email") String email,
                                                    @Field("mobile") String mobile,
                                                    @Field("profile_display_name") String userName,
                                                    @Field("profile_image_cache_name") String imageUrl,
                                                    @Field("verification_code") String emailVerificationToken);

    /**
     * Shares the recoveries path with sendRecoveryCodeByEmail; this variant also sends a password
     * and expects a token object back.
     */
    @FormUrlEncoded
    @POST("api/v{api_version}/recoveries")
    Single<EmailVerificationToken> recoverPhoneByEmailPassword(@Path("api_version") int apiVersion,
                                                               @Field("email") String email,
                                                               @Field("password") String password);

    /**
     * Same path as the password variant but sends only email and decodes nothing, so success means
     * only a 2xx status.
     */
    @FormUrlEncoded
    @POST("api/v{api_version}/recoveries")
    Completable sendRecoveryCodeByEmail(@Path("api_version") int apiVersion,
                                        @Field("email") String email);


    /**
     * per is the page size and page the page index; Retrofit appends them to the query in
     * declaration order, per first.
     */
    @GET("api/v{api_version}/activities")
    Single<FeedResponse> getFeeds(@Path("api_version") int apiVersion,
                                  @Query("per") int per,
                                  @Query("page") int page);

    /**
     * Retrofit turns each double into text with String.valueOf, so 55.75 goes out as
     * latitude=55.75.
     */
    @GET("api/v{api_version}/shows")
    Single<ResponseShows> getShows(@Path("api_version") int apiVersion,
                                   @Query("latitude") double latitude,
                                   @Query("longitude") double longitude);

    @GET("api/v{api_version}/current_shows")
    Single<List<Show>> getShowsNow(@Path("api_version") int apiVersion,
                                   @Query("page") int page,
                                   @Query("per") int per);

    /**
     * sort and distance are free strings; a null for either drops that parameter from the query,
     * while page, per and the coordinates are primitives and are always sent.
     */
    @GET("api/v{api_version}/geosearch/nearby")
    Single<List<Show>> getShowsInYourLocation(@Path("api_version") int apiVersion,
                                              @Query("page") int page,
                                              @Query("per") int per,
                                              @Query("latitude") double latitude,
                                              @Query("longitude") double longitude,
                                              @Query("sort") String sort,
                                              @Query("distance") String distance);

    /**
     * The four doubles give two corners of a box, top-left and bottom-right, each under a
     * bracketed query key. For a map view spanning 56.0/37.4 to 55.6/37.8, top_left gets 56.0 and
     * 37.4, bottom_right gets 55.6 and 37.8.
     */
    @GET("api/v{api_version}/geosearch/boundary")
    Single<List<Show>> getShowsNearbyOnMap(@Path("api_version") int apiVersion,
                                           @Query("top_left[latitude]") double topLeftlatitude,
                                           @Query("top_left[longitude]") double topLeftLongitude,
                                           @Query("bottom_right[latitude]") double bottomRightlatitude,
                                           @Query("bottom_right[longitude]") double bottomRightLongitude);

    @GET("api/v{api_version}/shows/{slug}/attendees")
    Single<AttendeesResponse> getShowAttendees(@Path("api_version") int apiVersion,
                                               @Path("slug") String showSlug,
                                               @Query("page") int page,
                                               @Query("per") int per);

    /**
     * Unlike getShowAttendees this returns a bare list rather than a wrapper response, so there is
     * no envelope to read paging data from.
     */
    @GET("api/v{api_version}/shows/{slug}/performing_djs")
    Single<List<Profile>> getShowsPerformingDjs(@Path("api_version") int apiVersion,
                                                @Path("slug") String showSlug,
                                                @Query("page") int page,
                                                @Query("per") int per);

    /**
     * Retrofit writes each array element as its own categories[] parameter: {"tracks","djs"}
     * yields categories[]=tracks&categories[]=djs. An empty array adds none and a null array drops
     * the key, as a null taxon drops taxon.
     */
    @GET("api/v{api_version}/search")
    Single<SearchRes> search(@Path("api_version") int apiVersion,
                             @Query("keyword") String keyword,
                             @Query("taxon") String taxon,
                             @Query("categories[]") String[] objectType,
                             @Query("page") int page);

    /**
     * Same search path as the paged call but with keyword only, decoded into a
     * SectionedSearchAnswer; the model type, not the URL, decides how the reply is read.
     */
    @GET("api/v{api_version}/search")
    Single<SectionedSearchAnswer> searchSectioned(@Path("api_version") int apiVersion,
                          @Query("keyword") String keyword);

    /**
     * Same URL as getShowNewApi; the two differ only in the model the body is decoded into, so a
     * change to the show reply can affect both.
     */
    @GET("api/v{api_version}/shows/{slug}")
    Single<Show> getShow(@Path("api_version") int apiVersion, @Path("slug") String showSlug);

    @GET("api/v{api_version}/shows/{slug}")
    Single<ShowDetails> getShowNewApi(@Path("api_version") int apiVersion, @Path("slug") String showSlug);

    @GET("api/v{api_version}/shows/featured")
    Single<FeaturedShows> getFeaturedShows(@Path("api_version") int apiVersion,
                                           @Query("page") int page,
                                           @Query("per") int per);

    @GET("api/v{api_version}/shows/trendings")
    Single<TrendingShows> getTrendingsShows(@Path("api_version") int apiVersion,
                                            @Query("page") int page,
                                            @Query("per") int per);

    /**
     * Overload without paging that decodes the profile as a ResponseUserProfile; the per/page
     * overload below hits the same URL but decodes a ProfileTabsResponse.
     */
    @GET("api/v{api_version}/profiles/{slug}")
    Single<ResponseUserProfile> getProfileDetailBySlug(@Path("api_version") int apiVersion,
                                                       @Path("slug") String slug);

    @GET("api/v{api_version}/profiles/{slug}")
    Single<ProfileTabsResponse> getProfileDetailBySlug(@Path("api_version") int apiVersion,
                                                       @Path("slug") String slug,
                                                       @Query("per") int per,
                                                       @Query("page") int page);

    @GET("api/v{api_version}/profiles/{slug}/tracks")
    Single<List<Track>> getProfileTracks(@Path("api_version") int apiVersion,
                                         @Path("slug") String slug,
                                         @Query("per") int per,
                                         @Query("page") int page);

    /**
     * v25 is written into the path, so changing the apiVersion callers pass elsewhere does not
     * move this call.
     */
    @GET("api/v25/my_pyro")
    Single<MyPyroSummaryResponse> getMyPyroSummary();

    @GET("api/v{api_version}/profiles/{slug}/mixtapes")
    Single<List<Track>> getProfileMixtapes(@Path("api_version") int apiVersion,
                                           @Path("slug") String slug,
                                           @Query("per") int per,
                                           @Query("page") int page);

    @GET("api/v{api_version}/profiles/{slug}/playlists")
    Single<List<Playlist>> getProfilePlaylists(@Path("api_version") int apiVersion,
                                               @Path("slug") String slug,
                                               @Query("per") int per,
                                               @Query("page") int page);

    @GET("api/v{api_version}/profiles/{slug}/shows")
    Single<List<Show>> getProfileShows(@Path("api_version") int apiVersion,
                                       @Path("slug") String slug,
                                       @Query("per") int per,
                                       @Query("page") int page);

    /**
     * Paged listing of playlists; the overload taking a track slug below is a different endpoint
     * with no paging.
     */
    @GET("api/v{api_version}/playlists")
    Single<List<Playlist>> getPlaylists(@Path("api_version") int apiVersion,
                                        @Query("per") int per,
                                        @Query("page") int page);

    @GET("api/v{api_version}/tracks/{slug}/playlists")
    Single<List<Playlist>> getPlaylists(@Path("api_version") int apiVersion,
                                        @Path("slug") String trackSlug);

    /**
     * Sends only page, so the page size is whatever the server applies.
     */
    @GET("api/v{api_version}/playlists/{id}/tracks")
    Single<List<Track>> getPlaylistTracks(@Path("api_version") int apiVersion, @Path("id") int id,
                                          @Query("page") int page);

    @GET
    Single<List<Track>> getTracks(@Url String url);

    /**
     * Shares the tracks/{x} template with getTrackDetailSlug; an int id and a string slug fill the
     * same path segment, so the server alone tells them apart.
     */
    @GET("api/v{api_version}/tracks/{id}")
    Single<TrackDetail> getTrackDetail(@Path("api_version") int apiVersion, @Path("id") int id);

    @GET("api/v{api_version}/tracks/{slug}")
    Single<TrackDetail> getTrackDetailSlug(@Path("api_version") int apiVersion, @Path("slug") String slug);

    /**
     * No path segment after tracks; the track is picked by the token query parameter.
     */
    @GET("api/v{api_version}/tracks")
    Single<TrackDetail> getPrivateTrackDetail(@Path("api_version") int apiVersion, @Query("token") String token);

    @GET("api/v{api_version}/tracks/{slug}/mixtapes")
    Single<List<Track>> getMixtapes(@Path("api_version") int apiVersion, @Path("slug") String slug);

    @GET("api/v{api_version}/photos/{id}")
    Single<Picture> getPhoto(@Path("api_version") int apiVersion, @Path("id") int id);

    /**
     * count_only=1 is written into the path string as a fixed query, so every call asks for a
     * count and the reply is read as a Counter.
     */
    @GET("api/v{api_version}/messages?count_only=1")
    Single<Counter> getPrivateMsgsNewCnt(@Path("api_version") int apiVersion);

    /**
     * recipientType is a string and is dropped from the query when null; nextPage is always sent.
     */
    @GET("api/v{api_version}/messages")
    Single<List<PrivateMsgSummary>> getPrivateSummaryMsgs(@Path("api_version") int apiVersion, @Query("recipient_type") String recipientType, @Query("page") int nextPage);

    /**
     * recipientId fills the path, so one conversation is addressed by the other party's id, paged
     * by page.
     */
    @GET("api/v{api_version}/messages/{recipient_id}")
    Single<List<PrivateMsg>> getConversation(@Path("api_version") int apiVersion,
                                             @Path("recipient_id") int recipientId,
                                             @Query("page") int page);

    /**
     * contacts_only=1 is fixed in the path and q is appended after it; a null queryString sends
     * only the fixed flag.
     */
    @GET("api/v{api_version}/messages?contacts_only=1")
    Single<List<Profile>> getMessageContacts(@Path("api_version") int apiVersion, @Query("q") String queryString);

    /**
     * mediaId is a primitive int, so media_id is always in the form, e.g. 0 goes out as
     * media_id=0, while a null mediaType or body is left out.
     */
    @FormUrlEncoded
    @POST("api/v{api_version}/messages")
    Single<PrivateMsg> addConversation(@Path("api_version") int apiVersion,
                                       @Field("recipient_id") int recipientId,
                                       @Field("body") String body,
                                       @Field("media_type") String mediaType,
                                       @Field("media_id") int mediaId);

    /**
     * Deletes by the same recipient id that getConversation uses in its path.
     */
    @DELETE("api/v{api_version}/messages/{recipient_id}")
    Completable deleteConversation(@Path("api_version") int apiVersion, @Path("recipient_id") int recipient_id);

    @GET("api/v{api_version}/notifications")
    Single<NotificationMsgs> getNotificationMsgs(@Path("api_version") int apiVersion, @Query("per") int per, @Query("page") int page);

    /**
     * Same path as getNotificationMsgs; here count_only is passed by the caller as an int and the
     * reply is read as a Counter instead of the message list.
     */
    @GET("api/v{api_version}/notifications")
    Single<Counter> getNotificationCount(@Path("api_version") int apiVersion, @Query("count_only") int count_only);

    /**
     * Form PUT to the profile URL that editProfile also uses; this variant sends only password
     * fields and ignores the reply body.
     */
    @FormUrlEncoded
    @PUT("api/v{api_version}/profiles/{slug}")
    Completable changePassword(@Path("api_version") int apiVersion,
                               @Path("slug") String slug,
                               @Field("password") String newPassword,
                               @Field("password_confirmation") String passwordConfirmation,
                               @Field("current_password") String oldPassword);

    @PUT("api/v{api_version}/profiles/{slug}")
    Single<EditProfileResponse> editProfile(@Path("api_version") int apiVersion,
                                            @Path("slug") String slug,
                                            @Body RequestEditProfile body);

    /**
     * Posts to profile with no slug, so the target profile is not named in the request; both
     * fields are strings and a null one is left out of the form.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/v{api_version}/profile")
    Single<ProfileDetail> updateProfile(@Path("api_version") int apiVersion,
                                        @Field("status_update") String statusUpdate,
                                        @Field("cover_image_data") String coverImageData);

    /**
     * A follow is a POST with no body to the followers collection; the matching DELETE on the same
     * URL removes it.
     */
    @POST("api/v{api_version}/profiles/{slug}/followers")
    Completable followProfile(@Path("api_version") int apiVersion, @Path("slug") String slug);

    @POST("api/v{api_version}/venues/{slug}/followers")
    Completable followVenue(@Path("api_version") int apiVersion, @Path("slug") String slug);

    /**
     * Int and String overloads fill the same playlists/{x}/followers segment, so follow(v, 12) and
     * follow(v, "12") build the same URL.
     */
    @POST("api/v{api_version}/playlists/{id}/followers")
    Completable follow(@Path("api_version") int apiVersion, @Path("id") int id);

    @POST("api/v{api_version}/playlists/{slug}/followers")
    Completable follow(@Path("api_version") int apiVersion, @Path("slug") String slug);

    /**
     * Removes what the POST overload above added; same overloading by id or slug.
     */
    @DELETE("api/v{api_version}/playlists/{id}/followers")
    Completable unFollow(@Path("api_version") int apiVersion, @Path("id") int id);

    @DELETE("api/v{api_version}/playlists/{slug}/followers")
    Completable unFollow(@Path("api_version") int apiVersion, @Path("slug") String slug);

    @DELETE("api/v{api_version}/profiles/{slug}/followers")
    Completable unFollowProfile(@Path("api_version") int apiVersion, @Path("slug") String slug);

    @DELETE("api/v{api_version}/venues/{slug}/followers")
    Completable unFollowVenue(@Path("api_version") int apiVersion, @Path("slug") String slug);

    /**
     * PUT with no body; Retrofit sends an empty request body for it. DELETE on the same likes URL
     * undoes it.
     */
    @PUT("api/v{api_version}/tracks/{id}/likes")
    Completable likeTrack(@Path("api_version") int apiVersion, @Path("id") int id);

    @PUT("api/v{api_version}/playlists/{id}/likes")
    Completable likePlaylist(@Path("api_version") int apiVersion, @Path("id") int id);

    @DELETE("api/v{api_version}/tracks/{id}/likes")
    Completable unLikeTrack(@Path("api_version") int apiVersion, @Path("id") int id);

    @DELETE("api/v{api_version}/playlists/{id}/likes")
    Completable unLikePlaylist(@Path("api_version") int apiVersion, @Path("id") int id);

    /**
     * The per-slug and per-id variants below share one path template; both return bare lists.
     */
    @GET("api/v{api_version}/tracks/{slug}/comments")
    Single<List<Comment>> getTrackComments(@Path("api_version") int apiVersion, @Path("slug") String slug, @Query("per") int per, @Query("page") int page);

    @GET("api/v{api_version}/tracks/{id}/comments")
    Single<List<Comment>> getTrackCommentsById(@Path("api_version") int apiVersion, @Path("id") int id, @Query("per") int per, @Query("page") int page);

    /**
     * No per argument, so page size is left to the server.
     */
    @GET("api/v{api_version}/playlists/{id}/comments")
    Single<List<Comment>> getPlaylistComments(@Path("api_version") int apiVersion, @Path("id") int id, @Query("page") int page);

    @GET("api/v{api_version}/venues/{id}/comments")
    Single<List<Comment>> getVenueComments(@Path("api_version") int apiVersion, @Path("id") int id, @Query("page") int page);

    /**
     * parentId is boxed, so null leaves parent_id out of the form while a value such as 42 sends
     * parent_id=42. The other three fields are always given.
     */
    @FormUrlEncoded
    @POST("api/v{api_version}/comments")
    Single<Comment> submitComment(@Path("api_version") int apiVersion,
                                  @Field("commentable_id") int commentableId,
                                  @Field("commentable_type") String commentableType,
                                  @Field("content") String content,
                                  @Field("parent_id") Integer parentId);

    /**
     * Same endpoint and fields as submitComment; only the decoded type differs, named in full
     * because another Comment class is imported here.
     */
    @FormUrlEncoded
    @POST("api/v{api_version}/comments")
    Single<cn.raltano.pyro.ui.screen.commentsnew.items.model.Comment> submitCommentNew(@Path("api_version") int apiVersion,
                                                                                         @Field("commentable_id") int commentableId,
                                                                                         @Field("commentable_type") String commentableType,
                                                                                         @Field("content") String content,
                                                                                         @Field("parent_id") Integer parentId);

    /**
     * POST adds the current request's attendance to a show by slug; notGoingOnShow sends DELETE to
     * the same URL.
     */
    @POST("api/v{api_version}/shows/{slug}/show_attendees")
    Completable goingOnShow(@Path("api_version") int apiVersion, @Path("slug") String showslug);

    /**
     * Records a download for a track by id; the reply body is ignored.
     */
    @POST("api/v{api_version}/tracks/{id}/downloads")
    Completable registerDownload(@Path("api_version") int apiVersion, @Path("id") int id);

    @DELETE("api/v{api_version}/shows/{slug}/show_attendees")
    Completable notGoingOnShow(@Path("api_version") int apiVersion, @Path("slug") String showslug);

    /**
     * access_token and user_id go in the query string of a GET; userId is a long so large ids are
     * not truncated.
     */
    @GET("api/v{api_version}/users/auth/facebook")
    Single<ResponseUserProfile> facebookConnect(@Path("api_version") int apiVersion,
                                                @Query("access_token") String token,
                                                @Query("user_id") long userId);

    @GET("api/v{api_version}/users/auth/vkontakte")
    Single<ResponseUserProfile> vkontakteConnect(@Path("api_version") int apiVersion,
                                                @Query("access_token") String token,
                                                @Query("user_id") long userId);

    /**
     * Unlike the two GET connects above, this posts a single form field and no user id.
     */
    @FormUrlEncoded
    @POST("api/v{api_version}/users/auth/wechat")
    Single<ResponseUserProfile> wechatConnect(@Path("api_version") int apiVersion,
                                              @Field("code") String code);

    @GET("api/v{api_version}/profiles/{slug}/photos")
    Single<List<Picture>> getPictures(@Path("api_version") int apiVersion, @Path("slug") String slug, @Query("per") int per, @Query("page") int page);

    /**
     * The photo is sent as one string form field named file, not as a multipart upload.
     */
    @FormUrlEncoded
    @POST("api/v{api_version}/profiles/{slug}/photos")
    Single<Picture> createPhoto(@Path("api_version") int apiVersion, @Path("slug") String slug, @Field("file") String file);

    /**
     * Two path parameters: the profile slug and the photo id, both needed to address one photo.
     */
    @DELETE("api/v{api_version}/profiles/{slug}/photos/{id}")
    Completable deletePhoto(@Path("api_version") int apiVersion, @Path("slug") String slug, @Path("id") int id);

    @GET("api/v{api_version}/venues/{slug}/photos")
    Single<List<Picture>> getPicturesVenue(@Path("api_version") int apiVersion, @Path("slug") String slug, @Query("per") int per, @Query("page") int page);

    /**
     * Returns a CommentsResponse wrapper, like the methods named with New below, rather than the
     * bare List<Comment> of the older comment calls.
     */
    @GET("api/v{api_version}/photos/{id}/comments")
    Single<CommentsResponse> getPhotoComments(@Path("api_version") int apiVersion, @Path("id") int id, @Query("page") int page);

    @GET("api/v{api_version}/shows/{slug}/videos")
    Single<List<Video>> getVideosShow(@Path("api_version") int apiVersion, @Path("slug") String slug, @Query("per") int per, @Query("page") int page);

    @GET("api/v{api_version}/venues/{slug}/videos")
    Single<List<Video>> getVideosVenue(@Path("api_version") int apiVersion, @Path("slug") String slug, @Query("per") int per, @Query("page") int page);

    @GET("api/v{api_version}/profiles/{slug}/videos")
    Single<List<Video>> getVideos(@Path("api_version") int apiVersion, @Path("slug") String slug, @Query("per") int per, @Query("page") int page);

    @GET("api/v{api_version}/shows/{slug}/photos")
    Single<List<Picture>> getPicturesShow(@Path("api_version") int apiVersion, @Path("slug") String slug, @Query("per") int per, @Query("page") int page);

    @GET("api/v{api_version}/static_pages")
    Single<ResponseStaticPages> getAboutStaticPages(@Path("api_version") int apiVersion);

    @GET("api/v{api_version}/shows/{id}/comments")
    Single<CommentsResponse> getShowCommentsNew(@Path("api_version") int apiVersion, @Path("id") int id, @Query("page") int nextPage);

    @GET("api/v{api_version}/playlists/{id}/comments")
    Single<CommentsResponse> getPlaylistCommentsNew(@Path("api_version") int apiVersion, @Path("id") int id, @Query("page") int nextPage);

    /**
     * Wrapped counterpart of getTrackCommentsById; same path, with per and page both sent.
     */
    @GET("api/v{api_version}/tracks/{id}/comments")
    Single<CommentsResponse> getTrackCommentsByIdNew(@Path("api_version") int apiVersion, @Path("id") int id, @Query("per") int per, @Query("page") int nextPage);

    @GET("api/v{api_version}/venues/{id}/comments")
    Single<CommentsResponse> getVenueCommentsNew(@Path("api_version") int apiVersion, @Path("id") int id, @Query("page") int nextPage);

    @GET("api/v{api_version}/videos/{id}/comments")
    Single<CommentsResponse> getVideoComments(@Path("api_version") int apiVersion, @Path("id") int id, @Query("page") int nextPage);

    @GET("api/v{api_version}/genres")
    Single<List<Genre>> getGenres(@Path("api_version") int apiVersion);

    /**
     * genre is a string, so a null genre drops the filter from the query; per and page are always
     * sent. The charts and featured calls below follow the same pattern.
     */
    @GET("api/v{api_version}/featured/hot_djs")
    Single<List<Dj>> getHotDjs(@Path("api_version") int apiVersion, @Query("genre") String genre, @Query("per") int per, @Query("page") int page);

    @GET("api/v{api_version}/charts/djs")
    Single<List<Dj>> getTopDjs(@Path("api_version") int apiVersion, @Query("genre") String genre, @Query("per") int per, @Query("page") int page);

    @GET("api/v{api_version}/featured/playlists")
    Single<List<Playlist>> getFeaturedPlaylists(@Path("api_version") int apiVersion, @Query("genre") String genre, @Query("per") int per, @Query("page") int page);

    /**
     * Takes the page before the genre and no page size, unlike the featured calls around it.
     */
    @GET("api/v{api_version}/featured/record_labels")
    Single<List<Label>> getRecordLabelsPagin(@Path("api_version") int apiVersion, @Query("page") int nextPage, @Query("genre") String genre);

    /**
     * The leading slash makes the path resolve from the host root, so any path part of the base
     * URL is dropped for this call.
     */
    @GET("/api/v{api_version}/top_djs")
    Single<List<Dj>> getTop100Djs(@Path("api_version") int apiVersion, @Query("per") int per, @Query("page") int page);

    @GET("api/v{api_version}/charts/labels")
    Single<List<Label>> getTopLabels(@Path("api_version") int apiVersion, @Query("genre") String genre, @Query("per") int per, @Query("page") int page);

    @GET("api/v{api_version}/featured/mixtapes")
    Single<List<Track>> getFeaturedMixtapes(@Path("api_version") int apiVersion, @Query("genre") String genre, @Query("per") int per, @Query("page") int page);

    @GET("api/v{api_version}/charts/mixtapes")
    Single<List<Track>> getTopMixtapes(@Path("api_version") int apiVersion, @Query("genre") String genre, @Query("per") int per, @Query("page") int page);

    /**
     * Decodes into HotTracksPagin rather than a list; the page comes first, then genre.
     */
    @GET("api/v{api_version}/hot_tracks")
    Single<HotTracksPagin> getHotTrackPagin(@Path("api_version") int apiVersion, @Query("page") int nextPage, @Query("genre") String genre);

    /**
     * Whole-charts summary decoded into TopPagin, with the same genre, per and page parameters as
     * the single-category chart calls.
     */
    @GET("api/v{api_version}/charts")
    Single<TopPagin> getTopCharts(@Path("api_version") int apiVersion, @Query("genre") String genre, @Query("per") int per, @Query("page") int page);

    @GET("api/v{api_version}/charts/tracks")
    Single<List<Track>> getTopTracks(@Path("api_version") int apiVersion, @Query("genre") String genre, @Query("per") int per, @Query("page") int page);

    @GET("api/v{api_version}/superstar_djs")
    Single<List<Dj>> getSuperstarDjs(@Path("api_version") int apiVersion, @Query("per") int per, @Query("page") int page);

    @GET("api/v{api_version}/international_labels")
    Single<InternatLabelsPagin> getInternatLabelsPagin(@Path("api_version") int apiVersion, @Query("page") int nextPage, @Query("genre") String genre);

    /**
     * PUT to a playlist with track_id and do in the query and no body; the reply is decoded as a
     * SimplePlaylist.
     */
    @PUT("api/v{api_version}/playlists/{id}")
    Single<SimplePlaylist> updateTrackInPlaylist(@Path("api_version") int apiVersion, @Path("id") int id, @Query("track_id") int trackId, @Query("do") String doCommand);

    /**
     * Same PUT URL as updateTrackInPlaylist and renamePlaylist, but the change travels as a raw
     * JsonObject body that the caller builds.
     */
    @PUT("api/v{api_version}/playlists/{id}")
    Single<SimplePlaylist> reOrderPlaylist(@Path("api_version") int apiVersion, @Path("id") int id, @Body JsonObject jsonObject);

    @GET("api/v{api_version}/playlists/{slug}")
    Single<PlaylistDetail> getPlaylistDetailSlug(@Path("api_version") int apiVersion, @Path("slug") String playListSlug);

    @GET("api/v{api_version}/playlists/{id}")
    Single<PlaylistDetail> getPlaylistDetail(@Path("api_version") int apiVersion, @Path("id") int id);

    /**
     * The slug overload below uses the same path template; its parameter is named id but is a
     * string filling the slug segment.
     */
    @GET("api/v{api_version}/playlists/{id}/followers")
    Single<Followers> getPlaylistFollowers(@Path("api_version") int apiVersion, @Path("id") int id, @Query("per") int per, @Query("page") int page);

    /**
     * Completable, so the result is only whether the server answered with a 2xx status for this
     * display_name.
     */
    @GET("api/v{api_version}/display_names")
    Completable checkUserName(@Path("api_version") int apiVersion, @Query("display_name") String displayName);

    @GET("api/v{api_version}/playlists/{slug}/followers")
    Single<Followers> getPlaylistFollowers(@Path("api_version") int apiVersion, @Path("slug") String id, @Query("per") int per, @Query("page") int page);

    /**
     * The field key is playlist[title] with brackets written literally, so the new title is sent
     * nested under playlist in the form.
     */
    @FormUrlEncoded
    @POST("api/v{api_version}/playlists")
    Single<SimplePlaylist> addNewPlaylist(@Path("api_version") int apiVersion, @Field("playlist[title]") String newPlaylistName);

    /**
     * Third method on PUT playlists/{id}; here only a title query is sent and the reply body is
     * ignored.
     */
    @PUT("api/v{api_version}/playlists/{id}")
    Completable renamePlaylist(@Path("api_version") int apiVersion, @Path("id") int id, @Query("title") String newName);

    @DELETE("api/v{api_version}/playlists/{id}")
    Completable deletePlaylist(@Path("api_version") int apiVersion, @Path("id") int id);

    @GET("api/v{api_version}/advertisements")
    Single<Advertise> getAdvertise(@Path("api_version") int apiVersion);

    /**
     * Generic like addressed by likable_id and likable_type in the query; unLikeItem sends DELETE
     * with the same pair.
     */
    @POST("api/v{api_version}/likes")
    Completable likeItem(@Path("api_version") int apiVersion, @Query("likable_id") int likable_id, @Query("likable_type") String likable_type);

    @DELETE("api/v{api_version}/likes")
    Completable unLikeItem(@Path("api_version") int apiVersion, @Query("likable_id") int likable_id, @Query("likable_type") String likable_type);

    /**
     * PUT with no body, keyed by slug rather than id, unlike likeTrack.
     */
    @PUT("api/v{api_version}/tracks/{slug}/play_logs")
    Completable logTrackPlay(@Path("api_version") int apiVersion, @Path("slug") String trackSlug);

    @GET("api/v{api_version}/venues_near_you")
    Single<VenuesNearYou> getVenuesNearYou(@Path("api_version") int apiVersion,
                                           @Query("latitude") double latitude,
                                           @Query("longitude") double longitude);

    /**
     * Venue detail with per and page, decoded into a VenueTabResponse; the residents and mixtapes
     * calls below page the same venue.
     */
    @GET("api/v{api_version}/venues/{slug}")
    Single<VenueTabResponse> getVenueDetailBySlug(@Path("api_version") int apiVersion,
                                                  @Path("slug") String venueSlug,
                                                  @Query("per") int per,
                                                  @Query("page") int page);

    @GET("api/v{api_version}/venues/{slug}/residents")
    Single<List<Dj>> getVenueDjs(@Path("api_version") int apiVersion, @Path("slug") String venueSlug, @Query("per") int per, @Query("page") int page);

    @GET("api/v{api_version}/venues/{slug}/mixtapes")
    Single<List<Track>> getVenueMixtapes(@Path("api_version") int apiVersion, @Path("slug") String venueSlug, @Query("per") int per, @Query("page") int page);

    /**
     * Returns a list of AppVersion, so callers pick the entry they need from the list.
     */
    @GET("api/v{api_version}/mobile_settings/android")
    Single<List<AppVersion>> getLatestAppVersion(@Path("api_version") int apiVersion);

    /**
     * Same explore path as the genre-filtered variant; passing null to that one sends the same
     * request as this.
     */
    @GET("api/v{api_version}/explore")
    Single<GenreSummary> getGenreSummary(@Path("api_version") int apiVersion);

    @GET("api/v{api_version}/explore")
    Single<GenreSummary> getGenreSummaryWithQuery(@Path("api_version") int apiVersion, @Query("genre") String genresString);

    @GET("api/v{api_version}/searches")
    Single<SearchHistoryTrendingResponse> getSearchHistoryTrending(@Path("api_version") int apiVersion);

    /**
     * The search calls below share keyword, per and page and differ by path segment and element
     * type.
     */
    @GET("api/v{api_version}/search/tracks")
    Single<List<Track>> getSearchTracks(@Path("api_version") int apiVersion, @Query("keyword") String keyword, @Query("per") int per, @Query("page") int page);

    @GET("api/v{api_version}/search/playlists")
    Single<List<Playlist>> getSearchPlaylists(@Path("api_version") int apiVersion, @Query("keyword") String keyword, @Query("per") int per, @Query("page") int page);

    @GET("api/v{api_version}/search/venues")
    Single<List<Venue>> getSearchVenues(@Path("api_version") int apiVersion, @Query("keyword") String keyword, @Query("per") int per, @Query("page") int page);

    @GET("api/v{api_version}/search/shows")
    Single<List<Show>> getSearchShows(@Path("api_version") int apiVersion, @Query("keyword") String keyword, @Query("per") int per, @Query("page") int page);

    @GET("api/v{api_version}/search/mixtapes")
    Single<List<Track>> getSearchMixtapes(@Path("api_version") int apiVersion, @Query("keyword") String keyword, @Query("per") int per, @Query("page") int page);

    @GET("api/v{api_version}/search/listeners")
    Single<List<Dj>> getSearchListeners(@Path("api_version") int apiVersion, @Query("keyword") String keyword, @Query("per") int per, @Query("page") int page);

    @GET("api/v{api_version}/search/djs")
    Single<List<Dj>> getSearchDjs(@Path("api_version") int apiVersion, @Query("keyword") String keyword, @Query("per") int per, @Query("page") int page);

    /**
     * The record_labels search decodes its elements as Dj, not Label, so its reply shape must
     * match the Dj model.
     */
    @GET("api/v{api_version}/search/record_labels")
    Single<List<Dj>> getSearchLabels(@Path("api_version") int apiVersion, @Query("keyword") String keyword, @Query("per") int per, @Query("page") int page);

    /**
     * The subscription and payment calls below have v25 written into their paths and take no
     * apiVersion.
     */
    @GET("api/v25/users/vip_subscription")
    Single<SubscriptionData> getSubscription();

    @POST("api/v25/users/trial_subscription")
    Single<SubscriptionData> subscribeForTrail();

    /**
     * Retrofit writes primitives with String.valueOf, so shouldChargeSecure goes out as
     * secure_3d=true or false and price 999 as price=999; the string fields are dropped when null.
     */
    @FormUrlEncoded
    @POST("api/v25/users/vip_subscription")
    Single<SubscriptionData> purchaseWithStripe(@Field("data") String stripeToken,
                                                @Field("provider") String provider,
                                                @Field("plan") String plan,
                                                @Field("secure_3d") boolean shouldChargeSecure,
                                                @Field("price") long price,
                                                @Field("currency") String currency);

    /**
     * DELETE with provider in the query and no body; only the status is checked.
     */
    @DELETE("api/v25/users/vip_subscription")
    Completable unsubscribeFromStripe(@Query("provider") String provider);

    @GET("api/v25/prices")
    Single<AllPrices> getPrices();

    @GET("api/v25/users/payments")
    Single<BillingHistory> getBillingHistory();

    /**
     * PUT with no arguments; Retrofit sends an empty body and the reply is ignored.
     */
    @PUT("api/v25/users/payments")
    Completable synchronizeBillingHistory();

    /**
     * Leading slash: resolves from the host root like getTop100Djs, not under any base URL path.
     */
    @GET("/api/v25/stripe_key")
    Single<StripeApiKey> getStripeApiKey();

    /**
     * Also rooted at the host; plan and provider are query strings that are dropped when null.
     */
    @GET("/api/v25/users/pingpp")
    Single<PingPaymentData> getPingPaymentData(@Query("plan") String plan, @Query("provider") String provider);

    /**
     * The my_pyro list calls take the page number first and the page size second.
     */
    @GET("api/v25/my_pyro/followed_djs")
    Single<FollowedDjsResponse> getFollowedDjs(@Query("page") int nextPage,
                                               @Query("per") int pageSize);

    @GET("api/v25/my_pyro/followed_labels")
    Single<FollowedLabelsResponse> getFollowedLabels(@Query("page") int nextPage,
                                                     @Query("per") int pageSize);

    @GET("api/v25/my_pyro/latest_mixtapes")
    Single<LatestMixtapesResponse> getLatestMixtapes(@Query("page") int nextPage,
                                                     @Query("per") int pageSize);

    @GET("api/v25/my_pyro/latest_tracks")
    Single<LatestTracksResponse> getLatestTracks(@Query("page") int nextPage,
                                                 @Query("per") int pageSize);

    @GET("api/v25/my_pyro/liked_tracks")
    Single<LikedTracksResponse> getLikedTracks(@Query("page") int nextPage,
                                               @Query("per") int pageSize);

    @GET("api/v25/my_pyro/liked_mixtapes")
    Single<LikedMixtapesResponse> getLikedMixtapes(@Query("page") int nextPage,
                                                   @Query("per") int pageSize);

    @GET("api/v25/my_pyro/latest_playlists")
    Single<LatestPlaylistsResponse> getLatestPlaylists(@Query("page") int nextPage,
                                                       @Query("per") int pageSize);

    /**
     * Takes the page size first and the page number second, the reverse of the other my_pyro
     * calls, so arguments must be passed in this order.
     */
    @GET("api/v25/my_pyro/followed_playlists")
    Single<FollowedPlaylistsResponse> getFollowedPlaylists(@Query("per") int pageSize,
                                                           @Query("page") int nextPage);

    @GET("api/v{api_version}/profiles/{slug}/recent_played_tracks")
    Single<List<Track>> getRecentTracks(@Path("api_version") int apiVersion,
                                        @Path("slug") String slug,
                                        @Query("per") int pageSize,
                                        @Query("page") int nextPage);

    /**
     * Declared as ArrayList rather than List, so callers receive that concrete type.
     */
    @GET("api/v{api_version}/posts")
    Single<ArrayList<NewsPost>> getNews(@Path("api_version") int apiVersion,
                                   @Query("per") int per,
                                   @Query("page") int page);

    /**
     * The vote request object travels as the body through the converter, and the reply is decoded
     * as a VoteResponse.
     */
    @POST("api/v{api_version}/user_votes")
    Single<VoteResponse> vote(@Path("api_version") int apiVersion, @Body UserVoteRequest userVoteRequest);

}
