/*
 * Binds a DJ profile row. The avatar, verified badge, name and genre come from an observable
 * ItemDjViewModel, while the Profile and the item listener are read only when the row is clicked.
 * setViewModel registers the view model at slot 0, so its property changes flow through
 * onFieldChange into single dirty bits. executeBindings takes and clears the flags and updates
 * just the views those bits gate. A full invalidation (0x80) also attaches the root's click
 * listener, which passes the current dj to the item listener.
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

import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.ui.adapter.listener.OnProfileItemListener;
import cn.raltano.pyro.viewmodel.ItemDjViewModel;

import com.makeramen.roundedimageview.RoundedImageView;

public class ItemDjBindingBinding extends ViewDataBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view is located by id; all five bound views come through mapBindings by their tags.
    sViewsWithIds = null;
  }

  // views
  public final RoundedImageView djAvatar;
  public final TextView djGenres;
  public final TextView djName;
  public final ImageView djVerified;
  private final RelativeLayout mboundView0;
  // variables
  private Profile mDj;
  private OnProfileItemListener mItemListener;
  private ItemDjViewModel mViewModel;
  // listeners
  private final android.view.View.OnClickListener mCallback113;

  // requirement ids
  private long mDirtyFlags = -1;

  public ItemDjBindingBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    // Five bound views: the root at index 0, then the avatar, the badge, the name and the genre at
    // indices 1 to 4.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.djAvatar = (RoundedImageView) bindings[1];
    this.djAvatar.setTag(null);
    this.djGenres = (TextView) bindings[4];
    this.djGenres.setTag(null);
    this.djName = (TextView) bindings[3];
    this.djName.setTag(null);
    this.djVerified = (ImageView) bindings[2];
    this.djVerified.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback113 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x80 is in every mask, and it is the only bit that attaches the click listener, so it also
      // comes from the constructor's call.
      mDirtyFlags = 0x80L;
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
    if (cn.raltano.pyro.BR.dj == variableId) {
      setDj((Profile) variable);
    } else if (cn.raltano.pyro.BR.itemListener == variableId) {
      setItemListener((OnProfileItemListener) variable);
    } else if (cn.raltano.pyro.BR.viewModel == variableId) {
      setViewModel((ItemDjViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x2 is in no executeBindings mask, so a new dj changes no view. The value is used only
   * when a click happens.
   */
  public void setDj(Profile Dj) {
    this.mDj = Dj;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(cn.raltano.pyro.BR.dj);
    super.requestRebind();
  }

  /**
   * As with the dj, 0x4 gates no view update, and the listener is read from the field at click
   * time.
   */
  public void setItemListener(OnProfileItemListener ItemListener) {
    this.mItemListener = ItemListener;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(cn.raltano.pyro.BR.itemListener);
    super.requestRebind();
  }

  public void setViewModel(ItemDjViewModel ViewModel) {
    // Moves the change observation to the new view model at slot 0, so its notifications reach
    // onChangeViewModel.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(cn.raltano.pyro.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModel((ItemDjViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(ItemDjViewModel ViewModel, int fieldId) {
    // _all means every property changed and sets 0x1, which all masks include. The rest set one
    // bit each: djAvatarUrl→0x8, djVerified→0x10, djName→0x20, djGenre→0x40.
    if (fieldId == cn.raltano.pyro.BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == cn.raltano.pyro.BR.djAvatarUrl) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    } else if (fieldId == cn.raltano.pyro.BR.djVerified) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    } else if (fieldId == cn.raltano.pyro.BR.djName) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    } else if (fieldId == cn.raltano.pyro.BR.djGenre) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.raltano.pyro.model.Profile dj = mDj;
    cn.raltano.pyro.ui.adapter.listener.OnProfileItemListener itemListener = mItemListener;
    boolean viewModelIsDjVerified = false;
    java.lang.String viewModelDjAvatarUrl = null;
    int viewModelIsDjVerifiedViewVISIBLEViewGONE = 0;
    java.lang.String viewModelDjName = null;
    java.lang.String viewModelDjGenre = null;
    cn.raltano.pyro.viewmodel.ItemDjViewModel viewModel = mViewModel;

    // 0xf9 leaves out 0x2 and 0x4, so a change to only the dj or the listener skips every
    // view-model read.
    if ((dirtyFlags & 0xf9L) != 0) {

      if ((dirtyFlags & 0x91L) != 0) {
        if (viewModel != null) {
          // read viewModel.isDjVerified
          viewModelIsDjVerified = viewModel.isDjVerified();
        }
        // A null view model leaves the flag false, so the badge is hidden with GONE, which also
        // frees its layout space, rather than INVISIBLE.
        if ((dirtyFlags & 0x91L) != 0) {
          if (viewModelIsDjVerified) {
            dirtyFlags |= 0x200L;
          } else {
            dirtyFlags |= 0x100L;
          }
        }

        // read viewModel.isDjVerified ? View.VISIBLE : View.GONE
        viewModelIsDjVerifiedViewVISIBLEViewGONE = ((viewModelIsDjVerified) ? (View.VISIBLE) : (View.GONE));
      }
      // For example, a djAvatarUrl notification sets 0x8. It matches only the avatar mask 0x89,
      // not 0x91, 0xa1 or 0xc1, so only the avatar is reloaded.
      if ((dirtyFlags & 0x89L) != 0 && viewModel != null) {
        // read viewModel.djAvatarUrl
        viewModelDjAvatarUrl = viewModel.getDjAvatarUrl();
      }
      if ((dirtyFlags & 0xa1L) != 0 && viewModel != null) {
        // read viewModel.djName
        viewModelDjName = viewModel.getDjName();
      }
      if ((dirtyFlags & 0xc1L) != 0 && viewModel != null) {
        // read viewModel.djGenre
        viewModelDjGenre = viewModel.getDjGenre();
      }
    }
    if ((dirtyFlags & 0x89L) != 0) {
      // The URL is null when there is no view model, and it is still passed to loadDjAvatar.
      ItemDjViewModel.loadDjAvatar(this.djAvatar, viewModelDjAvatarUrl);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
      TextViewBindingAdapter.setText(this.djGenres, viewModelDjGenre);
    }
    if ((dirtyFlags & 0xa1L) != 0) {
      TextViewBindingAdapter.setText(this.djName, viewModelDjName);
    }
    if ((dirtyFlags & 0x91L) != 0) {
      this.djVerified.setVisibility(viewModelIsDjVerifiedViewVISIBLEViewGONE);
    }
    // The same listener object stays attached across later partial rebinds, because it reads mDj
    // and mItemListener on each click.
    if ((dirtyFlags & 0x80L) != 0) {
      this.mboundView0.setOnClickListener(mCallback113);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // itemListener
    cn.raltano.pyro.ui.adapter.listener.OnProfileItemListener itemListener = mItemListener;
    // itemListener != null
    boolean itemListenerJavaLangObjectNull = false;
    // dj
    cn.raltano.pyro.model.Profile dj = mDj;

    // A row with no item listener ignores clicks. A null dj is passed on as is.
    itemListenerJavaLangObjectNull = (itemListener) != (null);
    if (itemListenerJavaLangObjectNull) {
      itemListener.onProfileItemClick(dj);
    }
  }

  public static ItemDjBindingBinding bind(View view,
      DataBindingComponent bindingComponent) {
    // The root view must carry this layout's tag; a mismatch throws before any view is mapped.
    if (!"layout/item_dj_binding_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemDjBindingBinding(bindingComponent, view);
  }
}
