package cn.raltano.pyro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.raltano.pyro.AppTestCase;
import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.User;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.screen.commentsnew.fragment.view.CommentsFragmentNew;
import cn.raltano.pyro.ui.screen.profile.ProfileFragment;
import cn.raltano.pyro.ui.screen.shows.ShowsFragment;
import cn.raltano.pyro.ui.widget.compositewidget.TrackView;
import cn.raltano.pyro.ui.screen.mypyro.mypyrolikes.MyPyroLikesFragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.karumi.dexter.DexterActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Helpers the job tests share: lists, dialogs, my profile, the server as the signed-in account, a dump on failure. */
public abstract class JobsTestBase extends AppTestCase {

    /** People's Square, Shanghai: The Lantern Club is the nearest venue, Skyline Terrace (Beijing) far. */
    protected static final double LAT = 31.2304, LNG = 121.4737;

    /** Scrolls the list down, as a finger would, until the text shows (waiting for loads between). */
    protected void scrollTo(RecyclerView list, String text) {
        list.scrollToPosition(0);
        idle();
        waitUntil("\"" + text + "\" in the list", () -> {
            if (viewWithText(list, text) != null) {
                return true;
            }
            list.scrollBy(0, 150);
            return false;
        });
    }

    /** The window of the dialog (a DialogFragment) the activity shows on top. */
    protected View dialogView(MainActivity main) {
        waitUntil("a dialog", () -> topDialog(main) != null);
        return topDialog(main).getDialog().getWindow().getDecorView();
    }

    protected static android.support.v4.app.DialogFragment topDialog(MainActivity main) {
        android.support.v4.app.DialogFragment top = null;
        List<android.support.v4.app.Fragment> all = new ArrayList<>(main.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            android.support.v4.app.Fragment f = all.get(i);
            if (f instanceof android.support.v4.app.DialogFragment && ((android.support.v4.app.DialogFragment) f).getDialog() != null
                    && ((android.support.v4.app.DialogFragment) f).getDialog().isShowing()) {
                top = (android.support.v4.app.DialogFragment) f;
            }
            if (f != null && f.isAdded()) {
                all.addAll(f.getChildFragmentManager().getFragments());
            }
        }
        return top;
    }

    /** My Pyro's tab, then the owner's picture in its bar. */
    protected ProfileFragment openMyProfile(MainActivity main) {
        View root = main.getWindow().getDecorView();
        main.binding.actMainTabsTl.getTabAt(3).select();
        waitUntil("my pyro", () -> root.findViewById(R.id.toolbar_profile) != null && root.findViewById(R.id.toolbar_profile).isShown());
        root.findViewById(R.id.toolbar_profile).performClick();
        ProfileFragment profile = waitForScreen(main, ProfileFragment.class);
        waitUntil("my profile loaded", () -> viewWithText(root, PyroApp.accountManager().getProfile().getDisplayName()) != null);
        return profile;
    }

    /** The row (a view under a list titled title) that shows the text. */
    protected View rowOf(View root, String title, String text) {
        waitUntil("\"" + title + "\" with \"" + text + "\"", () -> section(root, title, text) != null);
        View view = viewWithText(section(root, title, text), text);
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The nearest view around the heading that also shows the text, or null. */
    private static View section(View root, String title, String text) {
        View section = viewWithText(root, title);
        while (section != null && viewWithText(section, text) == null) {
            section = section.getParent() instanceof View ? (View) section.getParent() : null;
        }
        return section;
    }

    /** On a failure, the screen's view tree and a screenshot (target/fail-NAME.png). */
    @org.junit.Rule
    public org.junit.rules.TestWatcher onFailure = new org.junit.rules.TestWatcher() {
        @Override
        protected void failed(Throwable e, org.junit.runner.Description d) {
            try {
                android.app.Activity a = current;
                if (a != null) {
                    System.out.println(dump(a.getWindow().getDecorView(), ""));
                    screenshot(a, "fail-" + d.getMethodName());
                }
            } catch (Throwable ignored) {
                // only a help for reading the failure
            }
        }
    };

    /** The activity the test drives, for the failure dump. */
    protected android.app.Activity current;

    /** The view tree: class, id name and text of each shown view. */
    protected static String dump(View v, String indent) {
        if (!v.isShown()) {
            return "";
        }
        StringBuilder b = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() > 0) {
            try {
                b.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Exception e) {
                b.append(" #").append(v.getId());
            }
        }
        if (v instanceof TextView) {
            b.append(" \"").append(((TextView) v).getText()).append('"');
        }
        if (v.isClickable()) {
            b.append(" [click]");
        }
        b.append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(dump(((ViewGroup) v).getChildAt(i), indent + "  "));
            }
        }
        return b.toString();
    }

    /** A GET to the server as the signed-in account, as the app's client signs its calls. */
    /** The stand-in server's answer at path, as JSON text. */
    protected static String get(String path) {
        try {
            return serverGet(path).toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static JsonElement serverGet(String path) throws Exception {
        User user = PyroApp.accountManager().getUser();
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .header("Accept", "application/json")
                .header("X-API-Email", user.email == null ? "" : user.email)
                .header("X-API-Token", user.authentication_token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string());
        }
    }

    /** Signs in, opens the Shows tab, allows the location and gives the device its fix. */
    protected MainActivity showsTab(String phone) throws Exception {
        MainActivity main = signedIn(phone);
        clickText(main.getWindow().getDecorView(), "Shows");
        allowLocation(main);
        waitForScreen(main, ShowsFragment.class);
        deviceAt(LAT, LNG);
        // A load made before the fix (the refused first start) measures from 0,0: wait for the fix's own.
        waitUntil("venues measured from the device", () -> texts(main.getWindow().getDecorView()).contains("3 km"));
        return main;
    }

    /** The device's position fix, as the GPS and the network give it. */
    protected void deviceAt(double lat, double lng) {
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location here = new Location(provider);
            here.setLatitude(lat);
            here.setLongitude(lng);
            here.setAccuracy(10);
            here.setTime(System.currentTimeMillis());
            shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        }
        idle();
    }

    /**
     * The screen asked for the location through Dexter: the main screen pauses under Dexter's
     * activity, the user taps Allow, Dexter's activity finishes and the main screen resumes.
     */
    protected void allowLocation(MainActivity main) {
        answerLocationRequest(main, true);
    }

    protected void answerLocationRequest(MainActivity main, boolean allow) {
        idle();
        Intent asked = shadowOf(app()).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), asked.getComponent().getClassName());
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, asked).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        if (allow) {
            shadowOf(app()).grantPermissions(request.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
        assertTrue(dexter.isFinishing());
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "resume"));
        idle();
    }
}
