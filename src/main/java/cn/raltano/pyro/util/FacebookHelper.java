/*
 * Starts a Facebook login that asks only for the public_profile read permission and routes the
 * result to the given callback through the given CallbackManager.
 */
package cn.raltano.pyro.util;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;

import java.util.Arrays;

public class FacebookHelper {
  FacebookCallback facebookCallback;
  CallbackManager callbackManager;
  Activity activity;
  Fragment fragment;

  public FacebookHelper(Activity activity, CallbackManager fbCallbackManager, FacebookCallback facebookCallback) {
    this.activity = activity;
    this.callbackManager = fbCallbackManager;
    this.facebookCallback = facebookCallback;
  }

  public void loginWithFacebook() {
    // The callback is registered again on every call, before the login starts.
    LoginManager.getInstance().registerCallback(callbackManager, facebookCallback);

    if (activity != null) {
      LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile"));
    } else {
      // When no activity was supplied, the login is started from the fragment field, which the
      // constructor does not set.
      LoginManager.getInstance().logInWithReadPermissions(fragment, Arrays.asList("public_profile"));
    }
  }
}
