/*
 * Assigns the base panel's toggle and seek bar from the inflated root, and nulls them again on
 * unbind.
 */
package cn.raltano.pyro.player.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;

public class PlayPanelViewBase_ViewBinding implements Unbinder {
  private PlayPanelViewBase target;

  @UiThread
  public PlayPanelViewBase_ViewBinding(PlayPanelViewBase target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has a different type, so each layout
    // used by a subclass must contain both ids.
    target.btnPlayPause = Utils.findRequiredViewAsType(source, R.id.btn_play_pause, "field 'btnPlayPause'", ToggleButton.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayPanelViewBase target = this.target;
    // Unbinding works only once; the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPlayPause = null;
    target.seekBar = null;
  }
}
