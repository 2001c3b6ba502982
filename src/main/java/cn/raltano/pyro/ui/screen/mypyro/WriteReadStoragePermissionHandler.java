/*
 * Requests the READ_EXTERNAL_STORAGE permission through Dexter for a MyPyroPresenter and forwards
 * a grant back to it. checkPermissions stores the presenter first and then runs the check. The
 * listener is built once with a message, "settings" and "not now" buttons and this object as its
 * grant callback. onPermissionGranted therefore only reaches a presenter that an earlier
 * checkPermissions call has stored.
 */
package cn.raltano.pyro.ui.screen.mypyro;

import android.Manifest;
import android.app.Activity;

import cn.raltano.pyro.R;
import cn.raltano.pyro.util.permission.PyroOnDeniedPermissionListener;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.single.PermissionListener;

public class WriteReadStoragePermissionHandler implements MyPyroPresenter.PermissionHandler, PyroOnDeniedPermissionListener.OnPermissionGrantedListener {

    private final Activity activity;
    private MyPyroPresenter myPyroPresenter;
    private PermissionListener storagePermissionListener;

    WriteReadStoragePermissionHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void checkPermissions(MyPyroPresenter myPyroPresenter) {
        // The presenter is stored before the check so that the grant callback has a target to
        // forward to.
        this.myPyroPresenter = myPyroPresenter;
        Dexter.withActivity(activity).withPermission(Manifest.permission.READ_EXTERNAL_STORAGE).withListener(obtainStoragePermissionListener()).check();
    }

    private PermissionListener obtainPermissionListener(int message) {
        return PyroOnDeniedPermissionListener.Builder.withActivity(activity)
                .withMessage(message)
                .withPositiveButtonText(R.string.settings)
                .withNegativeButtonText(R.string.not_now)
                .withPermissionGrantedListener(this)
                .build();
    }

    private PermissionListener obtainStoragePermissionListener() {
        // The listener is built lazily on the first check and then reused by every later check.
        if (storagePermissionListener == null) {
            storagePermissionListener = obtainPermissionListener(R.string.error_permission_storage);
        }
        return storagePermissionListener;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // Stays null if a grant arrives before any checkPermissions call; then the grant is
        // dropped.
        if (myPyroPresenter != null) {
            myPyroPresenter.onPermissionGranted();
        }
    }
}
