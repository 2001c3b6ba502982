/*
 * Binds one VotableViewState to a list row: follower text, pro-indicator visibility, country flag,
 * profile image and name, plus a click on the row's root that is passed to a clicker listener.
 * Setters and observed property changes only OR bits into mDirtyFlags under a lock and ask for a
 * rebind. executeBindings later takes and clears those bits in one step, then writes only the
 * views whose bits are set. Bit 0x80 means a full refresh, 0x1 a new or wholly changed model, 0x2
 * the clicker, and 0x4 through 0x40 single model properties. The click handler reads the clicker
 * and model when the click happens, not when the row is bound.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltano.pyro.ui.voting.VoteSuggestProfilesAdapter;
import cn.raltano.pyro.ui.voting.model.VotableViewState;
import cn.raltano.pyro.util.PicassoBindingUtils;

import com.makeramen.roundedimageview.RoundedImageView;

public class VoteProfileItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    /**
     * No included layouts or id-only views are declared, so every view comes from the six-slot
     * array filled in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView description;
    public final ImageView proIndicator;
    public final RoundedImageView profileFlag;
    public final RoundedImageView profileImage;
    public final TextView profileName;
    private final RelativeLayout mboundView0;
    // variables
    private VotableViewState mModel;
    private VoteSuggestProfilesAdapter.ViewHolder.OnClickListener mClicker;
    // listeners
    private final View.OnClickListener mCallback134;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    public VoteProfileItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; slot 0 is the model, registered in
        // setModel.
        super(bindingComponent, root, 1);
        // Index 0 is the root, and indexes 1 to 5 are the tagged child views read below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.description = (TextView) bindings[5];
        this.description.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.proIndicator = (ImageView) bindings[3];
        this.proIndicator.setTag(null);
        this.profileFlag = (RoundedImageView) bindings[2];
        this.profileFlag.setTag(null);
        this.profileImage = (RoundedImageView) bindings[1];
        this.profileImage.setTag(null);
        this.profileName = (TextView) bindings[4];
        this.profileName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback134 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets 0x80 so the first executeBindings writes every view and attaches the root click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x80 alone already passes every mask in
                // executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no nested bindings, so only this object's own bits can be pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than model or clicker returns false and changes nothing.
        if (cn.raltano.pyro.BR.model == variableId) {
            setModel((VotableViewState) variable);
        }
        else if (cn.raltano.pyro.BR.clicker == variableId) {
            setClicker((VoteSuggestProfilesAdapter.ViewHolder.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(VotableViewState Model) {
        // Watches the new model in slot 0 so its property changes arrive through onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is part of all five view masks, so a new model rewrites every view but does not
            // reattach the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.model);
        super.requestRebind();
    }
    public void setClicker(VoteSuggestProfilesAdapter.ViewHolder.OnClickListener Clicker) {
        // The click handler reads mClicker at click time, so a new clicker takes effect on the
        // next click.
        this.mClicker = Clicker;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.clicker);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((VotableViewState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(VotableViewState Model, int fieldId) {
        // _all marks the same bit as setModel, which refreshes all five views.
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.profileImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.countryFlagResId) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.proIndicatorVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.profileName) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.followers) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock keeps bits set by another thread during the
        // view writes for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final VotableViewState model = mModel;
        // Each mask is 0x80 | 0x1 | one field bit. For example, 0xc1 = 0x80 + 0x40 (followers) +
        // 0x1, so one field change updates one view. With a null model the texts become null, the
        // flag resource 0 and the visibility 0, which is View.VISIBLE.
        final java.lang.CharSequence modelFollowers = ((dirtyFlags & 0xc1L) != 0) ? (model != null) ? model.getFollowers() : null : null;

        final int modelCountryFlagResId = ((dirtyFlags & 0x89L) != 0) ? (model != null) ? model.getCountryFlagResId() : 0 : 0;
        final int modelProIndicatorVisibility = ((dirtyFlags & 0x91L) != 0) ? (model != null) ? model.getProIndicatorVisibility() : 0 : 0;
        final java.lang.String modelProfileImageUrl = ((dirtyFlags & 0x85L) != 0) ? (model != null) ? model.getProfileImageUrl() : null : null;
        final java.lang.CharSequence modelProfileName = ((dirtyFlags & 0xa1L) != 0) ? (model != null) ? model.getProfileName() : null : null;
        final cn.raltano.pyro.ui.voting.VoteSuggestProfilesAdapter.ViewHolder.OnClickListener clicker = mClicker;

        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.description, modelFollowers);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Attached only on a full refresh, because the listener object never changes after
            // construction.
            this.mboundView0.setOnClickListener(mCallback134);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.proIndicator.setVisibility(modelProIndicatorVisibility);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // A null model passes resource id 0 to loadDrawableRes.
            PicassoBindingUtils.loadDrawableRes(this.profileFlag, modelCountryFlagResId);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            PicassoBindingUtils.loadImageUrl(this.profileImage, modelProfileImageUrl);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.profileName, modelProfileName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clicker
        boolean clickerJavaLangObjectNull = false;
        // clicker
        cn.raltano.pyro.ui.voting.VoteSuggestProfilesAdapter.ViewHolder.OnClickListener clicker = mClicker;
        // clicker != null
        clickerJavaLangObjectNull = (clicker) != (null);
        // model
        cn.raltano.pyro.ui.voting.model.VotableViewState model = mModel;



        // With no clicker the click does nothing; the model, even if null, is passed as it is.
        if (clickerJavaLangObjectNull) {


            clicker.onItemClick(model);
        }
    }
    public static VoteProfileItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; any other view makes bind throw instead of binding
        // the wrong layout.
        if (!"layout/item_vote_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VoteProfileItemBinding(bindingComponent, view);
    }
}
