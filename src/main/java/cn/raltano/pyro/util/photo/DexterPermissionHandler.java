/*
 * Checks the write-external-storage permission through Dexter before a photo is chosen. It uses a
 * PyroOnDeniedPermissionListener whose deny dialog offers cancel and app settings. When permission
 * is granted, it calls back the helper passed to the most recent checkPermissions call.
 */
package cn.raltano.pyro.util.photo;

import android.Manifest;
import android.app.Activity;

import cn.raltano.pyro.R;
import cn.raltano.pyro.util.permission.PyroOnDeniedPermissionListener;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.single.PermissionListener;

public class DexterPermissionHandler implements PyroOnDeniedPermissionListener.OnPermissionGrantedListener, ChoosePhotoHelper.PermissionHandler {


    private final Activity activity;

    private PermissionListener storagePermissionListener;

    private ChoosePhotoHelper photoHelper;


    DexterPermissionHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void checkPermissions(ChoosePhotoHelper photoHelper) {
        // Stored so the asynchronous grant callback knows which helper to resume; a later call
        // replaces it.
        this.photoHelper = photoHelper;

        Dexter.withActivity(activity)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(obtainStoragePermissionListener())
                .check();
    }

    /**
     * The positive button only closes the dialog and the negative one opens app settings. Granted
     * results come back to this object's onPermissionGranted.
     */
    private PermissionListener obtainPermissionListener(int permissionRequestDescription) {
        return PyroOnDeniedPermissionListener.Builder
                .withActivity(activity)

                .withMessage(permissionRequestDescription)

                .withPositiveButtonText(R.string.cancel)
                .withNegativeButtonText(R.string.dexter_permission_dialog_settings_button_text)

                .withPermissionGrantedListener(this)
                .build();
    }

    /**
     * Built on first use and reused for every later check.
     */
    private PermissionListener obtainStoragePermissionListener() {
        if (storagePermissionListener == null) {
            storagePermissionListener = obtainPermissionListener(R.string.dexter_permission_tip_to_choose_source_write_storage);
        }
        return storagePermissionListener;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        if (photoHelper != null) {
            photoHelper.onPermissionGranted();
        }
    }
}
