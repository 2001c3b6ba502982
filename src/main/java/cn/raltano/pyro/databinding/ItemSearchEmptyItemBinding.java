/*
 * Binds a search placeholder row to a SearchEmptyItemViewModel and shows only its title. The view
 * model object itself is registered as observable, so a title change notified with BR.title, or a
 * whole-object change with BR._all, marks mDirtyFlags and leads executeBindings to reread getTitle
 * into the text view.
 */
package cn.raltano.pyro.databinding;

public class ItemSearchEmptyItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id; both the root layout and the title text are located through
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.TextView searchItemTitle;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private cn.raltano.pyro.viewmodel.SearchEmptyItemViewModel mViewModel;

    public ItemSearchEmptyItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observable slot, slot 0, holds the view model itself.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchItemTitle = (android.widget.TextView) bindings[1];
        this.searchItemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; the 0x7 mask in executeBindings includes it.
                mDirtyFlags = 0x4L;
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
            if (cn.raltano.pyro.BR.viewModel == variableId) {
                setViewModel((cn.raltano.pyro.viewmodel.SearchEmptyItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(cn.raltano.pyro.viewmodel.SearchEmptyItemViewModel ViewModel) {
        // Registering the new model in slot 0 also drops the old one, so a replaced model's
        // notifications no longer reach this binding; a null model just unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((cn.raltano.pyro.viewmodel.SearchEmptyItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(cn.raltano.pyro.viewmodel.SearchEmptyItemViewModel ViewModel, int fieldId) {
        // BR._all sets 0x1 as a new model does, BR.title sets 0x2; any other property id returns
        // false and schedules no rebind.
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        java.lang.String viewModelTitle = null;
        cn.raltano.pyro.viewmodel.SearchEmptyItemViewModel viewModel = mViewModel;

        // Any of the three bits rereads the title; a null model leaves it null, and that null is
        // passed on to setText.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchItemTitle, viewModelTitle);
        }
    }

    public static ItemSearchEmptyItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's, and the thrown message includes the tag
        // that was found.
        if (!"layout/item_search_empty_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchEmptyItemBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
