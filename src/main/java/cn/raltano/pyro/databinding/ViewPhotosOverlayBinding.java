/*
 * Binds the photo overlay layout: it finds the overlay's views, gives the close, remove, like and
 * share views one click listener each, and forwards every click to the IClicker held in mClicker.
 * Each change of state sets bits in mDirtyFlags and calls requestRebind. executeBindings later
 * takes and clears those bits, and when the full-refresh bit 0x2 is set it attaches the four
 * listeners. Each listener carries a fixed id that _internalCallbackOnClick switches on, and
 * mClicker is read at click time, so setClicker may be called before or after the listeners are
 * attached.
 */
package cn.raltano.pyro.databinding;

import android.view.View;

public class ViewPhotosOverlayBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array returned by mapBindings; only the views listed here are
     * located by their id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.raltano.pyro.R.id.position_ftv, 5);
        sViewsWithIds.put(cn.raltano.pyro.R.id.guideline, 6);
    }
    // views
    public final android.widget.ImageView closeIv;
    public final android.support.constraint.Guideline guideline;
    public final cn.raltano.pyro.ui.widget.compositewidget.LikeButtonPhoto likePictureLb;
    // variables
    private cn.raltano.pyro.ui.widget.PhotosOverlay.IClicker mClicker;

    public ViewPhotosOverlayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots, indices 0 to 6, which is enough for the largest index used here (6, the
        // guideline); slot 0 is the root layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.closeIv = (android.widget.ImageView) bindings[1];
        // The tag is cleared after mapping; positionFtv and guideline, which are listed in
        // sViewsWithIds, keep theirs.
        this.closeIv.setTag(null);
        this.guideline = (android.support.constraint.Guideline) bindings[6];
        this.likePictureLb = (cn.raltano.pyro.ui.widget.compositewidget.LikeButtonPhoto) bindings[3];
        this.likePictureLb.setTag(null);
        this.rootRl = (android.widget.RelativeLayout) bindings[0];
        this.rootRl.setTag(null);
        this.positionFtv = (android.widget.TextView) bindings[5];
        this.removePhotoFtv = (android.widget.TextView) bindings[2];
        this.removePhotoFtv.setTag(null);
        this.sharePictureLb = (cn.raltano.pyro.ui.widget.compositewidget.LikeButtonPhoto) bindings[4];
        this.sharePictureLb.setTag(null);
        setRootTag(root);
        // listeners
        mCallback132 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback133 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback130 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback131 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 already covers a rebind of everything and a
                // pending 0x1 bit adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x1 left by setClicker, counts as pending until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only the clicker variable id is accepted; any other id returns false and leaves the
            // binding unchanged.
            if (cn.raltano.pyro.BR.clicker == variableId) {
                setClicker((cn.raltano.pyro.ui.widget.PhotosOverlay.IClicker) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setClicker(cn.raltano.pyro.ui.widget.PhotosOverlay.IClicker Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            // Bit 0x1 records the new clicker. executeBindings does not test it, because the
            // listeners look up mClicker on every click and need no reattaching.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.clicker);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are bound, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the same lock the setters use, so a change made while
        // binding runs sets new bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.raltano.pyro.ui.widget.PhotosOverlay.IClicker clicker = mClicker;
        // Listeners are attached only on a full refresh (0x2); with just 0x1 set, as after
        // setClicker, nothing here is redone.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeIv.setOnClickListener(mCallback130);
            this.likePictureLb.setOnClickListener(mCallback132);
            this.removePhotoFtv.setOnClickListener(mCallback131);
            this.sharePictureLb.setOnClickListener(mCallback133);
        }
    }

    /**
     * Receives every click from the four listeners, keyed by the id each was built with: 1 closeIv
     * to onClose, 2 removePhotoFtv to onRemove, 3 likePictureLb to onLikeClick, 4 sharePictureLb
     * to onCommentIconClick.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clicker
                cn.raltano.pyro.ui.widget.PhotosOverlay.IClicker clicker = mClicker;
                // clicker != null
                boolean clickerJavaLangObjectNull = false;



                // A click that arrives while no clicker is set is dropped without error.
                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {



                    clicker.onClose(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clicker
                cn.raltano.pyro.ui.widget.PhotosOverlay.IClicker clicker = mClicker;
                // clicker != null
                boolean clickerJavaLangObjectNull = false;



                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {



                    clicker.onRemove(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clicker
                cn.raltano.pyro.ui.widget.PhotosOverlay.IClicker clicker = mClicker;
                // clicker != null
                boolean clickerJavaLangObjectNull = false;



                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {



                    clicker.onLikeClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clicker
                cn.raltano.pyro.ui.widget.PhotosOverlay.IClicker clicker = mClicker;
                // clicker != null
                boolean clickerJavaLangObjectNull = false;



                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {



                    clicker.onCommentIconClick(callbackArg_0);
                }
                break;
            }
        }
    }
    private final android.widget.RelativeLayout rootRl;
    public final android.widget.TextView positionFtv;
    public final android.widget.TextView removePhotoFtv;
    public final cn.raltano.pyro.ui.widget.compositewidget.LikeButtonPhoto sharePictureLb;
    private final android.view.View.OnClickListener mCallback132;
    private final android.view.View.OnClickListener mCallback133;
    private final android.view.View.OnClickListener mCallback130;
    private final android.view.View.OnClickListener mCallback131;
    /**
     * The constructor's call to invalidateAll overwrites this -1 with 0x2.
     */
    private long mDirtyFlags = -1;
    public static ViewPhotosOverlayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewPhotosOverlayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates view_photos_overlay through DataBindingUtil, which returns the binding for the
        // new view tree.
        return (ViewPhotosOverlayBinding)android.databinding.DataBindingUtil.<ViewPhotosOverlayBinding>inflate(inflater, cn.raltano.pyro.R.layout.view_photos_overlay, root, attachToRoot, bindingComponent);
    }
    public static ViewPhotosOverlayBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag marks it as this layout; any other view, including one
        // with a null tag, throws RuntimeException.
        if (!"layout/view_photos_overlay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPhotosOverlayBinding(bindingComponent, view);
    }
}
