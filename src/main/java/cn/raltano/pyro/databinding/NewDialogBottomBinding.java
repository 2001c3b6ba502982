/*
 * Binds a bottom dialog layout whose single text view acts as a cancel button. setClicker stores a
 * click handler. On the first full bind, the text view gets one callback, and a tap calls
 * onCancelClick on the handler set at that moment. The container frame is found by id and exposed
 * for callers to fill.
 */
package cn.raltano.pyro.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.raltano.pyro.R;

public class NewDialogBottomBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the container (slot 2) is found by id. The root (0) and the text view (1) are found
        // by binding tags.
        sViewsWithIds.put(R.id.dlg_bottom_container, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout dlgBottomContainer;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private cn.raltano.pyro.ui.fragment.BottomDialogFragment.Clicker mClicker;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback79;

    public NewDialogBottomBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Uses three slots, numbered 0 to 2, which matches the highest slot, 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.dlgBottomContainer = (android.widget.FrameLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit, and bit 0x1 marks the clicker. Assigning 0x2
                // drops 0x1, which executeBindings never tests anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A value that is not a Clicker throws ClassCastException in
        // the cast.
        if (cn.raltano.pyro.BR.clicker == variableId) {
            setClicker((cn.raltano.pyro.ui.fragment.BottomDialogFragment.Clicker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClicker(@Nullable cn.raltano.pyro.ui.fragment.BottomDialogFragment.Clicker Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            // Causes a pass that does no view work, because the callback reads mClicker on each
            // tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.clicker);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field element variables
        cn.raltano.pyro.ui.fragment.BottomDialogFragment.Clicker clicker = mClicker;
        // Example: setClicker alone leaves 0x1, and 0x1 & 0x2 is 0, so the listener is not
        // reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback79);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clicker != null
        boolean clickerJavaLangObjectNull = false;
        // clicker
        cn.raltano.pyro.ui.fragment.BottomDialogFragment.Clicker clicker = mClicker;



        clickerJavaLangObjectNull = (clicker) != (null);
        // Without a clicker, the tap does nothing.
        if (clickerJavaLangObjectNull) {


            clicker.onCancelClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static NewDialogBottomBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for the new_dialog_bottom layout is accepted; any other view,
        // including one with a null tag, throws.
        if (!"layout/new_dialog_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewDialogBottomBinding(bindingComponent, view);
    }
}
