/*
 * Binds the play panel view into a PlayPanelActivity after the parent binder has bound the
 * toolbar, and clears it again on unbind.
 */
package cn.raltano.pyro.ui.activity.base;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.raltano.pyro.R;
import cn.raltano.pyro.player.widget.PlayPanelViewBase;

public class PlayPanelActivity$$ViewBinder<T extends PlayPanelActivity> extends ToolbarActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.play_panel, "field 'playPanelView'");
    target.playPanelView = finder.castView(view, R.id.play_panel, "field 'playPanelView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Reset to null so the activity holds no panel view after unbind.
    target.playPanelView = null;
  }
}
