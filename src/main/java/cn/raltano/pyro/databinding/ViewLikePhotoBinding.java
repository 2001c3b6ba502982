/*
 * Binds the LinearLayout content of a photo like control, an icon and a count text found by id.
 * Nothing is bound to data, so the views change only when callers set them through the public
 * fields. The inflate overloads create the layout through DataBindingUtil, the shorter one with
 * the default component. bind wraps an existing view after checking that its tag names this
 * layout.
 */
package cn.raltano.pyro.databinding;

import android.view.View;

/**
 * Content of LikeButtonPhoto: icon and count, set by LikeButtonPhoto.
 */
public class ViewLikePhotoBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.raltano.pyro.R.id.view_like_icon, 1);
        // Slots are icon 1 and count 2, with the root at 0, giving the count of 3 passed to
        // mapBindings.
        sViewsWithIds.put(cn.raltano.pyro.R.id.view_like_num_tv, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView viewLikeIcon;
    public final android.widget.TextView viewLikeNumTv;

    public ViewLikePhotoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root loses its tag; the id-mapped icon and count keep theirs.
        this.mboundView0.setTag(null);
        this.viewLikeIcon = (android.widget.ImageView) bindings[1];
        // The count reads slot 2, matching its table entry. A wrong index fails the cast between
        // ImageView and TextView.
        this.viewLikeNumTv = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value, since field initializers complete before
                // the constructor body calls this.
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

    public static ViewLikePhotoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload below with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewLikePhotoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates R.layout.view_like_photo under root. The view is added to root only when
        // attachToRoot is true.
        return (ViewLikePhotoBinding)android.databinding.DataBindingUtil.<ViewLikePhotoBinding>inflate(inflater, cn.raltano.pyro.R.layout.view_like_photo, root, attachToRoot, bindingComponent);
    }
    public static ViewLikePhotoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a view whose tag is null or belongs to another layout.
        if (!"layout/view_like_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewLikePhotoBinding(bindingComponent, view);
    }
}
