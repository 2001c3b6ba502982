package cn.raltano.pyro.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import cn.raltano.pyro.application.PyroApp;

public class PermissionUtil {

    /**
     * Opens this app's page in the system settings, where the user can grant a permission that was
     * denied for good.
     */
    public static void startInstalledAppDetailsActivity() {
        PyroApp app = PyroApp.instance();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + app.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }
}
