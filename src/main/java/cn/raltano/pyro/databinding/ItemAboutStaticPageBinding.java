/*
 * Binds a StaticPage and a click callback to a row whose title text can be clicked. Each setter
 * records its change as a bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the lock and writes only the affected values into the views. Bit 0x1
 * marks the model, 0x2 the clicker and 0x4 a full invalidation. A click on the title reaches
 * _internalCallbackOnClick through mCallback105, which hands the current model to the clicker.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltano.pyro.model.StaticPage;
import cn.raltano.pyro.ui.screen.about.AboutFragment;

public class ItemAboutStaticPageBinding extends ViewDataBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The image view is located by its id and stored at index 2 of the bindings array; the root
    // and the title text fill indices 0 and 1.
    sViewsWithIds.put(cn.raltano.pyro.R.id.frg_about_iv_page_title, 2);
  }

  // views
  public final ImageView frgAboutIvPageTitle;
  public final TextView frgAboutTvPageTitle;
  private final RelativeLayout mboundView0;
  // variables
  private AboutFragment.OnStaticPageItemClickListener mClicker;
  private StaticPage mModel;
  // listeners
  private final android.view.View.OnClickListener mCallback105;

  // requirement ids
  private long mDirtyFlags = -1;

  public ItemAboutStaticPageBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.frgAboutIvPageTitle = (ImageView) bindings[2];
    this.frgAboutTvPageTitle = (TextView) bindings[1];
    this.frgAboutTvPageTitle.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback105 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 0x4 instead of OR-ing is enough, because both checks in executeBindings include
      // 0x4 and so cover any model or clicker change.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }

    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (cn.raltano.pyro.BR.model == variableId) {
      setModel((StaticPage) variable);
    } else if (cn.raltano.pyro.BR.clicker == variableId) {
      setClicker((AboutFragment.OnStaticPageItemClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The model is not registered for observation, and onFieldChange ignores everything. A changed
   * title inside the same StaticPage shows up only after another setModel call or a full
   * invalidation.
   */
  public void setModel(StaticPage Model) {
    this.mModel = Model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(cn.raltano.pyro.BR.model);
    super.requestRebind();
  }

  /**
   * Bit 0x2 appears in no executeBindings mask, so a new clicker changes no view. It takes effect
   * because the click handler reads mClicker at click time.
   */
  public void setClicker(AboutFragment.OnStaticPageItemClickListener Clicker) {
    this.mClicker = Clicker;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(cn.raltano.pyro.BR.clicker);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelTitle = null;
    cn.raltano.pyro.model.StaticPage model = mModel;
    cn.raltano.pyro.ui.screen.about.AboutFragment.OnStaticPageItemClickListener clicker = mClicker;

    // Mask 0x5 is the model bit or the full bit. After only setModel, the flags are 0x1; 0x1 & 0x5
    // is nonzero, so the title is read, while 0x1 & 0x4 is zero, so the listener is not attached
    // again.
    if ((dirtyFlags & 0x5L) != 0) {

      // With a null model, modelTitle stays null and the title text is set from null.
      if (model != null) {
        // read model.title
        modelTitle = model.getTitle();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.frgAboutTvPageTitle.setOnClickListener(mCallback105);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.frgAboutTvPageTitle, modelTitle);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // model
    cn.raltano.pyro.model.StaticPage model = mModel;
    // clicker != null
    boolean clickerJavaLangObjectNull = false;
    // clicker
    cn.raltano.pyro.ui.screen.about.AboutFragment.OnStaticPageItemClickListener clicker = mClicker;

    // A click with no clicker does nothing. A null model is passed through unchanged.
    clickerJavaLangObjectNull = (clicker) != (null);
    if (clickerJavaLangObjectNull) {
      clicker.onStaticPageItemClick(model);
    }
  }

  public static ItemAboutStaticPageBinding bind(View view,
      DataBindingComponent bindingComponent) {
    // The root view must carry this layout's tag; any other view makes bind throw instead of
    // building a binding.
    if (!"layout/item_about_static_page_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemAboutStaticPageBinding(bindingComponent, view);
  }
}
