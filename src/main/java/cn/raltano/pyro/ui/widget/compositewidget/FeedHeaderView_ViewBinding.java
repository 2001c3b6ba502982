/*
 * Wires FeedHeaderView's annotated fields to views in the inflated header layout, and routes
 * clicks on the avatar and the profile name to its onClick. Both clickable views are kept in
 * fields so that unbind can remove their listeners after nulling the target's view fields. unbind
 * may run only once.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raltano.pyro.payments.R;

public class FeedHeaderView_ViewBinding implements Unbinder {
  private FeedHeaderView target;

  /**
   * The avatar view, kept only so that unbind can detach its click listener.
   */
  private View view2131296994;

  /**
   * The profile name view, kept for the same reason as the avatar view.
   */
  private View view2131297603;

  public FeedHeaderView_ViewBinding(final FeedHeaderView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent, and castView throws
    // if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.item_feed_header_cir_ava, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.item_feed_header_cir_ava, "field 'ivAvatar'", ImageView.class);
    view2131296994 = view;
    // DebouncingOnClickListener drops extra clicks that arrive before its posted re-enable runs,
    // then forwards the accepted click to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivVerified = Utils.findRequiredViewAsType(source, R.id.item_feed_header_iv_verified, "field 'ivVerified'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_feed_header_tv_profile_name, "field 'tvProfileName' and method 'onClick'");
    target.tvProfileName = Utils.castView(view, R.id.item_feed_header_tv_profile_name, "field 'tvProfileName'", TextView.class);
    view2131297603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_feed_header_tv_time, "field 'tvTime'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.item_feed_header_tv_action, "field 'tvAction'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_feed_header_tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_feed_header_tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedHeaderView target = this.target;
    // The first call nulls target, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.ivVerified = null;
    target.tvProfileName = null;
    target.tvTime = null;
    target.tvAction = null;
    target.tvTitle = null;
    target.tvContent = null;

    // Detaching the listeners releases the anonymous listeners' references to the target.
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
    view2131297603.setOnClickListener(null);
    view2131297603 = null;
  }
}
