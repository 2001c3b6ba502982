package cn.raltano.pyro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.screen.explore.ExploreMainFragment;
import cn.raltano.pyro.ui.screen.messages.PrivateMsgCenterFragment;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Share sheet, push notifications and deep links. */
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
        rowOf(root, "Hot tracks", "Midnight Ferry").findViewById(R.id.track_open).performClick();
        dialogView(main).findViewById(R.id.frg_share_add_share_back_ll).performClick();
        View sheet = dialogView(main);
        waitUntil("the sheet", () -> viewWithText(sheet, "Copy link") != null);
        screenshot(main, "share-sheet");

        sheet.findViewById(R.id.copy_link_back).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        System.out.println("LINK " + link);
        assertEquals("Link copied", ShadowToast.getTextOfLatestToast());

        clickText(sheet, "More apps");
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
        waitUntil("the track sent to Ana", () -> messagesWith(21).contains("midnight-ferry"));
        waitForScreen(main, ExploreMainFragment.class);
    }

    private static String messagesWith(int profileId) {
        try {
            return serverGet("api/v2/messages/" + profileId).toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
