package cn.raltano.download.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import cn.raltano.download.model.DownloadRequest;
import cn.raltano.download.model.TrackEntity;
import cn.raltano.download.queue.QueueOperation;
import cn.raltano.download.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The download job as the app runs it: PyroDownloadManager.init(context, 3 threads, listener), then
 * downloadRequest for a track whose file an HTTPS server on this machine serves (the manager's own
 * client speaks TLS only). Port 80 is taken too, for the module's reachability probe.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PyroDownloadManagerTest {

    /**
     * 200 000 bytes, the size every test track declares; setUp fills it with a repeating 256-value
     * byte pattern, so a file assembled from wrong offsets fails assertArrayEquals.
     */
    private static final byte[] AUDIO = new byte[200_000];

    private MockWebServer server;
    /**
     * Written by RecordingListener and read by waitFor's conditions; each entry is a callback
     * name, a track id and any extra number.
     */
    private final List<String> events = new ArrayList<>();
    private Application app;
    private PyroDownloadManager manager;

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < AUDIO.length; i++) {
            AUDIO[i] = (byte) i;
        }
        // Both subject names are listed so host-name checks pass whether a URL uses localhost or
        // the IP.
        HeldCertificate certificate = new HeldCertificate.Builder()
                .addSubjectAlternativeName("localhost")
                .addSubjectAlternativeName("127.0.0.1")
                .build();
        // Must run before the first TLS connection, because the JVM reads the trust-store
        // properties when it builds its default SSL context.
        trustOnly(certificate);
        server = new MockWebServer();
        server.useHttps(new HandshakeCertificates.Builder()
                .heldCertificate(certificate).build().sslSocketFactory(), false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/files/track-7.mp3")) {
                    // a ranged request ("bytes=N-") gets the rest of the file from N
                    int from = Integer.parseInt(request.getHeader("RANGE").replaceAll("\\D", ""));
                    return new MockResponse().setResponseCode(from > 0 ? 206 : 200)
                            .setBody(new Buffer().write(AUDIO, from, AUDIO.length - from));
                }
                if (request.getPath().equals("/files/chunked.mp3")) {
                    // Chunked encoding in 4096-byte chunks sends no Content-Length, the case
                    // aBodyWithoutALengthEndsTheTask checks.
                    return new MockResponse().setChunkedBody(new Buffer().write(AUDIO), 4096);
                }
                if (request.getPath().equals("/files/slow.mp3")) {
                    // 1024 bytes every 50 ms spreads the 200 000 bytes over about ten seconds:
                    // long enough to cancel mid-download, short enough for waitFor's 20-second
                    // limit.
                    return new MockResponse().setBody(new Buffer().write(AUDIO))
                            .throttleBody(1024, 50, TimeUnit.MILLISECONDS);
                }
                if (request.getPath().startsWith("/files/stalled")) {
                    // At 1024 bytes a second, a download would take over three minutes, so these
                    // stay running for the whole test; startsWith matches every stalled-<id>.mp3
                    // name.
                    return new MockResponse().setBody(new Buffer().write(AUDIO))
                            .throttleBody(1024, 1, TimeUnit.SECONDS);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        waitUntilPort80IsFree();
        // The probe in waitUntilPort80IsFree has closed its socket by now, and shutdown in
        // tearDown frees the port again afterwards.
        server.start(InetAddress.getByName("127.0.0.1"), 80);

        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        manager = PyroDownloadManager.getInstance();
        // getInstance returns the shared manager, so each test re-initialises it with 3 threads
        // and a fresh listener that writes to this test's events list.
        manager.init(app, 3, new RecordingListener());
    }

    @After
    public void tearDown() throws Exception {
        // Releasing port 80 lets the next test, or another fork waiting in waitUntilPort80IsFree,
        // bind it.
        server.shutdown();
    }

    @Test
    public void downloadsTrackToStorageAndReportsIt() {
        manager.downloadRequest(app, new DownloadRequest(track(7, "track-7.mp3")));
        // "finish 7" comes from onFinish; after it, the file, progress and stored-track checks
        // below must already hold.
        waitFor(() -> events.contains("finish 7"));

        File file = new File(FileUtils.getTrackFilePath(), "track-7.mp3");
        assertTrue(file.isFile());
        assertArrayEquals(AUDIO, readAll(file));
        assertTrue(events.contains("start 7"));
        assertTrue(events.contains("progress 7 100"));
        assertTrue(manager.isAlreadyDownloadedTrack(app, 7));
        List<TrackEntity> downloaded = manager.getDownloadedTrackList(app);
        assertEquals(1, downloaded.size());
        assertEquals(7, downloaded.get(0).getMTrackId());

        // Deleting reports through onDelete and must remove both the file and the downloaded-track
        // record.
        manager.deleteDownloadedTrack(app, 7);
        waitFor(() -> events.contains("delete 7"));
        assertFalse(file.exists());
        assertFalse(manager.isAlreadyDownloadedTrack(app, 7));
    }

    @Test
    public void aResumeWithNothingOnDiskStartsOver() {
        TrackEntity track = track(15, "track-7.mp3");
        // A recorded 50 000 completed bytes with no partial file on disk; the check below requires
        // the whole 200 000 bytes, not a 150 000-byte tail.
        track.setMCompletedSize(50_000);
        manager.downloadRequest(app, new DownloadRequest(track));
        waitFor(() -> events.contains("finish 15"));
        assertArrayEquals(AUDIO, readAll(new File(FileUtils.getTrackFilePath(), "track-7.mp3")));
    }

    @Test
    public void aBodyWithoutALengthEndsTheTask() {
        TrackEntity track = track(16, "chunked.mp3");
        manager.downloadRequest(app, new DownloadRequest(track));
        // Passes once the task sets the track's status to -1.
        waitFor(() -> track.getMStatus() == -1);
    }

    @Test
    public void aMalformedUrlEndsTheTaskAndFreesItsSlot() {
        // Three such tasks take every slot (init's 3 threads); a good download after them still runs.
        for (int id = 17; id <= 19; id++) {
            // A fileUrl with no scheme or host; the test expects it to end in error code 10, and
            // track 20 finishing shows the three failed tasks released their threads.
            manager.downloadRequest(app, new DownloadRequest(new TrackEntity.Builder().trackId(id).title("Track " + id)
                    .fileUrl("files/track-" + id + ".mp3").size(AUDIO.length).build()));
        }
        manager.downloadRequest(app, new DownloadRequest(track(20, "track-7.mp3")));
        waitFor(() -> events.contains("error 17 10") && events.contains("finish 20"));
    }

    @Test
    public void missingFileOnServerIsAnError() {
        manager.downloadRequest(app, new DownloadRequest(track(8, "gone.mp3")));
        // The dispatcher's 404 for gone.mp3 must surface as onError with code 10.
        waitFor(() -> events.contains("error 8 10"));
        assertFalse(manager.isAlreadyDownloadedTrack(app, 8));
    }

    @Test
    public void cancelledDownloadLeavesNothingBehind() {
        TrackEntity track = track(9, "slow.mp3");
        manager.downloadRequest(app, new DownloadRequest(track));
        // The user cancels a download that the list shows under way.
        waitFor(() -> events.stream().anyMatch(event -> event.startsWith("progress 9 ")));
        // Cancelling after the first progress event stops the slow body mid-transfer; afterwards
        // nothing stays queued or recorded, and no partial file remains.
        manager.cancelDownload(app, track);
        waitFor(() -> events.contains("cancel 9"));
        assertEquals(0, manager.getQueueSize(app));
        assertFalse(manager.isAlreadyDownloadedTrack(app, 9));
        assertFalse(new File(FileUtils.getTrackFilePath(), "slow.mp3").exists());
    }

    @Test
    public void cancellingARunningDownloadStartsTheNextQueuedOne() {
        // Three run at once (init's 3 threads); the fourth waits in the queue.
        for (int id = 11; id <= 14; id++) {
            // Stalled bodies never finish within the test, so tracks 11 to 13 hold all three
            // threads and 14 stays queued.
            manager.downloadRequest(app, new DownloadRequest(track(id, "stalled-" + id + ".mp3")));
        }
        waitFor(() -> events.contains("queued 14")
                && events.stream().anyMatch(event -> event.startsWith("progress 11 ")));
        // Passes a newly built entity with the same id and file, not the instance that was
        // submitted; progress for 14 then shows the freed thread took the queued task.
        manager.cancelDownload(app, track(11, "stalled-11.mp3"));
        waitFor(() -> events.stream().anyMatch(event -> event.startsWith("progress 14 ")));
        // Cancels the stalled downloads still running so the queue drains to 0.
        manager.cancelAllDownload(app);
        waitFor(() -> manager.getQueueSize(app) == 0);
    }

    /**
     * Builds a 200 000-byte track whose file URL is the absolute HTTPS URL of /files/<fileName> on
     * the test server.
     */
    private TrackEntity track(int id, String fileName) {
        return new TrackEntity.Builder()
                .trackId(id)
                .title("Track " + id)
                .fileUrl(server.url("/files/" + fileName).toString())
                .size(AUDIO.length)
                .build();
    }

    /** Port 80 is shared with the offline job tests, which another fork may be running: wait for it. */
    private static void waitUntilPort80IsFree() throws Exception {
        // Retries every 200 ms for up to 600 000 ms, ten minutes, before rethrowing the
        // BindException.
        long end = System.currentTimeMillis() + 600_000;
        while (true) {
            // Binding and at once closing a socket on the same address shows the port is free;
            // try-with-resources closes it before server.start binds.
            try (ServerSocket probe = new ServerSocket(80, 50, InetAddress.getByName("127.0.0.1"))) {
                return;
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    /** The manager's client trusts the platform's default store: it gets the test certificate. */
    private static void trustOnly(HeldCertificate certificate) throws Exception {
        // load(null, null) creates an empty in-memory store, which then holds only the test
        // certificate; it is written to a temp file because the system properties take a path.
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("stub", certificate.certificate());
        File file = File.createTempFile("truststore", ".p12");
        try (FileOutputStream out = new FileOutputStream(file)) {
            store.store(out, "changeit".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    private static byte[] readAll(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; events: " + events);
            }
            // Runs what is queued on the main looper before each check, so callbacks posted to the
            // main thread reach the listener.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private class RecordingListener implements IPyroDownloadListener {
        /**
         * Each callback appends one string, so onError(8, 10) becomes "error 8 10", which the
         * tests match exactly or by prefix.
         */
        @Override public void onDelete(int trackId) { events.add("delete " + trackId); }
        @Override public void onInit(int trackId) { events.add("init " + trackId); }
        @Override public void onQueue(int trackId) { events.add("queued " + trackId); }
        @Override public void onStart(int trackId) { events.add("start " + trackId); }
        @Override public void onConnecting(int trackId) { events.add("connecting " + trackId); }
        @Override public void onProgressUpdate(int trackId, int progress) { events.add("progress " + trackId + " " + progress); }
        @Override public void onCancel(int trackId) { events.add("cancel " + trackId); }
        @Override public void onError(int trackId) { events.add("error " + trackId); }
        @Override public void onError(int trackId, int error) { events.add("error " + trackId + " " + error); }
        @Override public void onFinish(int operation, TrackEntity trackEntity, int trackId) {
            // Records the entity's id rather than the trackId argument.
            events.add("finish " + trackEntity.getMTrackId());
        }
        @Override public void onUpdateQueue(int trackId, TrackEntity trackEntity, QueueOperation queueOperation,
                                            int position, int queueSize) {
            events.add("queue " + queueOperation + " " + trackId);
        }
    }
}
