/*
 * Applies like and unlike changes locally: the item's flag and count and the profile's like count
 * are updated, a toast is shown, and code 513 is posted with the item on the EventBus.
 */
package cn.raltano.pyro.util;

import android.widget.Toast;

import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.ui.adapter.data.ILikeable;
import cn.raltano.pyro.util.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;

public class ItemLikeUtil {

  /**
   * Shared by both broadcast methods, so a new toast cancels whichever one is still visible and
   * rapid toggles show only the latest message.
   */
  private static Toast currentToast;

  public static void toggleLikeItem(ILikeable changedItem) {
    changedItem.toggleLike();
  }

  public static void broadcastItemLiked(ILikeable likedItem) {
    if (currentToast != null) {
      currentToast.cancel();
    }
    currentToast =
        Toast.makeText(PyroApp.instance(), PyroApp.instance().getString(R.string.added_to_likes),
            Toast.LENGTH_LONG);
    currentToast.show();
    likedItem.setLiked(true);
    likedItem.incLikeCnt();
    // This assumes a signed-in profile, because getProfile is dereferenced without a null check.
    PyroApp.accountManager().getProfile().incLikeCount();
    EventBus.getDefault().post(new EventCenter(513, likedItem));
  }

  /**
   * This mirrors broadcastItemLiked exactly, with the opposite flag, decremented counts, the
   * removed message and the same event code 513.
   */
  public static void broadcastItemUnLiked(ILikeable unLikedItem) {
    if (currentToast != null) {
      currentToast.cancel();
    }
    currentToast =
        Toast.makeText(PyroApp.instance(), PyroApp.instance().getString(R.string.removed_from_likes),
            Toast.LENGTH_LONG);
    currentToast.show();
    unLikedItem.setLiked(false);
    unLikedItem.decLikeCnt();
    PyroApp.accountManager().getProfile().decLikeCount();
    EventBus.getDefault().post(new EventCenter(513, unLikedItem));
  }
}
