/*
 * Handles the Weibo SDK's OAuth callback for the given activity. On completion it parses the token
 * from the bundle and, only if the session is valid, posts EventCenter code 1557 and launches
 * AnimateLoadingActivity with an empty LoginBundle when the activity is a
 * StartScreenSecondActivity. Only after that does it save the token through the account manager.
 * Invalid tokens, errors and cancellation are ignored.
 */
package cn.raltano.pyro.util;

import android.app.Activity;
import android.os.Bundle;

import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.LoginBundle;
import cn.raltano.pyro.ui.activity.signup.AnimateLoadingActivity;
import cn.raltano.pyro.ui.activity.signup.StartScreenSecondActivity;
import cn.raltano.pyro.util.eventbus.EventCenter;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

import org.greenrobot.eventbus.EventBus;

public class WeiboAuthorisationListener implements WeiboAuthListener {
    Activity activity;

    public WeiboAuthorisationListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Bundle bundle) {
        Oauth2AccessToken oauth2AccessToken = Oauth2AccessToken.parseAccessToken(bundle);
        if (oauth2AccessToken.isSessionValid()) {
            EventBus.getDefault().post(new EventCenter(1557));

            if (activity instanceof StartScreenSecondActivity){
                AnimateLoadingActivity.launch(activity ,new LoginBundle());
            }

            PyroApp.accountManager().saveWeiboAccessToken(oauth2AccessToken);
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
    }

    @Override
    public void onCancel() {
    }
}
