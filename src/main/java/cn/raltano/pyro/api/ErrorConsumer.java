package cn.raltano.pyro.api;

import android.content.Context;
import android.util.Log;

import cn.raltano.pyro.util.Utils;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * A {@link Consumer} that always consumes its {@link Throwable} error pushed in
 * {@link Consumer#accept(Throwable)}. Only errors that are instances of
 * {@link RetrofitException} are passed on to the {@link ErrorHandler}.
 */
public class ErrorConsumer implements Consumer<Throwable> {
    private final Context context;
    private final ErrorHandler errorHandler;

    static {
        // log errors that RxJava could not deliver to a subscriber
        RxJavaPlugins.setErrorHandler(throwable -> {
            Log.w("ErrorConsumer", "Undeliverable RxJava error", throwable);
        });
    }

    public static ErrorConsumer consume(Context context, ErrorHandler errorHandler) {
        return new ErrorConsumer(context, errorHandler);
    }

    ErrorConsumer(Context context, ErrorHandler errorHandler) {
        this.context = context;
        this.errorHandler = errorHandler;
    }

    @Override
    public final void accept(Throwable throwable) {
        if (throwable instanceof RetrofitException) {
            RetrofitException re = (RetrofitException) throwable;
            String errorString = Utils.getErrorStringFromRetrofitException(context, re);
            errorHandler.onHandleError(re, errorString);
        }
    }

    public interface ErrorHandler {
        public void onHandleError(RetrofitException error, String hint);
    }
}
