/*
 * Callback with one method for allowance and one receiving denied permission names.
 */
package cn.raltano.download.permissions;

import java.util.ArrayList;

public interface IPermissionListener {
    void onPermissionAllow();
    void onPermissionDeny(ArrayList<String> somePermissionDeny);
}
