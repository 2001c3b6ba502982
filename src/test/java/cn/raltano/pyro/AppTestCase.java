package cn.raltano.pyro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.Picasso;

import cn.raltano.pyro.ui.activity.LaunchActivity;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.screen.explore.ExploreMainFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import stub.server.StubServer;

/**
 * The host: the stand-in server runs on this machine, the app's own setting (SharedPreferences
 * "raltano", key "server_root") points at it, and the app starts as a phone starts it: the
 * manifest's Application (created when the first activity is), then the launcher activity. The
 * settings are written before the application exists, as files in its data folder.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestCase {

    /** One server a test class (each class runs in a JVM of its own), as the app keeps its root. */
    protected static StubServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        writeSettings("raltano", Map.of("server_root", server.baseUrl()));
        // Robolectric gives the app no native library folder; Fresco's loader is told to use the
        // system's loading instead.
        SoLoader.setInTestMode();
        // Each test starts the application again in the same JVM: the libraries' process-wide
        // singletons that the app sets up once per process are cleared as a new process has them.
        setStatic(Picasso.class, "singleton", null);
        setStatic(EventBus.class, "defaultInstance", null);
        // ButterKnife's click debounce is process-wide: a click whose re-enabling post was lost
        // with an earlier run's views would otherwise swallow every later click.
        setStatic(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
    }

    private static void setStatic(Class<?> type, String field, Object value) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Writes a SharedPreferences file of the app, as the app would have left it. */
    protected void writeSettings(String name, Map<String, String> values) throws IOException {
        File folder = new File(RuntimeEnvironment.getTempDirectory()
                .createIfNotExists("cn.raltano.pyro-dataDir").toFile(), "shared_prefs");
        folder.mkdirs();
        StringBuilder xml = new StringBuilder("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n");
        for (Map.Entry<String, String> entry : values.entrySet()) {
            xml.append("    <string name=\"").append(entry.getKey()).append("\">")
                    .append(entry.getValue().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
                    .append("</string>\n");
        }
        xml.append("</map>\n");
        Files.write(new File(folder, name + ".xml").toPath(), xml.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** What a sign-in on an earlier run leaves in the app's "pyro_account" settings (call before startApp). */
    protected void storeAccountOfEarlierSignIn(String phone) throws IOException {
        OkHttpClient client = new OkHttpClient();
        post(client, "api/v2/send_code", new FormBody.Builder().add("mobile", phone).build());
        JsonObject answer = new JsonParser().parse(post(client, "api/v2/sign_in", new FormBody.Builder()
                .add("mobile", phone).add("verification_code", server.lastCode(phone)).build())).getAsJsonObject();
        writeSettings("pyro_account", Map.of(
                "KEY_USER", answer.get("user").toString(),
                "KEY_USER_PROFILE", answer.get("profile").toString()));
    }

    private static String post(OkHttpClient client, String path, FormBody body) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(server.baseUrl() + path).post(body).build())
                .execute()) {
            return response.body().string();
        }
    }

    /** The first shown view of the type under root, in the tree's order; null if none. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the item of the shown pop-up menu whose title is the given one. */
    protected void chooseInPopup(String title) {
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        ListView list = find(popup.getContentView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getAdapter().getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no \"" + title + "\" in the pop-up menu");
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Starts the launcher activity and follows the activities it opens; returns the one reached. */
    protected Activity startApp() {
        Activity launcher = Robolectric.buildActivity(LaunchActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        return follow(launcher);
    }

    /** Waits for the activity to open the next one and starts that (repeatedly); returns the last. */
    protected Activity follow(Activity from) {
        Activity current = from;
        Intent next;
        while ((next = waitForStartedActivity()) != null) {
            current = Robolectric.buildActivity(activityClass(next), next).setup().get();
        }
        return current;
    }

    /** Starts the app with the account of an earlier sign-in; returns the main screen once Explore shows. */
    protected MainActivity signedIn(String phone) throws IOException {
        storeAccountOfEarlierSignIn(phone);
        MainActivity main = (MainActivity) startApp();
        waitForScreen(main, ExploreMainFragment.class);
        return main;
    }

    /** The screen on top of the shown tab's back stack. */
    protected static Fragment topScreen(MainActivity main) {
        if (main.getCurrentVisibleFragment() == null) {
            return null;
        }
        List<Fragment> screens = main.getCurrentVisibleFragment().getChildFragmentManager().getFragments();
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (screens.get(i) != null && screens.get(i).isVisible()) {
                return screens.get(i);
            }
        }
        return null;
    }

    /** Waits until a screen of the type is on top of the shown tab, and returns it. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T waitForScreen(MainActivity main, Class<T> type) {
        waitUntil(type.getSimpleName(), () -> type.isInstance(topScreen(main)));
        return (T) topScreen(main);
    }

    /** The first shown TextView under the root whose text is the given one, or null. */
    protected static TextView viewWithText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the shown text as a finger would: the text itself or the nearest clickable parent. */
    protected void clickText(View root, String text) {
        waitUntil("\"" + text + "\" on the screen", () -> viewWithText(root, text) != null);
        View view = viewWithText(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private Intent waitForStartedActivity() {
        long end = System.currentTimeMillis() + 5_000;
        while (System.currentTimeMillis() < end) {
            idle();
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            sleep(20);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper and waits (for background work) until the condition holds. */
    protected void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle();
            sleep(20);
        }
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the activity's window into target/<name>.png. */
    protected File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
