/*
 * Screen showing a voting result: a profile or venue header plus horizontal lists of suggested DJs
 * and venues. instance stores the initial VotingScreenViewState in the arguments, and onCreate
 * reads it back. onBindingInflated keeps the binding. initViews builds both adapters, renders the
 * state, then attaches the presenter. Follow changes arrive as bus events and edit the header
 * model in place. Tapping a suggestion posts an event to open that profile or venue.
 */
package cn.raltano.pyro.ui.voting;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.OnRebindCallback;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.VotingBinding;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.Venue;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.voting.model.VotableViewState;
import cn.raltano.pyro.ui.voting.model.VotingScreenViewState;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import com.transitionseverywhere.TransitionManager;

import org.greenrobot.eventbus.EventBus;

public class VotingFragment extends BaseInnerFragment implements
        VoteSuggestProfilesAdapter.ViewHolder.OnClickListener, VotingView {

    /**
     * The state is stored as a Parcelable argument under "screenModel", the same key onCreate
     * reads.
     */
    public static VotingFragment instance(VotingScreenViewState screenModel) {
        VotingFragment fragment = new VotingFragment();
        final Bundle args = new Bundle();
        args.putParcelable("screenModel", screenModel);
        fragment.setArguments(args);
        return fragment;
    }

    VotingBinding binding;

    /**
     * Handles follow clicks from the layout. It is attached in initViews and detached in
     * onDestroyView.
     */
    VotingPresenter presenter;
    ViewHolderFactory viewHolderFactory;

    VoteSuggestProfilesAdapter djsAdapter, venuesAdapter;

    /**
     * The last rendered state. handleEvent edits its header model directly.
     */
    VotingScreenViewState currentState;
    VotableViewState profile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new VotingPresenter();
        viewHolderFactory = new ViewHolderFactory(getContext());

        currentState = getArguments().getParcelable("screenModel");
        profile = currentState.getProfileHeaderModel();
    }

    @Override
    protected void onBindingInflated(ViewDataBinding dataBinding) {
        binding = (VotingBinding) dataBinding;
        binding.setPresenter(presenter);
        // Starts a delayed transition on the root before each rebind, so changes from the next
        // binding pass animate.
        binding.addOnRebindCallback(new OnRebindCallback() {

            @Override
            public boolean onPreBind(ViewDataBinding binding) {
                TransitionManager.beginDelayedTransition((ViewGroup) binding.getRoot());
                return true;
            }

        });

    }

    @Override
    public void setToolbar() {
        ((IToolbarInsert) getActivity()).setToolbar(this, null);
    }

    @Override
    protected void initViews() {
        binding.toolbar.setNavigationOnClickListener(v -> {
            Activity activity = getActivity();
            if (activity != null)
                activity.onBackPressed();
        });

        // The listener runs after layout, so the header offset can use the real measured height.
        makeProfileHeaderCentered();

        // Both adapters share one factory, so taps from either list reach onItemClick.
        djsAdapter = new VoteSuggestProfilesAdapter(viewHolderFactory);
        venuesAdapter = new VoteSuggestProfilesAdapter(viewHolderFactory);

        setupRecyclerView(binding.djsRecycler, djsAdapter);
        setupRecyclerView(binding.venueRecycler, venuesAdapter);

        // Rendering needs both adapters created above. The presenter is attached only afterwards.
        render(currentState);

        presenter.attachView(this);
    }

    void makeProfileHeaderCentered() {
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed right away, so the margin is applied once, after the first layout pass.
                binding.getRoot().getViewTreeObserver().removeGlobalOnLayoutListener(this);

                final View profileHeaderView = binding.votedProfile.getRoot();
                final RelativeLayout.LayoutParams lp =
                        (RelativeLayout.LayoutParams) profileHeaderView.getLayoutParams();
                // A negative bottom margin of half the height makes the header overlap the view
                // below by half its height. For a 121 px header, -121 / 2 gives -60.
                lp.bottomMargin = -profileHeaderView.getHeight() / 2;

                profileHeaderView.requestLayout();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the presenter's view reference now that the views are gone.
        presenter.detachView();
    }

    void setupRecyclerView(RecyclerView recycler, RecyclerView.Adapter adapter) {
        final Context context = recycler.getContext();
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                false));
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                final RecyclerView.ViewHolder holder = parent.findContainingViewHolder(view);
                if (holder != null) {
                    // Pads only the outer edges: 11 dp on the left of the first item and on the
                    // right of the last. A one-item list takes the first branch, so it gets only
                    // left padding.
                    final int itemsCount = parent.getAdapter().getItemCount();
                    final int adapterPosition = holder.getAdapterPosition();


                    if (adapterPosition == 0) {
                        outRect.left = Utils.dp2px(parent.getContext(), 11.0F);
                    } else if (adapterPosition == itemsCount - 1) {
                        outRect.right = Utils.dp2px(parent.getContext(), 11.0F);
                    }
                }
            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_voting;
    }

    /**
     * Setting the model fires the rebind transition. Each adapter then receives its list and
     * redraws fully.
     */
    public void render(VotingScreenViewState viewState) {
        currentState = viewState;
        binding.setModel(viewState);
        djsAdapter.setDataList(viewState.getDjsVoteSuggestions());
        venuesAdapter.setDataList(viewState.getVenuesVoteSuggestions());
    }

    @Override
    protected boolean bindEventBus() {
        return true;
    }

    @Override
    public void handleEvent(EventCenter eventCenter) {
        // Both codes carry either a Profile or a Venue and are handled the same way.
        switch (eventCenter.getEventCode()) {
            case 514:
            case 528:
                Object data = eventCenter.getData();
                Venue venue = null;
                Profile profile = null;
                // Any data that is not a Profile is cast to Venue.
                if (data instanceof Profile)
                    profile = (Profile) data;
                else
                    venue = (Venue) data;

                final boolean isFollowing =
                        profile != null ? profile.isFollowing() : venue.isFollowing();

                // The indicator icon and the label both follow the item's current isFollowing
                // flag.
                final int followIndicator = !isFollowing
                        ? R.drawable.ic_transparent_star_stroke_14dp
                        : R.drawable.ic_fill_star_bronze_color_14dp;
                final CharSequence followStatus = isFollowing
                        ? Utils.getString(R.string.following_label)
                        : Utils.getString(R.string.not_following_label);


                // Following adds a follower and unfollowing removes one; for example, 41 becomes
                // 42 on follow. Every matching event applies the delta again.
                final int followersDelta = isFollowing ? 1 : -1;
                final VotableViewState headerModel = currentState.getProfileHeaderModel();
                final boolean isHeaderVenue = headerModel.venue != null;
                final String headerSlug = isHeaderVenue
                        ? headerModel.venue.getSlug() : headerModel.profile.getSlug();
                final String eventSlug = profile != null ? profile.getSlug() : venue.getSlug();
                // Ignores events about a different item. The kind (venue or profile) must match
                // and the slugs must be equal, so a venue and a DJ sharing a slug are not
                // confused.
                if (isHeaderVenue != (venue != null) || !TextUtils.equals(headerSlug, eventSlug))
                    break;
                // The header model is changed in place; no render call follows.
                headerModel.setFollowersCount(headerModel.getFollowersCount() + followersDelta);
                headerModel.setFollowIndicator(followIndicator);
                headerModel.setFollowStatus(followStatus);

                break;
        }
    }

    @Override
    public void onItemClick(VotableViewState model) {
        // A suggestion counts as a venue when its venue field is set; otherwise it is a profile.
        final boolean isVenue = model.venue != null;
        final String slug = isVenue ? model.venue.getSlug() : model.profile.getSlug();
        // Posts event 1280 with an OPEN_PROFILE model for the slug. isPlaylist marks the slug as a
        // venue.
        final OpenFragmentModel openModel = new OpenFragmentModel("OPEN_PROFILE", slug);
        openModel.isPlaylist = isVenue;
        EventBus.getDefault().post(new EventCenter(1280,
                openModel));
    }


    /**
     * Inflates each row through DataBindingUtil, so ViewHolder can find its binding, and wires the
     * fragment as the click listener.
     */
    class ViewHolderFactory implements VoteSuggestProfilesAdapter.ViewHolder.Factory {

        final LayoutInflater inflater;


        ViewHolderFactory(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public VoteSuggestProfilesAdapter.ViewHolder create(ViewGroup parent, int viewType) {
            // viewType is the layout id from getItemViewType. attachToRoot is false, so
            // RecyclerView adds the row itself.
            final View itemView = DataBindingUtil.inflate(inflater, viewType, parent, false).getRoot();
            return new VoteSuggestProfilesAdapter.ViewHolder(itemView)
                    .setListener(VotingFragment.this);
        }

    }

}
