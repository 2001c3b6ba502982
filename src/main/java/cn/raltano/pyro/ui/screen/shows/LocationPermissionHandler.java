/*
 * Asks for fine location permission through Dexter and reports a grant back to the ShowsPresenter
 * that started the check. The listener is a PyroOnDeniedPermissionListener built with the location
 * message and OK and Cancel buttons, which passes a grant to this object's onPermissionGranted.
 */
package cn.raltano.pyro.ui.screen.shows;

import android.Manifest;
import android.app.Activity;

import cn.raltano.pyro.R;
import cn.raltano.pyro.util.permission.PyroOnDeniedPermissionListener;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.single.PermissionListener;

class LocationPermissionHandler implements ShowsPresenter.PermissionHandler, PyroOnDeniedPermissionListener.OnPermissionGrantedListener {

    private final Activity activity;
    private PermissionListener storagePermissionListener;
    private ShowsPresenter showsPresenter;

    LocationPermissionHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void checkPermissions(ShowsPresenter showsPresenter) {
        // Kept so the asynchronous grant callback can reach the presenter; a later check replaces
        // it.
        this.showsPresenter = showsPresenter;
        Dexter.withActivity(activity)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(obtainStoragePermissionListener())
                .check();

    }

    private PermissionListener obtainPermissionListener(int messageId) {
        return PyroOnDeniedPermissionListener.Builder.withActivity(activity)
                .withMessage(messageId)
                .withPositiveButtonText(R.string.label_ok)
                .withNegativeButtonText(R.string.label_cancel)
                .withPermissionGrantedListener(this)
                .build();
    }

    private PermissionListener obtainStoragePermissionListener() {
        // Built once on first use and reused for every later check.
        if (storagePermissionListener == null) {
            storagePermissionListener = obtainPermissionListener(R.string.message_permission_location);
        }
        return storagePermissionListener;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // Ignores a grant that arrives when no check has set a presenter.
        if (showsPresenter != null) {
            showsPresenter.onPermissionGranted();
        }
    }
}
