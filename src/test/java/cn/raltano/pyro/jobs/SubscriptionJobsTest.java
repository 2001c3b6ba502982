/*
 * Puts the test server into a subscription state before each sign-in, using setSubscribed with the
 * id that userIdByPhone gives for ANA, and then drives the paid screens from Settings. openAccount
 * only reaches the Account entry, and its callers wait for whichever screen or dialog that state
 * leads to. paymentScreenOfExpiredSubscriber builds on waitForAccountScreen to reach the payment
 * methods. Results are checked in toasts, dialogs and views, and on the server: subscribedOnServer
 * asks the VIP endpoint directly, and the Ping++ test counts charges through server.pingppCharges.
 */
package cn.raltano.pyro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.payments.PurchaseDialogFragment;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.screen.account.AccountFragment;
import cn.raltano.pyro.ui.screen.mypyro.NewMyPyroFragment;
import cn.raltano.pyro.ui.screen.settings.SettingsFragment;
import cn.raltano.pyro.ui.screen.subscription.PaymentMethodChoosingFragment;
import cn.raltano.pyro.ui.screen.subscription.SubscriptionFragment;
import cn.raltano.pyro.ui.screen.subscriptiondialog.SubscriptionDialogFragment;
import cn.raltano.pyro.util.Utils;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Paid jobs from the app's start: Settings → Account (the trial dialog for an account that never
 * had a subscription, which billing refuses; the account screen otherwise), the subscription
 * screen (prices, the current plan, unsubscribe) and the payment method screen (card through the
 * Stripe SDK, which has no network here; WeChat Pay and Alipay through the Ping++ stand-in, which
 * answers unpaid). No step makes the user paid; only the tests' own setSubscribed does.
 */
public class SubscriptionJobsTest extends PaidJobsTestCase {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    static final long DAY = 86_400_000L;

    @Test
    public void accountOffersTheTrialWhichBillingRefuses() throws Exception {
        // ANA has no subscription set here, so Account shows the trial dialog instead of the
        // account screen.
        MainActivity main = signedIn(ANA);
        openAccount(main);

        View trial = dialogView(main, SubscriptionDialogFragment.class);
        clickText(trial, "Upgrade");
        // Waits for any toast, then asserts its text, so a wrong message fails the test instead of
        // timing out.
        waitUntil("the refusal shown", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app().getString(R.string.default_error_message), ShadowToast.getTextOfLatestToast());
        // After the refusal the dialog is gone, the app is back on Settings, and the user is still
        // not VIP.
        assertNull(dialog(main, SubscriptionDialogFragment.class));
        assertTrue(topScreen(main) instanceof SettingsFragment);
        assertFalse(PyroApp.accountManager().getUser().vip);
    }

    @Test
    public void subscriberSeesThePlanAndUnsubscribes() throws Exception {
        // An expiry 20 days ahead keeps the subscription active; it is set before sign-in, so the
        // account is signed in with that state.
        Date expiry = new Date(System.currentTimeMillis() + 20 * DAY);
        server.setSubscribed(server.userIdByPhone(ANA), expiry);
        MainActivity main = signedIn(ANA);
        AccountFragment account = waitForAccountScreen(main);
        View view = account.getView();
        List<String> shown = texts(view);
        // The list of shown texts is the assertion message, so a failure shows what the screen
        // held.
        assertTrue(shown.toString(), shown.contains(app().getString(R.string.premium_member)));
        // The expected line joins the expire_on label and the formatted date with nothing between
        // them.
        assertTrue(shown.toString(), shown.contains(app().getString(R.string.expire_on) + Utils.formatDate(expiry.getTime())));
        screenshot(main, "paid-account");

        clickText(view, app().getString(R.string.change_plan));
        SubscriptionFragment subscription = waitForScreen(main, SubscriptionFragment.class);
        View plans = subscription.getView();
        // The cancel text appears only once the current monthly plan is marked as subscribed.
        waitUntil("the monthly plan marked", () -> viewWithText(plans, app().getString(R.string.cancel_subscription)) != null);
        assertTrue(texts(plans).contains(app().getString(R.string.payment_subscribe)));
        screenshot(main, "paid-subscription");

        clickText(plans, app().getString(R.string.cancel_subscription));
        View confirm = dialogView(main, PurchaseDialogFragment.class);
        assertTrue(texts(confirm).contains(app().getString(R.string.are_you_sure_unsubscribe)));
        // android.R.id.button1 is the dialog's positive button, which confirms the unsubscribe.
        confirm.findViewById(android.R.id.button1).performClick();
        // Runs pending main-looper tasks so the cancel request starts before the polling begins.
        idle();
        // Checks that the dialog exists before reading its view, since it may not be showing yet
        // while the request runs.
        waitUntil("the cancelled message", () -> dialog(main, PurchaseDialogFragment.class) != null
                && texts(dialogView(main, PurchaseDialogFragment.class))
                .contains(app().getString(R.string.subscription_was_cancelled)));
        // After cancelling, the plan is still shown until the same expiry date that was set on the
        // server.
        String until = app().getString(R.string.subscription_until_date) + Utils.formatDate(expiry.getTime());
        waitUntil("the plan shown until its end", () -> viewWithText(plans, until) != null);
    }

    @Test
    public void cardPaymentIsAnsweredUnpaid() throws Exception {
        MainActivity main = paymentScreenOfExpiredSubscriber();
        View pay = topScreen(main).getView();
        screenshot(main, "paid-payment-methods");

        // Buy with no method chosen, then with an incomplete card: the screen asks again.
        clickText(pay, "Buy");
        // Buy with no method chosen is refused on the spot with a toast, before any request is
        // made.
        assertEquals(app().getString(R.string.select_payment_type), ShadowToast.getTextOfLatestToast());
        clickText(pay, "Credit or debit card");
        // A full card number without an expiry date or CVC gets the invalid card data toast.
        type(pay, com.stripe.android.R.id.et_card_number, "4242424242424242");
        clickText(pay, "Buy");
        assertEquals(app().getString(R.string.payment_error_invalid_card_data), ShadowToast.getTextOfLatestToast());

        // The digits are read as MMYY, 12/34, a date still ahead.
        type(pay, com.stripe.android.R.id.et_expiry_date, "1234");
        type(pay, com.stripe.android.R.id.et_cvc_number, "123");
        clickText(pay, "Buy");
        View answer = dialogView(main, PurchaseDialogFragment.class);
        screenshot(answer, "paid-card-answer");
        // The Stripe SDK can't reach its server here: its error is the answer shown.
        assertTrue(texts(answer).toString(), texts(answer).get(0).startsWith("IOException during API request to Stripe"));
        // The screen stays on payment methods and the server still reports no VIP.
        assertTrue(topScreen(main) instanceof PaymentMethodChoosingFragment);
        assertFalse(subscribedOnServer());
    }

    @Test
    public void weChatPayAndAlipayAreAnsweredUnpaidByPingpp() throws Exception {
        MainActivity main = paymentScreenOfExpiredSubscriber();
        View pay = topScreen(main).getView();
        for (String method : new String[] {"WeChat Pay", "Alipay"}) {
            // The charge count is read before each method, so each pass expects exactly one new
            // charge.
            int charges = server.pingppCharges();
            clickText(pay, method);
            assertTrue(texts(pay).contains("The subscription renews until you cancel it."));
            clickText(pay, "Buy");
            waitUntil("an unpaid charge made", () -> server.pingppCharges() == charges + 1);
            // A hidden loading overlay marks the end of the app's handling of the charge answer.
            waitUntil("the loading overlay gone", () -> main.binding.actMainProgressBackFl.getVisibility() != View.VISIBLE);
            assertTrue(topScreen(main) instanceof PaymentMethodChoosingFragment);
            assertFalse(subscribedOnServer());
        }
    }

    // ---- steps ----

    /** My Pyro → Settings (the toolbar's settings button) → Account. */
    void openAccount(MainActivity main) {
        // The My Pyro tab is found by its title text inside the tab layout.
        clickText(main.binding.actMainTabsTl, app().getString(R.string.my_pyro_title));
        waitForScreen(main, NewMyPyroFragment.class);
        main.binding.actMainToolbarBackAbl.findViewById(R.id.toolbar_settings).performClick();
        // Pending tasks run after the toolbar click so the Settings transaction is carried out
        // before the wait.
        idle();
        SettingsFragment settings = waitForScreen(main, SettingsFragment.class);
        // Returns without waiting, since this click leads to the trial dialog or to the account
        // screen depending on the account's subscription history.
        clickText(settings.getView(), app().getString(R.string.account_title));
    }

    AccountFragment waitForAccountScreen(MainActivity main) {
        // Only suits accounts that have had a subscription, since others get the trial dialog.
        openAccount(main);
        return waitForScreen(main, AccountFragment.class);
    }

    /** An account whose subscription ended: Account → Upgrade → the monthly plan → payment methods. */
    MainActivity paymentScreenOfExpiredSubscriber() throws Exception {
        // An expiry one day in the past makes the account show trial_ended and the Upgrade to VIP
        // button.
        server.setSubscribed(server.userIdByPhone(ANA), new Date(System.currentTimeMillis() - DAY));
        MainActivity main = signedIn(ANA);
        AccountFragment account = waitForAccountScreen(main);
        assertTrue(texts(account.getView()).contains(app().getString(R.string.trial_ended)));
        clickText(account.getView(), "Upgrade to VIP");
        SubscriptionFragment subscription = waitForScreen(main, SubscriptionFragment.class);
        View plans = subscription.getView();
        // an account outside Taiwan, Hong Kong and the US: the yuan prices the Ping++ charge is made for
        waitUntil("the prices", () -> viewWithText(plans, "¥20") != null);
        assertTrue(texts(plans).toString(), viewWithText(plans, "¥200") != null);
        // Choosing the monthly plan leads to the payment method screen.
        View month = plans.findViewById(R.id.subscription_subscribe_month);
        month.performClick();
        idle();
        waitForScreen(main, PaymentMethodChoosingFragment.class);
        return main;
    }

    void type(View root, int id, String text) {
        EditText field = root.findViewById(id);
        // Focus comes before the text and pending tasks run after it, so the field's own listeners
        // handle the value as they would during typing.
        field.requestFocus();
        field.setText(text);
        idle();
    }

    boolean subscribedOnServer() throws Exception {
        // Calls the server without the app, with the signed-in user's API token in X-API-Token.
        okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.baseUrl() + "api/v25/users/vip_subscription")
                .header("X-API-Token", PyroApp.accountManager().getUser().authentication_token)
                .build()).execute();
        // Reads subscription.user_vip from the answer, so the result reflects the server's state
        // and not the app's cached user.
        return new com.google.gson.JsonParser().parse(response.body().string()).getAsJsonObject()
                .getAsJsonObject("subscription").get("user_vip").getAsBoolean();
    }
}
