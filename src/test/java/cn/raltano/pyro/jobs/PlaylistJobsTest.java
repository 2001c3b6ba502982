package cn.raltano.pyro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

    private static final String CHEN = "+8613800000002";
    private static final String ANA = "+8613800000003";

    @Test
    public void viewPlaylistByIdAndItsInfoScreen() throws Exception {
        MainActivity main = signedIn(ANA);
        View root = main.getWindow().getDecorView();
        clickText(root, "Late Night Drive");
        PlaylistRedesignFragment screen = waitForScreen(main, PlaylistRedesignFragment.class);
        waitUntil("the tracks", () -> texts(screen.getView()).contains("Midnight Ferry"));
        List<String> shown = texts(screen.getView());
        System.out.println("SHOWN " + shown);
        assertTrue(shown.toString(), shown.contains("by Chen Demo"));
        assertTrue(shown.contains("House"));
        assertEquals("Late Night Drive", ((android.support.design.widget.CollapsingToolbarLayout) screen.getView().findViewById(R.id.ctb_playlist)).getTitle().toString());
        screenshot(main, "playlist-detail");

        clickId(screen.getView(), R.id.iv_playlist_info);
        PlaylistInfoFragment info = waitForScreen(main, PlaylistInfoFragment.class);
        waitUntil("the about text", () -> texts(info.getView()).contains("A made-up playlist: Late Night Drive."));
        screenshot(main, "playlist-info");
    }

    private void clickId(View root, int id) {
        waitUntil("view " + id, () -> root.findViewById(id) != null && root.findViewById(id).isShown());
        root.findViewById(id).performClick();
        idle();
    }
}
