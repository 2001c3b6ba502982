/*
 * Wires the seven view fields of a DjHeaderViewHolder to views found by id in the given root, and
 * clears them again on unbind. The constructor fills every field at once. Unbind is meant to be
 * called once, and afterwards the holder keeps no view references.
 */
package cn.raltano.pyro.ui.screen.showdetail.presentation.adapters.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class DjHeaderItem$DjHeaderViewHolder_ViewBinding implements Unbinder {
  private DjHeaderItem.DjHeaderViewHolder target;

  public DjHeaderItem$DjHeaderViewHolder_ViewBinding(DjHeaderItem.DjHeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // another type, so the layout must contain all seven views.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.category_detail_rounded_image_view_dj_avatar, "field 'ivPhoto'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.category_detail_text_view_dj_name, "field 'tvName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.category_detail_text_view_dj_location, "field 'tvLocation'", TextView.class);
    target.tvFollowersCount = Utils.findRequiredViewAsType(source, R.id.category_detail_text_view_dj_followers_count, "field 'tvFollowersCount'", TextView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.category_detail_text_view_dj_description, "field 'tvAbout'", TextView.class);
    target.ivDjFlag = Utils.findRequiredViewAsType(source, R.id.category_detail_image_view_dj_flag, "field 'ivDjFlag'", ImageView.class);
    target.ivDjProLabel = Utils.findRequiredViewAsType(source, R.id.category_detail_text_view_dj_pro, "field 'ivDjProLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    DjHeaderItem.DjHeaderViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvName = null;
    target.tvLocation = null;
    target.tvFollowersCount = null;
    target.tvAbout = null;
    target.ivDjFlag = null;
    target.ivDjProLabel = null;
  }
}
