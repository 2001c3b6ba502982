/*
 * Binds a location-request row to a LocationRequestViewHolder: clicks on the enable button are
 * forwarded to the holder's onEnableLocationServicesClick. There are no observable fields, so the
 * only dirty bits are 0x1, set when a new holder is assigned, and 0x2, set for full invalidation.
 * executeBindings reuses one lazily created OnClickListenerImpl by swapping its holder, and clears
 * the click listener when no holder is set.
 */
package cn.raltano.pyro.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;

import cn.raltano.pyro.ui.viewholder.newlogic.LocationRequestViewHolder;

public class ItemLocationRequestBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the info text and progress bar ids to slots 2 and 3; slot 0 (root) and slot 1 (enable
     * button) are found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(cn.raltano.pyro.R.id.location_request_tv_info, 2);
        sViewsWithIds.put(cn.raltano.pyro.R.id.location_request_pb_progress, 3);
    }
    // views
    public final android.widget.ProgressBar locationRequestPbProgress;
    public final android.widget.TextView locationRequestTvEnableButton;
    public final android.widget.TextView locationRequestTvInfo;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private LocationRequestViewHolder mViewHolder;
    // listeners
    private OnClickListenerImpl mEnableClickListener;
    // Dirty flag

    private long mDirtyFlags = -1;

    public ItemLocationRequestBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Zero observable-field slots, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.locationRequestPbProgress = (android.widget.ProgressBar) bindings[3];
        this.locationRequestTvEnableButton = (android.widget.TextView) bindings[1];
        this.locationRequestTvEnableButton.setTag(null);
        this.locationRequestTvInfo = (android.widget.TextView) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means full invalidation and 0x1 means a new holder; either one falls inside
                // the 0x3 mask used by executeBindings.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // viewHolder is the id notified in setViewHolder. Other ids are reported back as not
            // set.
            if (cn.raltano.pyro.BR.viewHolder == variableId) {
                // Other ids return false; a value that is not a LocationRequestViewHolder throws
                // ClassCastException in the cast.
                setViewHolder((LocationRequestViewHolder) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewHolder(LocationRequestViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.viewHolder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewHolder
        LocationRequestViewHolder viewHolder = mViewHolder;
        // viewHolder::onEnableLocationServicesClick
        android.view.View.OnClickListener viewHolderOnEnableLocationServicesClickAndroidViewViewOnClickListener = null;
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;



        viewHolderJavaLangObjectNull = (viewHolder) != (null);
        // The listener is built only when a holder exists. Example: dirty 0x1 with a null holder
        // leaves the local null, so the button's previous click handler is cleared below.
        if ((dirtyFlags & 0x3L) != 0 && viewHolderJavaLangObjectNull) {




            // One OnClickListenerImpl is created on first use and then kept, with each rebind only
            // swapping the holder it calls.
            viewHolderOnEnableLocationServicesClickAndroidViewViewOnClickListener = ((this.mEnableClickListener == null)? (this.mEnableClickListener = new OnClickListenerImpl()) : this.mEnableClickListener).setValue(viewHolder);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.locationRequestTvEnableButton.setOnClickListener(viewHolderOnEnableLocationServicesClickAndroidViewViewOnClickListener);
        }
    }
    public static ItemLocationRequestBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag.
        if(!"layout/item_location_request_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ItemLocationRequestBinding(bindingComponent, view);
    }
    /**
     * Adapts a holder method into a View.OnClickListener so a single instance can be re-pointed at
     * a new holder.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LocationRequestViewHolder value;
        public OnClickListenerImpl setValue(LocationRequestViewHolder value) {
            this.value = value;
            // Returns null for a null holder, so callers would install no listener rather than one
            // that would call through a null holder.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the holder; value was non-null when this listener
            // was installed, because executeBindings only installs it after setValue with a
            // non-null holder.
            this.value.onEnableLocationServicesClick(arg0); 
        }
    }
}
