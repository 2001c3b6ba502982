/*
 * Connects a six-row menu layout to one click handler. The constructor resolves the root, six
 * clickable rows and their six labels from the view tree. It also creates one click callback per
 * row, with ids 1 to 6, and schedules a full bind. The first executeBindings pass gives each row
 * its callback. A tap routes through _internalCallbackOnClick to whatever listener setClicker last
 * stored. The listener is read at tap time, so replacing it needs no rebind of the rows.
 */
package cn.raltano.pyro.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.raltano.pyro.R;

public class LayoutMyPyroItemsGridBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the six label ids to slots 7 to 12 of the array that mapBindings fills. The root
        // and the six rows take slots 0 to 6 through the tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playlists_label, 7);
        sViewsWithIds.put(R.id.downloads_label, 8);
        sViewsWithIds.put(R.id.recently_played_label, 9);
        sViewsWithIds.put(R.id.likes_label, 10);
        sViewsWithIds.put(R.id.record_labels_label, 11);
        sViewsWithIds.put(R.id.djs_label, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout djsItem;
    @NonNull
    public final android.widget.TextView djsLabel;
    @NonNull
    public final android.widget.LinearLayout downloadsItem;
    @NonNull
    public final android.widget.TextView downloadsLabel;
    @NonNull
    public final android.widget.LinearLayout likesItem;
    @NonNull
    public final android.widget.TextView likesLabel;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout playlistsItem;
    @NonNull
    public final android.widget.TextView playlistsLabel;
    @NonNull
    public final android.widget.LinearLayout recentlyPlayedItem;
    @NonNull
    public final android.widget.TextView recentlyPlayedLabel;
    @NonNull
    public final android.widget.LinearLayout recordLabelsItem;
    @NonNull
    public final android.widget.TextView recordLabelsLabel;
    // variables
    @Nullable
    private android.view.View.OnClickListener mClicker;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback158;
    @NonNull
    private final android.view.View.OnClickListener mCallback159;
    @NonNull
    private final android.view.View.OnClickListener mCallback156;
    @NonNull
    private final android.view.View.OnClickListener mCallback157;
    @NonNull
    private final android.view.View.OnClickListener mCallback154;
    @NonNull
    private final android.view.View.OnClickListener mCallback155;

    public LayoutMyPyroItemsGridBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Uses 13 slots: 0 for the root, 1 to 6 for the rows and 7 to 12 for the labels. The count
        // must stay above the highest slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.djsItem = (android.widget.LinearLayout) bindings[6];
        // Clears the lookup tag once the view is resolved. The labels keep theirs because they
        // were found by id.
        this.djsItem.setTag(null);
        this.djsLabel = (android.widget.TextView) bindings[12];
        this.downloadsItem = (android.widget.LinearLayout) bindings[2];
        this.downloadsItem.setTag(null);
        this.downloadsLabel = (android.widget.TextView) bindings[8];
        this.likesItem = (android.widget.LinearLayout) bindings[4];
        this.likesItem.setTag(null);
        this.likesLabel = (android.widget.TextView) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playlistsItem = (android.widget.LinearLayout) bindings[1];
        this.playlistsItem.setTag(null);
        this.playlistsLabel = (android.widget.TextView) bindings[7];
        this.recentlyPlayedItem = (android.widget.LinearLayout) bindings[3];
        this.recentlyPlayedItem.setTag(null);
        this.recentlyPlayedLabel = (android.widget.TextView) bindings[9];
        this.recordLabelsItem = (android.widget.LinearLayout) bindings[5];
        this.recordLabelsItem.setTag(null);
        this.recordLabelsLabel = (android.widget.TextView) bindings[11];
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback158 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback159 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback156 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback157 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback154 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback155 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x2, so the first executeBindings pass attaches all six row listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, which drops any pending 0x1. Nothing is lost, because
                // executeBindings never tests 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a lone 0x1 from setClicker reports pending work even though
            // the pass would touch no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.clicker is accepted; any other id returns false. A value that is not an
        // OnClickListener throws ClassCastException in the cast.
        if (cn.raltano.pyro.BR.clicker == variableId) {
            setClicker((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClicker(@Nullable android.view.View.OnClickListener Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            // Bit 0x1 marks the clicker. It causes a rebind pass but no view work, because the row
            // callbacks read mClicker on each tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.clicker);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered no observable fields, so every change is reported as not
        // handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. Bits set by another thread
        // after this point survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field element variables
        android.view.View.OnClickListener clicker = mClicker;
        // Example: after setClicker alone, dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so the listeners
        // stay as they were.
        if ((dirtyFlags & 0x2L) != 0) {

            this.djsItem.setOnClickListener(mCallback159);
            this.downloadsItem.setOnClickListener(mCallback155);
            this.likesItem.setOnClickListener(mCallback157);
            this.playlistsItem.setOnClickListener(mCallback154);
            this.recentlyPlayedItem.setOnClickListener(mCallback156);
            this.recordLabelsItem.setOnClickListener(mCallback158);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All six rows share one branch and pass the tapped view to the same listener. That
        // listener must tell the rows apart by the view it receives. Any id outside 1 to 6 does
        // nothing.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                // localize variables for thread safety
                // clicker != null
                boolean clickerJavaLangObjectNull = false;
                // clicker
                android.view.View.OnClickListener clicker = mClicker;



                clickerJavaLangObjectNull = (clicker) != (null);
                // With no clicker set, the tap is dropped.
                if (clickerJavaLangObjectNull) {


                    clicker.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static LayoutMyPyroItemsGridBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals this layout marker. Since equals is called on the
        // literal, a null tag also ends in the RuntimeException.
        if (!"layout/layout_my_pyro_items_grid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMyPyroItemsGridBinding(bindingComponent, view);
    }
}
