/*
 * Ties a change-password dialog layout to a view model and a click handler. It pushes observable
 * values into the widgets and pulls typed text back out. Setters and field-change callbacks only
 * set bits in mDirtyFlags and ask for a rebind. executeBindings later takes those bits and
 * refreshes just the widgets whose bits are set. Three inverse listeners copy each EditText's text
 * into the model's newPass, oldPass and confirmPass fields, and two click listeners send taps on
 * the close image and the save text to the clicker. Bits 0x1 to 0x10 track the five observed model
 * fields, 0x20 the model, 0x40 the clicker and 0x80 a full invalidation.
 */
package cn.raltano.pyro.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;

import cn.raltano.pyro.R;

/**
 * Implements the click listener interface so both click callbacks report back to
 * _internalCallbackOnClick, each with its own source id.
 */
public class DialogFragmentChangePasswordBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views with no bound expression to slots 8 to 16 of the bindings array
     * that the constructor reads; slots 0 to 7 hold the bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frg_change_password_toolbar, 8);
        sViewsWithIds.put(R.id.frg_change_password_tv_title, 9);
        sViewsWithIds.put(R.id.frg_change_password_divider_0, 10);
        sViewsWithIds.put(R.id.frg_change_password_tv_old_pass, 11);
        sViewsWithIds.put(R.id.frg_change_password_divider_1, 12);
        sViewsWithIds.put(R.id.frg_change_password_tv_new_pass, 13);
        sViewsWithIds.put(R.id.frg_change_password_divider_2, 14);
        sViewsWithIds.put(R.id.frg_change_password_tv_repeat, 15);
        sViewsWithIds.put(R.id.frg_change_password_divider_3, 16);
    }
    // views
    public final android.view.View frgChangePasswordDivider0;
    public final android.view.View frgChangePasswordDivider1;
    public final android.view.View frgChangePasswordDivider2;
    public final android.view.View frgChangePasswordDivider3;
    public final android.widget.EditText frgChangePasswordEtNewPass;
    public final android.widget.EditText frgChangePasswordEtOldPass;
    public final android.widget.EditText frgChangePasswordEtRepeat;
    public final android.widget.ImageView frgChangePasswordIvClose;
    public final android.widget.ProgressBar frgChangePasswordPb;
    public final android.widget.FrameLayout frgChangePasswordToolbar;
    public final android.widget.TextView frgChangePasswordTvActionSave;
    public final android.widget.TextView frgChangePasswordTvError;
    public final android.widget.TextView frgChangePasswordTvNewPass;
    public final android.widget.TextView frgChangePasswordTvOldPass;
    public final android.widget.TextView frgChangePasswordTvRepeat;
    public final android.widget.TextView frgChangePasswordTvTitle;
    // variables
    private cn.raltano.pyro.ui.screen.changepassword.ChangePasswordDialogFragment.ChangePasswordClick mClicker;
    /**
     * Read by the inverse listeners and by executeBindings; it is changed only through setModel,
     * which setVariable also calls.
     */
    private cn.raltano.pyro.ui.screen.changepassword.ChangePasswordFragmentViewModel mModel;
    /**
     * Root RelativeLayout, held at slot 0 of the bindings array.
     */
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener frgChangePasswordEtNewPassandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.newPass.get()
            //         is model.newPass.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(frgChangePasswordEtNewPass);
            // model.newPass
            android.databinding.ObservableField<java.lang.String> modelNewPass = null;
            // model
            cn.raltano.pyro.ui.screen.changepassword.ChangePasswordFragmentViewModel model = mModel;
            // model.newPass != null
            boolean modelNewPassJavaLangObjectNull = false;

            // The same flag is reused: first it tests the model, then the field, so set only runs
            // when both are present.
            modelNewPassJavaLangObjectNull = (model) != (null);
            if (modelNewPassJavaLangObjectNull) {

                modelNewPass = model.newPass;

                modelNewPassJavaLangObjectNull = (modelNewPass) != (null);
                if (modelNewPassJavaLangObjectNull) {

                    modelNewPass.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same inverse path, from the old-password EditText into model.oldPass.
     */
    private android.databinding.InverseBindingListener frgChangePasswordEtOldPassandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.oldPass.get()
            //         is model.oldPass.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(frgChangePasswordEtOldPass);
            // model
            cn.raltano.pyro.ui.screen.changepassword.ChangePasswordFragmentViewModel model = mModel;
            // model.oldPass != null
            boolean modelOldPassJavaLangObjectNull = false;
            // model.oldPass
            android.databinding.ObservableField<java.lang.String> modelOldPass = null;

            modelOldPassJavaLangObjectNull = (model) != (null);
            if (modelOldPassJavaLangObjectNull) {

                modelOldPass = model.oldPass;

                modelOldPassJavaLangObjectNull = (modelOldPass) != (null);
                if (modelOldPassJavaLangObjectNull) {

                    modelOldPass.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same inverse path, from the repeat EditText into model.confirmPass.
     */
    private android.databinding.InverseBindingListener frgChangePasswordEtRepeatandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.confirmPass.get()
            //         is model.confirmPass.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(frgChangePasswordEtRepeat);
            // model.confirmPass != null
            boolean modelConfirmPassJavaLangObjectNull = false;
            // model.confirmPass
            android.databinding.ObservableField<java.lang.String> modelConfirmPass = null;
            // model
            cn.raltano.pyro.ui.screen.changepassword.ChangePasswordFragmentViewModel model = mModel;

            modelConfirmPassJavaLangObjectNull = (model) != (null);
            if (modelConfirmPassJavaLangObjectNull) {

                modelConfirmPass = model.confirmPass;

                modelConfirmPassJavaLangObjectNull = (modelConfirmPass) != (null);
                if (modelConfirmPassJavaLangObjectNull) {

                    modelConfirmPass.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Callback Methods
    private final android.view.View.OnClickListener mCallback15;
    /**
     * mCallback14 carries source id 1 for the close image and mCallback15 carries source id 2 for
     * the save text. Both are installed in executeBindings when the full-invalidation bit is set.
     */
    private final android.view.View.OnClickListener mCallback14;
    // state fields
    private long mDirtyFlags = -1;

    /**
     * Takes a root view already inflated from the layout; bind checks its tag before calling this.
     */
    public DialogFragmentChangePasswordBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 5 is the number of observable field slots, matching localFieldId 0 to 4 in
        // onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 5);
        // Fills 17 slots: the bound views at 0 to 7, and the rest through the ids in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.frgChangePasswordDivider0 = (android.view.View) bindings[10];
        this.frgChangePasswordDivider1 = (android.view.View) bindings[12];
        this.frgChangePasswordDivider2 = (android.view.View) bindings[14];
        this.frgChangePasswordDivider3 = (android.view.View) bindings[16];
        this.frgChangePasswordEtNewPass = (android.widget.EditText) bindings[5];
        // Only the views at slots 0 to 7 have their tag cleared here; the root's tag is then set
        // by setRootTag.
        this.frgChangePasswordEtNewPass.setTag(null);
        this.frgChangePasswordEtOldPass = (android.widget.EditText) bindings[4];
        this.frgChangePasswordEtOldPass.setTag(null);
        this.frgChangePasswordEtRepeat = (android.widget.EditText) bindings[6];
        this.frgChangePasswordEtRepeat.setTag(null);
        this.frgChangePasswordIvClose = (android.widget.ImageView) bindings[1];
        this.frgChangePasswordIvClose.setTag(null);
        this.frgChangePasswordPb = (android.widget.ProgressBar) bindings[3];
        this.frgChangePasswordPb.setTag(null);
        this.frgChangePasswordToolbar = (android.widget.FrameLayout) bindings[8];
        this.frgChangePasswordTvActionSave = (android.widget.TextView) bindings[2];
        this.frgChangePasswordTvActionSave.setTag(null);
        this.frgChangePasswordTvError = (android.widget.TextView) bindings[7];
        this.frgChangePasswordTvError.setTag(null);
        this.frgChangePasswordTvNewPass = (android.widget.TextView) bindings[13];
        this.frgChangePasswordTvOldPass = (android.widget.TextView) bindings[11];
        this.frgChangePasswordTvRepeat = (android.widget.TextView) bindings[15];
        this.frgChangePasswordTvTitle = (android.widget.TextView) bindings[9];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 2);
        // Source ids 1 and 2 given here are the cases switched on in _internalCallbackOnClick.
        mCallback14 = new OnClickListener(this, 1);
        // Replaces the initial -1 in mDirtyFlags with 0x80 alone, so the first pass reads every
        // model field and installs all listeners.
        invalidateAll();
    }

    /**
     * Marks everything stale with the single 0x80 bit. Every view-updating mask in executeBindings
     * includes it: 0x80, 0xa0, 0xa1, 0xa2, 0xa4, 0xa8 and 0xb0.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 already triggers every update, so older
                // bits would add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit waits for executeBindings, which zeroes the flags when it takes its
     * snapshot.
     */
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
        // model and clicker are the ids setModel and setClicker notify with. A false return tells
        // the caller this layout has no such variable.
        if (cn.raltano.pyro.BR.model == variableId) {
            setModel((cn.raltano.pyro.ui.screen.changepassword.ChangePasswordFragmentViewModel) variable);
        }
        else if (cn.raltano.pyro.BR.clicker == variableId) {
            setClicker((cn.raltano.pyro.ui.screen.changepassword.ChangePasswordDialogFragment.ChangePasswordClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before the 0x20 bit is set, so the rebind that follows reads the new
     * model. 0x20 is in every model-driven mask, so all model-backed widgets refresh.
     */
    public void setModel(cn.raltano.pyro.ui.screen.changepassword.ChangePasswordFragmentViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.model);
        super.requestRebind();
    }
    /**
     * No update mask in executeBindings tests the 0x40 bit. The clicker is read at tap time in
     * _internalCallbackOnClick instead, so a new clicker takes effect on the next tap.
     */
    public void setClicker(cn.raltano.pyro.ui.screen.changepassword.ChangePasswordDialogFragment.ChangePasswordClick Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.clicker);
        super.requestRebind();
    }

    /**
     * Called when one of the five registered observables reports a change. localFieldId is the
     * slot given to updateRegistration: 0 is newPass, 1 oldPass, 2 errorVisibility, 3 loading, 4
     * confirmPass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelNewPass((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelOldPass((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelErrorVisibility((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelConfirmPass((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot leaves the flags alone and reports no change.
        return false;
    }
    /**
     * Only a change reported with the BR._all id sets bit 0x1 and returns true; any other field id
     * returns false and leaves the flags unchanged. The four handlers below follow the same rule
     * with bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeModelNewPass(android.databinding.ObservableField<java.lang.String> ModelNewPass, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOldPass(android.databinding.ObservableField<java.lang.String> ModelOldPass, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelErrorVisibility(android.databinding.ObservableInt ModelErrorVisibility, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoading(android.databinding.ObservableBoolean ModelLoading, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelConfirmPass(android.databinding.ObservableField<java.lang.String> ModelConfirmPass, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model.newPass.get()
        java.lang.String modelNewPassGet = null;
        // model.passWatcher
        android.text.TextWatcher modelPassWatcher = null;
        // model.errorVisibility.get()
        int modelErrorVisibilityGet = 0;
        // model.loading
        android.databinding.ObservableBoolean modelLoading = null;
        // model.newPass
        android.databinding.ObservableField<java.lang.String> modelNewPass = null;
        // model.loading.get()
        boolean modelLoadingGet = false;
        int modelLoadingViewVISIBLEViewGONE = 0;
        // model.errorVisibility
        android.databinding.ObservableInt modelErrorVisibility = null;
        // model
        cn.raltano.pyro.ui.screen.changepassword.ChangePasswordFragmentViewModel model = mModel;
        int modelLoadingViewGONEViewVISIBLE = 0;
        // model.oldPass
        android.databinding.ObservableField<java.lang.String> modelOldPass = null;
        // model.confirmPass
        android.databinding.ObservableField<java.lang.String> modelConfirmPass = null;
        // clicker
        cn.raltano.pyro.ui.screen.changepassword.ChangePasswordDialogFragment.ChangePasswordClick clicker = mClicker;
        // model.oldPass.get()
        java.lang.String modelOldPassGet = null;
        // model.confirmPass.get()
        java.lang.String modelConfirmPassGet = null;

        // 0xbf is every tracked bit except the clicker's 0x40, so a clicker-only change skips all
        // the model reads below.
        if ((dirtyFlags & 0xbfL) != 0) {

            // 0xa1 covers full invalidation, a model change or a newPass change. For example,
            // after setModel the flags hold 0x20, 0x20 & 0xa1 is nonzero, and newPass is read
            // again.
            if ((dirtyFlags & 0xa1L) != 0) {

                if (model != null) {
                    // read model.newPass
                    modelNewPass = model.newPass;
                }
                // Registers this binding on the current newPass object in slot 0, so its later
                // changes reach onFieldChange. With no model, the object passed here is null.
                updateRegistration(0, modelNewPass);

                if (modelNewPass != null) {
                    // read model.newPass.get()
                    modelNewPassGet = modelNewPass.get();
                }
            }
            // The pass watcher depends only on the model reference, so it is read only on full
            // invalidation or setModel.
            if ((dirtyFlags & 0xa0L) != 0) {

                if (model != null) {
                    // read model.passWatcher
                    modelPassWatcher = model.passWatcher;
                }
            }
            // Same pattern for oldPass, using slot 1 and bit 0x2.
            if ((dirtyFlags & 0xa2L) != 0) {

                if (model != null) {
                    // read model.oldPass
                    modelOldPass = model.oldPass;
                }
                updateRegistration(1, modelOldPass);

                if (modelOldPass != null) {
                    // read model.oldPass.get()
                    modelOldPassGet = modelOldPass.get();
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                if (model != null) {
                    // read model.errorVisibility
                    modelErrorVisibility = model.errorVisibility;
                }
                updateRegistration(2, modelErrorVisibility);

                if (modelErrorVisibility != null) {
                    // read model.errorVisibility.get()
                    modelErrorVisibilityGet = modelErrorVisibility.get();
                }
            }
            // With no model or no loading field, modelLoadingGet stays false, which leads to a
            // visible save text and a hidden progress bar.
            if ((dirtyFlags & 0xa8L) != 0) {

                if (model != null) {
                    // read model.loading
                    modelLoading = model.loading;
                }
                updateRegistration(3, modelLoading);

                if (modelLoading != null) {
                    // read model.loading.get()
                    modelLoadingGet = modelLoading.get();
                }
                // Records the chosen branch in bits 0x100 to 0x800 of the local copy only;
                // mDirtyFlags is not touched.
                if ((dirtyFlags & 0xa8L) != 0) {
                    if(modelLoadingGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }

                // read model.loading.get() ? View.VISIBLE : View.GONE
                modelLoadingViewVISIBLEViewGONE = ((modelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.loading.get() ? View.GONE : View.VISIBLE
                modelLoadingViewGONEViewVISIBLE = ((modelLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // confirmPass uses bit 0x10, so its mask 0xb0 combines it with the model bit and the
            // full-invalidation bit.
            if ((dirtyFlags & 0xb0L) != 0) {

                if (model != null) {
                    // read model.confirmPass
                    modelConfirmPass = model.confirmPass;
                }
                updateRegistration(4, modelConfirmPass);

                if (modelConfirmPass != null) {
                    // read model.confirmPass.get()
                    modelConfirmPassGet = modelConfirmPass.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa1L) != 0) {

            // Pushes the model text into the EditText. When the user typed that text, the inverse
            // listener has just written the same string to the model.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.frgChangePasswordEtNewPass, modelNewPassGet);
        }
        // Runs on each setModel or full invalidation and adds the model's watcher to all three
        // password fields.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.frgChangePasswordEtNewPass.addTextChangedListener(modelPassWatcher);
            this.frgChangePasswordEtOldPass.addTextChangedListener(modelPassWatcher);
            this.frgChangePasswordEtRepeat.addTextChangedListener(modelPassWatcher);
        }
        // Only a full invalidation installs the inverse text watchers and the two click listeners.
        // They do not depend on the model, so setModel alone does not install them again.
        if ((dirtyFlags & 0x80L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.frgChangePasswordEtNewPass, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, frgChangePasswordEtNewPassandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.frgChangePasswordEtOldPass, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, frgChangePasswordEtOldPassandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.frgChangePasswordEtRepeat, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, frgChangePasswordEtRepeatandroidTextAttrChanged);
            this.frgChangePasswordIvClose.setOnClickListener(mCallback14);
            this.frgChangePasswordTvActionSave.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.frgChangePasswordEtOldPass, modelOldPassGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.frgChangePasswordEtRepeat, modelConfirmPassGet);
        }
        // loading swaps the two views. True shows the progress bar and sets the save text to GONE;
        // false does the reverse, so the save text cannot take taps while loading.
        if ((dirtyFlags & 0xa8L) != 0) {

            this.frgChangePasswordPb.setVisibility(modelLoadingViewVISIBLEViewGONE);
            this.frgChangePasswordTvActionSave.setVisibility(modelLoadingViewGONEViewVISIBLE);
        }
        // The int from errorVisibility goes straight to setVisibility, so it must be one of the
        // View visibility constants. With no model the value stays 0, which is View.VISIBLE, so
        // the error text shows.
        if ((dirtyFlags & 0xa4L) != 0) {

            this.frgChangePasswordTvError.setVisibility(modelErrorVisibilityGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is the close image and 2 is the save text; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // clicker != null
                boolean clickerJavaLangObjectNull = false;
                // clicker
                cn.raltano.pyro.ui.screen.changepassword.ChangePasswordDialogFragment.ChangePasswordClick clicker = mClicker;

                // The clicker is read from mClicker at tap time; if none is set, the tap is
                // ignored.
                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {

                    clicker.onCloseClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clicker != null
                boolean clickerJavaLangObjectNull = false;
                // clicker
                cn.raltano.pyro.ui.screen.changepassword.ChangePasswordDialogFragment.ChangePasswordClick clicker = mClicker;

                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {

                    clicker.onSaveClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Accepts only a view whose tag is exactly the layout tag string. Any other tag, including
     * none, throws a RuntimeException naming the tag it found.
     */
    public static cn.raltano.pyro.databinding.DialogFragmentChangePasswordBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/dialog_fragment_change_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.raltano.pyro.databinding.DialogFragmentChangePasswordBinding(bindingComponent, view);
    }
}
