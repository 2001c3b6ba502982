/*
 * ButterKnife binder for WebViewActivity. After the parent binder runs, it finds the progress bar
 * and the container that will hold the WebView, failing with an error naming the field if either
 * id is missing.
 */
package cn.raltano.pyro.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife.Finder;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.base.ToolbarActivity$$ViewBinder;

import com.daimajia.numberprogressbar.NumberProgressBar;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity>
        extends ToolbarActivity$$ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        target.progressbar = (NumberProgressBar) finder.castView(
                (View) finder.findRequiredView(source, R.id.progressbar,
                        "field 'progressbar'"), R.id.progressbar, "field 'progressbar'");
        target.webviewContainer = (ViewGroup) finder.castView(
                (View) finder.findRequiredView(source, R.id.webview_container,
                        "field 'webviewContainer'"), R.id.webview_container,
                "field 'webviewContainer'");
    }

    @Override
    public void unbind(T target) {
        // Parent fields are cleared first; both views are then released so the target no longer
        // references them.
        super.unbind(target);
        target.progressbar = null;
        target.webviewContainer = null;
    }
}
