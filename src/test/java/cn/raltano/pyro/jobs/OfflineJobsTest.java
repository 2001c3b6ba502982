/*
 * Robolectric tests of offline downloading. They start at the subscription gate that decides
 * whether a download may begin at all. They follow the download module as it stores files under
 * FileUtils' track path and reports each finished download to the stub server. They go through the
 * downloads and queue screens, and end with a download resumed after a restart. Before each test,
 * storage is wiped, files are served over HTTPS and the reachability probe is opened; after the
 * class, the probe is closed. Tests then check the disk (file presence, bytes and count), the
 * server's per-track download counter and the download manager's queue. server.holdFiles keeps
 * items queued so that cancelling can be tested, and each test that sets it releases it in a
 * finally block.
 */
package cn.raltano.pyro.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.raltano.download.model.DaoMaster;
import cn.raltano.download.model.TrackEntity;
import cn.raltano.download.utils.FileUtils;
import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.download.DownloadEntityConverter;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.fragment.BottomDialogFragment;
import cn.raltano.pyro.ui.screen.downloads.DownloadsFragment;
import cn.raltano.pyro.ui.screen.downloadsqueue.DownloadsQueueFragment;
import cn.raltano.pyro.ui.screen.mypyro.NewMyPyroFragment;
import cn.raltano.pyro.ui.screen.playlist.playlistdetail.PlaylistRedesignFragment;
import cn.raltano.pyro.ui.screen.subscription.SubscriptionFragment;
import cn.raltano.pyro.ui.screen.subscriptiondialog.SubscriptionDialogFragment;

import com.karumi.dexter.DexterActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Offline jobs from the app's start: a track downloaded from its sheet or the full player (behind
 * the subscription gate), a playlist downloaded with its switch, the downloads screens and the
 * queue, and downloads resumed at the next start. The download module takes files over TLS only
 * and probes www.baidu.com port 80 (the test hosts file maps it here) before each download.
 */
public class OfflineJobsTest extends PaidJobsTestCase {

    @Before
    public void network() throws Exception {
        // The wipe runs first, so file counts and existence checks in a test never see files from
        // an earlier test.
        deleteAll(new File(FileUtils.getDefaultFilePath()));
        filesOverHttps();
        reachable(true);
    }

    @AfterClass
    public static void closeProbe() throws IOException {
        reachable(false);
    }

    @Test
    public void subscribedUserDownloadsTrackFromItsSheet() throws Exception {
        // A subscription that ends one DAY from now counts as active.
        subscribe(ANA, DAY);
        MainActivity main = signedIn(ANA);

        View row = openTrackSheet(main);
        Track track = sheetTrack(main);
        assertEquals(track.title, ((TextView) row.findViewById(R.id.tv_track_title)).getText().toString());
        // The counter is read before the tap, so the download should raise it by exactly one.
        int downloadsBefore = server.downloadsOf(track.id);
        View sheet = sheet(main);
        screenshot(sheet, "offline-track-sheet");
        clickText(sheet, "Download");
        // Download first asks for storage permission; granting it lets the download start.
        answerPermissionRequest(main, true);

        File file = trackFile(track);
        waitForNetwork("the track file stored", file::isFile);
        waitForNetwork("the server told of the download", () -> server.downloadsOf(track.id) == downloadsBefore + 1);
        // The stored file must match the served file byte for byte, not only exist.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/tone.wav")), Files.readAllBytes(file.toPath()));

        // The sheet of a downloaded track offers to delete it instead.
        openTrackSheet(main);
        assertTrue(texts(sheet(main)).contains("Delete download"));
        // texts holds whole strings, so "Delete download" does not satisfy this; only a plain
        // Download entry would.
        assertFalse(texts(sheet(main)).contains("Download"));
    }

    @Test
    public void userWhoNeverSubscribedIsOfferedTheTrialWhichBillingRefuses() throws Exception {
        // No subscribe call: this user has never subscribed, so the gate offers the trial.
        MainActivity main = signedIn(ANA);
        openTrackSheet(main);
        Track track = sheetTrack(main);
        int downloadsBefore = server.downloadsOf(track.id);
        clickText(sheet(main), "Download");

        View trial = dialogView(main, SubscriptionDialogFragment.class);
        screenshot(trial, "offline-trial-dialog");
        clickText(trial, "Upgrade");
        // With billing refusing, the only outcome is the default error toast. The dialog closes,
        // no permission is asked for, no file is written and the counter stays the same.
        waitUntil("the refusal shown", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app().getString(R.string.default_error_message), ShadowToast.getTextOfLatestToast());
        assertNull(dialog(main, SubscriptionDialogFragment.class));
        assertNull(shadowOf(main).getLastRequestedPermission());
        assertFalse(trackFile(track).exists());
        assertEquals(downloadsBefore, server.downloadsOf(track.id));
    }

    @Test
    public void expiredSubscriberIsSentFromTheDialogToTheSubscriptionScreen() throws Exception {
        // A subscription that ended one DAY ago, so the gate treats the user as expired rather
        // than new.
        subscribe(ANA, -DAY);
        MainActivity main = signedIn(ANA);
        openTrackSheet(main);
        Track track = sheetTrack(main);
        clickText(sheet(main), "Download");

        View dialog = dialogView(main, SubscriptionDialogFragment.class);
        // "No thanks" closes the dialog and starts nothing. The second attempt then takes Upgrade,
        // which leads to the subscription screen, again without a file.
        clickText(dialog, "No thanks");
        assertNull(dialog(main, SubscriptionDialogFragment.class));
        assertFalse(trackFile(track).exists());

        openTrackSheet(main);
        clickText(sheet(main), "Download");
        clickText(dialogView(main, SubscriptionDialogFragment.class), "Upgrade");
        waitForScreen(main, SubscriptionFragment.class);
        assertFalse(trackFile(track).exists());
    }

    @Test
    public void withoutNetworkTheDownloadOnlyAsksToCheckTheConnection() throws Exception {
        subscribe(ANA, DAY);
        MainActivity main = signedIn(ANA);
        // The probe is closed after sign-in, so only the download tap meets an unreachable
        // network.
        reachable(false);
        openTrackSheet(main);
        Track track = sheetTrack(main);
        clickText(sheet(main), "Download");

        waitUntil("the toast", () -> ShadowToast.getTextOfLatestToast() != null);
        // The message comes from the download module's resources (cn.raltano.download.R), not the
        // app's own.
        assertEquals(app().getString(cn.raltano.download.R.string.message_check_internet_connection),
                ShadowToast.getTextOfLatestToast());
        assertNull(dialog(main, SubscriptionDialogFragment.class));
        assertFalse(trackFile(track).exists());
    }

    @Test
    public void downloadedTracksAndMixtapesPlayFromTheDownloadsScreenAndAreDeleted() throws Exception {
        subscribe(ANA, DAY);
        MainActivity main = signedIn(ANA);
        CompoundButton toggle = playlistDownloadSwitch(main, "Late Night Drive", "Midnight Ferry");
        toggle.performClick();
        // Five files are expected: the playlist's four tracks listed below plus its one mixtape.
        waitForNetwork("the playlist's tracks and mixtape stored", () -> fileCount() == 5);

        DownloadsFragment downloads = openDownloads(main);
        View screen = downloads.getView();
        RecyclerView tracks = screen.findViewById(R.id.frg_track_items_list_rv);
        waitUntil("the tracks listed", () -> tracks.getAdapter().getItemCount() == 4);
        screenshot(main, "offline-downloads");
        Set<String> listed = new HashSet<>();
        // A RecyclerView lays out only its visible rows, so each position is scrolled into view
        // and its texts collected into a set.
        for (int i = 0; i < 4; i++) {
            tracks.scrollToPosition(i);
            idle();
            listed.addAll(texts(tracks));
        }
        assertTrue(listed.toString(), listed.containsAll(Arrays.asList("Midnight Ferry", "Paper Lanterns", "Harbor Lights", "Velvet Static")));
        // The mixtape is stored but belongs to the Mixtapes tab, not to the tracks list.
        assertFalse(listed.contains("Sunset Session Vol. 1"));

        tracks.scrollToPosition(0);
        idle();
        String first = ((TextView) tracks.getChildAt(0).findViewById(R.id.tv_track_title)).getText().toString();
        // The slug is derived from the title, for example "Midnight Ferry" → "midnight-ferry".
        // This only works for titles without other punctuation, which is why the mixtape's slug is
        // passed in explicitly.
        playAndDelete(main, screen, first, first.toLowerCase().replace(' ', '-'));
        waitUntil("3 tracks left", () -> tracks.getAdapter().getItemCount() == 3);

        clickText(screen.findViewById(R.id.frg_downloads_tabs_tl), app().getString(R.string.mixtapes));
        waitUntil("the mixtape listed", () -> viewWithText(screen, "Sunset Session Vol. 1") != null);
        screenshot(main, "offline-downloads-mixtapes");
        playAndDelete(main, screen, "Sunset Session Vol. 1", "sunset-session-vol-1");
        // Five files minus the two deleted leaves 3.
        assertEquals(3, fileCount());
    }

    /** Taps the downloaded item (it plays from its file), then deletes it through its sheet. */
    void playAndDelete(MainActivity main, View screen, String title, String slug) {
        File file = new File(FileUtils.getTrackFilePath(), slug + ".wav");
        clickText(screen, title);
        // Playing goes through a started service, which must be run before the play queue has a
        // current track.
        runStartedServices();
        waitUntil(title + " playing", () -> PyroApp.playQueueManager().getCurTrack() != null
                && title.equals(PyroApp.playQueueManager().getCurTrack().title));
        // file_url is the absolute path of the local file, so playback comes from storage, not
        // from the network.
        assertEquals(file.getAbsolutePath(), PyroApp.playQueueManager().getCurTrack().file_url);
        // After 400 ms the full player may be covering the list; if so, Back closes it before the
        // row is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        if (main.isFullPlayerShown) {
            main.onBackPressed();
            idle();
        }

        View row = viewWithText(screen, title);
        // Climbs from the title text to its nearest ancestor with id vgItem, the row whose
        // long-press opens the track's sheet.
        while (row.getId() != R.id.vgItem) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        idle();
        clickText(sheet(main), "Delete download");
        waitUntil(title + " deleted", () -> !file.exists() && viewWithText(screen, title) == null);
    }

    @Test
    public void playlistDownloadSwitchedOffIsCancelled() throws Exception {
        // Held files keep the items queued rather than finished. The finally block releases them
        // even when an assertion fails.
        server.holdFiles(true);
        try {
            MainActivity main = signedIn(ANA);
            CompoundButton toggle = playlistDownloadSwitch(main, "Late Night Drive", "Midnight Ferry");
            screenshot(main, "offline-playlist");
            toggle.performClick();
            waitForNetwork("the playlist's 5 items queued", () -> PyroApp.pyroDownloadManager().getQueueSize(main) == 5);
            toggle.performClick();
            // Switching off must empty the queue. Once the files are released, nothing may reach
            // the disk.
            waitUntil("the queue empty", () -> PyroApp.pyroDownloadManager().getQueueSize(main) == 0);
            server.holdFiles(false);
            assertEquals(0, fileCount());
        } finally {
            server.holdFiles(false);
        }
    }

    @Test
    public void queuedDownloadsAreCancelledOneThenAll() throws Exception {
        server.holdFiles(true);
        try {
            MainActivity main = signedIn(ANA);
            playlistDownloadSwitch(main, "Late Night Drive", "Midnight Ferry").performClick();
            waitForNetwork("the playlist's 5 items queued", () -> PyroApp.pyroDownloadManager().getQueueSize(main) == 5);
            List<Track> queued = new ArrayList<>();
            // Queue entries are copied into Track objects (id, title, slug) so that rows can be
            // found by title below.
            for (cn.raltano.download.model.TrackEntity e : PyroApp.pyroDownloadManager().getQueueList(main)) {
                Track t = new Track();
                t.id = e.getMTrackId();
                t.title = e.getMTitle();
                t.slug = e.getMSlug();
                queued.add(t);
            }

            openDownloads(main);
            clickText(main.binding.actMainToolbarBackAbl, "Queue");
            DownloadsQueueFragment queue = waitForScreen(main, DownloadsQueueFragment.class);
            View list = queue.getView();
            waitUntil("the queue listed", () -> viewWithText(list, queued.get(0).title) != null);
            screenshot(main, "offline-queue");

            View row = viewWithText(list, queued.get(0).title);
            while (row.getId() != R.id.vgItem) {
                row = (View) row.getParent();
            }
            row.findViewById(R.id.track_open).performClick();
            idle();
            clickText(sheet(main), "Cancel download");
            waitUntil("the first one gone", () -> viewWithText(list, queued.get(0).title) == null);
            // Cancelling one of the five leaves 4 in the manager's queue, and the second row is
            // still shown.
            assertEquals(4, PyroApp.pyroDownloadManager().getQueueSize(main));
            assertTrue(viewWithText(list, queued.get(1).title) != null);

            clickText(main.binding.actMainToolbarBackAbl, app().getString(R.string.cancel_all));
            waitUntil("the queue empty", () -> PyroApp.pyroDownloadManager().getQueueSize(main) == 0);
            waitUntil("no rows", () -> viewWithText(list, queued.get(1).title) == null);
            server.holdFiles(false);
            assertEquals(0, fileCount());
        } finally {
            server.holdFiles(false);
        }
    }

    @Test
    public void downloadLeftHalfDoneIsFinishedAtTheNextStart() throws Exception {
        // The account is stored as if signed in earlier, so the app starts signed in without going
        // through the UI.
        storeAccountOfEarlierSignIn(ANA);
        byte[] tone = Files.readAllBytes(Paths.get("stubs/server/data/tone.wav"));
        Track track = leftHalfDownloaded("midnight-ferry", tone);
        int downloadsBefore = server.downloadsOf(track.id);

        // A fresh start must pick up the paused row. The wait ends only when the file reaches full
        // length and the server has counted one more download.
        MainActivity main = (MainActivity) startApp();
        File file = trackFile(track);
        waitForNetwork("the download finished", () -> file.length() == tone.length
                && server.downloadsOf(track.id) == downloadsBefore + 1);
        assertArrayEquals(tone, Files.readAllBytes(file.toPath()));
        assertTrue(PyroApp.pyroDownloadManager().isAlreadyDownloadedTrack(main, track.id));
    }

    // ---- steps ----

    static final long DAY = 86_400_000L;

    void subscribe(String phone, long fromNow) {
        // The expiry is now plus fromNow, so a negative value puts it in the past.
        server.setSubscribed(server.userIdByPhone(phone), new Date(System.currentTimeMillis() + fromNow));
    }

    Track sheetTrack(MainActivity main) {
        waitUntil("the track sheet", () -> dialog(main, BottomDialogFragment.class) != null);
        // The sheet's recipient is the track it was opened for.
        return (Track) dialog(main, BottomDialogFragment.class).recipient;
    }

    /**
     * What an earlier run leaves when it stops in the middle of a download: the storage permission
     * granted, the track's row in the download database (paused, half of its bytes done) and half
     * of its file.
     */
    Track leftHalfDownloaded(String slug, byte[] content) throws Exception {
        // The track is fetched from the server's v2 API and parsed with the same date pattern
        // (milliseconds, literal Z), so the stored row matches what the app would build.
        okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.baseUrl() + "api/v2/tracks/" + slug).build()).execute();
        Track track = new com.google.gson.GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create()
                .fromJson(response.body().string(), Track.class);
        // Granted up front so that the restarted app resumes without asking for storage again.
        shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // Integer division: for example, 1001 bytes gives half = 500 written to disk.
        int half = content.length / 2;
        File file = trackFile(track);
        Files.write(file.toPath(), Arrays.copyOf(content, half));
        TrackEntity entity = new DownloadEntityConverter().convert(track);
        entity.setMStatus(6);
        // Completed size at half and total size at the full length tell the module where to resume
        // and when it is done.
        entity.setMCompletedSize(half);
        entity.setMTotalSize(content.length);
        entity.setMFileName(file.getName());
        entity.setMFilePath(FileUtils.getTrackFilePath());
        // The path is a plain concatenation, so getDefaultFilePath must end with a separator for
        // download.db to land in that folder.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(app(),
                new File(FileUtils.getDefaultFilePath() + "download.db").getAbsolutePath(), null);
        new DaoMaster(helper.getWritableDatabase()).newSession().getTrackEntityDao().insert(entity);
        // The helper is closed after the insert, so the app opens the database itself when it
        // starts.
        helper.close();
        return track;
    }

    File trackFile(Track track) {
        return new File(FileUtils.getTrackFilePath(), track.slug + ".wav");
    }

    /**
     * Opens the playlist from Explore and returns its download switch. The screen asks for the
     * storage permission as it checks the download state; once allowed, the screen opened again
     * has the switch working.
     */
    CompoundButton playlistDownloadSwitch(MainActivity main, String title, String firstTrack) {
        clickText(main.binding.rootFragmentContainer, title);
        waitForScreen(main, PlaylistRedesignFragment.class);
        // The first opening asks for storage permission. After it is granted, Back and reopening
        // give a screen that reads the download state with the permission in place.
        answerPermissionRequest(main, true);
        main.onBackPressed();
        idle();
        clickText(main.binding.rootFragmentContainer, title);
        PlaylistRedesignFragment playlist = waitForScreen(main, PlaylistRedesignFragment.class);
        CompoundButton toggle = playlist.getView().findViewById(R.id.sb_download);
        // The switch is ready once the tracks are shown and their download state is read.
        waitUntil("the playlist's tracks", () -> viewWithText(playlist.getView(), firstTrack) != null);
        waitUntil("the download switch ready", toggle::isEnabled);
        return toggle;
    }

    /** Each test is a new install: nothing of an earlier test's downloads is left on storage. */
    static void deleteAll(File file) {
        // listFiles returns null for a plain file or a missing path, so the recursion stops there.
        // Children are deleted before their directory, and a failed delete is ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    int fileCount() {
        // list returns null when the track folder does not exist yet, which counts as 0 files.
        String[] files = new File(FileUtils.getTrackFilePath()).list();
        return files == null ? 0 : files.length;
    }

    /** My Pyro's Downloads row: the storage permission through Dexter, then the downloads screen. */
    DownloadsFragment openDownloads(MainActivity main) {
        clickText(main.binding.actMainTabsTl, app().getString(R.string.my_pyro_title));
        NewMyPyroFragment myPyro = waitForScreen(main, NewMyPyroFragment.class);
        clickText(myPyro.getView(), "Downloads");
        Intent started;
        // Drains every activity started so far. Only Dexter's permission activity is built and
        // answered, which lets the downloads screen open.
        while ((started = shadowOf(app()).getNextStartedActivity()) != null) {
            if (started.getComponent() != null && started.getComponent().getClassName().endsWith("DexterActivity")) {
                Activity dexter = Robolectric.buildActivity(DexterActivity.class, started).setup().get();
                answerPermissionRequest(dexter, true);
            }
        }
        return waitForScreen(main, DownloadsFragment.class);
    }
}
