/*
 * Fills one section header row with the headerTitle of its view model. The view model is both the
 * only variable and the only observed object, so when it announces a change the row rebinds by
 * itself without the adapter setting it again. setHeaderViewModel and onChangeHeaderViewModel only
 * set dirty bits and request a rebind; executeBindings then reads the title and writes it into the
 * single TextView. With no view model set, the text is set to null.
 */
package cn.raltano.pyro.databinding;

import android.view.View;

/**
 * Section header row of the comments list (comments_layout_section_header). Its only text is the
 * headerTitle of a CommentsHeaderViewModel. Dirty bits: 0x1 view model set or all its properties
 * changed, 0x2 headerTitle, 0x4 full rebind.
 */
public class CommentsHeaderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no extra id-only views: only the root and the text view are
        // mapped.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // variables
    private cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.CommentsHeaderViewModel mHeaderViewModel;

    public CommentsHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable: the view model, under local field id 0.
        super(bindingComponent, root, 1);
        // Two views are mapped: the root at index 0 and the title text at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the initial all-ones value to just the full-rebind bit, which every mask
                // in executeBindings contains.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, since it has no included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Any other variable id is refused with false, so the caller can try elsewhere.
            if (cn.raltano.pyro.BR.headerViewModel == variableId) {
                setHeaderViewModel((cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.CommentsHeaderViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setHeaderViewModel(cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.CommentsHeaderViewModel HeaderViewModel) {
        // Moves the listener from any previous view model to this one, so setHeaderTitle on it
        // rebinds the row.
        updateRegistration(0, HeaderViewModel);
        this.mHeaderViewModel = HeaderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.headerViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderViewModel((cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.CommentsHeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderViewModel(cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.CommentsHeaderViewModel HeaderViewModel, int fieldId) {
        // _all means every property may have changed, so it is handled like a newly set view
        // model.
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to schedule a rebind.
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.headerTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other property ids are ignored and schedule nothing, because nothing else on the view
        // model is shown.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerViewModelHeaderTitle = null;
        cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.CommentsHeaderViewModel headerViewModel = mHeaderViewModel;

        // Any bit at all leads to re-reading the title, since it is the only value bound; e.g. a
        // title change gives 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {

                if (headerViewModel != null) {
                    // read headerViewModel.headerTitle
                    headerViewModelHeaderTitle = headerViewModel.getHeaderTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text is written on every pass that has any dirty bit, including when the view
            // model was replaced by null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, headerViewModelHeaderTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static CommentsHeaderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout is refused here instead of failing later on a wrong cast.
        if (!"layout/comments_layout_section_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommentsHeaderBinding(bindingComponent, view);
    }
}
