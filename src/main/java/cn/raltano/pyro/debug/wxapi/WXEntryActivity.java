/*
 * Receives the result of a WeChat sign-in, sends the returned auth code to the backend, and then
 * closes itself. The WeChat SDK hands its callback over through the intent, which is passed to the
 * SDK in onCreate or onNewIntent and routed to onResp. A successful login response goes to
 * connectWithWechat. That method stores the returned profile through the account manager, logs
 * sign-up analytics, posts an event-bus notice and, when no activity is waiting for a result,
 * opens the loading screen. Every other outcome shows a toast (or nothing) and finishes with no
 * transition animation.
 */
package cn.raltano.pyro.debug.wxapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import cn.raltano.pyro.R;
import cn.raltano.pyro.account.AccountManager;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.LoginBundle;
import cn.raltano.pyro.model.ResponseUserProfile;
import cn.raltano.pyro.ui.activity.signup.AnimateLoadingActivity;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.SignUpEvent;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    // Response type of a WeChat auth (login) request
    private static final int RETURN_MSG_TYPE_LOGIN = 1;

    /**
     * Created in onCreate and reused by onNewIntent, which can only run on an instance that has
     * already been created.
     */
    private IWXAPI wxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is empty, so the activity shows no UI of its own while the callback is
        // processed.
        setContentView(R.layout.empty_layout);
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        // handleIntent parses the launching intent and calls back onReq or onResp on this handler.
        wxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A callback delivered to an instance that is already running arrives here instead of in
        // onCreate, so it must be passed to the SDK as well.
        wxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Denied and unknown codes show a toast and fall through to the finish at the end; cancel
        // also finishes inside its own case. For ERR_OK, only a login response returns early,
        // which keeps the activity open until the network call ends. Any other ERR_OK type breaks
        // out and finishes without a toast.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Utils.showToast(R.string.diy_wx_auth_denied);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Utils.showToast(R.string.diy_wx_user_cacel);
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                switch (resp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        // The cast holds only because type 1 is the login response; the code is
                        // the one-time auth code sent to the server.
                        String code = ((SendAuth.Resp) resp).code;
                        connectWithWechat(code);
                        return;
                }
                break;
            default:
                Utils.showToast(R.string.diy_wx_auth_unknown);
                break;
        }
        finish();
        // Passing zero for both animation resources disables the close transition.
        overridePendingTransition(0, 0);
    }


    /**
     * The back press is swallowed, so the activity closes only through finish in onResp or in
     * connectWithWechat's doFinally.
     */
    @Override
    public void onBackPressed() {

    }

    private void connectWithWechat(String authToken) {
        ApiUtil.wechatConnect(authToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    finish();
                    overridePendingTransition(0, 0);
                })
                .subscribe(new BaseSingleObserverImpl<ResponseUserProfile>(this) {
                    @Override
                    public void onSuccess(@NonNull ResponseUserProfile responseUserProfile) {
                        AccountManager accountManager = PyroApp.accountManager();
                        // Saves the server's profile as the signed-in account before the analytics
                        // calls and the event post.
                        accountManager.registerUser(responseUserProfile);

                        Answers.getInstance().logSignUp(new SignUpEvent()
                                .putMethod("WeChat")
                                .putSuccess(true));

                        Tracker tracker = PyroApp.googleAnalyticsTracker();
                        tracker.send(new HitBuilders.EventBuilder()
                                .setCategory("Sign In")
                                .setAction("WeChat sign in")
                                .build());

                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Sign In");
                        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "WeChat sign in");
                        PyroApp.firebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

                        // Notifies event-bus subscribers of the sign-in; they match on the code
                        // value.
                        EventBus.getDefault().post(new EventCenter(1556));

                        // getCallingActivity is non-null only when this activity was started for a
                        // result. In that case the caller continues the flow; otherwise the
                        // loading screen is launched here with an empty LoginBundle.
                        ComponentName componentName = WXEntryActivity.this.getCallingActivity();
                        if (componentName == null) {
                            AnimateLoadingActivity.launch(WXEntryActivity.this, new LoginBundle());
                        }
                    }

                    @Override
                    public void onHandleError(@NonNull RetrofitException re, @Nullable String errMsg) {
                        // errMsg may be null; doFinally closes the activity after the toast.
                        Toast.makeText(WXEntryActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
