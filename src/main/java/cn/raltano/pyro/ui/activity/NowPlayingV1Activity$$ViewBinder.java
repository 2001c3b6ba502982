/*
 * Looks up each required view in the source by id, casts it into the matching field of the
 * NowPlayingV1Activity target, and routes taps on the four action buttons to the target's single
 * onClick through debouncing listeners. bind calls the parent binder first, so the play-panel
 * views are set before these. unbind also calls the parent first, then nulls the five fields set
 * here so the activity keeps no references to views.
 */
package cn.raltano.pyro.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.base.PlayPanelActivity$$ViewBinder;

public class NowPlayingV1Activity$$ViewBinder<T extends NowPlayingV1Activity> extends PlayPanelActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_record_label, "field 'tvRecordLabel'");
    target.tvRecordLabel = finder.castView(view, R.id.tv_record_label, "field 'tvRecordLabel'");
    view = finder.findRequiredView(source, R.id.tv_sub_track, "field 'tvSubTrack'");
    target.tvSubTrack = finder.castView(view, R.id.tv_sub_track, "field 'tvSubTrack'");
    // One view both fills btnShowList and gets a click listener, so the description names both
    // uses for the error message raised if the view is missing.
    view = finder.findRequiredView(source, R.id.ib_show_list, "field 'btnShowList' and method 'onClick'");
    target.btnShowList = finder.castView(view, R.id.ib_show_list, "field 'btnShowList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ib_liked, "field 'btnLiked' and method 'onClick'");
    target.btnLiked = finder.castView(view, R.id.ib_liked, "field 'btnLiked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // vActions stays a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.v_actions, "field 'vActions'");
    target.vActions = view;
    // ib_add_to_list and ib_share have no field and are looked up only to attach the click
    // handler, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ib_add_to_list, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ib_share, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.tvRecordLabel = null;
    target.tvSubTrack = null;
    target.btnShowList = null;
    target.btnLiked = null;
    target.vActions = null;
  }
}
