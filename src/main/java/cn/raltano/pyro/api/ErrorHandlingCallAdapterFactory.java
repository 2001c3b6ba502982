/*
 * Wraps each call adapter made by RxJava2CallAdapterFactory so that the reactive type it returns
 * has its error path rewritten. get asks the stock factory first and wraps only an adapter it
 * actually returns. adapt then lets that adapter build the Single, Completable, Observable, Maybe
 * or Flowable and attaches onErrorResumeNext, which sends each failure through asRetrofitException
 * before it reaches the subscriber. The Retrofit instance is kept on the wrapper so an HTTP error
 * can later convert its error body with the same converters.
 */
package cn.raltano.pyro.api;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * RxJava 2 call adapter that works like retrofit's own RxJava2CallAdapterFactory, except that
 * every failure reaches the subscriber as a {@link RetrofitException}: an IOException becomes
 * NETWORK, an HttpException becomes HTTP (with its Response), anything else UNEXPECTED.
 */
public class ErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    /**
     * The stock factory decides which return types are supported and how the call is built; this
     * class only changes the errors.
     */
    private final RxJava2CallAdapterFactory original;

    private ErrorHandlingCallAdapterFactory() {
        original = RxJava2CallAdapterFactory.create();
    }

    /**
     * The constructor is private, so this is the only way to get an instance.
     */
    public static CallAdapter.Factory create() {
        return new ErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Null means the stock factory does not handle this return type, and returning null lets
        // Retrofit try the next registered factory.
        CallAdapter<?, ?> wrapped = original.get(returnType, annotations, retrofit);
        return wrapped == null ? null : new RxCallAdapterWrapper<>(retrofit, wrapped);
    }

    private static final class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {
        private final Retrofit retrofit;
        private final CallAdapter<R, ?> wrapped;

        /**
         * The response type R is not known here; the cast lets adapt hand a Call<R> to the stock
         * adapter.
         */
        @SuppressWarnings("unchecked")
        RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<?, ?> wrapped) {
            this.retrofit = retrofit;
            this.wrapped = (CallAdapter<R, ?>) wrapped;
        }

        @Override
        public Type responseType() {
            return wrapped.responseType();
        }

        @Override
        public Object adapt(Call<R> call) {
            // The stock adapter builds the stream first; the error mapping is then layered on top
            // of whatever it returned.
            Object result = wrapped.adapt(call);
            if (result instanceof Single) {
                return single((Single<?>) result);
            }
            if (result instanceof Completable) {
                return ((Completable) result).onErrorResumeNext(
                        (Throwable t) -> Completable.error(asRetrofitException(t)));
            }
            if (result instanceof Observable) {
                return observable((Observable<?>) result);
            }
            if (result instanceof Maybe) {
                return maybe((Maybe<?>) result);
            }
            if (result instanceof Flowable) {
                return flowable((Flowable<?>) result);
            }
            // Any other result is returned unchanged, without error mapping.
            return result;
        }

        /**
         * Each helper keeps the element type T so the replacement error stream has the same type
         * as the source.
         */
        private <T> Single<T> single(Single<T> source) {
            return source.onErrorResumeNext((Throwable t) -> Single.<T>error(asRetrofitException(t)));
        }

        private <T> Observable<T> observable(Observable<T> source) {
            return source.onErrorResumeNext((Throwable t) -> Observable.<T>error(asRetrofitException(t)));
        }

        private <T> Maybe<T> maybe(Maybe<T> source) {
            return source.onErrorResumeNext((Throwable t) -> Maybe.<T>error(asRetrofitException(t)));
        }

        private <T> Flowable<T> flowable(Flowable<T> source) {
            return source.onErrorResumeNext((Throwable t) -> Flowable.<T>error(asRetrofitException(t)));
        }

        private RetrofitException asRetrofitException(Throwable throwable) {
            // An error that is already a RetrofitException is passed on as is, so mapping twice
            // never nests one inside another.
            if (throwable instanceof RetrofitException) {
                return (RetrofitException) throwable;
            }
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                retrofit2.Response<?> response = httpException.response();
                // The URL is taken from the raw request behind the response, so it is the full URL
                // that was actually sent.
                String url = response.raw().request().url().toString();
                return RetrofitException.httpError(url, response, retrofit);
            }
            if (throwable instanceof IOException) {
                return RetrofitException.networkError((IOException) throwable);
            }
            // Anything that is neither an HTTP nor an I/O failure, such as a conversion error,
            // ends up here.
            return RetrofitException.unexpectedError(throwable);
        }
    }
}
