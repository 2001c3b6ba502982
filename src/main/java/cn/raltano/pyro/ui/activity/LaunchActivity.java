/*
 * Chooses the first screen at launch. A logged-in user goes straight to MainActivity. Otherwise a
 * previously saved user is restored from the "pyro_account" preferences, reading stored JSON first
 * and individual keys second. If both a profile slug and a token are found, the subscription and
 * profile are fetched in parallel and merged into a login before MainActivity opens. With no
 * usable saved data the login options screen opens instead.
 */
package cn.raltano.pyro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.ErrorConsumer;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.ProfileDetail;
import cn.raltano.pyro.model.User;
import cn.raltano.pyro.ui.activity.signup.StartScreenSecondActivity;
import cn.raltano.pyro.util.Utils;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class LaunchActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enterApp();
    }

    private void enterApp() {
        if (PyroApp.accountManager().isLoggedIn()) {
            goToMainActivity();
        } else {
            startLoginFlow();
        }
    }

    private void goToMainActivity() {
        MainActivity.launch(this, true);
        finish();
        // Passing 0, 0 right after finish removes the transition animation, so the switch between
        // screens is not visible.
        overridePendingTransition(0, 0);
    }

    private void startLoginFlow() {
        // Saved data counts as usable only when the slug is non-empty and the token is non-null;
        // an empty-string token still qualifies.
        boolean userDataExists = false;

        Gson GSON = PyroApp.persistedUserGson();
        SharedPreferences sharedPreferences = PyroApp.instance().getSharedPreferences("pyro_account", Context.MODE_PRIVATE);
        final User user = getUserFromJsonOrPreferences(sharedPreferences, PyroApp.persistedUserGson());
        final String slug = getSlugFromJsonOrPreferences(sharedPreferences, GSON);

        if(!TextUtils.isEmpty(slug) && user.authentication_token != null) {
            userDataExists = true;
        }

        if (userDataExists) {
            // The stored user is set on the account manager before the network calls start, so the
            // saved token is already in place while they run.
            saveUserToAccountManager(user);
            autoLogin(user, slug);
        } else {
            goToLoginOptionsScreen();
        }
    }

    /**
     * Single.zip waits for both requests, which run concurrently on the io scheduler. The zipper
     * copies token and email from the stored user, and expiry and vip from the subscription, onto
     * the fetched profile's user before loginUser. doFinally navigates on both success and error,
     * so a failed auto-login still reaches MainActivity after the error toast.
     */
    private void autoLogin(User user, String slug) {
        Single.zip(
                ApiUtil.getSubscription().subscribeOn(Schedulers.io()),
                ApiUtil.getProfileDetailBySlug(slug).subscribeOn(Schedulers.io()),
                (subscriptionData, responseUserProfile) -> {
                    responseUserProfile.user.authentication_token = user.authentication_token;
                    responseUserProfile.user.email = user.email;
                    responseUserProfile.user.premium_expired_at = subscriptionData.subscription.expiration_date;
                    responseUserProfile.user.vip = subscriptionData.subscription.user_vip;
                    PyroApp.accountManager().loginUser(responseUserProfile);
                    // vip is set again on the user the account manager holds after loginUser, not
                    // only on the response object.
                    PyroApp.accountManager().getUser().vip = subscriptionData.subscription.user_vip;
                    // the zipper must not emit null
                    return responseUserProfile;
                })
                .doOnError(ErrorConsumer.consume(this, (re, errMsg) -> Utils.showToast(errMsg)))
                .doFinally(() -> goToMainActivityWithExtras())
                .subscribe();
    }

    private User getUserFromJsonOrPreferences(SharedPreferences sharedPreferences, Gson gson) {
        String jsonUser = sharedPreferences.getString("KEY_USER", "");
        // When KEY_USER is empty, the fallback always builds a non-null User, possibly with every
        // field null.
        return !TextUtils.isEmpty(jsonUser) ? gson.fromJson(jsonUser, User.class) : loadUserFromPreferences(sharedPreferences);
    }

    private String getSlugFromJsonOrPreferences(SharedPreferences sharedPreferences, Gson gson) {
        String slug;

        // The slug from the stored profile JSON takes precedence. Without that JSON,
        // KEY_PROFILE_SLUG is used, and it yields null when absent.
        String jsonProfile = sharedPreferences.getString("KEY_USER_PROFILE", "");
        if (!TextUtils.isEmpty(jsonProfile)) {
            ProfileDetail profileDetail = gson.fromJson(jsonProfile, ProfileDetail.class);
            slug = profileDetail.slug;
        } else {
            slug = sharedPreferences.getString("KEY_PROFILE_SLUG", null);
        }

        return slug;
    }

    private void saveUserToAccountManager(User user) {
        PyroApp.accountManager().setUser(user);
    }

    private void goToLoginOptionsScreen() {
        StartScreenSecondActivity.launchScreenSecondActivity(this);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Copies ARG_CONTENT_TYPE and ARG_SLUG from the intent that started this activity, for example
     * one built by DeepLinkHandleActivity. Both are null when absent. The ad flag is set on every
     * call.
     */
    void goToMainActivityWithExtras() {
        Intent intentToMain = new Intent(this, MainActivity.class);
        Intent externalIntent = getIntent();
        String contentType = externalIntent.getStringExtra("ARG_CONTENT_TYPE");
        String slug = externalIntent.getStringExtra("ARG_SLUG");


        intentToMain.putExtra("SHOW_AD_ONCE_ON_LOGIN_REGISTER", true);
        intentToMain.putExtra("ARG_CONTENT_TYPE", contentType);
        intentToMain.putExtra("ARG_SLUG", slug);
        startActivity(intentToMain);
        finish();
        overridePendingTransition(0, 0);
    }

    public User loadUserFromPreferences(SharedPreferences sp) {
        String email = sp.getString("KEY_USER_EMAIL", null);
        String token = sp.getString("KEY_USER_TOKEN", null);
        String mobile = sp.getString("KEY_USER_MOBILE", null);

        User user = new User();
        user.email = email;
        user.authentication_token = token;
        user.mobile = mobile;
        // Starts providers as an empty list rather than null, matching a user that has no linked
        // providers.
        user.providers = new ArrayList<>();
        return user;
    }
}
