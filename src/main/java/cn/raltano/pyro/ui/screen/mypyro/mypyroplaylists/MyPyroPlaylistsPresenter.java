/*
 * Loads own and followed playlists through ApiUtil on the IO scheduler and delivers the results to
 * the view on the main thread. refreshing is read and written by both this presenter and the
 * fragment's pull-to-refresh handler.
 */
package cn.raltano.pyro.ui.screen.mypyro.mypyroplaylists;

import android.content.Context;

import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.ErrorConsumer;
import cn.raltano.pyro.ui.screen.explore.BasePresenter;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class MyPyroPlaylistsPresenter extends BasePresenter<MyPyroPlaylistsView> {

    boolean refreshing = false;
    Context context;

    public MyPyroPlaylistsPresenter(Context context) {
        this.context = context;
    }

    void getPlaylists() {
        // Always requests page 1 with 10 items. Errors are swallowed by the empty error consumer,
        // and results are only delivered while the view is attached.
        ApiUtil.getPlaylists(10,1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(playlists -> {
                    if (isViewAttached())
                         mView.updateMyPlaylists(playlists);
                }).subscribe(playlists -> {}, throwable -> {});
    }

    void getFollowedPlaylists(int itemInPageCount, int page ){
        ApiUtil.getFollowedPlaylists(itemInPageCount,page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> refreshing = true)
                .doOnSuccess(response -> {
                    refreshing = false;
                    mView.updateFollowedPlaylists(response.followed_playlists);

                })
                .doOnError(ErrorConsumer.consume(context, (re, errMsg) -> {
                    Utils.showToast(errMsg);
                }))
                .doFinally(() -> {
                    mView.setRefreshing(false);
                    EventBus.getDefault().post(new EventCenter<>(1285, false));
                }).subscribe();
    }

}
