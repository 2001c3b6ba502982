package cn.raltano.pyro;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.activity.signup.StartScreenSecondActivity;
import cn.raltano.pyro.ui.screen.explore.ExploreMainFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;

/** The start (also the README's start command): from the launcher to the first screen. */
public class AppStartTest extends AppTestCase {

    @Test
    public void firstStartShowsTheLoginOptions() throws Exception {
        Activity reached = startApp();
        System.out.println("Reached " + reached.getClass().getSimpleName() + "; screenshot "
                + screenshot(reached, "start-first"));
        assertTrue(reached instanceof StartScreenSecondActivity);
    }

    @Test
    public void storedAccountSignsInAgainAndOpensExplore() throws Exception {
        storeAccountOfEarlierSignIn("+8613800000002");
        Activity reached = startApp();
        assertTrue(reached instanceof MainActivity);
        MainActivity main = (MainActivity) reached;
        waitUntil("the explore screen", () -> main.getCurrentVisibleFragment() != null
                && main.getCurrentVisibleFragment().getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ExploreMainFragment));
        waitUntil("hot tracks from the server", () -> texts(main.getWindow().getDecorView()).contains("Midnight Ferry"));
        assertTrue(cn.raltano.pyro.application.PyroApp.accountManager().isLoggedIn());
        System.out.println("Reached MainActivity, screen ExploreMainFragment; screenshot "
                + screenshot(main, "start-signed-in"));
    }

    /** What a sign-in on an earlier run leaves in the app's "pyro_account" settings. */
    private void storeAccountOfEarlierSignIn(String phone) throws Exception {
        OkHttpClient client = new OkHttpClient();
        post(client, "api/v2/send_code", new FormBody.Builder().add("mobile", phone).build());
        JsonObject answer = new JsonParser().parse(post(client, "api/v2/sign_in", new FormBody.Builder()
                .add("mobile", phone).add("verification_code", server.lastCode(phone)).build())).getAsJsonObject();
        writeSettings("pyro_account", Map.of(
                "KEY_USER", answer.get("user").toString(),
                "KEY_USER_PROFILE", answer.get("profile").toString()));
    }

    private String post(OkHttpClient client, String path, FormBody body) throws Exception {
        try (Response response = client.newCall(new Request.Builder().url(server.baseUrl() + path).post(body).build())
                .execute()) {
            return response.body().string();
        }
    }

    static List<String> texts(View view) {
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
}
