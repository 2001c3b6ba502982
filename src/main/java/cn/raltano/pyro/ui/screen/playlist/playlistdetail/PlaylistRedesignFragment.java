/*
 * Shows one playlist's detail screen: a collapsing header, the track list, a grid of follower
 * avatars, the counters and a download switch. All of it comes from a single zipped load of the
 * playlist detail and its followers. The playlist comes from the arguments as either a slug or a
 * numeric id; when the slug is non-null, the load and follow requests use it, otherwise the id.
 * initData stores the result in playlistDetail and playListFollowers, and onDataLoaded passes it
 * to the view setters; retryData replays onDataLoaded from those fields without a new request.
 * Follow toggles, the download switch and track taps then act on the stored detail, and navigation
 * is handed off through EventBus events.
 */
package cn.raltano.pyro.ui.screen.playlist.playlistdetail;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raltano.download.connectivity.ConnectivityChanges;
import cn.raltano.download.connectivity.DefaultConnectivityImpl;
import cn.raltano.download.model.DownloadRequest;
import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.ErrorConsumer;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.download.DownloadEntityConverter;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.PlaylistDetail;
import cn.raltano.pyro.model.PlaylistResponse;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.observer.OnTrackObserver;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.fragment.BottomDialogFragment;
import cn.raltano.pyro.ui.widget.SwitchButton;
import cn.raltano.pyro.ui.widget.decoration.LinearLayoutMarginDecoration;
import cn.raltano.pyro.util.StringUtil;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * The view setters below read playlistDetail without null checks and are reached through
 * onDataLoaded once a load has stored it.
 */
public class PlaylistRedesignFragment extends BaseInnerFragment {

    /**
     * Converts the playlist's Track list into the download module's form. The same conversion
     * feeds the downloaded check, the download request and the cancel, so all three describe the
     * same track set.
     */
    DownloadEntityConverter converter = new DownloadEntityConverter();
    /**
     * Source of the one-shot connectivity check that checkConnection runs before a download
     * starts.
     */
    ConnectivityChanges connectivitySource = new DefaultConnectivityImpl();
    /**
     * Last state the switch listener acted on. The listener compares each reported value against
     * it, so a setChecked that repeats the recorded value starts no download or cancel.
     */
    boolean isDownloadChecked = false;
    @BindView(R.id.pl_detail_switch_download)
    SwitchButton sbDownload;
    /**
     * Result of the last successful load. Every view setter reads it, and follow toggles change
     * its followed flag and count in place.
     */
    PlaylistDetail playlistDetail;
    @BindView(R.id.fragment_track_detail_play_iv)
    ImageView frgTrackDetailPlayIv;
    @BindView(R.id.rv_playlist_tracks)
    RecyclerView rvPlaylistTracks;
    /**
     * Created on the first setTracks call and reused on later redraws; setTracks resets and
     * refills it instead of replacing it.
     */
    PlaylistDetailTrackAdapter playlistTrackAdapter;
    @BindView(R.id.rv_followers)
    RecyclerView rvFollowers;
    /**
     * Created lazily in setFollowers, and only when followers_count is positive;
     * updateFollowersList checks it for null before relying on it.
     */
    FollowersAdapter followersAdapter;
    @BindView(R.id.tv_comments_count)
    TextView tvCommentsCount;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.tv_follow_count)
    TextView tvFollowCount;
    @BindView(R.id.tv_playlist_title)
    TextView tvPlaylistTitle;
    @BindView(R.id.ctb_playlist)
    CollapsingToolbarLayout ctbPlaylist;
    @BindView(R.id.iv_playlist_background)
    ImageView ivPlaylistBackground;
    @BindView(R.id.tv_playlist_genre)
    TextView tvPlaylistGenre;
    @BindView(R.id.tv_playlist_author)
    TextView tvPlaylistAuthor;
    @BindView(R.id.ll_playlist_operation)
    RelativeLayout llPlaylistOperation;
    @BindView(R.id.ll_followers)
    LinearLayout llFollowers;
    @BindView(R.id.ll_playlist_play)
    LinearLayout llPlaylistPlay;
    @BindView(R.id.iv_playlist_back)
    ImageView ivPlaylistBack;
    @BindView(R.id.ll_followers_show_all)
    LinearLayout llFollowersShowAll;
    @BindView(R.id.ll_playlist_detail)
    LinearLayout llPlaylistDetail;
    @BindView(R.id.tv_download_status)
    TextView tvDownloadStatus;
    @BindView(R.id.ll_playlist_download)
    LinearLayout llPlaylistDownload;
    @BindView(R.id.ll_play_shuffle)
    LinearLayout llPlayShuffle;
    @BindView(R.id.apl_playlist)
    AppBarLayout aplPlaylist;
    @BindView(R.id.nsv_playlist)
    NestedScrollView nsvPlaylist;
    @BindView(R.id.iv_playlist_info)
    ImageView ivPlaylistInfo;
    @BindView(R.id.tv_show_dialog)
    TextView tvShowDialog;
    /**
     * Id from the arguments, replaced by the loaded detail's id after a successful load; used by
     * the id-based requests and by shuffle play.
     */
    int playlistId;
    /**
     * List from the followers request; updateFollowersList adds or removes the current user's
     * profile in it in place.
     */
    List<Profile> playListFollowers;
    /**
     * When non-null, the load and follow requests address the playlist by this slug instead of by
     * playlistId.
     */
    String playlistSlug;
    @BindView(R.id.ll_comments)
    LinearLayout llComments;
    @BindView(R.id.tv_followers_count)
    TextView tvFollowersCount;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.ll_share)
    LinearLayout llShare;

    /**
     * Read from the arguments under the image-width key and written to the saved state under the
     * same key; nothing else in this class reads it.
     */
    int imgSize;

    /**
     * Holds the load subscriptions from initData so they can be cancelled when the fragment is
     * destroyed.
     */
    private final CompositeDisposable loadDisposables = new CompositeDisposable();

    /**
     * Stores the id and slug under the keys that onReceiveArguments reads back. The slug may be
     * null, and then the fragment addresses the playlist by id.
     */
    public static PlaylistRedesignFragment newInstance(int id, String slug) {
        final Bundle bundle = new Bundle();
        bundle.putInt("PlaylistDetailFragment.KEY_INFO_TRACK_ID", id);
        bundle.putString("PlaylistDetailFragment.KEY_INFO_TRACK_SLUG", slug);
        final PlaylistRedesignFragment fragment = new PlaylistRedesignFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the same key that onReceiveArguments reads for imgSize.
        outState.putInt("PlaylistDetailFragment.KEY_IMAGE_WIDTH", imgSize);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onReceiveArguments(Bundle args) {
        // A missing id defaults to 0, and with a null slug that 0 is the id the requests are sent
        // with.
        playlistId = args.getInt("PlaylistDetailFragment.KEY_INFO_TRACK_ID", 0);
        imgSize = args.getInt("PlaylistDetailFragment.KEY_IMAGE_WIDTH", 0);
        playlistSlug = args.getString("PlaylistDetailFragment.KEY_INFO_TRACK_SLUG");
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_playlist_redesign;
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbar();
    }

    @Override
    public void onDestroy() {
        // Not in onDestroyView: initData loads once per instance and retryData redraws from that
        // result when the view comes back from the back stack.
        loadDisposables.clear();
        super.onDestroy();
    }

    /**
     * The cast requires the host activity to implement IToolbarInsert; any other host throws
     * ClassCastException here.
     */
    @Override
    public void setToolbar() {
        ((IToolbarInsert) getActivity()).setToolbar(this, null);
    }

    @Override
    public boolean isDataBinding() {
        return false;
    }

    @Override
    protected void initViews() {
        super.initViews();
        initView();
    }

    private void initView() {
        // Only the title styles are set here; the title text is set later by initHeader once data
        // has loaded.
        ctbPlaylist.setExpandedTitleTextAppearance(R.style.ExpandedTitle);
        ctbPlaylist.setCollapsedTitleTextAppearance(R.style.CollapsedTitle);
    }

    @Override
    protected void retryData() {
        // Redraws from the stored result instead of requesting again. Both fields stay null until
        // a load has succeeded.
        onDataLoaded(playlistDetail, playListFollowers);
    }

    @Override
    protected void initData() {
        // The header and content stay hidden during the load and are shown again in doFinally,
        // whether the load succeeds or fails.
        aplPlaylist.setVisibility(View.GONE);
        nsvPlaylist.setVisibility(View.GONE);
        // Posts code 1285 with true; doFinally posts the same code with false, so each start is
        // paired with an end even on error.
        EventBus.getDefault().post(new EventCenter(1285, true));
        // When both a slug and an id are present, the slug wins.
        if (playlistSlug != null) {
            // Single.zip waits for both the detail request and the followers request and combines
            // them into one PlaylistResponse. If either fails, the zip fails and onDataLoaded is
            // not called, so no partial data is drawn.
            loadDisposables.add(Single.zip(
                    ApiUtil.getPlaylistDetailSlug(playlistSlug)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()),
                    ApiUtil.getPlaylistFollowers(playlistSlug, 18, 1)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()),
                    (playlistDetail, followers) -> new PlaylistResponse(followers.getFollowers
                            (), playlistDetail))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(playlistResponse -> {
                        // playlistId is replaced by the loaded id, so shuffle play works even when
                        // the fragment was opened by slug. On the next line, playlistDetail is the
                        // field assigned here, not the zip lambda's parameter.
                        this.playlistDetail = playlistResponse.getPlaylistDetail();
                        this.playlistId = playlistDetail.id;
                        this.playListFollowers = playlistResponse.getFollowers();
                        onDataLoaded(playlistDetail, playListFollowers);
                    })
                    .doOnError(ErrorConsumer.consume(getActivity(), (re, errMsg) -> Utils
                            .showToast(errMsg)))
                    .doFinally(() -> {
                        EventBus.getDefault().post(new EventCenter(1285, false));
                        aplPlaylist.setVisibility(View.VISIBLE);
                        nsvPlaylist.setVisibility(View.VISIBLE);
                    }).subscribe(playlistResponse -> {}, throwable -> {}));
        } else {
            // Same pipeline addressed by id. Unlike the slug branch, a failure here also leaves
            // the screen through onBackPressed before the toast. In both branches the doOn steps
            // do the work, so the final consumers are empty; the error consumer keeps RxJava from
            // treating the failure as unhandled.
            loadDisposables.add(Single.zip(
                    ApiUtil.getPlaylistDetail(playlistId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()),
                    ApiUtil.getPlaylistFollowers(playlistId, 18, 1)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()),
                    (playlistDetail, followers) -> new PlaylistResponse(followers.getFollowers
                            (), playlistDetail))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(playlistResponse -> {
                        this.playlistDetail = playlistResponse.getPlaylistDetail();
                        this.playlistId = playlistDetail.id;
                        this.playListFollowers = playlistResponse.getFollowers();
                        onDataLoaded(playlistDetail, playListFollowers);
                    })
                    .doOnError(ErrorConsumer.consume(getActivity(), (re, errMsg) -> {
                        // getActivity can be null if the fragment has detached before the error
                        // arrives.
                        if (getActivity() != null)
                            getActivity().onBackPressed();
                        Utils.showToast(errMsg);
                    }))
                    .doFinally(() -> {
                        EventBus.getDefault().post(new EventCenter(1285, false));
                        aplPlaylist.setVisibility(View.VISIBLE);
                        nsvPlaylist.setVisibility(View.VISIBLE);
                    }).subscribe(playlistResponse -> {}, throwable -> {}));
        }
    }

    /**
     * Assigns both fields before any setter runs, because each setter reads the fields rather than
     * the parameters. Header and counters are drawn first, then the lists, the download state and
     * the cover.
     */
    private void onDataLoaded(PlaylistDetail playlistDetail, List<Profile> followers) {
        this.playlistDetail = playlistDetail;
        this.playListFollowers = followers;
        initHeader();
        setCounters();
        setTracks();
        setFollowers();
        initDownloadStatus();
        setPlaylistCovers(playlistDetail);
    }

    /**
     * Prefers cover_image_url; when it is null or empty, falls back to the first entry of covers.
     * With neither, the background keeps whatever it already shows.
     */
    void setPlaylistCovers(PlaylistDetail playlistDetail) {
        if (playlistDetail.cover_image_url != null && !TextUtils.isEmpty(playlistDetail
                .cover_image_url))
            PicassoUtil.loadResizedImage(playlistDetail.cover_image_url, R.drawable.default_cover_large, ivPlaylistBackground);
        else{
            if(playlistDetail.covers!=null&&playlistDetail.covers.size()>0)
                PicassoUtil.loadResizedImage(playlistDetail.covers.get(0), R.drawable.default_cover_large, ivPlaylistBackground);
        }

    }


    /**
     * With no tracks the switch is disabled and no listener is attached. Otherwise the switch is
     * disabled on subscribe while the download manager checks the converted track list on the io
     * scheduler. It is re-enabled, with its listener attached, only on success; after an error it
     * stays disabled.
     */
    private void initDownloadStatus() {
        if (playlistDetail.playlist_tracks == null || playlistDetail.playlist_tracks.size() == 0)
            sbDownload.setEnabled(false);
        else
            PyroApp.pyroDownloadManager().isPlaylistDownloadedObservable(getContext(),
                    converter.convertTrack(
                            playlistDetail.playlist_tracks))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> sbDownload.setEnabled(false))
                    .doOnSuccess(playlistIsDownloaded -> {
                        sbDownload.setEnabled(true);
                        initCheckedDownload(playlistIsDownloaded);
                    })
                    .doOnError(ErrorConsumer.consume(getContext(), (re, errMsg) -> Utils
                            .showToast(errMsg)))
                    .subscribe();

    }

    private void initCheckedDownload(boolean playlistIsDownloaded) {
        // The listener is removed first so that restoring the stored state through setChecked
        // starts no download or cancel.
        sbDownload.setOnCheckedChangeListener(null);
        sbDownload.setChecked(playlistIsDownloaded);
        isDownloadChecked = playlistIsDownloaded;
        sbDownload.setOnCheckedChangeListener((view, isChecked) -> {
            // The switch can report a value the listener has already acted on; comparing with
            // isDownloadChecked filters those calls out.
            if (isDownloadChecked != isChecked) {
                isDownloadChecked = isChecked;
                if (isChecked) {
                    // When offline, checkConnection completes empty and the switch is set back to
                    // false. That reaches this listener with false while isDownloadChecked is
                    // true, so it records false and takes the cancel branch for the same tracks.
                    checkConnection()
                            .doOnComplete(() -> sbDownload.setChecked(false))
                            .doOnSuccess(connected ->
                                    PyroApp.pyroDownloadManager().downloadRequest(getContext(),
                                            new DownloadRequest
                                                    (converter.convertTrack
                                                            (playlistDetail.playlist_tracks))))
                            .subscribe();
                } else
                    PyroApp.pyroDownloadManager().cancelPlaylistDownload(getContext(),
                            converter.convertTrack(playlistDetail.playlist_tracks));
            }
        });
    }

    /**
     * Turns the connectivity result into a Maybe that emits true only when connected. When not
     * connected, filter completes it empty and a check-your-connection toast is shown. An error
     * goes to ErrorConsumer with an empty callback and still ends the Maybe with that error.
     */
    private Maybe<Boolean> checkConnection() {
        return connectivitySource.checkInternetConnectivity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(connected -> connected)
                .doOnError(ErrorConsumer.consume(getContext(), (re, errMsg) -> {
                }))
                .doOnComplete(() -> Toast.makeText(getContext(), cn.raltano.download.R.string
                        .message_check_internet_connection, Toast.LENGTH_SHORT).show());
    }

    /**
     * Nested scrolling is turned off so the list scrolls with its parent instead of on its own.
     */
    private void setTracks() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvPlaylistTracks.setLayoutManager(linearLayoutManager);
        rvPlaylistTracks.setNestedScrollingEnabled(false);
        if (playlistTrackAdapter == null) {
            playlistTrackAdapter = new PlaylistDetailTrackAdapter(getContext(), 12);
            playlistTrackAdapter.setOnTrackListener(new OnTrackObserver(getContext()) {
                @Override
                public void onTrackClick(IAdapterTrack track) {
                    // Passing the adapter lets trackClick build the queue from the adapter's
                    // current list.
                    trackClick(track, playlistTrackAdapter);
                }
            });
        }
        rvPlaylistTracks.setAdapter(playlistTrackAdapter);
        // reset before refilling, so a redraw through retryData does not append the tracks a
        // second time.
        playlistTrackAdapter.reset();
        if (playlistDetail.playlist_tracks != null && playlistDetail.playlist_tracks.size() != 0) {
            for (Track track : playlistDetail.playlist_tracks
                    ) {
                playlistTrackAdapter.addData(track);
            }
        }
        playlistTrackAdapter.notifyDataSetChanged();
    }

    private void setFollowers() {
        // The section is shown only for a positive followers_count, as a grid of 9 avatar columns.
        if (playlistDetail.followers_count > 0) {
            llFollowers.setVisibility(View.VISIBLE);
            tvFollowersCount.setText(playlistDetail.followers_count + " " + getResources()
                    .getString(R.string.followers));
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 9, LinearLayoutManager.VERTICAL, false);
            rvFollowers.setLayoutManager(gridLayoutManager);
            rvFollowers.addItemDecoration(new LinearLayoutMarginDecoration(2.5f, 2.5f, 2.5f, 2.5f, true));
            if (followersAdapter == null)
                followersAdapter = new FollowersAdapter();
            rvFollowers.setAdapter(followersAdapter);
            rvFollowers.setHasFixedSize(false);
            rvFollowers.setNestedScrollingEnabled(false);
            followersAdapter.setFollowers(playListFollowers);
        } else {
            llFollowers.setVisibility(View.GONE);
        }

    }

    /**
     * Updates the follower list after a follow or unfollow succeeds, without reloading.
     * toggleFollow has already changed followers_count before calling this, so the count text
     * shows the updated value.
     */
    private void updateFollowersList(boolean addMeToAttendees) {
        Profile myProfile = PyroApp.accountManager().getProfile();
        if (llFollowers.getVisibility() == View.GONE)
            llFollowers.setVisibility(View.VISIBLE);
        if (addMeToAttendees) {
            // The profile is appended before the adapter check, so when setFollowers builds the
            // adapter, it receives a list that already includes the current user.
            playListFollowers.add(myProfile);
            // When the adapter was never created, setFollowers creates it only if the updated
            // followers_count is positive.
            if (followersAdapter == null)
                setFollowers();
            int followersCount = playlistDetail.followers_count;
            tvFollowersCount.setText(StringUtil.toShortCounterFormat(followersCount) + " " +
                    PyroApp.instance().getResources().getQuantityString(R.plurals.followers_title,
                            followersCount));
            followersAdapter.notifyDataSetChanged();
        } else {
            // Matches the current user by slug. A negative index means that profile is not in the
            // loaded list, so nothing is removed and no removal is animated.
            int myIndex = Utils.indexOfSluggalbe(myProfile.getSlug(), playListFollowers);
            if (myIndex >= 0)
                playListFollowers.remove(myIndex);
            // An empty list hides the section even when followers_count is still positive.
            if (playListFollowers.size() == 0)
                llFollowers.setVisibility(View.GONE);
            int followersCount = playlistDetail.followers_count;
            tvFollowersCount.setText(StringUtil.toShortCounterFormat(followersCount) + " " +
                    PyroApp.instance().getResources().getQuantityString(R.plurals.followers_title,
                            followersCount));
            if (myIndex >= 0)
                followersAdapter.notifyItemRemoved(myIndex);
        }
    }

    /**
     * Rebuilds the global play queue from every item in the adapter, in adapter order, then plays
     * the tapped track. isPlaying is captured before the queue is reset and is passed negated to
     * playTrack.
     */
    private void trackClick(IAdapterTrack track, PlaylistDetailTrackAdapter adapter) {
        boolean isPlaying = track.isPlaying();
        PyroApp.playQueueManager().reset();
        List<IAdapterTrack> adapterTracks = adapter.getDataList();
        for (IAdapterTrack trackData : adapterTracks) {
            // The cast holds because setTracks fills the adapter only with Track objects.
            Track aTrack = ((Track) trackData);
            PyroApp.playQueueManager().addTrack(aTrack);
        }
        PyroApp.playQueueManager().notifyQueueChanged();
        PyroApp.playQueueManager().playTrack(track.getId(), !isPlaying, getContext());
    }

    private void initHeader() {
        ctbPlaylist.setTitle(playlistDetail.title);
        tvPlaylistGenre.setText(getGenre());
        tvPlaylistAuthor.setText(getAuthor());
    }

    /**
     * Joins up to three genre names with commas. More than three shows the first three plus a
     * remainder: five genres give "A, B, C and 2 more". A null or empty genre list yields an empty
     * string.
     */
    private String getGenre() {
        StringBuilder builder = new StringBuilder();
        if (playlistDetail.getGenres() != null) {
            if (playlistDetail.getGenres().size() > 3) {
                builder.append(playlistDetail.getGenres().get(0).getName());
                builder.append(", " + playlistDetail.getGenres().get(1).getName());
                builder.append(", " + playlistDetail.getGenres().get(2).getName());
                builder.append(" and " + (playlistDetail.getGenres().size() - 3) + " more");
            } else {
                for (int i = 0; i < playlistDetail.getGenres().size(); i++) {
                    if (i != 0)
                        builder.append(", " + playlistDetail.getGenres().get(i).getName());
                    else
                        builder.append(playlistDetail.getGenres().get(i).getName());
                }
            }
        }
        return builder.toString();
    }

    /**
     * Fills the author format string with the artist, using the default locale.
     */
    private String getAuthor() {
        return String.format(Locale.getDefault(), getString(R.string.playlist_detail_by_author),
                playlistDetail.getArtist());
    }

    /**
     * The comment count is written only when it is positive, so a zero count leaves the text the
     * layout already holds.
     */
    private void setCounters() {
        updateFollowersCount();
        if (playlistDetail.comments_count > 0) {
            tvCommentsCount.setText(StringUtil.toShortCounterFormat(playlistDetail
                    .comments_count));
        }
    }

    /**
     * The purple followed style is used only when the count is positive and the user follows. A
     * zero count always gets the white style and leaves the count text as it was.
     */
    private void updateFollowersCount() {
        if (playlistDetail.followers_count > 0) {
            if (playlistDetail.isFollowed()) {
                tvFollowCount.setTextColor(ContextCompat.getColor(getContext(), R.color.pyro_purple));
                ivFollow.setImageResource(R.drawable.btn_follow_purple);
            } else {
                tvFollowCount.setTextColor(ContextCompat.getColor(getContext(),
                        cn.raltano.pyro.payments.R.color.pyro_white));
                ivFollow.setImageResource(R.drawable.btn_follow);
            }
            tvFollowCount.setText(StringUtil.toShortCounterFormat(playlistDetail
                    .followers_count));
        } else {
            tvFollowCount.setTextColor(ContextCompat.getColor(getContext(),
                    cn.raltano.pyro.payments.R.color.pyro_white));
            ivFollow.setImageResource(R.drawable.btn_follow);
        }
    }

    /**
     * Sends follow or unfollow based on the stored followed flag, by slug when present and by id
     * otherwise. llFollow is disabled from subscription until doFinally, so repeated taps cannot
     * start a second request. Local state changes only on completion, in this order: flag, count,
     * button, then follower list, because updateFollowersList reads the count updated just before
     * it.
     */
    private void toggleFollow() {
        if (playlistDetail.isFollowed()) {
            if (playlistSlug != null)
                ApiUtil.unFollow(playlistSlug).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> llFollow.setEnabled(false))
                        .doOnComplete(() -> {
                            playlistDetail.setFollowed(false);
                            playlistDetail.followedDec();
                            updateFollowersCount();
                            updateFollowersList(false);
                        })
                        .doOnError(ErrorConsumer.consume(getActivity(), ((throwable, s) -> Toast.makeText(getContext(), s, Toast
                                .LENGTH_SHORT).show())))
                        .doFinally(() -> llFollow.setEnabled(true))
                        .subscribe();
            else
                ApiUtil.unFollow(playlistDetail.getId()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> llFollow.setEnabled(false))
                        .doOnComplete(() -> {
                            playlistDetail.setFollowed(false);
                            playlistDetail.followedDec();
                            updateFollowersCount();
                            updateFollowersList(false);
                        })
                        .doOnError(ErrorConsumer.consume(getActivity(), ((throwable, s) -> Toast.makeText(getContext(), s, Toast
                                .LENGTH_SHORT).show())))
                        .doFinally(() -> llFollow.setEnabled(true))
                        .subscribe();
        } else {
            if (playlistSlug != null)
                ApiUtil.follow(playlistSlug)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> llFollow.setEnabled(false))
                        .doOnComplete(() -> {
                            playlistDetail.setFollowed(true);
                            playlistDetail.followedInc();
                            updateFollowersCount();
                            updateFollowersList(true);
                        })
                        .doOnError(ErrorConsumer.consume(getActivity(), ((throwable, s) -> Toast.makeText(getContext(), s, Toast
                                .LENGTH_SHORT).show())))
                        .doFinally(() -> llFollow.setEnabled(true))
                        .subscribe();
            else
                ApiUtil.follow(playlistDetail.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> llFollow.setEnabled(false))
                        .doOnComplete(() -> {
                            playlistDetail.setFollowed(true);
                            playlistDetail.followedInc();
                            updateFollowersCount();
                            updateFollowersList(true);
                        })
                        .doOnError(ErrorConsumer.consume(getActivity(), ((throwable, s) -> Toast.makeText(getContext(), s, Toast
                                .LENGTH_SHORT).show())))
                        .doFinally(() -> llFollow.setEnabled(true))
                        .subscribe();
        }
    }

    /**
     * Navigation is handed off as code 1280 carrying an OpenFragmentModel; the handler of that
     * event decides what opens.
     */
    @OnClick({R.id.iv_playlist_back, R.id.iv_playlist_info, R.id.tv_show_dialog, R.id.ll_comments, R.id.ll_follow, R.id
            .tv_followers_show_all, R.id.ll_share, R.id.ll_play_shuffle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_playlist_back:
                if (getActivity() != null)
                    getActivity().onBackPressed();
                break;
            case R.id.iv_playlist_info:
                OpenFragmentModel ofm = new OpenFragmentModel();
                ofm.playlist = playlistDetail;
                ofm.fragmentType = "OPEN_PROFILE_PLAYLIST_DETAIL";
                EventBus.getDefault().post(new EventCenter(1280, ofm));
                break;
            case R.id.ll_comments:
                OpenFragmentModel playlistFragmentModel = new OpenFragmentModel(
                        "OPEN_MESSAGES_COMMENT_OLD", playlistDetail.getId(),
                        "Playlist");
                playlistFragmentModel.playlist = playlistDetail;
                EventBus.getDefault().post(new EventCenter(1280,
                        playlistFragmentModel));
                break;
            case R.id.ll_follow:
                toggleFollow();
                break;
            case R.id.ll_share:
                // The share and options dialogs use the same tag, so while either one is showing,
                // neither tap opens another.
                BottomDialogFragment bottomShareDialog = (BottomDialogFragment)
                        getChildFragmentManager()
                                .findFragmentByTag("PlaylistDetailFragment.BOTTOM_TAG");
                if (bottomShareDialog == null) {
                    bottomShareDialog = BottomDialogFragment.newInstance();
                    bottomShareDialog.recipient = playlistDetail;
                    bottomShareDialog.dialogType = 2;
                    bottomShareDialog.show(getChildFragmentManager(), "PlaylistDetailFragment.BOTTOM_TAG");
                }
                break;
            case R.id.tv_followers_show_all:
                EventBus.getDefault().post(new EventCenter(1280,
                        new OpenFragmentModel("OPEN_FOLLOWERS",
                                playlistDetail, playlistSlug)));
                break;
            case R.id.ll_play_shuffle:
                // Shuffle requires a loaded playlist whose count is at least 1. It plays by
                // playlistId, which after a load is the detail's id. The casts require
                // MainActivity as the host.
                if (playlistDetail != null && playlistDetail.getCount() >= 1) {
                    PyroApp.playQueueManager().shufflePlay(playlistId, getContext());
                    ((MainActivity) getActivity()).showPlayPanelView(true);
                    ((MainActivity) getActivity()).togglePlayerShuffleIconOn();
                }
                break;
            case R.id.tv_show_dialog:
                BottomDialogFragment bottomSheet = (BottomDialogFragment)
                        getChildFragmentManager()
                                .findFragmentByTag("PlaylistDetailFragment.BOTTOM_TAG");
                if (bottomSheet == null) {
                    bottomSheet = BottomDialogFragment.newInstance();
                    bottomSheet.recipient = playlistDetail;
                    // Same dialog as the share case, opened with type 4 instead of 2.
                    bottomSheet.dialogType = 4;
                    bottomSheet.show(getChildFragmentManager(), "PlaylistDetailFragment.BOTTOM_TAG");
                }
                break;
        }
    }
}
