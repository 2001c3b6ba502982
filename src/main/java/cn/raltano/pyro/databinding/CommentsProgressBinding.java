/*
 * Shows the loading row at the end of the comments list by putting the progressDrawable of its
 * view model into one ImageView. The view model is registered as the only observed object, so when
 * it reports a new drawable the row updates without the list adapter binding it again. Setting the
 * view model or receiving a change only marks dirty bits and requests a rebind; executeBindings
 * reads the drawable once and applies it. A null view model results in a null drawable on the
 * image.
 */
package cn.raltano.pyro.databinding;

import android.view.View;

/**
 * Loading row at the end of the comments list (comments_item_list_loading). Its image shows the
 * progressDrawable of a ProgressViewModel. Dirty bits: 0x1 view model set or all its properties
 * changed, 0x2 progressDrawable, 0x4 full rebind.
 */
public class CommentsProgressBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is included and no view is mapped by id alone; only the root and the image are
        // found.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    // variables
    private cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.ProgressViewModel mProgressViewModel;

    public CommentsProgressBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable: the view model, under local field id 0.
        super(bindingComponent, root, 1);
        // Two views are mapped: the root frame at index 0 and the image at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit replaces the initial all-ones value and matches every mask
                // below.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only local flags are checked, since no child binding is attached.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only the progress view model id is accepted; anything else returns false.
            if (cn.raltano.pyro.BR.progressViewModel == variableId) {
                setProgressViewModel((cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.ProgressViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setProgressViewModel(cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.ProgressViewModel ProgressViewModel) {
        // Moves the listener from any previous view model to this one, so setProgressDrawable on
        // it rebinds the row.
        updateRegistration(0, ProgressViewModel);
        this.mProgressViewModel = ProgressViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.progressViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressViewModel((cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.ProgressViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressViewModel(cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.ProgressViewModel ProgressViewModel, int fieldId) {
        // A change to all properties is treated the same as setting the view model anew.
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True makes the base class schedule a rebind for this change.
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.progressDrawable) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Changes to other properties return false and leave the row as it is.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.raltano.pyro.ui.widget.ptr.ProgressbarDrawable progressViewModelProgressDrawable = null;
        cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.ProgressViewModel progressViewModel = mProgressViewModel;

        // Every dirty bit needs the drawable again, as it is the only bound value; e.g. after a
        // new drawable the flags are 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {

                if (progressViewModel != null) {
                    // read progressViewModel.progressDrawable
                    progressViewModelProgressDrawable = progressViewModel.getProgressDrawable();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The drawable is set on every pass with a dirty bit, so replacing the view model with
            // null clears the image.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, progressViewModelProgressDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static CommentsProgressBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check stops a view inflated from another layout from being bound to this row's
        // fields.
        if (!"layout/comments_item_list_loading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommentsProgressBinding(bindingComponent, view);
    }
}
