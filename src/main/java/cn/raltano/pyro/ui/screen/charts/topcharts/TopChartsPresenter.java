/*
 * Fetches page 1 of top charts, 20 entries, for a genre slug on the IO scheduler and delivers the
 * result on the main thread to the attached TopChartsView. The fragment attaches and detaches the
 * view with its lifecycle; a result that arrives while no view is attached is dropped.
 */
package cn.raltano.pyro.ui.screen.charts.topcharts;

import android.content.Context;

import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.model.Genre;
import cn.raltano.pyro.model.TopPagin;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class TopChartsPresenter {


    Context context;

    TopChartsView mView;

    private Genre curGenre = Genre.newAllGenre();

    public TopChartsPresenter(Context context) {
        this.context = context;
    }

    public void attachView(TopChartsView view) {
        mView = view;
    }

    public void detachView() {
        if(mView != null) {
            mView = null;
        }
    }

    public void getTopChartsWithQuery(String query) {
        // Event 1285 with false is posted when the request ends or is disposed, on success and on
        // failure alike.
        ApiUtil.getTopCharts(20, 1, query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> EventBus.getDefault().post(new EventCenter(1285, false)))
                .subscribe(new BaseSingleObserverImpl<TopPagin>(context) {
                    @Override
                    public void onSuccess(TopPagin topPagin) {
                        // The view may have been detached while the request was running
                        if(mView != null) {
                            mView.updateDataAfterGenreChanged(topPagin);
                        }
                    }
                });
    }
}
