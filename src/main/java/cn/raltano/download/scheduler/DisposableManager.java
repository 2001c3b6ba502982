package cn.raltano.download.scheduler;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the disposables of running download tasks in one CompositeDisposable.
 */
public class DisposableManager {

    private static CompositeDisposable mCompositeDisposable;

    public static void add(Disposable disposable) {
        getCompositeDisposable().add(disposable);
    }

    /**
     * Disposes the given one only; the others keep running. It is disposed even if it was never
     * added here.
     */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !getCompositeDisposable().remove(disposable)) {
            disposable.dispose();
        }
    }

    private static synchronized CompositeDisposable getCompositeDisposable() {
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        return mCompositeDisposable;
    }
}
