/*
 * Binds ConversationFragment's view fields to the views found by id under the given root, and
 * routes clicks on the send button to submitContent through a debouncing listener. The constructor
 * does all the lookups and fails on a missing or wrongly typed view. unbind reverses it by nulling
 * the fields and clearing the listener, and may run only once.
 */
package cn.raltano.pyro.ui.screen.conversation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raltano.pyro.payments.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class ConversationFragment_ViewBinding implements Unbinder {
  private ConversationFragment target;

  /**
   * Held so unbind can detach the click listener from the send button.
   */
  private View view2131296390;

  public ConversationFragment_ViewBinding(final ConversationFragment target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.ivAva = Utils.findRequiredViewAsType(source, R.id.ivAva, "field 'ivAva'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'submitContent'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitContent();
      }
    });
    target.leaveMessageContainer = Utils.findRequiredViewAsType(source, R.id.leaveMessageContainer, "field 'leaveMessageContainer'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConversationFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.ivAva = null;
    target.btnSubmit = null;
    target.leaveMessageContainer = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    view2131296390.setOnClickListener(null);
    view2131296390 = null;
  }
}
