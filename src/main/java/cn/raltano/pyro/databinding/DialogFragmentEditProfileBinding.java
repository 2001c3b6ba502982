/*
 * Keeps the edit-profile dialog's views in step with an EditProfileFragmentViewModel in both
 * directions and sends taps on six views to a click handler. The constructor finds 44 views once,
 * builds six click callbacks and calls invalidateAll. After that, the setters and property-change
 * callbacks OR bits into mDirtyFlags and ask for a rebind. executeBindings then copies and clears
 * those bits and writes only the affected view-model values into views. Typed text goes back
 * through five InverseBindingListener fields that call the view-model setters, and taps go through
 * _internalCallbackOnClick to whatever clicker is current. Each method that reads or writes
 * mDirtyFlags does so inside synchronized(this), because it is shared by the setters, the
 * observation callbacks and executeBindings.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.raltano.pyro.ui.screen.editprofile.EditProfileFragmentViewModel;
import cn.raltano.pyro.ui.widget.PyroMaterialEditText;

import com.makeramen.roundedimageview.RoundedImageView;

public class DialogFragmentEditProfileBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    /**
     * No other layouts are included, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to binding-array slots 18 to 43. executeBindings never writes to these
     * views, so they are found only by id and exposed as fields for the caller.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_edit_profile_toolbar, 18);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_edit_profile_tv_toolbar_title, 19);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_edit_profile_cover_rl, 20);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_edit_profile_photo_name_rl, 21);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_edit_profile_rl_user_image, 22);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_edit_profile_iv_camera, 23);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_edit_profile_tv_add, 24);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_edit_profile_camera_small_iv, 25);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_edit_profile_divider0, 26);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_edit_profile_tv_status, 27);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_edit_profile_divider1, 28);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_edit_profile_divider2, 29);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_edit_profile_iv_country_arrow, 30);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_edit_profile_iv_flag, 31);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_edit_profile_divider3, 32);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_edit_profile_tv_city, 33);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_edit_profile_divider4, 34);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_edit_profile_tv_biography, 35);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_edit_profile_divider5, 36);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_edit_profile_divider6, 37);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_edit_profile_tv_biography_chinese, 38);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_edit_profile_divider7, 39);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_edit_profile_divider8, 40);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_edit_profile_rv_external_links, 41);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_edit_profile_divider9, 42);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_edit_profile_divider10, 43);
    }
    // views
    public final android.widget.ImageView frgEditProfileCameraSmallIv;
    public final android.widget.RelativeLayout frgEditProfileCoverRl;
    /**
     * The divider views are exposed as fields only; no binding step reads or writes them.
     */
    public final android.view.View frgEditProfileDivider10;
    public final android.view.View frgEditProfileDivider0;
    public final android.view.View frgEditProfileDivider1;
    public final android.view.View frgEditProfileDivider2;
    public final android.view.View frgEditProfileDivider3;
    public final android.view.View frgEditProfileDivider4;
    public final android.view.View frgEditProfileDivider5;
    public final android.view.View frgEditProfileDivider6;
    public final android.view.View frgEditProfileDivider7;
    public final android.view.View frgEditProfileDivider8;
    public final android.view.View frgEditProfileDivider9;
    public final EditText frgEditProfileEtBioCh;
    /**
     * Fires when the Chinese biography EditText's text changes, once executeBindings has attached
     * it as that field's text watcher. It copies the current text into the view model's
     * biographyCn. Because the view model is the same object that executeBindings reads, this
     * keeps the field and the property equal without a rebind.
     */
    private android.databinding.InverseBindingListener frgEditProfileEtBioChandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.biographyCn
            //         is viewModel.setBiographyCn(biographyCn)
            String viewModelBiographyCn = android.databinding.adapters.TextViewBindingAdapter.getTextString(frgEditProfileEtBioCh);
            // localize variables for thread safety
            // viewModel
            EditProfileFragmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // If no view model is set, the typed text is kept only in the EditText. The next
            // setViewModel sets bit 0x1, which replaces it with the new model's value.
            if (viewModelJavaLangObjectNull) {
                viewModel.setBiographyCn(((java.lang.String) (viewModelBiographyCn)));
            }
        }
    };
    public final EditText frgEditProfileEtBiographyValue;
    /**
     * Same pattern as the Chinese biography listener, feeding the biography EditText's text into
     * setBiography; the edit is dropped while mViewModel is null.
     */
    private android.databinding.InverseBindingListener frgEditProfileEtBiographyValueandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.biography
            //         is viewModel.setBiography(biography)
            String viewModelBiography = android.databinding.adapters.TextViewBindingAdapter.getTextString(frgEditProfileEtBiographyValue);
            // localize variables for thread safety
            // viewModel
            EditProfileFragmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setBiography(((java.lang.String) (viewModelBiography)));
            }
        }
    };
    public final EditText frgEditProfileEtCityValue;
    /**
     * Feeds the city EditText's text into setCity whenever it changes; does nothing while
     * mViewModel is null.
     */
    private android.databinding.InverseBindingListener frgEditProfileEtCityValueandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.city
            //         is viewModel.setCity(city)
            String viewModelCity = android.databinding.adapters.TextViewBindingAdapter.getTextString(frgEditProfileEtCityValue);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            EditProfileFragmentViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setCity(((java.lang.String) (viewModelCity)));
            }
        }
    };
    public final PyroMaterialEditText frgEditProfileEtDisplayName;
    /**
     * Reads the display-name field, a PyroMaterialEditText handled through the plain TextView
     * adapter, and passes its text to setDisplayName when a view model is present.
     */
    private android.databinding.InverseBindingListener frgEditProfileEtDisplayNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.displayName
            //         is viewModel.setDisplayName(displayName)
            String viewModelDisplayName = android.databinding.adapters.TextViewBindingAdapter.getTextString(frgEditProfileEtDisplayName);
            // localize variables for thread safety
            // viewModel
            EditProfileFragmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setDisplayName(((java.lang.String) (viewModelDisplayName)));
            }
        }
    };
    public final EditText frgEditProfileEtStatus;
    /**
     * Feeds the status EditText's text into setStatus when a view model is present.
     */
    private android.databinding.InverseBindingListener frgEditProfileEtStatusandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.status
            //         is viewModel.setStatus(status)
            String viewModelStatus = android.databinding.adapters.TextViewBindingAdapter.getTextString(frgEditProfileEtStatus);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            EditProfileFragmentViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setStatus(((java.lang.String) (viewModelStatus)));
            }
        }
    };
    /**
     * Slots 1 to 17 are the views executeBindings writes to (text, visibility or click listeners).
     * Slots 18 and above, such as the toolbar and the external-links RecyclerView, are only
     * assigned here for the caller to use.
     */
    public final android.widget.ImageView frgEditProfileIvCamera;
    public final android.widget.ImageView frgEditProfileIvChangeCoverIndicator;
    public final android.widget.ImageView frgEditProfileIvClose;
    public final android.widget.ImageView frgEditProfileIvCountryArrow;
    public final android.widget.ImageView frgEditProfileIvCover;
    public final android.widget.ImageView frgEditProfileIvCoverPlaceholder;
    public final android.widget.ImageView frgEditProfileIvFlag;
    public final RoundedImageView frgEditProfileIvProfile;
    public final android.widget.ProgressBar frgEditProfilePb;
    public final android.widget.RelativeLayout frgEditProfilePhotoNameRl;
    public final android.widget.RelativeLayout frgEditProfileRlUserImage;
    public final android.support.v7.widget.RecyclerView frgEditProfileRvExternalLinks;
    public final android.widget.FrameLayout frgEditProfileToolbar;
    public final TextView frgEditProfileTvActionSave;
    public final TextView frgEditProfileTvAdd;
    public final TextView frgEditProfileTvAddCover;
    public final TextView frgEditProfileTvAddExternalLink;
    public final TextView frgEditProfileTvBiography;
    public final TextView frgEditProfileTvBiographyChinese;
    public final TextView frgEditProfileTvChangeCoverHint;
    public final TextView frgEditProfileTvCity;
    public final TextView frgEditProfileTvCountry;
    public final TextView frgEditProfileTvCountryValue;
    public final TextView frgEditProfileTvStatus;
    public final TextView frgEditProfileTvToolbarTitle;
    // variables
    private cn.raltano.pyro.ui.screen.editprofile.EditProfileDialogFragment.EditProfileClick mClicker;
    /**
     * Observed through local field id 0. Both executeBindings and each inverse listener copy it
     * into a local first, so one pass uses a single object for the null check and every read.
     */
    private cn.raltano.pyro.ui.screen.editprofile.EditProfileFragmentViewModel mViewModel;
    /**
     * Slot 0 of the binding array. Like the other bound views its tag is cleared in the
     * constructor, but no binding step writes to it.
     */
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each callback holds the source id that _internalCallbackOnClick switches on: 64 is 1
     * (close), 65 is 2 (save), 66 is 3 (cover photo), 67 is 4 (profile photo), 68 is 5 (country
     * label) and 69 is 6 (add external link).
     */
    private final android.view.View.OnClickListener mCallback67;
    private final android.view.View.OnClickListener mCallback68;
    private final android.view.View.OnClickListener mCallback65;
    private final android.view.View.OnClickListener mCallback64;
    private final android.view.View.OnClickListener mCallback66;
    private final android.view.View.OnClickListener mCallback69;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed to super reserves one observed local field, which setViewModel registers as id
     * 0. mapBindings fills a 44-slot array: slots 0 to 17 hold the views that take bound values or
     * listeners, and slots 18 to 43 are found through sViewsWithIds.
     */
    public DialogFragmentEditProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds);
        // Each slot is cast to the view class this layout puts there; a view of another class in
        // that slot throws ClassCastException while the binding is being built.
        this.frgEditProfileCameraSmallIv = ((android.widget.ImageView) bindings[25]);
        this.frgEditProfileCoverRl = ((android.widget.RelativeLayout) bindings[20]);
        this.frgEditProfileDivider10 = ((android.view.View) bindings[43]);
        this.frgEditProfileDivider0 = ((android.view.View) bindings[26]);
        this.frgEditProfileDivider1 = ((android.view.View) bindings[28]);
        this.frgEditProfileDivider2 = ((android.view.View) bindings[29]);
        this.frgEditProfileDivider3 = ((android.view.View) bindings[32]);
        this.frgEditProfileDivider4 = ((android.view.View) bindings[34]);
        this.frgEditProfileDivider5 = ((android.view.View) bindings[36]);
        this.frgEditProfileDivider6 = ((android.view.View) bindings[37]);
        this.frgEditProfileDivider7 = ((android.view.View) bindings[39]);
        this.frgEditProfileDivider8 = ((android.view.View) bindings[40]);
        this.frgEditProfileDivider9 = ((android.view.View) bindings[42]);
        // Slots 10, 11, 14, 15 and 16 are the five two-way text fields; each has a matching
        // inverse listener field above.
        this.frgEditProfileEtBioCh = ((EditText) bindings[16]);
        this.frgEditProfileEtBioCh.setTag(null);
        this.frgEditProfileEtBiographyValue = ((EditText) bindings[15]);
        this.frgEditProfileEtBiographyValue.setTag(null);
        this.frgEditProfileEtCityValue = ((EditText) bindings[14]);
        this.frgEditProfileEtCityValue.setTag(null);
        this.frgEditProfileEtDisplayName = ((PyroMaterialEditText) bindings[10]);
        this.frgEditProfileEtDisplayName.setTag(null);
        this.frgEditProfileEtStatus = ((EditText) bindings[11]);
        this.frgEditProfileEtStatus.setTag(null);
        this.frgEditProfileIvCamera = ((android.widget.ImageView) bindings[23]);
        this.frgEditProfileIvChangeCoverIndicator = ((android.widget.ImageView) bindings[8]);
        this.frgEditProfileIvChangeCoverIndicator.setTag(null);
        this.frgEditProfileIvClose = ((android.widget.ImageView) bindings[1]);
        this.frgEditProfileIvClose.setTag(null);
        this.frgEditProfileIvCountryArrow = ((android.widget.ImageView) bindings[30]);
        this.frgEditProfileIvCover = ((android.widget.ImageView) bindings[6]);
        this.frgEditProfileIvCover.setTag(null);
        this.frgEditProfileIvCoverPlaceholder = ((android.widget.ImageView) bindings[4]);
        this.frgEditProfileIvCoverPlaceholder.setTag(null);
        this.frgEditProfileIvFlag = ((android.widget.ImageView) bindings[31]);
        this.frgEditProfileIvProfile = ((RoundedImageView) bindings[9]);
        this.frgEditProfileIvProfile.setTag(null);
        this.frgEditProfilePb = ((android.widget.ProgressBar) bindings[3]);
        this.frgEditProfilePb.setTag(null);
        this.frgEditProfilePhotoNameRl = ((android.widget.RelativeLayout) bindings[21]);
        this.frgEditProfileRlUserImage = ((android.widget.RelativeLayout) bindings[22]);
        this.frgEditProfileRvExternalLinks = ((android.support.v7.widget.RecyclerView) bindings[41]);
        this.frgEditProfileToolbar = ((android.widget.FrameLayout) bindings[18]);
        this.frgEditProfileTvActionSave = ((TextView) bindings[2]);
        this.frgEditProfileTvActionSave.setTag(null);
        this.frgEditProfileTvAdd = ((TextView) bindings[24]);
        this.frgEditProfileTvAddCover = ((TextView) bindings[5]);
        this.frgEditProfileTvAddCover.setTag(null);
        this.frgEditProfileTvAddExternalLink = ((TextView) bindings[17]);
        this.frgEditProfileTvAddExternalLink.setTag(null);
        this.frgEditProfileTvBiography = ((TextView) bindings[35]);
        this.frgEditProfileTvBiographyChinese = ((TextView) bindings[38]);
        this.frgEditProfileTvChangeCoverHint = ((TextView) bindings[7]);
        this.frgEditProfileTvChangeCoverHint.setTag(null);
        this.frgEditProfileTvCity = ((TextView) bindings[33]);
        this.frgEditProfileTvCountry = ((TextView) bindings[12]);
        this.frgEditProfileTvCountry.setTag(null);
        this.frgEditProfileTvCountryValue = ((TextView) bindings[13]);
        this.frgEditProfileTvCountryValue.setTag(null);
        this.frgEditProfileTvStatus = ((TextView) bindings[27]);
        this.frgEditProfileTvToolbarTitle = ((TextView) bindings[19]);
        this.mboundView0 = ((android.widget.RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        // Tags the root view with this binding, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback67 = new OnClickListener(this, 4);
        // The callbacks are created before invalidateAll schedules the first bind; that bind
        // attaches them to their views under bit 0x400.
        mCallback68 = new OnClickListener(this, 5);
        mCallback65 = new OnClickListener(this, 2);
        mCallback64 = new OnClickListener(this, 1);
        mCallback66 = new OnClickListener(this, 3);
        mCallback69 = new OnClickListener(this, 6);
        // Replaces the initial all-ones flags with 0x400, so the first executeBindings does a full
        // bind.
        invalidateAll();
    }

    /**
     * Assigns the flags rather than ORing them in. 0x400 is part of every mask tested in
     * executeBindings, so on its own it refreshes every bound value and is the only bit that
     * attaches the text watchers and click listeners. Bit legend: 0x1 view model replaced or all
     * its properties changed, 0x2 clicker, 0x4 loading, 0x8 coverImageLoaded, 0x10 displayName,
     * 0x20 status, 0x40 country, 0x80 city, 0x100 biography, 0x200 biographyCn, 0x400 full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the -1 the field holds before the constructor's
     * invalidateAll. Only executeBindings sets the flags back to 0.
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

    /**
     * Dispatches by BR id to the two typed setters and returns false for any other id. A known id
     * with an object of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // clicker
        if (cn.raltano.pyro.BR.clicker == variableId) {
            setClicker((cn.raltano.pyro.ui.screen.editprofile.EditProfileDialogFragment.EditProfileClick) variable);
        }
        // viewModel
        else if (cn.raltano.pyro.BR.viewModel == variableId) {
            setViewModel((cn.raltano.pyro.ui.screen.editprofile.EditProfileFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, but the 0x7fd mask in executeBindings leaves out 0x2, so a new clicker changes
     * no views. Taps pick it up because _internalCallbackOnClick reads mClicker on every tap. A
     * null clicker is accepted and turns every tap into a no-op.
     */
    public void setClicker(cn.raltano.pyro.ui.screen.editprofile.EditProfileDialogFragment.EditProfileClick Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.clicker);
        super.requestRebind();
    }
    /**
     * updateRegistration(0, ...) moves observation to the given object, so its property changes
     * reach onFieldChange with localFieldId 0. Every per-property mask includes bit 0x1, so the
     * next bind rereads all eight properties. With null, the bind writes null text and treats both
     * flags as false: progress bar hidden, save shown, cover placeholder shown.
     */
    public void setViewModel(cn.raltano.pyro.ui.screen.editprofile.EditProfileFragmentViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only local field 0, the view model, is ever registered. Any other id returns false, which
     * means no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((cn.raltano.pyro.ui.screen.editprofile.EditProfileFragmentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed property of the observed viewModel to its dirty bit. _all means all
     * properties changed, so it sets the shared 0x1 bit rather than each single bit. An
     * unrecognised field id returns false and causes no rebind.
     */
    private boolean onChangeViewModel(cn.raltano.pyro.ui.screen.editprofile.EditProfileFragmentViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // loading
        else if (fieldId == cn.raltano.pyro.BR.loading) {
            // The 0x4 bit is tested only by the 0x405 masks, so a loading change updates only the
            // progress bar and save-button visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // coverImageLoaded
        else if (fieldId == cn.raltano.pyro.BR.coverImageLoaded) {
            // The 0x8 bit feeds only the 0x409 checks, which set the visibility of the four cover
            // views.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // displayName
        else if (fieldId == cn.raltano.pyro.BR.displayName) {
            // The 0x10 bit feeds only the 0x411 checks: the displayName read and setText on the
            // display-name field.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // status
        else if (fieldId == cn.raltano.pyro.BR.status) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // country
        else if (fieldId == cn.raltano.pyro.BR.country) {
            // The country value is shown in a TextView with no inverse listener, so this bit is
            // the only way its text changes.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // city
        else if (fieldId == cn.raltano.pyro.BR.city) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // biography
        else if (fieldId == cn.raltano.pyro.BR.biography) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // biographyCn
        else if (fieldId == cn.raltano.pyro.BR.biographyCn) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so changes that arrive while views are being
     * written set fresh bits and get another pass. Each property is read only when its own bit,
     * 0x1 or 0x400 is set. Example: only loading changed, so dirtyFlags is 0x4. 0x7fd & 0x4 is
     * non-zero and 0x405 matches, and isLoading() true gives progress bar VISIBLE and save GONE.
     * Every setText block is skipped because 0x4 is in none of their masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDisplayName = null;
        boolean viewModelLoading = false;
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        java.lang.String viewModelStatus = null;
        java.lang.String viewModelBiography = null;
        boolean viewModelCoverImageLoaded = false;
        int viewModelCoverImageLoadedBooleanFalseViewVISIBLEViewGONE = 0;
        java.lang.String viewModelBiographyCn = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        int viewModelCoverImageLoadedViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCountry = null;
        java.lang.String viewModelCity = null;
        // Copied once, so every read below and its null check use the same object even if
        // setViewModel is called during the pass.
        cn.raltano.pyro.ui.screen.editprofile.EditProfileFragmentViewModel viewModel = mViewModel;

        // 0x7fd covers every bit from 0x1 to 0x400 except the clicker bit 0x2, so a clicker-only
        // change reads nothing from the view model.
        if ((dirtyFlags & 0x7fdL) != 0) {

            if ((dirtyFlags & 0x411L) != 0) {

                // With a null view model, displayName stays null and null is what the 0x411 block
                // passes to setText.
                if (viewModel != null) {
                    // read viewModel.displayName
                    viewModelDisplayName = viewModel.getDisplayName();
                }
            }
            if ((dirtyFlags & 0x405L) != 0) {

                // With a null view model, loading stays false, which picks the not-loading
                // visibilities: progress bar GONE, save VISIBLE.
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.isLoading();
                }
                if((dirtyFlags & 0x405L) != 0) {
                    if(viewModelLoading) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }

                // read viewModel.loading ? View.GONE : View.VISIBLE
                viewModelLoadingViewGONEViewVISIBLE = ((viewModelLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.loading ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x421L) != 0) {

                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                }
            }
            if ((dirtyFlags & 0x501L) != 0) {

                if (viewModel != null) {
                    // read viewModel.biography
                    viewModelBiography = viewModel.getBiography();
                }
            }
            // The two cover visibilities are complements. When the cover has loaded, the
            // change-cover indicator and hint show; otherwise the placeholder and add-cover text
            // show. With a null view model the flag stays false, so the placeholder side shows.
            if ((dirtyFlags & 0x409L) != 0) {

                if (viewModel != null) {
                    // read viewModel.coverImageLoaded
                    viewModelCoverImageLoaded = viewModel.isCoverImageLoaded();
                }
                if((dirtyFlags & 0x409L) != 0) {
                    if(viewModelCoverImageLoaded) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x409L) != 0) {
                    if(!viewModelCoverImageLoaded) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read !viewModel.coverImageLoaded ? View.VISIBLE : View.GONE
                viewModelCoverImageLoadedBooleanFalseViewVISIBLEViewGONE = ((!viewModelCoverImageLoaded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.coverImageLoaded ? View.VISIBLE : View.GONE
                viewModelCoverImageLoadedViewVISIBLEViewGONE = ((viewModelCoverImageLoaded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x601L) != 0) {

                if (viewModel != null) {
                    // read viewModel.biographyCn
                    viewModelBiographyCn = viewModel.getBiographyCn();
                }
            }
            // The country read is gated by 0x441, matching the country setText block at the end of
            // the method.
            if ((dirtyFlags & 0x441L) != 0) {

                if (viewModel != null) {
                    // read viewModel.country
                    viewModelCountry = viewModel.getCountry();
                }
            }
            if ((dirtyFlags & 0x481L) != 0) {

                if (viewModel != null) {
                    // read viewModel.city
                    viewModelCity = viewModel.getCity();
                }
            }
        }
        // Each setText block uses the same mask as the read that filled its value, so a view is
        // written only when its value was actually read in this pass.
        if ((dirtyFlags & 0x601L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.frgEditProfileEtBioCh, viewModelBiographyCn);
        }
        // Runs only on a full rebind, so the five text watchers and six click listeners are
        // attached once per invalidateAll, not on each property change. The watchers pass null
        // before, on and after callbacks, so a change is reported only through the inverse
        // listeners.
        if ((dirtyFlags & 0x400L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.frgEditProfileEtBioCh, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, frgEditProfileEtBioChandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.frgEditProfileEtBiographyValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, frgEditProfileEtBiographyValueandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.frgEditProfileEtCityValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, frgEditProfileEtCityValueandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.frgEditProfileEtDisplayName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, frgEditProfileEtDisplayNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.frgEditProfileEtStatus, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, frgEditProfileEtStatusandroidTextAttrChanged);
            this.frgEditProfileIvClose.setOnClickListener(mCallback64);
            this.frgEditProfileIvCover.setOnClickListener(mCallback66);
            this.frgEditProfileIvProfile.setOnClickListener(mCallback67);
            this.frgEditProfileTvActionSave.setOnClickListener(mCallback65);
            this.frgEditProfileTvAddExternalLink.setOnClickListener(mCallback69);
            this.frgEditProfileTvCountry.setOnClickListener(mCallback68);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.frgEditProfileEtBiographyValue, viewModelBiography);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.frgEditProfileEtCityValue, viewModelCity);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.frgEditProfileEtDisplayName, viewModelDisplayName);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.frgEditProfileEtStatus, viewModelStatus);
        }
        // Cover-loaded state: the indicator and hint get one value, and the placeholder and
        // add-cover text get its complement.
        if ((dirtyFlags & 0x409L) != 0) {

            this.frgEditProfileIvChangeCoverIndicator.setVisibility(viewModelCoverImageLoadedViewVISIBLEViewGONE);
            this.frgEditProfileIvCoverPlaceholder.setVisibility(viewModelCoverImageLoadedBooleanFalseViewVISIBLEViewGONE);
            this.frgEditProfileTvAddCover.setVisibility(viewModelCoverImageLoadedBooleanFalseViewVISIBLEViewGONE);
            this.frgEditProfileTvChangeCoverHint.setVisibility(viewModelCoverImageLoadedViewVISIBLEViewGONE);
        }
        // The progress bar and save action swap places, so the save action is GONE and cannot be
        // tapped while loading is true.
        if ((dirtyFlags & 0x405L) != 0) {

            this.frgEditProfilePb.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.frgEditProfileTvActionSave.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
        }
        // The country label at slot 12 takes taps and goes to onCountryClick, while this value
        // view at slot 13 only shows text from the view model.
        if ((dirtyFlags & 0x441L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.frgEditProfileTvCountryValue, viewModelCountry);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each OnClickListener was built with in the constructor. mClicker
        // is read at tap time, so a null clicker ignores the tap, and an id outside 1 to 6 matches
        // no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewClicked
                android.view.View viewClicked = callbackArg_0;
                // clicker != null
                boolean clickerJavaLangObjectNull = false;
                // clicker
                cn.raltano.pyro.ui.screen.editprofile.EditProfileDialogFragment.EditProfileClick clicker = mClicker;

                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {
                    // Source 1 is the close icon at slot 1.
                    clicker.onCloseClick(viewClicked);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewClicked
                android.view.View viewClicked = callbackArg_0;
                // clicker != null
                boolean clickerJavaLangObjectNull = false;
                // clicker
                cn.raltano.pyro.ui.screen.editprofile.EditProfileDialogFragment.EditProfileClick clicker = mClicker;

                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {
                    // Source 4 is the profile RoundedImageView at slot 9.
                    clicker.onProfilePhotoClick(viewClicked);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewClicked
                android.view.View viewClicked = callbackArg_0;
                // clicker != null
                boolean clickerJavaLangObjectNull = false;
                // clicker
                cn.raltano.pyro.ui.screen.editprofile.EditProfileDialogFragment.EditProfileClick clicker = mClicker;

                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {
                    // Source 5 is the country label TextView, not the country value view beside
                    // it.
                    clicker.onCountryClick(viewClicked);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewClicked
                android.view.View viewClicked = callbackArg_0;
                // clicker != null
                boolean clickerJavaLangObjectNull = false;
                // clicker
                cn.raltano.pyro.ui.screen.editprofile.EditProfileDialogFragment.EditProfileClick clicker = mClicker;

                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {
                    // Source 2 is the save TextView, which is hidden while loading is true.
                    clicker.onSaveClick(viewClicked);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clicker
                cn.raltano.pyro.ui.screen.editprofile.EditProfileDialogFragment.EditProfileClick clicker = mClicker;
                // viewClicked
                android.view.View viewClicked = callbackArg_0;
                // clicker != null
                boolean clickerJavaLangObjectNull = false;

                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {
                    // Source 3 is the cover ImageView at slot 6.
                    clicker.onCoverPhotoClick(viewClicked);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewClicked
                android.view.View viewClicked = callbackArg_0;
                // clicker
                cn.raltano.pyro.ui.screen.editprofile.EditProfileDialogFragment.EditProfileClick clicker = mClicker;
                // clicker != null
                boolean clickerJavaLangObjectNull = false;

                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {
                    // Source 6 is the add-external-link TextView at slot 17.
                    clicker.onAddExternalLinkClick(viewClicked);
                }
                break;
            }
        }
    }
    /**
     * Accepts only a root whose tag equals this layout's marker string. A null tag, or a view
     * inflated from another layout, throws a RuntimeException that shows the tag it found.
     */
    public static DialogFragmentEditProfileBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/dialog_fragment_edit_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogFragmentEditProfileBinding(bindingComponent, view);
    }

}
