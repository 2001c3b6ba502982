/*
 * Binds a collapsing profile header and forwards taps on its status-bar back and info images to
 * the fragment's clicker as backClick and infoClick. It also owns three nested bindings from
 * included layouts, two counter rows and a voting banner, and keeps them in step: invalidateAll,
 * hasPendingBindings and executeBindings each pass on to all three. In mDirtyFlags, bits 0x1, 0x2
 * and 0x4 mark changes in the base counters, detail counters and voting banner, 0x8 a clicker
 * change and 0x10 a full rebind. Child changes arrive through onFieldChange under local ids 0 to
 * 2.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import cn.raltano.pyro.ui.screen.profile.ProfileFragment;

public class LayoutHeaderProfileBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-eight slots, the same count mapBindings uses below. Slot 2, the self-back layout,
        // includes the voting banner into slot 9; slot 1, the main back layout, includes two
        // copies of the counter layout into slots 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(2, new String[] {"view_voting_bottom_banner"},
            new int[] {9},
            new int[] {cn.raltano.pyro.R.layout.view_voting_bottom_banner});
        sIncludes.setIncludes(1, new String[] {"layout_3counters", "layout_3counters"},
            new int[] {7, 8},
            new int[] {cn.raltano.pyro.R.layout.layout_3counters, cn.raltano.pyro.R.layout.layout_3counters});
        // Views located by id fill slots 10 to 27; slots 0 to 9 hold the root, the containers and
        // images found without ids, and the included bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_profile_collaps_ctl, 10);
        sViewsWithIds.put(cn.raltano.pyro.R.id.anchor, 11);
        sViewsWithIds.put(cn.raltano.pyro.R.id.lay_head_prof_backimg_back_iv, 12);
        sViewsWithIds.put(cn.raltano.pyro.R.id.lay_head_prof_backimg_iv, 13);
        sViewsWithIds.put(cn.raltano.pyro.R.id.lay_head_prof_indic_dj_tv, 14);
        sViewsWithIds.put(cn.raltano.pyro.R.id.lay_head_prof_indic_pro_tv, 15);
        sViewsWithIds.put(cn.raltano.pyro.R.id.lay_head_prof_indic_label_tv, 16);
        sViewsWithIds.put(cn.raltano.pyro.R.id.lay_head_prof_indic_venue_tv, 17);
        sViewsWithIds.put(cn.raltano.pyro.R.id.lay_head_prof_indic_vip_tv, 18);
        sViewsWithIds.put(cn.raltano.pyro.R.id.lay_head_prof_name_tv, 19);
        sViewsWithIds.put(cn.raltano.pyro.R.id.lay_head_prof_addr_tv, 20);
        sViewsWithIds.put(cn.raltano.pyro.R.id.lay_head_prof_resident_tv, 21);
        sViewsWithIds.put(cn.raltano.pyro.R.id.lay_head_prof_status_tv, 22);
        sViewsWithIds.put(cn.raltano.pyro.R.id.lay_head_prof_status_divider_v, 23);
        sViewsWithIds.put(cn.raltano.pyro.R.id.toolbar, 24);
        sViewsWithIds.put(cn.raltano.pyro.R.id.toolbar_back, 25);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_prof_ava_iv, 26);
        sViewsWithIds.put(cn.raltano.pyro.R.id.lay_header_profile_verified_iv, 27);
    }
    /**
     * Starts as all ones but is overwritten by invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.view.View anchor;
    public final android.widget.RelativeLayout fixer;
    public final android.widget.ImageView frgProfAvaIv;
    public final CollapsingToolbarLayout frgProfileCollapsCtl;
    public final android.widget.TextView layHeadProfAddrTv;
    public final AppBarLayout layHeadProfAppbarAbl;
    public final android.widget.ImageView layHeadProfBackimgBackIv;
    public final android.widget.ImageView layHeadProfBackimgIv;
    public final Layout3countersBinding layHeadProfBaseCountersBackIn;
    public final Layout3countersBinding layHeadProfDetailCountersBackIn;
    public final android.widget.TextView layHeadProfIndicDjTv;
    public final android.widget.TextView layHeadProfIndicLabelTv;
    public final android.widget.TextView layHeadProfIndicProTv;
    public final android.widget.TextView layHeadProfIndicVenueTv;
    public final android.widget.TextView layHeadProfIndicVipTv;
    public final android.widget.TextView layHeadProfNameTv;
    public final android.widget.TextView layHeadProfResidentTv;
    public final LinearLayout layHeadProfSelfBackLl;
    public final android.view.View layHeadProfStatusDividerV;
    public final android.widget.TextView layHeadProfStatusTv;
    public final android.widget.ImageView layHeadProfStatusbarBackIv1;
    public final android.widget.ImageView layHeadProfStatusbarInfoIv1;
    public final LinearLayout layHeaderProfMainBackLl;
    public final android.widget.ImageView layHeaderProfileVerifiedIv;
    private final android.widget.RelativeLayout mboundView6;
    public final Toolbar toolbar;
    public final android.view.View toolbarBack;
    public final cn.raltano.pyro.databinding.ViewVotingBottomBannerBinding votingBanner;
    // variables
    private ProfileFragment.Clicker mClicker;
    // listeners
    private final android.view.View.OnClickListener mInfoClickListener;
    private final android.view.View.OnClickListener mBackClickListener;

    public LayoutHeaderProfileBinding(DataBindingComponent bindingComponent, View[] roots) {
        // The 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, roots[0], 3);
        // The layout can have several top-level views; roots[0] serves as this binding's root and
        // every root gets the root tag below.
        final Object[] bindings = mapBindings(bindingComponent, roots, 28, sIncludes, sViewsWithIds);
        this.anchor = (android.view.View) bindings[11];
        this.fixer = (android.widget.RelativeLayout) bindings[5];
        this.fixer.setTag(null);
        this.frgProfAvaIv = (android.widget.ImageView) bindings[26];
        this.frgProfileCollapsCtl = (CollapsingToolbarLayout) bindings[10];
        this.layHeadProfAddrTv = (android.widget.TextView) bindings[20];
        this.layHeadProfAppbarAbl = (AppBarLayout) bindings[0];
        this.layHeadProfAppbarAbl.setTag(null);
        this.layHeadProfBackimgBackIv = (android.widget.ImageView) bindings[12];
        this.layHeadProfBackimgIv = (android.widget.ImageView) bindings[13];
        this.layHeadProfBaseCountersBackIn = (Layout3countersBinding) bindings[7];
        // Registers this header as the containing binding of the counter row, so the row's rebind
        // requests go through this binding.
        setContainedBinding(this.layHeadProfBaseCountersBackIn);
        this.layHeadProfDetailCountersBackIn = (Layout3countersBinding) bindings[8];
        setContainedBinding(this.layHeadProfDetailCountersBackIn);
        this.layHeadProfIndicDjTv = (android.widget.TextView) bindings[14];
        this.layHeadProfIndicLabelTv = (android.widget.TextView) bindings[16];
        this.layHeadProfIndicProTv = (android.widget.TextView) bindings[15];
        this.layHeadProfIndicVenueTv = (android.widget.TextView) bindings[17];
        this.layHeadProfIndicVipTv = (android.widget.TextView) bindings[18];
        this.layHeadProfNameTv = (android.widget.TextView) bindings[19];
        this.layHeadProfResidentTv = (android.widget.TextView) bindings[21];
        this.layHeadProfSelfBackLl = (LinearLayout) bindings[2];
        this.layHeadProfSelfBackLl.setTag(null);
        this.layHeadProfStatusDividerV = (android.view.View) bindings[23];
        this.layHeadProfStatusTv = (android.widget.TextView) bindings[22];
        this.layHeadProfStatusbarBackIv1 = (android.widget.ImageView) bindings[3];
        this.layHeadProfStatusbarBackIv1.setTag(null);
        this.layHeadProfStatusbarInfoIv1 = (android.widget.ImageView) bindings[4];
        this.layHeadProfStatusbarInfoIv1.setTag(null);
        this.layHeaderProfMainBackLl = (LinearLayout) bindings[1];
        this.layHeaderProfMainBackLl.setTag(null);
        this.layHeaderProfileVerifiedIv = (android.widget.ImageView) bindings[27];
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.toolbar = (Toolbar) bindings[24];
        this.toolbarBack = (android.view.View) bindings[25];
        this.votingBanner = (cn.raltano.pyro.databinding.ViewVotingBottomBannerBinding) bindings[9];
        setContainedBinding(this.votingBanner);
        setRootTag(roots);
        // listeners
        mInfoClickListener = new OnClickListener(this, 2);
        mBackClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, then invalidates all three children so the next pass rebinds
                // them too.
                mDirtyFlags = 0x10L;
        }
        layHeadProfBaseCountersBackIn.invalidateAll();
        layHeadProfDetailCountersBackIn.invalidateAll();
        votingBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean header still reports pending work while any child has bits set, because
        // executeBindings also applies the children.
        if (layHeadProfBaseCountersBackIn.hasPendingBindings()) {
            return true;
        }
        if (layHeadProfDetailCountersBackIn.hasPendingBindings()) {
            return true;
        }
        if (votingBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the clicker id is accepted; any other id returns false and changes nothing.
        if (cn.raltano.pyro.BR.clicker == variableId) {
            setClicker((ProfileFragment.Clicker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClicker(ProfileFragment.Clicker Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            // Raises 0x8, which executeBindings does not test. Example: flags 0x8 give 0x8 & 0x10
            // == 0, so listeners stay as attached, and the new clicker is used because the
            // callback reads mClicker at tap time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.clicker);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the child order: 0 is the base counters, 1 the detail counters and
        // 2 the voting banner; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayHeadProfBaseCountersBackIn((Layout3countersBinding) object, fieldId);
            case 1 :
                return onChangeLayHeadProfDetailCountersBackIn((Layout3countersBinding) object, fieldId);
            case 2 :
                return onChangeVotingBanner((ViewVotingBottomBannerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayHeadProfBaseCountersBackIn(Layout3countersBinding LayHeadProfBaseCountersBackIn, int fieldId) {
        // Only a whole-object change (BR._all) raises the bit and returns true; any single-field
        // id returns false and raises nothing here.
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayHeadProfDetailCountersBackIn(Layout3countersBinding LayHeadProfDetailCountersBackIn, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVotingBanner(ViewVotingBottomBannerBinding VotingBanner, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared in one locked step, so a bit set by a setter during the pass waits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/expression variables
        ProfileFragment.Clicker clicker = mClicker;
        // Listeners are attached only on a full rebind, which the constructor's invalidateAll
        // ensures once.
        if ((dirtyFlags & 0x10L) != 0) {

            this.layHeadProfStatusbarBackIv1.setOnClickListener(mBackClickListener);
            this.layHeadProfStatusbarInfoIv1.setOnClickListener(mInfoClickListener);
        }
        // The children run on every pass whatever this header's bits are; each applies only its
        // own pending bindings.
        executeBindingsOn(layHeadProfBaseCountersBackIn);
        executeBindingsOn(layHeadProfDetailCountersBackIn);
        executeBindingsOn(votingBanner);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clicker != null
        boolean clickerJavaLangObjectNull = false;
        // clicker
        ProfileFragment.Clicker clicker = mClicker;



        // With no clicker set, a tap does nothing.
        clickerJavaLangObjectNull = (clicker) != (null);
        if (clickerJavaLangObjectNull) {
            // sourceId is the number each OnClickListener was built with; an id other than 1 or 2
            // falls through without a call.
            switch(sourceId) {
                case 1: {

                    clicker.backClick(callbackArg_0);
                    break;
                }
                case 2: {

                    clicker.infoClick(callbackArg_0);
                    break;
                }
            }
        }
    }
}
