package cn.raltano.download.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import cn.raltano.download.R;
import cn.raltano.download.permissions.event.IPermissionObserver;
import cn.raltano.download.permissions.event.PermissionEvent;
import cn.raltano.download.permissions.event.PermissionObservableController;

import java.util.ArrayList;

/**
 * Checks a set of runtime permissions and tells the listener whether all of them are granted.
 */
public class Permission implements IPermissionObserver {

    public static final int REQUEST_CODE = 1001;

    private IPermissionListener mPermissionListener;
    private boolean isPresentSettingButton;
    private String[] mPermissions;
    private Context mContext;

    private Permission(Builder builder) {
        mPermissionListener = builder.mPermissionListener;
        isPresentSettingButton = builder.isPresentSettingButton;
        mPermissions = builder.mPermissions;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * When all are granted the listener is told at once. Otherwise an activity asks the user for
     * the missing ones and the answer comes back as a PermissionEvent; any other context is
     * answered with a denial right away.
     */
    public void checkPermissions(Context context) {
        mContext = context;
        ArrayList<String> deniedList = getDeniedPermissions();
        if (deniedList.isEmpty()) {
            if (mPermissionListener != null) {
                mPermissionListener.onPermissionAllow();
            }
        } else if (context instanceof Activity) {
            PermissionObservableController.getInstance().addObserver(this);
            ActivityCompat.requestPermissions((Activity) context,
                    deniedList.toArray(new String[deniedList.size()]), REQUEST_CODE);
        } else {
            onDeny(deniedList);
        }
    }

    @Override
    public void onEvent(PermissionEvent event) {
        // Events of other requests are ignored; this observer stays registered until its own
        // answer arrives.
        if (event == null || event.getRequestCode() != REQUEST_CODE) {
            return;
        }
        PermissionObservableController.getInstance().removeObserver(this);
        ArrayList<String> deniedList = getDeniedPermissions();
        if (deniedList.isEmpty()) {
            if (mPermissionListener != null) {
                mPermissionListener.onPermissionAllow();
            }
        } else {
            onDeny(deniedList);
        }
    }

    private ArrayList<String> getDeniedPermissions() {
        ArrayList<String> deniedList = new ArrayList<>();
        if (mPermissions != null) {
            for (String permission : mPermissions) {
                if (ContextCompat.checkSelfPermission(mContext, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    deniedList.add(permission);
                }
            }
        }
        return deniedList;
    }

    /**
     * With the setting button on, an activity also shows a dialog that opens the app's system
     * settings, where the permissions can still be granted.
     */
    private void onDeny(ArrayList<String> deniedList) {
        if (isPresentSettingButton && mContext instanceof Activity) {
            new AlertDialog.Builder(mContext)
                    .setTitle(R.string.app_name)
                    .setPositiveButton(R.string.permission_setting, (dialog, which) -> {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", mContext.getPackageName(), null));
                        mContext.startActivity(intent);
                    })
                    .setNegativeButton(R.string.permission_close, null)
                    .show();
        }
        if (mPermissionListener != null) {
            mPermissionListener.onPermissionDeny(deniedList);
        }
    }

    public static class Builder {
        private IPermissionListener mPermissionListener;
        private boolean isPresentSettingButton;
        private String[] mPermissions;

        private Builder() {
        }

        public Builder setPermissionListener(IPermissionListener val) {
            mPermissionListener = val;
            return this;
        }

        public Builder setIsPresentSettingButton(boolean val) {
            isPresentSettingButton = val;
            return this;
        }

        public Builder setPermissions(String... val) {
            mPermissions = val;
            return this;
        }

        public Permission build() {
            return new Permission(this);
        }
    }
}
