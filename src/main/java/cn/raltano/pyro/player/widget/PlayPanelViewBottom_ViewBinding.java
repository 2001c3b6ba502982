/*
 * Extends the base binding. super binds the toggle and seek bar first, then this binds the cover,
 * title, artist and source views. It hooks the list icon to collapseView and reads the player_from
 * string into the panel. unbind clears this class's references and the click listener, then
 * delegates to the base, which clears its own fields.
 */
package cn.raltano.pyro.player.widget;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;

public class PlayPanelViewBottom_ViewBinding extends PlayPanelViewBase_ViewBinding {
  private PlayPanelViewBottom target;

  /**
   * Kept so unbind can detach the listener it attached.
   */
  private View view2131297263;

  @UiThread
  public PlayPanelViewBottom_ViewBinding(final PlayPanelViewBottom target, View source) {
    super(target, source);

    // Keeps a typed reference of its own, since the base class holds its target privately.
    this.target = target;

    target.ivTrackCover = Utils.findRequiredViewAsType(source, R.id.iv_track_cover, "field 'ivTrackCover'", ImageView.class);
    target.tvTrackTitle = Utils.findRequiredViewAsType(source, R.id.tv_track_title, "field 'tvTrackTitle'", TextView.class);
    target.tvTrackArtist = Utils.findRequiredViewAsType(source, R.id.tv_track_artist, "field 'tvTrackArtist'", TextView.class);
    target.tvTrackFrom = Utils.findRequiredViewAsType(source, R.id.tv_track_from, "field 'tvTrackFrom'", TextView.class);
    view2131297263 = Utils.findRequiredView(source, R.id.iv_list, "method 'collapseView'");
    // The debouncing listener ignores repeat clicks until the current click has been handled.
    view2131297263.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collapseView();
      }
    });

    Resources res = source.getContext().getResources();
    // Read once at bind time and stored in the panel's trackFrom field.
    target.trackFrom = res.getString(R.string.player_from);
  }

  @Override
  public void unbind() {
    PlayPanelViewBottom target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTrackCover = null;
    target.tvTrackTitle = null;
    target.tvTrackArtist = null;
    target.tvTrackFrom = null;

    // Removing the listener drops the anonymous class that holds the panel.
    view2131297263.setOnClickListener(null);
    view2131297263 = null;

    // Runs last; the base binding's own target is still set, so it clears the base fields rather
    // than throwing.
    super.unbind();
  }
}
