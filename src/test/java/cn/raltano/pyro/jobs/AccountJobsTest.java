/*
 * Walks the app's account screens under Robolectric. Each test starts the app, types into fields
 * and clicks visible text, and the test follows every Intent the screens start by building that
 * activity itself (open, proceed, start). The main looper is advanced in 100 ms steps, with short
 * real sleeps between them, so that answers from the test server and the screens' timers arrive.
 * SMS and e-mail codes are read back from the server after the screen that requests them has
 * opened, and server fields show what each flow stored. The helpers share the application's queue
 * of started intents: they drain it, and they peek at it to decide when a flow has come to rest.
 */
package cn.raltano.pyro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.raltano.pyro.AppTestCase;
import cn.raltano.pyro.R;
import cn.raltano.pyro.account.AccountManager;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.activity.signup.EmailCodeConfirmActivity;
import cn.raltano.pyro.ui.activity.signup.PhoneEnterActivity;
import cn.raltano.pyro.ui.activity.signup.RestoreEmailPasswordActivity;
import cn.raltano.pyro.ui.activity.signup.RestoreJustEmailActivity;
import cn.raltano.pyro.ui.activity.signup.RegisterUserEmailActivity;
import cn.raltano.pyro.ui.activity.signup.RegisterUserNamePhotoActivity;
import cn.raltano.pyro.ui.activity.signup.SmsCodeConfirmActivity;
import cn.raltano.pyro.ui.activity.signup.StartScreenActivity;
import cn.raltano.pyro.ui.activity.signup.StartScreenSecondActivity;
import cn.raltano.pyro.ui.activity.signup.ThanksActivity;
import cn.raltano.pyro.ui.screen.explore.ExploreMainFragment;

import com.daimajia.slider.library.SliderLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.security.cert.Certificate;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;
import okhttp3.tls.HeldCertificate;

import retrofit2.Retrofit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The account jobs, from the app's start through the sign-up screens. */
public class AccountJobsTest extends AppTestCase {

    /** The REST client's TLS check: a listed host passes only with a certificate for that host. */
    @Test
    public void restClientTakesOnlyACertificateForTheListedHost() throws Exception {
        // The app is started first so that the REST client and its Retrofit proxy exist.
        startApp();
        // restApi() is a Retrofit proxy whose handler is an inner class of Retrofit. Its
        // outer-instance field this$0 gives the Retrofit, and that Retrofit's call factory is the
        // OkHttpClient holding the verifier.
        Object calls = Proxy.getInvocationHandler(PyroApp.rxRestClient().restApi());
        HostnameVerifier verifier = ((OkHttpClient) ((Retrofit) ReflectionHelpers.getField(calls, "this$0"))
                .callFactory()).hostnameVerifier();
        // The host stays the same in both checks, so only the certificate's subject alternative
        // name decides the result.
        assertTrue(verifier.verify("music-app.example", sessionFor("music-app.example")));
        assertFalse(verifier.verify("music-app.example", sessionFor("elsewhere.example")));
    }

    private static SSLSession sessionFor(String host) {
        // HeldCertificate builds a self-signed certificate whose only subject alternative name is
        // the given host.
        Certificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName(host).build().certificate();
        // The proxy session answers getPeerCertificates with that one certificate and returns null
        // for every other method, which is enough for a verifier that reads only the peer
        // certificates.
        return (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(), new Class<?>[]{SSLSession.class},
                (session, method, args) -> method.getName().equals("getPeerCertificates") ? new Certificate[]{certificate} : null);
    }

    /** A verified DJ: the next start reads the account (its profile has a verified_at date) as the app stored it. */
    @Test
    public void signInWithPhoneAndSmsCodeKeepsTheSession() throws Exception {
        // With no stored account, the start ends on the login options screen.
        Activity options = startApp();
        assertTrue(options instanceof StartScreenSecondActivity);
        screenshot(options, "account-options");
        PhoneEnterActivity phoneEnter = (PhoneEnterActivity) open(options, "Sign in with your phone number");
        type(phoneEnter, R.id.editTextPhone, "13800000005");
        screenshot(phoneEnter, "account-phone");
        SmsCodeConfirmActivity sms = (SmsCodeConfirmActivity) open(phoneEnter, "Done");
        screenshot(sms, "account-sms");
        // The code exists on the server only after the phone screen's Done has asked for it, so it
        // is read once the SMS screen is open.
        type(sms, R.id.code_et, server.lastCode("+8613800000005"));
        MainActivity main = (MainActivity) proceed(sms);
        waitForScreen(main, ExploreMainFragment.class);
        assertEquals("Kaito Wave", PyroApp.accountManager().getProfile().getDisplayName());
        // Mode 0 is MODE_PRIVATE. The check is that the stored user JSON holds the token, not only
        // the in-memory account.
        String stored = app().getSharedPreferences("pyro_account", 0).getString("KEY_USER", "");
        assertTrue(stored, stored.contains("authentication_token"));
        String profile = app().getSharedPreferences("pyro_account", 0).getString("KEY_USER_PROFILE", "");
        assertTrue(profile, profile.contains("verified_at"));

        // The next start, in a new process: no account in memory, only what the app stored.
        ReflectionHelpers.setField(PyroApp.instance(), "accountManager", new AccountManager());
        MainActivity again = (MainActivity) startApp();
        waitForScreen(again, ExploreMainFragment.class);
        assertEquals("Kaito Wave", PyroApp.accountManager().getProfile().getDisplayName());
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

        // The server's own account record holds the name and e-mail typed on the two registration
        // screens.
        assertEquals("Nia Newcomer", server.accountField("+8613900000077", "display_name"));
        assertEquals("nia@example.com", server.accountField("+8613900000077", "email"));
        assertEquals("Nia Newcomer", PyroApp.accountManager().getProfile().getDisplayName());
    }

    @Test
    public void restoreAccessWithEmailAndPasswordMovesTheAccountToTheNewNumber() throws Exception {
        RestoreEmailPasswordActivity restore = restoreScreen();
        type(restore, R.id.et_add_email, "wang@example.com");
        type(restore, R.id.et_add_password, "secret123");
        screenshot(restore, "account-restore");
        // A successful restore leads to the phone screen, where the new number is entered and
        // confirmed.
        ThanksActivity thanks = (ThanksActivity) newNumberConfirmed(open(restore, "Done"), "13900000088");
        screenshot(thanks, "account-thanks");
        assertTrue(texts(thanks.getWindow().getDecorView()).contains("We sent a message to wang@example.com"));
        assertEquals("Wang Fan", server.accountField("+8613900000088", "display_name"));
        // -1 means no user still has the old number, so the account itself moved to the new one.
        assertEquals(-1, server.userIdByPhone("+8613800000004"));
        MainActivity main = (MainActivity) open(thanks, "Done");
        waitForScreen(main, ExploreMainFragment.class);
        assertEquals("Wang Fan", PyroApp.accountManager().getProfile().getDisplayName());
    }

    @Test
    public void restoreAccessWithAnEmailCodeMovesTheAccountToTheNewNumber() throws Exception {
        RestoreEmailPasswordActivity restore = restoreScreen();
        type(restore, R.id.et_add_email, "ana@example.com");
        RestoreJustEmailActivity justEmail = (RestoreJustEmailActivity) open(restore, "I have no password");
        // The e-mail typed on the password screen is carried over to the no-password screen.
        assertEquals("ana@example.com", ((EditText) justEmail.findViewById(R.id.edit_email)).getText().toString());
        EmailCodeConfirmActivity code = (EmailCodeConfirmActivity) open(justEmail, "Done");
        screenshot(code, "account-email-code");
        assertTrue(texts(code.getWindow().getDecorView()).contains("We sent an e-mail to ana@example.com"));
        type(code, R.id.edit_restore_code, server.lastEmailCode("ana@example.com"));
        ThanksActivity thanks = (ThanksActivity) newNumberConfirmed(open(code, "Done"), "13900000099");
        assertTrue(texts(thanks.getWindow().getDecorView()).contains("We sent a message to ana@example.com"));
        assertEquals("Ana Listener", server.accountField("+8613900000099", "display_name"));
    }

    /** The optional photo: picked in the gallery, cropped by the crop app, uploaded after the registration. */
    @Test
    public void signUpWithAPhotoUploadsTheAvatar() throws Exception {
        SmsCodeConfirmActivity sms = smsScreenFor("13900000044");
        type(sms, R.id.code_et, server.lastCode("+8613900000044"));
        RegisterUserNamePhotoActivity name = (RegisterUserNamePhotoActivity) proceed(sms);
        // the phone: storage mounted, the storage permission granted earlier
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Clicking the photo area opens a popup with the source choices.
        name.findViewById(R.id.rl_add_user_photo).performClick();
        idle();
        chooseInPopup("Choose from gallery");
        // The pick request may follow other screens the app opens first. waitForRequest starts
        // those and returns the first real request for a result.
        ShadowActivity.IntentForResult pick = waitForRequest(name);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = new File(app().getCacheDir(), "gallery.png");
        writePicture(picture);
        // The gallery's answer is a file URI pointing at the picture written just above.
        shadowOf(name).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        ShadowActivity.IntentForResult crop = waitForRequest(name);
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop request names its output file in EXTRA_OUTPUT, so the test writes the cropped
        // picture at exactly that path before reporting success.
        writePicture(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(name).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        idle();

        type(name, R.id.et_add_user_name, "Pia Picture");
        RegisterUserEmailActivity email = (RegisterUserEmailActivity) open(name, "Done");
        MainActivity main = (MainActivity) open(email, "Skip");
        // The avatar is uploaded after registration, so the server's avatar field is polled until
        // it is set.
        waitUntil("the avatar", () -> server.accountField("+8613900000044", "avatar") != null);
        waitUntil("the toast", () -> "Avatar updated".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Pia Picture", PyroApp.accountManager().getProfile().getDisplayName());
        assertTrue(main.findViewById(R.id.act_main_tabs_tl).isShown());
    }

    /** Starts the activities opened meanwhile (the permission check) until the screen asks another app for a result. */
    private ShadowActivity.IntentForResult waitForRequest(Activity screen) {
        // The loop allows up to 100 rounds of 100 ms of looper time, so about 10 s of clock,
        // before giving up.
        for (int i = 0; i < 100; i++) {
            idleFor(100);
            ShadowActivity.IntentForResult request;
            while ((request = shadowOf(screen).getNextStartedActivityForResult()) != null) {
                // Entries with a negative request code are passed over, so only a real request for
                // a result ends the wait.
                if (request.requestCode >= 0) {
                    return request;
                }
            }
            Intent next = shadowOf(app()).getNextStartedActivity();
            // Only explicit intents are started here. Other apps' screens are answered by the test
            // through receiveResult.
            if (next != null && next.getComponent() != null) {
                start(next);
            }
        }
        throw new AssertionError("no request for a result; toast " + ShadowToast.getTextOfLatestToast());
    }

    private static void writePicture(File file) throws Exception {
        // A 64×64 solid-colour PNG gives the crop and upload steps a picture they can decode.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 80, 40));
        // The crop output path may sit in a directory that does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void phoneNumberIsCheckedBeforeAndByTheServer() throws Exception {
        PhoneEnterActivity phoneEnter = (PhoneEnterActivity) open(startApp(), "Sign in with your phone number");
        View done = phoneEnter.findViewById(R.id.toolbar_action);
        // Typing "1" and then clearing the field marks it as edited, so the empty number shows the
        // error and disables Done.
        type(phoneEnter, R.id.editTextPhone, "1");
        type(phoneEnter, R.id.editTextPhone, "");
        assertEquals("Please enter a valid phone number", shownText(phoneEnter, R.id.tvError));
        assertFalse(done.isEnabled());
        // 14 digits pass the screen's own check (15 at most) but, with +86, not the server's
        type(phoneEnter, R.id.editTextPhone, "13800000000123");
        assertTrue(done.isEnabled());
        // Done is enabled, but the server rejects the number, so the screen shows the error again
        // and stays open.
        clickAndStay(phoneEnter, "Done");
        assertEquals("Please enter a valid phone number", shownText(phoneEnter, R.id.tvError));
        assertFalse(done.isEnabled());
    }

    @Test
    public void smsCodeRulesWrongCodeResendWithin60sAndTooManyTries() throws Exception {
        SmsCodeConfirmActivity sms = smsScreenFor("13800000006");
        String first = server.lastCode("+8613800000006");
        // The wrong code is chosen to differ from the real one, whichever of the two fixed values
        // that is.
        String wrong = first.equals("0000") ? "1111" : "0000";
        type(sms, R.id.code_et, wrong);
        settle();
        // No activity was started, so the wrong code did not advance the flow.
        assertNull(shadowOf(app()).peekNextStartedActivity());
        assertEquals(R.drawable.signup_code_error,
                shadowOf(sms.findViewById(R.id.code_01_tv).getBackground()).getCreatedFromResId());
        assertFalse(PyroApp.accountManager().isLoggedIn());

        // the first resend goes out at once; the next within 60 s is refused with the seconds left
        clickText(sms.getWindow().getDecorView(), "Send the code again");
        waitUntil("a new code", () -> "We sent you an SMS with a code".equals(ShadowToast.getTextOfLatestToast()));
        // A resend clears the code field.
        assertEquals("", ((EditText) sms.findViewById(R.id.code_et)).getText().toString());
        String second = server.lastCode("+8613800000006");
        clickText(sms.getWindow().getDecorView(), "Send the code again");
        Matcher refused = Pattern.compile("Please wait (\\d+) seconds before asking for another code")
                .matcher(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast(), refused.matches());
        // The seconds left are parsed from the toast and must fall strictly between 0 and 60,
        // since the first resend went out moments ago.
        int left = Integer.parseInt(refused.group(1));
        assertTrue("seconds left: " + left, left > 0 && left < 60);
        settle();
        // The refused resend left the server's code unchanged.
        assertEquals(second, server.lastCode("+8613800000006"));

        // five wrong codes: the server drops the code (426), the screen says so and asks for a new one
        String bad = second.equals("0000") ? "1111" : "0000";
        for (int i = 0; i < 5; i++) {
            // Each round clears the field before typing, so every round counts as a fresh attempt.
            type(sms, R.id.code_et, "");
            type(sms, R.id.code_et, bad);
            settle();
        }
        assertEquals("Too many recovery attempts. Please try again later", ShadowToast.getTextOfLatestToast());
        // After the server drops the code, the screen asks for a new one, and the server then
        // holds a code again.
        waitUntil("a code sent again", () -> server.lastCode("+8613800000006") != null);
        assertFalse(PyroApp.accountManager().isLoggedIn());
    }

    @Test
    public void signUpRefusesATakenNameAndATakenEmailAndMaySkipTheEmail() throws Exception {
        SmsCodeConfirmActivity sms = smsScreenFor("13900000066");
        type(sms, R.id.code_et, server.lastCode("+8613900000066"));
        RegisterUserNamePhotoActivity name = (RegisterUserNamePhotoActivity) proceed(sms);
        View nameDone = name.findViewById(R.id.toolbar_action);
        // Done stays disabled until a name has been typed.
        assertFalse(nameDone.isEnabled());
        type(name, R.id.et_add_user_name, "Chen Demo");
        // The server refuses this name as taken, so the screen sets an error on the field and
        // disables Done.
        clickAndStay(name, "Done");
        assertEquals("Please enter a correct name", ((EditText) name.findViewById(R.id.et_add_user_name)).getError());
        assertFalse(nameDone.isEnabled());
        type(name, R.id.et_add_user_name, "Omar Other");
        RegisterUserEmailActivity email = (RegisterUserEmailActivity) open(name, "Done");

        View emailDone = email.findViewById(R.id.toolbar_action);
        type(email, R.id.edit_email, "not-an-email");
        assertFalse(emailDone.isEnabled());
        type(email, R.id.edit_email, "ana@example.com");
        assertTrue(emailDone.isEnabled());
        // The address is well formed, so Done is enabled, but the server refuses it as taken.
        clickAndStay(email, "Done");
        assertEquals("Please enter a valid e-mail", ((EditText) email.findViewById(R.id.edit_email)).getError());
        // Still -1, so no account is created while the e-mail step is unfinished.
        assertEquals(-1, server.userIdByPhone("+8613900000066"));

        MainActivity main = (MainActivity) open(email, "Skip");
        waitForScreen(main, ExploreMainFragment.class);
        assertEquals("Omar Other", server.accountField("+8613900000066", "display_name"));
        // Skipping the e-mail step registers the account with no e-mail.
        assertNull(server.accountField("+8613900000066", "email"));
    }

    @Test
    public void restoreRefusesUnknownEmailWrongPasswordAndWrongEmailCode() throws Exception {
        RestoreEmailPasswordActivity restore = restoreScreen();
        type(restore, R.id.et_add_email, "nobody@example.com");
        type(restore, R.id.et_add_password, "secret123");
        // The first click uses an e-mail no account has, the second a password the screen finds
        // too short, and the third a wrong password.
        clickAndStay(restore, "Done");
        assertEquals("Could not sign in with this e-mail", shownText(restore, R.id.tv_error));
        type(restore, R.id.et_add_email, "kaito@example.com");
        type(restore, R.id.et_add_password, "short");
        clickAndStay(restore, "Done");
        assertEquals(app().getString(R.string.error_password_short), shownText(restore, R.id.tv_error));
        type(restore, R.id.et_add_password, "wrongpass1");
        clickAndStay(restore, "Done");
        assertEquals("Could not sign in with this e-mail", shownText(restore, R.id.tv_error));

        RestoreJustEmailActivity justEmail = (RestoreJustEmailActivity) open(restore, "I have no password");
        type(justEmail, R.id.edit_email, "nobody@example.com");
        clickAndStay(justEmail, "Done");
        assertEquals("No account uses this e-mail", ((EditText) justEmail.findViewById(R.id.edit_email)).getError());
        type(justEmail, R.id.edit_email, "kaito@example.com");
        EmailCodeConfirmActivity code = (EmailCodeConfirmActivity) open(justEmail, "Done");
        type(code, R.id.edit_restore_code, "wrong");
        clickAndStay(code, "Done");
        assertEquals("The code is not valid", ((EditText) code.findViewById(R.id.edit_restore_code)).getError());
        // The refused restore moved no account, so the new number has no user and the existing
        // account keeps its name.
        assertEquals(-1, server.userIdByPhone("+8613900000055"));
        assertEquals("Kaito Wave", server.accountField("+8613800000005", "display_name"));
    }

    private static String shownText(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Returns null for a hidden view, so comparing the result with a text also checks that the
        // view is shown.
        return view.isShown() ? view.getText().toString() : null;
    }

    /** Clicks the shown text and lets the answer come: the screen stays, nothing new opens. */
    private void clickAndStay(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
        settle();
        // peek leaves the queue untouched, so a later open or proceed still sees anything started.
        assertNull(shadowOf(app()).peekNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    /** Lets a server answer arrive (the clock runs 2 s). */
    private void settle() {
        // 2,000 ms of looper time in 20 steps, each followed by 40 ms of real sleep, so about 0.8
        // s of wall time.
        idleFor(2_000);
    }

    /** The intro slider: a double back on the first screen of a restore flow opens it; its button leads to the login options. */
    @Test
    public void introSliderAfterADoubleBackLeadsToTheLoginOptions() throws Exception {
        RestoreEmailPasswordActivity restore = restoreScreen();
        type(restore, R.id.et_add_email, "nova@example.com");
        type(restore, R.id.et_add_password, "secret123");
        // These credentials restore successfully, which leads to the phone screen for the new
        // number.
        PhoneEnterActivity phoneEnter = (PhoneEnterActivity) open(restore, "Done");
        // The first back press only shows a toast and keeps the screen open. The second finishes
        // it and opens the intro.
        phoneEnter.onBackPressed();
        idle();
        assertFalse(phoneEnter.isFinishing());
        assertEquals(app().getString(R.string.message_onBackPressed), ShadowToast.getTextOfLatestToast());
        phoneEnter.onBackPressed();
        assertTrue(phoneEnter.isFinishing());
        StartScreenActivity intro = (StartScreenActivity) proceed(phoneEnter);
        screenshot(intro, "account-intro");
        assertEquals("Discover new music", shownText(intro, R.id.page_title));
        ((SliderLayout) intro.findViewById(R.id.intro_pager)).moveNextPosition(false);
        idle();
        assertEquals("Follow your favourite DJs", shownText(intro, R.id.page_title));
        assertTrue(open(intro, "Sign in or sign up") instanceof StartScreenSecondActivity);
    }

    /** On the phone screen a restore flow opens: the new number, its SMS code; returns the screen reached. */
    private Activity newNumberConfirmed(Activity phoneScreen, String number) {
        PhoneEnterActivity phoneEnter = (PhoneEnterActivity) phoneScreen;
        // This prompt shows that the phone screen belongs to a restore flow and is not a plain
        // sign-in.
        assertTrue(texts(phoneEnter.getWindow().getDecorView()).contains("Enter the phone number you use now"));
        type(phoneEnter, R.id.editTextPhone, number);
        SmsCodeConfirmActivity sms = (SmsCodeConfirmActivity) open(phoneEnter, "Done");
        // The server keys codes by the number with the +86 prefix the app adds.
        type(sms, R.id.code_et, server.lastCode("+86" + number));
        return proceed(sms);
    }

    private RestoreEmailPasswordActivity restoreScreen() {
        Activity options = startApp();
        PhoneEnterActivity phoneEnter = (PhoneEnterActivity) open(options, "Sign in with your phone number");
        return (RestoreEmailPasswordActivity) open(phoneEnter, "Lost your number?");
    }

    /**
     * Social sign-in goes as far as the SDKs here let it: Facebook's and VK's login screens open (their
     * buttons wait meanwhile) and a user backing out gives the buttons back; WeChat is not installed;
     * the Weibo stand-in answers with an error, which the app ignores.
     */
    @Test
    public void socialSignInStopsAtTheSdks() throws Exception {
        StartScreenSecondActivity options = (StartScreenSecondActivity) startApp();
        View facebook = options.findViewById(R.id.view_facebook);
        View vk = options.findViewById(R.id.view_vk);
        View progress = options.findViewById(R.id.pb_login);

        clickText(options.getWindow().getDecorView(), "Facebook");
        // The first started-for-result entry is the SDK's login screen, named by its component.
        ShadowActivity.IntentForResult login = shadowOf(options).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", login.intent.getComponent().getClassName());
        // While the login screen is open, the button is not clickable. A cancelled result makes it
        // clickable again and hides the progress bar.
        assertFalse(facebook.isClickable());
        shadowOf(options).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(facebook.isClickable());
        assertFalse(progress.isShown());

        clickText(options.getWindow().getDecorView(), "VK");
        login = shadowOf(options).getNextStartedActivityForResult();
        assertEquals("com.vk.sdk.VKServiceActivity", login.intent.getComponent().getClassName());
        assertFalse(vk.isClickable());
        shadowOf(options).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(vk.isClickable());
        assertFalse(progress.isShown());

        clickText(options.getWindow().getDecorView(), "WeChat");
        // With no WeChat app on the device, the only effect is this toast.
        assertEquals("WeChat is not installed", ShadowToast.getTextOfLatestToast());

        // The SDK screens started above are drained so that the later check sees only what Weibo
        // starts.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // the SDK screens opened above
        }
        clickText(options.getWindow().getDecorView(), "Weibo");
        settle();
        assertNull(shadowOf(app()).getNextStartedActivity());
        // The ignored error leaves no token in the preferences and no logged-in user.
        assertFalse(app().getSharedPreferences("pyro_account", 0).contains("WEIBO_ACCESS_TOKEN"));
        assertFalse(PyroApp.accountManager().isLoggedIn());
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
        // The deadline is 15 s of real time, and it is reset each time a new activity starts.
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app()).getNextStartedActivity();
            // An intent without a component is another app's screen. getNextStartedActivity has
            // already taken it off the queue, and the test answers it itself.
            if (next != null && next.getComponent() == null) {
                continue; // another app's screen (gallery, crop), answered by the test
            }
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
        // If the deadline passes, the last activity started is returned, which may still be the
        // starting one.
        assertNotNull(current);
        return current;
    }

    private Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, resume and visible, so the screen's views are laid out
            // and can be clicked.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void idleFor(long millis) {
        // Time advances in 100 ms steps. For example, idleFor(250) runs the steps at 0, 100 and
        // 200, so 300 ms of clock.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives background threads time to post their results before the next
            // step.
            sleepQuietly(40);
        }
    }

    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // setText fires the field's watchers, and idle runs whatever work they posted.
        idle();
    }

    private static void sleepQuietly(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of being swallowed.
            throw new AssertionError(e);
        }
    }
}
