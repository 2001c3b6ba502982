/*
 * ButterKnife binder for AddPictureViewHolder. The constructor looks up four views by id, failing
 * if any is absent or of the wrong type, and attaches a debounced click listener that calls
 * openGallery. unbind reverses this by nulling the holder's view fields and detaching the
 * listener.
 */
package cn.raltano.pyro.ui.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;

public class AddPictureViewHolder_ViewBinding implements Unbinder {
  private AddPictureViewHolder target;

  /**
   * This reference is kept so unbind can remove the click listener from the same view.
   */
  private View openGalleryView;

  public AddPictureViewHolder_ViewBinding(final AddPictureViewHolder target, View source) {
    this.target = target;

    View view;
    target.ark = Utils.findRequiredView(source, R.id.fragment_profile_pictures_ark, "field 'ark'");
    target.downloadCounter = Utils.findRequiredViewAsType(source, R.id.fragment_profile_pictures_item_download_number, "field 'downloadCounter'", TextView.class);
    target.addPhoto = Utils.findRequiredViewAsType(source, R.id.fragment_profile_pictures_item_add_inner_text, "field 'addPhoto'", TextView.class);
    target.downloadBack = Utils.findRequiredViewAsType(source, R.id.fragment_profile_pictures_item_download, "field 'downloadBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_profile_pictures_item_iamge_back, "method 'openGallery'");
    openGalleryView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a rapid double
    // tap calls openGallery once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGallery();
      }
    });
  }

  @Override
  public void unbind() {
    AddPictureViewHolder target = this.target;
    // Because target is cleared right after this check, a second unbind throws here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ark = null;
    target.downloadCounter = null;
    target.addPhoto = null;
    target.downloadBack = null;

    openGalleryView.setOnClickListener(null);
    openGalleryView = null;
  }
}
