package cn.raltano.pyro.api.observer;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * SingleObserver with empty callbacks, so a subscriber overrides only what it needs (usually
 * onSuccess). BaseSingleObserverImpl adds the default API error handling.
 */
public class BaseSingleObserver<T> implements SingleObserver<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }
}
