package cn.raltano.pyro.ui.screen.explore;

/**
 * Presenter base: holds the attached view in mView between attachView and detachView. Results
 * that arrive later should check isViewAttached() first.
 */
public class BasePresenter<V> {

    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}
