/*
 * Binds a scrolling screen of six account rows to a BindingsViewModel. A row the model reports
 * connected shows as checked, tinted red and not clickable; otherwise it shows unchecked, grey and
 * clickable. Changes arrive through setViewModel or through property notifications that
 * onFieldChange routes to onChangeViewModel, and both OR bits into mDirtyFlags under the object
 * lock. executeBindings later reads and clears those bits and refreshes only the rows whose masks
 * they hit. Each row container has its own OnClickListener carrying a source id, which
 * _internalCallbackOnClick maps back to the matching view-model method.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.raltano.pyro.ui.screen.bindings.BindingsViewModel;
import cn.raltano.pyro.util.BindingUtils;

public class FragmentBindingsBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings only resolves views of this layout itself.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of the six row titles and six dividers to bindings-array slots 19 to 30; these
     * views carry no binding expressions and are only exposed as fields.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Containers, icons and check boxes are driven by executeBindings; titles and dividers are set
     * once here and never touched again.
     */
    public final View emailContainer;
    public final View emailDivider;
    public final View facebookContainer;
    public final View facebookDivider;
    public final ImageView ivEmail;
    public final CheckBox ivEmailCheck;
    public final ImageView ivFacebook;
    public final CheckBox ivFacebookCheck;
    public final ImageView ivPhone;
    public final CheckBox ivPhoneCheck;
    public final ImageView ivVkontakte;
    public final CheckBox ivVkontakteCheck;
    public final ImageView ivWechat;
    public final CheckBox ivWechatCheck;
    public final ImageView ivWeibo;
    public final CheckBox ivWeiboCheck;
    public final View phoneContainer;
    public final View phoneDivider;
    public final ScrollView rootScrollContainer;
    public final TextView tvEmail;
    public final TextView tvFacebook;
    public final TextView tvPhone;
    public final TextView tvVkontakte;
    public final TextView tvWechat;
    public final TextView tvWeibo;
    public final View vkontakteContainer;
    public final View vkontakteDivider;
    public final View wechatContainer;
    public final View wechatDivider;
    public final View weiboContainer;
    public final View weiboDivider;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(cn.raltano.pyro.R.id.tv_email, 19);
        sViewsWithIds.put(cn.raltano.pyro.R.id.email_divider, 20);
        sViewsWithIds.put(cn.raltano.pyro.R.id.tv_phone, 21);
        sViewsWithIds.put(cn.raltano.pyro.R.id.phone_divider, 22);
        sViewsWithIds.put(cn.raltano.pyro.R.id.tv_wechat, 23);
        sViewsWithIds.put(cn.raltano.pyro.R.id.wechat_divider, 24);
        sViewsWithIds.put(cn.raltano.pyro.R.id.tv_weibo, 25);
        sViewsWithIds.put(cn.raltano.pyro.R.id.weibo_divider, 26);
        sViewsWithIds.put(cn.raltano.pyro.R.id.tv_facebook, 27);
        sViewsWithIds.put(cn.raltano.pyro.R.id.facebook_divider, 28);
        sViewsWithIds.put(cn.raltano.pyro.R.id.tv_vkontakte, 29);
        sViewsWithIds.put(cn.raltano.pyro.R.id.vkontakte_divider, 30);
    }

    /**
     * One click listener per row, each built with a fixed source id that _internalCallbackOnClick
     * switches on.
     */
    private final View.OnClickListener vkontakteCallback;
    private final View.OnClickListener facebookCallback;
    private final View.OnClickListener weiboCallback;
    private final View.OnClickListener phoneCallback;
    private final View.OnClickListener wechatCallback;
    private final View.OnClickListener emailCallback;
    /**
     * The bound model, observed at local field slot 0; when null, every row shows its disconnected
     * state and clicks do nothing.
     */
    private BindingsViewModel mViewModel;
    /**
     * Pending-change bits: 0x1 model replaced or all properties changed, 0x2 to 0x40 one connected
     * flag each, 0x80 full invalidation. Starting at all ones keeps hasPendingBindings true until
     * the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentBindingsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; setViewModel registers the model in slot 0.
        super(bindingComponent, root, 1);
        // Collects 31 views into slots 0 to 30: slots 0 to 18 are found through binding tags in
        // the layout, slots 19 to 30 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.emailContainer = (View) bindings[1];
        // Views found by binding tag get that tag cleared once captured; views found by id, such
        // as dividers and titles, keep their tags.
        this.emailContainer.setTag(null);
        this.emailDivider = (View) bindings[20];
        this.facebookContainer = (View) bindings[13];
        this.facebookContainer.setTag(null);
        this.facebookDivider = (View) bindings[28];
        this.ivEmail = (ImageView) bindings[2];
        this.ivEmail.setTag(null);
        this.ivEmailCheck = (CheckBox) bindings[3];
        this.ivEmailCheck.setTag(null);
        this.ivFacebook = (ImageView) bindings[14];
        this.ivFacebook.setTag(null);
        this.ivFacebookCheck = (CheckBox) bindings[15];
        this.ivFacebookCheck.setTag(null);
        this.ivPhone = (ImageView) bindings[5];
        this.ivPhone.setTag(null);
        this.ivPhoneCheck = (CheckBox) bindings[6];
        this.ivPhoneCheck.setTag(null);
        this.ivVkontakte = (ImageView) bindings[17];
        this.ivVkontakte.setTag(null);
        this.ivVkontakteCheck = (CheckBox) bindings[18];
        this.ivVkontakteCheck.setTag(null);
        this.ivWechat = (ImageView) bindings[8];
        this.ivWechat.setTag(null);
        this.ivWechatCheck = (CheckBox) bindings[9];
        this.ivWechatCheck.setTag(null);
        this.ivWeibo = (ImageView) bindings[11];
        this.ivWeibo.setTag(null);
        this.ivWeiboCheck = (CheckBox) bindings[12];
        this.ivWeiboCheck.setTag(null);
        this.phoneContainer = (View) bindings[4];
        this.phoneContainer.setTag(null);
        this.phoneDivider = (View) bindings[22];
        // Slot 0 is the layout root, the ScrollView passed in as root.
        this.rootScrollContainer = (ScrollView) bindings[0];
        this.rootScrollContainer.setTag(null);
        this.tvEmail = (TextView) bindings[19];
        this.tvFacebook = (TextView) bindings[27];
        this.tvPhone = (TextView) bindings[21];
        this.tvVkontakte = (TextView) bindings[29];
        this.tvWechat = (TextView) bindings[23];
        this.tvWeibo = (TextView) bindings[25];
        this.vkontakteContainer = (View) bindings[16];
        this.vkontakteContainer.setTag(null);
        this.vkontakteDivider = (View) bindings[30];
        this.wechatContainer = (View) bindings[7];
        this.wechatContainer.setTag(null);
        this.wechatDivider = (View) bindings[24];
        this.weiboContainer = (View) bindings[10];
        this.weiboContainer.setTag(null);
        this.weiboDivider = (View) bindings[26];
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        vkontakteCallback = new OnClickListener(this, 6);
        // Source ids: email 1, phone 2, wechat 3, weibo 4, facebook 5, vkontakte 6; the switch in
        // _internalCallbackOnClick must use the same numbers.
        facebookCallback = new OnClickListener(this, 5);
        weiboCallback = new OnClickListener(this, 4);
        phoneCallback = new OnClickListener(this, 2);
        wechatCallback = new OnClickListener(this, 3);
        emailCallback = new OnClickListener(this, 1);
        // Marks every row dirty so the first binding pass fills all views even before any model is
        // set.
        invalidateAll();
    }

    /**
     * Sets only 0x80, which is contained in every row mask (0x83, 0x85, 0x89, 0x91, 0xa1, 0xc1),
     * so the next executeBindings refreshes all six rows; requestRebind schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains, that is until executeBindings takes and clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the viewModel variable id; any other id returns false and changes nothing. A
     * value of another type for that id fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (cn.raltano.pyro.BR.viewModel == variableId) {
            setViewModel((BindingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BindingsViewModel viewModel) {
        // Moves observation to the new model in slot 0, so its property notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 lies in every row mask, so replacing the model refreshes all six rows on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that viewModel changed, then schedules the rebind.
        notifyPropertyChanged(cn.raltano.pyro.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered observable; any other slot is ignored and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((BindingsViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps each observed property id to its own dirty bit: emailConnected to 0x2, phoneConnected to
     * 0x4, wechatConnected to 0x8, weiboConnected to 0x10, facebookConnected to 0x20 and
     * vkontakteConnected to 0x40. _all sets 0x1, which every row's mask includes, so a change to
     * all properties refreshes every row. Unknown ids return false and trigger no rebind.
     */
    private boolean onChangeViewModel(BindingsViewModel viewModel, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == cn.raltano.pyro.BR.emailConnected) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == cn.raltano.pyro.BR.phoneConnected) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == cn.raltano.pyro.BR.wechatConnected) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == cn.raltano.pyro.BR.weiboConnected) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == cn.raltano.pyro.BR.facebookConnected) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == cn.raltano.pyro.BR.vkontakteConnected) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits that
        // the next pass sees instead of being wiped here.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults matter only when the model is null: every connected flag stays false, so each
        // dirty row is computed as disconnected, clickable and grey.
        boolean emailClickable = false;
        boolean facebookClickable = false;
        boolean vkontakteConnected = false;
        boolean wechatChecked = false;
        boolean emailChecked = false;
        boolean phoneConnected = false;
        boolean wechatConnected = false;
        int weiboTint = 0;
        int emailTint = 0;
        boolean phoneChecked = false;
        boolean emailConnected = false;
        boolean wechatClickable = false;
        boolean facebookChecked = false;
        boolean weiboConnected = false;
        int phoneTint = 0;
        boolean phoneClickable = false;
        int wechatTint = 0;
        boolean vkontakteChecked = false;
        boolean vkontakteClickable = false;
        boolean weiboChecked = false;
        int vkontakteTint = 0;
        int facebookTint = 0;
        boolean weiboClickable = false;
        boolean facebookConnected = false;
        // Read once into a local so the whole pass works against one model reference.
        BindingsViewModel viewModel = mViewModel;

        // 0xff covers every change bit; when none is set, nothing is computed and no view is
        // touched.
        if ((dirtyFlags & 0xffL) != 0) {
            // A row recomputes when its own bit, 0x1 or 0x80 is set: for vkontakte, 0xc1 is 0x80
            // plus 0x40 plus 0x1.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    vkontakteConnected = viewModel.isVkontakteConnected();
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (vkontakteConnected) {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                // Checked and clickable are always opposite: a connected row is checked and not
                // clickable, a disconnected one unchecked and clickable.
                vkontakteChecked = vkontakteConnected ? true : false;
                vkontakteClickable = vkontakteConnected ? false : true;
                // The tint is a color resource id, not a resolved color value; the red one marks
                // connected rows, the grey one the rest.
                vkontakteTint = vkontakteConnected ? cn.raltano.pyro.R.color.new_pyro_red_for_posters : cn.raltano.pyro.R.color.pyro_grey_standard;
            }

            if ((dirtyFlags & 0x85L) != 0) {
                if (viewModel != null) {
                    phoneConnected = viewModel.isPhoneConnected();
                }
                if ((dirtyFlags & 0x85L) != 0) {
                    if (phoneConnected) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                    }
                }
                phoneChecked = phoneConnected ? true : false;
                phoneTint = phoneConnected ? cn.raltano.pyro.R.color.new_pyro_red_for_posters : cn.raltano.pyro.R.color.pyro_grey_standard;
                phoneClickable = phoneConnected ? false : true;
            }

            if ((dirtyFlags & 0x89L) != 0) {
                if (viewModel != null) {
                    wechatConnected = viewModel.isWechatConnected();
                }
                if ((dirtyFlags & 0x89L) != 0) {
                    if (wechatConnected) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x40000000L;
                    }
                }
                wechatChecked = wechatConnected ? true : false;
                wechatClickable = wechatConnected ? false : true;
                wechatTint = wechatConnected ? cn.raltano.pyro.R.color.new_pyro_red_for_posters : cn.raltano.pyro.R.color.pyro_grey_standard;
            }

            // Example: a change to emailConnected sets only 0x2. Since 0x2 & 0x83 is nonzero while
            // 0x2 ANDed with 0x85, 0x89, 0x91, 0xa1 or 0xc1 is zero, only the email row is read
            // and rebound.
            if ((dirtyFlags & 0x83L) != 0) {
                if (viewModel != null) {
                    emailConnected = viewModel.isEmailConnected();
                }
                if ((dirtyFlags & 0x83L) != 0) {
                    if (emailConnected) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                    }
                }
                emailClickable = emailConnected ? false : true;
                emailChecked = emailConnected ? true : false;
                emailTint = emailConnected ? cn.raltano.pyro.R.color.new_pyro_red_for_posters : cn.raltano.pyro.R.color.pyro_grey_standard;
            }

            if ((dirtyFlags & 0x91L) != 0) {
                if (viewModel != null) {
                    weiboConnected = viewModel.isWeiboConnected();
                }
                if ((dirtyFlags & 0x91L) != 0) {
                    if (weiboConnected) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                weiboTint = weiboConnected ? cn.raltano.pyro.R.color.new_pyro_red_for_posters : cn.raltano.pyro.R.color.pyro_grey_standard;
                weiboChecked = weiboConnected ? true : false;
                weiboClickable = weiboConnected ? false : true;
            }

            if ((dirtyFlags & 0xa1L) != 0) {
                if (viewModel != null) {
                    facebookConnected = viewModel.isFacebookConnected();
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (facebookConnected) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                facebookClickable = facebookConnected ? false : true;
                facebookChecked = facebookConnected ? true : false;
                facebookTint = facebookConnected ? cn.raltano.pyro.R.color.new_pyro_red_for_posters : cn.raltano.pyro.R.color.pyro_grey_standard;
            }
        }
        // Views are written under the same masks as the computations above, so a row's views
        // change only in a pass where its values were just computed.
        if ((dirtyFlags & 0x83L) != 0) {
            // The listener stays attached, but with emailClickable false the container is marked
            // not clickable, so a connected row stops taking clicks.
            ViewBindingAdapter.setOnClick(this.emailContainer, emailCallback, emailClickable);
            // BindingUtils.setTintForSvg receives the color resource id chosen above.
            BindingUtils.setTintForSvg(this.ivEmail, emailTint);
            CompoundButtonBindingAdapter.setChecked(this.ivEmailCheck, emailChecked);
        }

        if ((dirtyFlags & 0xa1L) != 0) {
            ViewBindingAdapter.setOnClick(this.facebookContainer, facebookCallback, facebookClickable);
            BindingUtils.setTintForSvg(this.ivFacebook, facebookTint);
            CompoundButtonBindingAdapter.setChecked(this.ivFacebookCheck, facebookChecked);
        }

        if ((dirtyFlags & 0x85L) != 0) {
            BindingUtils.setTintForSvg(this.ivPhone, phoneTint);
            CompoundButtonBindingAdapter.setChecked(this.ivPhoneCheck, phoneChecked);
            ViewBindingAdapter.setOnClick(this.phoneContainer, phoneCallback, phoneClickable);
        }

        if ((dirtyFlags & 0xc1L) != 0) {
            BindingUtils.setTintForSvg(this.ivVkontakte, vkontakteTint);
            CompoundButtonBindingAdapter.setChecked(this.ivVkontakteCheck, vkontakteChecked);
            ViewBindingAdapter.setOnClick(this.vkontakteContainer, vkontakteCallback, vkontakteClickable);
        }

        if ((dirtyFlags & 0x89L) != 0) {
            BindingUtils.setTintForSvg(this.ivWechat, wechatTint);
            CompoundButtonBindingAdapter.setChecked(this.ivWechatCheck, wechatChecked);
            ViewBindingAdapter.setOnClick(this.wechatContainer, wechatCallback, wechatClickable);
        }

        if ((dirtyFlags & 0x91L) != 0) {
            BindingUtils.setTintForSvg(this.ivWeibo, weiboTint);
            CompoundButtonBindingAdapter.setChecked(this.ivWeiboCheck, weiboChecked);
            ViewBindingAdapter.setOnClick(this.weiboContainer, weiboCallback, weiboClickable);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Dispatches a row click by the source id its listener was built with. The model is read
        // at click time, so a click while none is set does nothing, and ids without a case are
        // ignored.
        boolean viewModelJavaLangObjectNull = false;
        BindingsViewModel viewModel = mViewModel;

        // Holds true when a model is set; each case calls the model only then.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        switch (sourceId) {
            case 6:
                {
                    if (viewModelJavaLangObjectNull) {
                        viewModel.onVkontakteClick();
                    }
                    break;
                }
            case 4:
                {
                    if (viewModelJavaLangObjectNull) {
                        viewModel.onWeiboClick();
                    }
                    break;
                }
            case 5:
                {
                    if (viewModelJavaLangObjectNull) {
                        viewModel.onFacebookClick();
                    }
                    break;
                }
            case 2:
                {
                    if (viewModelJavaLangObjectNull) {
                        viewModel.onPhoneClick();
                    }
                    break;
                }
            case 3:
                {
                    if (viewModelJavaLangObjectNull) {
                        viewModel.onWechatClick();
                    }
                    break;
                }
            case 1:
                {
                    if (viewModelJavaLangObjectNull) {
                        viewModel.onEmailClick();
                    }
                    break;
                }
        }
    }

    /**
     * Wraps an already inflated root view without inflating anything; the constructor then maps
     * the views and marks every row dirty.
     */
    public static FragmentBindingsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fragment_bindings_0; otherwise a RuntimeException
        // reports the tag actually found, which may be null.
        if (!"layout/fragment_bindings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBindingsBinding(bindingComponent, view);
    }
}
