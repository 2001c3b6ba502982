/*
 * Shows a popup menu anchored to a view and turns the user's choice into a ChoosePhotoHelper
 * request: gallery becomes code 17 and camera becomes 16.
 */
package cn.raltano.pyro.util.photo;

import android.content.Context;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import cn.raltano.pyro.R;

public class PopUPMenuUiDelegate implements PopupMenu.OnMenuItemClickListener, ChoosePhotoHelper.UIDelegate {

    final View anchor;
    final Context context;
    final ChoosePhotoHelper choosePhotoHelper;

    public PopUPMenuUiDelegate(ChoosePhotoHelper choosePhotoHelper, View anchor) {
        this.context = anchor.getContext();
        this.anchor = anchor;
        this.choosePhotoHelper = choosePhotoHelper;
    }

    @Override
    public void showUI() {
        PopupMenu popup = new PopupMenu(context, anchor, Gravity.CENTER);
        popup.inflate(R.menu.menu_pick_avatar);
        // The helper handles only codes 16 and 17, so the remove option from the shared menu
        // resource is hidden.
        popup.getMenu().findItem(R.id.remove_photo_option).setVisible(false);
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // 17: choose from gallery, 16: take photo
        switch (menuItem.getItemId()) {
            case R.id.from_gallery_option:
                choosePhotoHelper.choosePhoto(17);
                return true;
            case R.id.take_photo_option:
                choosePhotoHelper.choosePhoto(16);
                return true;
            default:
                // Returning false leaves unknown items unconsumed.
                return false;
        }
    }
}
