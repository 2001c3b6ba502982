/*
 * Shows a toast for failed Completable network calls, choosing the text from the HTTP status code.
 * onError handles only RetrofitException: it builds an error string with Utils and passes the
 * exception and that string to onHandleError, which subclasses may override. The default
 * onHandleError ignores the string and uses the status code. Code 500 gets its own message, and
 * every other code, or a missing response, gets the default message.
 */
package cn.raltano.pyro.api.observer;

import android.content.Context;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.util.Utils;

/**
 * 默认实现
 */
public class BaseCompletableObserverImpl extends BaseCompletableObserver {
    private Context context;
    /**
     * Resolved through PyroApp.instance() when the observer is constructed, so PyroApp.onCreate
     * must already have stored the instance or this throws a NullPointerException.
     */
    private final String defaultErrorMessage = PyroApp.instance().getString(R.string.default_error_message);

    private final String error404 = defaultErrorMessage;
    private final String errorDefault = defaultErrorMessage;
    private final String error422 = defaultErrorMessage;
    private final String error426 = defaultErrorMessage;
    private final String error500 = PyroApp.instance().getString(R.string.error_500_page);
    private final String error502 = defaultErrorMessage;

    public BaseCompletableObserverImpl(Context context) {
        this.context = context;
    }

    @Override
    public final void onError(Throwable e) {
        // Throwables that are not a RetrofitException reach no handler, so they produce no toast.
        if(e instanceof RetrofitException) {
            RetrofitException exp = (RetrofitException)e;
            String errMsg = Utils.getErrorStringFromRetrofitException(context, exp);
            onHandleError(exp, errMsg);
        }
    }

    public void onHandleError(RetrofitException e, String errMsg) {
        // Without an exception or response there is no status code, so the default message is
        // shown.
        if (e != null && e.getResponse() != null) {
            int code = e.getResponse().code();
            // For example, a 500 response shows error_500_page, while 404, 422, 426, 502 or any
            // other code such as 403 all show default_error_message.
            switch (code) {
                case 404:
                    Utils.showToast(error404);
                    break;
                case 422:
                    Utils.showToast(error422);
                    break;
                case 426:
                    Utils.showToast(error426);
                    break;
                case 500:
                    Utils.showToast(error500);
                    break;
                case 502:
                    Utils.showToast(error502);
                    break;
                default:
                    Utils.showToast(errorDefault);
                    break;
            }
        } else {
            Utils.showToast(errorDefault);
        }
    }
}
