/*
 * Holds typed references to a root LinearLayout and its seven child views in a three-column
 * counter layout: left, center and right count and title texts, plus a right-hand container. No
 * variables or expressions are bound, so callers set the texts directly through the public fields.
 * The dirty-flag methods keep the usual binding lifecycle: construction marks a rebind, and
 * executeBindings only clears the flags. bind checks the root tag before building the object.
 */
package cn.raltano.pyro.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.raltano.pyro.R;

public class Layout3countersBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All seven child views are located by id into slots 1 to 7; slot 0 is the root.
        sViewsWithIds.put(R.id.lay3countersLeftCntTv, 1);
        sViewsWithIds.put(R.id.lay3countersLeftTitleTv, 2);
        sViewsWithIds.put(R.id.lay3countersCenterCntTv, 3);
        sViewsWithIds.put(R.id.lay3countersCenterTitleTv, 4);
        sViewsWithIds.put(R.id.lay3countersRightBackLl, 5);
        sViewsWithIds.put(R.id.lay3countersRightCntTv, 6);
        sViewsWithIds.put(R.id.lay3countersRightTitleTv, 7);
    }
    // views
    public final LinearLayout lay3countersBackLl;
    public final TextView lay3countersCenterCntTv;
    public final TextView lay3countersCenterTitleTv;
    public final TextView lay3countersLeftCntTv;
    public final TextView lay3countersLeftTitleTv;
    public final LinearLayout lay3countersRightBackLl;
    public final TextView lay3countersRightCntTv;
    public final TextView lay3countersRightTitleTv;

    public Layout3countersBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, because nothing is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.lay3countersBackLl = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the id-found children keep theirs.
        this.lay3countersBackLl.setTag(null);
        this.lay3countersCenterCntTv = (TextView) bindings[3];
        this.lay3countersCenterTitleTv = (TextView) bindings[4];
        this.lay3countersLeftCntTv = (TextView) bindings[1];
        this.lay3countersLeftTitleTv = (TextView) bindings[2];
        this.lay3countersRightBackLl = (LinearLayout) bindings[5];
        this.lay3countersRightCntTv = (TextView) bindings[6];
        this.lay3countersRightTitleTv = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit, so hasPendingBindings reports true until the first
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only effect of a binding pass is that the flags are read and zeroed under the lock,
        // which makes hasPendingBindings false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static Layout3countersBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException shows the tag that
        // was found.
        if (!"layout/layout_3counters_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Layout3countersBinding(bindingComponent, view);
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
