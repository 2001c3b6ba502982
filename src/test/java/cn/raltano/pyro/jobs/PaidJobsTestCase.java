package cn.raltano.pyro.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import cn.raltano.download.db.DaoTrackManager;
import cn.raltano.download.download.PyroDownloadManager;
import cn.raltano.download.permissions.event.PermissionObservableController;
import cn.raltano.pyro.AppTestCase;
import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.fragment.BottomDialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.robolectric.shadows.ShadowActivity;

/**
 * Shared steps of the offline and paid jobs: dialogs and sheets on the main screen, the user's
 * answer to a permission dialog, and the network the download module needs (its files over TLS
 * only, its reachability probe on www.baidu.com port 80, which the test hosts file maps here).
 */
abstract class PaidJobsTestCase extends AppTestCase {

    static final String ANA = "+8613800000003";

    private static X509Certificate certificate;
    private static ServerSocket probe;

    /**
     * Each test is a new run of the app: the download module's process-wide singletons start
     * empty, as in a new process, and the account has no subscription unless the test gives it one.
     */
    @Before
    public void newProcessAndUnpaidAccount() throws Exception {
        clearStatic(PyroDownloadManager.class, "mInstance");
        clearStatic(DaoTrackManager.class, "mInstance");
        clearStatic(PermissionObservableController.class, "mInstance");
        server.setSubscribed(server.userIdByPhone(ANA), null);
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Track files come over HTTPS from the stand-in server, whose certificate the platform trusts. */
    void filesOverHttps() throws Exception {
        if (certificate == null) {
            certificate = server.serveFilesOverHttps();
            trust(certificate);
        }
    }

    /** Opens the sheet of the first track row shown on Explore through its menu button; returns the row. */
    View openTrackSheet(MainActivity main) {
        return openTrackSheet(main, 0);
    }

    View openTrackSheet(MainActivity main, int index) {
        View row = trackRow(main, index);
        row.findViewById(R.id.track_open).performClick();
        idle();
        return row;
    }

    /** A track row on the shown screen (the n-th with a menu button). */
    View trackRow(MainActivity main, int index) {
        List<View> rows = new ArrayList<>();
        waitUntil("track rows", () -> {
            rows.clear();
            collect(main.binding.rootFragmentContainer, R.id.track_open, rows);
            return rows.size() > index;
        });
        View row = rows.get(index);
        while (row.getId() != R.id.vgItem) {
            row = (View) row.getParent();
        }
        return row;
    }

    View trackRow(MainActivity main) {
        return trackRow(main, 0);
    }

    static void collect(View root, int id, List<View> found) {
        if (root.getId() == id && root.isShown()) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), id, found);
            }
        }
    }

    /** The window of a dialog fragment shown on the main screen, once it shows. */
    View dialogView(MainActivity main, Class<? extends DialogFragment> type) {
        waitUntil(type.getSimpleName(), () -> dialog(main, type) != null);
        return dialog(main, type).getDialog().getWindow().getDecorView();
    }

    View sheet(MainActivity main) {
        return dialogView(main, BottomDialogFragment.class);
    }

    /** A dialog fragment of the type showing on the main screen (shown by the activity or by a screen). */
    static <T extends DialogFragment> T dialog(MainActivity main, Class<T> type) {
        return dialog(main.getSupportFragmentManager(), type);
    }

    private static <T extends DialogFragment> T dialog(android.support.v4.app.FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (f == null) {
                continue;
            }
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return type.cast(f);
            }
            T inner = dialog(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Waits longer than waitUntil, for what goes over the network (a download over TLS, the
     * reachability probe, several requests in a row), which a loaded machine can slow down.
     */
    void waitForNetwork(String what, java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        waitUntil(what, condition);
    }

    /** Starts the services the app asked for (the player's), as the system would. */
    void runStartedServices() {
        idle();
        android.content.Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends android.app.Service> type =
                        (Class<? extends android.app.Service>) Class.forName(intent.getComponent().getClassName());
                org.robolectric.Robolectric.buildService(type, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            idle();
        }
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
            Arrays.fill(results, -1);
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
            ServerSocket listener = bindPort80();
            probe = listener;
            Thread accept = new Thread(() -> {
                while (!listener.isClosed()) {
                    try (Socket s = listener.accept()) {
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

    /** Port 80 is shared with the download module's own test, which another fork may be running: wait for it. */
    private static ServerSocket bindPort80() throws IOException {
        long end = System.currentTimeMillis() + 600_000;
        while (true) {
            try {
                return new ServerSocket(80, 50, InetAddress.getByName("127.0.0.1"));
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException interrupted) {
                    throw new AssertionError(interrupted);
                }
            }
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
