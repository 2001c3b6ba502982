/*
 * Drives the account jobs reached from the Settings screen end to end under Robolectric. Each test
 * signs in a seeded account through settings(), which walks from My Pyro to SettingsFragment. It
 * then taps controls by their visible text and fills dialog fields. It checks the screen (toasts,
 * error text, checkboxes, started intents) against the stub server's stored account fields.
 * Dialogs are found by their fragment tag through dialogView(). typeIn and idleFor drive the main
 * looper so that text watchers and queued callbacks run before each assertion.
 */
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.raltano.pyro.AppTestCase;
import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.activity.signup.StartScreenSecondActivity;
import cn.raltano.pyro.ui.screen.bindings.BindingsFragment;
import cn.raltano.pyro.ui.screen.mypyro.NewMyPyroFragment;
import cn.raltano.pyro.ui.screen.settings.SettingsFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The account jobs reached from Settings (My Pyro → settings). */
public class AccountSettingsJobsTest extends AppTestCase {

    @Test
    public void changePasswordFromSettings() throws Exception {
        MainActivity main = settings("+8613800000001");
        screenshot(main, "account-settings");
        clickText(main.getWindow().getDecorView(), "Change password");
        // dialogView waits for a fragment under exactly this tag string, so a tag that differs
        // from the one used to show the dialog means it is never found.
        View dialog = dialogView(main, "SettingsFragment.CHANGE_PASSWORD_DIALOG_TAG");
        typeIn(dialog, R.id.frg_change_password_et_old_pass, "secret123");
        typeIn(dialog, R.id.frg_change_password_et_new_pass, "n3wpass99");
        typeIn(dialog, R.id.frg_change_password_et_repeat, "n3wpass99");
        shoot(dialog, "account-change-password");
        clickText(dialog, "Save");
        // The save reaches the server after the click returns, so the stored password is polled
        // instead of being asserted right after the tap.
        waitUntil("the change", () -> "n3wpass99".equals(server.accountField("+8613800000001", "password")));
        // The success toast is checked separately because it can follow the server change by a few
        // looper turns.
        waitUntil("the toast", () -> "Your password has been changed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logOutFromSettingsForgetsTheSession() throws Exception {
        MainActivity main = settings("+8613800000002");
        clickText(main.getWindow().getDecorView(), "Log out");
        // Logging out must finish MainActivity at once and queue the start screen as the next
        // activity.
        assertTrue(main.isFinishing());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(StartScreenSecondActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(PyroApp.accountManager().isLoggedIn());
        // Idling first lets any queued preference write be applied before the pyro_account file is
        // read back.
        idle();
        assertTrue(app().getSharedPreferences("pyro_account", 0).getAll().isEmpty());
        // A fresh launch must land on the start screen again, which shows that no stored session
        // survived the logout.
        assertTrue(startApp() instanceof StartScreenSecondActivity);
    }

    @Test
    public void changePasswordRulesAndAWrongCurrentPassword() throws Exception {
        MainActivity main = settings("+8613800000006");
        clickText(main.getWindow().getDecorView(), "Change password");
        View dialog = dialogView(main, "SettingsFragment.CHANGE_PASSWORD_DIALOG_TAG");
        // One rule is checked per Save. With "short" typed as the old password, the old-password
        // length rule fires first, before the new password is even filled in.
        typeIn(dialog, R.id.frg_change_password_et_old_pass, "short");
        clickText(dialog, "Save");
        assertEquals("The password is too short", shownText(dialog, R.id.frg_change_password_tv_error));
        typeIn(dialog, R.id.frg_change_password_et_old_pass, "secret123");
        // Once the old password is valid, the error view is hidden, and shownText reports a hidden
        // view as null.
        assertNull(shownText(dialog, R.id.frg_change_password_tv_error));
        typeIn(dialog, R.id.frg_change_password_et_new_pass, "abc");
        clickText(dialog, "Save");
        // With the old password valid, the next rule checked is the new password's length: "abc"
        // fails it.
        assertEquals("The new password is too short", shownText(dialog, R.id.frg_change_password_tv_error));
        typeIn(dialog, R.id.frg_change_password_et_new_pass, "n3wpass99");
        typeIn(dialog, R.id.frg_change_password_et_repeat, "n3wpass98");
        clickText(dialog, "Save");
        // Both lengths now pass, so the mismatch between "n3wpass99" and "n3wpass98" is the only
        // error left.
        assertEquals("The passwords don't match", shownText(dialog, R.id.frg_change_password_tv_error));
        // the server refuses a wrong current password; the dialog says nothing and stays
        typeIn(dialog, R.id.frg_change_password_et_old_pass, "wrongpass1");
        typeIn(dialog, R.id.frg_change_password_et_repeat, "n3wpass99");
        clickText(dialog, "Save");
        // The Save action being shown marks that the dialog is back in its editing state after the
        // request. idleFor then leaves a second of looper time for any late toast.
        waitUntil("the answer", () -> dialog.findViewById(R.id.frg_change_password_tv_action_save).isShown());
        idleFor(1_000);
        // The stored password is still the original, and the success toast never came, so the
        // refusal left the account unchanged.
        assertEquals("secret123", server.accountField("+8613800000006", "password"));
        assertFalse("Your password has been changed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void changePhoneWithTheCountryPickerAndTheSmsCode() throws Exception {
        MainActivity main = settings("+8613800000005");
        // The server's user id for the old number is kept so that the check after the change can
        // prove the same user now owns the new number.
        int kaito = server.userIdByPhone("+8613800000005");
        clickText(main.getWindow().getDecorView(), "Change phone number");
        View dialog = dialogView(main, "SettingsFragment.CHANGE_PHONE_DIALOG_TAG");
        // Tapping the current country label opens the country picker, which is shown under the tag
        // "countryDialog". A search narrows the list before a country is picked.
        clickText(dialog, "China");
        View countries = dialogView(main, "countryDialog");
        typeIn(countries, R.id.search, "Hong");
        shoot(countries, "account-country");
        clickText(countries, "Hong Kong SAR China");
        // The dial code label must switch to the picked country before the local number is typed.
        assertEquals("+852", ((TextView) dialog.findViewById(R.id.frg_change_phone_tv_flag_dial_code)).getText().toString());
        typeIn(dialog, R.id.frg_change_phone_et_new_phone_number_value, "91234567");
        shoot(dialog, "account-change-phone");
        clickText(dialog, "Next");
        waitUntil("the code step", () -> viewWithText(dialog, "Confirm") != null);
        // The code step echoes the new number with the picked dial code.
        assertTrue(texts(dialog).contains("We sent a code to +852 912 3456 7"));
        // The SMS code is read back from the stub server's last code for the full international
        // number, the dial code followed by the local digits.
        typeIn(dialog, R.id.frg_change_phone_et_sms_code_new, server.lastCode("+85291234567"));
        clickText(dialog, "Confirm");
        waitUntil("the toast", () -> "Your phone number has been changed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(kaito, server.userIdByPhone("+85291234567"));
        // -1 from userIdByPhone shows the old number no longer belongs to any user.
        assertEquals(-1, server.userIdByPhone("+8613800000005"));
        // After success, the dialog is back on its first step, which asks for a number.
        assertNotNull(viewWithText(dialog, "Next"));
    }

    @Test
    public void changePhoneRefusesANumberOfAnotherAccount() throws Exception {
        MainActivity main = settings("+8613800000003");
        clickText(main.getWindow().getDecorView(), "Change phone number");
        View dialog = dialogView(main, "SettingsFragment.CHANGE_PHONE_DIALOG_TAG");
        // The local number is typed under the preselected country. The code lookup below, under
        // the +86 form, shows it becomes the second seeded account's number.
        typeIn(dialog, R.id.frg_change_phone_et_new_phone_number_value, "13800000004");
        clickText(dialog, "Next");
        waitUntil("the code step", () -> viewWithText(dialog, "Confirm") != null);
        typeIn(dialog, R.id.frg_change_phone_et_sms_code_new, server.lastCode("+8613800000004"));
        clickText(dialog, "Confirm");
        waitUntil("the refusal", () -> "This phone number is already in use".equals(ShadowToast.getTextOfLatestToast()));
        // The signed-in profile is still the original user, so the refusal switched no account.
        assertEquals(server.userIdByPhone("+8613800000003"), PyroApp.accountManager().getProfile().getId());
        // close steps back to the number
        dialog.findViewById(R.id.frg_change_phone_iv_close).performClick();
        // Idling lets the close click's step change run before the dialog is searched.
        idle();
        assertNotNull(viewWithText(dialog, "Next"));
    }

    /**
     * Linked accounts: e-mail and phone show as linked; linking another goes as far as the SDKs here
     * let it (VK's and Facebook's login screens open from the screen and a user backing out changes
     * nothing; WeChat is not installed).
     */
    @Test
    public void linkAccountsFromSettingsStopsAtTheSdks() throws Exception {
        MainActivity main = settings("+8613800000002");
        clickText(main.getWindow().getDecorView(), "Linked accounts");
        waitForScreen(main, BindingsFragment.class);
        View screen = topScreen(main).getView();
        screenshot(main, "account-bindings");
        // The e-mail and phone checkboxes start checked for this account, while the third checkbox
        // starts unchecked.
        assertTrue(((CheckBox) screen.findViewById(R.id.iv_email_check)).isChecked());
        assertTrue(((CheckBox) screen.findViewById(R.id.iv_phone_check)).isChecked());
        assertFalse(((CheckBox) screen.findViewById(R.id.iv_vkontakte_check)).isChecked());
        // The already linked e-mail row takes no taps.
        assertFalse(screen.findViewById(R.id.email_container).isClickable());

        clickText(screen, "VK");
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.vk.sdk.VKServiceActivity", login.intent.getComponent().getClassName());
        // Backing out of the SDK's login screen is fed back as RESULT_CANCELED, and the matching
        // checkbox must stay unchecked.
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertFalse(((CheckBox) screen.findViewById(R.id.iv_vkontakte_check)).isChecked());

        clickText(screen, "Facebook");
        login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", login.intent.getComponent().getClassName());
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertFalse(((CheckBox) screen.findViewById(R.id.iv_facebook_check)).isChecked());

        clickText(screen, "WeChat");
        assertEquals("WeChat is not installed", ShadowToast.getTextOfLatestToast());
        // After all three attempts, the server's providers field for the account is still empty.
        assertEquals("", server.accountField("+8613800000002", "providers"));
    }

    /** Signs in with the stored account, opens My Pyro and its settings button. */
    private MainActivity settings(String phone) throws Exception {
        MainActivity main = signedIn(phone);
        clickText(main.getWindow().getDecorView(), "My Pyro");
        waitForScreen(main, NewMyPyroFragment.class);
        // The toolbar's settings button may appear only after the My Pyro screen does, so the code
        // waits for it before the click.
        waitUntil("the settings button", () -> main.findViewById(R.id.toolbar_settings) != null);
        main.findViewById(R.id.toolbar_settings).performClick();
        idle();
        waitForScreen(main, SettingsFragment.class);
        return main;
    }

    /**
     * Polls the top screen's fragment manager until a DialogFragment under the tag exists and has
     * a view. It returns the root to search: the dialog window's decor view when the fragment
     * shows as a dialog, or else the fragment's own view.
     */
    private View dialogView(MainActivity main, String tag) {
        waitUntil(tag, () -> {
            DialogFragment d = (DialogFragment) topScreen(main).getFragmentManager().findFragmentByTag(tag);
            return d != null && d.getView() != null;
        });
        // The fragment is looked up again because the one found inside the lambda cannot be
        // returned from it.
        DialogFragment d = (DialogFragment) topScreen(main).getFragmentManager().findFragmentByTag(tag);
        return d.getDialog() != null ? d.getDialog().getWindow().getDecorView() : d.getView();
    }

    /**
     * Returns the TextView's text only while it is shown. isShown also needs every ancestor to be
     * visible. A hidden view gives null, so the callers can assert that an error is gone with
     * assertNull.
     */
    private static String shownText(View root, int id) {
        TextView view = root.findViewById(id);
        return view.isShown() ? view.getText().toString() : null;
    }

    /**
     * Advances the main looper's clock in 100 ms steps until the total reaches millis; for
     * example, 1000 gives ten steps. After each step it sleeps 40 ms of real time so that work on
     * other threads can post back before the next step. An interrupt fails the test.
     */
    private void idleFor(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Draws a view (e.g. a dialog's window) into target/<name>.png. */
    private static void shoot(View root, String name) throws Exception {
        // The size is clamped to at least 1 by 1, since createBitmap rejects zero sizes and a view
        // that was never laid out has them.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()),
                Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The file goes into the "target" directory relative to the working directory. PNG is
        // lossless, so the quality argument of 100 has no effect.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File("target", name + ".png"))) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Replaces the field's whole text, then idles so that text watchers and the checks they
     * trigger run before the next step.
     */
    private void typeIn(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
        idle();
    }
}
