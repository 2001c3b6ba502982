/*
 * Sends Google Analytics events for registration, sign-out and playlist creation through the app's
 * shared tracker, using the current user's display name as the label.
 */
package cn.raltano.pyro.util;

import android.text.TextUtils;

import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.Profile;

import com.google.android.gms.analytics.HitBuilders;

public class GoogleAnalyticsUtil {
  public static void recordRegister() {
    recordEvent("User", "Registration");
  }

  public static void recordSignout() {
    recordEvent("User", "Log Out");
  }

  public static void recordPlaylistCreate() {
    recordEvent("Playlist", "Create");
  }

  /**
   * An event is sent only when a profile exists and its display name is non-empty. Otherwise it is
   * dropped silently.
   */
  private static void recordEvent(String category, String action) {
    Profile profile = PyroApp.accountManager().getProfile();
    String username = profile != null ? profile.getDisplayName() : null;

    if (!TextUtils.isEmpty(username)) {
      PyroApp.googleAnalyticsTracker().send(new HitBuilders.EventBuilder()
          .setCategory(category)
          .setAction(action)
          .setLabel(username)
          .build());
    }

  }
}
