/*
 * Binds the center panel's repeat button and time labels onto the target after the base binder has
 * run. It wires the prev and next buttons through debounced listeners to target.onClick and
 * resolves the checked and unchecked colors from resources. unbind clears only the three view
 * fields; the two color ints keep their values.
 */
package cn.raltano.pyro.player.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import cn.raltano.pyro.R;

public class PlayPanelViewCenter$$ViewBinder<T extends PlayPanelViewCenter> extends PlayPanelViewBase$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_repeat, "field 'btnRepeat'");
    target.btnRepeat = finder.castView(view, R.id.btn_repeat, "field 'btnRepeat'");
    view = finder.findRequiredView(source, R.id.tv_cur_time, "field 'tvCurTime'");
    target.tvCurTime = finder.castView(view, R.id.tv_cur_time, "field 'tvCurTime'");
    view = finder.findRequiredView(source, R.id.tv_total_time, "field 'tvTotalTime'");
    target.tvTotalTime = finder.castView(view, R.id.tv_total_time, "field 'tvTotalTime'");
    // Prev and next are stored in no field; only their clicks are bound.
    view = finder.findRequiredView(source, R.id.btn_prev, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });

    // Colors are resolved once at bind time from the source's context, so a later resource or
    // theme change does not update colorChecked or colorUnchecked.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.colorChecked = res.getColor(R.color.pyro_primary_80);
    target.colorUnchecked = res.getColor(R.color.pyro_grey_f6_50);
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.btnRepeat = null;
    target.tvCurTime = null;
    target.tvTotalTime = null;
  }
}
