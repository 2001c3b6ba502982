/*
 * Walks the app from a show's page, a DJ's or venue's profile, a show's video list and tapped
 * pushes into the photo viewer dialog and VideoActivity, and checks both against the test server.
 * The tests read the server's JSON straight over OkHttp through body, onServer and status, so
 * expected counts and file URLs come from the server, not from constants. lanternNights signs in
 * and opens the show, and djNova builds on it to reach the DJ's profile, where pager reaches the
 * tabs by their pager id. assertEmbed consumes one started activity per call, so each video tap
 * needs exactly one assertEmbed before the next one.
 */
package cn.raltano.pyro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.screen.commentsnew.fragment.view.CommentsFragmentNew;
import cn.raltano.pyro.ui.screen.commentsnew.fragment.viewmodel.CommentsFragmentViewModel;
import cn.raltano.pyro.ui.screen.mypyro.NewMyPyroFragment;
import cn.raltano.pyro.ui.screen.profile.ProfileFragment;
import cn.raltano.pyro.ui.screen.showdetail.presentation.ShowDetailsFragmentRedesign;
import cn.raltano.pyro.ui.screen.video.VideoActivity;
import cn.raltano.pyro.ui.widget.PhotosOverlay;
import cn.raltano.pyro.ui.widget.compositewidget.PictureView;
import cn.raltano.pyro.ui.widget.compositewidget.VideoViewItem;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Photos in the image viewer and videos in VideoActivity, from a DJ's and a venue's pages, a show's videos and their comments, and tapped pushes. */
public class PhotosAndVideosJobsTest extends JobsTestBase {

    /**
     * Opens the DJ's photos (page 2 of his profile pager) and checks the viewer against photo 601
     * on the server: first address, position label, like and comment counts of 1. It then likes
     * the photo and follows the comment icon.
     */
    @Test
    public void aDjsPhotoOpensInTheViewerWhoseOverlayLikesItAndOpensItsComments() throws Exception {
        MainActivity main = djNova();
        ViewPager tabs = pager(main);
        tabs.setCurrentItem(2);
        waitForView(tabs, PictureView.class).performClick();
        idle();
        // The click just before, with idle running its posted work, opened the viewer, so the
        // latest dialog is the viewer.
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        View page = viewer.getWindow().getDecorView();
        PhotosOverlay overlay = waitForView(page, PhotosOverlay.class);
        draw(page, "photo-viewer");
        // The newest of his two photos, its likes and its comments, as the server has them.
        JsonObject photo = onServer("photos/601");
        // The viewer's pager adapter keeps its image addresses in a private field named urls;
        // reading it by reflection shows which photo is first without loading any image.
        List<?> urls = ReflectionHelpers.getField(waitForView(page, ViewPager.class).getAdapter(), "urls");
        assertEquals(photo.get("file_url").getAsString(), urls.get(0));
        // The label is "position / total", with the total taken from the length of the profile's
        // photo array on the server, so the expected text follows the server's data.
        int count = new JsonParser().parse(body("profiles/dj-nova/photos")).getAsJsonArray().size();
        assertEquals("1 / " + count, ((TextView) overlay.findViewById(R.id.position_ftv)).getText().toString());
        assertEquals("1", likes(overlay, R.id.like_picture_lb));
        // The comment button reuses the like button's layout, so its count is read through the
        // same view_like_num_tv child.
        assertEquals("1", likes(overlay, R.id.share_picture_lb));
        // The signed-in listener does not own this photo, so the remove control stays hidden.
        assertFalse(overlay.findViewById(R.id.remove_photo_ftv).isShown());

        // The like goes to the server, and the overlay shows the new count.
        overlay.findViewById(R.id.like_picture_lb).performClick();
        // The like goes out as a request; the label is polled until it reads 2 before the server
        // is checked, since the server's count alone would not prove the overlay changed.
        waitUntil("the like", () -> "2".equals(likes(overlay, R.id.like_picture_lb)));
        assertEquals(2, onServer("photos/601").get("likes_count").getAsInt());

        // The comment icon closes the viewer and opens the photo's comments.
        overlay.findViewById(R.id.share_picture_lb).performClick();
        idle();
        // Tapping comments must dismiss the viewer before the comments screen shows.
        assertFalse(viewer.isShowing());
        CommentsFragmentNew comments = waitForScreen(main, CommentsFragmentNew.class);
        waitUntil("the photo's comment count", () -> texts(main.getWindow().getDecorView()).contains("1 comments"));
        // leaving the screen lets the bus go of its photo row
        CommentsFragmentViewModel model = ReflectionHelpers.getField(comments, "viewModel");
        Object photoRow = model.listItems.get(0);
        assertTrue(EventBus.getDefault().isRegistered(photoRow));
        // Back pops the comments screen; the row must be unregistered once the fragment is no
        // longer added, or the default bus would keep a reference to it.
        main.onBackPressed();
        waitUntil("the comments screen gone", () -> !comments.isAdded());
        assertFalse(EventBus.getDefault().isRegistered(photoRow));
    }

    /**
     * Signs in as the DJ who owns the photos, reaches his own profile from My Pyro's toolbar and
     * removes his older photo from the viewer.
     */
    @Test
    public void onHisOwnPageTheDjRemovesAPhotoFromTheViewerAndTheServer() throws Exception {
        MainActivity main = signedIn("+8613800000001");
        clickText(main.binding.actMainTabsTl, app().getString(R.string.my_pyro_title));
        waitForScreen(main, NewMyPyroFragment.class);
        main.findViewById(R.id.toolbar_profile).performClick();
        waitForScreen(main, ProfileFragment.class);
        // The pager is looked up again on each poll because the profile screen sets up its tabs
        // after the fragment shows.
        waitUntil("his tabs", () -> pager(main) != null && pager(main).getAdapter() != null);
        pager(main).setCurrentItem(2);
        // His older photo, the second in the grid.
        PictureView first = waitForView(pager(main), PictureView.class);
        // Climbs from the first PictureView to its enclosing RecyclerView so a cell can be picked
        // by adapter position rather than by view order.
        View grid = first;
        while (!(grid instanceof RecyclerView)) {
            grid = (View) grid.getParent();
        }
        // Position 0 is his own "add a photo" cell.
        find(((RecyclerView) grid).findViewHolderForAdapterPosition(2).itemView, PictureView.class).performClick();
        idle();
        Dialog viewer = ShadowDialog.getLatestDialog();
        PhotosOverlay overlay = waitForView(viewer.getWindow().getDecorView(), PhotosOverlay.class);
        assertEquals("2 / 2", ((TextView) overlay.findViewById(R.id.position_ftv)).getText().toString());
        View remove = overlay.findViewById(R.id.remove_photo_ftv);
        assertTrue(remove.isShown());
        remove.performClick();
        // status returns the HTTP code instead of failing, so removal is detected by the server
        // answering 404 for photo 602.
        waitUntil("the photo gone from the server", () -> status("photos/602") == 404);
        // The overlay drops the removed page: with one photo left the label reads 1 / 1, and photo
        // 601 is still served with 200.
        assertEquals("1 / 1", ((TextView) overlay.findViewById(R.id.position_ftv)).getText().toString());
        assertEquals(200, status("photos/601"));
    }

    /**
     * Page 3 of the profile pager lists videos; tapping the item starts VideoActivity, which
     * assertEmbed checks.
     */
    @Test
    public void aDjsVideoPlaysItsEmbedInVideoActivity() throws Exception {
        MainActivity main = djNova();
        ViewPager tabs = pager(main);
        tabs.setCurrentItem(3);
        idle();
        VideoViewItem video = waitForView(tabs, VideoViewItem.class);
        assertTrue(texts(video).contains("Live at The Lantern Club"));
        video.performClick();
        assertEmbed("XMADEUP0");
    }

    /**
     * Goes from the show's venue block to the venue's profile, checks its first photo (604) in the
     * viewer, then plays the venue's video from page 3.
     */
    @Test
    public void aVenuesPhotoAndVideoOpenFromItsPage() throws Exception {
        MainActivity main = lanternNights();
        topScreen(main).getView().findViewById(R.id.rl_venue_container).performClick();
        waitForScreen(main, ProfileFragment.class);
        waitUntil("the venue's tabs", () -> pager(main) != null && pager(main).getAdapter() != null);
        ViewPager tabs = pager(main);
        tabs.setCurrentItem(2);
        idle();
        waitForView(tabs, PictureView.class).performClick();
        idle();
        Dialog viewer = ShadowDialog.getLatestDialog();
        PhotosOverlay overlay = waitForView(viewer.getWindow().getDecorView(), PhotosOverlay.class);
        int count = new JsonParser().parse(body("venues/the-lantern-club/photos")).getAsJsonArray().size();
        assertEquals("1 / " + count, ((TextView) overlay.findViewById(R.id.position_ftv)).getText().toString());
        assertEquals(onServer("photos/604").get("file_url").getAsString(),
                ((List<?>) ReflectionHelpers.getField(waitForView(viewer.getWindow().getDecorView(), ViewPager.class)
                        .getAdapter(), "urls")).get(0));
        assertFalse(overlay.findViewById(R.id.remove_photo_ftv).isShown());
        draw(viewer.getWindow().getDecorView(), "venue-photo-viewer");
        // Dismissing the viewer and idling returns to the venue page, whose tabs pager is reused
        // for the video page.
        viewer.dismiss();
        idle();

        tabs.setCurrentItem(3);
        idle();
        VideoViewItem video = waitForView(tabs, VideoViewItem.class);
        assertTrue(texts(video).contains("Venue Tour"));
        video.performClick();
        assertEmbed("XMADEUP2");
    }

    /**
     * The same video is reached two ways, from the show's video list and from the head of its
     * comments screen, and both must load the same embed id.
     */
    @Test
    public void aShowsVideoPlaysFromItsListAndFromTheHeadOfItsComments() throws Exception {
        MainActivity main = lanternNights();
        topScreen(main).getView().findViewById(R.id.tv_view_all_videos_btn).performClick();
        View videos = waitForScreen(main, cn.raltano.pyro.ui.screen.videos.VideosFragment.class).getView();
        VideoViewItem video = waitForView(videos, VideoViewItem.class);
        assertTrue(texts(video).contains("Lantern Nights Aftermovie"));
        video.performClick();
        assertEmbed("XMADEUP3");

        // Its sheet opens its comments, whose head plays it too.
        View menu = video;
        // The menu button is not inside the video item, so the loop walks up the parents until an
        // ancestor contains track_menu.
        while (menu.findViewById(R.id.track_menu) == null) {
            menu = (View) menu.getParent();
        }
        menu.findViewById(R.id.track_menu).performClick();
        idle();
        // The menu opens as a dialog; its comment button leads to this video's comments.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.comment_btn).performClick();
        View comments = waitForScreen(main, CommentsFragmentNew.class).getView();
        waitUntil("the video at the head", () -> comments.findViewById(R.id.target_video) != null);
        comments.findViewById(R.id.target_video).performClick();
        assertEmbed("XMADEUP3");
    }

    /** VideoActivity was started, and it loads the video's Youku embed. */
    private void assertEmbed(String youkuId) {
        // getNextStartedActivity takes the intent off the shadow application's queue, so each call
        // consumes one start.
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        // Started activities are only recorded, not launched, so the recorded intent is used to
        // build and show VideoActivity here.
        VideoActivity player = Robolectric.buildActivity(VideoActivity.class, started).setup().visible().get();
        idle();
        // The activity's WebView is the first child of webview_placeholder; the HTML given to it
        // through loadData must hold the embed URL with this id.
        WebView web = (WebView) ((ViewGroup) player.findViewById(R.id.webview_placeholder)).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadData().data.contains("http://player.youku.com/embed/" + youkuId + "?="));
    }

    /**
     * Two like pushes to the signed-in DJ: the photo push starts MainActivity with the tapped
     * intent, then the video push reaches that running activity through newIntent.
     */
    @Test
    public void likePushesOfHisPhotoAndVideoOpenThemWhenTapped() throws Exception {
        signedIn("+8613800000001");
        JsonObject photo = onServer("photos/601");
        // The payload copies file_url and likes_count from the server, so the viewer built from
        // the push must match photo 601 exactly.
        Intent tapped = tapPush("Ana Listener liked your photo", "{\"type\":\"like\",\"resource_type\":\"photo\",\"id\":601,"
                + "\"slug\":\"dj-nova\",\"file_url\":\"" + photo.get("file_url").getAsString() + "\",\"likes_count\":"
                + photo.get("likes_count").getAsInt() + ",\"to\":\"dj-nova\",\"env\":\"production\"}");
        org.robolectric.android.controller.ActivityController<MainActivity> opened =
                Robolectric.buildActivity(MainActivity.class, tapped).setup();
        waitUntil("the viewer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View page = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        PhotosOverlay overlay = waitForView(page, PhotosOverlay.class);
        assertEquals(photo.get("file_url").getAsString(),
                ((List<?>) ReflectionHelpers.getField(waitForView(page, ViewPager.class).getAdapter(), "urls")).get(0));
        assertEquals("1 / 1", ((TextView) overlay.findViewById(R.id.position_ftv)).getText().toString());
        assertEquals(photo.get("likes_count").getAsString(), likes(overlay, R.id.like_picture_lb));
        // The push is about the DJ's own photo, so the remove control shows.
        assertTrue(overlay.findViewById(R.id.remove_photo_ftv).isShown());
        ShadowDialog.getLatestDialog().dismiss();
        idle();

        // The app is open: the next tap reaches the same main screen, which opens the video.
        Intent video = tapPush("Ana Listener liked your video", "{\"type\":\"like\",\"resource_type\":\"video\",\"id\":701,"
                + "\"slug\":\"dj-nova\",\"youku_id\":\"XMADEUP0\",\"to\":\"dj-nova\",\"env\":\"production\"}");
        // newIntent hands the second tap to the activity already built instead of building
        // another, as a tap does while the app is open.
        opened.newIntent(video);
        idle();
        assertEmbed("XMADEUP0");
    }

    /** MiPush hands the message to the app's receiver; the notification shown is tapped: the activity it starts. */
    private Intent tapPush(String text, String content) throws Exception {
        // A pass-through message with a fixed notify id is broadcast to the app's receiver; the
        // notification the app then posts is found by its content text.
        com.xiaomi.mipush.sdk.MiPushMessage message = new com.xiaomi.mipush.sdk.MiPushMessage();
        message.setPassThrough(1);
        message.setNotifyId(7);
        message.setTitle("Pyro");
        message.setDescription(text);
        message.setContent(content);
        // setPackage limits the broadcast to the app's own receivers.
        app().sendBroadcast(new Intent(com.xiaomi.mipush.sdk.PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setPackage(app().getPackageName()).putExtra(com.xiaomi.mipush.sdk.PushMessageReceiver.KEY_MESSAGE, message));
        idle();
        android.app.NotificationManager manager = (android.app.NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // A one-element array lets the lambda store its match, as lambdas can only capture
        // effectively final locals; the loop keeps the last notification whose text equals the
        // push's.
        android.app.Notification[] shown = new android.app.Notification[1];
        waitUntil("the notification", () -> {
            for (android.app.Notification n : shadowOf(manager).getAllNotifications()) {
                if (text.contentEquals(shadowOf(n).getContentText())) {
                    shown[0] = n;
                }
            }
            return shown[0] != null;
        });
        // Sending the content intent acts as the tap; the activity it starts is recorded and must
        // be MainActivity.
        shown[0].contentIntent.send();
        Intent tapped = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());
        return tapped;
    }

    /**
     * Each like-style button holds its count in a view_like_num_tv child; this returns that
     * label's text.
     */
    private static String likes(View overlay, int button) {
        return ((TextView) overlay.findViewById(button).findViewById(R.id.view_like_num_tv)).getText().toString();
    }

    /**
     * Parses the response body as a JSON object; an array or non-JSON body throws.
     */
    private static JsonObject onServer(String path) throws Exception {
        return new JsonParser().parse(body(path)).getAsJsonObject();
    }

    /**
     * URLs are baseUrl + "api/v25/" + path, so baseUrl must end with a slash; the response is
     * closed after its body is read.
     */
    private static String body(String path) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "api/v25/" + path).build()).execute()) {
            return response.body().string();
        }
    }

    /**
     * Only the code matters here, so a 404 comes back as a value; only a network failure turns
     * into an AssertionError.
     */
    private static int status(String path) {
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "api/v25/" + path).build()).execute()) {
            return response.code();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void draw(View root, String name) throws Exception {
        // Width and height are raised to at least 1 because createBitmap rejects a zero size,
        // which a view not yet laid out has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Writes target/name.png, so the target directory must already exist.
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The tabs pager of whichever screen is on top; null while that screen has no such view, which
     * callers poll past.
     */
    private ViewPager pager(MainActivity main) {
        return topScreen(main).getView().findViewById(R.id.lay_prof_tabs_pager_vp);
    }

    private <V extends View> V waitForView(View root, Class<V> type) {
        Object[] found = new Object[1];
        // Assigning inside the lambda keeps the view found on the successful poll, so it is not
        // searched for again.
        waitUntil("a " + type.getSimpleName(), () -> (found[0] = find(root, type)) != null);
        return type.cast(found[0]);
    }

    /** Signs in, opens the Shows tab (allowing the location), then Lantern Nights and its DJ Nova. */
    private MainActivity djNova() throws Exception {
        MainActivity main = lanternNights();
        View root = main.getWindow().getDecorView();
        // The show's details list the DJ by name, and clicking that text opens his profile.
        clickText(root, "DJ Nova");
        waitForScreen(main, ProfileFragment.class);
        waitUntil("the DJ's tabs", () -> pager(main) != null && pager(main).getAdapter() != null);
        return main;
    }

    /** Signs in, opens the Shows tab (allowing the location), then Lantern Nights. */
    private MainActivity lanternNights() throws Exception {
        MainActivity main = showsTab("+8613800000003");
        View root = main.getWindow().getDecorView();
        // Searching only the hot-events list keeps the click off the same title elsewhere on the
        // screen.
        clickText(topScreen(main).getView().findViewById(R.id.frg_shows_hot_evets), "Lantern Nights");
        waitForScreen(main, ShowDetailsFragmentRedesign.class);
        // The show screen counts as loaded once the DJ's name is among its texts, the text djNova
        // then clicks.
        waitUntil("the show's details", () -> texts(root).contains("DJ Nova"));
        return main;
    }
}
