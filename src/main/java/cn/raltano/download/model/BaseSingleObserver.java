package cn.raltano.download.model;

import android.util.Log;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Subclasses only implement onSuccess. Errors are logged and go no further.
 */
public abstract class BaseSingleObserver<T> implements SingleObserver<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        Log.e("BaseSingleObserver", "onError", e);
    }
}
