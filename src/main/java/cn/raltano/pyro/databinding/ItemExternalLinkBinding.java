/*
 * Binds an ExternalLink view model to a two-field edit row in both directions: executeBindings
 * copies obsTitle and obsHref into the two EditTexts, and the two InverseBindingListeners copy
 * typed text back into those same ObservableFields. A single dirty bit mask, guarded by
 * synchronizing on this, records what changed. setViewModel, the field-change callbacks and
 * invalidateAll each set bits and request a rebind. The next executeBindings reads and clears the
 * mask and refreshes only the views whose bits are set. Observable-field registration lives in
 * slots 0 and 1, so those slots map a field change back to its bit.
 */
package cn.raltano.pyro.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;

import cn.raltano.pyro.model.ExternalLink;

public class ItemExternalLinkBinding extends ViewDataBinding {

    /**
     * No included layouts, so null is passed straight to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indices 3 to 6 of the bindings array; slots 0 to 2 (root and the two
     * EditTexts) are located by their binding tags instead of by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_edit_profile_tv_title, 3);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_edit_profile_divider9, 4);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_edit_profile_tv_url, 5);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_edit_profile_divider10, 6);
    }
    // views
    public final android.view.View frgEditProfileDivider10;
    public final android.view.View frgEditProfileDivider9;
    public final android.widget.EditText frgEditProfileEtTitle;
    public final android.widget.EditText frgEditProfileEtUrl;
    public final android.widget.TextView frgEditProfileTvTitle;
    public final android.widget.TextView frgEditProfileTvUrl;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private ExternalLink mViewModel;
    // listeners
    private android.databinding.InverseBindingListener titleInverseListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.obsTitle.get()
            //         is viewModel.obsTitle.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(frgEditProfileEtTitle);
            // localize variables for thread safety
            // viewModel.obsTitle != null
            boolean viewModelObsTitleJavaLangObjectNull = false;
            // viewModel.obsTitle
            android.databinding.ObservableField<java.lang.String> viewModelObsTitle = null;
            // viewModel
            ExternalLink viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // With no view model, or a view model whose obsTitle is null, the typed text is simply
            // not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelObsTitle = viewModel.obsTitle;

                viewModelObsTitleJavaLangObjectNull = (viewModelObsTitle) != (null);
                if (viewModelObsTitleJavaLangObjectNull) {




                    // Because obsTitle is registered in slot 1, this set reaches
                    // onChangeViewModelObsTitle, which marks bit 0x2 and schedules a rebind that
                    // writes the value back into the same EditText.
                    viewModelObsTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same inverse path for the URL field: EditText text goes into viewModel.obsHref, which is
     * registered in slot 0 and maps to bit 0x1.
     */
    private android.databinding.InverseBindingListener urlInverseListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.obsHref.get()
            //         is viewModel.obsHref.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(frgEditProfileEtUrl);
            // localize variables for thread safety
            // viewModel
            ExternalLink viewModel = mViewModel;
            // viewModel.obsHref != null
            boolean viewModelObsHrefJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.obsHref
            android.databinding.ObservableField<java.lang.String> viewModelObsHref = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelObsHref = viewModel.obsHref;

                viewModelObsHrefJavaLangObjectNull = (viewModelObsHref) != (null);
                if (viewModelObsHrefJavaLangObjectNull) {




                    viewModelObsHref.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Dirty flag

    private long mDirtyFlags = -1;

    public ItemExternalLinkBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 2 is the number of observable-field slots this binding can register, used as slot 0
        // for obsHref and slot 1 for obsTitle.
        super(bindingComponent, root, 2);
        // Seven views are collected: slot 0 is the root layout, 1 and 2 are the tagged EditTexts,
        // and 3 to 6 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.frgEditProfileDivider10 = (android.view.View) bindings[6];
        this.frgEditProfileDivider9 = (android.view.View) bindings[4];
        this.frgEditProfileEtTitle = (android.widget.EditText) bindings[1];
        // Clears the binding tag that mapBindings used to find this view, since it is no longer
        // needed after lookup.
        this.frgEditProfileEtTitle.setTag(null);
        this.frgEditProfileEtUrl = (android.widget.EditText) bindings[2];
        this.frgEditProfileEtUrl.setTag(null);
        this.frgEditProfileTvTitle = (android.widget.TextView) bindings[3];
        this.frgEditProfileTvUrl = (android.widget.TextView) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starting with a full invalidation makes the first executeBindings set both texts and
        // install both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout of mDirtyFlags: 0x1 obsHref changed, 0x2 obsTitle changed, 0x4 view
                // model replaced, 0x8 everything. Assigning rather than OR-ing is enough because
                // 0x8 alone selects every branch in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a change not yet bound, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // viewModel is the id notified in setViewModel. Any other id is reported back as not
            // set.
            if (cn.raltano.pyro.BR.viewModel == variableId) {
                // Only the viewModel id is accepted, and the cast throws ClassCastException if the
                // value is not an ExternalLink.
                setViewModel((ExternalLink) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(ExternalLink ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both the 0xd and 0xe masks, so a new view model re-reads and
            // re-registers both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; unknown slots report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObsHref((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelObsTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObsHref(ObservableField<String> ViewModelObsHref, int fieldId) {
        // Only a whole-field notification (BR._all) marks the field dirty; returning true tells
        // the base class a rebind is needed, while other ids return false and leave the flags
        // untouched.
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsTitle(ObservableField<String> ViewModelObsTitle, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while binding runs sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.obsTitle != null
        boolean viewModelObsTitleJavaLangObjectNull = false;
        // viewModel.obsHref != null
        boolean viewModelObsHrefJavaLangObjectNull = false;
        // viewModel.obsTitle.get()
        java.lang.String viewModelObsTitleGet = null;
        // viewModel.obsHref.get()
        java.lang.String viewModelObsHrefGet = null;
        // viewModel.obsHref
        android.databinding.ObservableField<java.lang.String> viewModelObsHref = null;
        // viewModel
        ExternalLink viewModel = mViewModel;
        // viewModel.obsTitle
        android.databinding.ObservableField<java.lang.String> viewModelObsTitle = null;



        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x8, 0x4 and 0x1 combined. Example: if only obsTitle changed (0x2), 0x2 &
                // 0xd is 0, so the URL branch is skipped and only the title branch below runs.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.obsHref != null
                            viewModelObsHrefJavaLangObjectNull = (viewModel.obsHref) != (null);
                            // read viewModel.obsHref
                            viewModelObsHref = viewModel.obsHref;
                        }
                        // When the view model is null, viewModelObsHref stays null, so this drops
                        // any earlier slot-0 registration and the URL text is later set to null.
                        updateRegistration(0, viewModelObsHref);
                
                        if((dirtyFlags & 0xdL) != 0) {
                            if(viewModelObsHrefJavaLangObjectNull) {
                                    // read viewModel.obsHref.get()
                                    viewModelObsHrefGet = viewModelObsHref.get();
                            }
                        }
                }
                // 0xe is 0x8, 0x4 and 0x2: a full invalidation, a new view model, or an obsTitle
                // change.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.obsTitle != null
                            viewModelObsTitleJavaLangObjectNull = (viewModel.obsTitle) != (null);
                            // read viewModel.obsTitle
                            viewModelObsTitle = viewModel.obsTitle;
                        }
                        // Same null handling as slot 0: with no view model, the title field
                        // registration is dropped and the title text becomes null.
                        updateRegistration(1, viewModelObsTitle);
                
                        if((dirtyFlags & 0xeL) != 0) {
                            if(viewModelObsTitleJavaLangObjectNull) {
                                    // read viewModel.obsTitle.get()
                                    viewModelObsTitleGet = viewModelObsTitle.get();
                            }
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.frgEditProfileEtTitle, viewModelObsTitleGet);
        }
        // Watchers are installed only on full invalidation. A new view model does not need them
        // reinstalled, because both listeners read mViewModel each time they fire.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.frgEditProfileEtTitle, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleInverseListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.frgEditProfileEtUrl, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, urlInverseListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.frgEditProfileEtUrl, viewModelObsHrefGet);
        }
    }
    public static ItemExternalLinkBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout, so a binding is never built over the
        // wrong view tree.
        if(!"layout/item_external_link_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ItemExternalLinkBinding(bindingComponent, view);
    }
}
