/*
 * Builds the Retrofit-backed PyroRestApi used to talk to the server, with the server root taken
 * from the "raltano" preferences. A Builder collects base URL, Gson and interceptors, and build()
 * wraps them in an OkHttp client with a custom SSL setup, a hostname check and 30-second timeouts.
 * The default interceptor stamps each request with JSON, version, language and user-agent headers,
 * plus the account's email, token and a cookie when present. It reads these at request time, so
 * login state changes apply without rebuilding the client.
 */
package cn.raltano.pyro.api;

import android.content.Context;
import android.content.SharedPreferences;

import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.ui.adapter.data.IItemType;
import cn.raltano.pyro.util.LogUtil;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.gson.DateDeserializer;
import cn.raltano.pyro.util.gson.ItemTypeDeserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.tls.OkHostnameVerifier;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PyroRestClient {

    private static final String TAG = PyroRestClient.class.getSimpleName();

    /**
     * Evaluated once at class load, so PyroApp.instance() must be ready then, and later changes to
     * "server_root" are not seen here; BASE_URL_API is that root followed by "api/v2/".
     */
    public static String SERVER_ROOT = getServerRoot();
    public static String BASE_URL_API = SERVER_ROOT + "api/v2/";

    private PyroRestApi restApi;
    /**
     * The default interceptor reads this from the client returned by PyroApp.rxRestClient(), not
     * from the client being built.
     */
    private String cookie;

    private PyroRestClient(final PyroRestApi restApi) {
        this.restApi = restApi;
    }

    public static String getServerRoot() {
        SharedPreferences sp = PyroApp.instance().getSharedPreferences("raltano", Context.MODE_PRIVATE);
        // The result becomes a Retrofit base URL, which Retrofit accepts only when it ends with
        // "/", as the default does.
        return sp.getString("server_root", "https://music-app.example/");
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * Creates an SSL context around EasyTrustManager and returns an OkHttp builder whose hostname
     * verifier demands both the standard certificate match and a host from a fixed list; build()
     * adds timeouts and interceptors on top.
     */
    private static OkHttpClient.Builder getUnsafeOkHttpClient() throws NoSuchAlgorithmException, KeyManagementException {
        // Install the custom trust manager
        final SSLContext sslContext = SSLContext.getInstance("SSL");
        EasyTrustManager trustManager = null;
        try {
            trustManager = new EasyTrustManager(null);
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        // Create an ssl socket factory with the custom trust manager
        final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp cannot look the trust manager up from the factory on newer platforms.
        builder.sslSocketFactory(sslSocketFactory, trustManager);
        // only the listed hosts pass hostname verification, with a certificate for that host
        builder.hostnameVerifier((hostname, session) -> OkHostnameVerifier.INSTANCE.verify(hostname, session) && (
                hostname.equalsIgnoreCase("music-app.example") ||
                        hostname.equalsIgnoreCase("staging.music-app.example") ||
                        hostname.equalsIgnoreCase("qa-web.s.music-app.example") ||
                        hostname.equalsIgnoreCase("api.crashlytics.com") ||
                        hostname.equalsIgnoreCase("10.0.1.174") ||
                        hostname.equalsIgnoreCase("mobile.s.music-app.example") ||
                        hostname.equalsIgnoreCase("dev-web.s.music-app.example") ||
                        hostname.equalsIgnoreCase("settings.crashlytics.com")));

        return builder;
    }

    public PyroRestApi restApi() {
        return restApi;
    }

    public static final class Builder {
        List<Interceptor> interceptors = new ArrayList<>();
        String baseUrl;
        Gson gson;

        /**
         * API dates use a fixed pattern with milliseconds and a literal Z, and any IItemType value
         * goes through ItemTypeDeserializer.
         */
        public static Gson getDefaultGson() {
            return new GsonBuilder()
                    .setDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z'")
                    .registerTypeAdapter(IItemType.class, new ItemTypeDeserializer())
                    .create();
        }

        /**
         * Uses a separate date pattern plus DateDeserializer for Date fields, distinct from the
         * API format above.
         */
        public static Gson getGsonForPersistedUser() {
            return new GsonBuilder()
                    .setDateFormat("MMM d, yyyy hh:mm:ss")
                    .registerTypeAdapter(Date.class, new DateDeserializer())
                    .create();
        }

        public static Interceptor getDefaultApiInterceptor() {
            return chain -> {
                final Request oriRequest = chain.request();
                // header replaces an existing Accept value while addHeader appends, so the X-API
                // headers and User-Agent can repeat if the request already carried them.
                final Request.Builder builder = oriRequest.newBuilder()
                        .header("Accept", "application/json")
                        .addHeader("X-API-Version", "1.0.4")
                        .addHeader("X-API-Lang", Utils.getLanguage())
                        .addHeader("User-Agent", Utils.getUserAgent());


                // Read per request, so once the user is null both auth headers are left out.
                String authToken = PyroApp.accountManager().getAuthToken();
                String authEmail = PyroApp.accountManager().getAuthEmail();
                if (authEmail != null) {
                    builder.addHeader("X-API-Email", authEmail);
                }
                if (authToken != null) {
                    builder.addHeader("X-API-Token", authToken);
                }

                String cookie = PyroApp.rxRestClient().cookie;
                if (cookie != null) {
                    builder.addHeader("Cookie", cookie);
                }

                Request newRequest = builder.build();

                LogUtil.d(TAG, newRequest.toString());

                return chain.proceed(newRequest);
            };
        }

        public Builder defaultInstance() {
            // Uses getServerRoot() afresh rather than BASE_URL_API, so the base URL is the bare
            // root and reflects the current preference.
            baseUrl = getServerRoot();
            gson = getDefaultGson();
            interceptors.add(getDefaultApiInterceptor());
            return this;
        }

        public PyroRestClient build() {
            // Only baseUrl is required; without gson no Gson converter is registered at all.
            if (baseUrl == null) {
                throw new IllegalStateException("Base URL required.");
            }

            final Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(baseUrl);
            retrofitBuilder.addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create());
            // Retrofit asks converter factories in the order added, so NullOnEmptyConverterFactory
            // sees each body before the Gson converter does.
            retrofitBuilder.addConverterFactory(new NullOnEmptyConverterFactory());
            if (gson != null) {
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            }

            OkHttpClient.Builder okBuilder = null;
            try {
                okBuilder = getUnsafeOkHttpClient()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // OkHttp runs application interceptors in the order they are added, matching this
            // list.
            for (Interceptor interceptor : interceptors) {
                okBuilder.addInterceptor(interceptor);
            }

            // set the client of the Retrofit Builder
            retrofitBuilder.client(okBuilder.build());

            Retrofit retrofit = retrofitBuilder.build();
            // Retrofit generates the PyroRestApi implementation; the client object only holds it
            // for restApi().
            final PyroRestApi api = retrofit.create(PyroRestApi.class);
            final PyroRestClient client = new PyroRestClient(api);

            return client;
        }
    }
}
