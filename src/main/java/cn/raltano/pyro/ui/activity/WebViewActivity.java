/*
 * Shows a StaticPage in a WebView built in code. start parcels the page, and parseIntent reads it
 * back, showing a message and finishing when it is absent. setupViews titles the toolbar, then
 * creates the WebView inside webview_container with JavaScript, a progress chrome client and an
 * extended user agent. The back key steps through the page history before closing the screen.
 * Pause, resume and destroy are passed on to the WebView.
 */
package cn.raltano.pyro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.Bind;

import cn.raltano.pyro.R;
import cn.raltano.pyro.util.ResourceUtils;
import cn.raltano.pyro.model.StaticPage;
import cn.raltano.pyro.ui.activity.base.ToolbarActivity;

import com.daimajia.numberprogressbar.NumberProgressBar;

public class WebViewActivity extends ToolbarActivity {

    public static void start(Context context, StaticPage staticPage) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        // getParcelableExtra in parseIntent finds this value because putExtras copies the bundle's
        // entries into the intent's extras.
        bundle.putParcelable("KEY_STATIC_PAGE", staticPage);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Bind(R.id.progressbar)
    NumberProgressBar progressbar;
    @Bind(R.id.webview_container)
    ViewGroup webviewContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    private StaticPage staticPage;
    private WebView webView;

    @Override
    protected void parseIntent() {
        staticPage = getIntent().getParcelableExtra("KEY_STATIC_PAGE");
        if (staticPage == null) {
            ResourceUtils.showMessage("Oh No.");
            finish();
        }
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        setToolbarTitle(staticPage.getTitle());
        initWebView();
    }

    private void initWebView() {
        // Built with the application context, so the WebView holds no reference to this activity.
        webView = new WebView(getApplicationContext());
        webviewContainer.addView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAppCacheEnabled(true);
        String ua = webView.getSettings().getUserAgentString();
        // The result is the default agent string, a space, the app name, a slash, then the version
        // name.
        String customUA = ua + " " + ResourceUtils.getAppName() + "/" + ResourceUtils.getVersionName();
        webView.getSettings().setUserAgentString(customUA);
        webView.loadUrl(staticPage.getUrl());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events are handled; back is always consumed here, and any other key goes
        // to the parent.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK: {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                    return true;
                }
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from the container and its chrome client cleared before destroy
        // is called.
        webviewContainer.removeAllViews();
        webView.setWebChromeClient(null);
        webView.destroy();
        webView = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing pause and resume on lets the WebView pause and resume its own processing along
        // with the activity.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }
}
