/*
 * Binds the change-phone dialog layout to a view model and a click handler. The constructor looks
 * up 25 views and queues a full first bind. Setters and observable field changes set bits in a
 * shared dirty mask. executeBindings takes a snapshot of that mask, clears it, and pushes only the
 * affected view-model values into the views: loading visibility, new phone text, SMS code text and
 * dial code text. Three text watchers write edited text back into the view model's observable
 * fields. Three click callbacks route taps to the clicker, which is read only at the moment of the
 * tap.
 */
package cn.raltano.pyro.databinding;

import android.view.View;

import cn.raltano.pyro.BR;

/**
 * Shared state is mDirtyFlags, used by setters, field-change callbacks and executeBindings under
 * the instance lock. Bits are 0x1 loading, 0x2 newPhone, 0x4 newSmsCode, 0x8 newPhoneDial, 0x10
 * clicker, 0x20 viewModel and 0x40 full invalidation.
 */
public class DialogFragmentChangePhoneBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 8 to 24 are views looked up only by id,
     * while slots 0 to 7 are the tagged views that carry bindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number here is the array index the constructor later casts, so changing one means
        // changing the matching cast.
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_change_phone_toolbar, 8);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_change_phone_tv_title, 9);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_change_phone_vs_switcher, 10);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_change_phone_rl_old_phone_container, 11);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_change_phone_tv_new_phone, 12);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_change_phone_divider2, 13);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_change_phone_divider3, 14);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_change_phone_divider4, 15);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_change_phone_divider5, 16);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_change_phone_iv_flag_icon, 17);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_change_phone_divider6, 18);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_change_phone_rl_new_phone_container, 19);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_change_phone_tv_sms_code_mew, 20);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_change_phone_divider7, 21);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_change_phone_divider8, 22);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_change_phone_iv_sent_to_new, 23);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_change_phone_tv_sent_to_new, 24);
    }
    // views
    public final android.widget.ProgressBar frgChangePasswordPb;
    public final android.view.View frgChangePhoneDivider2;
    public final android.view.View frgChangePhoneDivider3;
    public final android.view.View frgChangePhoneDivider4;
    public final android.view.View frgChangePhoneDivider5;
    public final android.view.View frgChangePhoneDivider6;
    public final android.view.View frgChangePhoneDivider7;
    public final android.view.View frgChangePhoneDivider8;
    public final android.widget.EditText frgChangePhoneEtNewPhoneNumberValue;
    public final android.widget.EditText frgChangePhoneEtSmsCodeNew;
    public final android.widget.ImageView frgChangePhoneIvClose;
    public final android.widget.ImageView frgChangePhoneIvFlagIcon;
    public final android.widget.ImageView frgChangePhoneIvSentToNew;
    public final android.widget.RelativeLayout frgChangePhoneRlNewPhoneContainer;
    public final android.widget.RelativeLayout frgChangePhoneRlOldPhoneContainer;
    public final android.widget.FrameLayout frgChangePhoneToolbar;
    public final android.widget.TextView frgChangePhoneTvActionNext;
    public final android.widget.TextView frgChangePhoneTvFlagDialCode;
    public final android.widget.TextView frgChangePhoneTvFlagTitle;
    public final android.widget.TextView frgChangePhoneTvNewPhone;
    public final android.widget.TextView frgChangePhoneTvSentToNew;
    public final android.widget.TextView frgChangePhoneTvSmsCodeMew;
    public final android.widget.TextView frgChangePhoneTvTitle;
    public final android.widget.ViewSwitcher frgChangePhoneVsSwitcher;
    /**
     * Root layout at slot 0. It is kept so its binding tag can be cleared, and it gets no bound
     * values.
     */
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private cn.raltano.pyro.ui.screen.changephone.ChangePhoneDialogFragment.ChangePhoneClick mClicker;
    /**
     * Each time a view model is set, executeBindings rereads it and re-registers its four
     * observable fields. The text watchers read this field at the moment of each edit.
     */
    private cn.raltano.pyro.ui.screen.changephone.ChangePhoneFragmentViewModel mViewModel;
    // listeners
    private android.databinding.InverseBindingListener newPhoneNumberChanged = new android.databinding.InverseBindingListener() {
        // Text-to-model direction for the new phone number. It copies the EditText's current text
        // into viewModel.newPhone. If the view model or that field is null, the typed text is
        // simply not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.newPhone.get()
            //         is viewModel.newPhone.set((java.lang.String) newPhoneNumberChanged)
            java.lang.String newPhoneNumberChanged = android.databinding.adapters.TextViewBindingAdapter.getTextString(frgChangePhoneEtNewPhoneNumberValue);
            // localize variables for thread safety
            // viewModel.newPhone != null
            boolean viewModelNewPhoneJavaLangObjectNull = false;
            // viewModel.newPhone
            android.databinding.ObservableField<java.lang.String> viewModelNewPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.raltano.pyro.ui.screen.changephone.ChangePhoneFragmentViewModel viewModel = mViewModel;



            // The view model is copied into a local first, so a concurrent setViewModel cannot
            // switch objects between this check and the set call.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPhone = viewModel.newPhone;

                viewModelNewPhoneJavaLangObjectNull = (viewModelNewPhone) != (null);
                if (viewModelNewPhoneJavaLangObjectNull) {




                    // This set fires the field's change notification. That marks 0x2 dirty, so a
                    // later pass writes the same text back into the EditText.
                    viewModelNewPhone.set(((java.lang.String) (newPhoneNumberChanged)));
                }
            }
        }
    };
    /**
     * Same write-back pattern as above, for the new-number SMS code EditText into
     * viewModel.newSmsCode.
     */
    private android.databinding.InverseBindingListener smsCodeNewChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newSmsCode.get()
            //         is viewModel.newSmsCode.set((java.lang.String) smsCodeNewChanged)
            java.lang.String smsCodeNewChanged = android.databinding.adapters.TextViewBindingAdapter.getTextString(frgChangePhoneEtSmsCodeNew);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.newSmsCode != null
            boolean viewModelNewSmsCodeJavaLangObjectNull = false;
            // viewModel.newSmsCode
            android.databinding.ObservableField<java.lang.String> viewModelNewSmsCode = null;
            // viewModel
            cn.raltano.pyro.ui.screen.changephone.ChangePhoneFragmentViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewSmsCode = viewModel.newSmsCode;

                viewModelNewSmsCodeJavaLangObjectNull = (viewModelNewSmsCode) != (null);
                if (viewModelNewSmsCodeJavaLangObjectNull) {




                    // Any edit, including clearing the box, stores the text as returned by
                    // getTextString.
                    viewModelNewSmsCode.set(((java.lang.String) (smsCodeNewChanged)));
                }
            }
        }
    };
    /**
     * Write-back for the dial code TextView into viewModel.newPhoneDial. It fires when that
     * TextView's text changes, including when executeBindings itself sets the dial code text.
     */
    private android.databinding.InverseBindingListener flagDialCodeChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPhoneDial.get()
            //         is viewModel.newPhoneDial.set((java.lang.String) flagDialCodeChanged)
            java.lang.String flagDialCodeChanged = android.databinding.adapters.TextViewBindingAdapter.getTextString(frgChangePhoneTvFlagDialCode);
            // localize variables for thread safety
            // viewModel.newPhoneDial != null
            boolean viewModelNewPhoneDialJavaLangObjectNull = false;
            // viewModel
            cn.raltano.pyro.ui.screen.changephone.ChangePhoneFragmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.newPhoneDial
            android.databinding.ObservableField<java.lang.String> viewModelNewPhoneDial = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPhoneDial = viewModel.newPhoneDial;

                viewModelNewPhoneDialJavaLangObjectNull = (viewModelNewPhoneDial) != (null);
                if (viewModelNewPhoneDialJavaLangObjectNull) {




                    viewModelNewPhoneDial.set(((java.lang.String) (flagDialCodeChanged)));
                }
            }
        }
    };

    // Callback Objects
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Click callbacks are tagged with source ids 1 to 3, which _internalCallbackOnClick switches
     * on. mCallback2 (id 1) goes on the next action, mCallback3 (id 2) on the flag title, and
     * mCallback1 (id 3) on the close icon.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Expects a root whose views match the tagged layout. Use bind() to get the tag check before
     * building.
     */
    public DialogFragmentChangePhoneBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 sets how many observable fields are tracked. Their local ids 0 to 3 must match
        // both the updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 4);
        // Fills 25 slots: tagged views at indices 0 to 7, and id-mapped views from sViewsWithIds
        // at 8 to 24.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.frgChangePasswordPb = (android.widget.ProgressBar) bindings[3];
        // The layout tags on bound views are cleared once they have been located. Only the root
        // keeps a tag, set by setRootTag below.
        this.frgChangePasswordPb.setTag(null);
        this.frgChangePhoneDivider2 = (android.view.View) bindings[13];
        this.frgChangePhoneDivider3 = (android.view.View) bindings[14];
        this.frgChangePhoneDivider4 = (android.view.View) bindings[15];
        this.frgChangePhoneDivider5 = (android.view.View) bindings[16];
        this.frgChangePhoneDivider6 = (android.view.View) bindings[18];
        this.frgChangePhoneDivider7 = (android.view.View) bindings[21];
        this.frgChangePhoneDivider8 = (android.view.View) bindings[22];
        this.frgChangePhoneEtNewPhoneNumberValue = (android.widget.EditText) bindings[5];
        this.frgChangePhoneEtNewPhoneNumberValue.setTag(null);
        this.frgChangePhoneEtSmsCodeNew = (android.widget.EditText) bindings[7];
        this.frgChangePhoneEtSmsCodeNew.setTag(null);
        this.frgChangePhoneIvClose = (android.widget.ImageView) bindings[1];
        this.frgChangePhoneIvClose.setTag(null);
        this.frgChangePhoneIvFlagIcon = (android.widget.ImageView) bindings[17];
        this.frgChangePhoneIvSentToNew = (android.widget.ImageView) bindings[23];
        this.frgChangePhoneRlNewPhoneContainer = (android.widget.RelativeLayout) bindings[19];
        this.frgChangePhoneRlOldPhoneContainer = (android.widget.RelativeLayout) bindings[11];
        this.frgChangePhoneToolbar = (android.widget.FrameLayout) bindings[8];
        this.frgChangePhoneTvActionNext = (android.widget.TextView) bindings[2];
        this.frgChangePhoneTvActionNext.setTag(null);
        this.frgChangePhoneTvFlagDialCode = (android.widget.TextView) bindings[4];
        this.frgChangePhoneTvFlagDialCode.setTag(null);
        this.frgChangePhoneTvFlagTitle = (android.widget.TextView) bindings[6];
        this.frgChangePhoneTvFlagTitle.setTag(null);
        this.frgChangePhoneTvNewPhone = (android.widget.TextView) bindings[12];
        this.frgChangePhoneTvSentToNew = (android.widget.TextView) bindings[24];
        this.frgChangePhoneTvSmsCodeMew = (android.widget.TextView) bindings[20];
        this.frgChangePhoneTvTitle = (android.widget.TextView) bindings[9];
        this.frgChangePhoneVsSwitcher = (android.widget.ViewSwitcher) bindings[10];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Must run last. It marks 0x40 so the first executeBindings attaches the watchers and
        // click listeners, and reads every view-model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. Bit 0x40 alone passes every mask in
                // executeBindings, so the other pending bits add nothing.
                mDirtyFlags = 0x40L;
        }
        // Only schedules a pass. Views change later, when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the clicker bit 0x10. That bit triggers
            // no view work, but the mask only returns to zero when a pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than clicker and viewModel return false, so the caller can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (cn.raltano.pyro.BR.clicker == variableId) {
            setClicker((cn.raltano.pyro.ui.screen.changephone.ChangePhoneDialogFragment.ChangePhoneClick) variable);
        }
        else if (cn.raltano.pyro.BR.viewModel == variableId) {
            setViewModel((cn.raltano.pyro.ui.screen.changephone.ChangePhoneFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClicker(cn.raltano.pyro.ui.screen.changephone.ChangePhoneDialogFragment.ChangePhoneClick Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            // No mask in executeBindings tests 0x10, because the click callbacks read mClicker
            // when the tap happens. Swapping the clicker therefore takes effect immediately, with
            // no view updates.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.clicker);
        super.requestRebind();
    }
    public void setViewModel(cn.raltano.pyro.ui.screen.changephone.ChangePhoneFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every data mask (0x61, 0x62, 0x64, 0x68). A new view model therefore
            // rereads all four fields but does not rewire the listeners, which need 0x40.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that the viewModel property changed, then schedules a
        // rebind.
        notifyPropertyChanged(cn.raltano.pyro.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 loading, 1 newPhone, 2
        // newSmsCode, 3 newPhoneDial. Any other id is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelNewPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNewSmsCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNewPhoneDial((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(android.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Only a whole-object notification (BR._all, which a plain set on these observables sends)
        // marks the field dirty. Any other fieldId returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets only the loading bit, so the next pass touches just the progress bar
                    // and the next action's visibility.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPhone(android.databinding.ObservableField<java.lang.String> ViewModelNewPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewSmsCode(android.databinding.ObservableField<java.lang.String> ViewModelNewSmsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPhoneDial(android.databinding.ObservableField<java.lang.String> ViewModelNewPhoneDial, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen in one locked step. A change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read but not used in the body. Clicks reach the clicker through the callbacks instead.
        cn.raltano.pyro.ui.screen.changephone.ChangePhoneDialogFragment.ChangePhoneClick clicker = mClicker;
        java.lang.String viewModelNewSmsCodeGet = null;
        int viewModelLoadingGetViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingGet = false;
        java.lang.String viewModelNewPhoneDialGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelNewPhone = null;
        cn.raltano.pyro.ui.screen.changephone.ChangePhoneFragmentViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelNewSmsCode = null;
        android.databinding.ObservableField<java.lang.String> viewModelNewPhoneDial = null;
        java.lang.String viewModelNewPhoneGet = null;
        int viewModelLoadingGetViewGONEViewVISIBLE = 0;
        android.databinding.ObservableBoolean viewModelLoading = null;

        // 0x6f covers every bit except the clicker bit 0x10. So a clicker-only change skips all
        // value reads.
        if ((dirtyFlags & 0x6fL) != 0) {


            // 0x61 is loading (0x1), viewModel (0x20) or full invalidation (0x40). For example, if
            // only newPhone changed (0x2), this block is skipped and the loading visibility stays
            // as it is.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    // Re-points local id 0 at the current view model's loading field. A new view
                    // model moves the subscription, so later onFieldChange calls come from the
                    // right object.
                    updateRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                // Same mask as the enclosing block, so it always passes here. The bits it ORs into
                // the local copy are not read by any later test in this method.
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                // read viewModel.loading.get() ? View.GONE : View.VISIBLE
                viewModelLoadingGetViewGONEViewVISIBLE = ((viewModelLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                viewModelLoadingGetViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x62 is newPhone, viewModel or full invalidation. With no view model the text stays
            // null and is written as such below.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPhone
                        viewModelNewPhone = viewModel.newPhone;
                    }
                    // Local id 1 follows viewModel.newPhone, so later sets on that field reach
                    // onChangeViewModelNewPhone.
                    updateRegistration(1, viewModelNewPhone);


                    if (viewModelNewPhone != null) {
                        // read viewModel.newPhone.get()
                        viewModelNewPhoneGet = viewModelNewPhone.get();
                    }
            }

            // 0x64 is newSmsCode, viewModel or full invalidation. Local id 2 tracks newSmsCode.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newSmsCode
                        viewModelNewSmsCode = viewModel.newSmsCode;
                    }
                    updateRegistration(2, viewModelNewSmsCode);


                    if (viewModelNewSmsCode != null) {
                        // read viewModel.newSmsCode.get()
                        viewModelNewSmsCodeGet = viewModelNewSmsCode.get();
                    }
            }

            // 0x68 is newPhoneDial, viewModel or full invalidation. Local id 3 tracks
            // newPhoneDial.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPhoneDial
                        viewModelNewPhoneDial = viewModel.newPhoneDial;
                    }
                    updateRegistration(3, viewModelNewPhoneDial);


                    if (viewModelNewPhoneDial != null) {
                        // read viewModel.newPhoneDial.get()
                        viewModelNewPhoneDialGet = viewModelNewPhoneDial.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // The two visibilities are opposite. When loading is true, the progress bar is VISIBLE
            // and the next action is GONE; when loading is false or there is no view model, it is
            // the reverse.
            this.frgChangePasswordPb.setVisibility(viewModelLoadingGetViewVISIBLEViewGONE);
            this.frgChangePhoneTvActionNext.setVisibility(viewModelLoadingGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Pushes the model's newPhone into the EditText. This is the model-to-view half of the
            // two-way link whose other half is newPhoneNumberChanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.frgChangePhoneEtNewPhoneNumberValue, viewModelNewPhoneGet);
        }
        // Runs only on a full invalidation, which in practice is the first pass. The watchers and
        // click listeners are attached once and read mViewModel and mClicker each time they fire.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.frgChangePhoneEtNewPhoneNumberValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPhoneNumberChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.frgChangePhoneEtSmsCodeNew, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, smsCodeNewChanged);
            this.frgChangePhoneIvClose.setOnClickListener(mCallback1);
            // Next action taps go to source id 1, which is onActionClick.
            this.frgChangePhoneTvActionNext.setOnClickListener(mCallback2);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.frgChangePhoneTvFlagDialCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, flagDialCodeChanged);
            // Flag title taps go to source id 2, which is onChooseCountryClick.
            this.frgChangePhoneTvFlagTitle.setOnClickListener(mCallback3);
        }
        // Model-to-view half for the SMS code. Its write-back partner is smsCodeNewChanged.
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.frgChangePhoneEtSmsCodeNew, viewModelNewSmsCodeGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Setting this text can trigger flagDialCodeChanged, which writes the same value back
            // into newPhoneDial.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.frgChangePhoneTvFlagDialCode, viewModelNewPhoneDialGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the callback objects built in the constructor. An id outside 1 to 3
        // does nothing.
        switch(sourceId) {
            // Next action tap. It is dropped if no clicker has been set yet.
            case 1: {
                // clicker != null
                boolean clickerJavaLangObjectNull = false;
                // clicker
                cn.raltano.pyro.ui.screen.changephone.ChangePhoneDialogFragment.ChangePhoneClick clicker = mClicker;



                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {

                    clicker.onActionClick(callbackArg_0);
                }
                break;
            }
            // Flag title tap, which asks the clicker to choose a country. It is ignored when the
            // clicker is null.
            case 2: {

                // clicker != null
                boolean clickerJavaLangObjectNull = false;
                // clicker
                cn.raltano.pyro.ui.screen.changephone.ChangePhoneDialogFragment.ChangePhoneClick clicker = mClicker;


                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {




                    clicker.onChooseCountryClick(callbackArg_0);
                }
                break;
            }
            // Close icon tap. It is forwarded to onCloseNavigationClick, and ignored when the
            // clicker is null.
            case 3: {

                // clicker != null
                boolean clickerJavaLangObjectNull = false;
                // clicker
                cn.raltano.pyro.ui.screen.changephone.ChangePhoneDialogFragment.ChangePhoneClick clicker = mClicker;


                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {




                    clicker.onCloseNavigationClick(callbackArg_0);
                }
                break;
            }
        }
    }
    public static DialogFragmentChangePhoneBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. Any other tag, including null, throws, rather
        // than casting views from a different layout into the wrong slots.
        if (!"layout/dialog_fragment_change_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogFragmentChangePhoneBinding(bindingComponent, view);
    }
}
