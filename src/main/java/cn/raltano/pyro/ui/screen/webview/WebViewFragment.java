/*
 * Shows the link of a StaticPage in a WebView inside a fragment, with its own toolbar. newInstance
 * parcels the page under "KEY_STATIC_PAGE"; onReceiveArguments reads it back before initViews
 * builds the WebView and loads the link. An EventCenter with code 1285 is posted with true when
 * setup starts, and with false once loading reaches 50 percent or the main frame fails. onResume
 * reinstalls the toolbar, built once and cached, then resumes the WebView. News pages get a share
 * action that opens a bottom sheet; other pages show their title.
 */
package cn.raltano.pyro.ui.screen.webview;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cn.raltano.pyro.databinding.FragmentWebviewBinding;
import cn.raltano.pyro.databinding.ToolbarNavigationTitleActionBinding;
import cn.raltano.pyro.model.StaticPage;
import cn.raltano.pyro.payments.R;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.fragment.BottomDialogFragment;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.viewmodel.ToolbarNavigationTitleViewModel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WebViewFragment extends BaseInnerFragment {
    ToolbarNavigationTitleActionBinding toolbarBinding;
    private FragmentWebviewBinding binding;
    private WebView webView;
    private StaticPage page;

    public static WebViewFragment newInstance(StaticPage page) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putParcelable("KEY_STATIC_PAGE", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onBindingInflated(ViewDataBinding binding) {
        this.binding = (FragmentWebviewBinding) binding;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected void initViews() {
        setupWebview();
    }

    private void setupWebview() {
        // Posted before loading starts; the matching false comes from WebChrome at 50 percent or
        // from a main-frame error below.
        EventBus.getDefault().post(new EventCenter(1285, true));
        // Built on the application context, so the WebView keeps no reference to the activity.
        webView = new WebView(getActivity().getApplicationContext());
        // Index 0 puts the WebView first among the container's children, so views added after it,
        // such as the progress bar, draw on top.
        binding.frgWebviewContainer.addView(webView, 0);
        webView.getSettings().setJavaScriptEnabled(true);
        // Scripts may not open new windows on their own.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webView.setWebChromeClient(new WebChrome(binding.frgWebviewPbProgress));
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            // This overload is called only from API 23; errors on subresources are ignored, while
            // a main-frame error posts false and goes back.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                    WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    EventBus.getDefault().post(new EventCenter(1285, false));
                    getActivity().onBackPressed();
                }
            }
        });
        String oriUserAgent = webView.getSettings().getUserAgentString();
        String newUserAgent = oriUserAgent + " " + Utils.getUserAgent() + "/" + Utils.getLanguage();
        webView.getSettings().setUserAgentString(newUserAgent);
        Map<String, String> header = new HashMap<>();
        // The Accept-Language header goes with this first request only, not with requests the page
        // makes later.
        header.put("Accept-Language", Utils.getLanguage());
        // page must already be set by onReceiveArguments, or this call fails.
        webView.loadUrl(page.getLink(), header);
    }

    @Override
    public void setToolbar() {
        // The toolbar is built once and cached; each later call just hands the same root to the
        // activity again.
        if (toolbarBinding == null) {
            toolbarBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.toolbar_navigation_title_action, null, false);
            ToolbarNavigationTitleViewModel viewModel = new ToolbarNavigationTitleViewModel() {
                @Override
                public void onToolbarNavigationClick(View view) {
                    getActivity().onBackPressed();
                }

                @Override
                public void onToolbarActionImageClick(View view) {
                    super.onToolbarActionImageClick(view);
                    // Only news pages act on the icon; the lookup by tag keeps repeated taps from
                    // stacking a second sheet, and the context must be a MainActivity.
                    if (page.isNews) {
                        BottomDialogFragment bottomSheet =
                                (BottomDialogFragment) ((MainActivity) getContext()).getSupportFragmentManager()
                                        .findFragmentByTag("WebViewFragment.BOTTOM_TAG");
                        if (bottomSheet == null) {
                            bottomSheet = BottomDialogFragment.newInstance();
                            // The sheet is given this page and dialog type 2 before it is shown.
                            bottomSheet.recipient = page;
                            bottomSheet.dialogType = 2;
                            bottomSheet.show(((MainActivity) getContext()).getSupportFragmentManager(),
                                    "WebViewFragment.BOTTOM_TAG");
                        }
                    }
                }
            };
            viewModel.setNavigationVisible(true);
            viewModel.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back));
            // News pages get a share icon tinted white and no title; other pages show their title
            // and no action.
            if (page.isNews) {
                viewModel.setShowAction(true);
                viewModel.setShowActionImage(true);
                Drawable dr = getResources().getDrawable(R.drawable.ic_share_fill);
                DrawableCompat.setTint(dr, ContextCompat.getColor(getContext(), R.color.pyro_white));
                viewModel.setActionIcon(dr);
            } else {
                viewModel.setToolbarTitle(page.getTitle());
            }
            toolbarBinding.setViewModel(viewModel);
        }
        ((IToolbarInsert) getActivity()).setToolbar(this, toolbarBinding.getRoot());
    }

    @Override
    protected void onReceiveArguments(Bundle args) {
        // args must not be null here, unlike the null check in the videos fragment.
        this.page = args.getParcelable("KEY_STATIC_PAGE");
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onDestroy() {
        // Detaches child views and the chrome client, so no more progress callbacks reach the bar,
        // before destroying the WebView.
        super.onDestroy();
        webView.removeAllViews();
        webView.setWebChromeClient(null);
        webView.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reinstalls this fragment's toolbar whenever it returns to the foreground, since another
        // screen may have replaced it.
        setToolbar();
        webView.onResume();
    }

    private static class WebChrome extends WebChromeClient {
        final ProgressBar progressbar;
        /**
         * One-shot flag: the false event is posted at most once per client.
         */
        boolean isMainProgressShown = true;

        WebChrome(ProgressBar progressbar) {
            this.progressbar = progressbar;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            progressbar.setProgress(newProgress);
            // The first update at or past 50 fires it; with updates 10, 40, 70, 100 the event is
            // posted at 70 only.
            if (isMainProgressShown && newProgress >= 50) {
                isMainProgressShown = false;
                EventBus.getDefault().post(new EventCenter(1285, false));
            }
            if (newProgress == 100) {
                progressbar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Adds nothing beyond the base class; the page title is not used.
            super.onReceivedTitle(view, title);
        }
    }
}
