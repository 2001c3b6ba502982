/*
 * Binds the fragment's view fields by id from the inflated root view, and routes clicks on et_over
 * and allCancel to removeSearch and closeDialog. Each click goes through a debouncing listener.
 * unbind nulls those fields and detaches both listeners, and a second call throws
 * IllegalStateException.
 */
package cn.raltano.pyro.ui.screen.selectprofile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;

public class SelectProfileFragment_ViewBinding implements Unbinder {
  private SelectProfileFragment target;

  /**
   * Kept only so that unbind can remove the click listeners again.
   */
  private View etOverView;
  private View closeDialogView;

  public SelectProfileFragment_ViewBinding(final SelectProfileFragment target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.frameTitle = Utils.findRequiredViewAsType(source, R.id.frameTitle, "field 'frameTitle'", FrameLayout.class);
    // et_over is looked up once and then used twice: cast for the etOver field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.et_over, "field 'etOver' and method 'removeSearch'");
    target.etOver = Utils.castView(view, R.id.et_over, "field 'etOver'", LinearLayout.class);
    etOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeSearch();
      }
    });
    target.allBack = Utils.findRequiredViewAsType(source, R.id.all_back, "field 'allBack'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // allCancel has no field in the fragment; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.allCancel, "method 'closeDialog'");
    closeDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
  }

  @Override
  public void unbind() {
    SelectProfileFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.frameTitle = null;
    target.etOver = null;
    target.allBack = null;
    target.recyclerView = null;

    etOverView.setOnClickListener(null);
    etOverView = null;
    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
  }
}
