/*
 * Drives the signed-in app through its social screens by clicking real views in MainActivity, then
 * checks each action twice: on the test server, through the serverGet helpers below, and in the
 * views. Both checks poll with waitUntil because the app's requests are asynchronous. The server
 * helpers turn any request failure into an AssertionError, so they can run inside waitUntil
 * lambdas without checked exceptions. Every test signs in with the same phone number, and
 * editMyProfile expects that account's display name to start as Wang Fan.
 */
package cn.raltano.pyro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raltano.pyro.AppTestCase;
import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.ProfileDetail;
import cn.raltano.pyro.model.User;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.screen.commentsnew.fragment.view.CommentsFragmentNew;
import cn.raltano.pyro.ui.screen.profile.ProfileFragment;
import cn.raltano.pyro.ui.screen.profile.profileinfo.ProfileInfoFragment;
import cn.raltano.pyro.ui.widget.compositewidget.TrackView;
import cn.raltano.pyro.ui.screen.mypyro.mypyrolikes.MyPyroLikesFragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Social jobs: likes, follows, comments, profiles and venues, editing my profile. */
public class SocialJobsTest extends JobsTestBase {

    @Test
    public void likeATrackFromExploreAndSeeItInMyLikes() throws Exception {
        MainActivity main = signedIn("+8613800000004");
        current = main;
        View root = main.getWindow().getDecorView();
        View row = rowOf(root, "Hot tracks", "Midnight Ferry");
        row.findViewById(R.id.like_btn).performClick();
        // The server is polled first and the button second, so a button that turns selected
        // without the like reaching the server cannot pass the test.
        waitUntil("the like on the server", () -> likedTracks().contains("midnight-ferry"));
        waitUntil("the button shows it", () -> row.findViewById(R.id.like_btn).isSelected());

        // Tab index 3 leads to the screen holding likes_item; the wait also checks isShown,
        // because findViewById can return a view that is not on display.
        main.binding.actMainTabsTl.getTabAt(3).select();
        waitUntil("my pyro", () -> root.findViewById(R.id.likes_item) != null && root.findViewById(R.id.likes_item).isShown());
        root.findViewById(R.id.likes_item).performClick();
        waitForScreen(main, MyPyroLikesFragment.class);
        // topScreen is read again on each poll, so the list is looked up in whichever screen is on
        // top at that moment.
        waitUntil("liked track listed", () -> viewWithText(topScreen(main).getView(), "Midnight Ferry") != null);
        screenshot(main, "social-mylikes");

        // unliked from the list of likes
        View liked = viewWithText(topScreen(main).getView(), "Midnight Ferry");
        // Climbs from the title's TextView to its TrackView, so the like button found belongs to
        // this row and not to another; the loop relies on such an ancestor existing.
        while (!(liked instanceof TrackView)) {
            liked = (View) liked.getParent();
        }
        View likeButton = liked.findViewById(R.id.like_btn);
        // Selected on arrival shows that the list reflects the like made from Explore.
        assertTrue(likeButton.isSelected());
        likeButton.performClick();
        waitUntil("the like gone from the server", () -> !likedTracks().contains("midnight-ferry"));
        waitUntil("the button shows it", () -> !likeButton.isSelected());
    }

    @Test
    public void followAProfileFromItsScreen() throws Exception {
        MainActivity main = signedIn("+8613800000004");
        current = main;
        View root = main.getWindow().getDecorView();
        clickText(rowOf(root, "Superstar DJs", "DJ Nova"), "DJ Nova");
        ProfileFragment profile = waitForScreen(main, ProfileFragment.class);
        // The "Following" label appears only once the profile has loaded and shows the account as
        // a follower.
        waitUntil("profile loaded", () -> viewWithText(root, "Following") != null);
        screenshot(main, "social-profile");
        // The account already follows dj-nova on the server, so the first click below unfollows
        // and the second restores that starting state.
        assertTrue(followed("dj-nova"));
        // Read before the two toggles, so the assertion after them can show that this count did
        // not move.
        int following = followingCount(profile);

        View follow = root.findViewById(R.id.ll_follow_view);
        follow.performClick();
        waitUntil("unfollowed on the server", () -> !followed("dj-nova"));
        waitUntil("the button says Follow", () -> viewWithText(follow, "Follow") != null);
        follow.performClick();
        waitUntil("followed on the server", () -> followed("dj-nova"));
        waitUntil("the button says Following", () -> viewWithText(follow, "Following") != null);
        // the follow events change its followers, not the profiles it follows
        assertEquals(following, followingCount(profile));

        // the profile's info, with its QR code
        root.findViewById(R.id.lay_head_prof_statusbar_info_iv1).performClick();
        waitForScreen(main, ProfileInfoFragment.class);
        // texts(root).toString() joins every shown text into one string, so the name may match
        // within a longer label.
        waitUntil("the info", () -> texts(root).toString().contains("DJ Nova"));
        ImageView qr = root.findViewById(R.id.frg_profile_info_qr_iv);
        // A BitmapDrawable in the image view shows that a bitmap was set as the QR code.
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        screenshot(main, "social-profile-info");
    }

    @Test
    public void commentOnATrackReplyAndLike() throws Exception {
        MainActivity main = signedIn("+8613800000004");
        current = main;
        View root = main.getWindow().getDecorView();
        // track_open opens a dialog, and that dialog's comments button leads to the comments
        // screen.
        rowOf(root, "Hot tracks", "Midnight Ferry").findViewById(R.id.track_open).performClick();
        dialogView(main).findViewById(R.id.frg_share_open_comments_back_rl).performClick();
        waitForScreen(main, CommentsFragmentNew.class);
        RecyclerView list = root.findViewById(R.id.rv_comments_screen);
        // The RecyclerView only builds rows for visible items, so the text is scrolled into view
        // before its row or the header count is read.
        scrollTo(list, "On repeat all week.");
        assertTrue(texts(root).contains("3 comments"));

        // a new comment
        EditText input = root.findViewById(R.id.et_comment_input);
        input.setText("Great tune for the ferry");
        root.findViewById(R.id.iv_send_comment_button).performClick();
        // trackComments returns the whole JSON as text, so a substring check finds the new comment
        // wherever it is.
        waitUntil("the comment on the server", () -> trackComments().contains("Great tune for the ferry"));
        scrollTo(list, "Great tune for the ferry");
        screenshot(main, "social-comments");

        // a like of another's comment
        scrollTo(list, "On repeat all week.");
        View other = commentRow(root, "On repeat all week.");
        other.findViewById(R.id.iv_comment_like).performClick();
        // The "\"id\":803," match runs first because comment(803) returns null when that comment
        // is absent, and commentLiked would then throw instead of letting the wait retry.
        waitUntil("the comment's like on the server", () -> trackComments().contains("\"id\":803,") && commentLiked(803));

        // a reply through the comment's options
        other.findViewById(R.id.iv_comment_options).performClick();
        clickText(dialogView(main), "Reply");
        // Reply fills the input with the author's name; append keeps that prefix ahead of the
        // reply text.
        waitUntil("the reply names the author", () -> input.getText().toString().contains("Ana Listener"));
        input.append(" me too");
        root.findViewById(R.id.iv_send_comment_button).performClick();
        waitUntil("the reply on the server", () -> reply(803).contains("me too"));

        // the track itself is liked from the head of the list
        scrollTo(list, "Midnight Ferry");
        // The track's own like button sits at the head of the list, which is why the list is
        // scrolled to the track title first.
        root.findViewById(R.id.iv_track_like).performClick();
        waitUntil("the track's like on the server", () -> likedTracks().contains("midnight-ferry"));
    }

    /**
     * Walks up from the view showing the text to the first ancestor with id root_layout, the
     * comment's row; the text must lie inside such a row, because the loop has no stop at the top
     * of the tree.
     */
    private static View commentRow(View root, String text) {
        View view = viewWithText(root, text);
        while (view.getId() != R.id.root_layout) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Returns the raw JSON text of track 101's comments for substring checks, and wraps any
     * failure in an AssertionError so that waitUntil conditions can call it.
     */
    private static String trackComments() {
        try {
            return serverGet("api/v25/tracks/101/comments").toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Searches only the top-level "comments" array for a matching id and returns null when none
     * matches.
     */
    private static JsonObject comment(int id) {
        try {
            for (JsonElement c : serverGet("api/v25/tracks/101/comments").getAsJsonObject().getAsJsonArray("comments")) {
                if (c.getAsJsonObject().get("id").getAsInt() == id) {
                    return c.getAsJsonObject();
                }
            }
            return null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Fails with a NullPointerException when the comment is absent, so callers confirm the id is
     * present first.
     */
    private static boolean commentLiked(int id) {
        return comment(id).get("liked").getAsBoolean();
    }

    /**
     * Returns the comment's "replies" member as JSON text, so a reply is found by substring.
     */
    private static String reply(int id) {
        return comment(id).get("replies").toString();
    }

    @Test
    public void editMyProfile() throws Exception {
        MainActivity main = signedIn("+8613800000004");
        current = main;
        View root = main.getWindow().getDecorView();
        openMyProfile(main);
        clickText(root, "Edit profile");
        View edit = dialogView(main);
        // a link row added and closed without a save is not kept for the next open
        int links = linkRows(edit);
        edit.findViewById(R.id.frg_edit_profile_tv_add_external_link).performClick();
        // Adding a link grows the adapter by exactly one row, before anything is saved.
        assertEquals(links + 1, linkRows(edit));
        edit.findViewById(R.id.frg_edit_profile_iv_close).performClick();
        waitUntil("the dialog closed", () -> topDialog(main) == null);
        clickText(root, "Edit profile");
        // Looked up again because the old view belongs to the dialog that was just closed.
        edit = dialogView(main);
        assertEquals(links, linkRows(edit));
        EditText name = edit.findViewById(R.id.frg_edit_profile_et_display_name);
        EditText city = edit.findViewById(R.id.frg_edit_profile_et_city_value);

        // a name another account holds is refused (422): the dialog stays, says so, and nothing changes
        View progress = edit.findViewById(R.id.frg_edit_profile_pb);
        name.setText("DJ Nova");
        clickText(edit, "Save"); // the progress shows from the click (synchronously) until the answer
        // The progress bar stays visible until the server answers, so its disappearance marks the
        // end of the refused save.
        waitUntil("the save to end", () -> !progress.isShown());
        assertEquals(main.getString(R.string.default_error_message), ShadowToast.getTextOfLatestToast());
        // The server still holds the old name after the 422.
        assertEquals("Wang Fan", myProfile().get("display_name").getAsString());

        name.setText("Wang Fan Two");
        city.setText("Shanghai");
        clickText(edit, "Save");
        // The success toast is the signal to read the server again.
        waitUntil("saved", () -> "Profile saved".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject saved = myProfile();
        assertEquals("Wang Fan Two", saved.get("display_name").getAsString());
        assertEquals("Shanghai", saved.get("city").getAsString());
        // The app's own account manager must be updated as well as the server.
        assertEquals("Wang Fan Two", PyroApp.accountManager().getProfile().getDisplayName());
        edit.findViewById(R.id.frg_edit_profile_iv_close).performClick();
        // The header name only appears once the dialog is closed.
        waitUntil("the header shows the new name", () -> viewWithText(root, "Wang Fan Two") != null);
        screenshot(main, "social-edited-profile");
    }

    private static int followingCount(ProfileFragment profile) {
        // Reads the fragment's private profileDetail field through Robolectric's
        // ReflectionHelpers, so the string must match that field's name exactly.
        return ((ProfileDetail) ReflectionHelpers.getField(profile, "profileDetail")).getFollowingCnt();
    }

    private static int linkRows(View edit) {
        // Counts through the adapter rather than child views, so rows scrolled out of view are
        // included.
        return ((RecyclerView) edit.findViewById(R.id.frg_edit_profile_rv_external_links)).getAdapter().getItemCount();
    }

    private static JsonObject myProfile() {
        try {
            // The slug comes from the signed-in account, so this reads the profile that is being
            // edited.
            return serverGet("api/v2/profiles/" + PyroApp.accountManager().getProfile().slug).getAsJsonObject()
                    .getAsJsonObject("profile");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static boolean followed(String slug) {
        try {
            // Reads the "followed" flag of the profile with the given slug from the server's
            // answer.
            return serverGet("api/v2/profiles/" + slug).getAsJsonObject().getAsJsonObject("profile").get("followed").getAsBoolean();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String likedTracks() {
        try {
            // Returns the liked tracks as JSON text, so a track slug is matched by substring.
            return serverGet("api/v25/my_pyro/liked_tracks").toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
