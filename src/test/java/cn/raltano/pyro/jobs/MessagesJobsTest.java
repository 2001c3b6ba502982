/*
 * Tests the messaging screens as a signed-in user, checking the server as well as the views. One
 * test opens a profile's conversation, sends a message, confirms the server stored it, then
 * deletes the whole conversation and expects the server to return nothing for it. The other opens
 * the notification centre by posting its event on the EventBus, then checks that two kinds of
 * notification open the matching screen.
 */
package cn.raltano.pyro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.screen.commentsnew.fragment.view.CommentsFragmentNew;
import cn.raltano.pyro.ui.screen.conversation.ConversationFragment;
import cn.raltano.pyro.ui.screen.profile.ProfileFragment;

import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.ui.screen.notificationcenter.NotificationCenterFragment;
import cn.raltano.pyro.util.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** Messages: a conversation from a profile (read, send, delete), the message centre, the notification centre. */
public class MessagesJobsTest extends JobsTestBase {

    @Test
    public void talkWithAProfileFromItsMessageButton() throws Exception {
        MainActivity main = signedIn("+8613800000002");
        current = main;
        View root = main.getWindow().getDecorView();
        // rowOf waits for the DJ's row inside the "Superstar DJs" list, so the click lands on the
        // list entry and not on another view with the same text.
        clickText(rowOf(root, "Superstar DJs", "DJ Nova"), "DJ Nova");
        waitForScreen(main, ProfileFragment.class);
        clickText(root, "Message");
        waitForScreen(main, ConversationFragment.class);
        waitUntil("the talk so far", () -> viewWithText(root, "Thanks for the follow!") != null);
        EditText input = root.findViewById(R.id.etContent);
        input.setText("See you at Lantern Nights");
        clickText(root, "Send");
        // Checked on the server, so a message that only appears in the view would not pass.
        waitUntil("the message on the server", () -> conversation(1).contains("See you at Lantern Nights"));
        waitUntil("the message listed", () -> viewWithText(root, "See you at Lantern Nights") != null);
        screenshot(main, "messages-conversation");

        // the whole talk deleted from the bar: gone for me, back on the profile
        root.findViewById(R.id.btnInfo).performClick();
        waitForScreen(main, ProfileFragment.class);
        // After the delete, the server returns an empty JSON array for this conversation, and its
        // toString is exactly "[]".
        assertEquals("[]", conversation(1));
    }

    /**
     * Reads the conversation with the account whose id is with; for example, 1 gives
     * api/v2/messages/1. Errors are rethrown as AssertionError for use inside lambdas.
     */
    private static String conversation(int with) {
        try {
            return serverGet("api/v2/messages/" + with).toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void notificationCentreListsWhatHappenedAndOpensIt() throws Exception {
        MainActivity main = signedIn("+8613800000002");
        current = main;
        View root = main.getWindow().getDecorView();
        // No shown screen of this code opens the centre (only the unused MyPyroFragment did): its event is posted.
        EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_NOTIFICATIONS")));
        // Receiving the event is enough to put the centre on top.
        waitForScreen(main, NotificationCenterFragment.class);
        waitUntil("the newest notification", () -> viewWithText(root, "Wang Fan liked your playlist") != null);
        screenshot(main, "messages-notifications");
        // a comment on my playlist opens the playlist's comments
        android.support.v7.widget.RecyclerView list = root.findViewById(R.id.list);
        // Scrolls until the row's text is shown, so that clickText can reach it.
        scrollTo(list, "Ana Listener commented on your playlist");
        clickText(root, "Ana Listener commented on your playlist");
        waitForScreen(main, CommentsFragmentNew.class);
        waitUntil("the playlist's comment", () -> viewWithText(root, "Great selection.") != null);
        main.onBackPressed();
        waitForScreen(main, NotificationCenterFragment.class);

        // a like opens the profile of who liked
        scrollTo(root.findViewById(R.id.list), "Wang Fan liked your playlist");
        clickText(root, "Wang Fan liked your playlist");
        waitForScreen(main, ProfileFragment.class);
        waitUntil("Wang Fan's profile", () -> viewWithText(root, "Wang Fan") != null);
    }
}
