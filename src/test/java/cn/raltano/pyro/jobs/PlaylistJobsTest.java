/*
 * Drives the playlist screens end to end from a signed-in MainActivity, tapping by visible text or
 * view id and then checking both what the screen shows and what the server returns under api/v2.
 * Each test signs in as one of four fixed accounts and reaches its screen through the helpers
 * openMyPyroPlaylists, openMyPlaylist and playlistAction. Outcomes are checked through waitUntil
 * conditions, with the server's side first where both are checked. Server state is read with get,
 * which turns a 404 into null; playlist, trackIds and myPlaylistTitles build on it. Fragments are
 * found by walking the support FragmentManager tree with find.
 */
package cn.raltano.pyro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.raltano.pyro.AppTestCase;
import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.screen.explore.explorefeaturedplaylists.ExploreFeaturedPlaylistsFragment;
import cn.raltano.pyro.ui.screen.mypyro.mypyroplaylists.MyPyroPlaylistsFragment;
import cn.raltano.pyro.ui.screen.playlist.addplaylist.AddPlaylistDialogFragment;
import cn.raltano.pyro.ui.screen.playlist.addtoplaylist.AddToPlaylistDialogFragment;
import cn.raltano.pyro.ui.screen.playlist.editplaylist.EditPlaylistDialogFragment;
import cn.raltano.pyro.ui.screen.playlist.playlistactions.PlaylistActionsFragment;
import cn.raltano.pyro.ui.screen.playlist.playlistdetail.FollowersListFragment;
import cn.raltano.pyro.ui.screen.playlist.playlistdetail.PlaylistRedesignFragment;
import cn.raltano.pyro.ui.screen.playlist.playlistinfo.PlaylistInfoFragment;
import cn.raltano.pyro.ui.screen.playlist.renameplaylist.RenamePlaylistDialogFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The playlist jobs, from the app's start: view (by id and by slug, info, followers), play and
 * shuffle-play, follow, create, add a track, edit (remove, reorder), rename, delete, and the
 * playlists of My Pyro. Results are read on the screen and from the stand-in server.
 */
public class PlaylistJobsTest extends AppTestCase {

    /**
     * Phone numbers of the accounts the tests sign in as; myPlaylistTitles maps CHEN to its own
     * profile slug and every other number to one other slug.
     */
    private static final String NOVA = "+8613800000001";
    private static final String CHEN = "+8613800000002";
    private static final String ANA = "+8613800000003";
    private static final String WANG = "+8613800000004";

    /**
     * Opens a playlist by tapping its title on the start screen, checks the header and the track
     * list, then opens the info screen from the header's info icon.
     */
    @Test
    public void viewPlaylistByIdAndItsInfoScreen() throws Exception {
        MainActivity main = signedIn(ANA);
        View root = main.getWindow().getDecorView();
        clickText(root, "Late Night Drive");
        PlaylistRedesignFragment screen = waitForScreen(main, PlaylistRedesignFragment.class);
        // Waits for a known track before taking one snapshot of the texts, so the asserts below
        // read a screen whose list has loaded.
        waitUntil("the tracks", () -> texts(screen.getView()).contains("Midnight Ferry"));
        List<String> shown = texts(screen.getView());
        assertTrue(shown.toString(), shown.contains("by Chen Demo"));
        assertTrue(shown.contains("House"));
        // The title is asserted on the CollapsingToolbarLayout's own getTitle rather than through
        // the list of shown texts.
        assertEquals("Late Night Drive", ((android.support.design.widget.CollapsingToolbarLayout) screen.getView().findViewById(R.id.ctb_playlist)).getTitle().toString());
        screenshot(main, "playlist-detail");

        clickId(screen.getView(), R.id.iv_playlist_info);
        PlaylistInfoFragment info = waitForScreen(main, PlaylistInfoFragment.class);
        waitUntil("the about text", () -> texts(info.getView()).contains("A made-up playlist: Late Night Drive."));
        screenshot(main, "playlist-info");
    }

    /**
     * Toggles follow twice on the same playlist: the server's followers_count for late-night-drive
     * must go from 0 to 1 and back to 0, and the screen's count, followers row and Show all link
     * must follow it.
     */
    @Test
    public void followBySlugShowsMeAmongFollowersThenUnfollow() throws Exception {
        MainActivity main = signedIn(ANA);
        clickText(main.getWindow().getDecorView(), "Playlist of the week");
        PlaylistRedesignFragment screen = waitForScreen(main, PlaylistRedesignFragment.class);
        waitUntil("the tracks", () -> texts(screen.getView()).contains("Midnight Ferry"));

        clickText(screen.getView(), "Follow");
        // The server count is waited on first, so the screen checks that follow run against a
        // follow the server has already stored.
        waitUntil("the follow on the server", () -> playlist("late-night-drive").get("followers_count").getAsInt() == 1);
        waitUntil("the count on the screen", () -> texts(screen.getView()).contains("1 Follower"));
        RecyclerView row = screen.getView().findViewById(R.id.rv_followers);
        // The adapter null check keeps the condition from throwing while the followers row is
        // still empty.
        waitUntil("Ana in the followers row", () -> row.getAdapter() != null && row.getAdapter().getItemCount() == 1);
        screenshot(main, "playlist-followed");

        clickText(screen.getView(), "Show all");
        FollowersListFragment followers = waitForScreen(main, FollowersListFragment.class);
        waitUntil("Ana among the followers", () -> texts(followers.getView()).contains("Ana Listener"));
        screenshot(main, "playlist-followers");
        // Back leaves the followers list; idle lets the fragment transaction settle, and the
        // detail screen is looked up again rather than reused.
        main.onBackPressed();
        idle();

        PlaylistRedesignFragment back = waitForScreen(main, PlaylistRedesignFragment.class);
        // The same "Follow" label is tapped to unfollow, so the button keeps that text in the
        // followed state.
        clickText(back.getView(), "Follow");
        waitUntil("the unfollow on the server", () -> playlist("late-night-drive").get("followers_count").getAsInt() == 0);
        // With zero followers, the block holding Show all must disappear from the screen.
        waitUntil("the followers block hidden", () -> !texts(back.getView()).contains("Show all"));
    }

    /**
     * A link to a slug the server does not know is opened through DeepLinkHandleActivity; the
     * playlist screen still opens and then shows the server's error text as a toast.
     */
    @Test
    public void aLinkToAMissingPlaylistShowsTheServersAnswer() throws Exception {
        storeAccountOfEarlierSignIn(ANA);
        MainActivity main = (MainActivity) follow(org.robolectric.Robolectric.buildActivity(
                cn.raltano.pyro.ui.activity.DeepLinkHandleActivity.class, new Intent(Intent.ACTION_VIEW,
                        android.net.Uri.parse("https://music-app.example/playlists/no-such-list"))).setup().get());
        waitForScreen(main, PlaylistRedesignFragment.class);
        // Waits for any toast first and compares afterwards, so a wrong text fails on the assert
        // with both texts rather than as a timeout.
        waitUntil("the server's answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Playlist not found", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Tapping a track row queues the playlist's five tracks in order and starts the player with
     * that track; Shuffle play then queues the same five with shuffle on and starts at position 0.
     */
    @Test
    public void playATrackThenShufflePlayThePlaylist() throws Exception {
        MainActivity main = signedIn(ANA);
        clickText(main.getWindow().getDecorView(), "Late Night Drive");
        PlaylistRedesignFragment screen = waitForScreen(main, PlaylistRedesignFragment.class);
        waitUntil("the tracks", () -> texts(screen.getView()).contains("Midnight Ferry"));
        // Clears the services started while signing in and loading, so the next
        // getNextStartedService returns the one started by the tap.
        shadowOf(app()).clearStartedServices();

        clickText(screen.getView(), "Midnight Ferry");
        // Checked right after the click with no wait, so the row must fill the queue at once from
        // the tracks already loaded.
        assertEquals(List.of(101, 104, 107, 110, 201), ids(PyroApp.playQueueManager().getTracks()));
        Intent play = shadowOf(app()).getNextStartedService();
        assertEquals("ACTION_PLAY_NEW", play.getAction());
        assertEquals(101, play.getIntExtra("KEY_MUSIC_ID", 0));

        clickText(screen.getView(), "Shuffle play");
        // Shuffle play is waited on rather than checked at once; 301 must then be the queue's
        // playlist id.
        waitUntil("the playlist's tracks queued", () -> PyroApp.playQueueManager().getTracks().size() == 5);
        assertTrue(PyroApp.playQueueManager().isShuffle());
        assertEquals(301, PyroApp.playQueueManager().getPlaylistId());
        Intent shuffled = shadowOf(app()).getNextStartedService();
        assertEquals("ACTION_PLAY_BY_POSITION", shuffled.getAction());
        assertEquals(0, shuffled.getIntExtra("KEY_TRACK_POSITION", -1));
    }

    /**
     * WANG's own playlist and the Followed playlists heading must show before the screenshot, then
     * a followed playlist next to the own one.
     */
    @Test
    public void myPyroListsMyAndFollowedPlaylists() throws Exception {
        MainActivity main = signedIn(WANG);
        MyPyroPlaylistsFragment screen = openMyPyroPlaylists(main);
        waitForTexts(screen.getView(), "Deep Cuts", "Followed playlists");
        screenshot(main, "mypyro-playlists");
        waitForTexts(screen.getView(), "Deep Cuts", "Club Warmup");
    }

    /**
     * Save is tried four times: an empty title sends nothing and keeps the dialog open, spaces are
     * refused with the default error, a fresh title is created and closes the dialog, and a
     * duplicate in other case is refused with the server's message.
     */
    @Test
    public void createPlaylistIgnoringAnEmptyTitleAndRefusingATakenOne() throws Exception {
        MainActivity main = signedIn(CHEN);
        MyPyroPlaylistsFragment mine = openMyPyroPlaylists(main);
        // See more leads from My Pyro's playlists to the full list, whose refresh after creation
        // is checked below.
        clickText(mine.getView(), "See more");
        ExploreFeaturedPlaylistsFragment list = waitForScreen(main, ExploreFeaturedPlaylistsFragment.class);
        waitForTexts(list.getView(), "Chill Lanterns");
        screenshot(main, "my-playlists");
        clickText(main.getWindow().getDecorView(), "New playlist");
        AddPlaylistDialogFragment dialog = waitForFragment(main, AddPlaylistDialogFragment.class);
        screenshot(dialog, "playlist-new");

        // CHEN's playlist count on the server before any attempt, so each refusal can be checked
        // as leaving it unchanged.
        int before = myPlaylistTitles(CHEN).size();
        clickText(dialog.getView(), "Save");
        // An empty title is dropped before any request: the count is the same and the dialog is
        // still added.
        assertEquals(before, myPlaylistTitles(CHEN).size());
        assertTrue(dialog.isAdded());
        // Spaces pass the app's check; the server refuses them (422) and the dialog shows its default error.
        type(dialog.getView(), R.id.frg_new_playlist_et_choose_name, "   ");
        clickText(dialog.getView(), "Save");
        waitUntil("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app().getString(R.string.default_error_message), ShadowToast.getTextOfLatestToast());
        assertEquals(before, myPlaylistTitles(CHEN).size());
        assertTrue(dialog.isAdded());

        type(dialog.getView(), R.id.frg_new_playlist_et_choose_name, "Road Trip");
        clickText(dialog.getView(), "Save");
        waitUntil("the new playlist on the server", () -> myPlaylistTitles(CHEN).contains("Road Trip"));
        waitUntil("the dialog closed", () -> !dialog.isAdded());
        waitUntil("the list refreshed", () -> texts(list.getView()).contains("Road Trip"));
        assertEquals("Playlist created", ShadowToast.getTextOfLatestToast());

        clickText(main.getWindow().getDecorView(), "New playlist");
        AddPlaylistDialogFragment again = waitForFragment(main, AddPlaylistDialogFragment.class);
        // Lower-case "road trip" against the existing "Road Trip" makes the server's title check
        // case-insensitive here.
        type(again.getView(), R.id.frg_new_playlist_et_choose_name, "road trip");
        clickText(again.getView(), "Save");
        waitUntil("the refusal", () -> "You already have a playlist with this title".equals(ShadowToast.getTextOfLatestToast()));
        // before + 1 counts only the Road Trip created above.
        assertEquals(before + 1, myPlaylistTitles(CHEN).size());
        assertTrue(again.isAdded());
    }

    /**
     * Opens the track sheet from a hot-track row's menu button, reads the track the sheet acts on,
     * and adds it to WANG's Deep Cuts playlist.
     */
    @Test
    public void addATrackToAPlaylistFromTheTrackSheet() throws Exception {
        MainActivity main = signedIn(WANG);
        View root = main.getWindow().getDecorView();
        waitUntil("hot tracks", () -> texts(root).contains("Midnight Ferry"));
        // findViewById returns the first view with this id under the root, so the sheet opened is
        // that of the first matching track row.
        clickId(root, R.id.track_open);
        cn.raltano.pyro.ui.fragment.BottomDialogFragment sheet =
                waitForFragment(main, cn.raltano.pyro.ui.fragment.BottomDialogFragment.class);
        // The id checked on the server is taken from the sheet's recipient, not assumed from the
        // row that was tapped.
        int trackId = ((Track) sheet.recipient).getId();
        screenshot(sheet, "track-sheet");
        clickText(sheet.getView(), "Add to playlist");

        AddToPlaylistDialogFragment dialog = waitForFragment(main, AddToPlaylistDialogFragment.class);
        waitUntil("my playlists in the dialog", () -> texts(dialog.getView()).contains("Deep Cuts"));
        screenshot(dialog, "add-to-playlist");
        clickText(dialog.getView(), "Deep Cuts");
        waitUntil("the track in the playlist on the server", () -> trackIds("deep-cuts").contains(trackId));
        waitUntil("the dialog closed", () -> !dialog.isAdded());
        assertEquals("Added to the playlist", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Starts playback from a playlist row, opens the sheet from the player's menu button, and adds
     * the track the player holds to Bass Weight.
     */
    @Test
    public void addTheTrackPlayingToAPlaylistFromThePlayer() throws Exception {
        MainActivity main = signedIn(WANG);
        clickText(main.getWindow().getDecorView(), "Late Night Drive");
        PlaylistRedesignFragment screen = waitForScreen(main, PlaylistRedesignFragment.class);
        clickText(screen.getView(), "Midnight Ferry");
        // The player service the row started (the player itself is the player jobs' part).
        Intent play = shadowOf(app()).getNextStartedService();
        // Robolectric only records started services, so the service is built here and sent the
        // recorded play intent by hand.
        org.robolectric.Robolectric.buildService(cn.raltano.pyro.player.MusicPlayService.class, play).create().startCommand(0, 1);
        idle();
        // The full player's menu button (showing the full player is the player jobs' part; here it stays hidden).
        main.findViewById(R.id.menu_view_panel_item_menu).performClick();
        idle();
        cn.raltano.pyro.ui.fragment.BottomDialogFragment sheet =
                waitForFragment(main, cn.raltano.pyro.ui.fragment.BottomDialogFragment.class);
        // The sheet is for the track the player holds (the stand-in player may have moved on in the queue).
        int trackId = ((Track) sheet.recipient).getId();
        // Any of the playlist's five track ids is accepted, since the player may have moved past
        // the tapped track.
        assertTrue(List.of(101, 104, 107, 110, 201).contains(trackId));
        clickText(sheet.getView(), "Add to playlist");
        AddToPlaylistDialogFragment dialog = waitForFragment(main, AddToPlaylistDialogFragment.class);
        // Bass Weight and its count of 4 tracks must be shown before the add.
        waitForTexts(dialog.getView(), "Bass Weight", "4 Tracks");
        clickText(dialog.getView(), "Bass Weight");
        waitUntil("the track in the playlist on the server", () -> trackIds("bass-weight").contains(trackId));
    }

    /**
     * Removes one track with its row's remove button, then reorders the first two rows by driving
     * the list's ItemTouchHelper callback, checking the server's track_ids after each step.
     */
    @Test
    public void editPlaylistRemovesAndReordersTracks() throws Exception {
        MainActivity main = signedIn(NOVA);
        PlaylistRedesignFragment screen = openMyPlaylist(main, "Workout Energy");
        EditPlaylistDialogFragment dialog = playlistAction(main, screen, "Edit tracks", EditPlaylistDialogFragment.class);
        waitUntil("the tracks to edit", () -> texts(dialog.getView()).contains("Signal Fire"));
        screenshot(dialog, "playlist-edit");
        // its 7 tracks fill page 1 alone: the page the dialog asks for next is empty
        assertEquals(List.of(), ApiUtil.getPlaylistTracks(308, 2).blockingGet());

        // viewWithText yields the title's view; the loop climbs parents to the row's swipe layout,
        // so the remove button pressed belongs to that row and not the first in the list.
        View row = viewWithText(dialog.getView(), "Signal Fire");
        while (row.getId() != R.id.item_track_removable_srl_swiper) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.item_track_removable_tv_remove).performClick();
        // 112 is the removed track's id, checked by its absence from track_ids.
        waitUntil("the track removed on the server", () -> !trackIds("workout-energy").contains(112));
        waitUntil("the row gone", () -> !texts(dialog.getView()).contains("Signal Fire"));

        // A long-press drag of the first row (Iron Bloom) below the next one, through the list's touch helper.
        RecyclerView list = dialog.getView().findViewById(R.id.dialog_fragment_edit_playlist_rv_list);
        android.support.v7.widget.helper.ItemTouchHelper.Callback helper = touchHelperCallback(list);
        // Holders exist only for laid-out rows; after the removal these are the top two rows.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        // onSelectedChanged with ACTION_STATE_DRAG, then onMove, then clearView replays the start,
        // move and release of a drag in that order.
        helper.onSelectedChanged(first, android.support.v7.widget.helper.ItemTouchHelper.ACTION_STATE_DRAG);
        helper.onMove(list, first, second);
        helper.clearView(list, first);
        // Moving the first row below the second puts the former second first, so track_ids must
        // start with 118 then 115; subList(0, 2) ignores the rest.
        waitUntil("the new order on the server", () -> trackIds("workout-energy").subList(0, 2).equals(List.of(118, 115)));
        waitUntil("the toast", () -> "Playlist order saved".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Renames playlist 309 through a dialog rebuilt from its arguments, checks that empty and
     * blank names leave the title as it was, then deletes the playlist.
     */
    @Test
    public void renameIgnoringAnEmptyNameThenDeletePlaylist() throws Exception {
        MainActivity main = signedIn(ANA);
        PlaylistRedesignFragment screen = openMyPlaylist(main, "Rainy Day");
        RenamePlaylistDialogFragment shown = playlistAction(main, screen, "Rename", RenamePlaylistDialogFragment.class);
        EditText name = shown.getView().findViewById(R.id.frg_rename_playlist_et_choose_name);
        assertEquals("Rainy Day", name.getText().toString());
        screenshot(shown, "playlist-rename");
        // The dialog as the system builds it again after a rotation: from its class and its arguments.
        shown.dismiss();
        // Fragment.instantiate builds the dialog through its no-argument constructor with the same
        // arguments, so renaming must work from the arguments alone, not from fields set on the
        // shown instance.
        RenamePlaylistDialogFragment rename = (RenamePlaylistDialogFragment) Fragment.instantiate(main,
                RenamePlaylistDialogFragment.class.getName(), shown.getArguments());
        rename.show(main.getSupportFragmentManager(), null);
        idle();

        // An empty name is dropped in the dialog: it stays added with no request to wait for.
        type(rename.getView(), R.id.frg_rename_playlist_et_choose_name, "");
        clickText(rename.getView(), "Save");
        assertTrue(rename.isAdded());
        // A refused name (spaces) leaves the title and the dialog as they were.
        type(rename.getView(), R.id.frg_rename_playlist_et_choose_name, "   ");
        clickText(rename.getView(), "Save");
        // The dialog's loading flag going back to false marks the refused request as finished, so
        // the title check below reads the server after that response.
        waitUntil("the refused request", () -> !rename.loading.get());
        assertEquals("Rainy Day", playlist("309").get("title").getAsString());
        assertTrue(rename.isAdded());
        type(rename.getView(), R.id.frg_rename_playlist_et_choose_name, "Sunny Day");
        clickText(rename.getView(), "Save");
        waitUntil("the new title on the server", () -> "Sunny Day".equals(playlist("309").get("title").getAsString()));
        waitUntil("the dialog closed", () -> !rename.isAdded());

        // Delete opens no dialog, hence the null type; success is get's null for the 404 of the
        // deleted playlist.
        playlistAction(main, screen, "Delete playlist", null);
        waitUntil("the playlist gone from the server", () -> get("playlists/309") == null);
        waitUntil("the toast", () -> "Playlist deleted".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- the ways in ----

    private MyPyroPlaylistsFragment openMyPyroPlaylists(MainActivity main) {
        // Two taps by visible text: the My Pyro tab, then its Playlists section.
        clickText(main.getWindow().getDecorView(), "My Pyro");
        clickText(main.getWindow().getDecorView(), "Playlists");
        return waitForScreen(main, MyPyroPlaylistsFragment.class);
    }

    private PlaylistRedesignFragment openMyPlaylist(MainActivity main, String title) {
        MyPyroPlaylistsFragment mine = openMyPyroPlaylists(main);
        clickText(mine.getView(), title);
        PlaylistRedesignFragment screen = waitForScreen(main, PlaylistRedesignFragment.class);
        // The "More" button serves as the sign that the playlist has loaded, and playlistAction
        // taps it next.
        waitUntil("the playlist", () -> texts(screen.getView()).contains("More"));
        return screen;
    }

    /** Opens the playlist's "More" sheet, picks the action and returns the dialog it opens (if a type is given). */
    private <T extends Fragment> T playlistAction(MainActivity main, PlaylistRedesignFragment screen, String action, Class<T> opens) {
        clickText(screen.getView(), "More");
        PlaylistActionsFragment actions = waitForFragment(main, PlaylistActionsFragment.class);
        // The screenshot is taken of the BottomDialogFragment found by find, which searches the
        // child fragment managers too.
        screenshot(find(main.getSupportFragmentManager(), cn.raltano.pyro.ui.fragment.BottomDialogFragment.class), "playlist-actions");
        clickText(actions.getView(), action);
        // With no type nothing is waited on, and the caller checks the outcome itself.
        return opens == null ? null : waitForFragment(main, opens);
    }

    /** Draws a dialog's window into target/<name>.png. */
    private static void screenshot(DialogFragment dialog, String name) {
        // Draws the dialog's own window rather than the activity's, so the dialog's content is
        // what goes into the file.
        View root = dialog.getDialog().getWindow().getDecorView();
        // Math.max(1, ...) keeps createBitmap from throwing when the window reports a width or
        // height of 0.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()),
                Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // FileOutputStream does not create the target directory; any IOException becomes an
        // AssertionError that fails the test.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File("target", name + ".png"))) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    // ---- screen helpers ----

    /** Waits until the texts are shown under the root; a timeout names what was shown. */
    private void waitForTexts(View root, String... wanted) {
        try {
            // containsAll needs every wanted text shown at the same time, in any order; the wanted
            // list is the label a timeout names.
            waitUntil(List.of(wanted).toString(), () -> texts(root).containsAll(List.of(wanted)));
        } catch (AssertionError e) {
            // Rethrows the timeout with the texts shown and the latest toast added, keeping only
            // the original's message.
            throw new AssertionError(e.getMessage() + "; shown: " + texts(root) + "; toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * setText replaces the field's whole content, and idle then runs the work the change queued on
     * the main thread.
     */
    private void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
        idle();
    }

    /**
     * Waits until the fragment is found and has a view, since callers use getView() at once, then
     * looks it up again to return it.
     */
    private <T extends Fragment> T waitForFragment(MainActivity main, Class<T> type) {
        waitUntil(type.getSimpleName(), () -> find(main.getSupportFragmentManager(), type) != null
                && find(main.getSupportFragmentManager(), type).getView() != null);
        return find(main.getSupportFragmentManager(), type);
    }

    /**
     * Depth-first over added fragments: each is tested before its children, so an outer match wins
     * over a nested one; null and not-added entries are skipped, and null is returned when nothing
     * matches.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (f == null || !f.isAdded()) {
                continue;
            }
            if (type.isInstance(f)) {
                return (T) f;
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * The ItemTouchHelper is found among the list's item decorations, and its callback is read
     * from the private field mCallback by reflection, which ties this to that field name in the
     * support library.
     */
    private static android.support.v7.widget.helper.ItemTouchHelper.Callback touchHelperCallback(RecyclerView list) throws Exception {
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof android.support.v7.widget.helper.ItemTouchHelper) {
                java.lang.reflect.Field f = android.support.v7.widget.helper.ItemTouchHelper.class.getDeclaredField("mCallback");
                f.setAccessible(true);
                return (android.support.v7.widget.helper.ItemTouchHelper.Callback) f.get(list.getItemDecorationAt(i));
            }
        }
        throw new AssertionError("no touch helper on the list");
    }

    /**
     * Keeps the queue's order, so the assert compares order as well as ids.
     */
    private static List<Integer> ids(List<Track> tracks) {
        List<Integer> ids = new ArrayList<>();
        for (Track t : tracks) {
            ids.add(t.getId());
        }
        return ids;
    }

    // ---- the server's state ----

    private static JsonElement get(String path) {
        // A new OkHttpClient per call, separate from the app's client; try-with-resources closes
        // the response.
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "api/v2/" + path).build()).execute()) {
            // A 404 becomes null so callers can detect a deletion; every other status is parsed as
            // JSON.
            return response.code() == 404 ? null : new JsonParser().parse(response.body().string());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject playlist(String idOrSlug) {
        // An id and a slug fill the same path segment; when get returns null for a 404,
        // getAsJsonObject throws NullPointerException.
        return get("playlists/" + idOrSlug).getAsJsonObject();
    }

    private static List<Integer> trackIds(String idOrSlug) {
        List<Integer> ids = new ArrayList<>();
        // track_ids keeps the server's order, which the reorder check compares.
        for (JsonElement e : playlist(idOrSlug).getAsJsonArray("track_ids")) {
            ids.add(e.getAsInt());
        }
        return ids;
    }

    private static List<String> myPlaylistTitles(String phone) {
        // Only CHEN maps to its own slug; any other phone reads the other profile's playlists.
        String slug = phone.equals(CHEN) ? "chen-demo" : "ana-listener";
        List<String> titles = new ArrayList<>();
        // per_page=50 reads one page, so at most 50 titles are counted.
        JsonElement list = get("profiles/" + slug + "/playlists?per_page=50");
        // The answer is taken either as a bare array or as an object holding a playlists array.
        JsonArray items = list.isJsonArray() ? list.getAsJsonArray() : list.getAsJsonObject().getAsJsonArray("playlists");
        for (JsonElement e : items) {
            titles.add(e.getAsJsonObject().get("title").getAsString());
        }
        return titles;
    }

    private void clickId(View root, int id) {
        // Waits until the view exists and isShown, which means it and its ancestors are visible,
        // then clicks the first match.
        waitUntil("view " + id, () -> root.findViewById(id) != null && root.findViewById(id).isShown());
        root.findViewById(id).performClick();
        idle();
    }
}
