/*
 * Reports the signed-in user and in-app actions to the Intercom SDK, and writes each report to the
 * Android log under the tag AZA. Login registers the user by id. It then fetches account
 * statistics on the io scheduler and, back on the main thread, sends profile and statistics fields
 * as user attributes. Logout resets the SDK identity. Playlist creation, sharing and content views
 * are sent as named events with string-keyed maps. Every method is static, and the class keeps no
 * state of its own.
 */
package cn.raltano.pyro.appinfotracker;

import android.util.Log;

import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.ProfileDetail;
import cn.raltano.pyro.model.SimplePlaylist;
import cn.raltano.pyro.model.User;
import cn.raltano.pyro.model.UserStatistics;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class IntercomTracker {

    /**
     * The numeric user id is turned into a string as the identity. The attribute upload runs
     * asynchronously afterwards, so this returns before the statistics arrive.
     */
    public static void trackLogin(final User user, final ProfileDetail profile) {
        Registration registration = Registration.create().withUserId(String.valueOf(user.id));
        Intercom.client().registerIdentifiedUser(registration);
        Log.i("AZA", "trackLogin");
        getUserStatistics(user, profile);
    }

    /**
     * Does nothing when user or profile is null. The account type comes from parseItemType, and
     * every other custom attribute copies a statistics field under a fixed key.
     */
    public static void trackUpdateUser(User user, ProfileDetail profile, UserStatistics statistics) {
        if (user != null && profile != null) {
            UserAttributes userAttributes = new UserAttributes.Builder()
                    .withUserId(String.valueOf(user.id))
                    .withName(profile.display_name)
                    .withEmail(user.email)
                    .withPhone(user.mobile)
                    .withCustomAttribute("user_profile_link", statistics.user_profile_link)
                    .withCustomAttribute("user_admin_link", statistics.user_admin_link)
                    .withCustomAttribute("user_account_type", parseItemType(profile))
                    .withCustomAttribute("user_vip", statistics.user_vip)
                    .withCustomAttribute("user_pro", statistics.user_pro)
                    .withCustomAttribute("user_downloads", statistics.user_downloads)
                    .withCustomAttribute("user_comments", statistics.user_comments)
                    .withCustomAttribute("user_tracks_uploaded", statistics.user_tracks_uploaded)
                    .withCustomAttribute("user_ratings", statistics.user_ratings)
                    .withCustomAttribute("user_likes", statistics.user_likes)
                    .withCustomAttribute("user_tracks_played", statistics.user_tracks_played)
                    .withCustomAttribute("user_followees_count", statistics.user_followees_count)
                    .withCustomAttribute("user_playlists", statistics.user_playlists)
                    .build();
            Intercom.client().updateUser(userAttributes);
            Log.i("AZA", "trackUpdateUser");
        }
    }

    public static void trackLogOut() {
        // Clears the identity that trackLogin registered, so later events are not tied to that
        // user.
        Intercom.client().reset();
        Log.i("AZA", "trackLogOut");
    }

    public static void trackCreatePlaylist(SimplePlaylist playlist) {
        // A null playlist sends nothing. Otherwise its id and title go under fixed keys in the
        // event map.
        if (playlist != null) {
            Map<String, Object> eventData = new HashMap<>();
            eventData.put("playlist_id", playlist.getId());
            eventData.put("playlist_name", playlist.getTitle());
            Intercom.client().logEvent("created_playlist", eventData);
            Log.i("AZA", "trackCreatePlaylist");
        }
    }

    /**
     * Null arguments are stored as they are, because HashMap accepts null values.
     */
    public static void trackShare(String method, String contentName, String contentType, String contentId) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put("share_method", method);
        eventData.put("content_type", contentType);
        eventData.put("content_id", contentId);
        eventData.put("content_name", contentName);
        Intercom.client().logEvent("shared", eventData);
        Log.i("AZA", "trackShare");
    }

    public static void trackViewContent(String contentType, String contentName, String contentId) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put("content_type", contentType);
        eventData.put("content_id", contentId);
        eventData.put("content_name", contentName);
        Intercom.client().logEvent("content_viewed", eventData);
        Log.i("AZA", "trackViewContent");
    }

    /**
     * The checks run in order and each match overwrites the previous one, so precedence is Artist,
     * then RecordLabel, then DJ, then Listener. For example, a profile that is both DJ and Artist
     * reports Artist, and one with no flag set reports null.
     */
    private static String parseItemType(Profile profile) {
        String type = null;
        if (profile.isListener()) type = "Listener";
        if (profile.isDJ()) type = "DJ";
        if (profile.isRecordLabel()) type = "RecordLabel";
        if (profile.isArtist()) type = "Artist";
        return type;
    }

    /**
     * If the statistics request fails, the error is only logged. The user stays registered but
     * gets no profile attributes.
     */
    private static void getUserStatistics(final User user, final ProfileDetail profile) {
        ApiUtil.getStatistics()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserStatistics>() {
                    @Override
                    public void accept(UserStatistics userStatistics) throws Exception {
                        trackUpdateUser(user, profile, userStatistics);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("AZA", "getUserStatistics", throwable);
                    }
                });
    }

}
