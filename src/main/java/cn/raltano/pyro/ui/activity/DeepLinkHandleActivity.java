/*
 * Receives VIEW intents carrying a URI and turns them into an internal launch. The first path
 * segment is read as the content type and the second as the slug, for a set of known types. These
 * values go as ARG_CONTENT_TYPE and ARG_SLUG extras to MainActivity when logged in, or to
 * LaunchActivity otherwise. The activity finishes in every case, so it never stays on screen.
 */
package cn.raltano.pyro.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.raltano.pyro.application.PyroApp;

import java.util.List;

public class DeepLinkHandleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent.getData() == null) {
            finish();
        } else {
            handleIntent(intent);
            finish();
        }
    }

    private void handleIntent(Intent intent) {
        String action = intent.getAction();
        final Uri data = intent.getData();
        // Only ACTION_VIEW is handled; any other action falls through and the activity just
        // finishes.
        switch (action) {
            case Intent.ACTION_VIEW:
                processActionView(data);
                break;
            default:
        }
    }

    /**
     * For example a path of /tracks/my-song gives contentType "tracks" and slug "my-song". A path
     * with fewer than two segments, or with an unlisted first segment, starts nothing.
     */
    private void processActionView(Uri data) {
        Intent intent = new Intent(this, getEnterActivityClass());

        List<String> pathSegments = data.getPathSegments();
        if (pathSegments == null || pathSegments.isEmpty()) {
            return;
        }

        final String contentType = pathSegments.get(0);
        if (pathSegments.size() <= 1) {
            return;
        }

        final String slug = pathSegments.get(1);
        switch (contentType) {
            case "tracks":
            case "private":
            case "playlists":
            case "profiles":
            case "venues":
            case "shows":
                intent.putExtra("ARG_CONTENT_TYPE", contentType);
                intent.putExtra("ARG_SLUG", slug);
                startActivity(intent);
                break;
        }
    }

    private Class getEnterActivityClass() {
        // LaunchActivity forwards the same two extras to MainActivity after its auto-login
        // completes, so the deep link survives a launch where the user is logged out.
        return PyroApp.accountManager().isLoggedIn() ? MainActivity.class : LaunchActivity.class;
    }
}
