/*
 * Wires the two buttons of the trial-period subscription dialog, upgrade and no thanks, to a
 * SubscriptionDialogFragment.Clicker. The constructor finds the views once, partly through
 * sViewsWithIds, and creates two fixed listeners that call back into _internalCallbackOnClick with
 * source ids 1 and 2. Those listeners read mClicker only when clicked, so setClicker only stores
 * the new value, and the listeners are attached during the first executeBindings, which
 * invalidateAll schedules.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltano.pyro.payments.R;
import cn.raltano.pyro.ui.screen.subscriptiondialog.SubscriptionDialogFragment;

public class TrialPeriodDialogBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots in the bindings array, so views without binding tags, slots
     * 3 to 22, can be found by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView afterTrial;
    public final ImageView background;
    public final TextView cancelAnytime;
    public final ImageView checkbox;
    public final ImageView checkbox2;
    public final ImageView checkbox3;
    public final ImageView checkbox4;
    public final ImageView checkbox5;
    public final View divider;
    public final TextView hqMusic;
    public final ImageView logo;
    private final RelativeLayout mboundView0;
    public final TextView noThanks;
    public final TextView offlinePlay;
    public final TextView or;
    public final TextView perMonth88;
    public final TextView perYear888;
    public final TextView unlimitedDownloads;
    public final LinearLayout upgrade;
    public final TextView upgradeText;
    public final TextView vipAccountFor30Days;
    public final TextView vipBudge;
    public final TextView vipContent;
    private long mDirtyFlags = -1L;
    private SubscriptionDialogFragment.Clicker mClicker;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback17;

    static {
        sViewsWithIds.put(2131296376, 3);
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(2131297738, 5);
        sViewsWithIds.put(2131297209, 6);
        sViewsWithIds.put(com.karumi.dexter.R.id.checkbox, 7);
        sViewsWithIds.put(2131297666, 8);
        sViewsWithIds.put(2131296413, 9);
        sViewsWithIds.put(2131296925, 10);
        sViewsWithIds.put(2131296414, 11);
        sViewsWithIds.put(2131297741, 12);
        sViewsWithIds.put(2131296415, 13);
        sViewsWithIds.put(2131297740, 14);
        sViewsWithIds.put(2131296416, 15);
        sViewsWithIds.put(2131296501, 16);
        sViewsWithIds.put(2131296353, 17);
        sViewsWithIds.put(2131297239, 18);
        sViewsWithIds.put(2131297214, 19);
        sViewsWithIds.put(2131297240, 20);
        sViewsWithIds.put(2131296397, 21);
        sViewsWithIds.put(2131297669, 22);
    }

    public TrialPeriodDialogBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
        // 23 slots: 0 to 2 come from binding tags on the root, upgrade and noThanks, and the rest
        // come from the id map.
        Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.afterTrial = (TextView) bindings[17];
        this.background = (ImageView) bindings[3];
        this.cancelAnytime = (TextView) bindings[21];
        this.checkbox = (ImageView) bindings[7];
        this.checkbox2 = (ImageView) bindings[9];
        this.checkbox3 = (ImageView) bindings[11];
        this.checkbox4 = (ImageView) bindings[13];
        this.checkbox5 = (ImageView) bindings[15];
        this.divider = (View) bindings[16];
        this.hqMusic = (TextView) bindings[10];
        this.logo = (ImageView) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noThanks = (TextView) bindings[2];
        this.noThanks.setTag(null);
        this.offlinePlay = (TextView) bindings[6];
        this.or = (TextView) bindings[19];
        this.perMonth88 = (TextView) bindings[18];
        this.perYear888 = (TextView) bindings[20];
        this.unlimitedDownloads = (TextView) bindings[8];
        this.upgrade = (LinearLayout) bindings[1];
        this.upgrade.setTag(null);
        this.upgradeText = (TextView) bindings[22];
        this.vipAccountFor30Days = (TextView) bindings[5];
        this.vipBudge = (TextView) bindings[14];
        this.vipContent = (TextView) bindings[12];
        setRootTag(root);
        // Source id 1 stands for the upgrade button and 2 for the no-thanks button in
        // _internalCallbackOnClick.
        this.mCallback16 = new OnClickListener(this, 1);
        this.mCallback17 = new OnClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the full-rebind bit and the only one executeBindings checks; bit 0 records
            // a clicker change.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 15 is the only variable id this layout accepts; any other returns false.
        if (15 == variableId) {
            this.setClicker((SubscriptionDialogFragment.Clicker) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setClicker(SubscriptionDialogFragment.Clicker Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SubscriptionDialogFragment.Clicker mClicker = this.mClicker;
        // Listeners are attached only on a full rebind; since they read mClicker when clicked, a
        // later setClicker needs no rewiring.
        if ((2L & dirtyFlags) != 0L) {
            this.noThanks.setOnClickListener(this.mCallback17);
            this.upgrade.setOnClickListener(this.mCallback16);
        }

    }

    public final void _internalCallbackOnClick(int sourceId, View view) {
        SubscriptionDialogFragment.Clicker clicker;
        boolean clickerNotNull;
        switch (sourceId) {
            case 1:
                clicker = this.mClicker;
                clickerNotNull = clicker != null;
                // A click before a clicker is set, or after it is set to null, does nothing.
                if (clickerNotNull) {
                    clicker.Upgrade(view);
                }
                break;
            case 2:
                clicker = this.mClicker;
                clickerNotNull = clicker != null;
                if (clickerNotNull) {
                    clicker.noThanks(view);
                }
        }

    }

    public static TrialPeriodDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout inflated through data binding carries this tag; any other
        // view is rejected.
        if (!"layout/trial_period_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new TrialPeriodDialogBinding(bindingComponent, view);
        }
    }
}
