/*
 * Plays one video by id in a fullscreen, landscape WebView that loads a small HTML page wrapping
 * an embedded player iframe. onCreate reads the "videoId" extra into page, then setupWebview
 * creates the WebView in the binding's placeholder and sets scripting, autoplay and the user
 * agent. The HTML is built only after the first layout pass, because its sizes come from the
 * WebView's pixel dimensions. Once that page finishes loading, a synthetic tap is posted through
 * the shared handler. The lifecycle callbacks forward pause and resume to the WebView, and
 * onDestroy clears pending taps before destroying it.
 */
package cn.raltano.pyro.ui.screen.video;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.DialogFragmentPlayerYoukoBinding;
import cn.raltano.pyro.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class VideoActivity extends Activity {
    public String page;
    DialogFragmentPlayerYoukoBinding binding;
    WebView webview;
    final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so this has to stay ahead of
        // setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_fragment_player_youko);
        Bundle arguments = getIntent().getExtras();
        // Without extras or without a "videoId" key, the activity is finished instead of reading
        // page.
        if (arguments != null && arguments.containsKey("videoId")) {
            page = arguments.getString("videoId");
        } else {
            finish();
        }
        setupWebview();
    }

    private void setupWebview() {
        // Forces landscape so the player fills the wider side of the screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The WebView is created in code, not inflated, and fills the placeholder through
        // MATCH_PARENT on both axes.
        webview = new WebView(VideoActivity.this);
        webview.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        binding.webviewPlaceholder.addView(webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebChromeClient(new VideoActivity.WebChrome(binding.frgWebviewPbProgress));
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setAppCacheEnabled(true);
        // setMediaPlaybackRequiresUserGesture exists from API 17; turning it off lets media start
        // without a real touch, which the synthetic tap below relies on.
        if (Build.VERSION.SDK_INT >= 17) {
            webview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        String oriUserAgent = webview.getSettings().getUserAgentString();
        // The new agent is the WebView's default agent, a space, the app's agent, a slash and the
        // language, so the page sees both the browser and the app.
        String newUserAgent = oriUserAgent + " " + Utils.getUserAgent() + "/" + Utils.getLanguage();
        webview.getSettings().setUserAgentString(newUserAgent);
        Map<String, String> header = new HashMap<>();
        header.put("X-API-Web-View", "true");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished runs on the UI thread, so this Handler posts the delayed tap back
                // there.
                // Simulate a tap in the centre of the player to start playback
                handler.postDelayed(() -> {
                    // DOWN and UP share one timestamp and the same point, half the width and half
                    // the height, so a 1920x1080 view is tapped at (960, 540).
                    long downTime = SystemClock.uptimeMillis();
                    webview.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, webview.getWidth() / 2, webview.getHeight() / 2, 0));
                    webview.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_UP, webview.getWidth() / 2, webview.getHeight() / 2, 0));

                }, 5000);
            }
        });
        // getWidth and getHeight return 0 before layout, so the HTML waits for the first global
        // layout to have real sizes.
        webview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself at once, so the page is built and loaded only on the
                // first layout, not on later ones.
                webview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Viewport width and iframe width both come from the WebView width in dp, and the
                // iframe height is the WebView height less 10 dp; Uri.encode escapes the video id
                // but leaves "=" as is.
                String customHtml = String.format(
                        "<html><head>" +
                                " <meta name = \"viewport\" content = \"initial-scale = 1.0, user-scalable = no, width = %f\"/>" +
                                "</head>" +
                                " <body style=\"background:black ;margin-top:0px;margin-left:0px\">" +
                                " <iframe width= \"%f\" height=\"%f\" src = \"http://player.youku.com/embed/%s?=\" frameborder=\"0\" allowfullscreen></iframe>" +
                                "</div></body></html>", Utils.px2Dp(webview.getWidth(), VideoActivity.this), Utils.px2Dp(webview.getWidth(), VideoActivity.this), Utils.px2Dp(webview.getHeight() - Utils.dp2px(10.0F), VideoActivity.this), Uri.encode(page, "="));
                // The HTML is loaded as data with an explicit UTF-8 encoding rather than from a
                // URL.
                webview.loadData(customHtml, "text/html", "UTF-8");

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the WebView with the activity stops its media and timers while the activity is
        // hidden.
        webview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webview.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any tap still waiting in its 5000 ms delay so it can't reach the WebView after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        webview.destroy();
    }

    /**
     * Static, so the client holds only the progress bar and no reference to the activity.
     */
    private static class WebChrome extends WebChromeClient {
        final ProgressBar progressbar;

        WebChrome(ProgressBar progressbar) {
            this.progressbar = progressbar;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            progressbar.setProgress(newProgress);
            // At 100 the bar is hidden; nothing in this class makes it visible again.
            if (newProgress == 100) {
                progressbar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Adds nothing beyond the base class; the title is not shown anywhere.
            super.onReceivedTitle(view, title);
        }
    }
}
