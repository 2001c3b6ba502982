/*
 * Offers static entry points for logging in and sharing through VK, Facebook, WeChat and Weibo,
 * backed by one shared instance that keeps each network's SDK handler between a login call and its
 * activity result. A login starts the SDK flow, and the host activity must then pass its
 * onActivityResult to vkOnActivityResult, facebookOnActivityResult or weiboOnActivityResult. For
 * VK and Facebook, the resulting token goes to the backend, which returns a user profile. That
 * profile is registered with the account manager, logged to three analytics services and announced
 * on the EventBus. A VK share requested while logged out is parked and replayed once the VK login
 * result arrives.
 */
package cn.raltano.pyro.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.raltano.pyro.account.AccountManager;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.LoginBundle;
import cn.raltano.pyro.model.ResponseUserProfile;
import cn.raltano.pyro.ui.activity.signup.AnimateLoadingActivity;
import cn.raltano.pyro.ui.activity.signup.StartScreenSecondActivity;
import cn.raltano.pyro.util.eventbus.EventCenter;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.SignUpEvent;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;
import com.vk.sdk.dialogs.VKShareDialogBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class SocialNetworkManager {

    private static final String TAG = SocialNetworkManager.class.getSimpleName();

    //Vk
    static SocialNetworkManager instance = new SocialNetworkManager();
    /**
     * Set by shareWithVk when the user is not logged in, and cleared when the parked share is
     * replayed or on logout. Because it is static, it survives across activities for the life of
     * the process.
     */
    static boolean shareAfterVkLogin;
    /**
     * Holds the "shareTitle" and "shareLink" of the parked VK share. It is read only while
     * shareAfterVkLogin is true.
     */
    Bundle vkShareBundle;

    public static void loginWithVk(final Activity activity) {
        // The result of this login comes back through the activity's onActivityResult, which must
        // call vkOnActivityResult for the token exchange and any parked share to happen.
        VKSdk.login(activity, "wall", "friends", "messages", "groups", "photos", "video");
    }

    public static void logoutFromVk() {
        if (VKSdk.isLoggedIn()) {
            // Clearing the flag before logging out drops a parked share, so a later login does not
            // post it.
            shareAfterVkLogin = false;
            VKSdk.logout();
        }
    }

    /**
     * Sends the VK token and user id to the backend on the io scheduler, then handles the answer
     * on the main thread, because it posts to the EventBus and may launch an activity.
     */
    static void sendVkTokenToGetUser(final Activity activity, String accessToken, long userId) {
        ApiUtil.vkontakteConnect(accessToken, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserverImpl<ResponseUserProfile>(activity) {

                    @Override
                    public void onSuccess(ResponseUserProfile responseUserProfile) {
                        AccountManager accountManager = PyroApp.accountManager();
                        accountManager.registerUser(responseUserProfile);

                        Answers.getInstance().logSignUp(new SignUpEvent()
                                .putMethod("Vkontakte")
                                .putSuccess(true));

                        Tracker tracker = PyroApp.googleAnalyticsTracker();
                        tracker.send(new HitBuilders.EventBuilder()
                                .setCategory("Sign In")
                                .setAction("Vkontakte sign in")
                                .build());

                        Bundle bundle = new Bundle();
                        bundle.putString("item_name", "Sign In");
                        bundle.putString("content_type", "Vkontakte sign in");
                        PyroApp.firebaseAnalytics().logEvent("select_content", bundle);

                        // Listeners get the success event first. The loading screen is launched
                        // only when the caller is StartScreenSecondActivity, so any other caller
                        // must react to the event itself.
                        EventBus.getDefault().post(new EventCenter(1554));
                        if (activity instanceof StartScreenSecondActivity) {
                            AnimateLoadingActivity.launch(activity, new LoginBundle());
                        }
                    }

                    @Override
                    public void onHandleError(RetrofitException re, String errMsg) {
                        // Backend failures post the same code as the VK SDK's onError, so
                        // listeners cannot tell the two apart.
                        EventBus.getDefault().post(new EventCenter(1558));
                    }
                });
    }

    /**
     * Must be called from the activity's onActivityResult after loginWithVk. On success, the
     * backend exchange and any parked share both start here, and the share does not wait for the
     * backend to answer.
     */
    public static void vkOnActivityResult(final Activity activity, int requestCode, int resultCode, Intent data) throws NullPointerException {
        VKSdk.onActivityResult(requestCode, resultCode, data, new VKCallback<VKAccessToken>() {
            @Override
            public void onResult(VKAccessToken res) {
                // The SDK gives userId as a string. Long.valueOf throws NumberFormatException if
                // it is not numeric.
                sendVkTokenToGetUser(activity, res.accessToken, Long.valueOf(res.userId));
                // Resume the share that was postponed until the user logged in
                if (shareAfterVkLogin) {
                    // The flag is cleared before replaying, so a later login result does not post
                    // the same share again.
                    shareAfterVkLogin = false;
                    shareWithVk(activity,
                            instance.vkShareBundle.getString("shareLink"),
                            instance.vkShareBundle.getString("shareTitle"));
                }
            }

            @Override
            public void onError(VKError error) {
                EventBus.getDefault().post(new EventCenter(1558));
            }
        });
    }

    /**
     * textForSharing is used as the attachment link and title as its caption. When logged out, the
     * dialog appears only after vkOnActivityResult has received a token.
     */
    public static void shareWithVk(Activity activity, String textForSharing, String title) {
        if (VKSdk.isLoggedIn()) {
            VKShareDialogBuilder builder = new VKShareDialogBuilder();

            builder.setAttachmentLink(title, textForSharing)
                    .show(activity.getFragmentManager(), "vk_share");
        } else {
            shareAfterVkLogin = true;
            // A fresh bundle replaces any earlier parked share, so only the most recent request is
            // replayed.
            instance.vkShareBundle = new Bundle();
            instance.vkShareBundle.putString("shareTitle", title);
            instance.vkShareBundle.putString("shareLink", textForSharing);
            loginWithVk(activity);
        }
    }

    //facebook
    CallbackManager facebookCallbackManager;

    /**
     * Each call creates a new CallbackManager and replaces the previous one, so only the latest
     * login's callback receives results through facebookOnActivityResult.
     */
    public static void loginWithFacebook(final Activity activity) {
        instance.facebookCallbackManager = CallbackManager.Factory.create();
        FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Long.valueOf parses the SDK's string user id, and a non-numeric id throws
                // NumberFormatException.
                sendFacebookTokenToGetUser(activity, loginResult.getAccessToken().getToken(),
                        Long.valueOf(loginResult.getAccessToken().getUserId()));
            }

            @Override
            public void onCancel() {
                // Cancel and error post the same code as a failed backend exchange, so listeners
                // handle all three the same way.
                EventBus.getDefault().post(new EventCenter(1559));
            }

            @Override
            public void onError(FacebookException error) {
                EventBus.getDefault().post(new EventCenter(1559));
            }
        };
        FacebookHelper facebookHelper = new FacebookHelper(activity, instance.facebookCallbackManager, facebookCallback);
        facebookHelper.loginWithFacebook();
    }

    /**
     * Follows the same steps as the VK exchange but posts a different success code. It does not
     * replay any share.
     */
    static void sendFacebookTokenToGetUser(final Activity activity, String accessToken, long userId) {
        ApiUtil.facebookConnect(accessToken, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserverImpl<ResponseUserProfile>(activity) {

                    @Override
                    public void onSuccess(ResponseUserProfile responseUserProfile) {
                        AccountManager accountManager = PyroApp.accountManager();
                        accountManager.registerUser(responseUserProfile);

                        Answers.getInstance().logSignUp(new SignUpEvent()
                                .putMethod("Facebook")
                                .putSuccess(true));

                        Tracker tracker = PyroApp.googleAnalyticsTracker();
                        tracker.send(new HitBuilders.EventBuilder()
                                .setCategory("Sign In")
                                .setAction("Facebook sign in")
                                .build());

                        Bundle bundle = new Bundle();
                        bundle.putString("item_name", "Sign In");
                        bundle.putString("content_type", "Facebook sign in");
                        PyroApp.firebaseAnalytics().logEvent("select_content", bundle);

                        EventBus.getDefault().post(new EventCenter(1568));
                        if (activity instanceof StartScreenSecondActivity) {
                            AnimateLoadingActivity.launch(activity, new LoginBundle());
                        }
                    }

                    @Override
                    public void onHandleError(RetrofitException re, String errMsg) {
                        EventBus.getDefault().post(new EventCenter(1559));
                    }
                });
    }

    /**
     * Does nothing until loginWithFacebook has created the callback manager.
     */
    public static void facebookOnActivityResult(int requestCode, int resultCode, Intent data) {
        if (instance.facebookCallbackManager != null) {
            instance.facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The whole of textForSharing is parsed as the shared URL. The dialog is tied to the fragment
     * rather than to an activity.
     */
    public static void shareWithFacebook(Fragment fragment, String textForSharing) {
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(textForSharing))
                .build();
        ShareDialog dialog = new ShareDialog(fragment);
        dialog.show(content);
    }

    //wechat
    public static void loginWithWechat() {
        WechatHelper.loginWithWechat();
    }

    public static void shareToWechatFriend(boolean isLink, String textForSharing, String title, String description, Bitmap bitmapToShare) {
        // Tags the link with a fixed query string whose from value is message. The moment variant
        // uses moment instead.
        textForSharing += "?source=wx&type=android&version=2&uid=&from=message";
        WechatHelper wechat = new WechatHelper(textForSharing, title, description, bitmapToShare);
        // When isLink is false the link share is sent, and when it is true the music share is
        // sent.
        if (!isLink) {
            wechat.shareLinkToFriend();
        } else {
            wechat.shareMusicToFriend();
        }
    }

    public static void shareToWechatMoment(boolean isLink, String textForSharing, String title, String description, Bitmap bitmapToShare) {
        textForSharing += "?source=wx&type=android&version=2&uid=&from=moment";
        WechatHelper wechat = new WechatHelper(textForSharing, title, description, bitmapToShare);
        if (!isLink) {
            wechat.shareLinkToMoment();
        } else {
            wechat.shareMusicToMoment();
        }
    }

    //weibo
    SsoHandler weiboSsoHandler;
    IWeiboShareAPI weiboShareAPI;

    public static void loginWithWeibo(final Activity activity) {
        // A new SsoHandler is created on every login, and weiboOnActivityResult forwards results
        // only to the latest one.
        instance.weiboSsoHandler = new SsoHandler(activity, PyroApp.getWeiboAuthInfo());
        instance.weiboSsoHandler.authorize(new WeiboAuthorisationListener(activity));
    }

    public static void weiboOnActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Does nothing until loginWithWeibo has created a handler.
        if (instance.weiboSsoHandler != null) {
            instance.weiboSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    public static void shareWithWeibo(Activity activity, String weiboKey, String textForSharing, String title,
                                      String description, Bitmap bitmapToShare) {
        // Created and registered only on the first share. Later calls reuse it, even if they pass
        // a different activity or weiboKey.
        if (instance.weiboShareAPI == null) {
            instance.weiboShareAPI = WeiboShareSDK.createWeiboAPI(activity, weiboKey);
            instance.weiboShareAPI.registerApp();
        }

        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        TextObject textObject = new TextObject();
        // For example, description "Great", title "Track" and textForSharing "abc" give "Great -
        // Track abc".
        textObject.text = description + " - " + title + " " + textForSharing;

        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(bitmapToShare);

        weiboMessage.textObject = textObject;
        weiboMessage.imageObject = imageObject;

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds serves as the request's transaction id.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        // getToken is called on the stored token without a check, so a Weibo token must already be
        // in the account manager before sharing.
        Oauth2AccessToken weiboAccessToken = PyroApp.accountManager().getWeiboAccessToken();
        // The listener passed here is the same one used by loginWithWeibo, so an authorization the
        // SDK asks for during sharing is handled like a login.
        instance.weiboShareAPI.sendRequest(activity, request, PyroApp.getWeiboAuthInfo(), weiboAccessToken.getToken(), new WeiboAuthorisationListener(activity));
    }
}
