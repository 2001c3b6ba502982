package cn.raltano.download.model;

import android.util.Log;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * Subclasses only implement onComplete. Errors are logged and go no further.
 */
public abstract class BaseCompletableObserver implements CompletableObserver {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        Log.e("BaseCompletableObserver", "onError", e);
    }
}
