package cn.raltano.pyro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.raltano.pyro.AppTestCase;
import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.activity.signup.StartScreenSecondActivity;
import cn.raltano.pyro.ui.screen.mypyro.NewMyPyroFragment;
import cn.raltano.pyro.ui.screen.settings.SettingsFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Issue 8: the account jobs reached from Settings (My Pyro → settings). */
public class AccountSettingsJobsTest extends AppTestCase {

    @Test
    public void changePasswordFromSettings() throws Exception {
        MainActivity main = settings("+8613800000001");
        screenshot(main, "account-settings");
        clickText(main.getWindow().getDecorView(), "Change password");
        View dialog = dialogView(main, "SettingsFragment.CHANGE_PASSWORD_DIALOG_TAG");
        typeIn(dialog, R.id.frg_change_password_et_old_pass, "secret123");
        typeIn(dialog, R.id.frg_change_password_et_new_pass, "n3wpass99");
        typeIn(dialog, R.id.frg_change_password_et_repeat, "n3wpass99");
        screenshot(main, "account-change-password");
        clickText(dialog, "Save");
        waitUntil("the change", () -> "n3wpass99".equals(server.accountField("+8613800000001", "password")));
        waitUntil("the toast", () -> "Your password has been changed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logOutFromSettingsForgetsTheSession() throws Exception {
        MainActivity main = settings("+8613800000002");
        clickText(main.getWindow().getDecorView(), "Log out");
        assertTrue(main.isFinishing());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(StartScreenSecondActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(PyroApp.accountManager().isLoggedIn());
        idle();
        assertTrue(app().getSharedPreferences("pyro_account", 0).getAll().isEmpty());
        assertTrue(startApp() instanceof StartScreenSecondActivity);
    }

    /** Signs in with the stored account, opens My Pyro and its settings button. */
    private MainActivity settings(String phone) throws Exception {
        MainActivity main = signedIn(phone);
        clickText(main.getWindow().getDecorView(), "My Pyro");
        waitForScreen(main, NewMyPyroFragment.class);
        waitUntil("the settings button", () -> main.findViewById(R.id.toolbar_settings) != null);
        main.findViewById(R.id.toolbar_settings).performClick();
        idle();
        waitForScreen(main, SettingsFragment.class);
        return main;
    }

    private View dialogView(MainActivity main, String tag) {
        waitUntil(tag, () -> {
            DialogFragment d = (DialogFragment) topScreen(main).getFragmentManager().findFragmentByTag(tag);
            return d != null && d.getView() != null;
        });
        DialogFragment d = (DialogFragment) topScreen(main).getFragmentManager().findFragmentByTag(tag);
        return d.getDialog() != null ? d.getDialog().getWindow().getDecorView() : d.getView();
    }

    private void typeIn(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
        idle();
    }
}
