/*
 * Generated ButterKnife binder for the settings screen. After the parent binder runs, it looks up
 * two buttons and two text views by required ID and stores them on the target. Both buttons
 * forward clicks to target.onClick through ButterKnife's debouncing listener, which ignores rapid
 * repeated taps. unbind nulls the four fields after the parent's cleanup.
 */
package cn.raltano.pyro.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.base.ToolbarActivity$$ViewBinder;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> extends ToolbarActivity$$ViewBinder<T> {
  
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // The description names both the field and the method, because this view serves both bindings.
    view = finder.findRequiredView(source, R.id.btn_change_pwd, "field 'btnChangePwd' and method 'onClick'");
    target.btnChangePwd = finder.castView(view, R.id.btn_change_pwd, "field 'btnChangePwd'");
    // Both buttons share one handler. SettingsActivity.onClick tells them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = finder.castView(view, R.id.btn_logout, "field 'btnLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The version views get no listener. They are only bound for display and font setup.
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.tv_version_val, "field 'tvVersionVal'");
    target.tvVersionVal = finder.castView(view, R.id.tv_version_val, "field 'tvVersionVal'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.btnChangePwd = null;
    target.btnLogout = null;
    target.tvVersion = null;
    target.tvVersionVal = null;
  }
}
