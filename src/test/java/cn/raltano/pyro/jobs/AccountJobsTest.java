package cn.raltano.pyro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cn.raltano.pyro.AppTestCase;
import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.activity.signup.PhoneEnterActivity;
import cn.raltano.pyro.ui.activity.signup.RegisterUserEmailActivity;
import cn.raltano.pyro.ui.activity.signup.RegisterUserNamePhotoActivity;
import cn.raltano.pyro.ui.activity.signup.SmsCodeConfirmActivity;
import cn.raltano.pyro.ui.activity.signup.StartScreenSecondActivity;
import cn.raltano.pyro.ui.screen.explore.ExploreMainFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Issue 8: the account jobs, from the app's start through the sign-up screens. */
public class AccountJobsTest extends AppTestCase {

    @Test
    public void signInWithPhoneAndSmsCodeKeepsTheSession() throws Exception {
        Activity options = startApp();
        assertTrue(options instanceof StartScreenSecondActivity);
        screenshot(options, "account-options");
        PhoneEnterActivity phoneEnter = (PhoneEnterActivity) open(options, "Sign in with your phone number");
        type(phoneEnter, R.id.editTextPhone, "13800000002");
        screenshot(phoneEnter, "account-phone");
        SmsCodeConfirmActivity sms = (SmsCodeConfirmActivity) open(phoneEnter, "Done");
        screenshot(sms, "account-sms");
        type(sms, R.id.code_et, server.lastCode("+8613800000002"));
        MainActivity main = (MainActivity) proceed(sms);
        waitForScreen(main, ExploreMainFragment.class);
        assertEquals("Chen Demo", PyroApp.accountManager().getProfile().getDisplayName());
        String stored = app().getSharedPreferences("pyro_account", 0).getString("KEY_USER", "");
        assertTrue(stored, stored.contains("authentication_token"));

        MainActivity again = (MainActivity) startApp();
        waitForScreen(again, ExploreMainFragment.class);
    }

    @Test
    public void signUpWithAnUnknownNumberRegistersTheAccount() throws Exception {
        SmsCodeConfirmActivity sms = smsScreenFor("13900000077");
        type(sms, R.id.code_et, server.lastCode("+8613900000077"));
        RegisterUserNamePhotoActivity name = (RegisterUserNamePhotoActivity) proceed(sms);
        type(name, R.id.et_add_user_name, "Nia Newcomer");
        screenshot(name, "account-register-name");
        RegisterUserEmailActivity email = (RegisterUserEmailActivity) open(name, "Done");
        type(email, R.id.edit_email, "nia@example.com");
        screenshot(email, "account-register-email");
        MainActivity main = (MainActivity) open(email, "Done");
        waitForScreen(main, ExploreMainFragment.class);

        assertEquals("Nia Newcomer", server.accountField("+8613900000077", "display_name"));
        assertEquals("nia@example.com", server.accountField("+8613900000077", "email"));
        assertEquals("Nia Newcomer", PyroApp.accountManager().getProfile().getDisplayName());
    }

    /** From the start: login options, the phone number typed, Next: the SMS code screen. */
    private SmsCodeConfirmActivity smsScreenFor(String number) {
        Activity options = startApp();
        PhoneEnterActivity phoneEnter = (PhoneEnterActivity) open(options, "Sign in with your phone number");
        type(phoneEnter, R.id.editTextPhone, number);
        return (SmsCodeConfirmActivity) open(phoneEnter, "Done");
    }

    /** Clicks the shown text and returns the activity it opens (following any it opens in turn). */
    private Activity open(Activity from, String text) {
        clickText(from.getWindow().getDecorView(), text);
        return proceed(from);
    }

    /** Lets the clock run (the screens' timers and animations) and starts each activity opened. */
    private Activity proceed(Activity from) {
        Activity current = from;
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null) {
                current = start(next);
                end = System.currentTimeMillis() + 15_000;
            } else if (current != from && !(current instanceof cn.raltano.pyro.ui.activity.signup.AnimateLoadingActivity)) {
                idleFor(500);
                if (shadowOf(app()).peekNextStartedActivity() == null) {
                    return current;
                }
            }
            sleepQuietly(20);
        }
        assertNotNull(current);
        return current;
    }

    private Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void idleFor(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleepQuietly(20);
        }
    }

    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    private static void sleepQuietly(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
