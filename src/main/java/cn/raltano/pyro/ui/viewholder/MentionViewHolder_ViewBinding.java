/*
 * Binds MentionViewHolder's tvMention and icon fields to views of its row and routes taps on the
 * R.id.ll_container view to the holder's onClick. unbind clears the two fields and the listener,
 * and it may run only once.
 */
package cn.raltano.pyro.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.raltano.pyro.R;

/**
 * Binds the views and clicks of MentionViewHolder (ButterKnife 8).
 */
public class MentionViewHolder_ViewBinding implements Unbinder {
  private MentionViewHolder target;

  private View view2131297229;

  public MentionViewHolder_ViewBinding(final MentionViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvMention = Utils.findRequiredViewAsType(source, R.id.tv_mention, "field 'tvMention'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // The container gets only the click handler. No holder field points to it, so it is kept in
    // view2131297229 for unbind.
    view = Utils.findRequiredView(source, R.id.ll_container, "method 'onClick'");
    view2131297229 = view;
    // After a click, further clicks are ignored until a reset that the listener posts to the view
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MentionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMention = null;
    target.icon = null;

    view2131297229.setOnClickListener(null);
    view2131297229 = null;
  }
}
