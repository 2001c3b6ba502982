/*
 * Wires the views of a private-message row into PrivateMsgView fields and routes taps on the
 * avatar and the profile name to the row's onClick. Required views throw at bind time if they are
 * missing from the layout, while the unread and badge views may be absent and stay null. Two
 * colours are resolved once from the source's context. unbind nulls every view field, detaches
 * both click listeners and may run only once.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;

public class PrivateMsgView_ViewBinding implements Unbinder {
  private PrivateMsgView target;

  /**
   * Kept only so that unbind can remove the listeners set on these views.
   */
  private View ivAvatarClickView;
  private View tvProfileNameClickView;

  public PrivateMsgView_ViewBinding(final PrivateMsgView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarClickView = view;
    // The debouncing listener drops repeat taps that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The profile name shares the avatar's onClick; the handler receives the tapped view, so it
    // can tell the two apart.
    view = Utils.findRequiredView(source, R.id.tvProfileName, "field 'tvProfileName' and method 'onClick'");
    target.tvProfileName = Utils.castView(view, R.id.tvProfileName, "field 'tvProfileName'", TextView.class);
    tvProfileNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvActionTime = Utils.findRequiredViewAsType(source, R.id.tvActionTime, "field 'tvActionTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // Plain findViewById, so unreadIndic is null when the layout has no such view.
    target.unreadIndic = source.findViewById(R.id.unreadIndic);
    // Optional lookups return null for absent views instead of throwing.
    target.indicDj = Utils.findOptionalViewAsType(source, R.id.indicDj, "field 'indicDj'", TextView.class);
    target.indicPro = Utils.findOptionalViewAsType(source, R.id.indicPro, "field 'indicPro'", TextView.class);
    target.indicLabel = Utils.findOptionalViewAsType(source, R.id.indicLabel, "field 'indicLabel'", TextView.class);
    target.indicVip = Utils.findOptionalViewAsType(source, R.id.indicVip, "field 'indicVip'", TextView.class);
    target.indicBack = Utils.findOptionalViewAsType(source, R.id.indicBack, "field 'indicBack'", LinearLayout.class);

    Context context = source.getContext();

    target.colorWhite = ContextCompat.getColor(context, R.color.pyro_white);
    target.colorGreyEd = ContextCompat.getColor(context, R.color.pyro_grey_ed);
  }

  @Override
  public void unbind() {
    PrivateMsgView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvProfileName = null;
    target.tvActionTime = null;
    target.tvContent = null;
    target.unreadIndic = null;
    target.indicDj = null;
    target.indicPro = null;
    target.indicLabel = null;
    target.indicVip = null;
    target.indicBack = null;

    // Both views were required at bind time, so they are non-null here.
    ivAvatarClickView.setOnClickListener(null);
    ivAvatarClickView = null;
    tvProfileNameClickView.setOnClickListener(null);
    tvProfileNameClickView = null;
  }
}
