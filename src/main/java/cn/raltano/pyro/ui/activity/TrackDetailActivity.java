/*
 * Detail screen for one track. The Track arrives parcelled in the intent; parseIntent stores it,
 * and setupToolbar uses its title. initData asks TrackApi for the full TrackDetail. On success the
 * detail is kept in trackDetail, and the meta view, description, artist rows, pager and tabs are
 * filled in that order before stickyNavLayout is shown. Bus events then keep the like count, the
 * likes tab and each artist row's follow state in sync. Taps on artists either toggle follow or
 * open another screen.
 */
package cn.raltano.pyro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindString;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiCallback;
import cn.raltano.pyro.api.TrackApi;
import cn.raltano.pyro.event.BusEvent;
import cn.raltano.pyro.util.Asserts;
import cn.raltano.pyro.util.FollowHelper;
import cn.raltano.pyro.util.LikeActions;
import cn.raltano.pyro.font.FontUtils;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.model.TrackDetail;
import cn.raltano.pyro.model.TrackFrom;
import cn.raltano.pyro.ui.adapter.LikeCallback;
import cn.raltano.pyro.ui.adapter.TrackPagerAdapter;
import cn.raltano.pyro.ui.adapter.item.LikeEvent;
import cn.raltano.pyro.ui.activity.base.PlayPanelActivity;
import cn.raltano.pyro.ui.fragment.LikesFragment;
import cn.raltano.pyro.ui.fragment.MixtapeFragment;
import cn.raltano.pyro.ui.fragment.PlaylistFragment;
import cn.raltano.pyro.ui.fragment.base.BaseFragment;
import cn.raltano.pyro.ui.viewholder.OnProfileClickListener;
import cn.raltano.pyro.ui.viewholder.ProfileClickHandler;
import cn.raltano.pyro.ui.viewholder.ProfileViewHolder;
import cn.raltano.pyro.ui.widget.StickyNavLayout;
import cn.raltano.pyro.ui.widget.compositewidget.MetaItem;
import cn.raltano.pyro.ui.widget.compositewidget.OnTrackMetaClickListener;
import cn.raltano.pyro.ui.widget.compositewidget.TrackDescView;
import cn.raltano.pyro.ui.widget.compositewidget.TrackMetaView;

import java.util.ArrayList;
import java.util.List;

public class TrackDetailActivity extends PlayPanelActivity implements ProfileClickHandler, OnTrackMetaClickListener {

    /**
     * The extra key must match the one parseIntent reads.
     */
    public static void start(Context context, Track track) {
        Intent intent = new Intent(context, TrackDetailActivity.class);
        intent.putExtra("KEY_INFO_TRACK", track);
        context.startActivity(intent);
    }

    @Bind(R.id.stickynavlayout)
    StickyNavLayout stickyNavLayout;
    @Bind(R.id.tablayout)
    TabLayout tabLayout;
    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;
    @Bind(R.id.track_meta_view)
    TrackMetaView trackMetaView;
    @Bind(R.id.track_desc_view)
    TrackDescView trackDescView;
    @Bind(R.id.v_artists_container)
    ViewGroup vArtistContainer;

    @BindColor(R.color.pyro_primary)
    int colorPrimary;
    @BindColor(R.color.pyro_black_87)
    int colorBlack87;
    @BindString(R.string.pyro_mashup_artist)
    String mashupArtist;
    @BindString(R.string.pyro_remix_artist)
    String remixArtist;
    @BindString(R.string.pyro_original_artist)
    String originArtist;
    @BindString(R.string.pyro_likes)
    String likes;
    @BindString(R.string.pyro_playlists)
    String playlists;
    @BindString(R.string.pyro_mixtapes)
    String mixtapes;


    private Track track;
    /**
     * Filled by setupTabs; each index matches a tab position, and handleEvent reuses index 0 for
     * the likes tab.
     */
    private String[] tabTitles;
    /**
     * Page order matters: handleEvent casts fragments.get(0) to LikesFragment, so the likes page
     * must stay first.
     */
    private List<BaseFragment> fragments = new ArrayList<BaseFragment>();
    /**
     * Holds every artist row that addArtistView creates, so that follow events can update all of
     * them.
     */
    private List<ProfileViewHolder> profileViewHolders = new ArrayList<ProfileViewHolder>();

    /**
     * Stays null until the detail fetch succeeds; handleEvent checks it so that it ignores like
     * events that arrive before loading.
     */
    TrackDetail trackDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_track_detail;
    }

    @Override
    protected void parseIntent() {
        // If there is no intent, track stays null, and setupToolbar then calls getTitle on null.
        if (getIntent() != null) {
            track = getIntent().getParcelableExtra("KEY_INFO_TRACK");
        }
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        // This relies on parseIntent having already set track.
        setToolbarTitle(track.getTitle());
    }


    @Override
    protected void initData() {
        setupPlayPanel();
    }

    private void setupPlayPanel() {
        // The callback receives an untyped Object, which onSuccess casts to TrackDetail.
        TrackApi.fetchTrackDetail(track.getId(), new ApiCallback() {
            @Override
            protected void onSuccess(Object data) {
                onDetailLoaded((TrackDetail) data);
            }

            // setupViewPager must come before setupTabs, because tabLayout.setupWithViewPager
            // creates the tabs that addTabStats fetches with getTabAt. The content is revealed
            // only after everything is bound.
            protected void onDetailLoaded(TrackDetail trackDetail) {
                // The field is set first because each bind method reads the field, not this
                // parameter.
                TrackDetailActivity.this.trackDetail = trackDetail;
                bindMetaView();
                bindDescView();
                bindArtists();
                setupViewPager();
                setupTabs();
                stickyNavLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    final void bindMetaView() {
        trackMetaView.setTrackMeta(trackDetail);
        // Registering the activity routes meta taps to onTrackPlay and onTrackMetaAction below.
        trackMetaView.setOnTrackMetaViewClickListener(this);
    }

    final void bindDescView() {
        trackDescView.setTrackDesc(trackDetail);
    }

    /**
     * Adds artist rows in three sections: mashup, remix, then original. A section title is added
     * only before the first entry, so an empty or null list adds no heading. The original title
     * appears only for a remix or mashup. For example, a remix with two remixers and one artist
     * gives: remix title, two rows, original title, one row. A plain track gives just its artist
     * rows.
     */
    final void bindArtists() {
        List<Profile> mashupArtists = trackDetail.mashup_artists;
        List<Profile> remixArtists = trackDetail.remix_artists;
        List<Profile> originArtists_ = trackDetail.artists;
        if (mashupArtists != null) {
            for (int i = 0; i < mashupArtists.size(); i++) {
                Profile p = mashupArtists.get(i);
                if (i == 0) {
                    addArtistTitle(mashupArtist);
                }
                addArtistView(p);
            }
        }
        if (remixArtists != null) {
            for (int i = 0; i < remixArtists.size(); i++) {
                Profile p = remixArtists.get(i);
                if (i == 0) {
                    addArtistTitle(remixArtist);
                }
                addArtistView(p);
            }
        }
        for (int i = 0; i < originArtists_.size(); i++) {
            Profile p = originArtists_.get(i);
            if (i == 0 && (trackDetail.isRemix() || trackDetail.isMashup())) {
                addArtistTitle(originArtist);
            }
            addArtistView(p);
        }
    }

    private void addArtistTitle(String title) {
        // The view is inflated against the container with attachToRoot false, so it takes the
        // container's layout params and is then added by hand.
        TextView tv = (TextView) getLayoutInflater().inflate(R.layout.snippet_title_textview, vArtistContainer, false);
        tv.setText(FontUtils.applyFont(title));
        vArtistContainer.addView(tv);
    }

    private void addArtistView(Profile p) {
        // Each row reports taps to this activity and is kept for later follow sync.
        ProfileViewHolder vh = ProfileViewHolder.create(this, vArtistContainer);
        vh.bind(p);
        vh.setListener(this);
        vArtistContainer.addView(vh.itemView);
        profileViewHolders.add(vh);
    }

    final void setupViewPager() {
        // Clearing first means a repeated load replaces the pages instead of appending duplicates.
        fragments.clear();
        fragments.add(LikesFragment.newInstance(trackDetail.likes_url));
        fragments.add(PlaylistFragment.newInstance(trackDetail.playlists_url));

        // A track that is itself a mixtape gets no mixtapes page, so there are two or three pages.
        if (!trackDetail.isMixtape())
            fragments.add(MixtapeFragment.newInstance(trackDetail.mixtapes_url, 3, TrackFrom.fromTrackMixTape(trackDetail.getTitle())));

        // With at most three pages, a limit of 2 keeps every page alive from any position.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new TrackPagerAdapter(f(), fragments));
        tabLayout.setupWithViewPager(viewPager);
    }

    final void setupTabs() {
        // All three titles are always built, even when the third tab does not exist; index 2 is
        // then simply unused.
        tabTitles = new String[]{likes, playlists, mixtapes};
        addTabStats(0, trackDetail.likes_count, tabTitles[0]);
        addTabStats(1, trackDetail.playlists_count, tabTitles[1]);
        // Guarded by the same condition as the third page, since getTabAt(2) has no tab when only
        // two pages exist.
        if (!trackDetail.isMixtape())
            addTabStats(2, trackDetail.mixtapes_count, tabTitles[2]);

        // The selected tab's stats text turns colorPrimary and the pager follows the tab; an
        // unselected tab goes back to colorBlack87.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv_stats);
                tv.setTextColor(colorPrimary);

                int position = tab.getPosition();
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv_stats);
                tv.setTextColor(colorBlack87);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The label is the count, a newline, then the title; for example, 12 likes shows "12" above
     * the likes string. The currently selected tab is colored here because the listener only
     * reacts to later selection changes.
     */
    private void addTabStats(int i, int count, String title) {
        View tabView = LayoutInflater.from(this).inflate(R.layout.item_tablayout_statis, null);
        TextView tvStats = (TextView) tabView.findViewById(R.id.tv_stats);
        tvStats.setText(FontUtils.applyFont(String.format("%d\n%s", count, title)));

        tabLayout.getTabAt(i).setCustomView(tabView);
        if (i == tabLayout.getSelectedTabPosition()) {
            tvStats.setTextColor(colorPrimary);
        }
    }

    /**
     * Rewrites only the text, so the tab keeps whatever color its selection state gave it.
     */
    private void updateTabStats(int i, int count, String title) {
        TabLayout.Tab tab = tabLayout.getTabAt(i);
        View tabView = tab.getCustomView();
        final TextView tvStats = (TextView) tabView.findViewById(R.id.tv_stats);
        tvStats.setText(FontUtils.applyFont(String.format("%d\n%s", count, title)));
    }

    @Override
    public void onTrackPlay(MetaItem item) {
        // The meta item must be a Track; the like state of that track is then toggled.
        Asserts.check(item instanceof Track);
        LikeActions.toggleLike((Track) item);
    }

    @Override
    public void onTrackMetaAction(MetaItem item) {

    }

    @Override
    protected void handleEvent(BusEvent event) {
        // The parent handles the event first; this class then reacts only to codes 1151 and 1152.
        super.handleEvent(event);
        int what = event.getWhat();
        switch (what) {
            // Code 1151 carries a LikeEvent. It is applied only once the detail is loaded and
            // refers to this track: the model is updated, the meta view redrawn, the likes tab
            // count rewritten, and the likes page's adapter synced.
            case 1151: {
                LikeEvent likeEvent = (LikeEvent) event.getData();
                if (trackDetail != null && trackDetail.same(likeEvent)) {
                    trackDetail.setLiked(likeEvent.isLiked());
                    trackDetail.setLikeCnt(likeEvent.getLikeCnt());
                    trackMetaView.setTrackMeta(trackDetail);

                    updateTabStats(0, trackDetail.likes_count, tabTitles[0]);

                    LikesFragment fragment = (LikesFragment) fragments.get(0);
                    LikeActions.syncLike(likeEvent, (LikeCallback) fragment.getAdapter());
                }
            }
            break;
            // Code 1152 carries a Profile, whose follow state is synced across every artist row on
            // this screen.
            case 1152: {
                Profile p = (Profile) event.getData();
                FollowHelper.syncFollow(p, profileViewHolders);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onProfilePlay(OnProfileClickListener item) {
        assert item instanceof Profile;
        // Toggles follow on the tapped artist profile.
        FollowHelper.toggleFollow((Profile) item);
    }

    @Override
    public void onProfileOpen(OnProfileClickListener item) {
        assert item instanceof Profile;
        Profile p = (Profile) item;
        // Artist profiles open a search by display name and item URL; every other profile opens
        // ProfileActivity by id.
        if (p.isArtist()) {
            SearchResultActivity.start(this, p.getDisplayName(), p.getItemUrl());
        } else {
            ProfileActivity.launchById(this, ((Profile) item).getId());
        }

    }

}
