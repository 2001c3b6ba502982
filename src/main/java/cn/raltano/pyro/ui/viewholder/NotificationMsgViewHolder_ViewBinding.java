/*
 * Binds NotificationMsgViewHolder's notificationMsgView to its row view, sends taps on it to the
 * holder's onClick, and reads two colours into the holder once, at bind time. unbind clears the
 * view field and the listener, and it throws if run twice.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.raltano.pyro.payments.R;
import cn.raltano.pyro.ui.widget.compositewidget.NotificationMsgView;

/**
 * Binds the views and clicks of NotificationMsgViewHolder (ButterKnife 8).
 */
public class NotificationMsgViewHolder_ViewBinding implements Unbinder {
  private NotificationMsgViewHolder target;

  private View view2131297305;

  public NotificationMsgViewHolder_ViewBinding(final NotificationMsgViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.notification_msg_view, "field 'notificationMsgView' and method 'onClick'");
    target.notificationMsgView = Utils.castView(view, R.id.notification_msg_view, "field 'notificationMsgView'", NotificationMsgView.class);
    view2131297305 = view;
    // Repeat clicks are dropped until the listener's posted reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The colours are plain ints resolved from the row's context, and unbind does not reset them.
    Context context = source.getContext();
    target.colorWhite = ContextCompat.getColor(context, R.color.pyro_white);
    target.colorWhite50 = ContextCompat.getColor(context, R.color.pyro_white_50);
  }

  @Override
  public void unbind() {
    NotificationMsgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationMsgView = null;

    // Removing the listener also drops its reference to the holder.
    view2131297305.setOnClickListener(null);
    view2131297305 = null;
  }
}
