/*
 * Serves a bundled, gzipped script to a WebView for one fixed URL and answers favicon requests
 * with an empty response. It also ties the page lifecycle to a JavascriptRunner: when a page
 * finishes loading, queued scripts run, and a load error on anything but a favicon discards them.
 * The newer-API overloads turn their request and error objects into strings and delegate to the
 * string-based methods, so both paths apply the same rules.
 */
package io.intercom.android.sdk.api;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.intercom.android.sdk.R;
import io.intercom.android.sdk.conversation.JavascriptRunner;
import io.intercom.android.sdk.logger.LumberMill;
import io.intercom.okio.GzipSource;
import io.intercom.okio.Okio;

import java.io.InputStream;

class JsCoreWebViewClient extends WebViewClient {

    /**
     * Matched with equals, so only this exact string is served from the bundled resource, and
     * shouldInterceptRequest answers it before any network fetch.
     */
    private static final String CORE_JS_URL = "http://local-storage/core.js";
    private static final String UTF_8 = "UTF-8";
    private static final String JS_MIME_TYPE = "text/javascript";

    private final JavascriptRunner jsRunner;

    JsCoreWebViewClient(JavascriptRunner jsRunner) {
        this.jsRunner = jsRunner;
    }

    @TargetApi(21)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // The API 21+ overload converts the request URI to a string and reuses the string-based
        // logic.
        return shouldInterceptRequest(view, request.getUrl().toString());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (isRequestForFavicon(url)) {
            // A non-null response with no type, encoding or data gives the page an empty favicon
            // instead of a network load.
            return new WebResourceResponse(null, null, null);
        } else if (CORE_JS_URL.equals(url)) {
            return new WebResourceResponse(JS_MIME_TYPE, UTF_8, getCoreJsStream(view.getContext()));
        }
        // Returning null lets the WebView load every other URL normally.
        return null;
    }

    /**
     * Opens the raw resource and wraps it in an Okio GzipSource, so the returned stream yields
     * decompressed script bytes as it is read. Any failure is logged and gives null, and the
     * response is then built with no data.
     */
    private InputStream getCoreJsStream(Context context) {
        InputStream gzippedInputStream = null;
        try {
            InputStream inputStream = context.getResources().openRawResource(R.raw.intercom_core_f507adc3);
            gzippedInputStream = Okio.buffer(new GzipSource(Okio.source(inputStream))).inputStream();
        } catch (Resources.NotFoundException ifCoreJsNotFound) {
            LumberMill.getLogger().internal("Couldn't find JS: " + ifCoreJsNotFound.getMessage());
        } catch (Exception ifUnableToLoad) {
            LumberMill.getLogger().internal("Couldn't load JS: " + ifUnableToLoad.getMessage());
        }
        return gzippedInputStream;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        jsRunner.runPendingScripts();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Favicon failures are ignored so that a missing icon does not drop the queued scripts.
        if (!isRequestForFavicon(failingUrl)) {
            jsRunner.clearPendingScripts();
        }
    }

    @TargetApi(23)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // The API 23 overload converts the error code, its CharSequence description and the
        // request URL, then delegates.
        onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
    }

    private boolean isRequestForFavicon(String url) {
        // This is a substring test anywhere in the URL, so a path ending in "/favicon.ico?v=2"
        // also matches.
        return url.contains("/favicon.ico");
    }
}
