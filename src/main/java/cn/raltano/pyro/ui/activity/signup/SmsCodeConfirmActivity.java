/*
 * Takes a four-digit SMS code typed into one EditText, mirrors each digit into four boxes, and
 * submits by itself once the fourth digit arrives. Submission picks between a phone-only call,
 * used when an auth token exists and loginBundle has no email verification token, and a
 * phone-plus-email call used otherwise. The email path fetches the subscription, logs the user in
 * and branches on loginBundle.signInFlow; its error handler turns 404, 422 and 426 into a
 * registration restart, a retry and a fresh code. A resend button asks for a new code at most once
 * per 60 seconds of accepted clicks, and each network request covers the input with codeOver until
 * it ends.
 */
package cn.raltano.pyro.ui.activity.signup;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.ErrorConsumer;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.LoginBundle;
import cn.raltano.pyro.model.ResponseUserProfile;
import cn.raltano.pyro.ui.activity.base.SignupToolbarActivity;
import cn.raltano.pyro.util.TextWatcherAdapter;
import cn.raltano.pyro.util.Utils;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.SignUpEvent;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SmsCodeConfirmActivity extends SignupToolbarActivity {

    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.code_one)
    TextView codeOne;
    @BindView(R.id.code_two)
    TextView codeTwo;
    @BindView(R.id.code_three)
    TextView codeThree;
    @BindView(R.id.code_four)
    TextView codeFour;
    @BindView(R.id.resend_code)
    TextView resendCode;
    @BindView(R.id.code_background)
    RelativeLayout codeBackground;
    @BindView(R.id.code_over)
    View codeOver;
    /**
     * Time of the last accepted resend click in epoch milliseconds; it starts at 0, so the first
     * click always passes the 60-second check.
     */
    private long mLastActionTime;
    /**
     * Minimum gap between accepted resend clicks, 60000 ms.
     */
    private final static long REPEAT_CLICK_DELAY = 60000;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recovery_login_sms_code;
    }

    @Override
    protected void initViews(boolean onNewIntent) {
        super.initViews(onNewIntent);
        setExitOnBack(false);
        // The toolbar action is hidden because the code is submitted automatically on the fourth
        // digit.
        mToolbarAction.setVisibility(View.GONE);
        codeEt.addTextChangedListener(new CodeConfirmTextWatcher());
        // Focus starts on codeEt so typed digits reach the watcher.
        codeEt.requestFocus();
    }

    /**
     * For each length from 0 to 4 the boxes before the cursor are marked active, the next box
     * becomes unfocused and its text is cleared, so deleting a digit also wipes the box it came
     * from. Lengths above 4 match no case and change nothing.
     */
    public class CodeConfirmTextWatcher extends TextWatcherAdapter {

        @Override
        public void afterTextChanged(Editable editable) {

            switch (editable.length()) {
                case 0:
                    codeOne.setBackgroundResource(R.drawable.signup_code_unfocused);
                    codeTwo.setBackgroundResource(R.drawable.signup_code_ordinary);
                    codeThree.setBackgroundResource(R.drawable.signup_code_ordinary);
                    codeFour.setBackgroundResource(R.drawable.signup_code_ordinary);
                    codeOne.setText("");
                    break;
                case 1:
                    codeOne.setBackgroundResource(R.drawable.signup_code_active);
                    codeTwo.setBackgroundResource(R.drawable.signup_code_unfocused);
                    codeThree.setBackgroundResource(R.drawable.signup_code_ordinary);
                    codeFour.setBackgroundResource(R.drawable.signup_code_ordinary);
                    // Example: typing 7 into an empty field gives length 1, so box one shows 7 and
                    // box two becomes the unfocused target.
                    codeOne.setText("" + editable.charAt(0));
                    codeTwo.setText("");
                    break;
                case 2:
                    codeOne.setBackgroundResource(R.drawable.signup_code_active);
                    codeTwo.setBackgroundResource(R.drawable.signup_code_active);
                    codeThree.setBackgroundResource(R.drawable.signup_code_unfocused);
                    codeFour.setBackgroundResource(R.drawable.signup_code_ordinary);
                    codeTwo.setText("" + editable.charAt(1));
                    codeThree.setText("");
                    break;
                case 3:
                    codeOne.setBackgroundResource(R.drawable.signup_code_active);
                    codeTwo.setBackgroundResource(R.drawable.signup_code_active);
                    codeThree.setBackgroundResource(R.drawable.signup_code_active);
                    codeFour.setBackgroundResource(R.drawable.signup_code_unfocused);
                    codeThree.setText("" + editable.charAt(2));
                    codeFour.setText("");
                    break;
                case 4:
                    setToolbarActionEnabled(true);
                    codeOne.setBackgroundResource(R.drawable.signup_code_active);
                    codeTwo.setBackgroundResource(R.drawable.signup_code_active);
                    codeThree.setBackgroundResource(R.drawable.signup_code_active);
                    codeFour.setBackgroundResource(R.drawable.signup_code_active);
                    codeFour.setText("" + editable.charAt(3));
                    // The full four-character string is submitted here with no further button
                    // press.
                    sendMobileVerificationCode(editable.toString());
                    break;
            }
        }
    }

    @OnClick(R.id.resend_code)
    protected void sendCodeAgain() {
        // Example: a click 15,000 ms after the last accepted one gives 60000 - 15000 = 45000 ms,
        // shown as 45 seconds; toSeconds truncates, so 45,900 ms also shows 45.
        long now = System.currentTimeMillis();
        if (now - mLastActionTime < REPEAT_CLICK_DELAY) {
            Utils.showToast(getString(R.string.restore_code_too_often) + TimeUnit.MILLISECONDS.toSeconds(
                    REPEAT_CLICK_DELAY - (now - mLastActionTime)) + getString(R.string.restore_code_one_more));
        } else {
            // Only accepted clicks reset the timer, so refused clicks do not extend the wait.
            mLastActionTime = now;
            sendCodeAgainNotify(true);
        }
    }

    @OnClick(R.id.code_block)
    protected void onCodeClick() {
        codeEt.requestFocus();
        // The 200 ms delay lets focus settle before the keyboard is asked to show.
        codeEt.postDelayed(() -> setSoftKeyboardVisible(codeEt, true), 200);
    }

    /**
     * Resets the field and all four boxes to the empty state; clearing codeEt also fires the
     * watcher's length-0 case.
     */
    protected void clearCode() {
        codeEt.setText("");
        codeOne.setText("");
        codeTwo.setText("");
        codeThree.setText("");
        codeFour.setText("");
        codeOne.setBackgroundResource(R.drawable.signup_code_unfocused);
        codeTwo.setBackgroundResource(R.drawable.signup_code_ordinary);
        codeThree.setBackgroundResource(R.drawable.signup_code_ordinary);
        codeFour.setBackgroundResource(R.drawable.signup_code_ordinary);
    }

    /**
     * Requests a new SMS for loginBundle.phone; isNotify controls only the sent toast, which the
     * 426 path turns off.
     */
    protected void sendCodeAgainNotify(boolean isNotify) {
        ApiUtil.requestSmsCode(loginBundle.phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    setToolbarLoadingEnabled(true);
                    codeOver.setVisibility(View.VISIBLE);
                    setTextViewAdditionalActionEabled(resendCode, false);
                })
                .doOnComplete(() -> {
                    // On success the old digits are cleared and the keyboard is reopened for the
                    // new code.
                    if (!isActivityDestroyed()) {
                        if (isNotify) {
                            Utils.showToast(getString(R.string.sign_up_sms_sent));
                        }
                        clearCode();
                        codeEt.postDelayed(() -> setSoftKeyboardVisible(codeEt, true), 200);
                    }
                })
                .doOnError(ErrorConsumer.consume(this, (re, errMsg) -> {
                }))
                .doFinally(() -> {
                    // doFinally runs after success or failure, so the overlay and the resend
                    // button come back whenever the activity is still alive.
                    if (!isActivityDestroyed()) {
                        setToolbarLoadingEnabledNoNext(false);
                        codeOver.setVisibility(View.GONE);
                        setTextViewAdditionalActionEabled(resendCode, true);
                    }
                })
                .subscribe();
    }

    protected void sendMobileVerificationCode(String token) {
        // The overlay and the disabled resend button block input until one of the two login calls
        // finishes and its doFinally restores them.
        codeOver.setVisibility(View.VISIBLE);
        setToolbarLoadingEnabled(true);
        setTextViewAdditionalActionEabled(resendCode, false);
        // Example: an existing auth token with an empty emailVerificationToken takes the
        // phone-only call; no auth token, or any email verification token, takes the call that
        // also sends the email and that token.
        if (!TextUtils.isEmpty(PyroApp.accountManager().getAuthToken()) && TextUtils.isEmpty(loginBundle.emailVerificationToken)) {
            loginPhoneToken(token);
        } else {
            loginPhoneWithEmail(token);
        }
    }


    /**
     * Verifies the code for the phone alone; success stores the returned profile as the logged-in
     * user and opens AnimateLoadingActivity.
     */
    void loginPhoneToken(String token) {
        String mobile = loginBundle.phone;
        ApiUtil.sendMobileVerificationCode(mobile, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (!isActivityDestroyed()) {
                        setToolbarLoadingEnabledNoNext(false);
                        setTextViewAdditionalActionEabled(resendCode, true);
                        codeOver.setVisibility(View.GONE);
                    }
                })
                .subscribe(new BaseSingleObserverImpl<ResponseUserProfile>(this) {
                    @Override
                    public void onSuccess(ResponseUserProfile responseUserProfile) {
                        // The login is stored even if the activity is already destroyed; only the
                        // keyboard and navigation steps wait for the check.
                        PyroApp.accountManager().loginUser(responseUserProfile);
                        // Filler backgrounds mark all four boxes as accepted.
                        codeOne.setBackgroundResource(R.drawable.signup_code_filler);
                        codeTwo.setBackgroundResource(R.drawable.signup_code_filler);
                        codeThree.setBackgroundResource(R.drawable.signup_code_filler);
                        codeFour.setBackgroundResource(R.drawable.signup_code_filler);
                        if (!isActivityDestroyed()) {
                            loginBundle.verificationCode = codeEt.getText().toString();
                            setSoftKeyboardVisible(codeEt, false);
                            AnimateLoadingActivity.launch(SmsCodeConfirmActivity.this, loginBundle);
                        }
                    }

                    @Override
                    public void onHandleError(RetrofitException re, String errMsg) {
                        if (re.getResponse() == null) {
                            super.onHandleError(re, errMsg);
                            return;
                        }
                        switch (re.getResponse().code()) {
                            // A 422 here shows the need-access-code toast and leaves the entered
                            // digits in place.
                            case 422:
                                Utils.showToast(getString(R.string.restore_need_access_code));
                                break;
                            default:
                                super.onHandleError(re, errMsg);
                                break;
                        }
                    }
                });
    }

    /**
     * Verifies the code together with the email and its verification token from loginBundle, then
     * acts on signInFlow.
     */
    void loginPhoneWithEmail(String token) {
        String mobile = loginBundle.phone;
        String email = loginBundle.email;
        String emailVerificationToken = loginBundle.emailVerificationToken;
        ApiUtil.sendMobileVerificationCode(mobile, token, email, emailVerificationToken).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (!isActivityDestroyed()) {
                        setToolbarLoadingEnabledNoNext(false);
                        setTextViewAdditionalActionEabled(resendCode, true);
                        codeOver.setVisibility(View.GONE);
                    }
                })
                .subscribe(new BaseSingleObserverImpl<ResponseUserProfile>(this) {
                    @Override
                    public void onSuccess(ResponseUserProfile responseUserProfile) {
                        // getSubscription runs in the background and is not awaited; loginUser
                        // follows at once.
                        getSubscription(responseUserProfile);
                        PyroApp.accountManager().loginUser(responseUserProfile);
                        codeOne.setBackgroundResource(R.drawable.signup_code_filler);
                        codeTwo.setBackgroundResource(R.drawable.signup_code_filler);
                        codeThree.setBackgroundResource(R.drawable.signup_code_filler);
                        codeFour.setBackgroundResource(R.drawable.signup_code_filler);
                        if (!isActivityDestroyed()) {
                            loginBundle.verificationCode = codeEt.getText().toString();
                            setSoftKeyboardVisible(codeEt, false);
                            // FLOW_LOGIN logs the sign-up and sign-in analytics, then opens
                            // AnimateLoadingActivity. Both FLOW_RESTORE_ flows open
                            // ThanksActivity, and any other value launches nothing.
                            switch (loginBundle.signInFlow) {
                                case LoginBundle.FLOW_LOGIN:
                                    Answers.getInstance().logSignUp(
                                            new SignUpEvent()
                                                    .putMethod("Phone number")
                                                    .putSuccess(true));
                                    Tracker t = PyroApp.googleAnalyticsTracker();
                                    t.send(new HitBuilders.EventBuilder()
                                            .setCategory("Sign In")
                                            .setAction("Phone number sign in")
                                            .build());
                                    Bundle bundle = new Bundle();
                                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Sign In");
                                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Phone number sign in");
                                    PyroApp.firebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                                    AnimateLoadingActivity.launch(SmsCodeConfirmActivity.this, loginBundle);
                                    break;
                                case LoginBundle.FLOW_RESTORE_EMAIL_PASSWORD:
                                case LoginBundle.FLOW_RESTORE_EMAIL_CODE:
                                    ThanksActivity.launch(SmsCodeConfirmActivity.this, loginBundle);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onHandleError(RetrofitException re, String errMsg) {
                        // Three branches: with no response the base handler runs, with a response
                        // while the activity is alive the status code decides, and once the
                        // activity is destroyed only the check-SMS toast appears and the code is
                        // cleared.
                        if (!isActivityDestroyed() && re.getResponse() == null) {
                            super.onHandleError(re, errMsg);
                        } else if (!isActivityDestroyed()) {
                            switch (re.getResponse().code()) {
                                case 404:
                                    setSoftKeyboardVisible(codeEt, false);
                                    // On 404 the flow restarts at AnimateLoadingActivity with
                                    // FLOW_REGISTRATION. NEW_TASK | CLEAR_TASK starts a fresh task, so
                                    // this screen is not left behind.
                                    Intent animateIntent = new Intent(SmsCodeConfirmActivity.this,
                                            AnimateLoadingActivity.class);
                                    animateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    // The typed code travels in the bundle so the registration
                                    // flow can reuse it.
                                    loginBundle.verificationCode = codeEt.getText().toString();
                                    loginBundle.signInFlow = LoginBundle.FLOW_REGISTRATION;
                                    animateIntent.putExtra("login_flow_object", loginBundle);
                                    startActivity(animateIntent);
                                    // The shake still plays on this screen while the new task
                                    // starts.
                                    final Animation shakeAnim = AnimationUtils.loadAnimation(getApplicationContext(),
                                            R.anim.shake);
                                    codeBackground.startAnimation(shakeAnim);
                                    break;
                                // A 422 means a wrong code, so the boxes turn red and shake and
                                // the keyboard returns for another try; the digits stay in the
                                // field.
                                case 422:
                                    codeOne.setBackgroundResource(R.drawable.signup_code_error);
                                    codeTwo.setBackgroundResource(R.drawable.signup_code_error);
                                    codeThree.setBackgroundResource(R.drawable.signup_code_error);
                                    codeFour.setBackgroundResource(R.drawable.signup_code_error);
                                    final Animation shakeAnim1 = AnimationUtils.loadAnimation(getApplicationContext(),
                                            R.anim.shake);
                                    codeBackground.startAnimation(shakeAnim1);
                                    codeEt.postDelayed(() -> setSoftKeyboardVisible(codeEt, true), 200);
                                    break;
                                //if there are a lot of recovery wrong attempts, need new code
                                case 426:
                                    Toast.makeText(getApplicationContext(), getString(R.string.restore_too_many_recovery_attempts), Toast.LENGTH_LONG).show();
                                    codeOne.setBackgroundResource(R.drawable.signup_code_error);
                                    codeTwo.setBackgroundResource(R.drawable.signup_code_error);
                                    codeThree.setBackgroundResource(R.drawable.signup_code_error);
                                    codeFour.setBackgroundResource(R.drawable.signup_code_error);
                                    final Animation shakeAnim2 = AnimationUtils.loadAnimation(getApplicationContext(),
                                            R.anim.shake);
                                    codeBackground.startAnimation(shakeAnim2);
                                    // The new code is requested without the sent toast; its
                                    // completion clears the boxes.
                                    sendCodeAgainNotify(false);
                                    break;
                                default:
                                    // Any other status goes to the base handler and then resets
                                    // the code for a fresh entry.
                                    super.onHandleError(re, errMsg);
                                    clearCode();
                                    break;
                            }
                        } else {
                            Utils.showToast(getString(R.string.sign_check_sms));
                            clearCode();
                        }
                    }
                });
    }

    /**
     * Reads the user's VIP flag from the subscription endpoint and writes it both to the current
     * account user and to the passed profile before saving the auth info. It subscribes on the io
     * scheduler with no observeOn, so the success lambda runs off the main thread; on error the
     * message is shown as a toast through ErrorConsumer.
     */
    void getSubscription(ResponseUserProfile responseUserProfile) {
        ApiUtil.getSubscription()
                .subscribeOn(Schedulers.io())
                .doOnError(ErrorConsumer.consume(this, (re, errMsg) -> Utils.showToast(errMsg)))
                .subscribe(subscriptionData -> {
                    PyroApp.accountManager().getUser().vip = subscriptionData.subscription.user_vip;
                    responseUserProfile.user.vip = subscriptionData.subscription.user_vip;
                    PyroApp.accountManager().saveAuthInfo(responseUserProfile.user, responseUserProfile.profile);
                });
    }
}
