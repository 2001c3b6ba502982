/*
 * Shows a toast for the helper's two own exception types; any other error, such as a crop failure,
 * is ignored.
 */
package cn.raltano.pyro.util.photo;

import cn.raltano.pyro.util.Utils;

public class SimpleChoosePhotoHelperErrorHandler {
    public static void onHandleError(Throwable e) {
        if (e instanceof ChoosePhotoHelper.ExternalStorageUnavailableException) {
            Utils.showToast("Access external storage denied!");
        } else if (e instanceof ChoosePhotoHelper.CameraAppNotAvailableException) {
            Utils.showToast("camera app is not available on this device!");
        }
    }
}
