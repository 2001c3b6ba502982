/*
 * Walks profile and venue screens from a signed-in MainActivity, mostly through tab, which taps a
 * tab by title in the profile's TabLayout and waits until the ViewPager's current page shows a
 * text or a list of at least a given size. Other tests cover the play queue built from a feed
 * track, a conversation started from the message centre, the share sheet's social buttons, and an
 * avatar change from gallery pick through crop to upload. Each test sets the inherited current to
 * the activity it drives; server state is read through serverGet and server, and POST requests go
 * through post.
 */
package cn.raltano.pyro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.player.PlayQueueManager;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.screen.profile.ProfileFragment;
import cn.raltano.pyro.ui.screen.profile.feed.FeedProfileAdapter;
import cn.raltano.pyro.ui.screen.profile.feed.FeedsProfileFragment;
import cn.raltano.pyro.ui.screen.profile.music.MusicProfileFragment;

import androidx.test.platform.app.InstrumentationRegistry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/** A profile's and a venue's tabs. */
public class ProfilesJobsTest extends JobsTestBase {

    @Test
    public void walkTheTabsOfADjProfile() throws Exception {
        MainActivity main = signedIn("+8613800000004");
        // Stored in the base class's current before any helper runs.
        current = main;
        View root = main.getWindow().getDecorView();
        // The DJ is opened from the Superstar cards on the start screen.
        openSuperstar(root, "DJ Nova");
        ProfileFragment profile = waitForScreen(main, ProfileFragment.class);
        waitUntil("the tabs", () -> viewWithText(root, "Music") != null);
        // Each call gives a text its page must show, or null and a minimum item count for a page
        // checked by the size of its list.
        tab(root, "Feed", "Lantern Nights at The Lantern Club", 0);
        screenshot(main, "profile-feed");
        tab(root, "Music", "Cloud Market", 0);
        screenshot(main, "profile-music");
        // a reload that ends while the app is in the background still fills the tab
        MusicProfileFragment music = null;
        for (android.support.v4.app.Fragment f : profile.getChildFragmentManager().getFragments()) {
            music = f instanceof MusicProfileFragment ? (MusicProfileFragment) f : music;
        }
        MusicProfileFragment shown = music;
        // Pausing the activity and then calling the private loadUser by reflection runs a reload
        // while the app is in the background; after resume the tab must show its music again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        ReflectionHelpers.callInstanceMethod(shown, "loadUser");
        // The fragment's loading flag dropping to false marks the reload as finished before the
        // activity resumes.
        waitUntil("the reload", () -> !shown.loading);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        waitUntil("the music again", () -> viewWithText(shown.getView(), "Cloud Market") != null);
        tab(root, "Photos", null, 2);
        screenshot(main, "profile-photos");
        tab(root, "Videos", "Live at The Lantern Club", 0);
        tab(root, "Shows", "Lantern Nights at The Lantern Club", 0);
        screenshot(main, "profile-shows");
    }

    /**
     * Likes thirty tracks so the own feed spans several pages, starts the queue from the first
     * feed track, and requires two onLoadMore calls to each append tracks without any id
     * repeating.
     */
    @Test
    public void theQueueFromAFeedTrackPagesOnThroughTheFeed() throws Exception {
        MainActivity main = signedIn("+8613800000004");
        current = main;
        // the listener's likes fill the feed past three pages of 10
        for (int id : new int[]{101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115,
                116, 117, 118, 119, 120, 121, 122, 123, 124, 125, 201, 202, 203, 204, 205}) {
            // blockingAwait finishes each like before the next, so all thirty exist before the
            // profile opens.
            ApiUtil.likeTrack(id).blockingAwait();
        }
        View root = openMyProfile(main).getView();
        // At least 10 feed items must be listed before the adapter is read.
        tab(root, "Feed", null, 10);
        FeedsProfileFragment feed = null;
        for (android.support.v4.app.Fragment f : topScreen(main).getChildFragmentManager().getFragments()) {
            feed = f instanceof FeedsProfileFragment ? (FeedsProfileFragment) f : feed;
        }
        // The rows come from the fragment's private adapter field; the first row's track is the
        // one trackClick starts the queue with.
        FeedProfileAdapter rows = ReflectionHelpers.getField(feed, "adapter");
        feed.trackClick(rows.getDataList().get(0).getAdapterTrack());
        PlayQueueManager queue = PyroApp.playQueueManager();
        // Each load is detected by the queue growing past the size saved before it, so a call that
        // adds nothing ends in a timeout.
        int firstPage = queue.getTracks().size();
        queue.onLoadMore();
        waitUntil("the second page queued", () -> queue.getTracks().size() > firstPage);
        int twoPages = queue.getTracks().size();
        queue.onLoadMore();
        waitUntil("the third page queued", () -> queue.getTracks().size() > twoPages);
        List<Integer> ids = new ArrayList<>();
        queue.getTracks().forEach(track -> ids.add(track.getId()));
        // A set of the ids is as large as the list only when no id repeats: 30 ids with one
        // duplicate give a set of 29 and fail, printing the list.
        assertEquals(ids.toString(), new HashSet<>(ids).size(), ids.size());
    }

    /**
     * Opens a venue from its web link: DeepLinkHandleActivity starts MainActivity, which the test
     * builds from the recorded intent, then checks the residents and the venue's tabs.
     */
    @Test
    public void walkTheTabsOfAVenue() throws Exception {
        signedIn("+8613800000004");
        // a venue's link (as a show's venue opens it)
        android.app.Activity handler = org.robolectric.Robolectric.buildActivity(cn.raltano.pyro.ui.activity.DeepLinkHandleActivity.class,
                new android.content.Intent(android.content.Intent.ACTION_VIEW,
                        android.net.Uri.parse("https://raltano.example/venues/the-lantern-club"))).setup().get();
        // Robolectric records started activities without creating them, so the recorded intent is
        // built into MainActivity by hand.
        android.content.Intent next = org.robolectric.Shadows.shadowOf(app()).getNextStartedActivity();
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class, next).setup().get();
        current = main;
        View root = main.getWindow().getDecorView();
        waitForScreen(main, ProfileFragment.class);
        // Both the Resident DJs heading and one resident's name must show before any tab is
        // tapped.
        waitUntil("the residents", () -> viewWithText(root, "Resident DJs") != null && viewWithText(root, "Kaito Wave") != null);
        tab(root, "Shows", "Lantern Nights at The Lantern Club", 0);
        screenshot(main, "venue-shows");
        tab(root, "Feed", null, 1);
        screenshot(main, "venue-tracks");
        tab(root, "Photos", null, 2);
        tab(root, "Videos", "Venue Tour", 0);
        screenshot(main, "venue-videos");
    }

    /**
     * CHEN opens the message centre, finds a profile by search, sends a message, and the server
     * must list it in the conversation with profile 3.
     */
    @Test
    public void startAConversationByPickingAProfile() throws Exception {
        MainActivity main = signedIn("+8613800000002");
        current = main;
        View root = main.getWindow().getDecorView();
        // No shown screen of this code opens the message centre (only the unused MyPyroFragment did): its event is posted.
        org.greenrobot.eventbus.EventBus.getDefault().post(new cn.raltano.pyro.util.eventbus.EventCenter(1280,
                new cn.raltano.pyro.model.OpenFragmentModel("OPEN_MESSAGES")));
        waitForScreen(main, cn.raltano.pyro.ui.screen.messages.PrivateMsgCenterFragment.class);
        waitUntil("the bar's button", () -> root.findViewById(R.id.btn_send) != null);
        screenshot(main, "message-centre");
        root.findViewById(R.id.btn_send).performClick();
        waitForScreen(main, cn.raltano.pyro.ui.screen.selectprofile.SelectProfileFragment.class);
        ((android.widget.EditText) root.findViewById(R.id.et_content)).setText("Mira");
        // the search starts half a second after the last key
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        waitUntil("Mira Flux found", () -> viewWithText(root.findViewById(R.id.recyclerView), "Mira Flux") != null);
        screenshot(main, "select-profile");
        clickText(root.findViewById(R.id.recyclerView), "Mira Flux");
        waitForScreen(main, cn.raltano.pyro.ui.screen.conversation.ConversationFragment.class);
        ((android.widget.EditText) root.findViewById(R.id.etContent)).setText("Hello Mira");
        clickText(root, "Send");
        // messagesWith returns the server's answer as JSON text, so contains searches the raw text
        // for the message.
        waitUntil("the message on the server", () -> messagesWith(3).contains("Hello Mira"));
        waitUntil("the message listed", () -> viewWithText(root, "Hello Mira") != null);
    }

    /**
     * Opens a track's sheet, moves to its share page, and checks each social button: a hidden row,
     * a button that starts nothing, or the SDK activity it starts.
     */
    @Test
    public void shareSheetSocialButtons() throws Exception {
        MainActivity main = signedIn("+8613800000004");
        current = main;
        View root = main.getWindow().getDecorView();
        waitUntil("Hot tracks", () -> trackRow(root, "Midnight Ferry") != null);
        // trackRow finds the TrackView with that title, so the menu button pressed belongs to that
        // track.
        trackRow(root, "Midnight Ferry").findViewById(R.id.track_open).performClick();
        // The first sheet's share entry opens the share sheet, which is then looked up again.
        dialogView(main).findViewById(R.id.frg_share_add_share_back_ll).performClick();
        View sheet = dialogView(main);
        waitUntil("the sheet", () -> viewWithText(sheet, "Copy link") != null);
        // the WeChat stand-in reports no WeChat app installed: its row is hidden
        View wechat = sheet.findViewById(R.id.wechat_share_back);
        // Passes when the row is missing or not shown.
        assertTrue(wechat == null || !wechat.isShown());
        // Weibo: the code builds its message and hands it to the Weibo stand-in, which starts nothing
        sheet.findViewById(R.id.weibo_share_back).performClick();
        idle();
        // Null means the Weibo button started no activity.
        assertEquals(null, org.robolectric.Shadows.shadowOf(app()).getNextStartedActivity());
        // INTERNET is granted at install on a phone
        org.robolectric.Shadows.shadowOf(app()).grantPermissions(android.Manifest.permission.INTERNET);
        // Facebook: its SDK's feed dialog with the track's link
        sheet.findViewById(R.id.facebook_share_back).performClick();
        idle();
        // The Facebook intent's extras are checked only through their text for the track's link
        // path.
        android.content.Intent facebook = org.robolectric.Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
        assertTrue(facebook.getExtras().toString().contains("tracks/midnight-ferry"));
        // VK: not signed in to VK, so its SDK's sign-in comes first
        sheet.findViewById(R.id.vkontakte_back).performClick();
        idle();
        android.content.Intent vk = org.robolectric.Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals("com.vk.sdk.VKServiceActivity", vk.getComponent().getClassName());
    }

    /** A new account has no picture: the owner taps the avatar, picks one in the gallery, crops it, and it is uploaded. */
    @Test
    public void newAccountOwnerChangesTheAvatar() throws Exception {
        // Registers a new account over HTTP first: send_code makes the server hold a code,
        // server.lastCode reads it back, and registrations uses it.
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        post(client, "api/v2/send_code", new okhttp3.FormBody.Builder().add("mobile", "+8613900000055").build());
        post(client, "api/v2/registrations", new okhttp3.FormBody.Builder().add("mobile", "+8613900000055")
                .add("verification_code", server.lastCode("+8613900000055")).add("profile_display_name", "Nora New").build());
        MainActivity main = signedIn("+8613900000055");
        current = main;
        // The new account's avatar URL does not start with http, so no uploaded picture is set
        // yet.
        assertTrue(!cn.raltano.pyro.application.PyroApp.accountManager().getProfile().getAvatarUrl().startsWith("http"));
        View root = main.getWindow().getDecorView();
        openMyProfile(main);
        android.widget.ImageView avatar = root.findViewById(R.id.frg_prof_ava_iv);
        assertEquals(null, avatar.getDrawable());
        // the phone: storage mounted, the storage permission granted earlier
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        avatar.performClick();
        idle();
        chooseInPopup("Choose from gallery");
        // The first request for a result must be the gallery pick; the file written to the cache
        // goes back as its data URI.
        ShadowActivity.IntentForResult pick = waitForRequest(main);
        assertEquals(android.content.Intent.ACTION_PICK, pick.intent.getAction());
        java.io.File picture = new java.io.File(app().getCacheDir(), "gallery.png");
        writePicture(picture);
        shadowOf(main).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(picture)));
        idle();
        ShadowActivity.IntentForResult crop = waitForRequest(main);
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop request names its output file in EXTRA_OUTPUT; a picture written to that path
        // is the cropped result before RESULT_OK is delivered.
        writePicture(new java.io.File(((android.net.Uri) crop.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(main).receiveResult(crop.intent, android.app.Activity.RESULT_OK, new android.content.Intent());
        // The server stores the uploaded file's name in the account's avatar field, and the
        // expected URL is built from it under files/uploads/.
        waitUntil("the avatar on the server", () -> server.accountField("+8613900000055", "avatar") != null);
        String url = server.baseUrl() + "files/uploads/" + server.accountField("+8613900000055", "avatar");
        waitUntil("the account's new avatar", () -> url.equals(cn.raltano.pyro.application.PyroApp.accountManager().getProfile().getAvatarUrl()));
        // the profile opened again shows the server's picture
        main.onBackPressed();
        idle();
        openMyProfile(main);
        // Picasso hands loaded pictures to the screen on a 200 ms batch timer, which runs as the phone's time passes.
        waitUntil("the avatar shown", () -> {
            // Each poll moves looper time on by 100 ms before checking the avatar view's drawable.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return ((android.widget.ImageView) root.findViewById(R.id.frg_prof_ava_iv)).getDrawable() != null;
        });
        screenshot(main, "profile-own-avatar");
        // The new account's Playlists tab must show its empty-state text.
        tab(root, "Playlists", "Nora New has not created any playlists yet", 0);
    }

    /**
     * The own Playlists tab must lay out its rows: the loop climbs to the RecyclerView's direct
     * child, and both that row and the list need a height above zero.
     */
    @Test
    public void aListenersOwnPlaylistsTabShowsThePlaylists() throws Exception {
        MainActivity main = signedIn("+8613800000002");
        current = main;
        View root = main.getWindow().getDecorView();
        openMyProfile(main);
        tab(root, "Playlists", "Late Night Drive", 0);
        View row = viewWithText(root, "Late Night Drive");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertTrue(((View) row.getParent()).getHeight() > 0 && row.getHeight() > 0);
        screenshot(main, "profile-own-playlists");
    }

    /**
     * Any status outside 2xx fails, with the response body as the message.
     */
    private static void post(okhttp3.OkHttpClient client, String path, okhttp3.FormBody body) throws Exception {
        try (okhttp3.Response response = client.newCall(new okhttp3.Request.Builder().url(server.baseUrl() + path).post(body).build()).execute()) {
            assertTrue(response.body().string(), response.isSuccessful());
        }
    }

    /** Starts the activities opened meanwhile (the permission check) until the screen asks another app for a result. */
    private ShadowActivity.IntentForResult waitForRequest(android.app.Activity screen) throws Exception {
        // Up to 100 rounds of 100 ms looper time plus 40 ms of real sleep; each round drains
        // requests for a result and returns the first with a request code of 0 or more, discarding
        // the others, and otherwise builds the next plainly started activity so a screen such as
        // the permission check can run.
        for (int i = 0; i < 100; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(40);
            ShadowActivity.IntentForResult request;
            while ((request = shadowOf(screen).getNextStartedActivityForResult()) != null) {
                if (request.requestCode >= 0) {
                    return request;
                }
            }
            android.content.Intent next = shadowOf(app()).getNextStartedActivity();
            // Intents without a component are skipped.
            if (next != null && next.getComponent() != null) {
                org.robolectric.Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(android.app.Activity.class), next).setup();
            }
        }
        throw new AssertionError("no request for a result");
    }

    /**
     * A 64 by 64 PNG of one colour, with parent directories created, gives the pick and crop steps
     * a real file.
     */
    private static void writePicture(java.io.File file) throws Exception {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.rgb(40, 120, 200));
        file.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static View trackRow(View root, String title) {
        // Searches only touchable views under the explore layout; a TrackView matches when its
        // subtree shows the title.
        for (View v : root.findViewById(R.id.frg_explore_main_back_ll).getTouchables()) {
            if (v instanceof cn.raltano.pyro.ui.widget.compositewidget.TrackView && viewWithText(v, title) != null) {
                return v;
            }
        }
        return null;
    }

    private static String messagesWith(int profileId) {
        try {
            // Any failure of the request becomes an AssertionError.
            return serverGet("api/v2/messages/" + profileId).toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Explore's Superstar DJs list, the DJ's card. */
    private void openSuperstar(View root, String name) {
        waitUntil(name + " among the superstars", () -> superstar(root, name) != null);
        superstar(root, name).performClick();
        idle();
    }

    private static View superstar(View root, String name) {
        // A card matches by the item_dj id and the name in its subtree; until the list has loaded
        // this returns null.
        for (View v : root.findViewById(R.id.frg_explore_main_back_ll).getTouchables()) {
            if (v.getId() == R.id.item_dj && viewWithText(v, name) != null) {
                return v;
            }
        }
        return null;
    }

    /** Selects the tab titled title and waits until its page shows the text (or the count of items in its list). */
    private void tab(View root, String title, String text, int items) {
        // The check below takes the fragment the adapter's getItem gives for the current position;
        // a null view means the page is not ready yet.
        ViewPager pager = root.findViewById(R.id.lay_prof_tabs_pager_vp);
        clickText(root.findViewById(R.id.lay_prof_tabs_tab_tl), title);
        idle();
        waitUntil(title + " tab showing " + (text != null ? text : items + " items"), () -> {
            View page = ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter())
                    .getItem(pager.getCurrentItem()).getView();
            if (page == null) {
                return false;
            }
            if (text != null) {
                return viewWithText(page, text) != null;
            }
            RecyclerView list = find(page, RecyclerView.class);
            // Without a text, the page's RecyclerView must hold at least items entries; with items
            // 0 it only needs an adapter.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= items;
        });
    }

}
