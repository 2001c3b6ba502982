/*
 * Keeps the next-show card in step with an ItemShowsEventViewModel. Property changes on the model
 * set dirty bits, and executeBindings calls only the getters whose bits are set, then pushes those
 * values to the cover image and the five text views. setViewModel registers the new model for
 * change events before storing it. setItemListener only stores the listener, which the click
 * callback reads when the card is tapped. Every setter and the change handler mark bits under the
 * lock, so several changes merge into one rebind pass.
 */
package cn.raltano.pyro.databinding;

import android.view.View;

import cn.raltano.pyro.ui.adapter.listener.OnShowItemListener;
import cn.raltano.pyro.viewmodel.ItemShowsEventViewModel;

/**
 * Next-show card of the profile header, filled from an ItemShowsEventViewModel bound with item
 * type 5: cover, day, month, name, description and performing DJs. A tap on the card goes to the
 * item listener. Dirty bits: 0x1 view model set or all its properties changed, 0x2 listener, 0x4
 * cover URL, 0x8 day, 0x10 month, 0x20 title, 0x40 description, 0x80 performing DJs, 0x100 full
 * rebind.
 */
public class ViewProfileHeaderNextShowBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Filled with the cover URL through ShowDetailViewModel.loadShowCoverImage.
     */
    private final com.makeramen.roundedimageview.RoundedImageView mboundView1;
    /**
     * The text views 2 to 6 take day, month, title, description and performing DJs, in the order
     * executeBindings writes them.
     */
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    // variables
    private ItemShowsEventViewModel mViewModel;
    /**
     * Read only when a tap fires, never during a rebind pass.
     */
    private OnShowItemListener mItemListener;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ViewProfileHeaderNextShowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable: the view model, under local field id 0.
        super(bindingComponent, root, 1);
        // sViewsWithIds is null, so no view is found by id. The seven slots are the root and the
        // six bound views, and each one has its tag cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Comes last, after every view field is assigned, so the first full pass (bit 0x100) finds
        // them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 lies in every mask below and is the only bit that attaches the listener.
                mDirtyFlags = 0x100L;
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
        // An unknown id falls to the else branch and returns false. A value of the wrong type for
        // a known id throws ClassCastException at the cast.
        if (cn.raltano.pyro.BR.itemListener == variableId) {
            setItemListener((OnShowItemListener) variable);
        }
        else if (cn.raltano.pyro.BR.viewModel == variableId) {
            setViewModel((ItemShowsEventViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ItemShowsEventViewModel ViewModel) {
        // Subscribes this binding to the new model's property changes under local field 0, which
        // onFieldChange dispatches to onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 lies in all six value masks, so a new model refreshes the cover and every text.
            // It is not in the 0x100 mask, so the click listener is not set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.viewModel);
        super.requestRebind();
    }

    public ItemShowsEventViewModel getViewModel() {
        return mViewModel;
    }

    public void setItemListener(OnShowItemListener ItemListener) {
        this.mItemListener = ItemListener;
        synchronized(this) {
            // No view depends on the listener: the click callback reads mItemListener when it
            // fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.itemListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the model registered in setViewModel. Returning true tells the
                // base class that a rebind is needed.
                return onChangeViewModel((ItemShowsEventViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ItemShowsEventViewModel ViewModel, int fieldId) {
        long flag;
        // A whole-object change maps to 0x1 and refreshes all six values, the same as setting a
        // new model.
        if (fieldId == cn.raltano.pyro.BR._all) {
            flag = 0x1L;
        }
        else if (fieldId == cn.raltano.pyro.BR.showCoverImageUrl) {
            flag = 0x4L;
        }
        else if (fieldId == cn.raltano.pyro.BR.showDay) {
            flag = 0x8L;
        }
        else if (fieldId == cn.raltano.pyro.BR.showMonth) {
            flag = 0x10L;
        }
        else if (fieldId == cn.raltano.pyro.BR.showTitle) {
            flag = 0x20L;
        }
        else if (fieldId == cn.raltano.pyro.BR.showDescription) {
            flag = 0x40L;
        }
        else if (fieldId == cn.raltano.pyro.BR.showPerformingDjs) {
            flag = 0x80L;
        }
        else {
            // Other model properties affect no view, so no bit is marked and false is returned.
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelShowCoverImageUrl = null;
        java.lang.String viewModelShowDay = null;
        java.lang.String viewModelShowMonth = null;
        java.lang.CharSequence viewModelShowTitle = null;
        java.lang.String viewModelShowDescription = null;
        java.lang.String viewModelShowPerformingDjs = null;
        // Read once into a local, so every getter in this pass uses the same model.
        ItemShowsEventViewModel viewModel = mViewModel;

        // With a null view model every text and the cover URL stay null.
        if (viewModel != null) {
            // Each mask is a property's own bit plus 0x1 and 0x100. For example, a showDay change
            // sets 0x8, and 0x8 & 0x109 is nonzero while 0x8 & 0x105 is zero, so only the day
            // getter runs and only the day text is rewritten.
            if ((dirtyFlags & 0x105L) != 0) {
                viewModelShowCoverImageUrl = viewModel.getShowCoverImageUrl();
            }
            if ((dirtyFlags & 0x109L) != 0) {
                viewModelShowDay = viewModel.getShowDay();
            }
            if ((dirtyFlags & 0x111L) != 0) {
                viewModelShowMonth = viewModel.getShowMonth();
            }
            if ((dirtyFlags & 0x121L) != 0) {
                // The title is held as a CharSequence, unlike the other texts, and is passed to
                // setText as it is.
                viewModelShowTitle = viewModel.getShowTitle();
            }
            if ((dirtyFlags & 0x141L) != 0) {
                viewModelShowDescription = viewModel.getShowDescription();
            }
            if ((dirtyFlags & 0x181L) != 0) {
                viewModelShowPerformingDjs = viewModel.getShowPerformingDjs();
            }
        }
        // Only a full rebind attaches the click listener. Model or listener changes alone never
        // reattach it.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        // With a null model and bit 0x1 set, the loader receives a null URL and every text below
        // is set to null.
        if ((dirtyFlags & 0x105L) != 0) {

            cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailViewModel.loadShowCoverImage(this.mboundView1, viewModelShowCoverImageUrl);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // The adapter writes the day into the second text slot; the same call pattern repeats
            // for the month, title, description and DJs.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelShowDay);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelShowMonth);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelShowTitle);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelShowDescription);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelShowPerformingDjs);
        }
    }

    /**
     * mCallback1 is the only callback, built with source id 1, so sourceId is not examined.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        OnShowItemListener itemListener = mItemListener;
        // With no listener set, the tap is dropped.
        if (itemListener != null) {
            // The card has no Show variable: the listener is told which show by its own caller
            // (ProfileFragment opens profileDetail.the_next_show), so it gets null here.
            itemListener.onShowItemClick(null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ViewProfileHeaderNextShowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component with the overload below.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewProfileHeaderNextShowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates R.layout.view_profile_header_next_show under root, and adds it to root only
        // when attachToRoot is true.
        return (ViewProfileHeaderNextShowBinding)android.databinding.DataBindingUtil.<ViewProfileHeaderNextShowBinding>inflate(inflater, cn.raltano.pyro.R.layout.view_profile_header_next_show, root, attachToRoot, bindingComponent);
    }
    public static ViewProfileHeaderNextShowBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's, including a root this class has already
        // untagged.
        if (!"layout/view_profile_header_next_show_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewProfileHeaderNextShowBinding(bindingComponent, view);
    }
}
