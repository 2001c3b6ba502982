package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views every track row shares; subclass bindings extend this and call it first.
 */
public class TrackViewBase_ViewBinding implements Unbinder {
  private TrackViewBase target;

  public TrackViewBase_ViewBinding(TrackViewBase target, View source) {
    this.target = target;

    target.tvTrackTitle = Utils.findRequiredViewAsType(source, 2131297642, "field 'tvTrackTitle'", TextView.class);
    target.tvTrackArtist = Utils.findRequiredViewAsType(source, 2131297639, "field 'tvTrackArtist'", TextView.class);
    // ivTrackBg is optional and stays null when the layout lacks it. The two text views are
    // required and their absence throws.
    target.ivTrackBg = Utils.findOptionalViewAsType(source, 2131297054, "field 'ivTrackBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrackViewBase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTrackTitle = null;
    target.tvTrackArtist = null;
    target.ivTrackBg = null;
  }
}
