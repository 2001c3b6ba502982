/*
 * Binds a vote profile header to a VotableViewState model, a VotingScreenViewState base model and
 * an IVotingPresenter. Only the model feeds the views: its field changes OR bits into mDirtyFlags,
 * and executeBindings clears the flags under the lock, rereads only the values whose masks match,
 * and sets the follower text, follow button label, follow indicator image, pro badge visibility,
 * flag and profile images, and name. The presenter and base model are read only when the follow
 * button is clicked, in _internalCallbackOnClick, which hands the base model to the presenter's
 * onFollowClick. The constructor calls invalidateAll so the first pass fills every view and
 * attaches the click callback.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.voting.IVotingPresenter;
import cn.raltano.pyro.ui.voting.model.VotableViewState;
import cn.raltano.pyro.ui.voting.model.VotingScreenViewState;
import cn.raltano.pyro.util.PicassoBindingUtils;

import com.makeramen.roundedimageview.RoundedImageView;

public class ProfileVoteHeaderBinding extends ViewDataBinding implements OnClickListener.Listener { 

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // R.id.check is the only view located by id rather than by binding tag; it lands at index
        // 8, keeps its tag and no binding writes to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check, 8);
    }
    public final ImageView check;
    public final TextView description;
    public final AppCompatButton follow;
    private final RelativeLayout mboundView0;
    private final ImageView mboundView7;
    public final ImageView proIndicator;
    public final RoundedImageView profileFlag;
    public final RoundedImageView profileImage;
    public final TextView profileName;
    // variables
    private IVotingPresenter mPresenter;
    private VotingScreenViewState mBaseModel;
    private VotableViewState mModel;
    // listeners
    private final android.view.View.OnClickListener mCallback103;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ProfileVoteHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the base model and 1 for the model, matching the switch in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Nine entries: 0 root, 1 profile image, 2 flag, 3 pro badge, 4 name, 5 description, 6
        // follow button, 7 follow indicator, 8 check.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.check = (ImageView) bindings[8];
        this.description = (TextView) bindings[5];
        this.description.setTag(null);
        this.follow = (AppCompatButton) bindings[6];
        this.follow.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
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
        mCallback103 = new OnClickListener(this, 1);
        // Called only after mCallback103 exists, because the first pass attaches that callback to
        // the follow button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-refresh bit: every view mask includes it, and it is the only
                // bit that attaches the click callback, so the listener is set once per
                // invalidation.
                mDirtyFlags = 0x400l;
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
        // Accepted ids: presenter, baseModel, model; anything else returns false.
        if (cn.raltano.pyro.BR.presenter == variableId) {
            setPresenter((IVotingPresenter) variable);
        }
        else if (cn.raltano.pyro.BR.baseModel == variableId) {
            setBaseModel((VotingScreenViewState) variable);
        }
        else if (cn.raltano.pyro.BR.model == variableId) {
            setModel((VotableViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The presenter is not registered for observation and bit 0x4 appears in no view mask, so a
     * new presenter changes no view and only takes effect at the next click, which reads
     * mPresenter then.
     */
    public void setPresenter(IVotingPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.presenter);
        super.requestRebind();
    }
    public void setBaseModel(VotingScreenViewState BaseModel) {
        // Slot 0 follows the base model, but only its whole-object change (_all) is handled, and
        // bit 0x1 is in no view mask either, so base-model changes update no view.
        updateRegistration(0, BaseModel);
        this.mBaseModel = BaseModel;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.baseModel);
        super.requestRebind();
    }
    public void setModel(VotableViewState Model) {
        // Slot 1 follows the model, and each of its observed fields gets its own bit as listed
        // above onChangeModel.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x2 is part of every model mask, so a new model refreshes all seven model-driven
            // views.
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from the updateRegistration calls; an unmatched slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseModel((VotingScreenViewState) object, fieldId);
            case 1 :
                return onChangeModel((VotableViewState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseModel(VotingScreenViewState BaseModel, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit meanings: 0x2 whole model, 0x8 profileImageUrl, 0x10 countryFlagResId, 0x20
     * proIndicatorVisibility, 0x40 profileName, 0x80 followers, 0x100 followStatus, 0x200
     * followIndicator.
     */
    private boolean onChangeModel(VotableViewState Model, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.profileImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.countryFlagResId) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.proIndicatorVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x20l;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.profileName) {
            synchronized(this) {
                    mDirtyFlags |= 0x40l;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.followers) {
            synchronized(this) {
                    mDirtyFlags |= 0x80l;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.followStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x100l;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.followIndicator) {
            synchronized(this) {
                    mDirtyFlags |= 0x200l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means changes that arrive while views are being set mark
            // bits for the next pass instead of being dropped.
            mDirtyFlags = 0;
        }
        int modelCountryFlagResId = 0;
        int modelProIndicatorVisibility = 0;
        cn.raltano.pyro.ui.voting.IVotingPresenter presenter = mPresenter;
        java.lang.String modelProfileImageUrl = null;
        java.lang.CharSequence modelFollowers = null;
        VotingScreenViewState baseModel = mBaseModel;
        int modelFollowIndicator = 0;
        VotableViewState model = mModel;
        java.lang.CharSequence modelProfileName = null;
        java.lang.CharSequence modelFollowStatus = null;

        // 0x7fa is every bit except 0x1 and 0x4, so a base-model or presenter change alone reads
        // nothing. Example: a followers change sets 0x80, and 0x80 & 0x482 is nonzero, so
        // getFollowers runs and the description is set, while 0x80 & 0x502 is zero and the follow
        // label is left alone.
        if ((dirtyFlags & 0x7faL) != 0) {

                // Each mask is the field's own bit plus 0x2 (new model) and 0x400 (full refresh);
                // with a null model the int locals stay 0, giving visibility 0 (View.VISIBLE) and
                // resource id 0, and the text locals stay null, and these defaults are still
                // applied below.
                if ((dirtyFlags & 0x412l) != 0 && model != null) {
                    // read model.countryFlagResId
                    modelCountryFlagResId = model.getCountryFlagResId();
                }
                if ((dirtyFlags & 0x422l) != 0 && model != null) {
                    // read model.proIndicatorVisibility
                    modelProIndicatorVisibility = model.getProIndicatorVisibility();
                }
                if ((dirtyFlags & 0x40al) != 0 && model != null) {
                    // read model.profileImageUrl
                    modelProfileImageUrl = model.getProfileImageUrl();
                }
                if ((dirtyFlags & 0x482l) != 0 && model != null) {
                    // read model.followers
                    modelFollowers = model.getFollowers();
                }
                if ((dirtyFlags & 0x602l) != 0 && model != null) {
                    // read model.followIndicator
                    modelFollowIndicator = model.getFollowIndicator();
                }
                if ((dirtyFlags & 0x442l) != 0 && model != null) {
                    // read model.profileName
                    modelProfileName = model.getProfileName();
                }
                if ((dirtyFlags & 0x502l) != 0 && model != null) {
                    // read model.followStatus
                    modelFollowStatus = model.getFollowStatus();
                }
        }
        if ((dirtyFlags & 0x482l) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, modelFollowers);
        }
        if ((dirtyFlags & 0x502l) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.follow, modelFollowStatus);
        }
        if ((dirtyFlags & 0x400l) != 0) {

            // The callback object never changes and reads the presenter and base model itself at
            // click time, so model changes never need to reattach it.
            this.follow.setOnClickListener(mCallback103);
        }
        if ((dirtyFlags & 0x602l) != 0) {

            this.mboundView7.setImageResource(modelFollowIndicator);
        }
        if ((dirtyFlags & 0x422l) != 0) {

            this.proIndicator.setVisibility(modelProIndicatorVisibility);
        }
        if ((dirtyFlags & 0x412l) != 0) {

            PicassoBindingUtils.loadDrawableRes(this.profileFlag, modelCountryFlagResId);
        }
        if ((dirtyFlags & 0x40al) != 0) {

            PicassoBindingUtils.loadImageUrl(this.profileImage, modelProfileImageUrl);
        }
        if ((dirtyFlags & 0x442l) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.profileName, modelProfileName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        cn.raltano.pyro.ui.voting.IVotingPresenter presenter = mPresenter;
        // baseModel
        VotingScreenViewState baseModel = mBaseModel;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // A null presenter makes the click do nothing; the base model is passed even when null,
        // and sourceId goes unchecked because mCallback103 is the only callback.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.onFollowClick(baseModel);
        }
    }
    public static ProfileVoteHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check keeps a root from another layout away from the index-based casts in the
        // constructor; a mismatch throws with the tag that was found.
        if (!"layout/view_vote_profile_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileVoteHeaderBinding(bindingComponent, view);
    }
}
