/*
 * Looks up the three text views of an inflated dialog layout and exposes them as typed fields,
 * with no data bound to them. The constructor asks the library's mapBindings to walk the view tree
 * into a four-slot array. Slot 0 is the root, and every other slot is the number given to an id in
 * sViewsWithIds; the constructor casts each slot to its field. It then clears the root's layout
 * tag, registers itself on the root and marks itself dirty, so one rebind is scheduled, and
 * executeBindings then only resets the flag. The static bind() is the way in from an existing view
 * and checks the layout tag before constructing.
 */
package cn.raltano.pyro.databinding;

import android.view.View;

/**
 * Forced-update dialog: tells the user this app version is no longer supported and offers the
 * update button. Nothing is bound; the host finds the views through the fields.
 */
public class DialogAppVersionOutdatedBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the array slot mapBindings fills for it. Changing a number here means
        // changing the matching index in the constructor, or a cast will pick the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.raltano.pyro.R.id.dialog_app_version_outdated_title_tv, 1);
        sViewsWithIds.put(cn.raltano.pyro.R.id.dialog_app_version_outdated_message_tv, 2);
        sViewsWithIds.put(cn.raltano.pyro.R.id.dialog_app_version_outdated_update_tv, 3);
    }
    // views
    public final android.widget.TextView dialogAppVersionOutdatedMessageTv;
    public final android.widget.TextView dialogAppVersionOutdatedTitleTv;
    public final android.widget.TextView dialogAppVersionOutdatedUpdateTv;
    private final android.widget.LinearLayout mboundView0;

    public DialogAppVersionOutdatedBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 4 is one root slot plus the three ids above, so it must grow with any new id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.dialogAppVersionOutdatedMessageTv = (android.widget.TextView) bindings[2];
        this.dialogAppVersionOutdatedTitleTv = (android.widget.TextView) bindings[1];
        this.dialogAppVersionOutdatedUpdateTv = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is bindings[0], so this clears the layout tag that bind() checks, and a later
        // bind() on this same view fails.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        boolean variableSet = true;
        return variableSet;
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
        // No expressions: the views are only looked up.
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static DialogAppVersionOutdatedBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/dialog_app_version_outdated_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogAppVersionOutdatedBinding(bindingComponent, view);
    }
}
