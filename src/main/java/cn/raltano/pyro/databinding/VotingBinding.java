/*
 * Binds a VotingScreenViewState and an IVotingPresenter to the voting screen: two vote counters, a
 * fixed header background and a nested ProfileVoteHeaderBinding. The nested binding receives the
 * screen model, that model's profile header model and the presenter. Changes are tracked as bits
 * in mDirtyFlags: 0x40 full refresh, 0x1 the nested binding, 0x2 the screen model, 0x4 the header
 * model, 0x8 the presenter, 0x10 the DJ count and 0x20 the venue count. Three objects are
 * observed: the nested binding in slot 0, the screen model in slot 1 and the header model in slot
 * 2. executeBindings pushes values into the nested binding and then runs its bindings in the same
 * pass.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.raltano.pyro.ui.voting.IVotingPresenter;
import cn.raltano.pyro.ui.voting.VoteSignView;
import cn.raltano.pyro.ui.voting.model.VotableViewState;
import cn.raltano.pyro.ui.voting.model.VotingScreenViewState;
import cn.raltano.pyro.util.PicassoBindingUtils;

public class VotingBinding extends ViewDataBinding  {

    /**
     * Fifteen slots: 0 to 4 are tagged views, 5 is the included header binding, and 6 to 14 are
     * views found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    public final VoteSignView clubVotesLeft;
    public final TextView djVoteSuggestions;
    public final VoteSignView djVotesLeft;
    public final RecyclerView djsRecycler;
    public final RelativeLayout header;
    public final ImageView headerBackground;
    private final ScrollView mboundView0;
    public final RelativeLayout scrollview;
    public final Toolbar toolbar;
    public final TextView txtForVote;
    public final TextView txtThank;
    public final RecyclerView venueRecycler;
    public final TextView venueVoteSuggestions;
    public final ProfileVoteHeaderBinding votedProfile;
    public final TextView votesLeft;
    // variables
    private VotingScreenViewState mModel;
    private IVotingPresenter mPresenter;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The include sits inside the view at index 1, and its binding is stored at index 5 from
        // the view_vote_profile_header layout.
        sIncludes.setIncludes(1, 
            new String[] {"view_vote_profile_header"},
            new int[] {5},
            new int[] {cn.raltano.pyro.R.layout.view_vote_profile_header});
        // Views listed here are found by id, not by tag, so the constructor never clears their
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.raltano.pyro.R.id.header, 6);
        sViewsWithIds.put(cn.raltano.pyro.R.id.txt_thank, 7);
        sViewsWithIds.put(cn.raltano.pyro.R.id.txt_for_vote, 8);
        sViewsWithIds.put(cn.raltano.pyro.R.id.toolbar, 9);
        sViewsWithIds.put(cn.raltano.pyro.R.id.votes_left, 10);
        sViewsWithIds.put(cn.raltano.pyro.R.id.dj_vote_suggestions, 11);
        sViewsWithIds.put(cn.raltano.pyro.R.id.djs_recycler, 12);
        sViewsWithIds.put(cn.raltano.pyro.R.id.venue_vote_suggestions, 13);
        sViewsWithIds.put(cn.raltano.pyro.R.id.venue_recycler, 14);
    }
    public VotingBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed slots, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.clubVotesLeft = (VoteSignView) bindings[4];
        this.clubVotesLeft.setTag(null);
        this.djVoteSuggestions = (TextView) bindings[11];
        this.djVotesLeft = (VoteSignView) bindings[3];
        this.djVotesLeft.setTag(null);
        this.djsRecycler = (RecyclerView) bindings[12];
        this.header = (RelativeLayout) bindings[6];
        this.headerBackground = (ImageView) bindings[2];
        this.headerBackground.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.scrollview = (RelativeLayout) bindings[1];
        this.scrollview.setTag(null);
        this.toolbar = (Toolbar) bindings[9];
        this.txtForVote = (TextView) bindings[8];
        this.txtThank = (TextView) bindings[7];
        this.venueRecycler = (RecyclerView) bindings[14];
        this.venueVoteSuggestions = (TextView) bindings[13];
        this.votedProfile = (ProfileVoteHeaderBinding) bindings[5];
        // Ties the nested header binding to this one; it is also what onFieldChange handles as
        // slot 0.
        setContainedBinding(this.votedProfile);
        this.votesLeft = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The nested header is fully invalidated too, so both layouts are rewritten on the next
        // pass.
        this.votedProfile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested header counts as pending for this screen.
        if (votedProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (cn.raltano.pyro.BR.presenter == variableId) {
            setPresenter((IVotingPresenter) variable);
        }
        else if (cn.raltano.pyro.BR.model == variableId) {
            setModel((VotingScreenViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(IVotingPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x8 appears only in mask 0x48, so a new presenter only reaches
            // votedProfile.setPresenter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.presenter);
        super.requestRebind();
    }
    public void setModel(VotingScreenViewState Model) {
        // Watches the screen model in slot 1.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x2 is in masks 0x52, 0x62, 0x42 and 0x46, so a new model refreshes both counters
            // and the header's base and profile models, but not the background or the presenter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVotedProfile((ProfileVoteHeaderBinding) object, fieldId);
            case 1 :
                return onChangeModel((VotingScreenViewState) object, fieldId);
            case 2 :
                return onChangeModelProfileHeaderModel((VotableViewState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVotedProfile(ProfileVoteHeaderBinding VotedProfile, int fieldId) {
        // Sets 0x1, which does not match any mask in executeBindings.
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(VotingScreenViewState Model, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.djVotesCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.venueVotesCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.profileHeaderModel) {
            // profileHeaderModel shares bit 0x4 with a whole change of the nested header model.
            // Both mean getProfileHeaderModel must be read again and handed to the header.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProfileHeaderModel(VotableViewState ModelProfileHeaderModel, int fieldId) {
        // Replacing the whole header model sets 0x4, which makes executeBindings read it again and
        // pass it to the header.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final VotingScreenViewState model = mModel;
        // Masks combine 0x40, 0x2 and one field bit: 0x52 = 0x40 + 0x10 (djVotesCount) + 0x2, and
        // 0x62 = 0x40 + 0x20 (venueVotesCount) + 0x2. A null model gives 0 votes and a null header
        // model.
        final int modelDjVotesCount = ((dirtyFlags & 0x52L) != 0) ? (model != null) ? model.getDjVotesCount() : 0 : 0;
        final int modelVenueVotesCount = ((dirtyFlags & 0x62L) != 0) ? (model != null) ? model.getVenueVotesCount() : 0 : 0;
        final cn.raltano.pyro.ui.voting.model.VotableViewState modelProfileHeaderModel = ((dirtyFlags & 0x46L) != 0) ? (model != null) ? model.getProfileHeaderModel() : null : null;
        // Registering again whenever the header model may have changed keeps slot 2 pointing at
        // the object getProfileHeaderModel currently returns.
        if ((dirtyFlags & 0x46L) != 0) {
            // observe the nested header model for its own changes
            updateRegistration(2, modelProfileHeaderModel);
        }
        final cn.raltano.pyro.ui.voting.IVotingPresenter presenter = mPresenter;

        if ((dirtyFlags & 0x62L) != 0) {
            // clubVotesLeft shows the venue count and djVotesLeft the DJ count; both show 0 when
            // the model is null.
            this.clubVotesLeft.setVotesCount(modelVenueVotesCount);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.djVotesLeft.setVotesCount(modelDjVotesCount);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The background is a fixed resource, so it is loaded only on a full refresh.
            PicassoBindingUtils.loadDrawableRes(this.headerBackground, cn.raltano.pyro.R.drawable.vote_header_background);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Mask 0x42 passes the whole screen model down as the header's base model.
            this.votedProfile.setBaseModel(model);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            this.votedProfile.setModel(modelProfileHeaderModel);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.votedProfile.setPresenter(presenter);
        }
        // Runs the nested header's pending bindings now, so it updates in the same pass as this
        // screen's views.
        executeBindingsOn(votedProfile);
    }
    public static VotingBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry the fragment_voting layout tag; otherwise bind throws.
        if (!"layout/fragment_voting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VotingBinding(bindingComponent, view);
    }
}
