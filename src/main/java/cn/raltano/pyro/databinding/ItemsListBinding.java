/*
 * Shows or hides the root ConstraintLayout of a header-plus-RecyclerView section according to a
 * boolean variable. setVisible records dirty bit 0x2 and requests a rebind. executeBindings then
 * turns the boolean into View.VISIBLE or View.GONE and applies it to the root. The header, list
 * and button views are only exposed as fields for callers to fill. bind checks the root tag before
 * construction.
 */
package cn.raltano.pyro.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.raltano.pyro.BR;
import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.screen.showdetail.ShowDetailsContract;
import cn.raltano.pyro.ui.widget.LetterSpacingTextView;

public class ItemsListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The header, the list and the view-all button are found by id into slots 1 to 3; none has
        // an expression, so their tags stay as they are.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_header, 1);
        sViewsWithIds.put(R.id.rv_content, 2);
        sViewsWithIds.put(R.id.tvViewAllBtn, 3);
    }
    // views
    private final ConstraintLayout mboundView0;
    public final RecyclerView rvContent;
    public final TextView tvHeader;
    public final LetterSpacingTextView tvViewAllBtn;
    // variables
    private ShowDetailsContract.View mClickHandler;
    private boolean mVisible;

    public ItemsListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: nothing here is observed for changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvContent = (RecyclerView) bindings[2];
        this.tvHeader = (TextView) bindings[1];
        this.tvViewAllBtn = (LetterSpacingTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the 0x6 mask, so the first pass applies the initial mVisible
                // value, which is false.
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
        // A null value for BR.visible fails when the Boolean is unboxed into setVisible.
        if (BR.clickHandler == variableId) {
            setClickHandler((ShowDetailsContract.View) variable);
        }
        else if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the handler; it sets no dirty bit and requests no rebind.
     */
    public void setClickHandler(ShowDetailsContract.View ClickHandler) {
        this.mClickHandler = ClickHandler;
    }
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visible);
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
        // With visible true the root gets 0 (View.VISIBLE); with visible false it gets 8
        // (View.GONE). So setVisible(false) sets bit 0x2, matches 0x6, and hides the whole
        // section.
        boolean visible = false;
        int visibleViewVISIBLEViewGONE = 0;

        // 0x6 combines the visible bit (0x2) with full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

            visible = mVisible;
            if((dirtyFlags & 0x6L) != 0) {
                if(visible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read visible ? View.VISIBLE : View.GONE
                visibleViewVISIBLEViewGONE = (visible) ? (0) : (8);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Visibility is applied to the root, so the header, the list and the button all hide
            // or show together.
            this.mboundView0.setVisibility(visibleViewVISIBLEViewGONE);
        }
    }
    public static ItemsListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/layout_show_details_view_all_recycler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemsListBinding(bindingComponent, view);
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): visible
        flag 2 (0x4L): null
        flag 3 (0x8L): visible ? 0 : 8
        flag 4 (0x10L): visible ? 0 : 8
      flag mapping end*/
}
