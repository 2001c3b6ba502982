/*
 * Binds an observable ItemBillingHistoryViewModel to a billing history row showing status, date
 * and price. setModel registers the view model at observable slot 0, so its property notifications
 * arrive in onFieldChange. onChangeModel turns each property id into its own dirty bit, and
 * executeBindings re-reads only the properties whose bit, the whole-model bit 0x1 or the full bit
 * 0x40 is set. The isTrial value chooses the text color of both the status and the price. A
 * Payment can also be set, and it is only stored.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltano.pyro.model.Payment;
import cn.raltano.pyro.payments.R;
import cn.raltano.pyro.viewmodel.ItemBillingHistoryViewModel;

public class ItemBillingHistoryBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The view with this id goes to index 4, the divider, which gets no data.
    sViewsWithIds.put(2131297673, 4);
  }

  public final TextView subscriptionDate;
  public final TextView subscriptionPrice;
  public final TextView subscriptionStatus;
  public final View vDivider;
  private final RelativeLayout mboundView0;
  private ItemBillingHistoryViewModel mModel;
  private Payment mPayment;

  // requirement ids
  private long mDirtyFlags = -1;

  public ItemBillingHistoryBinding(DataBindingComponent bindingComponent, View root) {
    // The third argument 1 reserves one observable slot, index 0, which setModel uses.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.subscriptionDate = (TextView) bindings[2];
    this.subscriptionDate.setTag(null);
    this.subscriptionPrice = (TextView) bindings[3];
    this.subscriptionPrice.setTag(null);
    this.subscriptionStatus = (TextView) bindings[1];
    this.subscriptionStatus.setTag(null);
    this.vDivider = (View) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x40 is in every read and write mask, so a full invalidation refreshes all four texts and
      // both colors.
      mDirtyFlags = 0x40L;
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
    // Ids 63 and 68 are the only variables this layout takes. Any other id returns false, so the
    // caller can see the variable was not used.
    if (63 == variableId) {
      setModel((ItemBillingHistoryViewModel) variable);
    } else if (68 == variableId) {
      setPayment((Payment) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(ItemBillingHistoryViewModel Model) {
    // Registering slot 0 moves the change listener from the previous model to this one. A null
    // model just drops the observation.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }

  public void setPayment(Payment Payment) {
    // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
    // never reads mPayment.
    this.mPayment = Payment;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeModel((ItemBillingHistoryViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeModel(ItemBillingHistoryViewModel Model, int fieldId) {
    // Returning true tells the data binding base class that the change matters and a rebind should
    // follow. Any id not listed returns false and causes no update.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == 108) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    } else if (fieldId == 116) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    } else if (fieldId == 30) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    } else if (fieldId == 80) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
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
    java.lang.String modelDate = null;
    java.lang.String modelSubscriptionStatus = null;
    java.lang.String modelPrice = null;
    boolean modelIsTrial = false;
    cn.raltano.pyro.viewmodel.ItemBillingHistoryViewModel model = mModel;
    int modelIsTrialSubscriptionStatusColor = 0;
    int modelIsTrialSubscriptionPriceColor = 0;

    // 0x7d is the union of the four read masks, 0x51, 0x45, 0x61 and 0x49.
    if ((dirtyFlags & 0x7dL) != 0) {

      // For example, a notification for field id 30 sets 0x10. 0x10 & 0x51 is nonzero, so the date
      // is re-read, while 0x10 & 0x45, 0x61 and 0x49 are all zero, so status, price and colors are
      // left alone.
      if ((dirtyFlags & 0x51L) != 0 && model != null) {
        // read model.date
        modelDate = model.getDate();
      }
      if ((dirtyFlags & 0x45L) != 0 && model != null) {
        // read model.subscriptionStatus
        modelSubscriptionStatus = model.getSubscriptionStatus();
      }
      if ((dirtyFlags & 0x61L) != 0 && model != null) {
        // read model.price
        modelPrice = model.getPrice();
      }
      if ((dirtyFlags & 0x49L) != 0) {
        if (model != null) {
          // read model.isTrial
          modelIsTrial = model.isTrial();
        }
        if ((dirtyFlags & 0x49L) != 0) {
          if (modelIsTrial) {
            // These bits above 0x40 only record which color branch was taken; none of the later
            // checks tests them.
            dirtyFlags |= 0x100L | 0x400L;
          } else {
            dirtyFlags |= 0x80L | 0x200L;
          }
        }

        // trial entries use a highlight color, the rest pyro_black
        modelIsTrialSubscriptionStatusColor = ((modelIsTrial) ? (getColorFromResource(subscriptionStatus, 2131034330)) : (getColorFromResource(subscriptionStatus, R.color.pyro_black)));
        // A null model leaves modelIsTrial false, so both texts fall back to pyro_black.
        modelIsTrialSubscriptionPriceColor = ((modelIsTrial) ? (getColorFromResource(subscriptionPrice, 2131034330)) : (getColorFromResource(subscriptionPrice, R.color.pyro_black)));
      }
    }
    if ((dirtyFlags & 0x51L) != 0) {
      TextViewBindingAdapter.setText(this.subscriptionDate, modelDate);
    }
    // The colors depend only on the isTrial mask. A price-only change (0x20) rewrites the price
    // text but keeps its current color.
    if ((dirtyFlags & 0x49L) != 0) {
      this.subscriptionPrice.setTextColor(modelIsTrialSubscriptionPriceColor);
      this.subscriptionStatus.setTextColor(modelIsTrialSubscriptionStatusColor);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      TextViewBindingAdapter.setText(this.subscriptionPrice, modelPrice);
    }
    if ((dirtyFlags & 0x45L) != 0) {
      TextViewBindingAdapter.setText(this.subscriptionStatus, modelSubscriptionStatus);
    }
  }

  public static ItemBillingHistoryBinding bind(View view,
      DataBindingComponent bindingComponent) {
    // The root view must carry this layout's tag, or bind throws rather than mapping the wrong
    // layout.
    if (!"layout/item_billing_history_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemBillingHistoryBinding(bindingComponent, view);
  }
}
