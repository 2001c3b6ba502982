/*
 * Keeps one shared, lazily created list of permission observers and passes each event to them in
 * the order they were added.
 */
package cn.raltano.download.permissions.event;

import java.util.ArrayList;

/**
 * 权限通过后事件控制
 */
public class PermissionObservableController {
    private static PermissionObservableController mInstance = null;
    private ArrayList<IPermissionObserver> mObservers = new ArrayList<>();

    public static PermissionObservableController getInstance() {
        if (mInstance == null) {
            mInstance = new PermissionObservableController();
        }
        return mInstance;
    }

    private PermissionObservableController() {

    }

    /**
     * add permission observer to notify list
     */
    public void addObserver(IPermissionObserver observer) {
        // contains compares with equals, so adding the same observer twice keeps only one entry.
        if(!mObservers.contains(observer)){
            mObservers.add(observer);
        }
    }

    /**
     * delete permission observer from notify list
     */
    public void removeObserver(IPermissionObserver observer) {
        if (observer != null) {
            int i = mObservers.indexOf(observer);
            if (i >= 0) {
                mObservers.remove(observer);
            }
        }
    }

    /**
     * notify event to all attached observers
     */
    public void notifyEvent(PermissionEvent event) {
        // The size is read again on every pass, so an observer added from inside onEvent is also
        // called in this same pass.
        for (int i = 0; i < mObservers.size(); i++) {
            mObservers.get(i).onEvent(event);
        }
    }
}
