/*
 * Robolectric job tests that drive the signed-in app through three paths: sharing a track (copying
 * its link, the system chooser, a private message), web links handled by the link activity, and
 * MiPush pass-through messages that become notifications. Each test taps views, then polls with
 * waitUntil until the screen or the test server's state (read through serverGet) shows the result.
 * Whenever a new activity takes over, the test assigns it to the inherited current field. openLink
 * replays a link tap and builds whatever activity it started, and deliver broadcasts a push and
 * idles so the receiver has run before the test asserts anything.
 */
package cn.raltano.pyro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.DeepLinkHandleActivity;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.activity.signup.StartScreenSecondActivity;
import cn.raltano.pyro.ui.screen.playlist.playlistdetail.PlaylistRedesignFragment;
import cn.raltano.pyro.ui.screen.profile.ProfileFragment;
import cn.raltano.pyro.ui.screen.showdetail.presentation.ShowDetailsFragmentRedesign;
import cn.raltano.pyro.ui.screen.trackdetail.TrackDetailFragment;
import cn.raltano.pyro.ui.screen.commentsnew.fragment.view.CommentsFragmentNew;
import cn.raltano.pyro.ui.screen.explore.ExploreMainFragment;
import cn.raltano.pyro.ui.screen.venueinfo.VenueInfoFragment;
import cn.raltano.pyro.ui.screen.messages.PrivateMsgCenterFragment;
import cn.raltano.pyro.ui.screen.conversation.ConversationFragment;

import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Share sheet, push notifications and deep links. */
@SuppressWarnings("unchecked")
public class PushAndLinksJobsTest extends JobsTestBase {

    @Test
    public void shareATrackBySheet() throws Exception {
        // One shared storage as a phone has: the public folders lie under the external storage
        // (Robolectric gives the two separate folders by default).
        java.nio.file.Path storage = RuntimeEnvironment.getTempDirectory().create("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        MainActivity main = signedIn("+8613800000004");
        current = main;
        View root = main.getWindow().getDecorView();
        // The track's button opens a first dialog; its share entry opens a second dialog, which
        // dialogView then returns as the sheet.
        rowOf(root, "Hot tracks", "Midnight Ferry").findViewById(R.id.track_open).performClick();
        dialogView(main).findViewById(R.id.frg_share_add_share_back_ll).performClick();
        View sheet = dialogView(main);
        // The sheet's rows may not be there yet when the dialog opens, so the test polls for the
        // Copy link row before taking the screenshot.
        waitUntil("the sheet", () -> viewWithText(sheet, "Copy link") != null);
        screenshot(main, "share-sheet");

        sheet.findViewById(R.id.copy_link_back).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The link is read back from the clipboard, not hard-coded, and is reused below to check
        // the text handed to other apps.
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        System.out.println("LINK " + link);
        assertEquals("Link copied", ShadowToast.getTextOfLatestToast());

        clickText(sheet, "More apps");
        // Robolectric records started intents instead of launching them, and the chooser carries
        // the real ACTION_SEND intent in EXTRA_INTENT, so the test unwraps it to check its text.
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(link));

        clickText(sheet, "Send as a message");
        waitForScreen(main, PrivateMsgCenterFragment.class);
        clickText(root, "Everyone");
        screenshot(main, "share-message-centre");
        clickText(root, "Ana Listener");
        // 21 is the recipient's profile id, and the test polls the server's conversation with it
        // until the track's slug appears.
        waitUntil("the track sent to Ana", () -> messagesWith(21).contains("midnight-ferry"));
        waitUntil("the toast", () -> "Shared as a message".equals(ShadowToast.getTextOfLatestToast()));
        // Once the message is sent, the app leaves the message centre and goes back to Explore.
        waitForScreen(main, ExploreMainFragment.class);
    }

    @Test
    public void shareATrackToAPersonPickedByName() throws Exception {
        MainActivity main = signedIn("+8613800000004");
        current = main;
        View root = main.getWindow().getDecorView();
        rowOf(root, "Hot tracks", "Midnight Ferry").findViewById(R.id.track_open).performClick();
        dialogView(main).findViewById(R.id.frg_share_add_share_back_ll).performClick();
        clickText(dialogView(main), "Send as a message");
        waitForScreen(main, PrivateMsgCenterFragment.class);
        // The bar's send button appears only after the message centre has come up, so clicking
        // earlier would find null.
        waitUntil("the bar's search button", () -> root.findViewById(R.id.btn_send) != null);
        root.findViewById(R.id.btn_send).performClick();
        View picker = dialogView(main);
        ((EditText) picker.findViewById(R.id.et_content)).setText("Lumen");
        // the search starts half a second after the last key
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // This tap only works after the idleFor above, because the search runs only once the pause
        // after typing has passed.
        clickText(picker, "Lumen Drift");
        waitUntil("the track sent to Lumen Drift", () -> messagesWith(4).contains("midnight-ferry"));
        waitUntil("the toast", () -> "Shared".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Returns the server's whole message list for one profile as JSON text, so callers only need a
     * substring check. Any failure is rethrown as an AssertionError so it can escape the waitUntil
     * lambdas that call it.
     */
    private static String messagesWith(int profileId) {
        try {
            return serverGet("api/v2/messages/" + profileId).toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void linksOpenTheirScreensWhileSignedIn() throws Exception {
        MainActivity main = signedIn("+8613800000002");
        current = main;
        // Each row holds the URL, the fragment it must open and a text to wait for on that screen,
        // or null to check only the screen.
        Object[][] links = {
                {"https://music-app.example/tracks/midnight-ferry", TrackDetailFragment.class, "Midnight Ferry"},
                {"https://music-app.example/private/priv-cold-circuit-7f3a", TrackDetailFragment.class, "Cold Circuit"},
                // for the playlist, only the screen is checked
                {"https://music-app.example/playlists/late-night-drive", PlaylistRedesignFragment.class, null},
                {"https://music-app.example/profiles/mira-flux", ProfileFragment.class, "Mira Flux"},
                {"https://raltano.example/venues/the-lantern-club", ProfileFragment.class, "The Lantern Club"},
                {"https://raltano.example/shows/lantern-nights", ShowDetailsFragmentRedesign.class, "Lantern Nights"},
        };
        for (Object[] link : links) {
            // The cast holds only because the account is signed in, so openLink ends on the main
            // activity.
            MainActivity opened = (MainActivity) openLink((String) link[0]);
            current = opened;
            waitForScreen(opened, (Class<? extends Fragment>) link[1]);
            View root = opened.getWindow().getDecorView();
            if (link[2] != null) {
                waitUntil(link[2] + " shown", () -> viewWithText(root, (String) link[2]) != null);
            }
        }
    }

    @Test
    public void linkAtAColdStartSignsInFirst() throws Exception {
        // Only the stored account is set up and no activity is open. The link therefore goes
        // through the app's start, and openLink follows that to the main activity.
        storeAccountOfEarlierSignIn("+8613800000002");
        MainActivity main = (MainActivity) openLink("https://music-app.example/profiles/mira-flux");
        current = main;
        waitForScreen(main, ProfileFragment.class);
        waitUntil("Mira Flux shown", () -> viewWithText(main.getWindow().getDecorView(), "Mira Flux") != null);
    }

    @Test
    public void linkWithoutAnAccountLeadsToTheLoginOptions() throws Exception {
        // With no account stored, the activity openLink ends on is the login options screen
        // instead of the main one.
        assertTrue(openLink("https://music-app.example/tracks/midnight-ferry") instanceof StartScreenSecondActivity);
        // a link of no known kind starts nothing
        Activity handler = Robolectric.buildActivity(DeepLinkHandleActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://music-app.example/about/us"))).setup().get();
        assertTrue(handler.isFinishing());
        // A null next intent means the handler started no activity at all.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    /** A tap on a link: the system starts the link activity, which starts the app's screen (through the start when cold). */
    private Activity openLink(String url) throws Exception {
        // setup() creates, starts and resumes the link activity, so it handles the intent and has
        // finished by the time the next line checks it.
        Activity handler = Robolectric.buildActivity(DeepLinkHandleActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)).setup().get();
        assertTrue(handler.isFinishing());
        Intent next = shadowOf(app()).getNextStartedActivity();
        while (next != null && next.getComponent() == null) { // an earlier screen's permission request
            next = shadowOf(app()).getNextStartedActivity();
        }
        // If nothing was started, the finished handler itself is returned, and callers can check
        // its type.
        if (next == null) {
            return handler;
        }
        Activity started = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Any activity other than the main one, such as a start or login screen, is handed to
        // follow.
        return started instanceof MainActivity ? started : follow(started);
    }

    @Test
    public void pushNotificationOpensTheFollowerProfile() throws Exception {
        MainActivity main = signedIn("+8613800000002");
        current = main;
        // The content JSON is what the app reads: type follow with resource_type profile makes the
        // tap open that profile.
        deliver(7, "Pyro", "DJ Nova followed you", "{\"type\":\"follow\",\"resource_type\":\"profile\",\"id\":1,"
                + "\"slug\":\"dj-nova\",\"name\":\"DJ Nova\",\"to\":\"chen-demo\",\"env\":\"production\"}");

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil("the notification", () -> shadowOf(manager).getAllNotifications().size() == 1);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("DJ Nova followed you", shadowOf(notification).getContentText().toString());
        // a later push leaves this one's tap in place
        deliver(8, "Pyro", "Ana Listener followed you", "{\"type\":\"follow\",\"resource_type\":\"profile\",\"id\":21,"
                + "\"slug\":\"ana-listener\",\"name\":\"Ana Listener\",\"to\":\"chen-demo\",\"env\":\"production\"}");
        // Different notify ids (7, then 8) keep both notifications, so the count goes from 1 to 2,
        // and the first one's tap intent is still the one sent below.
        waitUntil("the second notification", () -> shadowOf(manager).getAllNotifications().size() == 2);

        // a tap on it opens the item in the main screen
        notification.contentIntent.send();
        Intent tapped = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, tapped).setup().get();
        current = opened;
        waitForScreen(opened, ProfileFragment.class);
        waitUntil("DJ Nova's profile", () -> viewWithText(opened.getWindow().getDecorView(), "DJ Nova") != null);

        // a follow of a playlist opens that playlist
        deliver(9, "Pyro", "Ana Listener followed your playlist", "{\"type\":\"follow\",\"resource_type\":\"playlist\","
                + "\"id\":301,\"slug\":\"late-night-drive\",\"to\":\"chen-demo\",\"env\":\"production\"}");
        waitUntil("the third notification", () -> shadowOf(manager).getAllNotifications().size() == 3);
        // The notification with notify id 9 is the third one in the manager's list, at index 2.
        shadowOf(manager).getAllNotifications().get(2).contentIntent.send();
        // The recorded tap intent carries the playlist, and building the main activity with it
        // opens the playlist screen.
        MainActivity playlist = Robolectric.buildActivity(MainActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        current = playlist;
        PlaylistRedesignFragment screen = waitForScreen(playlist, PlaylistRedesignFragment.class);
        waitUntil("its tracks", () -> texts(screen.getView()).contains("Midnight Ferry"));
    }

    /** MiPush delivers a pass-through message to the app's receiver (the stand-in's receiver path). */
    private void deliver(int notifyId, String title, String description, String content) {
        // Builds the push message as the SDK would hand it to the app's receiver.
        MiPushMessage message = new MiPushMessage();
        // A pass-through value of 1 marks a pass-through message, which the app's receiver handles
        // itself.
        message.setPassThrough(1);
        message.setNotifyId(notifyId);
        message.setTitle(title);
        message.setDescription(description);
        message.setContent(content);
        // setPackage keeps the broadcast inside the app, so only its own receiver gets the
        // message.
        app().sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(app().getPackageName())
                .putExtra(PushMessageReceiver.KEY_MESSAGE, message));
        // Running the main looper lets the receiver handle the broadcast before deliver returns.
        idle();
    }

    /** A new private message from DJ Nova, as the server pushes it. */
    private void messageFromNova(int notifyId, String body) {
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(new java.util.Date());
        // message_id is 900 plus the notify id (8 gives 908, 9 gives 909), so each push is a
        // distinct message. The body is put into the JSON without escaping, so it must contain no
        // double quotes.
        deliver(notifyId, "DJ Nova", body, "{\"type\":\"message_create\",\"id\":1,\"slug\":\"dj-nova\",\"name\":\"DJ Nova\","
                + "\"message_id\":" + (900 + notifyId) + ",\"body\":\"" + body + "\",\"created_at\":\"" + now + "\","
                + "\"is_read\":false,\"to\":\"chen-demo\",\"env\":\"production\"}");
    }

    @Test
    public void messagePushIsNotifiedAndShownInTheOpenConversation() throws Exception {
        MainActivity main = signedIn("+8613800000002");
        current = main;
        View root = main.getWindow().getDecorView();
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        messageFromNova(8, "Soundcheck at nine");
        waitUntil("the notification", () -> shadowOf(manager).getAllNotifications().size() == 1);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("DJ Nova", shadowOf(notification).getContentTitle().toString());
        assertEquals("Soundcheck at nine", shadowOf(notification).getContentText().toString());
        notification.contentIntent.send();
        // The tap is only checked to target the main activity; that activity is not built here.
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        // With the conversation open, his next message shows in it instead of in a notification.
        clickText(rowOf(root, "Superstar DJs", "DJ Nova"), "DJ Nova");
        waitForScreen(main, ProfileFragment.class);
        clickText(root, "Message");
        waitForScreen(main, ConversationFragment.class);
        // Waiting for an earlier message makes sure the conversation has loaded before the second
        // push comes in.
        waitUntil("the talk so far", () -> viewWithText(root, "Thanks for the follow!") != null);
        messageFromNova(9, "Doors open at ten");
        waitUntil("the message in the conversation", () -> viewWithText(root, "Doors open at ten") != null);
        // A count still at 1 shows that the message shown in the open conversation raised no new
        // notification.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void followAVenueFromItsLinkAndReadItsInfo() throws Exception {
        signedIn("+8613800000004");
        // The activity from signedIn is not used; the link's main activity is the one under test.
        MainActivity main = (MainActivity) openLink("https://raltano.example/venues/the-lantern-club");
        current = main;
        View root = main.getWindow().getDecorView();
        waitForScreen(main, ProfileFragment.class);
        waitUntil("the venue", () -> viewWithText(root, "The Lantern Club") != null);
        screenshot(main, "venue");

        // follow, then the same button unfollows
        root.findViewById(R.id.ll_follow_view).performClick();
        // The server is polled, not the button, so the test checks that the follow really reached
        // the backend.
        waitUntil("followed on the server", () -> venueFollowed());
        waitUntil("the button says Following", () -> viewWithText(root, "Following") != null);
        // A second tap on the same button must undo the follow.
        root.findViewById(R.id.ll_follow_view).performClick();
        waitUntil("unfollowed on the server", () -> !venueFollowed());

        // the venue's comments, written to
        clickText(root, "Comments");
        waitForScreen(main, CommentsFragmentNew.class);
        EditText input = root.findViewById(R.id.et_comment_input);
        input.setText("Best sound system in town");
        root.findViewById(R.id.iv_send_comment_button).performClick();
        // The comments are read by the venue's numeric id, while venueFollowed reads the venue by
        // its slug.
        waitUntil("the comment on the server", () -> get("api/v25/venues/401/comments").contains("Best sound system in town"));
        // Going back from the comments returns to the venue's profile, which is checked next.
        main.onBackPressed();

        // its info
        waitForScreen(main, ProfileFragment.class);
        root.findViewById(R.id.lay_head_prof_statusbar_info_iv1).performClick();
        waitForScreen(main, VenueInfoFragment.class);
        // The opening hours are matched within the joined text of all views, not against one
        // view's exact text.
        waitUntil("opening hours", () -> texts(root).toString().contains("21:00-04:00"));
        screenshot(main, "venue-info");
    }

    /**
     * Reads the followed flag from the server's venue. It accepts the fields either wrapped in a
     * "venue" object or at the top level, and rethrows any failure as an AssertionError for the
     * waitUntil callers.
     */
    private static boolean venueFollowed() {
        try {
            JsonObject venue = serverGet("api/v2/venues/the-lantern-club").getAsJsonObject();
            return (venue.has("venue") ? venue.getAsJsonObject("venue") : venue).get("followed").getAsBoolean();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
