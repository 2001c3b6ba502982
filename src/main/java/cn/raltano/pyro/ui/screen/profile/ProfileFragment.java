/*
 * Shows a user or venue profile screen. Arguments give a slug and a venue flag; initData starts
 * loadUser or loadVenue, which fetch the detail on the IO scheduler and deliver it on the main
 * thread. onSuccess stores the response in fields, builds the header (setupProfileHeader or
 * setupAllVenue), then builds the tabbed pager of child fragments (setupViewPager, then
 * setupTabIcons). Header taps go through one shared Clicker, and most navigation leaves as
 * EventBus posts of EventCenter code 1280. Follow changes come back through handleEvent, which
 * updates the stored detail and redraws the follow control and counter. On the signed-in user's
 * own profile without an http avatar, tapping the avatar picks, shows and uploads a new photo.
 */
package cn.raltano.pyro.ui.screen.profile;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.databinding.NewFragmentProfileBinding;
import cn.raltano.pyro.databinding.ViewProfileHeaderEditProfileBinding;
import cn.raltano.pyro.databinding.ViewProfileHeaderLabelBinding;
import cn.raltano.pyro.databinding.ViewProfileHeaderNextShowBinding;
import cn.raltano.pyro.databinding.ViewProfileHeaderOtherBinding;
import cn.raltano.pyro.databinding.ViewProfileHeaderVenueBinding;
import cn.raltano.pyro.model.Dj;
import cn.raltano.pyro.model.EditProfileResponse;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.ProfileDetail;
import cn.raltano.pyro.model.ProfileTabsResponse;
import cn.raltano.pyro.model.RequestEditProfile;
import cn.raltano.pyro.model.Venue;
import cn.raltano.pyro.model.VenueTabResponse;
import cn.raltano.pyro.model.Voting;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ScrollToTopListener;
import cn.raltano.pyro.ui.adapter.observer.OnProfileObserver;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.fragment.BottomDialogFragment;
import cn.raltano.pyro.ui.screen.editprofile.EditProfileDialogFragment;
import cn.raltano.pyro.ui.screen.profile.feed.FeedsProfileFragment;
import cn.raltano.pyro.ui.screen.profile.music.MusicProfileFragment;
import cn.raltano.pyro.ui.screen.profile.pictrures.ProfilePictureFragment;
import cn.raltano.pyro.ui.screen.profile.picturesvenue.PictureVenueFragment;
import cn.raltano.pyro.ui.screen.profile.playlists.PlaylistsProfileFragment;
import cn.raltano.pyro.ui.screen.profile.shows.ShowProfileFragment;
import cn.raltano.pyro.ui.screen.profile.showsvenue.ShowsVenueProfileFragment;
import cn.raltano.pyro.ui.screen.profile.trackvenuefeed.TrackVenueFeedFragment;
import cn.raltano.pyro.ui.screen.profile.videos.ProfileVideosFragment;
import cn.raltano.pyro.ui.screen.profile.videosvenue.VideosVenueFragment;
import cn.raltano.pyro.ui.voting.VotingBannerOnClickDelegate;
import cn.raltano.pyro.ui.widget.decoration.HorizontalItemDecoration;
import cn.raltano.pyro.ui.widget.drawable.ProfileDividerDrawable;
import cn.raltano.pyro.util.BitmapUtil;
import cn.raltano.pyro.util.LogUtil;
import cn.raltano.pyro.util.ProfileFollowUtil;
import cn.raltano.pyro.util.StringUtil;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.VenueFollowUtil;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.photo.ChoosePhotoHelper;
import cn.raltano.pyro.util.photo.PopUPMenuUiDelegate;
import cn.raltano.pyro.util.photo.SimpleChoosePhotoHelperErrorHandler;
import cn.raltano.pyro.util.picasso.PicassoUtil;
import cn.raltano.pyro.viewmodel.ItemShowsEventViewModel;

import com.squareup.picasso.Picasso;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Child tab fragments receive this instance through their factories; as a ScrollToTopListener it
 * can expand or collapse the header app bar for them.
 */
public class ProfileFragment extends BaseInnerFragment implements ScrollToTopListener {
    /**
     * Root binding: frgProfileHeaderIn holds the header views and frgProfileTabsIn holds the tab
     * strip and pager.
     */
    NewFragmentProfileBinding binding;
    /**
     * Header variant bindings. Only the ones inflated for the current profile kind are non-null,
     * and setFollowing relies on those null checks to decide which follow control to update.
     */
    ViewProfileHeaderNextShowBinding bindingNextShow;
    ViewProfileHeaderLabelBinding bindingLabel;
    ViewProfileHeaderOtherBinding bindingOther;
    ViewProfileHeaderVenueBinding bindingVenue;
    ViewProfileHeaderEditProfileBinding bindingMySelf;

    Clicker clicker;
    /**
     * Set by a successful user load and left null for venues, which lets setFollowing fall through
     * to the venue's follower count.
     */
    ProfileDetail profileDetail;
    Venue venueDetail;
    /**
     * Vote participants from the last response; setupVoteBanner uses only the first entry.
     */
    List<Voting> votings;
    ChoosePhotoHelper choosePhotoHelper;
    private ProfileTabsResponse profileTabsResponse;
    private VenueTabResponse venueTabResponse;

    /**
     * Stays -1 until an id comes from the arguments or from the loaded profile.
     */
    private int profileId = -1;
    /**
     * Defaults to an empty string; loadUser sends no request while the slug is null or empty.
     */
    String slug = "";
    boolean isVenue;

    /**
     * Child pages in tab order; setupTabIcons addresses the tabs by these same positions, so the
     * two lists must change together.
     */
    private List<BaseInnerFragment> fragments = new ArrayList<>();
    /**
     * Remembers the last expand or collapse request made by scrollToTop, so the same request is
     * not sent again on every scroll callback.
     */
    private boolean isAppBarCollapsed = false;
    /**
     * Set on a follow tap and cleared when event 514 or 528 arrives, so further taps are ignored
     * while one toggle is still pending.
     */
    private boolean isFollowClicked = false;
    PopUPMenuUiDelegate photoUiDelegate;
    /**
     * The account manager's avatar URL taken before an upload, later used to evict Picasso's
     * cached copy of the old image.
     */
    String profileImageUrl;

    /**
     * Created on first use and kept, so a rebuilt resident list reuses the same adapter.
     */
    DjAdapter djAdapter = null;
    VotingBannerOnClickDelegate votingBannerOnClickDelegate;

    /**
     * Stores the slug and venue flag in the arguments bundle; onReceiveArguments reads them back
     * under the same keys after creation or recreation.
     */
    public static ProfileFragment newInstance(String slug, boolean isVenue) {
        Bundle args = new Bundle();
        args.putString("KEY_PROFILE_SLUG", slug);
        args.putBoolean("KEY_PROFILE_IS_VENUE", isVenue);
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Built here so it exists before setupVoteBanner attaches the vote click listener that
        // calls it.
        votingBannerOnClickDelegate = new VotingBannerOnClickDelegate(getContext());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.new_fragment_profile;
    }

    @Override
    protected void onReceiveArguments(Bundle args) {
        // An id argument takes precedence over the slug. The slug then keeps its default "", so
        // loadUser sends no request; only slug-based arguments lead to a fetch here. getString
        // returns null for a missing key, and loadUser checks for null as well.
        if (args.containsKey("KEY_PROFILE_ID")) {
            profileId = args.getInt("KEY_PROFILE_ID", -1);
        } else {
            slug = args.getString("KEY_PROFILE_SLUG");
        }
        isVenue = args.getBoolean("KEY_PROFILE_IS_VENUE");
    }

    @Override
    protected void onBindingInflated(ViewDataBinding dataBinding) {
        // The Clicker is created before any data arrives, because every header layout inflated
        // later receives this same instance.
        binding = (NewFragmentProfileBinding) dataBinding;

        clicker = new Clicker() {
            @Override
            public void followClick(View view) {
                // The first tap toggles follow on the loaded venue or profile and sets the guard.
                // The guard stays set until handleEvent gets a follow event, so taps in between do
                // nothing.
                if (!isFollowClicked) {
                    if (isVenue) {
                        VenueFollowUtil.toggleFollowVenue(venueDetail);
                    } else {
                        ProfileFollowUtil.toggleFollowProfile(profileDetail);
                    }
                    isFollowClicked = true;
                }
            }

            @Override
            public void messageClick(View view) {
                if (isVenue) {
                    // Venues open the comment thread keyed by the venue id, while profiles open a
                    // direct conversation. Both read the loaded detail, so they assume the load
                    // has finished.
                    OpenFragmentModel model = new OpenFragmentModel("OPEN_MESSAGES_COMMENT", "Venue");
                    model.venue = venueDetail;
                    model.id = venueDetail.id;
                    EventBus.getDefault().post(new EventCenter(1280, model));
                } else {
                    EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_MESSAGES_CONVERSATION", (Profile) profileDetail)));
                }
            }

            @Override
            public void editClick(View view) {
                // The dialog's callback writes the new display name straight into the header text,
                // so the change shows without reloading the profile.
                EditProfileDialogFragment
                        .newInstance(displayName -> binding.frgProfileHeaderIn.layHeadProfNameTv.setText(displayName))
                        .show(getFragmentManager(), "editProfile");
            }

            @Override
            public void dotsClick(View view) {
                if (getChildFragmentManager() != null) {
                    String tag = "NewProfileFragment.BOTTOM_TAG";
                    // An existing sheet is looked up by tag first. While one is showing, further
                    // taps do not stack a second sheet.
                    BottomDialogFragment bottomSheet = (BottomDialogFragment) (getChildFragmentManager().findFragmentByTag(tag));
                    if (bottomSheet == null) {
                        bottomSheet = BottomDialogFragment.newInstance();
                        if (isVenue) {
                            // The sheet's recipient is the venue or the profile, depending on what
                            // this screen shows.
                            bottomSheet.recipient = venueDetail;
                        } else {
                            bottomSheet.recipient = profileDetail;
                        }
                        bottomSheet.dialogType = 2;
                        bottomSheet.show(getChildFragmentManager(), tag);
                    }
                }
            }

            @Override
            public void backClick(View view) {
                // getActivity returns null once the fragment is detached, and this check keeps a
                // late tap from crashing.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }

            @Override
            public void infoClick(View view) {
                if (isVenue) {
                    // Venue and user details open different screens, each carrying the loaded
                    // object.
                    EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_PROFILE_VENUE_DETAIL", venueDetail)));
                } else {
                    EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_PROFILE_USER_DETAIL", profileDetail)));
                }
            }
        };
        binding.frgProfileHeaderIn.setClicker(clicker);
    }

    @Override
    protected boolean bindEventBus() {
        // Opts in to the base class's event delivery, which handleEvent depends on for follow
        // updates.
        return true;
    }

    @Override
    protected void initData() {
        // Posts code 1285 with true before loading. Each load's doFinally posts it with false, on
        // success and on error alike.
        EventBus.getDefault().post(new EventCenter(1285, true));
        // The content and back area stay hidden until setupProfileHeader or setupAllVenue makes
        // them visible, so a half-filled header never shows.
        binding.scrollMain.setVisibility(View.GONE);
        binding.frgProfileBackCl.setVisibility(View.GONE);
        if (!isVenue) {
            loadUser();
        } else {
            loadVenue();
        }
    }

    void loadUser() {
        if (slug != null && !slug.isEmpty()) {
            // The request runs on the IO scheduler, and the result arrives on the main thread,
            // where the callbacks may touch views.
            ApiUtil.getProfileDetailBySlug(slug, 10, 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> EventBus.getDefault().post(new EventCenter(1285, false)))
                    .subscribe(new BaseSingleObserverImpl<ProfileTabsResponse>(getContext()) {
                        @Override
                        public void onSuccess(ProfileTabsResponse profileTabsResponse) {
                            // A response that arrives after the fragment is detached is
                            // dropped. The header and tabs are then never built for this load.
                            if (getActivity() == null) {
                                return;
                            }
                            // The response pieces are stored before setup runs: setupProfileHeader
                            // reads profileDetail and votings, and setupViewPager reads
                            // profileTabsResponse.
                            votings = profileTabsResponse.voteParticipants;
                            profileDetail = profileTabsResponse.profile;
                            ProfileFragment.this.profileTabsResponse = profileTabsResponse;
                            profileId = profileDetail.getId();
                            String itemType;
                            // itemType is used only for the debug log. DJ is tested first, so a
                            // profile that is both DJ and artist logs as "DJ".
                            if (profileDetail.isDJ()) {
                                itemType = "DJ";
                            } else if (profileDetail.isArtist()) {
                                itemType = "Artist";
                            } else if (profileDetail.isRecordLabel()) {
                                itemType = "Record Label";
                            } else {
                                itemType = "Listener";
                            }
                            LogUtil.sendDebug(itemType, profileDetail.name, profileDetail.slug);
                            // When the loaded profile belongs to the signed-in user, the account
                            // manager's copy is replaced with this newer one.
                            if (PyroApp.accountManager().isMyself(profileDetail.getSlug())) {
                                PyroApp.accountManager().setProfile(profileDetail);
                            }
                            // The header is built before the pager; both read the fields set
                            // above.
                            doSetups();
                            setupViewPager();
                        }

                        @Override
                        public void onHandleError(RetrofitException re, String errMsg) {
                            // After the base error handling, the screen closes itself with a back
                            // press, so an empty profile never stays on screen.
                            super.onHandleError(re, errMsg);
                            if (getActivity() != null) {
                                getActivity().onBackPressed();
                            }
                        }
                    });
        }
    }

    void loadVenue() {
        // Uses the same scheduling and the same code 1285 posts as loadUser, but for a venue.
        ApiUtil.getVenueDetailBySlug(slug, 10, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> EventBus.getDefault().post(new EventCenter(1285, false)))
                .subscribe(new BaseSingleObserverImpl<VenueTabResponse>(getContext()) {
                    @Override
                    public void onSuccess(VenueTabResponse venueTabResponse) {
                        if (getActivity() == null) {
                            return;
                        }

                        // setupAllVenue reads venueTabResponse for the resident DJs, so this field
                        // must be set before it runs.
                        ProfileFragment.this.venueTabResponse = venueTabResponse;
                        venueDetail = venueTabResponse.venue;
                        votings = venueTabResponse.voteParticipants;

                        setupAllVenue();

                        setupViewPager();
                        LogUtil.sendDebug("Venue", venueDetail.name, venueDetail.slug);
                    }

                    @Override
                    public void onHandleError(RetrofitException re, String errMsg) {
                        super.onHandleError(re, errMsg);
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    }
                });
    }

    /**
     * Single entry point for building the user header; retryData calls it as well.
     */
    void doSetups() {
        setupProfileHeader();
    }

    /**
     * Builds the venue header. It hides every badge except the venue icon and hides the detail
     * counter row, and its base counters show followers and mixtapes. It then inflates a label
     * header (the follow control) and a venue header (comments, resident DJs) into the same
     * container, in that order.
     */
    void setupAllVenue() {
        setupVoteBanner();
        binding.scrollMain.setVisibility(View.VISIBLE);
        binding.frgProfileBackCl.setVisibility(View.VISIBLE);
        binding.frgProfileHeaderIn.layHeadProfAppbarAbl.setVisibility(View.VISIBLE);
        PicassoUtil.loadResizedImage(venueDetail.logo_image, R.drawable.default_avatar_image, binding.frgProfileHeaderIn.frgProfAvaIv);
        binding.frgProfileHeaderIn.layHeaderProfileVerifiedIv.setVisibility(View.GONE);
        Drawable drawable_ven = VectorDrawableCompat.create(getResources(), R.drawable.indicator_venue, null);
        binding.frgProfileHeaderIn.layHeadProfIndicVenueTv.setCompoundDrawablesWithIntrinsicBounds(drawable_ven, null, null, null);

        binding.frgProfileHeaderIn.layHeadProfIndicDjTv.setVisibility(View.GONE);
        binding.frgProfileHeaderIn.layHeadProfIndicLabelTv.setVisibility(View.GONE);
        binding.frgProfileHeaderIn.layHeadProfIndicProTv.setVisibility(View.GONE);
        binding.frgProfileHeaderIn.layHeadProfIndicVipTv.setVisibility(View.GONE);

        binding.frgProfileHeaderIn.layHeadProfDetailCountersBackIn.lay3countersBackLl.setVisibility(View.GONE);
        binding.frgProfileHeaderIn.layHeadProfBaseCountersBackIn.lay3countersRightBackLl.setVisibility(View.GONE);
        binding.frgProfileHeaderIn.layHeadProfBaseCountersBackIn.lay3countersLeftCntTv.setText(StringUtil.toShortCounterFormat(venueDetail.followers_count));
        // getQuantityString picks the plural form by count, so 1 gives the singular title and 3
        // the plural.
        binding.frgProfileHeaderIn.layHeadProfBaseCountersBackIn.lay3countersLeftTitleTv.setText(getResources().getQuantityString(R.plurals.xcs_x_followers, venueDetail.followers_count));
        binding.frgProfileHeaderIn.layHeadProfBaseCountersBackIn.lay3countersCenterCntTv.setText(StringUtil.toShortCounterFormat(venueDetail.mixtapes_count));
        binding.frgProfileHeaderIn.layHeadProfBaseCountersBackIn.lay3countersCenterTitleTv.setText(getResources().getQuantityString(R.plurals.xcs_x_mixtapes, venueDetail.mixtapes_count));

        binding.frgProfileHeaderIn.layHeadProfStatusDividerV.setBackgroundDrawable(new ProfileDividerDrawable(getContext(), ContextCompat.getColor(getContext(), R.color.shroomDarker)));
        binding.frgProfileHeaderIn.layHeadProfResidentTv.setVisibility(View.GONE);

        LayoutInflater inflaterLabel = android.view.LayoutInflater.from(binding.frgProfileHeaderIn.layHeadProfSelfBackLl.getContext());
        // For venues, setFollowing writes to bindingLabel, so this binding must be inflated before
        // setFollowing runs further down.
        bindingLabel = ViewProfileHeaderLabelBinding.inflate(inflaterLabel, binding.frgProfileHeaderIn.layHeadProfSelfBackLl, true);

        bindingLabel.setClicker(clicker);
        LayoutInflater inflater = android.view.LayoutInflater.from(binding.frgProfileHeaderIn.layHeadProfSelfBackLl.getContext());
        bindingVenue = ViewProfileHeaderVenueBinding.inflate(inflater, binding.frgProfileHeaderIn.layHeadProfSelfBackLl, true);
        bindingVenue.setClicker(clicker);
        // The comment count is shortened by the same counter formatter used for the follower and
        // mixtape counts.
        bindingVenue.viewCommentsNumTv.setText(StringUtil.toShortCounterFormat(venueDetail.comments_count));

        // The resident DJ section appears only when the response lists at least one DJ; otherwise
        // the whole section is hidden.
        if (venueTabResponse.resident_djs != null && venueTabResponse.resident_djs.size() > 0) {
            bindingVenue.frgExploreMainListHottracksIn.layExpandListTitleTv.setText(getString(R.string.xcs_resident_djs));
            bindingVenue.frgExploreMainListHottracksIn.layHorizontalSeeMore.setText(getString(R.string.label_see_more));
            if (venueTabResponse.resident_djs.size() >= 4) {
                bindingVenue.frgExploreMainListHottracksIn.layHorizontalSeeMore.setVisibility(View.VISIBLE);
                // "See more" opens the full residents list, passing the venue slug in the model's
                // descr field.
                bindingVenue.frgExploreMainListHottracksIn.setClicker(view -> {
                    OpenFragmentModel searcher = new OpenFragmentModel("OPEN_VENUE_RESIDENTS");
                    searcher.descr = venueDetail.slug;
                    EventBus.getDefault().post(new EventCenter(1280, searcher));
                });
            } else {
                bindingVenue.frgExploreMainListHottracksIn.layHorizontalSeeMore.setVisibility(View.GONE);
            }
            // Runs after the visibility choice above; setSeeMoreTextAndVisibility inside it sets
            // the link's visibility again from the adapter count.
            setupResidentDjsRv();
        } else {
            bindingVenue.frgExploreMainListHottracksIn.layExpandListBackLl.setVisibility(View.GONE);
        }
        setFollowing();


        binding.frgProfileHeaderIn.layHeadProfNameTv.setText(venueDetail.name);
        // Joins the non-empty location and city with ", ": location "X" and city "Y" give "X, Y",
        // city "Y" alone gives "Y", and both empty leave the text blank but visible.
        StringBuilder sb = new StringBuilder();
        if (venueDetail.location != null && !venueDetail.location.isEmpty()) {
            sb.append(venueDetail.location);
        }
        if (venueDetail.city != null && !venueDetail.city.isEmpty()) {
            if (sb.length() > 0) sb.append(", ");
            sb.append(venueDetail.city);
        }

        binding.frgProfileHeaderIn.layHeadProfAddrTv.setText(sb.toString());

        String status;
        // The description is picked by locale with no fallback, so an empty description_zh hides
        // the status under a Chinese locale even when English text exists.
        if (Utils.isChineseLocale()) {
            status = venueDetail.description_zh;
        } else {
            status = venueDetail.description_en;
        }
        if (status != null && !status.isEmpty()) {
            binding.frgProfileHeaderIn.layHeadProfStatusTv.setText(status);
        } else {
            binding.frgProfileHeaderIn.layHeadProfStatusTv.setVisibility(View.GONE);
        }
    }

    private void setupResidentDjsRv() {
        // A horizontal list inside the scrolling header. Nested scrolling is off so vertical drags
        // move the outer container, and fixed size tells the RecyclerView that adapter changes do
        // not alter its own size.
        RecyclerView rvResidentDjs = bindingVenue.frgExploreMainListHottracksIn.layExpandListListRv;
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvResidentDjs.setLayoutManager(llm);
        rvResidentDjs.setHasFixedSize(true);
        rvResidentDjs.setNestedScrollingEnabled(false);

        HorizontalItemDecoration dividerItemDecoration =
                new HorizontalItemDecoration(rvResidentDjs.getContext(), Utils.dp2px(getContext(), 8.0F));
        rvResidentDjs.addItemDecoration(dividerItemDecoration);

        if (djAdapter == null) {
            djAdapter = new DjAdapter(getContext(), 3);
            djAdapter.setOnProfileListener(new OnProfileObserver(getContext()));
        }
        rvResidentDjs.setAdapter(djAdapter);
        updateResidentDjs();
    }

    void updateResidentDjs() {
        // Clears the adapter and refills it from the stored response. A full notifyDataSetChanged
        // follows because the whole list was replaced.
        djAdapter.reset();
        for (Dj profile : venueTabResponse.resident_djs) {
            djAdapter.addData(profile);
        }
        djAdapter.notifyDataSetChanged();
        setSeeMoreTextAndVisibility();
    }

    /**
     * Runs after each refill, so the link and its pointer follow the current item count: 12 DJs
     * show both, and exactly 10 hides both.
     */
    void setSeeMoreTextAndVisibility() {
        TextView tvSeeMore = bindingVenue.frgExploreMainListHottracksIn.layHorizontalSeeMore;
        ImageView ivPointerSeeMore = bindingVenue.frgExploreMainListHottracksIn.pointer;
        tvSeeMore.setText(R.string.label_see_more);
        boolean hasMoreDjsToDisplay = djAdapter.getItemCount() > 10;
        tvSeeMore.setVisibility(hasMoreDjsToDisplay ? View.VISIBLE : View.GONE);
        ivPointerSeeMore.setVisibility(hasMoreDjsToDisplay ? View.VISIBLE : View.GONE);
    }

    /**
     * Updates the follow text and indicator, then the follower counter. A venue uses bindingLabel.
     * The user's own profile has no follow control to touch. Another user's profile uses
     * bindingOther when it was inflated (DJs and plain profiles), otherwise bindingLabel (record
     * labels).
     */
    void setFollowing() {
        if (isVenue) {
            if (venueDetail.isFollowing()) {
                bindingLabel.layHeadProfLabelFollowIndicIv.setVisibility(View.VISIBLE);
                bindingLabel.layHeadProfLabelFollowTitleFtv.setText(R.string.xcs_following);
            } else {
                bindingLabel.layHeadProfLabelFollowIndicIv.setVisibility(View.GONE);
                bindingLabel.layHeadProfLabelFollowTitleFtv.setText(R.string.xcs_must_follow);
            }
        } else if (!profileDetail.isMyself()) {
            if (profileDetail.isFollowing()) {
                if (bindingOther != null) {
                    bindingOther.layHeadProfOtherFollowIndicIv.setVisibility(View.VISIBLE);
                    bindingOther.layHeadProfOtherFollowTitleFtv.setText(R.string.xcs_following);
                } else if (bindingLabel != null) {
                    bindingLabel.layHeadProfLabelFollowIndicIv.setVisibility(View.VISIBLE);
                    bindingLabel.layHeadProfLabelFollowTitleFtv.setText(R.string.xcs_following);
                }
            } else {
                if (bindingOther != null) {
                    bindingOther.layHeadProfOtherFollowIndicIv.setVisibility(View.GONE);
                    bindingOther.layHeadProfOtherFollowTitleFtv.setText(R.string.xcs_must_follow);
                } else if (bindingLabel != null) {
                    bindingLabel.layHeadProfLabelFollowIndicIv.setVisibility(View.GONE);
                    bindingLabel.layHeadProfLabelFollowTitleFtv.setText(R.string.xcs_must_follow);
                }
            }
        }
        // The counter reads profileDetail when present, otherwise venueDetail. handleEvent calls
        // this after changing the count, so the new number shows at once.
        if (profileDetail != null) {
            binding.frgProfileHeaderIn.layHeadProfBaseCountersBackIn.lay3countersLeftCntTv.setText(StringUtil.toShortCounterFormat(profileDetail.getFollowerCnt()));
            binding.frgProfileHeaderIn.layHeadProfBaseCountersBackIn.lay3countersLeftTitleTv.setText(getResources().getQuantityString(R.plurals.xcs_x_followers, profileDetail.getFollowerCnt()));
        } else if (venueDetail != null) {
            binding.frgProfileHeaderIn.layHeadProfBaseCountersBackIn.lay3countersLeftCntTv.setText(StringUtil.toShortCounterFormat(venueDetail.getFollowerCnt()));
            binding.frgProfileHeaderIn.layHeadProfBaseCountersBackIn.lay3countersLeftTitleTv.setText(getResources().getQuantityString(R.plurals.xcs_x_followers, venueDetail.getFollowerCnt()));
        }
    }

    /**
     * Called only from setupProfileHeader's own-profile branch. It enables tap-to-change on the
     * avatar only when the avatar URL is null, empty or does not start with "http", such as "" or
     * "/img/a.png"; in every other case the avatar gets no click handler here.
     */
    public void setMyProfileEmptyPhoto() {
        if (profileDetail.avatar_url == null || profileDetail.avatar_url.isEmpty()
                || !profileDetail.avatar_url.startsWith("http")) {
            // Taken before any upload, so the old cached image can be invalidated once a new one
            // is chosen.
            profileImageUrl = PyroApp.accountManager().getProfile().getAvatarUrl();

            choosePhotoHelper = new ChoosePhotoHelper(this);
            photoUiDelegate = new PopUPMenuUiDelegate(choosePhotoHelper, binding.frgProfileHeaderIn.frgProfAvaIv);
            choosePhotoHelper.setOnChoosePhotoListener(new ChoosePhotoHelper.OnChoosePhotoListener() {
                @Override
                public void onPhotoChoose(Uri imageUri) {
                    Uri profileImageUri = imageUri;
                    // The picked image appears at once from its local Uri, without caching, before
                    // the upload finishes.
                    PicassoUtil.loadCircleImageNoCacheNoStore(profileImageUri, binding.frgProfileHeaderIn.frgProfAvaIv);
                    // The image is read from the Uri as base64 and converted into the format sent
                    // in the profile_image field.
                    String profileImageBase64 = BitmapUtil.convertBase64ToPyroFormat(
                            BitmapUtil.imageBase64FromUri(getContext(), profileImageUri)
                    );
                    RequestEditProfile requestEditProfile = new RequestEditProfile();
                    requestEditProfile.profile_image = profileImageBase64;
                    ApiUtil.editProfile(requestEditProfile)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSingleObserverImpl<EditProfileResponse>(getContext()) {
                                @Override
                                public void onSuccess(EditProfileResponse editProfileResponse) {
                                    // On success, both the account manager and the on-screen
                                    // profile take the avatar URL the server returned.
                                    PyroApp.accountManager().setProfile(editProfileResponse.profile);
                                    profileDetail.avatar_url = editProfileResponse.profile.avatar_url;
                                }

                                // The base error handling reports a failed upload, which
                                // changes no stored data.
                                @Override
                                public void onHandleError(RetrofitException re, String errMsg) {
                                    super.onHandleError(re, errMsg);
                                }
                            });
                    // The invalidation runs right after the request is subscribed, without waiting
                    // for the upload result.
                    if (profileImageUrl != null) {
                        Picasso.with(getActivity()).invalidate(profileImageUrl);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    SimpleChoosePhotoHelperErrorHandler.onHandleError(t);
                }
            });

            binding.frgProfileHeaderIn.frgProfAvaIv.setOnClickListener(view -> {
                // A square 1:1 crop is set before each showing of the picker menu.
                choosePhotoHelper.setCropAspectX(1)
                        .setCropAspectY(1)
                        .showUI(photoUiDelegate);
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every activity result to the photo helper, which handles the picker and crop
        // results.
        choosePhotoHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Picks the header variant: own profile gets edit-profile, a DJ gets other, a record label
     * gets label, and everyone else gets other. The own-profile test comes first, so users viewing
     * their own DJ profile get the edit header.
     */
    private void setupProfileHeader() {
        setupVoteBanner();
        LayoutInflater inflater;
        if (PyroApp.accountManager().isMyself(profileDetail.getSlug())) {
            inflater = android.view.LayoutInflater.from(binding.frgProfileHeaderIn.layHeadProfSelfBackLl.getContext());
            bindingMySelf = ViewProfileHeaderEditProfileBinding.inflate(inflater, binding.frgProfileHeaderIn.layHeadProfSelfBackLl, true);
            bindingMySelf.setClicker(clicker);

            setMyProfileEmptyPhoto();
        } else if (profileDetail.isDJ()) {
            inflater = android.view.LayoutInflater.from(binding.frgProfileHeaderIn.layHeadProfSelfBackLl.getContext());
            bindingOther = ViewProfileHeaderOtherBinding.inflate(inflater, binding.frgProfileHeaderIn.layHeadProfSelfBackLl, true);
            bindingOther.setClicker(clicker);
        } else {
            if (profileDetail.isRecordLabel()) {
                inflater = android.view.LayoutInflater.from(binding.frgProfileHeaderIn.layHeadProfSelfBackLl.getContext());
                bindingLabel = ViewProfileHeaderLabelBinding.inflate(inflater, binding.frgProfileHeaderIn.layHeadProfSelfBackLl, true);
                bindingLabel.setClicker(clicker);
            } else {
                inflater = android.view.LayoutInflater.from(binding.frgProfileHeaderIn.layHeadProfSelfBackLl.getContext());
                bindingOther = ViewProfileHeaderOtherBinding.inflate(inflater, binding.frgProfileHeaderIn.layHeadProfSelfBackLl, true);
                bindingOther.setClicker(clicker);
            }
        }
        // A next-show section is appended below the variant header. It is bound through a view
        // model, and a tap posts the show's slug for its detail screen.
        if (profileDetail != null && profileDetail.the_next_show != null) {
            LayoutInflater nsInflater = android.view.LayoutInflater.from(binding.frgProfileHeaderIn.layHeadProfSelfBackLl.getContext());
            bindingNextShow = ViewProfileHeaderNextShowBinding.inflate(nsInflater, binding.frgProfileHeaderIn.layHeadProfSelfBackLl, true);
            bindingNextShow.setViewModel(new ItemShowsEventViewModel(getContext()));
            bindingNextShow.getViewModel().bindData(profileDetail.the_next_show, 5);
            bindingNextShow.setItemListener(show -> {
                EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_SHOW_DETAIL", profileDetail.the_next_show.slug)));
            });
        }

        binding.frgProfileHeaderIn.layHeadProfStatusDividerV.setBackgroundDrawable(new ProfileDividerDrawable(getContext(), getContext().getResources().getColor(R.color.shroomDarker)));
        // setFollowing needs the variant binding inflated above, so it cannot move earlier.
        setFollowing();
        binding.scrollMain.setVisibility(View.VISIBLE);
        binding.frgProfileBackCl.setVisibility(View.VISIBLE);
        binding.frgProfileHeaderIn.layHeadProfAppbarAbl.setVisibility(View.VISIBLE);

        // All badges are hidden first and then only those matching the profile kind are shown, so
        // a rebuild from retryData keeps no stale badge.
        binding.frgProfileHeaderIn.layHeadProfIndicDjTv.setVisibility(View.GONE);
        binding.frgProfileHeaderIn.layHeadProfIndicProTv.setVisibility(View.GONE);
        binding.frgProfileHeaderIn.layHeadProfIndicVipTv.setVisibility(View.GONE);
        binding.frgProfileHeaderIn.layHeadProfIndicLabelTv.setVisibility(View.GONE);
        binding.frgProfileHeaderIn.layHeadProfIndicVenueTv.setVisibility(View.GONE);

        // A DJ gets the DJ badge, the detail counters, and PRO when premium. A record label gets
        // the label badge. Any other profile hides the detail counters and gets VIP when premium.
        if (profileDetail.isDJ()) {
            binding.frgProfileHeaderIn.layHeadProfIndicDjTv.setVisibility(View.VISIBLE);
            binding.frgProfileHeaderIn.layHeadProfDetailCountersBackIn.lay3countersBackLl.setVisibility(View.VISIBLE);
            if (profileDetail.premium) {
                binding.frgProfileHeaderIn.layHeadProfIndicProTv.setVisibility(View.VISIBLE);
            }
        } else {
            if (profileDetail.isRecordLabel()) {
                binding.frgProfileHeaderIn.layHeadProfIndicLabelTv.setVisibility(View.VISIBLE);
            } else {
                binding.frgProfileHeaderIn.layHeadProfDetailCountersBackIn.lay3countersBackLl.setVisibility(View.GONE);
                if (profileDetail.premium) {
                    binding.frgProfileHeaderIn.layHeadProfIndicVipTv.setVisibility(View.VISIBLE);
                }
            }
        }

        binding.frgProfileHeaderIn.layHeadProfNameTv.setText(profileDetail.getDisplayName());

        // The base counters show followers on the left and following on the center.
        binding.frgProfileHeaderIn.layHeadProfBaseCountersBackIn.lay3countersLeftCntTv.setText(StringUtil.toShortCounterFormat(profileDetail.getFollowerCnt()));
        binding.frgProfileHeaderIn.layHeadProfBaseCountersBackIn.lay3countersLeftTitleTv.setText(getResources().getQuantityString(R.plurals.xcs_x_followers, profileDetail.getFollowerCnt()));

        binding.frgProfileHeaderIn.layHeadProfBaseCountersBackIn.lay3countersCenterCntTv.setText(StringUtil.toShortCounterFormat(profileDetail.getFollowingCnt()));
        binding.frgProfileHeaderIn.layHeadProfBaseCountersBackIn.lay3countersCenterTitleTv.setText(getString(R.string.xcs_following));

        if (profileDetail.isValidated()) {
            binding.frgProfileHeaderIn.layHeaderProfileVerifiedIv.setVisibility(View.VISIBLE);
        } else {
            binding.frgProfileHeaderIn.layHeaderProfileVerifiedIv.setVisibility(View.GONE);
        }

        // The cover image uses the default avatar drawable as its placeholder.
        PicassoUtil.loadResizedImage(profileDetail.cover_url, R.drawable.default_avatar_image, binding.frgProfileHeaderIn.layHeadProfBackimgBackIv);
        binding.frgProfileHeaderIn.layHeadProfResidentTv.setVisibility(View.GONE);

        // Profiles other than record labels get a circular, uncached avatar when a URL exists, and
        // the right base counter is hidden. DJs also fill the detail row with mixes per week,
        // songs played and new releases.
        if (!profileDetail.isRecordLabel()) {
            if (profileDetail.avatar_url != null && profileDetail.isMyself()) {
                PicassoUtil.loadCircleImageNoCacheNoStore(Uri.parse(profileDetail.avatar_url), binding.frgProfileHeaderIn.frgProfAvaIv);
            } else if (profileDetail.avatar_url != null) {
                PicassoUtil.loadCircleImageNoCacheNoStore(Uri.parse(profileDetail.avatar_url), binding.frgProfileHeaderIn.frgProfAvaIv);
            }

            binding.frgProfileHeaderIn.layHeadProfBaseCountersBackIn.lay3countersRightBackLl.setVisibility(View.GONE);

            if (profileDetail.isDJ()) {
                binding.frgProfileHeaderIn.layHeadProfDetailCountersBackIn.lay3countersLeftCntTv.setText(StringUtil.toShortCounterFormat(profileDetail.played_count_per_week));
                binding.frgProfileHeaderIn.layHeadProfDetailCountersBackIn.lay3countersLeftTitleTv.setText(getResources().getString(R.string.label_mixes_wk));

                binding.frgProfileHeaderIn.layHeadProfDetailCountersBackIn.lay3countersCenterCntTv.setText(StringUtil.toShortCounterFormat(profileDetail.played_count));
                binding.frgProfileHeaderIn.layHeadProfDetailCountersBackIn.lay3countersCenterTitleTv.setText(getResources().getString(R.string.label_songs_played));

                binding.frgProfileHeaderIn.layHeadProfDetailCountersBackIn.lay3countersRightCntTv.setText(StringUtil.toShortCounterFormat(profileDetail.new_releases));
                binding.frgProfileHeaderIn.layHeadProfDetailCountersBackIn.lay3countersRightTitleTv.setText(getResources().getQuantityString(R.plurals.xcs_x_new_releases, profileDetail.new_releases));
            }

        } else {
            // Record labels get a resized square avatar and the label icon. The right base counter
            // shows mixes per week, and the detail row shows songs played, weekly plays and the
            // mixtape count.
            PicassoUtil.loadResizedImage(profileDetail.getAvatarUrl(), R.drawable.default_avatar_image, binding.frgProfileHeaderIn.frgProfAvaIv);

            Drawable drawable = VectorDrawableCompat.create(getResources(), R.drawable.indicator_label, null);
            binding.frgProfileHeaderIn.layHeadProfIndicLabelTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

            binding.frgProfileHeaderIn.layHeadProfBaseCountersBackIn.lay3countersRightCntTv.setText(StringUtil.toShortCounterFormat(profileDetail.played_count_per_week));
            binding.frgProfileHeaderIn.layHeadProfBaseCountersBackIn.lay3countersRightTitleTv.setText(getResources().getString(R.string.label_mixes_wk));

            binding.frgProfileHeaderIn.layHeadProfDetailCountersBackIn.lay3countersLeftCntTv.setText(StringUtil.toShortCounterFormat(profileDetail.played_count));
            binding.frgProfileHeaderIn.layHeadProfDetailCountersBackIn.lay3countersLeftTitleTv.setText(getResources().getString(R.string.label_songs_played));

            binding.frgProfileHeaderIn.layHeadProfDetailCountersBackIn.lay3countersCenterCntTv.setText(StringUtil.toShortCounterFormat(profileDetail.played_count_per_week));
            // A quantity of 1 selects the singular form of the week title.
            binding.frgProfileHeaderIn.layHeadProfDetailCountersBackIn.lay3countersCenterTitleTv.setText(getResources().getQuantityString(R.plurals.xcs_week_sm, 1));

            binding.frgProfileHeaderIn.layHeadProfDetailCountersBackIn.lay3countersRightCntTv.setText(StringUtil.toShortCounterFormat(profileDetail.mixtapes_count));
            binding.frgProfileHeaderIn.layHeadProfDetailCountersBackIn.lay3countersRightTitleTv.setText(getResources().getQuantityString(R.plurals.xcs_x_mixtapes, profileDetail.mixtapes_count));
        }

        // An empty or missing status hides the status line instead of showing a blank one.
        if (profileDetail.status != null && !profileDetail.status.isEmpty()) {
            binding.frgProfileHeaderIn.layHeadProfStatusTv.setText(profileDetail.status);
        } else {
            binding.frgProfileHeaderIn.layHeadProfStatusTv.setVisibility(View.GONE);
        }

        // Builds the address from city then country: city "A" and country "B" give "A, B", country
        // "B" alone gives "B", and both null hide the line. City "" with a null country leaves the
        // builder empty, so the line is hidden too.
        if (profileDetail.country == null && profileDetail.city == null) {
            binding.frgProfileHeaderIn.layHeadProfAddrTv.setVisibility(View.GONE);

        } else {
            StringBuilder sb = new StringBuilder();
            if (profileDetail.city != null) {
                sb.append(profileDetail.city);
            }
            if (profileDetail.country != null) {
                if (sb.length() > 0) sb.append(", ");
                sb.append(profileDetail.country);
            }
            if (sb.length() > 0) {
                binding.frgProfileHeaderIn.layHeadProfAddrTv.setText(sb.toString());
            } else {
                binding.frgProfileHeaderIn.layHeadProfAddrTv.setVisibility(View.GONE);
            }
        }
    }

    void setupVoteBanner() {
        // Uses only the first voting entry. State "hidden" hides the banner, "active" enables the
        // button, and any other state shows it disabled. A null or empty list hides the banner.
        Voting voting = Utils.isListEmpty(votings) ? null : votings.get(0);
        if (voting != null) {
            String bannerState = voting.voteButtonState;
            if (TextUtils.equals(bannerState, "hidden")) {
                binding.frgProfileHeaderIn.votingBanner.getRoot().setVisibility(View.GONE);
            } else {
                boolean enabled = TextUtils.equals(bannerState, "active");
                binding.frgProfileHeaderIn.votingBanner.vote.setEnabled(enabled);
            }
        } else {
            binding.frgProfileHeaderIn.votingBanner.getRoot().setVisibility(View.GONE);
        }

        // Listeners are attached even when the banner is hidden. The captured voting may be null
        // and is passed to the delegate as is.
        binding.frgProfileHeaderIn.votingBanner.vote.setOnClickListener(v -> {
            votingBannerOnClickDelegate.onVoteClick(voting, v, isVenue, venueDetail, profileDetail);
        });
        binding.frgProfileHeaderIn.votingBanner.learnMore.setOnClickListener(v -> {
            // Learn more opens a fixed page in the device browser.
            Utils.openBrowser(v.getContext(), "https://m.musicapp.example/top100/");
        });
    }

    @Override
    protected void retryData() {
        // Rebuilds the header and pager from the responses already stored, without a new request,
        // so it uses data from an earlier successful load.
        super.retryData();
        if (isVenue) {
            setupAllVenue();
        } else {
            doSetups();
        }
        setupViewPager();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is expanded again on every resume, and the toolbar is re-applied through the
        // host. The host must implement IToolbarInsert or the cast throws ClassCastException.
        binding.frgProfileHeaderIn.layHeadProfAppbarAbl.setExpanded(true);
        setToolbar();
    }

    @Override
    public void setToolbar() {
        ((IToolbarInsert) getActivity()).setToolbar(this, null);
    }

    /**
     * Builds the pages in tab order. A venue gets shows, feed, photos and videos (4). A profile
     * that is neither DJ nor label gets feed and playlists (2). A record label gets feed, music,
     * photos and videos (4), and a DJ gets those plus shows (5).
     */
    void setupViewPager() {
        // Cleared first, so a rebuild from retryData does not append a second set of pages.
        fragments.clear();
        if (isVenue) {
            ShowsVenueProfileFragment spf = ShowsVenueProfileFragment.newInstance(ProfileFragment.this);
            // The venue shows tab receives the whole venue response; the feed, photo and video
            // tabs receive their lists together with the venue slug.
            spf.data = venueTabResponse;
            fragments.add(spf);

            OpenFragmentModel openFragmentModel = new OpenFragmentModel();
            openFragmentModel.slug = venueDetail.slug;
            openFragmentModel.displayName = venueDetail.name;
            TrackVenueFeedFragment trackVenueFeedFragment = TrackVenueFeedFragment.newInstance(openFragmentModel, ProfileFragment.this);
            trackVenueFeedFragment.setNewData(venueTabResponse.mixtapes, venueDetail.slug);
            fragments.add(trackVenueFeedFragment);

            OpenFragmentModel openFragmentModelPicture = new OpenFragmentModel();
            openFragmentModelPicture.venue = venueDetail;
            openFragmentModelPicture.slug = venueDetail.slug;
            openFragmentModelPicture.displayName = venueDetail.name;
            PictureVenueFragment ppf = PictureVenueFragment.newInstance(openFragmentModelPicture, ProfileFragment.this);
            ppf.setNewData(venueTabResponse.photos, venueDetail.slug);
            fragments.add(ppf);

            OpenFragmentModel openFragmentModelVideo = new OpenFragmentModel();
            openFragmentModelVideo.venue = venueDetail;
            openFragmentModelVideo.slug = venueDetail.slug;
            openFragmentModelVideo.displayName = venueDetail.name;
            VideosVenueFragment vpf = VideosVenueFragment.newInstance(openFragmentModelVideo, ProfileFragment.this);
            vpf.setOpenFragmentModel(openFragmentModel);
            vpf.setNewData(venueTabResponse.videos, venueDetail.slug);
            fragments.add(vpf);
        } else {
            FeedsProfileFragment fpf = FeedsProfileFragment.newInstance(profileDetail, ProfileFragment.this);
            // The feed tab starts with the activities from the first response, so it can show
            // without a second request.
            fpf.startFeed = profileTabsResponse.activities;
            fragments.add(fpf);

            if (!profileDetail.isDJ() && !profileDetail.isRecordLabel()) {
                OpenFragmentModel openFragmentModelPlaylist = new OpenFragmentModel();
                openFragmentModelPlaylist.slug = profileDetail.slug;
                openFragmentModelPlaylist.displayName = profileDetail.display_name;
                PlaylistsProfileFragment playlistsProfileFragment = PlaylistsProfileFragment.newInstance(openFragmentModelPlaylist, ProfileFragment.this);
                fragments.add(playlistsProfileFragment);
            } else {
                MusicProfileFragment mpf = MusicProfileFragment.newInstance(profileDetail.slug);
                // The music tab receives the whole profile response. The picture and video tabs
                // below get no preloaded list, only the slug.
                mpf.data = profileTabsResponse;
                fragments.add(mpf);

                OpenFragmentModel openFragmentModelPicture = new OpenFragmentModel();
                openFragmentModelPicture.profile = profileDetail;
                openFragmentModelPicture.profile = profileDetail;
                openFragmentModelPicture.slug = profileDetail.slug;
                openFragmentModelPicture.displayName = profileDetail.display_name;
                ProfilePictureFragment ppf = ProfilePictureFragment.newInstance(openFragmentModelPicture, ProfileFragment.this);
                ppf.setNewData(null, profileDetail.getSlug());
                fragments.add(ppf);

                OpenFragmentModel openFragmentModelVideo = new OpenFragmentModel();
                openFragmentModelVideo.slug = profileDetail.slug;
                openFragmentModelVideo.displayName = profileDetail.display_name;
                ProfileVideosFragment vpf = ProfileVideosFragment.newInstance(openFragmentModelVideo, ProfileFragment.this);
                vpf.setNewData(null, profileDetail.getSlug());
                fragments.add(vpf);

                if (profileDetail.isDJ()) {
                    OpenFragmentModel openFragmentModelShow = new OpenFragmentModel();
                    openFragmentModelShow.slug = profileDetail.slug;
                    openFragmentModelShow.displayName = profileDetail.display_name;
                    ShowProfileFragment showProfileFragment = ShowProfileFragment.newInstance(openFragmentModelShow, ProfileFragment.this);
                    fragments.add(showProfileFragment);
                }
            }
        }
        // The offscreen limit equals the page count, so every tab page stays alive once created
        // instead of being destroyed on swipe.
        binding.frgProfileTabsIn.layProfTabsPagerVp.setOffscreenPageLimit(fragments.size());
        ProfileViewPagerAdapter viewPagerAdapter = new ProfileViewPagerAdapter(getChildFragmentManager(), fragments);
        binding.frgProfileTabsIn.layProfTabsPagerVp.setAdapter(viewPagerAdapter);
        binding.frgProfileTabsIn.layProfTabsPagerVp.setCurrentItem(0, false);

        // setupWithViewPager recreates the tabs from the adapter, so the custom tab views must be
        // set after it, as setupTabIcons does.
        binding.frgProfileTabsIn.layProfTabsTabTl.setupWithViewPager(binding.frgProfileTabsIn.layProfTabsPagerVp);

        setupTabIcons();
    }

    private void setupTabIcons() {

        // Tab positions mirror setupViewPager's order. The four venue tabs fill the width in fixed
        // mode, and the DJ's five tabs scroll and stay centered.
        if (isVenue) {
            setTab(0, R.string.xcs_show);
            setTab(1, R.string.label_feeds);
            setTab(2, R.string.label_photos);
            setTab(3, R.string.label_videos);
            binding.frgProfileTabsIn.layProfTabsTabTl.setTabGravity(TabLayout.GRAVITY_FILL);
            binding.frgProfileTabsIn.layProfTabsTabTl.setTabMode(TabLayout.MODE_FIXED);
        } else {
            setTab(0, R.string.ds_profile_feeds);
            if (!profileDetail.isDJ() && !profileDetail.isRecordLabel()) {
                binding.frgProfileTabsIn.layProfTabsTabTl.setTabGravity(TabLayout.GRAVITY_FILL);
                binding.frgProfileTabsIn.layProfTabsTabTl.setTabMode(TabLayout.MODE_FIXED);

                setTab(1, R.string.ds_profile_playlists);
            } else {
                setTab(1, R.string.ds_profile_music);
                setTab(2, R.string.label_photos);
                setTab(3, R.string.label_videos);

                if (profileDetail.isDJ()) {
                    setTab(4, R.string.xcs_show);
                    binding.frgProfileTabsIn.layProfTabsTabTl.setTabGravity(TabLayout.GRAVITY_CENTER);
                    binding.frgProfileTabsIn.layProfTabsTabTl.setTabMode(TabLayout.MODE_SCROLLABLE);
                } else {
                    binding.frgProfileTabsIn.layProfTabsTabTl.setTabGravity(TabLayout.GRAVITY_FILL);
                    binding.frgProfileTabsIn.layProfTabsTabTl.setTabMode(TabLayout.MODE_FIXED);
                }
            }
        }
    }

    void setTab(int pos, @StringRes int textRes) {
        // Each tab gets its own inflated view carrying the title. The root is null because
        // TabLayout attaches the view itself.
        ConstraintLayout tab = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_tabs_profile_basic_element, null);
        ((TextView) tab.findViewById(R.id.lay_tab_prof_basic_title_tv)).setText(getResources().getString(textRes));
        // getTabAt returns a tab only while pos is below the tab count, which equals the number of
        // pages. The title string also becomes the tab's tag.
        binding.frgProfileTabsIn.layProfTabsTabTl.getTabAt(pos).setCustomView(tab);
        binding.frgProfileTabsIn.layProfTabsTabTl.getTabAt(pos).setTag(getResources().getString(textRes));
    }

    // Follow state changes for a profile or venue refresh the header
    @Override
    protected void handleEvent(EventCenter event) {
        // Code 514 accepts a Profile or a Venue; code 528 accepts only a Venue. Both clear
        // isFollowClicked before matching, so an update about any object re-enables the follow
        // tap. A profile is matched by id and a venue by slug, and only a matching copy gets the
        // new flag and count before the header is redrawn.
        switch (event.getEventCode()) {
            case 514:
                isFollowClicked = false;
                Object data = event.getData();
                if (data instanceof Profile) {
                    Profile profile = (Profile) event.getData();
                    if (profileDetail != null && profileDetail.getId() == profile.getId()) {
                        profileDetail.setFollowing(profile.isFollowing());
                        profileDetail.setFollowersCnt(profile.getFollowerCnt());
                        setFollowing();
                    }
                } else if (data instanceof Venue) {
                    Venue venue = (Venue) event.getData();
                    if (venueDetail != null && venueDetail.slug.equals(venue.slug)) {
                        venueDetail.setFollowing(venue.isFollowing());
                        venueDetail.setFollowersCnt(venue.getFollowerCnt());
                        setFollowing();
                    }
                }
                break;
            case 528:
                isFollowClicked = false;
                if (event.getData() instanceof Venue) {
                    Venue venue = (Venue) event.getData();
                    if (venueDetail != null && venueDetail.slug.equals(venue.slug)) {
                        venueDetail.setFollowing(venue.isFollowing());
                        venueDetail.setFollowersCnt(venue.getFollowerCnt());
                        setFollowing();
                    }
                }
                break;
        }
    }

    @Override
    public void scrollToTop(boolean isFirstItem) {
        // When the first item is visible, a collapsed header expands with animation. Otherwise an
        // expanded header collapses. The flag keeps each state change from being sent twice.
        if (isFirstItem) {
            if (isAppBarCollapsed) {
                isAppBarCollapsed = false;
                binding.frgProfileHeaderIn.layHeadProfAppbarAbl.setExpanded(true, true);
            }
        } else {
            if (!isAppBarCollapsed) {
                binding.frgProfileHeaderIn.layHeadProfAppbarAbl.setExpanded(false, true);
                isAppBarCollapsed = true;
            }
        }
    }

    /**
     * Returns the slug from the arguments; it stays "" when the screen was opened by id.
     */
    public String getSlug() {
        return slug;
    }

    /**
     * Callbacks for the header layouts. One instance is shared by the main header and every
     * variant binding, and each callback reads the detail loaded at tap time.
     */
    public interface Clicker {
        void backClick(View view);

        void dotsClick(View view);

        void editClick(View view);

        void followClick(View view);

        void messageClick(View view);

        void infoClick(View view);
    }
}
