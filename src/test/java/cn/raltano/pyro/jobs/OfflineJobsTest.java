package cn.raltano.pyro.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.raltano.download.utils.FileUtils;
import cn.raltano.pyro.R;
import cn.raltano.pyro.AppTestCase;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.fragment.BottomDialogFragment;
import cn.raltano.pyro.ui.screen.subscriptiondialog.SubscriptionDialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Offline jobs from the app's start: a track downloaded from its sheet or the full player (behind
 * the subscription gate), a playlist downloaded with its switch, the downloads screens and the
 * queue, and downloads resumed at the next start. The download module takes files over TLS only
 * and probes www.baidu.com port 80 (the test hosts file maps it here) before each download.
 */
public class OfflineJobsTest extends AppTestCase {

    static final String ANA = "+8613800000003";

    private static X509Certificate certificate;
    private static ServerSocket probe;

    @Before
    public void filesOverHttps() throws Exception {
        if (certificate == null) {
            certificate = server.serveFilesOverHttps();
            trust(certificate);
        }
        reachable(true);
    }

    @AfterClass
    public static void closeProbe() throws IOException {
        reachable(false);
    }

    @Test
    public void subscribedUserDownloadsTrackFromItsSheet() throws Exception {
        server.setSubscribed(server.userIdByPhone(ANA), new Date(System.currentTimeMillis() + 86_400_000L));
        MainActivity main = signedIn(ANA);

        View row = openTrackSheet(main);
        Track track = (Track) dialog(main, BottomDialogFragment.class).recipient;
        assertEquals(track.title, ((TextView) row.findViewById(R.id.tv_track_title)).getText().toString());
        int downloadsBefore = server.downloadsOf(track.id);
        View sheet = sheet(main);
        screenshot(sheet, "offline-track-sheet");
        clickText(sheet, "Download");
        answerPermissionRequest(main, true);

        File file = new File(FileUtils.getTrackFilePath(), track.slug + ".wav");
        waitUntil("the track file stored", file::isFile);
        waitUntil("the server told of the download", () -> server.downloadsOf(track.id) == downloadsBefore + 1);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/tone.wav")), Files.readAllBytes(file.toPath()));
    }

    // ---- helpers ----

    /** Opens the sheet of the first track row shown on Explore through its menu button; returns the row. */
    View openTrackSheet(MainActivity main) {
        View[] more = new View[1];
        waitUntil("a track row", () -> (more[0] = firstShown(main.getWindow().getDecorView(), R.id.track_open)) != null);
        more[0].performClick();
        idle();
        return (View) more[0].getParent();
    }

    View sheet(MainActivity main) {
        waitUntil("the track sheet", () -> dialog(main, BottomDialogFragment.class) != null);
        return dialog(main, BottomDialogFragment.class).getDialog().getWindow().getDecorView();
    }

    static <T extends DialogFragment> T dialog(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return type.cast(f);
            }
        }
        return null;
    }

    static View firstShown(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = firstShown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The user's answer to the permission dialog the activity asked for. */
    void answerPermissionRequest(Activity activity, boolean allow) {
        ShadowActivity shadow = shadowOf(activity);
        waitUntil("a permission request", () -> shadow.getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        if (allow) {
            shadowOf(app()).grantPermissions(request.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, -1);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    File screenshot(View view, String name) throws IOException {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, view.getWidth()),
                Math.max(1, view.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Something listens on www.baidu.com:80 (127.0.0.1 here) while the network is reachable. */
    static void reachable(boolean on) throws IOException {
        if (on && probe == null) {
            probe = new ServerSocket(80, 50, InetAddress.getByName("127.0.0.1"));
            Thread accept = new Thread(() -> {
                while (!probe.isClosed()) {
                    try (Socket s = probe.accept()) {
                        // the probe only connects
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "port-80-probe");
            accept.setDaemon(true);
            accept.start();
        } else if (!on && probe != null) {
            probe.close();
            probe = null;
        }
    }

    /** The download module's client trusts the platform's default store: it gets the server's certificate. */
    static void trust(X509Certificate certificate) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("stub", certificate);
        File file = File.createTempFile("truststore", ".p12");
        try (FileOutputStream out = new FileOutputStream(file)) {
            store.store(out, "changeit".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }
}
