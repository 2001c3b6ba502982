/*
 * Binds a toolbar layout to one observable view model; the layout has a RelativeLayout root, a
 * navigation image, a title text, an action text and an action image. Property-change callbacks
 * from the view model set bits in mDirtyFlags. executeBindings later takes a snapshot of those
 * bits, reads only the properties whose bits are set, and pushes them into the views as text,
 * drawables, visibility and click listeners. Edits to the action text flow the other way, through
 * an inverse-binding listener that calls the view model's setter. Construction sets the one bit
 * that forces a full first pass, and that pass also attaches that text watcher.
 */
package cn.raltano.pyro.databinding;

import android.view.View;

public class ToolbarNavigationTitleActionBinding extends android.databinding.ViewDataBinding  {

    /**
     * With neither included layouts nor an id map, mapBindings fills all five slots from the
     * views' binding tags alone.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView tbActionIv;
    public final android.widget.TextView tbTitleAction;
    public final android.widget.ImageView tbTitleCloseIv;
    public final cn.raltano.pyro.ui.widget.LetterSpacingTextView tbTitleTitleTv;
    /**
     * Root of the layout, taken from slot 0 of the mapped bindings.
     */
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private cn.raltano.pyro.viewmodel.ToolbarNavigationTitleViewModel mViewModel;
    /**
     * One cached listener per click handler. It is created on the first bind with a view model and
     * re-pointed at the current view model afterwards, so a rebind does not allocate new listener
     * objects.
     */
    private OnClickListenerImpl mViewModelOnToolbarActionClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnToolbarActionImageClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnToolbarNavigationClickAndroidViewViewOnClickListener;
    // listeners
    private android.databinding.InverseBindingListener tbTitleActionandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.actionString
            //         is viewModel.setActionString((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tbTitleAction);
            // localize variables for thread safety
            // viewModel
            cn.raltano.pyro.viewmodel.ToolbarNavigationTitleViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model bound, the new text is dropped; nothing is kept to apply later.
            if (viewModelJavaLangObjectNull) {




                viewModel.setActionString(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ToolbarNavigationTitleActionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable local fields; the view model is field 0, which matches
        // the single case in onFieldChange.
        super(bindingComponent, root, 1);
        // Slot order, by the casts below: 0 root, 1 close image, 2 title, 3 action text, 4 action
        // image.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.tbActionIv = (android.widget.ImageView) bindings[4];
        // Clears the tag that mapBindings used to find this view.
        this.tbActionIv.setTag(null);
        this.tbTitleAction = (android.widget.TextView) bindings[3];
        this.tbTitleAction.setTag(null);
        this.tbTitleCloseIv = (android.widget.ImageView) bindings[1];
        this.tbTitleCloseIv.setTag(null);
        this.tbTitleTitleTv = (cn.raltano.pyro.ui.widget.LetterSpacingTextView) bindings[2];
        this.tbTitleTitleTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only bit 8 (0x100), and every mask tested in executeBindings contains that bit, so
        // the first pass updates every view and attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because bit 8 alone already selects every update. For
                // example, 0x100 & 0x181 is non-zero, so the action icon is reapplied.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; this includes the all-ones
            // value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other id changes nothing and
        // returns false.
        if (cn.raltano.pyro.BR.viewModel == variableId) {
            setViewModel((cn.raltano.pyro.viewmodel.ToolbarNavigationTitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(cn.raltano.pyro.viewmodel.ToolbarNavigationTitleViewModel ViewModel) {
        // Subscribes to this view model under local field id 0, so its later property changes
        // reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is part of every property and listener mask, so a new view model causes
            // everything to be re-read on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change to observers of the binding itself, then schedules the rebind that
        // applies the new bit.
        notifyPropertyChanged(cn.raltano.pyro.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the only registered field; anything else returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((cn.raltano.pyro.viewmodel.ToolbarNavigationTitleViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each changed property id to its own dirty bit; returning true asks the base class for a
     * rebind. BR._all sets bit 0, which refreshes everything just as a new view model does.
     * Unknown ids return false, so unrelated property changes cause no pass.
     */
    private boolean onChangeViewModel(cn.raltano.pyro.viewmodel.ToolbarNavigationTitleViewModel ViewModel, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.navigationIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.navigationVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.toolbarTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.actionString) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.showAction) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.showActionImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.actionIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A change that arrives during the pass
        // then sets fresh bits for another pass instead of being wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when no view model is bound: null text and drawables and false booleans.
        // Below, these become GONE visibility and null click listeners.
        int viewModelNavigationVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelNavigationVisible = false;
        boolean viewModelShowActionImage = false;
        int viewModelShowActionImageViewVISIBLEViewGONE = 0;
        java.lang.String viewModelActionString = null;
        android.view.View.OnClickListener viewModelOnToolbarActionClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelToolbarTitle = null;
        boolean viewModelShowAction = false;
        android.graphics.drawable.Drawable viewModelNavigationIcon = null;
        android.graphics.drawable.Drawable viewModelActionIcon = null;
        android.view.View.OnClickListener viewModelOnToolbarActionImageClickAndroidViewViewOnClickListener = null;
        int viewModelShowActionViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewModelOnToolbarNavigationClickAndroidViewViewOnClickListener = null;
        cn.raltano.pyro.viewmodel.ToolbarNavigationTitleViewModel viewModel = mViewModel;

        // 0x1ff covers bits 0 to 8, every input bit; if none is set, all reads are skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x105 is bits 0, 2 and 8: a new view model, a navigationVisible change, or a full
            // invalidation. Example: a navigationVisible notification sets 0x4; 0x4 & 0x105 = 0x4,
            // so only this read and the matching setVisibility below run.
            if ((dirtyFlags & 0x105L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.navigationVisible
                        viewModelNavigationVisible = viewModel.isNavigationVisible();
                    }
                // Records the chosen branch as a bit in the local copy only; mDirtyFlags is not
                // touched here.
                if ((dirtyFlags & 0x105L) != 0) {
                    if (viewModelNavigationVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.navigationVisible ? View.VISIBLE : View.GONE
                    viewModelNavigationVisibleViewVISIBLEViewGONE = ((viewModelNavigationVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x121 is bits 0, 5 and 8, the inputs that decide the action text's visibility.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showAction
                        viewModelShowAction = viewModel.isShowAction();
                    }
                if ((dirtyFlags & 0x121L) != 0) {
                    if (viewModelShowAction) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.showAction ? View.VISIBLE : View.GONE
                    viewModelShowActionViewVISIBLEViewGONE = ((viewModelShowAction) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The listeners depend only on the view model reference, so only bits 0 and 8 (0x101)
            // select this block; no single property does.
            if ((dirtyFlags & 0x101L) != 0) {



                    // With a null view model these locals stay null, so the setOnClickListener
                    // calls below remove the handlers. Otherwise a handler would still be tied to
                    // the previous view model.
                    if (viewModel != null) {
                        // read ((viewModel)::onToolbarActionClick).(android.view.View)
                        viewModelOnToolbarActionClickAndroidViewViewOnClickListener = (((mViewModelOnToolbarActionClickAndroidViewViewOnClickListener == null) ? (mViewModelOnToolbarActionClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnToolbarActionClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onToolbarActionImageClick
                        viewModelOnToolbarActionImageClickAndroidViewViewOnClickListener = (((mViewModelOnToolbarActionImageClickAndroidViewViewOnClickListener == null) ? (mViewModelOnToolbarActionImageClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnToolbarActionImageClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onToolbarNavigationClick
                        viewModelOnToolbarNavigationClickAndroidViewViewOnClickListener = (((mViewModelOnToolbarNavigationClickAndroidViewViewOnClickListener == null) ? (mViewModelOnToolbarNavigationClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnToolbarNavigationClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // 0x111 is bits 0, 4 and 8, the actionString inputs.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionString
                        viewModelActionString = viewModel.getActionString();
                    }
            }
            // 0x103 is bits 0, 1 and 8, the navigationIcon inputs.
            if ((dirtyFlags & 0x103L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.navigationIcon
                        viewModelNavigationIcon = viewModel.getNavigationIcon();
                    }
            }
            // 0x141 is bits 0, 6 and 8, the showActionImage inputs; false or no view model gives
            // GONE.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showActionImage
                        viewModelShowActionImage = viewModel.isShowActionImage();
                    }
                if ((dirtyFlags & 0x141L) != 0) {
                    if (viewModelShowActionImage) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.showActionImage ? View.VISIBLE : View.GONE
                    viewModelShowActionImageViewVISIBLEViewGONE = ((viewModelShowActionImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x109 is bits 0, 3 and 8, the toolbarTitle inputs.
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarTitle
                        viewModelToolbarTitle = viewModel.getToolbarTitle();
                    }
            }
            // 0x181 is bits 0, 7 and 8, the actionIcon inputs.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionIcon
                        viewModelActionIcon = viewModel.getActionIcon();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x101L) != 0) {
            // api target 1

            this.tbActionIv.setOnClickListener(viewModelOnToolbarActionImageClickAndroidViewViewOnClickListener);
            // The action text gets the text-action handler, while the action image above gets the
            // separate image handler.
            this.tbTitleAction.setOnClickListener(viewModelOnToolbarActionClickAndroidViewViewOnClickListener);
            // The close image carries the navigation handler.
            this.tbTitleCloseIv.setOnClickListener(viewModelOnToolbarNavigationClickAndroidViewViewOnClickListener);
        }
        // Each write below tests the same mask as its read above, so a view is touched only when
        // its own property or the view model changed.
        if ((dirtyFlags & 0x141L) != 0) {
            // api target 1

            this.tbActionIv.setVisibility(viewModelShowActionImageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // api target 1

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.tbActionIv, viewModelActionIcon);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tbTitleAction, viewModelActionString);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // api target 1

            this.tbTitleAction.setVisibility(viewModelShowActionViewVISIBLEViewGONE);
        }
        // Needs bit 8, so the inverse watcher is attached only in a full pass. It comes after the
        // setText above, so on the first pass the initial text is set before any watcher is
        // present.
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tbTitleAction, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tbTitleActionandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            // api target 1

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.tbTitleCloseIv, viewModelNavigationIcon);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // api target 1

            this.tbTitleCloseIv.setVisibility(viewModelNavigationVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tbTitleTitleTv, viewModelToolbarTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; setValue replaces it on every bind that has
         * a view model.
         */
        private cn.raltano.pyro.viewmodel.ToolbarNavigationTitleViewModel value;
        public OnClickListenerImpl setValue(cn.raltano.pyro.viewmodel.ToolbarNavigationTitleViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller installs no listener rather than
            // one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onToolbarActionClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private cn.raltano.pyro.viewmodel.ToolbarNavigationTitleViewModel value;
        public OnClickListenerImpl1 setValue(cn.raltano.pyro.viewmodel.ToolbarNavigationTitleViewModel value) {
            this.value = value;
            // Same null-in, null-out rule as OnClickListenerImpl.setValue.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onToolbarActionImageClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private cn.raltano.pyro.viewmodel.ToolbarNavigationTitleViewModel value;
        public OnClickListenerImpl2 setValue(cn.raltano.pyro.viewmodel.ToolbarNavigationTitleViewModel value) {
            this.value = value;
            // Same null-in, null-out rule as OnClickListenerImpl.setValue.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onToolbarNavigationClick(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.navigationIcon
        flag 2 (0x4L): viewModel.navigationVisible
        flag 3 (0x8L): viewModel.toolbarTitle
        flag 4 (0x10L): viewModel.actionString
        flag 5 (0x20L): viewModel.showAction
        flag 6 (0x40L): viewModel.showActionImage
        flag 7 (0x80L): viewModel.actionIcon
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.navigationVisible ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.navigationVisible ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.showActionImage ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.showActionImage ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.showAction ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.showAction ? View.VISIBLE : View.GONE
    flag mapping end*/

   /**
    * @param bindingComponent    The bindings for the different Data Binding Library binding
    *                            adapters that might need to be triggered as a result of this
    *                            binding call.
    * @param view The view hierarchy that is being bound.  This will be the
    *            root of the layout that created the binding.
    *
    * @return An instantiated and bound binding class that matches the given View.
    *
    * @throws RuntimeException If the {@code view} tag does not match the expected layout tag.
    */
    public static ToolbarNavigationTitleActionBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {

        // The slot casts in the constructor assume this exact layout, so any other root tag is
        // rejected. A null tag also fails, because equals is called on the literal.
        if (!"layout/toolbar_navigation_title_action_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarNavigationTitleActionBinding(bindingComponent, view);
    }
}
