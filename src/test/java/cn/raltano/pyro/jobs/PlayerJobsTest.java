/*
 * Plays music through the real MusicPlayService, which the tests drive by hand: the UI records
 * service starts, runService delivers them in order to one ServiceController while logging each
 * action, and play moves the main looper's clock so the shadow MediaPlayer advances and its
 * completions fire. FILES makes the shadow player report each WAV's real length from its header,
 * so a track ends after TRACK_MS of simulated time. mediaPlayer reaches the platform player by
 * reflection through the service's fields. Server counts (plays_count, likes_count) are read
 * without signing in and compared before and after each action, and the service is destroyed after
 * each test.
 */
package cn.raltano.pyro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.raltano.pyro.AppTestCase;
import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.player.MusicPlayService;
import cn.raltano.pyro.ui.activity.MainActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Playing music: from a list through the service to the platform player, its panels, controls and rules. */
public class PlayerJobsTest extends AppTestCase {

    /** The length of the stand-in server's track file (tone.wav: 1.5 s). */
    private static final int TRACK_MS = 1500;

    /**
     * Set by signedIn, directly or through playFromExplore; small, full and every panel check read
     * views from it.
     */
    private MainActivity main;
    /**
     * Null until the first intent for MusicPlayService is delivered, and again after runService
     * sees the app stop it.
     */
    private ServiceController<MusicPlayService> service;
    /**
     * Raised before each delivered start, so every start command gets a new id as from the system.
     */
    private int startId;
    /** The actions the service was started with, in order. */
    private final List<String> actions = new ArrayList<>();

    /** The platform player learns a file's length from the file itself: a WAV's data size over its byte rate. */
    private static final ShadowMediaPlayer.MediaInfoProvider FILES = source -> {
        try {
            // DataSource keeps its source string in a private field; it is either an http URL from
            // the server or a local path such as a downloaded file.
            Field f = DataSource.class.getDeclaredField("dataSource");
            f.setAccessible(true);
            String where = (String) f.get(source);
            // A plain 44-byte WAV header is assumed: fmt fields follow the RIFF header and the
            // data chunk size sits at its end.
            byte[] head = new byte[44];
            try (InputStream in = where.startsWith("http") ? new URL(where).openStream()
                    : new FileInputStream(where)) {
                // A file shorter than the header yields no length at all.
                if (in.readNBytes(head, 0, 44) < 44) {
                    return null;
                }
            }
            ByteBuffer b = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
            // Offset 40 holds the data size and 28 the byte rate, both little-endian; e.g. 132300
            // data bytes at 88200 bytes/s give 132300 * 1000 / 88200 = 1500 ms. Multiplying as a
            // long first keeps large files from overflowing int; the second argument is a zero
            // preparation delay.
            return new ShadowMediaPlayer.MediaInfo((int) (b.getInt(40) * 1000L / b.getInt(28)), 0);
        } catch (Exception e) {
            // Any failure, such as an unreachable URL or a missing field, gives the source no
            // media info.
            return null;
        }
    };

    @Before
    public void mediaFromTheServer() {
        // Set before every test because aTrackWhoseFileFailsIsSkipped replaces the provider with
        // its own.
        ShadowMediaPlayer.setMediaInfoProvider(FILES);
    }

    /** The system ends the service with the app's process; its player and queue go with it. */
    @After
    public void stopService() {
        // Null if no intent ever reached the service, or if runService already destroyed it after
        // a stop.
        if (service != null) {
            service.destroy();
        }
    }

    /**
     * Plays the first Explore track, 101, and checks the player, the small panel, the server's
     * plays_count going up by one, the full panel, and the move to the queue's second track at the
     * file's end.
     */
    @Test
    public void playsATrackFromExploreAndMovesOnAtItsEnd() throws Exception {
        int plays = plays("midnight-ferry");
        playFromExplore("Midnight Ferry");

        assertEquals("ACTION_PLAY_NEW", actions.get(0));
        List<Track> queue = PyroApp.playQueueManager().getTracks();
        assertTrue(queue.size() > 1);
        assertEquals(101, PyroApp.playQueueManager().getCurTrack().getId());
        assertTrue(mediaPlayer().isPlaying());
        // The duration equals TRACK_MS only because FILES read it from the file's header.
        assertEquals(TRACK_MS, mediaPlayer().getDuration());
        // The bar's maximum is the player's duration in milliseconds.
        assertEquals(TRACK_MS, ((SeekBar) small().findViewById(R.id.seekBar)).getMax());
        assertEquals("Midnight Ferry", text(small(), R.id.tv_track_title));
        assertEquals("DJ Nova", text(small(), R.id.tv_track_artist));
        assertTrue(((ToggleButton) small().findViewById(R.id.btn_play_pause)).isChecked());
        waitUntil("the play logged on the server", () -> plays("midnight-ferry") == plays + 1);
        screenshot(main, "player-small");
        // Its bar follows the playing position.
        play(600);
        int position = mediaPlayer().getCurrentPosition();
        int bar = ((SeekBar) small().findViewById(R.id.seekBar)).getProgress();
        assertTrue(bar + " at " + position, position >= 600 && bar > 0 && bar <= position);

        // The full panel, opened from the small one, shows the track and its counts.
        clickText(small(), "Player");
        assertTrue(full().isShown());
        waitUntil("the track's detail", () -> viewWithText(full(), "short") != null);
        List<String> shown = texts(full());
        assertTrue(shown.toString(), shown.contains("Midnight Ferry") && shown.contains("DJ Nova") && shown.contains("03:00"));
        screenshot(main, "player-full");

        // At the end of the file the queue moves on to the next track, which is logged too.
        Track next = queue.get(1);
        int nextPlays = plays(next.getSlug());
        // TRACK_MS + 100 moves the clock past the file's end, so the completion fires and the
        // queue advances to index 1.
        play(TRACK_MS + 100);
        assertEquals(next.getId(), PyroApp.playQueueManager().getCurTrack().getId());
        assertEquals(next.getTitle(), text(small(), R.id.tv_track_title));
        assertTrue(mediaPlayer().isPlaying());
        waitUntil("the next play logged", () -> plays(next.getSlug()) == nextPlays + 1);
    }

    /**
     * Each control sends a service intent, and runService is needed before the player's state
     * changes; last() names the action just delivered.
     */
    @Test
    public void controlsPauseResumeSeekSkipAndLoop() throws Exception {
        playFromExplore("Midnight Ferry");
        List<Track> queue = PyroApp.playQueueManager().getTracks();
        ToggleButton playPause = small().findViewById(R.id.btn_play_pause);

        // Pause and resume from the small panel.
        playPause.performClick();
        runService();
        assertEquals("ACTION_PAUSE", last());
        assertFalse(mediaPlayer().isPlaying());
        int at = mediaPlayer().getCurrentPosition();
        // While paused, 500 ms of clock must leave the position unchanged.
        play(500);
        assertEquals(at, mediaPlayer().getCurrentPosition());
        assertEquals("Play", playPause.getText().toString());
        playPause.performClick();
        runService();
        assertEquals("ACTION_PLAY_RESUME", last());
        assertTrue(mediaPlayer().isPlaying());

        // Seeking: a drag on the small panel's bar, sent when the finger lifts.
        SeekBar bar = small().findViewById(R.id.seekBar);
        // The drag is acted out by calling the bar's listener directly; the app sends the seek
        // only when tracking stops.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(900);
        drag.onProgressChanged(bar, 900, true);
        drag.onStopTrackingTouch(bar);
        runService();
        assertEquals("ACTION_SEEK_TO", last());
        // (the player plays on while the service runs, so a few milliseconds may have passed)
        int seekedTo = mediaPlayer().getCurrentPosition();
        // The range [900, 1000) allows for the player moving on while the intent is delivered.
        assertTrue("at " + seekedTo, seekedTo >= 900 && seekedTo < 1000);
        // A touch that does not move the thumb seeks to where the bar stands, not to the last drag.
        bar.setProgress(1200);
        drag.onStartTrackingTouch(bar);
        drag.onStopTrackingTouch(bar);
        runService();
        seekedTo = mediaPlayer().getCurrentPosition();
        assertTrue("at " + seekedTo, seekedTo >= 1200 && seekedTo < 1300);

        // Next and previous from the full panel.
        clickText(small(), "Player");
        // player_fvrd moves to the queue's second track and player_back goes back to 101.
        full().findViewById(R.id.player_fvrd).performClick();
        runService();
        assertEquals(queue.get(1).getId(), PyroApp.playQueueManager().getCurTrack().getId());
        assertEquals(queue.get(1).getTitle(), text(small(), R.id.tv_track_title));
        full().findViewById(R.id.player_back).performClick();
        runService();
        assertEquals(101, PyroApp.playQueueManager().getCurTrack().getId());
        assertTrue(mediaPlayer().isPlaying());
        // No track before the first: previous stays on it.
        full().findViewById(R.id.player_back).performClick();
        runService();
        assertEquals(101, PyroApp.playQueueManager().getCurTrack().getId());

        // Mode: loop one plays the same track again at its end.
        full().findViewById(R.id.play_mode).performClick();
        runService();
        assertEquals("ACTION_LOOP_ONE", last());
        play(TRACK_MS + 100);
        assertEquals(101, PyroApp.playQueueManager().getCurTrack().getId());
        assertTrue(mediaPlayer().isPlaying());

        // Loop all: from the last track of the queue (picked in the queue list) back to the first.
        idle();
        full().findViewById(R.id.play_mode).performClick();
        runService();
        assertEquals("ACTION_LOOP", last());
        full().findViewById(R.id.list_view_btn).performClick();
        idle();
        Track lastTrack = queue.get(queue.size() - 1);
        // The queue list is the RecyclerView inside back_fl; its item count must reach the queue's
        // size before the last row is picked.
        RecyclerView list = full().findViewById(R.id.back_fl).findViewById(R.id.recycler_view);
        waitUntil("the queue list", () -> list.getAdapter().getItemCount() == queue.size());
        screenshot(main, "player-queue");
        // Scrolling binds the last row, so clickText can find its title.
        list.scrollToPosition(queue.size() - 1);
        idle();
        clickText(full().findViewById(R.id.back_fl), lastTrack.getTitle());
        runService();
        assertEquals(lastTrack.getId(), PyroApp.playQueueManager().getCurTrack().getId());
        // Under loop all, the end of the queue's last track wraps round to its first.
        play(TRACK_MS + 100);
        assertEquals(queue.get(0).getId(), PyroApp.playQueueManager().getCurTrack().getId());
        assertTrue(mediaPlayer().isPlaying());

        // Shuffle (the mode button cycles in order, loop one, loop all, shuffle; a new queue shows
        // in order again): the queue is reordered with the playing track first; off again, the
        // order is back.
        List<Integer> order = ids(PyroApp.playQueueManager().getTracks());
        // At most four presses, a full cycle of the modes, stopping once shuffle is on; the
        // assertion after it fails if shuffle never came.
        for (int i = 0; i < 4 && !PyroApp.playQueueManager().isShuffle(); i++) {
            full().findViewById(R.id.play_mode).performClick();
            runService();
        }
        assertTrue(PyroApp.playQueueManager().isShuffle());
        List<Integer> shuffled = ids(PyroApp.playQueueManager().getTracks());
        // Shuffle keeps the playing track at the head with the current index 0, and holds the same
        // set of ids.
        assertEquals(order.get(0), shuffled.get(0));
        assertEquals(new java.util.HashSet<>(order), new java.util.HashSet<>(shuffled));
        assertEquals(0, PyroApp.playQueueManager().getCurIndex());
        full().findViewById(R.id.play_mode).performClick();
        runService();
        assertFalse(PyroApp.playQueueManager().isShuffle());
        // Turning shuffle off restores exactly the order captured before it.
        assertEquals(order, ids(PyroApp.playQueueManager().getTracks()));
    }

    /**
     * Adds tracks 101 to 124 (24 ids) to playlist 301 by PUT with the signed-in account's headers,
     * so its tracks span more than one page of 20, then shuffle-plays it.
     */
    @Test
    public void playlistShufflePlayPagesItsTracksIntoTheQueue() throws Exception {
        main = signedIn("+8613800000002");
        // Chen Demo's playlist "Late Night Drive" gets every original track too (the server pages by 20).
        for (int id = 101; id <= 124; id++) {
            // The body is empty; the action and track go in the query string.
            okhttp3.Request put = new okhttp3.Request.Builder()
                    .url(server.baseUrl() + "api/v2/playlists/301?do=add&track_id=" + id)
                    .put(okhttp3.RequestBody.create(null, new byte[0]))
                    .header("X-API-Email", PyroApp.accountManager().getAuthEmail())
                    .header("X-API-Token", PyroApp.accountManager().getAuthToken()).build();
            try (okhttp3.Response answer = new okhttp3.OkHttpClient().newCall(put).execute()) {
                assertTrue(answer.isSuccessful());
            }
        }
        clickText(main.findViewById(R.id.root_fragment_container), "Late Night Drive");
        android.support.v4.app.Fragment playlist = waitForScreen(main,
                cn.raltano.pyro.ui.screen.playlist.playlistdetail.PlaylistRedesignFragment.class);
        // playlistDetail is set once the screen's data arrives; shuffle play before that has
        // nothing to queue.
        waitUntil("the playlist", () -> field(playlist, "playlistDetail") != null);
        playlist.getView().findViewById(R.id.ll_play_shuffle).performClick();
        waitUntil("the shuffled queue", () -> PyroApp.playQueueManager().getCurTrack() != null);
        runService();
        assertEquals("ACTION_PLAY_BY_POSITION", actions.get(0));
        assertTrue(PyroApp.playQueueManager().isShuffle());
        // Only the first page of 20 tracks joins the queue at first.
        assertEquals(20, PyroApp.playQueueManager().getTracks().size());
        assertTrue(mediaPlayer().isPlaying());

        // Near the end of the first page the next page joins the queue, once, when a track ends there.
        clickText(small(), "Player");
        // Eighteen skips go from index 0 to 18; the end of that track then moves to 19, the last
        // of the first page, where the next page is loaded.
        for (int i = 0; i < 18; i++) {
            full().findViewById(R.id.player_fvrd).performClick();
            runService();
        }
        play(TRACK_MS + 100);
        int total;
        // The playlist's tracks endpoint gives the expected size of the whole queue, which must
        // exceed one page.
        try (InputStream in = new URL(server.baseUrl() + "api/v2/playlists/301/tracks").openStream()) {
            total = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray().size();
        }
        assertTrue(total > 20);
        waitUntil("the second page", () -> PyroApp.playQueueManager().getTracks().size() == total);
        // A further 300 ms and idle give any second load of the same page time to land, so a
        // repeat would show as a larger queue or duplicate ids.
        Thread.sleep(300);
        idle();
        assertEquals(total, PyroApp.playQueueManager().getTracks().size());
        // The set's size equals the list's, so no track id appears twice.
        assertEquals(total, new java.util.HashSet<>(ids(PyroApp.playQueueManager().getTracks())).size());
        assertEquals(19, PyroApp.playQueueManager().getCurIndex());
        assertTrue(mediaPlayer().isPlaying());
    }

    /**
     * The service's notification (id 100) shows the track, and its previous, play/pause and next
     * actions, its tap and its delete intent each reach the service or the app.
     */
    @Test
    public void notificationActionsReachTheServiceAndATapOpensTheApp() throws Exception {
        playFromExplore("Midnight Ferry");
        List<Track> queue = PyroApp.playQueueManager().getTracks();
        Notification shown = notification();
        assertEquals("Midnight Ferry", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("DJ Nova", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // Titles are listed in order; pausing swaps the middle Pause for Play.
        assertEquals("[Previous, Pause, Next]", actionTitles(shown));

        // Sending an action's PendingIntent records a start of the service, which runService then
        // delivers.
        action(shown, "Pause").send();
        runService();
        assertFalse(mediaPlayer().isPlaying());
        assertEquals("[Previous, Play, Next]", actionTitles(notification()));
        assertFalse(((ToggleButton) small().findViewById(R.id.btn_play_pause)).isChecked());
        action(notification(), "Play").send();
        runService();
        assertTrue(mediaPlayer().isPlaying());

        action(notification(), "Next").send();
        runService();
        assertEquals(queue.get(1).getTitle(), notification().extras.getString(Notification.EXTRA_TITLE));
        assertEquals(queue.get(1).getTitle(), text(small(), R.id.tv_track_title));
        action(notification(), "Previous").send();
        runService();
        assertEquals("Midnight Ferry", notification().extras.getString(Notification.EXTRA_TITLE));

        // A tap opens the app's main screen.
        notification().contentIntent.send();
        // The content intent starts an activity, which the shadow application records.
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());

        // Paused, the notification may be swiped away: that stops the service and the player.
        action(notification(), "Pause").send();
        runService();
        // Kept before the stop because runService clears service once the app stops it.
        MusicPlayService stopped = service.get();
        MediaPlayer player = mediaPlayer();
        // The delete intent is what a swipe sends.
        notification().deleteIntent.send();
        runService();
        assertEquals("ACTION_STOP", last());
        // runService saw the stop, destroyed the controller and cleared the field.
        assertEquals(null, service);
        assertTrue(shadowOf(stopped).isForegroundStopped());
        assertEquals(null, notification());
        // END is the state of a MediaPlayer after release.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        // Stopping empties the play queue too.
        assertEquals(0, PyroApp.playQueueManager().getTracks().size());
    }

    /**
     * The server refuses track 101; the flag is reset in finally so later tests get it back even
     * if playback throws.
     */
    @Test
    public void trackTheServerDoesNotAllowIsRefusedWithItsMessage() throws Exception {
        server.setAllowedToPlay("midnight-ferry", false);
        int plays = plays("midnight-ferry");
        try {
            playFromExplore("Midnight Ferry");
        } finally {
            server.setAllowedToPlay("midnight-ferry", true);
        }
        assertEquals("This track can't be played", ShadowToast.getTextOfLatestToast());
        // The player skips it: the next track of the list plays instead, and no play of the refused one is logged.
        Track next = PyroApp.playQueueManager().getTracks().get(1);
        // The first action is the play request; the second must be the skip to the next track.
        assertEquals("ACTION_NEXT", actions.get(1));
        assertEquals(next.getId(), PyroApp.playQueueManager().getCurTrack().getId());
        assertTrue(mediaPlayer().isPlaying());
        waitUntil("the next play logged", () -> plays(next.getSlug()) > 0);
        // The refused track's count stays where it was before.
        assertEquals(plays, plays("midnight-ferry"));
    }

    @Test
    public void aTrackWhoseFileFailsIsSkipped() throws Exception {
        // The platform player fails 100 ms into this track's file (a read error).
        DataSource broken = DataSource.toDataSource(trackJson("midnight-ferry").get("file_url").getAsString());
        // broken names this track's file by the file_url the server gives it; the replaced
        // provider adds the error only for that source and passes every other through FILES.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = FILES.get(source);
            if (source.equals(broken)) {
                // The shadow player raises the error 100 ms into playback, with an unknown error
                // and an IO extra.
                info.scheduleErrorAtOffset(100, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
            return info;
        });
        playFromExplore("Midnight Ferry");
        assertTrue(mediaPlayer().isPlaying());
        // The error releases the player; a moment later the queue moves on.
        Track next = PyroApp.playQueueManager().getTracks().get(1);
        // At 200 ms the error has fired and the service has released its player, so mediaPlayer()
        // is null while the current track is still 101.
        play(200);
        assertEquals(null, mediaPlayer());
        assertEquals(101, PyroApp.playQueueManager().getCurTrack().getId());
        // The skip runs later: after another 400 ms the next track is current and playing.
        play(400);
        assertEquals(next.getId(), PyroApp.playQueueManager().getCurTrack().getId());
        assertTrue(mediaPlayer().isPlaying());
        assertEquals(next.getTitle(), text(small(), R.id.tv_track_title));
    }

    @Test
    public void audioFocusLossAndHeadphonesOutPause() throws Exception {
        playFromExplore("Midnight Ferry");
        AudioManager audio = (AudioManager) app().getSystemService(android.content.Context.AUDIO_SERVICE);
        // The listener of the service's last audio focus request; calling it acts out the system's
        // focus changes.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;

        // Another app takes the focus for a while: paused; given back: playing again.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        runService();
        assertEquals("ACTION_PAUSE", last());
        assertFalse(mediaPlayer().isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        runService();
        assertEquals("ACTION_PLAY_RESUME", last());
        assertTrue(mediaPlayer().isPlaying());

        // Headphones out (becoming noisy): paused, and it stays so.
        app().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        // Idling lets the app's receiver for the noisy broadcast run, and runService then delivers
        // the pause it sends.
        idle();
        runService();
        assertEquals("ACTION_PAUSE", last());
        assertFalse(mediaPlayer().isPlaying());
        // The small panel's toggle must show the pause too.
        assertFalse(((ToggleButton) small().findViewById(R.id.btn_play_pause)).isChecked());
    }

    /**
     * Sets up a downloaded copy of track 101, cuts the network and expects the no-VIP offline
     * dialog instead of playback.
     */
    @Test
    public void downloadedTrackOfflineIsRefusedToAUserWithoutVip() throws Exception {
        // Storage permission is granted first so the app may read the downloaded file.
        shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        main = signedIn("+8613800000002");
        // What an earlier download left: the track in the download database, its file on storage.
        java.io.File file = new java.io.File(app().getExternalFilesDir(null), "midnight-ferry.wav");
        // The file is copied from the server into the app's external files directory, under the
        // name stored below.
        try (InputStream in = new URL(server.baseUrl() + "files/audio/midnight-ferry.wav").openStream()) {
            java.nio.file.Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        // The row is inserted, read back, given its path, name and status 7, and written again;
        // the download manager must then report 101 as downloaded.
        cn.raltano.download.db.DaoTrackManager.instance().insertOrReplaceTrack(new cn.raltano.download.model.TrackEntity.Builder()
                .trackId(101).slug("midnight-ferry").title("Midnight Ferry").allowToPlay(true).build());
        cn.raltano.download.model.TrackEntity stored = cn.raltano.download.db.DaoTrackManager.instance().queryWidthId(101);
        stored.setMFilePath(file.getParent() + "/");
        stored.setMFileName(file.getName());
        stored.setMStatus(7);
        cn.raltano.download.db.DaoTrackManager.instance().insertOrReplaceTrack(stored);
        assertTrue(PyroApp.pyroDownloadManager().isAlreadyDownloadedTrack(main, 101));

        // No active network leaves the app offline.
        shadowOf((android.net.ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        clickText(main.findViewById(R.id.root_fragment_container), "Midnight Ferry");
        runService();
        // The app shows this dialog as a fragment tagged "Offline no vip dialog".
        waitUntil("the offline dialog", () -> main.getSupportFragmentManager().findFragmentByTag("Offline no vip dialog") != null);
        List<String> said = texts(((android.support.v4.app.DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("Offline no vip dialog")).getDialog().getWindow().getDecorView());
        assertTrue(said.toString(), said.contains(main.getString(R.string.no_vip_offline_play_hint_dialog_text)));
        // The service may never have been created; if it was, its player must not be playing.
        assertTrue(service == null || !mediaPlayer().isPlaying());
    }

    @Test
    public void fullPanelActions() throws Exception {
        // The count before any tap; the account already likes the track, so unliking drops it by
        // one and liking brings it back.
        int likes = trackJson("midnight-ferry").get("likes_count").getAsInt();
        playFromExplore("Midnight Ferry");
        clickText(small(), "Player");
        waitUntil("the track's detail", () -> viewWithText(full(), "short") != null);

        // Like (Chen Demo likes this track already): a tap unlikes it, another likes it again; the
        // server keeps each, the button and the count show it.
        waitUntil("the liked mark", () -> full().findViewById(R.id.like_btn).isSelected());
        full().findViewById(R.id.like_btn).performClick();
        waitUntil("the unlike on the server", () -> trackJson("midnight-ferry").get("likes_count").getAsInt() == likes - 1);
        waitUntil("the unliked mark", () -> !full().findViewById(R.id.like_btn).isSelected());
        assertEquals(String.valueOf(likes - 1), text(full(), R.id.likes_count));
        full().findViewById(R.id.like_btn).performClick();
        waitUntil("the like on the server", () -> trackJson("midnight-ferry").get("likes_count").getAsInt() == likes);
        waitUntil("the liked mark", () -> full().findViewById(R.id.like_btn).isSelected());
        assertEquals(String.valueOf(likes), text(full(), R.id.likes_count));

        // Info: the track info screen flips in with the track's detail.
        clickText(full(), "Info");
        // The info screen shows once about_fragment_container holds a TrackInfoFragment.
        waitUntil("the track info", () -> main.getSupportFragmentManager().findFragmentById(R.id.about_fragment_container)
                instanceof cn.raltano.pyro.ui.screen.trackinfo.TrackInfoFragment);
        View info = full().findViewById(R.id.about_fragment_container);
        waitUntil("the track info's texts", () -> viewWithText(info, "Midnight Ferry") != null);
        // One second of clock lets the flip finish before the screenshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screenshot(main, "player-track-info");
        // Its rows: the artists, the record label with its followers, the track's about text, each under its title.
        JsonObject track = trackJson("midnight-ferry");
        int followers = track.getAsJsonObject("record_label").get("followers_count").getAsInt();
        List<String> rows = texts(info.findViewById(R.id.frg_track_info_list_rv));
        // Empty texts are dropped; the followers header passes the count as both the plural
        // quantity and its format argument.
        assertEquals(rows.toString(), List.of("Original artists", "DJ Nova", "Record label", "Red Lantern Records",
                main.getResources().getQuantityString(R.plurals.labels_followers_count_header, followers, followers),
                "About", track.get("about").getAsString()),
                rows.stream().filter(t -> !t.isEmpty()).collect(java.util.stream.Collectors.toList()));
        // A width above 0 shows the row was laid out.
        assertTrue(viewWithText(info, "DJ Nova").getWidth() > 0);
        // Its own buttons drive the player: pause, then next plays the queue's next track and the info follows it.
        info.findViewById(R.id.btn_play_pause).performClick();
        runService();
        assertEquals("ACTION_PAUSE", last());
        assertFalse(mediaPlayer().isPlaying());
        Track second = PyroApp.playQueueManager().getTracks().get(1);
        info.findViewById(R.id.btn_player_fvrd).performClick();
        runService();
        assertEquals(second.getId(), PyroApp.playQueueManager().getCurTrack().getId());
        waitUntil("the next track's info", () -> viewWithText(info, second.getTitle()) != null);
        // Its mode button steps from in order to loop one.
        info.findViewById(R.id.play_mode_btn).performClick();
        runService();
        assertEquals("ACTION_LOOP_ONE", last());
        // The player's container is hidden while the info covers it.
        assertFalse(full().findViewById(R.id.main_player_container).isShown());
        // Its close button flips back to the player.
        info.findViewById(R.id.frg_track_info_hide).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(info.isShown());
        assertTrue(full().findViewById(R.id.main_player_container).isShown());

        // Share: the share sheet opens for the track.
        clickText(full(), "Share");
        android.support.v4.app.Fragment sheet = main.getSupportFragmentManager().findFragmentByTag("dialoging");
        assertTrue(sheet instanceof cn.raltano.pyro.ui.fragment.BottomDialogFragment);
        // The Share path must open the sheet with dialogType 2.
        assertEquals(2, ((cn.raltano.pyro.ui.fragment.BottomDialogFragment) sheet).dialogType);
        ((cn.raltano.pyro.ui.fragment.BottomDialogFragment) sheet).dismiss();
        idle();

        // Comments: the full panel closes and the track's comments open.
        clickText(full(), "Comments");
        waitForScreen(main, cn.raltano.pyro.ui.screen.commentsnew.fragment.view.CommentsFragmentNew.class);
        assertFalse(full().isShown());
    }

    @Test
    public void mixtapePartsSeekWithinTheMixtape() throws Exception {
        main = signedIn("+8613800000002");
        clickText(main.findViewById(R.id.frg_explore_main_list_fmixtape_in), "Sunset Session Vol. 1");
        runService();
        waitUntil("the mixtape playing", () -> PyroApp.playQueueManager().getCurTrack() != null
                && PyroApp.playQueueManager().getCurTrack().getId() == 201);
        clickText(small(), "Player");
        waitUntil("the parts button", () -> full().findViewById(R.id.mixtape_btn).isShown());
        full().findViewById(R.id.mixtape_btn).performClick();
        idle();
        View parts = full().findViewById(R.id.back_fl);
        waitUntil("the parts", () -> viewWithText(parts, "Neon Rain") != null);
        screenshot(main, "player-mixtape-parts");
        clickText(parts, "Neon Rain");
        // peek reads the next service intent without taking it, so runService still delivers it
        // and its extras can be checked.
        Intent seek = shadowOf(app()).peekNextStartedService();
        runService();
        assertEquals("ACTION_SEEK_TO", last());
        assertEquals(201, seek.getIntExtra("KEY_MUSIC_ID", 0));
        // 600_000 ms, ten minutes, is where the chosen part starts within mixtape 201.
        assertEquals(600_000, seek.getIntExtra("KEY_MUSIC_SEEK_POS", 0));
    }

    @Test
    public void trackDetailFromThePlayersMenuPlaysTheTrack() throws Exception {
        playFromExplore("Midnight Ferry");
        clickText(small(), "Player");
        clickText(full(), "More");
        cn.raltano.pyro.ui.fragment.BottomDialogFragment menu = (cn.raltano.pyro.ui.fragment.BottomDialogFragment)
                main.getSupportFragmentManager().findFragmentByTag("dialoging");
        View sheet = menu.getDialog().getWindow().getDecorView();
        clickText(sheet, main.getString(R.string.player_open_track));
        cn.raltano.pyro.ui.screen.trackdetail.TrackDetailFragment detail =
                waitForScreen(main, cn.raltano.pyro.ui.screen.trackdetail.TrackDetailFragment.class);
        assertFalse(full().isShown());
        // (its playlists and mixtapes load after the track: wait for them too)
        waitUntil("the track's detail", () -> texts(detail.getView()).containsAll(
                List.of("Midnight Ferry", "Late Night Drive", "Sunset Session Vol. 1")));
        List<String> shown = texts(detail.getView());
        assertTrue(shown.toString(), shown.contains("DJ Nova") && shown.contains("Late Night Drive")
                && shown.contains("Sunset Session Vol. 1"));
        screenshot(main, "track-detail");

        // Its info button opens the track's info as a screen of its own, without the player's buttons.
        main.findViewById(R.id.toolbar_info_iv).performClick();
        View info = waitForScreen(main, cn.raltano.pyro.ui.screen.trackinfo.TrackInfoFragment.class).getView();
        waitUntil("the info's rows", () -> viewWithText(info, "DJ Nova") != null);
        // 100 ms of clock lets the toolbar take the track's title.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View toolbar = main.findViewById(R.id.act_main_toolbar_back_abl);
        assertTrue(texts(toolbar).toString(), texts(toolbar).contains("Midnight Ferry"));
        assertTrue(viewWithText(info, "Red Lantern Records") != null);
        assertFalse(info.findViewById(R.id.player_controller_background).isShown());
        // Opened from the detail screen, the info has neither the player's controls nor its mode
        // label.
        assertEquals(null, viewWithText(info, main.getString(R.string.player_mode)));
        screenshot(main, "track-detail-info");
        toolbar.findViewById(R.id.frg_track_info_hide).performClick();
        idle();
        waitForScreen(main, cn.raltano.pyro.ui.screen.trackdetail.TrackDetailFragment.class);

        // Its play button plays the track alone.
        clickText(detail.getView(), main.getString(R.string.play_track));
        runService();
        // Play on the detail screen replaces the queue with this one track.
        assertEquals(1, PyroApp.playQueueManager().getTracks().size());
        assertEquals(101, PyroApp.playQueueManager().getCurTrack().getId());
        assertTrue(mediaPlayer().isPlaying());
    }

    @Test
    public void privateTrackOpensByItsTokenFromALink() throws Exception {
        storeAccountOfEarlierSignIn("+8613800000003");
        // A private link with its token opens DeepLinkHandleActivity for an account stored as
        // signed in; the activity follow returns is cast to MainActivity.
        android.app.Activity reached = follow(Robolectric.buildActivity(cn.raltano.pyro.ui.activity.DeepLinkHandleActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://raltano.example/private/priv-cold-circuit-7f3a")))
                .setup().get());
        main = (MainActivity) reached;
        cn.raltano.pyro.ui.screen.trackdetail.TrackDetailFragment detail =
                waitForScreen(main, cn.raltano.pyro.ui.screen.trackdetail.TrackDetailFragment.class);
        waitUntil("the private track", () -> viewWithText(detail.getView(), "Cold Circuit") != null);
        assertTrue(texts(detail.getView()).contains("Violet Tempo"));
        screenshot(main, "track-detail-private");
    }

    @Test
    public void recentlyPlayedListsTheLastPlaysAndPlaysOneAgain() throws Exception {
        playFromExplore("Midnight Ferry");
        Track next = PyroApp.playQueueManager().getTracks().get(1);
        play(TRACK_MS + 100);
        waitUntil("both plays logged", () -> plays(next.getSlug()) > 0);
        clickText(main.findViewById(R.id.act_main_tabs_tl), "My Pyro");
        waitUntil("My Pyro", () -> main.findViewById(R.id.recently_played_item) != null
                && main.findViewById(R.id.recently_played_item).isShown());
        main.findViewById(R.id.recently_played_item).performClick();
        idle();
        cn.raltano.pyro.ui.screen.recentplayed.RecentPlayedTrackFragment recent =
                waitForScreen(main, cn.raltano.pyro.ui.screen.recentplayed.RecentPlayedTrackFragment.class);
        waitUntil("the played tracks", () -> viewWithText(recent.getView(), "Midnight Ferry") != null);
        List<String> shown = texts(recent.getView());
        // Newer plays are listed first: the queue's second track, played later, stands above the
        // first.
        assertTrue(shown.toString(), shown.indexOf(next.getTitle()) < shown.indexOf("Midnight Ferry"));
        screenshot(main, "recent-played");
        clickText(recent.getView(), "Midnight Ferry");
        runService();
        assertEquals(101, PyroApp.playQueueManager().getCurTrack().getId());
        assertTrue(mediaPlayer().isPlaying());
    }

    // ---- helpers ----

    private void playFromExplore(String title) throws Exception {
        // Every playFromExplore signs in the same account and replaces main.
        main = signedIn("+8613800000002");
        clickText(main.findViewById(R.id.root_fragment_container), title);
        runService();
        waitUntil("the small player", () -> small().isShown());
    }

    /** Delivers the intents the app sent to MusicPlayService, as the system would: one service, created once. */
    private void runService() {
        // Three rounds, because delivering one intent can lead to more starts or to a stop, as a
        // failed track leads to a skip.
        for (int round = 0; round < 3; round++) {
            Intent next;
            while ((next = shadowOf(app()).getNextStartedService()) != null) {
                // Starts of other services are taken off the queue and dropped.
                if (next.getComponent() == null
                        || !MusicPlayService.class.getName().equals(next.getComponent().getClassName())) {
                    continue;
                }
                // One controller serves the whole test, as the system keeps one instance; later
                // intents go to startCommand on it.
                if (service == null) {
                    service = Robolectric.buildService(MusicPlayService.class, next).create();
                }
                actions.add(next.getAction());
                // The intent is set on the service, then started with flags 0 and the next start
                // id.
                service.withIntent(next).startCommand(0, ++startId);
                idle();
            }
            // Any recorded stop destroys the controller and clears it; a later start builds a new
            // one.
            if (service != null && shadowOf(app()).getNextStoppedService() != null) {
                service.destroy();
                service = null;
            }
            idle();
        }
    }

    /** Lets the player play on for a while (the clock moves on), delivering what the app sends meanwhile. */
    private void play(long millis) {
        // idleFor moves the main looper's clock and runs each task due, including the shadow
        // player's progress, errors and completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        runService();
    }

    private String last() {
        // Throws if no action has been delivered yet.
        return actions.get(actions.size() - 1);
    }

    private View small() {
        return main.findViewById(R.id.player_small_ppvb);
    }

    private View full() {
        return main.findViewById(R.id.player_full_ppf);
    }

    private static List<Integer> ids(List<Track> tracks) {
        List<Integer> ids = new ArrayList<>();
        for (Track track : tracks) {
            ids.add(track.getId());
        }
        return ids;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The platform player under the service's player. */
    private MediaPlayer mediaPlayer() throws Exception {
        // The chain goes controller, musicPlayer, exoPlayer, mediaPlayer; field sees only fields
        // declared on each object's own class.
        Object controller = field(service.get(), "musicPlayController");
        Object exo = field(field(controller, "musicPlayer"), "exoPlayer");
        return (MediaPlayer) field(exo, "mediaPlayer");
    }

    private Notification notification() {
        android.app.NotificationManager manager = (android.app.NotificationManager)
                app().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // The player notification is looked up by id 100; null once it is cancelled.
        return shadowOf(manager).getNotification(100);
    }

    private static String actionTitles(Notification notification) {
        List<String> titles = new ArrayList<>();
        for (Notification.Action action : notification.actions) {
            titles.add(String.valueOf(action.title));
        }
        return titles.toString();
    }

    private static PendingIntent action(Notification notification, String title) {
        for (Notification.Action action : notification.actions) {
            // contentEquals compares with the action's CharSequence title.
            if (title.contentEquals(action.title)) {
                return action.actionIntent;
            }
        }
        throw new AssertionError("no action " + title + " in " + actionTitles(notification));
    }

    private static Object field(Object owner, String name) {
        try {
            // getDeclaredField searches only the runtime class, not its superclasses.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The server's play count of a track. */
    private static int plays(String slug) {
        return trackJson(slug).get("plays_count").getAsInt();
    }

    /** The track as the server shows it to a reader who is not signed in. */
    private static JsonObject trackJson(String slug) {
        // Plain URL connection without the account's headers, so the counts are those shown to
        // anyone.
        try (InputStream in = new URL(server.baseUrl() + "api/v2/tracks/" + slug).openStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

}
