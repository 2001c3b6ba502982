/*
 * Connects the settings screen layout to a SettingsFragmentViewModel and a SettingsClick handler.
 * The constructor pulls 27 views out of the inflated hierarchy, keeps them as fields and creates
 * seven click callbacks, each tagged with a source id from 1 to 7. Setting the model, setting the
 * clicker or a change in the model's observable profile name sets a bit in mDirtyFlags. The two
 * setters then ask for a rebind. executeBindings takes and clears those bits and refreshes only
 * the views tied to them. Clicks come back through _internalCallbackOnClick, which reads the
 * current clicker at tap time and forwards the tap to the matching handler method.
 */
package cn.raltano.pyro.databinding;

import android.databinding.generated.callback.OnClickListener;

public class FragmentSettingsBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids of views that have an id but no binding expression to their slots 11 to 26
     * in the bindings array; the eleven tagged views fill slots 0 to 10, and mapBindings uses this
     * table to place the rest.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.raltano.pyro.R.id.image_view, 11);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_settings_iv_pyro_logo, 12);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_settings_divider0, 13);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_settings_divider1, 14);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_settings_divider2, 15);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_settings_divider10, 16);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_settings_iv_account_arrow, 17);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_settings_divider3, 18);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_settings_iv_about_arrow, 19);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_settings_divider9, 20);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_settings_divider4, 21);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_settings_divider5, 22);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_settings_iv_wechat_icon, 23);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_settings_divider6, 24);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_settings_divider7, 25);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_settings_divider8, 26);
    }

    // views
    public final android.view.View frgSettingsDivider0;
    public final android.view.View frgSettingsDivider1;
    public final android.view.View frgSettingsDivider10;
    public final android.view.View frgSettingsDivider2;
    public final android.view.View frgSettingsDivider3;
    public final android.view.View frgSettingsDivider4;
    public final android.view.View frgSettingsDivider5;
    public final android.view.View frgSettingsDivider6;
    public final android.view.View frgSettingsDivider7;
    public final android.view.View frgSettingsDivider8;
    public final android.view.View frgSettingsDivider9;
    public final android.widget.ImageView frgSettingsIvAboutArrow;
    public final android.widget.ImageView frgSettingsIvAccountArrow;
    public final android.widget.TextView frgSettingsIvPyroLogo;
    public final android.widget.TextView frgSettingsIvPyroVerion;
    public final android.widget.ImageView frgSettingsIvWechatIcon;
    public final android.widget.TextView frgSettingsTvAbout;
    public final android.widget.TextView frgSettingsTvAccount;
    public final android.widget.TextView frgSettingsTvBindings;
    public final android.widget.TextView frgSettingsTvChangePassword;
    public final android.widget.TextView frgSettingsTvChangePhone;
    public final android.widget.TextView frgSettingsTvEditProfile;
    public final android.widget.TextView frgSettingsTvLogOut;
    public final android.widget.TextView frgSettingsTvPhoneNumber;
    public final android.widget.TextView frgSettingsTvProfileName;
    /**
     * Root ScrollView at slot 0; kept private because no expression targets it, though its tag is
     * cleared in the constructor like the other bound views.
     */
    private final android.widget.ScrollView mboundView0;
    public final android.widget.ImageView imageView;
    // variables
    private cn.raltano.pyro.ui.screen.settings.SettingsFragment.SettingsClick mClicker;
    /**
     * Read on every rebind whose flags include 0x2 or 0x8; it may be null, and then the version,
     * phone number and profile name TextViews are all set to null.
     */
    private cn.raltano.pyro.ui.screen.settings.SettingsFragmentViewModel mSettingsModel;
    // listeners
    private final android.view.View.OnClickListener mCallback82;
    private final android.view.View.OnClickListener mCallback83;
    private final android.view.View.OnClickListener mCallback80;
    private final android.view.View.OnClickListener mCallback81;
    private final android.view.View.OnClickListener mCallback86;
    private final android.view.View.OnClickListener mCallback84;
    private final android.view.View.OnClickListener mCallback85;
    /**
     * One bit per entry in the flag mapping at the end of the class: 0x1 profile name field, 0x2
     * model, 0x4 clicker, 0x8 full refresh. It starts at -1 (every bit set) until the
     * constructor's invalidateAll assigns 0x8. Every read and write outside the constructor
     * happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 is the number of observable fields this binding can watch; only local id 0, the
        // model's profileName, is used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 1);
        // Walks root and fills a 27-slot array: slots 0 to 10 are views carrying binding tags in
        // the layout, slots 11 to 26 come from sViewsWithIds; sIncludes is null because this
        // layout includes no bound sub-layouts.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.frgSettingsDivider0 = (android.view.View) bindings[13];
        this.frgSettingsDivider1 = (android.view.View) bindings[14];
        this.frgSettingsDivider10 = (android.view.View) bindings[16];
        this.frgSettingsDivider2 = (android.view.View) bindings[15];
        this.frgSettingsDivider3 = (android.view.View) bindings[18];
        this.frgSettingsDivider4 = (android.view.View) bindings[21];
        this.frgSettingsDivider5 = (android.view.View) bindings[22];
        this.frgSettingsDivider6 = (android.view.View) bindings[24];
        this.frgSettingsDivider7 = (android.view.View) bindings[25];
        this.frgSettingsDivider8 = (android.view.View) bindings[26];
        this.frgSettingsDivider9 = (android.view.View) bindings[20];
        this.frgSettingsIvAboutArrow = (android.widget.ImageView) bindings[19];
        this.frgSettingsIvAccountArrow = (android.widget.ImageView) bindings[17];
        this.frgSettingsIvPyroLogo = (android.widget.TextView) bindings[12];
        this.frgSettingsIvPyroVerion = (android.widget.TextView) bindings[1];
        // Clears the binding tag that mapBindings read from this view, so the tag no longer
        // carries the layout marker.
        this.frgSettingsIvPyroVerion.setTag(null);
        this.frgSettingsIvWechatIcon = (android.widget.ImageView) bindings[23];
        this.frgSettingsTvAbout = (android.widget.TextView) bindings[8];
        this.frgSettingsTvAbout.setTag(null);
        this.frgSettingsTvAccount = (android.widget.TextView) bindings[7];
        this.frgSettingsTvAccount.setTag(null);
        this.frgSettingsTvBindings = (android.widget.TextView) bindings[9];
        this.frgSettingsTvBindings.setTag(null);
        this.frgSettingsTvChangePassword = (android.widget.TextView) bindings[4];
        this.frgSettingsTvChangePassword.setTag(null);
        this.frgSettingsTvChangePhone = (android.widget.TextView) bindings[5];
        this.frgSettingsTvChangePhone.setTag(null);
        this.frgSettingsTvEditProfile = (android.widget.TextView) bindings[2];
        this.frgSettingsTvEditProfile.setTag(null);
        this.frgSettingsTvLogOut = (android.widget.TextView) bindings[10];
        this.frgSettingsTvLogOut.setTag(null);
        this.frgSettingsTvPhoneNumber = (android.widget.TextView) bindings[6];
        this.frgSettingsTvPhoneNumber.setTag(null);
        this.frgSettingsTvProfileName = (android.widget.TextView) bindings[3];
        this.frgSettingsTvProfileName.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[11];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup on the same root finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback82 = new OnClickListener(this, 3);
        mCallback83 = new OnClickListener(this, 4);
        mCallback80 = new OnClickListener(this, 1);
        mCallback81 = new OnClickListener(this, 2);
        mCallback86 = new OnClickListener(this, 7);
        mCallback84 = new OnClickListener(this, 5);
        mCallback85 = new OnClickListener(this, 6);
        // Marks everything dirty so the first executeBindings sets all texts and attaches every
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough: each mask tested in executeBindings (0xb,
                // 0xa, 0x8) contains 0x8, so this bit alone forces a complete refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the clicker bit 0x4 for which
            // executeBindings does no view work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // value was ignored.
        boolean variableSet = true;
        if (cn.raltano.pyro.BR.settingsModel == variableId) {
            setSettingsModel((cn.raltano.pyro.ui.screen.settings.SettingsFragmentViewModel) variable);
        }
        else if (cn.raltano.pyro.BR.clicker == variableId) {
            setClicker((cn.raltano.pyro.ui.screen.settings.SettingsFragment.SettingsClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 falls inside both 0xa and 0xb, so the next rebind refreshes version, phone number
     * and profile name and moves the profileName observer to the new model; the listeners (0x8)
     * are left as they are.
     */
    public void setSettingsModel(cn.raltano.pyro.ui.screen.settings.SettingsFragmentViewModel SettingsModel) {
        this.mSettingsModel = SettingsModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.settingsModel);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in none of the masks executeBindings tests, so no view changes; the new clicker
     * still takes effect at once because each click callback reads mClicker when tapped.
     */
    public void setClicker(cn.raltano.pyro.ui.screen.settings.SettingsFragment.SettingsClick Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.clicker);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the profileName field registered in executeBindings; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsModelProfileName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsModelProfileName(android.databinding.ObservableField<java.lang.String> SettingsModelProfileName, int fieldId) {
        // Only a whole-object notification (BR._all) on the field marks it dirty; returning true
        // reports that a rebind is needed, any other field id is ignored.
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingsModelPyroVersion = null;
        java.lang.String settingsModelProfileNameGet = null;
        java.lang.String settingsModelPhoneNumber = null;
        cn.raltano.pyro.ui.screen.settings.SettingsFragmentViewModel settingsModel = mSettingsModel;
        cn.raltano.pyro.ui.screen.settings.SettingsFragment.SettingsClick Clicker = mClicker;
        android.databinding.ObservableField<java.lang.String> settingsModelProfileName = null;

        // 0xb covers profile name, model and full refresh. Example: after only a profile name
        // change the flags are 0x1, so this block runs, the inner 0xa block is skipped, and only
        // frgSettingsTvProfileName is rewritten below.
        if ((dirtyFlags & 0xbL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {

                if (settingsModel != null) {
                    // read settingsModel.pyroVersion
                    settingsModelPyroVersion = settingsModel.getPyroVersion();
                    // read settingsModel.phoneNumber
                    settingsModelPhoneNumber = settingsModel.getPhoneNumber();
                }
            }
            // Also runs for 0x2 and 0x8, not just 0x1, so swapping the model moves the
            // registration to the new model's field.
            if (settingsModel != null) {
                // read settingsModel.profileName
                settingsModelProfileName = settingsModel.profileName;
            }
            // Puts the observer at local id 0 on the current field, replacing any earlier one, so
            // later set calls on profileName reach onFieldChange.
            updateRegistration(0, settingsModelProfileName);
            if (settingsModelProfileName != null) {
                settingsModelProfileNameGet = settingsModelProfileName.get();
            }
        }
        // Version and phone number come from plain getters, not observable fields, so they refresh
        // only when the model is set or everything is invalidated.
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.frgSettingsIvPyroVerion, settingsModelPyroVersion);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.frgSettingsTvPhoneNumber, settingsModelPhoneNumber);
        }
        // The listener objects never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.frgSettingsTvAbout.setOnClickListener(mCallback84);
            this.frgSettingsTvAccount.setOnClickListener(mCallback83);
            this.frgSettingsTvBindings.setOnClickListener(mCallback85);
            this.frgSettingsTvChangePassword.setOnClickListener(mCallback81);
            this.frgSettingsTvChangePhone.setOnClickListener(mCallback82);
            this.frgSettingsTvEditProfile.setOnClickListener(mCallback80);
            this.frgSettingsTvLogOut.setOnClickListener(mCallback86);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.frgSettingsTvProfileName, settingsModelProfileNameGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mClicker at click time and does nothing while it is null, so taps
        // before setClicker are dropped.
        switch(sourceId) {
            // Id 1 comes from mCallback80 on frgSettingsTvEditProfile.
            case 1: {
                // clicker != null
                boolean clickerJavaLangObjectNull = false;
                // clicker
                cn.raltano.pyro.ui.screen.settings.SettingsFragment.SettingsClick clicker = mClicker;


                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {
                    clicker.onEditProfileClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clicker != null
                boolean clickerJavaLangObjectNull = false;
                // clicker
                cn.raltano.pyro.ui.screen.settings.SettingsFragment.SettingsClick clicker = mClicker;


                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {
                    clicker.onChangePasswordClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // clicker != null
                boolean clickerJavaLangObjectNull = false;
                // clicker
                cn.raltano.pyro.ui.screen.settings.SettingsFragment.SettingsClick clicker = mClicker;


                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {
                    clicker.onChangePhoneClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // clicker != null
                boolean clickerJavaLangObjectNull = false;
                // clicker
                cn.raltano.pyro.ui.screen.settings.SettingsFragment.SettingsClick clicker = mClicker;


                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {
                    clicker.onAccountClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // clicker != null
                boolean clickerJavaLangObjectNull = false;
                // clicker
                cn.raltano.pyro.ui.screen.settings.SettingsFragment.SettingsClick clicker = mClicker;


                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {
                    clicker.onAboutClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // clicker != null
                boolean clickerJavaLangObjectNull = false;
                // clicker
                cn.raltano.pyro.ui.screen.settings.SettingsFragment.SettingsClick clicker = mClicker;


                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {
                    clicker.onBindingsClick(callbackArg_0);
                }
                break;
            }
            // Id 7 comes from mCallback86 on frgSettingsTvLogOut.
            case 7: {
                // clicker != null
                boolean clickerJavaLangObjectNull = false;
                // clicker
                cn.raltano.pyro.ui.screen.settings.SettingsFragment.SettingsClick clicker = mClicker;


                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {
                    clicker.onLogOutClick(callbackArg_0);
                }
                break;
            }
        }
    }
    public static FragmentSettingsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker, reporting the actual tag in the
        // message; a null tag also fails the check.
        if (!"layout/fragment_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettingsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): settingsModel.profileName
        flag 1 (0x2L): settingsModel
        flag 2 (0x4L): clicker
        flag 3 (0x8L): null
    flag mapping end*/
}
