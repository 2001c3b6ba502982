/*
 * Binds PrivateMsgViewHolder's privateMsgView to its row view, routes taps on it to the holder's
 * onClick, and stores two colours in the holder. unbind clears the view field and the listener,
 * and it may run only once.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.compositewidget.PrivateMsgView;

public class PrivateMsgViewHolder_ViewBinding implements Unbinder {
  private PrivateMsgViewHolder target;

  /**
   * This is the same view as privateMsgView, kept separately so that unbind can still remove the
   * listener after that field is nulled.
   */
  private View privateMsgViewClickView;

  public PrivateMsgViewHolder_ViewBinding(final PrivateMsgViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.private_msg_view, "field 'privateMsgView' and method 'onClick'");
    target.privateMsgView = Utils.castView(view, R.id.private_msg_view, "field 'privateMsgView'", PrivateMsgView.class);
    privateMsgViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The colours come from the row's context and stay set after unbind.
    Context context = source.getContext();
    target.colorWhite = ContextCompat.getColor(context, R.color.pyro_white);
    target.colorGreyEd = ContextCompat.getColor(context, R.color.pyro_grey_ed);
  }

  @Override
  public void unbind() {
    PrivateMsgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privateMsgView = null;

    privateMsgViewClickView.setOnClickListener(null);
    privateMsgViewClickView = null;
  }
}
