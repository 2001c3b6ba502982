/*
 * Loads the explore summary for the current genre and hands it to an ExploreMainView. refreshData
 * picks the unfiltered summary or a query by the genre's slug; each request runs on the io
 * scheduler and reports on the main thread. A result is wrapped in GenreSummaryWrapper, kept in
 * summary and shown only while the view is attached. changeGenre sets a one-shot flag that keeps
 * the next refresh from showing the spinner. getData defers the refresh through a Handler.
 */
package cn.raltano.pyro.ui.screen.explore;

import android.content.Context;
import android.os.Handler;

import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.model.Genre;
import cn.raltano.pyro.model.GenreSummary;
import cn.raltano.pyro.model.GenreSummaryWrapper;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/*package-private*/
class ExploreMainPresenter extends BasePresenter<ExploreMainView> {

    private Context context;
    /**
     * Set true by getData and cleared when either request finishes; package-visible, so other
     * classes in this package can read it.
     */
    boolean refreshing = false;
    /**
     * Starts on the all-genre entry, so the first load takes the unfiltered summary path.
     */
    Genre curGenre = Genre.newAllGenre();
    private IGenreSummary summary;
    /**
     * Set by changeGenre and cleared by the next refreshData, which then turns the spinner off
     * instead of on.
     */
    private boolean isChangeGenre = false;

    public ExploreMainPresenter(Context context){
        super();
        this.context = context;
    }

    void refreshData(){
        if (isChangeGenre){
            isChangeGenre = false;
            mView.setRefreshing(false);
        } else {
            mView.setRefreshing(true);
        }

        // Either of the two listed names loads the unfiltered summary; any other name queries by
        // curGenre's slug.
        switch (curGenre.name()){
            case "All Genres":
                getGenreSummary();
                break;
            case "所有流派":
                getGenreSummary();
                break;
            default:
                getGenreSummaryWithQuery();
                break;
        }
    }

    void changeGenre(Genre genre){

        isChangeGenre = true;

        curGenre = genre;
        // change the toolbar title
        mView.setToolbarTitle(curGenre.getName());
        // Runs the host activity's back action after the new title is set and before the reload
        // starts.
        mView.iGetActivity().onBackPressed();

        // When attached, the reload is deferred through getData, which also marks refreshing;
        // otherwise refreshData runs at once.
        if (isViewAttached()) {
            getData();
        }else {
            refreshData();
        }
    }

    public void getData(){
        // A Handler made here posts to the calling thread's looper, so the refresh runs after the
        // current work on that thread ends.
        new Handler().post(() -> {
            refreshing = true;
            refreshData();
        });
    }

    public String getCurrentGenreName(){
        return curGenre.getName();
    }

    private void getGenreSummary(){
        ApiUtil.getGenreSummary()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    refreshing = false;
                    if(isViewAttached()) mView.setRefreshing(false);
                    EventBus.getDefault().post(new EventCenter(1285, false));
                })
                .subscribe(new BaseSingleObserverImpl<GenreSummary>(context) {
                    @Override
                    public void onSuccess(GenreSummary summary1) {
                        // The wrapper is kept even when the view is detached; only the push to the
                        // view is skipped.
                        summary = new GenreSummaryWrapper(summary1);
                        if(isViewAttached()) mView.updateViews(summary);
                    }
                });
    }

    /**按照流派分类 如 house chinese hiphop trap*/
    private void getGenreSummaryWithQuery(){
        ApiUtil.getGenreSummaryWithQuery(curGenre.getSlug())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    refreshing = false;
                    if(isViewAttached()) mView.setRefreshing(false);
                    EventBus.getDefault().post(new EventCenter(1285, false));
                })
                .subscribe(new BaseSingleObserverImpl<GenreSummary>(context) {
                    @Override
                    public void onSuccess(GenreSummary summaryWithQuery) {
                        summary = new GenreSummaryWrapper(summaryWithQuery);
                        if(isViewAttached()) mView.updateViews(summary);
                    }
                });
    }
}
