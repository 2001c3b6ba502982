/*
 * Fetches the My Pyro summary for an attached MyPyroView and holds a storage-permission handler
 * built from the activity. getData defers refreshData through a Handler, which turns the indicator
 * on and starts the request. The reply is cached in summary and shown on the view. Cleanup then
 * clears the flag and indicator and posts event 1285.
 */
package cn.raltano.pyro.ui.screen.mypyro;

import android.app.Activity;
import android.os.Handler;

import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.model.MyPyroSummaryResponse;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.ui.screen.explore.BasePresenter;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class MyPyroPresenter extends BasePresenter<MyPyroView> {
    private MyPyroSummaryResponse summary;
    private Activity activity;
    public final PermissionHandler permissionHandler;
    boolean refreshing = false;

    public MyPyroPresenter(Activity activity) {
        this.activity = activity;
        permissionHandler = new WriteReadStoragePermissionHandler(this.activity);
    }

    void refreshData() {
        mView.setRefreshing(true);
        getMyPyroSummary();
    }

    public void getData() {
        // new Handler() binds to the calling thread's Looper, so the refresh runs on a later loop
        // pass rather than inside this call.
        new Handler().post(() -> {
            refreshing = true;
            refreshData();
        });
    }

    private void getMyPyroSummary() {
        ApiUtil.getMyPyroSummary()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    refreshing = false;
                    if (isViewAttached()) {
                        mView.setRefreshing(false);
                    }
                    EventBus.getDefault().post(new EventCenter(1285, false));
                })
                .subscribe(new BaseSingleObserverImpl<MyPyroSummaryResponse>(this.activity) {
                    @Override
                    public void onSuccess(MyPyroSummaryResponse myPyroSummaryResponse) {
                        summary = myPyroSummaryResponse;
                        // The view may have detached while the request was in flight.
                        if (isViewAttached()) mView.updateViews(summary);
                    }
                });
    }

    void onPermissionGranted() {
        EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_DOWNLOADS")));
    }

    interface PermissionHandler {
        void checkPermissions(MyPyroPresenter presenter);
    }
}
