/*
 * Callback that PermissionObservableController calls with each event it notifies.
 */
package cn.raltano.download.permissions.event;

/**
 * 权限通过后事件接口
 */
public interface IPermissionObserver {

    void onEvent(PermissionEvent event);
}
