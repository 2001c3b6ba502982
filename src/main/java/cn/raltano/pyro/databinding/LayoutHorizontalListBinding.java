/*
 * Binds a horizontal list section with a title, a pointer, a RecyclerView and a see-more text, and
 * forwards taps on the see-more text to the clicker's showMore. The constructor locates the five
 * views, creates one click listener and calls invalidateAll, whose 0x2 bit makes the first
 * executeBindings pass attach that listener. setClicker stores the new clicker and raises bit 0x1.
 * The click callback reads mClicker at tap time, so swapping the clicker needs no change to the
 * listener.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;
import android.widget.LinearLayout;

import cn.raltano.pyro.ui.adapter.data.IShowMoreBtn;

public class LayoutHorizontalListBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views located by id fill slots 2 to 4; slot 0 is the root and slot 1 the see-more text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.raltano.pyro.R.id.lay_horizontal_list_title_tv, 2);
        sViewsWithIds.put(cn.raltano.pyro.R.id.pointer, 3);
        sViewsWithIds.put(cn.raltano.pyro.R.id.lay_horizontal_list_list_rv, 4);
    }
    /**
     * Bit 0x1 marks a clicker change and 0x2 a full rebind; invalidateAll replaces the all-ones
     * start value before the constructor returns.
     */
    private long mDirtyFlags = -1L;
    // views
    public final LinearLayout layHorizontalListBackLl;
    public final android.support.v7.widget.RecyclerView layHorizontalListListRv;
    public final android.widget.TextView layHorizontalListTitleTv;
    public final android.widget.TextView layHorizontalSeeMore;
    public final android.widget.ImageView pointer;
    // variables
    private IShowMoreBtn mClicker;
    // listeners
    private final android.view.View.OnClickListener mSeeMoreListener;

    public LayoutHorizontalListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layHorizontalListBackLl = (LinearLayout) bindings[0];
        this.layHorizontalListBackLl.setTag(null);
        this.layHorizontalListListRv = (android.support.v7.widget.RecyclerView) bindings[4];
        this.layHorizontalListTitleTv = (android.widget.TextView) bindings[2];
        this.layHorizontalSeeMore = (android.widget.TextView) bindings[1];
        this.layHorizontalSeeMore.setTag(null);
        this.pointer = (android.widget.ImageView) bindings[3];
        setRootTag(root);
        // listeners
        mSeeMoreListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit, since the 0x2 pass covers everything this
                // binding does.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for every id other than clicker, leaving state unchanged.
        if (cn.raltano.pyro.BR.clicker == variableId) {
            setClicker((IShowMoreBtn) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClicker(IShowMoreBtn Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.clicker);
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
            // Read and cleared under the lock, so a bit a setter raises after this point stays for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/expression variables
        IShowMoreBtn clicker = mClicker;
        // Example: after setClicker alone dirtyFlags is 0x1, 0x1 & 0x2 is 0, and the listener
        // already attached stays in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.layHorizontalSeeMore.setOnClickListener(mSeeMoreListener);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clicker != null
        boolean clickerJavaLangObjectNull = false;
        // clicker
        IShowMoreBtn clicker = mClicker;



        clickerJavaLangObjectNull = (clicker) != (null);
        // A tap before any clicker is set is ignored.
        if (clickerJavaLangObjectNull) {

            clicker.showMore(callbackArg_0);
        }
    }
    public static LayoutHorizontalListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws rather than binding the views of another layout.
        if (!"layout/layout_horizontal_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutHorizontalListBinding(bindingComponent, view);
    }
}
