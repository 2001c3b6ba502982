/*
 * Connects a CommentView to the views in its inflated layout. It looks up the avatar, name, date
 * and content views by id, stores them in the view's fields, and routes avatar clicks to
 * CommentView.onClick. unbind reverses this and may be called only once.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;

public class CommentView_ViewBinding implements Unbinder {
  private CommentView target;

  /**
   * Holds the avatar view so that unbind can remove its click listener.
   */
  private View view2131296994;

  public CommentView_ViewBinding(final CommentView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_user_avatar, "field 'ivAvatar'", ImageView.class);
    view2131296994 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession before
    // passing a click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProfileName = Utils.findRequiredViewAsType(source, R.id.tv_profile_name, "field 'tvProfileName'", TextView.class);
    target.tvActionTime = Utils.findRequiredViewAsType(source, R.id.tv_action_time, "field 'tvActionTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentView target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvProfileName = null;
    target.tvActionTime = null;
    target.tvContent = null;

    view2131296994.setOnClickListener(null);
    view2131296994 = null;
  }
}
