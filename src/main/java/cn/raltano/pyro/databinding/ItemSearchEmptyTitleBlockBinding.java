/*
 * Copies the title of a SearchEmptyItemViewModel into a single TextView inside a LinearLayout.
 * Setting a model registers it as observed object 0, so its later property events arrive through
 * onFieldChange and set dirty bits. Setters and accepted events lead to a rebind request, and
 * executeBindings then takes and clears the flags under the lock before pushing the title. bind
 * refuses any root view whose tag is not this layout's.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.raltano.pyro.viewmodel.SearchEmptyItemViewModel;

/**
 * Binds one title TextView to SearchEmptyItemViewModel. Dirty bits: 0x1 means the model was
 * replaced or changed as a whole, 0x2 means its title changed, and 0x4 means a full
 * invalidation. Any of the three refreshes the title.
 */
public class ItemSearchEmptyTitleBlockBinding extends ViewDataBinding  {

    /**
     * No included layouts, and no views are found by id alone, so mapBindings needs neither table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout titleBlock;
    private final TextView titleText;
    private SearchEmptyItemViewModel mViewModel;
    /**
     * All bits set means the binding counts as pending until the first executeBindings; the
     * constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemSearchEmptyTitleBlockBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; field 0 is the view model.
        super(bindingComponent, root, 1);
        // Collects the two tagged views into slots by tag index: 0 is the root layout and 1 the
        // title text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.titleBlock = (LinearLayout) bindings[0];
        this.titleBlock.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment instead of OR loses nothing, because 0x4 alone already matches the
                // 0x7 mask that refreshes the title.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Unknown ids return false, telling the caller this layout has no such variable.
            if (cn.raltano.pyro.BR.viewModel == variableId) {
                setViewModel((SearchEmptyItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(SearchEmptyItemViewModel viewModel) {
        // Moves the observer from any previous model to this one, or drops it when the model is
        // null, under local field 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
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
                return onChangeViewModel((SearchEmptyItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SearchEmptyItemViewModel ViewModel, int fieldId) {
        // A whole-object change returns true, which makes the base class request a rebind.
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
        // Other properties do not feed any view here, so false avoids a needless rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change during the view update sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        SearchEmptyItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model the title stays null and the text view is cleared.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }

    public static ItemSearchEmptyTitleBlockBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must name this layout, so a mismatched view fails here before any cast in
        // the constructor.
        if (!"layout/item_search_empty_title_block_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchEmptyTitleBlockBinding(bindingComponent, view);
    }
}
