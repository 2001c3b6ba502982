package cn.raltano.pyro.api.observer;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * CompletableObserver with empty callbacks, so a subscriber overrides only what it needs (usually
 * onComplete). BaseCompletableObserverImpl adds the default API error handling.
 */
public class BaseCompletableObserver implements CompletableObserver {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
