/*
 * Turns PopupMenu item clicks into typed callbacks on an OnActionListener, passing along the item
 * last given to bindData. The caller creates the menu, binds data and a listener, and registers it
 * as the popup's click listener. While no listener is set, clicks do nothing and false is
 * returned.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.view.MenuItem;
import android.widget.PopupMenu;

import cn.raltano.pyro.R;

public class ActionPopupMenu implements PopupMenu.OnMenuItemClickListener {

    private static final String TAG = ActionPopupMenu.class.getSimpleName();
    private Context context;
    private OnActionListener listener;
    private IActionData actionData;

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }


    /**
     * Returns true for handled items so the popup treats the click as consumed. The delete item
     * calls the listener but ends with false, as do unknown ids.
     */
    public boolean onMenuItemClick(MenuItem item) {
        if (listener != null) {
            switch (item.getItemId()) {
                // Recommend is reported only while hasRecommended is false. Otherwise the click is
                // consumed without a callback.
                case R.id.menu_item_recommend:
                    if (!actionData.hasRecommended())
                        listener.onRecommendClick(actionData);
                    return true;
                case R.id.menu_item_share:
                    listener.onShareClick(actionData);
                    return true;
                case R.id.menu_item_like:
                    listener.onLikeClick(actionData);
                    return true;
                case R.id.menu_item_addToPlaylist:
                    listener.onAddToListClick(actionData);
                    return true;
                case R.id.menu_item_comment:
                    listener.onCommentClick(actionData);
                    return true;
                case R.id.menu_item_delete:
                    listener.onDeleteClick(actionData);
                    break;
            }
        }
        return false;
    }

    public ActionPopupMenu(Context context) {
        this.context = context;
    }

    public void bindData(IActionData actionData) {
        this.actionData = actionData;
    }

    /**
     * Minimal view of a bound item; only the recommended flag is read here.
     */
    public interface IActionData {
        boolean hasRecommended();
    }

    /**
     * One callback per menu item, each receiving the bound data.
     */
    public interface OnActionListener {
        void onRecommendClick(IActionData actionDataRef);

        void onShareClick(IActionData actionDataRef);

        void onLikeClick(IActionData actionDataRef);

        void onAddToListClick(IActionData actionDataRef);

        void onCommentClick(IActionData actionDataRef);

        void onDeleteClick(IActionData actionDataRef);
    }


}
