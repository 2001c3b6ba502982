/*
 * Holds the signed-in user and profile in memory and mirrors them as JSON in the "pyro_account"
 * shared preferences. It restores both lazily the first time the profile is read. Login stores
 * both objects, registers the user's email as the MiPush account and tags Crashlytics reports;
 * logout wipes the preference file, drops the in-memory state, logs out of VK and unsets the push
 * account. The auth email and token it exposes are read on every request by the REST client's
 * default interceptor. A Weibo access token lives in the same preference file, so logout erases it
 * too.
 */
package cn.raltano.pyro.account;

import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.ProfileDetail;
import cn.raltano.pyro.model.ResponseUserProfile;
import cn.raltano.pyro.model.User;
import cn.raltano.pyro.util.GoogleAnalyticsUtil;
import cn.raltano.pyro.util.LogUtil;
import cn.raltano.pyro.util.SocialNetworkManager;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.xiaomi.mipush.sdk.MiPushClient;

public class AccountManager {
    private User user;
    private ProfileDetail profile;
    /**
     * Starts at -1 and changes only through setTalkWithUserId.
     */
    private int talkWithUserId = -1;
    private String pushRegId;
    /**
     * The account regPushUserAccount compares the email against and unRegPushUserAccount unsets;
     * it is set only through setPushUserAccount.
     */
    private String pushUserAccount;

    public String getAuthEmail() {
        return user != null ? user.email : null;
    }

    public String getAuthToken() {
        return user != null ? user.authentication_token : null;
    }

    public ProfileDetail getProfile() {
        // A null profile triggers a read of both stored objects, which may replace user as well;
        // if either stored string is empty, profile stays null and null is returned.
        if (profile == null) {
            restoreUserProfile();
        }
        return profile;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setProfile(ProfileDetail profile) {
        this.profile = profile;
    }

    /**
     * Checks only the in-memory fields and never reads preferences, so after a restart it returns
     * false until getProfile or a login has filled both.
     */
    public boolean isLoggedIn() {
        return user != null && profile != null;
    }

    public boolean isMyself(String profileSlug) {
        return isLoggedIn() && profile != null && profile.getSlug() != null && profile.getSlug().equals(profileSlug);
    }

    /**
     * Persists only the profile key and leaves the stored user JSON as it was; apply() writes
     * asynchronously.
     */
    public void updateProfile(ProfileDetail profile) {
        this.profile = profile;
        Gson gson = PyroApp.gson();
        String jsonProfile = gson.toJson(profile);
        SharedPreferences prefs = PyroApp.instance().getSharedPreferences("pyro_account", 0);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("KEY_USER_PROFILE", jsonProfile);
        prefsEditor.apply();
    }


    public int getTalkWithUserId() {
        return talkWithUserId;
    }

    public void setTalkWithUserId(int talkWithUserId) {
        this.talkWithUserId = talkWithUserId;
    }

    public void setPushRegId(String pushRegId) {
        this.pushRegId = pushRegId;
        // Retries registration whenever an id arrives, because regPushUserAccount does nothing
        // until profile, id and email are all present.
        regPushUserAccount();
    }

    public void setPushUserAccount(String pushUserAccount) {
        this.pushUserAccount = pushUserAccount;
        if (pushUserAccount.equals("tester@developer.example")) {
            LogUtil.setLogEnabled(true);
        }
    }

    public void regPushUserAccount() {
        if (profile != null && pushRegId != null && user.email != null) {

            // MiPush is called only when the email differs from the last known account, and
            // pushUserAccount itself is not updated here.
            if (!user.email.equals(pushUserAccount)) {
                MiPushClient.setUserAccount(PyroApp.instance(), user.email, null);
            }
        }

    }

    public void unRegPushUserAccount() {
        if (pushUserAccount != null) {
            MiPushClient.unsetUserAccount(PyroApp.instance(), pushUserAccount, null);
            // Cleared so that a second call does nothing.
            pushUserAccount = null;
        }
    }

    public void logFabricUser() {
        // Reads profile and user directly, so it must run only after both are set, as loginUser
        // does.
        Crashlytics.setUserIdentifier(String.valueOf(profile.getId()));
        Crashlytics.setUserEmail(user.email);
        Crashlytics.setUserName(profile.getDisplayName());
    }

    public void loginUser(ResponseUserProfile authUser) {
        loginUser(authUser.user, authUser.profile);
    }

    void restoreUserProfile() {
        Gson gson = PyroApp.gson();
        SharedPreferences prefs = PyroApp.instance().getSharedPreferences("pyro_account", 0);
        String jsonUser = prefs.getString("KEY_USER", "");
        String jsonProfile = prefs.getString("KEY_USER_PROFILE", "");
        // Both strings must be non-empty; if only one was stored, nothing is restored and user
        // keeps its current value.
        if (!TextUtils.isEmpty(jsonProfile) && !TextUtils.isEmpty(jsonUser)) {
            user = gson.fromJson(jsonUser, User.class);
            profile = gson.fromJson(jsonProfile, ProfileDetail.class);
        }
    }

    private void loginUser(User user, ProfileDetail profile) {
        // A response missing either object is ignored entirely: nothing is stored, registered or
        // logged.
        if (user != null && profile != null) {
            this.user = user;
            this.profile = profile;
            // Fields are assigned first because regPushUserAccount and logFabricUser read
            // this.user and this.profile, not the parameters.
            saveAuthInfo(user, profile);
            regPushUserAccount();

            // do fabric
            logFabricUser();
        }
    }

    public void registerUser(ResponseUserProfile authUser) {
        loginUser(authUser);
        GoogleAnalyticsUtil.recordRegister();
    }

    public void logout() {
        GoogleAnalyticsUtil.recordSignout();
        // Profile is dropped here and user inside clearAuthInfo, so isLoggedIn is false
        // afterwards.
        profile = null;
        // Clears every key in "pyro_account", including the Weibo token, not only the user and
        // profile entries.
        clearAuthInfo();
        unRegPushUserAccount();
    }

    public void saveAuthInfo(User user, ProfileDetail profileDetail) {
        Gson gson = new Gson();
        String jsonUser = gson.toJson(user);
        String jsonProfile = gson.toJson(profileDetail);
        SharedPreferences prefs = PyroApp.instance().getSharedPreferences("pyro_account", 0);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        // Both keys go through one editor, so restoreUserProfile, which needs both non-empty,
        // finds a matching pair.
        prefsEditor.putString("KEY_USER", jsonUser);
        prefsEditor.putString("KEY_USER_PROFILE", jsonProfile);
        prefsEditor.apply();
    }

    public void clearAuthInfo() {
        PyroApp.instance().getSharedPreferences("pyro_account", 0)
                .edit().clear().apply();
        user = null;
        clearVkAuthInfo();
    }

    private void clearVkAuthInfo() {
        SocialNetworkManager.logoutFromVk();
    }

    public void saveWeiboAccessToken(Oauth2AccessToken accessToken) {
        Gson gson = PyroApp.gson();
        String weiboAccessToken = gson.toJson(accessToken);
        SharedPreferences prefs = PyroApp.instance().getSharedPreferences("pyro_account", 0);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("WEIBO_ACCESS_TOKEN", weiboAccessToken);
        prefsEditor.apply();
    }

    public Oauth2AccessToken getWeiboAccessToken() {
        Gson gson = PyroApp.gson();
        SharedPreferences prefs = PyroApp.instance().getSharedPreferences("pyro_account", 0);

        String jsonWeiboAccessToken = prefs.getString("WEIBO_ACCESS_TOKEN", "");
        // Returns a fresh empty token, not null, when none is stored, so callers always get an
        // object.
        return !TextUtils.isEmpty(jsonWeiboAccessToken) ? gson.fromJson(jsonWeiboAccessToken, Oauth2AccessToken.class) : new Oauth2AccessToken();
    }
}
