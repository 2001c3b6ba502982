/*
 * Wires DataEmptyViewHolder to its row by storing the content text view and the action button in
 * the holder's fields and sending taps on the button to the holder's onClick. unbind clears both
 * fields and removes the listener, and it may run only once.
 */
package cn.raltano.pyro.ui.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.raltano.pyro.R;

/**
 * Binds the views and clicks of DataEmptyViewHolder (ButterKnife 8).
 */
public class DataEmptyViewHolder_ViewBinding implements Unbinder {
  private DataEmptyViewHolder target;

  /**
   * Held so that unbind can take the click listener off the button.
   */
  private View view2131296999;

  public DataEmptyViewHolder_ViewBinding(final DataEmptyViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_data_empty_content, "field 'tvContent'", TextView.class);
    // The button is looked up as a plain View first, because that one view both fills btnAction
    // and receives the listener.
    view = Utils.findRequiredView(source, R.id.item_data_empty_action_btn, "field 'btnAction' and method 'onClick'");
    target.btnAction = Utils.castView(view, R.id.item_data_empty_action_btn, "field 'btnAction'", Button.class);
    view2131296999 = view;
    // After a click, further clicks are dropped until a reset that the listener posts to the view
    // has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DataEmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btnAction = null;

    view2131296999.setOnClickListener(null);
    view2131296999 = null;
  }
}
