/*
 * Drives the signed-in app through comment and like journeys and checks each result twice: in the
 * views, and in what the server then returns for the same account. Each test stores its activity
 * in current so that the base class's failure rule can dump that screen. The helpers share a
 * pattern: wait for a view or server state with waitUntil, then act. write handles the newer
 * comment screen for shows, photos and videos. liked reads one item's is_liked flag from a server
 * list. videoMenu and lanternNights find a row or a screen starting from visible text.
 */
package cn.raltano.pyro.jobs;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.screen.comments.CommentsFragment;
import cn.raltano.pyro.ui.screen.mypyro.mypyrolikes.MyPyroLikesFragment;
import cn.raltano.pyro.ui.screen.commentsnew.fragment.view.CommentsFragmentNew;
import cn.raltano.pyro.ui.screen.photos.PhotosFragment;
import cn.raltano.pyro.ui.screen.playlist.playlistdetail.PlaylistRedesignFragment;
import cn.raltano.pyro.ui.screen.showdetail.presentation.ShowDetailsFragmentRedesign;
import cn.raltano.pyro.ui.screen.trackdetail.TrackDetailFragment;
import cn.raltano.pyro.ui.screen.videos.VideosFragment;

import com.daimajia.slider.library.SliderLayout;

import org.junit.Test;

/** Comments on a show, a photo and a video; the older playlist comment screen with its @mentions; likes. */
public class CommentsAndLikesJobsTest extends JobsTestBase {

    @Test
    public void commentOnAShowItsPhotoAndItsVideo() throws Exception {
        // Same account in all three tests, so comments and likes are sent as that user.
        MainActivity main = signedIn("+8613800000004");
        // Lets the failure rule dump and screenshot this activity if any wait below times out.
        current = main;
        View root = main.getWindow().getDecorView();
        ShowDetailsFragmentRedesign show = lanternNights(main);

        clickText(root, "Leave a comment");
        waitForScreen(main, CommentsFragmentNew.class);
        write(main, "Counting the days", "Who else is going?");
        // The server is polled, not the views, so the test only passes once the comment was
        // actually stored for show 501.
        waitUntil("the show's comment on the server", () -> get("api/v25/shows/501/comments").contains("Counting the days"));
        screenshot(main, "comments-show");
        main.onBackPressed();
        waitForScreen(main, ShowDetailsFragmentRedesign.class);

        show.getView().findViewById(R.id.tv_view_all_photos_btn).performClick();
        PhotosFragment photos = waitForScreen(main, PhotosFragment.class);
        RecyclerView photoList = photos.getView().findViewById(R.id.recyclerview);
        // findViewHolderForAdapterPosition returns null until the rows are bound, so the test
        // waits for both photos before taking position 0.
        waitUntil("the show's photos", () -> photoList.getAdapter().getItemCount() == 2);
        photoList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.picture_view).performClick();
        waitForScreen(main, CommentsFragmentNew.class);
        write(main, "Great shot", null);
        waitUntil("the photo's comment on the server", () -> get("api/v25/photos/606/comments").contains("Great shot"));
        // the photo liked from the head of its comments
        RecyclerView photoComments = topScreen(main).getView().findViewById(R.id.rv_comments_screen);
        // The like button sits in the list's head, so the list is moved to position 0 and idle
        // lets that head be laid out before the button is looked up.
        photoComments.scrollToPosition(0);
        idle();
        topScreen(main).getView().findViewById(R.id.iv_like_btn).performClick();
        // The text check runs first; because of short-circuit evaluation, liked only runs once
        // photo 606 is listed, so it does not throw while the list is still loading. The trailing
        // comma means an id such as 6060 would not match.
        waitUntil("the photo's like on the server", () -> get("api/v25/shows/lantern-nights/photos").contains("\"id\":606,") && liked("api/v25/shows/lantern-nights/photos", 606));
        // Two backs: one closes the photo's comments, the other closes the photo list, returning
        // to the show.
        main.onBackPressed();
        main.onBackPressed();
        waitForScreen(main, ShowDetailsFragmentRedesign.class);

        show.getView().findViewById(R.id.tv_view_all_videos_btn).performClick();
        waitForScreen(main, VideosFragment.class);
        videoMenu(root).performClick();
        // The comment button lives in the sheet that the menu opens, a shown DialogFragment, not
        // in the video row.
        dialogView(main).findViewById(R.id.comment_btn).performClick();
        waitForScreen(main, CommentsFragmentNew.class);
        write(main, "Best aftermovie yet", null);
        waitUntil("the video's comment on the server", () -> get("api/v25/videos/704/comments").contains("Best aftermovie yet"));
        main.onBackPressed();
        waitForScreen(main, VideosFragment.class);
        // the video liked from its sheet
        videoMenu(root).performClick();
        // Opens the same sheet again after returning from the comments, this time for its like
        // button.
        dialogView(main).findViewById(R.id.like_video_back).performClick();
        waitUntil("the video's like on the server", () -> liked("api/v25/shows/lantern-nights/videos", 704));
    }

    @Test
    public void olderPlaylistCommentScreenWithAMention() throws Exception {
        MainActivity main = signedIn("+8613800000004");
        current = main;
        View root = main.getWindow().getDecorView();
        // Searching the fragment container, not the decor view, keeps the click on the playlist in
        // the screen content.
        clickText(main.binding.rootFragmentContainer, "Late Night Drive");
        PlaylistRedesignFragment playlist = waitForScreen(main, PlaylistRedesignFragment.class);
        playlist.getView().findViewById(R.id.ll_comments).performClick();
        CommentsFragment comments = waitForScreen(main, CommentsFragment.class);
        RecyclerView list = comments.getView().findViewById(R.id.rv_comment_track_detail);
        // the first page loaded, and the list's glide to its end over
        waitUntil("the comments loaded", () -> list.getAdapter().getItemCount() == 2
                && list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        // Moves to the existing comment so the screenshot shows a filled list.
        scrollTo(list, "Great selection.");
        screenshot(main, "comments-old");

        EditText input = comments.getView().findViewById(R.id.et_enter_cm_track_detail);
        // Inserting one character at a time at the cursor fires the input's text watchers once per
        // character, as typing does. Setting the whole string at once would fire them only once.
        for (char c : "Nice one, Ana Listener @Ana".toCharArray()) { // typed
            input.getText().insert(input.getSelectionStart(), String.valueOf(c));
        }
        RecyclerView suggestions = comments.getView().findViewById(R.id.rv_comment_mentions_track_detail);
        waitUntil("the profiles the server finds", () -> {
            // Moves the main looper's clock forward 500 ms on every poll, so delayed main-thread
            // work, such as the profile search for the text after "@", gets to run.
            idleFor(500);
            return suggestions.isShown() && viewWithText(suggestions, "Ana Listener") != null;
        });
        screenshot(main, "comments-old-mention");
        clickText(suggestions, "Ana Listener");
        comments.getView().findViewById(R.id.submit_cm_track_detail).performClick();
        // the mention goes out in the form the server parses: name and slug; the name typed as text stays text
        waitUntil("the comment on the server", () -> get("api/v25/playlists/301/comments")
                .contains("\"content\":\"Nice one, Ana Listener @[Ana Listener](ana-listener)\""));
        waitUntil("the comment listed", () -> {
            // Each poll jumps to the last row, where the test looks for the comment just sent on
            // this screen.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return texts(list).toString().contains("Nice one");
        });

        // a reply through the comment's sheet and the reply dialog
        scrollTo(list, "Great selection.");
        View row = viewWithText(list, "Great selection.");
        // Climbs from the matched text up to the CommentView row that encloses it, because that
        // row takes the click that opens the comment's sheet.
        while (!(row instanceof cn.raltano.pyro.ui.widget.compositewidget.CommentView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        clickText(dialogView(main), "Reply");
        View reply = dialogView(main);
        EditText replyInput = reply.findViewById(R.id.et_content);
        replyInput.setText("Agreed, great mix");
        screenshot(main, "comments-old-reply");
        reply.findViewById(R.id.dlg_frg_replay_comment_send_ftv).performClick();
        // The reply must reach the server with its content followed directly by parent_id 805, the
        // id of the comment it answers.
        waitUntil("the reply on the server", () -> get("api/v25/playlists/301/comments").contains("\"content\":\"Agreed, great mix\",\"parent_id\":805"));
        scrollTo(list, "Agreed, great mix");
        screenshot(main, "comments-old-sent");
    }

    @Test
    public void likeAMixtapeAndSeeItInMyLikesMixtapes() throws Exception {
        MainActivity main = signedIn("+8613800000004");
        current = main;
        View root = main.getWindow().getDecorView();
        // Fails at once if the mixtape is already liked, so the later server check can only pass
        // because of this test's own tap.
        assertTrue(!get("api/v25/my_pyro/liked_mixtapes").contains("sunset-session-vol-1"));
        // Explore's banner of the mixtape opens its detail, whose like button likes it
        waitUntil("banners", () -> texts(root).contains("Lantern Nights"));
        SliderLayout slider = main.findViewById(R.id.frg_explore_main_slideads_sl);
        // Jumps to the first banner with no animation; lanternNights instead moves to position 1.
        slider.setCurrentPosition(0, false);
        idle();
        clickText(slider, "DJ Nova: new mix out");
        TrackDetailFragment detail = waitForScreen(main, TrackDetailFragment.class);
        waitUntil("the mixtape's detail", () -> viewWithText(detail.getView(), "Sunset Session Vol. 1") != null);
        detail.getView().findViewById(R.id.frg_track_detail_like_lb).performClick();
        waitUntil("the like on the server", () -> get("api/v25/my_pyro/liked_mixtapes").contains("sunset-session-vol-1"));

        // Tab index 3 is My Pyro, the same tab that openMyProfile selects.
        main.binding.actMainTabsTl.getTabAt(3).select();
        waitUntil("my pyro", () -> root.findViewById(R.id.likes_item) != null && root.findViewById(R.id.likes_item).isShown());
        root.findViewById(R.id.likes_item).performClick();
        MyPyroLikesFragment likes = waitForScreen(main, MyPyroLikesFragment.class);
        clickText(likes.getView().findViewById(R.id.frg_downloads_tabs_tl), app().getString(R.string.mixtapes));
        android.support.v4.view.ViewPager pager = likes.getView().findViewById(R.id.frg_my_pyro_likes_pager_vp);
        // Clicking the tab only asks the pager to switch; page 1 being current confirms the
        // Mixtapes page is shown.
        waitUntil("the mixtapes tab", () -> pager.getCurrentItem() == 1);
        waitUntil("the liked mixtape listed", () -> texts(pager).contains("Sunset Session Vol. 1"));
        screenshot(main, "likes-mixtapes");
    }

    /** The menu button of the show's video in the list of videos. */
    private View videoMenu(View root) {
        // Waits for the row first, because the climb below needs a non-null starting view.
        waitUntil("the videos", () -> viewWithText(root, "Lantern Nights Aftermovie") != null);
        View row = viewWithText(root, "Lantern Nights Aftermovie");
        // findViewById also checks the view itself and all its children, so the climb stops at the
        // first ancestor that contains the menu button.
        while (row.findViewById(R.id.track_menu) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.track_menu);
    }

    private void idleFor(long ms) {
        // Runs every main-looper task due within ms milliseconds of simulated time. Unlike idle,
        // it also runs tasks posted with a delay.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /** From Explore's banner, the show Lantern Nights. */
    private ShowDetailsFragmentRedesign lanternNights(MainActivity main) {
        View root = main.getWindow().getDecorView();
        waitUntil("banners", () -> texts(root).contains("Lantern Nights"));
        SliderLayout slider = main.findViewById(R.id.frg_explore_main_slideads_sl);
        // The show's banner sits at position 1; it is shown before the test searches the slider
        // for its text.
        slider.setCurrentPosition(1);
        idle();
        clickText(slider, "Lantern Nights");
        ShowDetailsFragmentRedesign show = waitForScreen(main, ShowDetailsFragmentRedesign.class);
        // The attendance count only appears once the show's details have loaded from the server.
        waitUntil("the show's details", () -> texts(root).contains("1 person going"));
        return show;
    }

    /** Writes a comment on the comment screen shown (after the text, if given, is listed). */
    private void write(MainActivity main, String text, String listed) {
        // Works on whichever comment screen is on top, so the same helper serves the show, the
        // photo and the video.
        View root = topScreen(main).getView();
        RecyclerView list = root.findViewById(R.id.rv_comments_screen);
        // A user writes once the list has loaded (a comment sent before that is lost when the list loads).
        waitUntil("the comments loaded", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        if (listed != null) {
            // Brings an existing comment into view before writing, so the list is known to hold
            // the expected thread.
            scrollTo(list, listed);
        }
        EditText input = root.findViewById(R.id.et_comment_input);
        View send = root.findViewById(R.id.iv_send_comment_button);
        // The button turns on once the screen's bindings watch the input: text typed before that is typed again.
        waitUntil("the send button on", () -> {
            if (!send.isEnabled()) {
                input.setText(text);
            }
            return send.isEnabled();
        });
        // Sent only once the button is on, so the click is not ignored.
        send.performClick();
        // The screen empties the input once the server took the comment, then lists it at the head.
        waitUntil("the comment sent", () -> input.getText().length() == 0);
        // Because scrollTo starts from position 0, the new comment is found wherever the list
        // placed it.
        scrollTo(list, text);
    }

    /** Whether the item with the id in the server's list at path is liked by the signed-in account. */
    private static boolean liked(String path, int id) {
        // Returns the flag of the first entry whose id matches. Every entry must have id and
        // is_liked fields, or the Gson getters throw.
        for (com.google.gson.JsonElement e : serverGet2(path)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject().get("is_liked").getAsBoolean();
            }
        }
        // A missing id is reported as a test failure, not as false, so a wrong path or id is not
        // mistaken for a missing like.
        throw new AssertionError("no " + id + " in " + path);
    }

    private static com.google.gson.JsonArray serverGet2(String path) {
        try {
            // getAsJsonArray throws if the server answers with an object. That error, like any
            // network error, is rethrown as an AssertionError so lambdas can call this without
            // declaring exceptions.
            return serverGet(path).getAsJsonArray();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
