package cn.raltano.pyro.api;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The single error type that API calls deliver to their observers (see
 * {@link ErrorHandlingCallAdapterFactory}). The kind says whether the request failed on the network,
 * came back with a non-2xx HTTP status, or failed for any other reason.
 */
public class RetrofitException extends RuntimeException {

    public enum Kind {
        /** An IOException while talking to the server. */
        NETWORK,
        /** A non-2xx HTTP status; getResponse() holds the response. */
        HTTP,
        /** Anything else, such as a conversion error. */
        UNEXPECTED
    }

    /**
     * A shorter form of {@link ErrorConsumer.ErrorHandler} for callers that only need the HTTP status
     * code (0 when there is no response) and the message worked out for the error.
     */
    public interface IErrMsgCallback extends ErrorConsumer.ErrorHandler {
        void onErrMsg(int code, String errMsg);

        @Override
        default void onHandleError(RetrofitException error, String hint) {
            Response<?> response = error.getResponse();
            onErrMsg(response != null ? response.code() : 0, hint);
        }
    }

    public static RetrofitException httpError(String url, Response<?> response, Retrofit retrofit) {
        String message = response.code() + " " + response.message();
        return new RetrofitException(message, url, response, Kind.HTTP, null, retrofit);
    }

    public static RetrofitException networkError(IOException exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.NETWORK, exception, null);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.UNEXPECTED, exception, null);
    }

    private final String url;
    private final Response<?> response;
    private final Kind kind;
    private final Retrofit retrofit;

    RetrofitException(String message, String url, Response<?> response, Kind kind, Throwable exception,
                      Retrofit retrofit) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
    }

    /** The request URL, for HTTP errors only. */
    public String getUrl() {
        return url;
    }

    /** The HTTP response, for HTTP errors only; null for the other kinds. */
    public Response<?> getResponse() {
        return response;
    }

    public Kind getKind() {
        return kind;
    }

    /**
     * Converts the error body of an HTTP error with the Retrofit instance's converters (Gson for
     * the API client). Returns null when there is no error body. The body can be read only once.
     */
    public <T> T getErrorBodyAs(Class<T> type) throws IOException {
        if (response == null || response.errorBody() == null || retrofit == null) {
            return null;
        }
        Converter<ResponseBody, T> converter = retrofit.responseBodyConverter(type, new Annotation[0]);
        return converter.convert(response.errorBody());
    }
}
