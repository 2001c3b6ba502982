package cn.raltano.download.permissions.event;

/**
 * 权限请求结果事件
 * The activity that receives onRequestPermissionsResult passes the request code on through
 * PermissionObservableController.notifyEvent; the observers then check the permissions again.
 */
public class PermissionEvent {

    private int mRequestCode;

    public PermissionEvent(int requestCode) {
        mRequestCode = requestCode;
    }

    public int getRequestCode() {
        return mRequestCode;
    }
}
