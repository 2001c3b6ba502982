/*
 * Exposes the root frame and progress bar of an inflated web page layout as typed fields and binds
 * no data. The root itself is a public field here: slot 0 from mapBindings becomes
 * frgWebviewContainer and slot 1 the progress bar. The constructor clears the root's layout tag,
 * attaches the binding and invalidates, and executeBindings later only resets the dirty flag.
 * bind() checks the tag first.
 */
package cn.raltano.pyro.databinding;

import android.view.View;

/**
 * Web page screen: WebViewFragment puts its WebView first in the root container, under the
 * progress bar.
 */
public class FragmentWebviewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_webview_pb_progress, 1);
    }
    // views
    public final android.widget.FrameLayout frgWebviewContainer;
    public final android.widget.ProgressBar frgWebviewPbProgress;

    public FragmentWebviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.frgWebviewContainer = (android.widget.FrameLayout) bindings[0];
        // Because the container is the root, this clears the tag that bind() checked, so a caller
        // can't rely on the container's layout tag after binding.
        this.frgWebviewContainer.setTag(null);
        this.frgWebviewPbProgress = (android.widget.ProgressBar) bindings[1];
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
        // Nothing is observed, so no local field id triggers a rebind.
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

    public static FragmentWebviewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_webview_0".equals(view.getTag())) {
            // This is thrown before any cast runs, so a view from another layout fails here and
            // not with a ClassCastException.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWebviewBinding(bindingComponent, view);
    }
}
