/*
 * Shows one playlist's detail screen. It loads the playlist from the API, binds its title and
 * counters, and lists its tracks in a list that does not scroll vertically. It builds the cover
 * image once the backdrop has been laid out. retrieveTrackDetail loads by slug when one was passed
 * and by numeric id otherwise, and stores the result in playlistDetail, which setCounters,
 * setTracks, the click handlers and retryData all read. Taps and EventBus events handled in
 * handleEvent drive play, like, comment and reload. Every subscription goes into one
 * CompositeDisposable, which is cleared only in onDestroy.
 */
package cn.raltano.pyro.ui.screen.playlist.playlistdetail;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.ErrorConsumer;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.databinding.LayoutHorizontalListBinding;
import cn.raltano.pyro.databinding.NewFragmentPlaylistDetailBinding;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.PlaylistDetail;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.data.ILikeable;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.observer.OnTrackObserver;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.fragment.BottomDialogFragment;
import cn.raltano.pyro.util.ItemLikeUtil;
import cn.raltano.pyro.util.LogUtil;
import cn.raltano.pyro.util.PlaylistImageGenerator;
import cn.raltano.pyro.util.StringUtil;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlaylistDetailFragment extends BaseInnerFragment {

    private PlaylistDetailFragmentViewModel viewModel;
    private NewFragmentPlaylistDetailBinding binding;
    public int playlistId;
    public String playlistSlug;
    private PlaylistDetailTrackAdapter featureMixtapesAdapter;
    /**
     * Width in pixels handed to PlaylistImageGenerator. It is read from the arguments and written
     * in onSaveInstanceState, then recomputed as half the backdrop width after each load's layout
     * pass.
     */
    int imgSize;
    PlaylistImageGenerator image;
    /**
     * Stays null until a load succeeds; both load paths end up writing it through
     * onPlaylistLoaded.
     */
    private PlaylistDetail playlistDetail;
    TextView toolbarTitle;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored under the same key onReceiveArguments reads the image width from.
        outState.putInt("KEY_IMAGE_WIDTH", imgSize);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onReceiveArguments(Bundle args) {
        // Defaults to 0 when absent. It drives the load only when no slug is given, and the slug
        // path overwrites it with the loaded playlist's id.
        playlistId = args.getInt("KEY_INFO_TRACK_ID", 0);
        imgSize = args.getInt("KEY_IMAGE_WIDTH", 0);
        playlistSlug = args.getString("KEY_INFO_TRACK_SLUG");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.new_fragment_playlist_detail;
    }

    @Override
    protected void onBindingInflated(ViewDataBinding viewDataBinding) {
        binding = (NewFragmentPlaylistDetailBinding) viewDataBinding;
        // Kept in a field because retryData, onPlaylistLoaded and handleEvent rebind or update it
        // later.
        binding.setViewModel(viewModel = new PlaylistDetailFragmentViewModel());
        binding.setClicker(new IPlaylistClick() {
            @Override
            public void clickLike(View clickedView) {
                // Disabled until event 513 reaches handleEvent, which re-enables it, so a second
                // tap cannot toggle again while one toggle is pending.
                binding.frgTrackDetailLikeLb.setEnabled(false);
                ItemLikeUtil.toggleLikeItem(playlistDetail);
            }

            @Override
            public void clickComment(View clickedView) {
                // Expects playlistDetail to be loaded; the open-comments request goes out as event
                // 1280 carrying this playlist's id.
                EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel
                        ("OPEN_MESSAGES_COMMENT_OLD", playlistDetail.getId(), "Playlist")));
            }

            @Override
            public void clickPlay(View clickedView) {
                // Queues by playlistId, which in the slug path was copied from the loaded
                // playlist; the host activity must be a MainActivity for the cast below.
                PyroApp.playQueueManager().setPlaylist(playlistId, getContext());
                ((MainActivity) getActivity()).showPlayPanelView(true);
            }

            @Override
            public void clickDetails(View clickedView) {
                // Looks the sheet up by tag first, so repeated taps while it is shown do not stack
                // a second sheet.
                BottomDialogFragment bottomSheet = (BottomDialogFragment) getChildFragmentManager()
                        .findFragmentByTag("PlaylistDetailFragment.BOTTOM_TAG");
                if (bottomSheet == null) {
                    bottomSheet = BottomDialogFragment.newInstance();
                    bottomSheet.recipient = playlistDetail;
                    bottomSheet.dialogType = 4;
                    bottomSheet.show(getChildFragmentManager(), "PlaylistDetailFragment.BOTTOM_TAG");
                }
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Content stays hidden until a load finishes (doFinally) or retryData redraws it; the
        // list's see-more link and pointer are never shown here.
        binding.scrollMain.setVisibility(View.GONE);
        binding.frgTrackDetailTopListIn.layHorizontalSeeMore.setVisibility(View.GONE);
        binding.frgTrackDetailTopListIn.pointer.setVisibility(View.GONE);
    }

    @Override
    public void setToolbar() {
        // A fresh toolbar layout is inflated on each call and handed to the host, which must
        // implement IToolbarInsert.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.toolbar_track_detail, null, false);
        toolbarTitle = (TextView) layout.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.playlist_title);
        layout.findViewById(R.id.imgBtnLeftControl).setVisibility(View.VISIBLE);
        layout.findViewById(R.id.imgBtnLeftControl).setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        // Opens the profile playlist screen with whatever playlistDetail holds at tap time, posted
        // as event 1280.
        layout.findViewById(R.id.imgBtnRightControl).setOnClickListener(v -> {
            OpenFragmentModel ofm = new OpenFragmentModel();
            ofm.playlist = playlistDetail;
            ofm.fragmentType = "OPEN_PROFILE_PLAYLIST_DETAIL";
            EventBus.getDefault().post(new EventCenter(1280, ofm));
        });
        ((IToolbarInsert) getActivity()).setToolbar(this, layout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on each resume so the host shows this fragment's toolbar again when it returns
        // to the front.
        setToolbar();
    }

    @Override
    public void onDestroy() {
        // Not in onDestroyView: the load runs once per instance (initData) and retryData redraws
        // from its result when the view comes back from the back stack.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected void retryData() {
        // Redraws from the playlist already held instead of reloading. The cover uses the last
        // stored imgSize rather than waiting for a new layout pass.
        viewModel.bind(playlistDetail);
        setCounters();
        setTracks(binding.frgTrackDetailTopListIn);
        image = new PlaylistImageGenerator(playlistDetail, getContext(), binding.playlistCover, binding.frgTrackDetailBackimgIv, imgSize);
        binding.scrollMain.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        retrieveTrackDetail();
    }

    private void retrieveTrackDetail() {
        // Event 1285 is posted with true here and with false in doFinally, so each load is
        // bracketed by a true/false pair whether it succeeds or fails.
        EventBus.getDefault().post(new EventCenter(1285, true));
        if (playlistSlug != null) {
            disposables.add(ApiUtil
                    .getPlaylistDetailSlug(playlistSlug)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(playlistDetailResponse -> {
                        // Only the slug path copies the loaded id into playlistId, which clickPlay
                        // and the like-event comparison rely on.
                        playlistDetail = playlistDetailResponse;
                        playlistId = playlistDetail.id;
                        onPlaylistLoaded(playlistDetail);
                    })
                    .doOnError(ErrorConsumer.consume(getActivity(), (re, errMsg) -> {}))
                    .doFinally(() -> {
                        EventBus.getDefault().post(new EventCenter(1285, false));
                        binding.scrollMain.setVisibility(View.VISIBLE);
                    })
                    .subscribe(response -> {}, throwable -> {}));
        } else {
            disposables.add(ApiUtil
                    .getPlaylistDetail(playlistId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(playlistDetail -> {
                        // The lambda parameter shadows the field; onPlaylistLoaded is what stores
                        // the result in the field.
                        onPlaylistLoaded(playlistDetail);
                        LogUtil.sendDebug("Playlist", playlistDetail.title, String.valueOf(playlistDetail.id));
                    })
                    .doOnError(ErrorConsumer.consume(getActivity(), (re, errMsg) -> {}))
                    .doFinally(() -> {
                        EventBus.getDefault().post(new EventCenter(1285, false));
                        binding.scrollMain.setVisibility(View.VISIBLE);
                    })
                    .subscribe(response -> {}, throwable -> {}));
        }
    }

    /**
     * Shared by both load paths: stores the playlist, binds text, counters and tracks, then defers
     * the cover until the backdrop has a width.
     */
    protected void onPlaylistLoaded(PlaylistDetail playlistDetail) {
        this.playlistDetail = playlistDetail;
        viewModel.bind(playlistDetail);
        setCounters();
        setTracks(binding.frgTrackDetailTopListIn);

        // The cover size depends on the laid-out width of the background image
        binding.frgTrackDetailBackimgIv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: a backdrop laid out 1080 px wide gives imgSize 540.
                imgSize = binding.frgTrackDetailBackimgIv.getWidth() / 2;
                // Removed on the first callback, so the generator is built once per load rather
                // than on every later layout pass.
                binding.frgTrackDetailBackimgIv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                image = new PlaylistImageGenerator(playlistDetail, getContext(), binding.playlistCover, binding.frgTrackDetailBackimgIv, imgSize);
            }
        });
    }

    /**
     * Called after each load and from retryData. The adapter is created once and reused, and reset
     * is called before the current tracks are added again.
     */
    protected void setTracks(LayoutHorizontalListBinding list) {
        // Turns off vertical scrolling of the track list itself.
        LinearLayoutManager llm = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        list.layHorizontalListListRv.setLayoutManager(llm);
        list.layHorizontalListTitleTv.setText(R.string.tracks);

        if (this.featureMixtapesAdapter == null) {
            // View type 12 makes the adapter give every non-empty row a
            // TrackHotTrackTimeViewHolder.
            this.featureMixtapesAdapter = new PlaylistDetailTrackAdapter(getContext(), 12);
            this.featureMixtapesAdapter.setOnTrackListener(new OnTrackObserver(getContext()) {
                @Override
                public void onTrackClick(IAdapterTrack track) {
                    trackClick(track, featureMixtapesAdapter);
                }
            });
        }
        list.layHorizontalListListRv.setAdapter(this.featureMixtapesAdapter);

        this.featureMixtapesAdapter.reset();

        // With no tracks, both the header block and the list are hidden.
        if (playlistDetail.playlist_tracks.size() == 0) {
            list.layHorizontalListBackLl.setVisibility(View.GONE);
            list.layHorizontalListListRv.setVisibility(View.GONE);
        } else {
            list.layHorizontalListBackLl.setVisibility(View.VISIBLE);
            list.layHorizontalListListRv.setVisibility(View.VISIBLE);
            for (Track track : playlistDetail.playlist_tracks) {
                this.featureMixtapesAdapter.addData(track);
            }
        }
        this.featureMixtapesAdapter.notifyDataSetChanged();
        // Uses tracks_count, not the size of playlist_tracks. Example: with tracks_count 3, the
        // text is the play_all string, then 3, then the plural word chosen for 3.
        binding.frgTrackDetailPlayTitleTv.setText(
                getString(R.string.play_all) + " " +
                playlistDetail.tracks_count + " " +
                getResources().getQuantityString(R.plurals.tracks_word, playlistDetail.tracks_count)
        );
    }

    /**
     * Replaces the play queue with every adapter row in order and then plays the tapped track.
     * isPlaying is read before the reset, so playTrack gets true only when the tapped track was
     * not already playing.
     */
    private void trackClick(IAdapterTrack track, PlaylistDetailTrackAdapter adapter) {
        boolean isPlaying = track.isPlaying();
        PyroApp.playQueueManager().reset();
        List<IAdapterTrack> adapterTracks = adapter.getDataList();
        for (IAdapterTrack t : adapterTracks) {
            // Each row must be a Track, since the adapter was filled from playlist_tracks.
            Track aTrack = (Track) t;
            PyroApp.playQueueManager().addTrack(aTrack);
        }
        PyroApp.playQueueManager().notifyQueueChanged();
        PyroApp.playQueueManager().playTrack(track.getId(), !isPlaying, getContext());
    }

    protected void setCounters() {
        // Counts are shortened by StringUtil.toShortCounterFormat; the like button takes both the
        // liked state and the count.
        binding.viewCommentsNumTv.setText(StringUtil.toShortCounterFormat(playlistDetail.comments_count));

        binding.frgTrackDetailLikeLb.setLiked(playlistDetail.isLiked(), playlistDetail.likes_count);
        binding.frgTrackDetailCounters.lay3countersRightCntTv.setText(StringUtil.toShortCounterFormat(playlistDetail.comments_count));
        binding.frgTrackDetailCounters.lay3countersRightTitleTv.setText(this.getString(R.string.counter_followers));
        binding.frgTrackDetailCounters.lay3countersLeftCntTv.setText(StringUtil.toShortCounterFormat(playlistDetail.plays_count));
        binding.frgTrackDetailCounters.lay3countersLeftTitleTv.setText(this.getString(R.string.counter_plays));
        binding.frgTrackDetailCounters.lay3countersCenterTitleTv.setText(this.getString(R.string.counter_comments));
        binding.frgTrackDetailCounters.lay3countersCenterCntTv.setText(StringUtil.toShortCounterFormat(playlistDetail.downloads_count));

        binding.frgTrackDetailPlayIv.setImageResource(R.drawable.ic_play_track_detail);
    }

    @Override
    protected boolean bindEventBus() {
        return true;
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case 1:
                // True only when a playlist is loaded and its id equals the queue's playlist id.
                viewModel.istPlaying.set((playlistDetail != null && playlistDetail.id == PyroApp.playQueueManager().getPlaylistId()));
                break;
            case 513:
                // Re-enabled for any changed item, which undoes the disable in clickLike; the
                // liked state changes only when the item's id equals playlistId.
                binding.frgTrackDetailLikeLb.setEnabled(true);
                ILikeable changedItem = (ILikeable) eventCenter.getData();
                if (changedItem.getId() == playlistId) {
                    binding.frgTrackDetailLikeLb.setLiked(changedItem.isLiked(), changedItem.getLikeCnt());
                }
                break;
            case 515:
                // Events 515 and 516 both reload the playlist from the server.
                retrieveTrackDetail();
                break;
            case 516:
                retrieveTrackDetail();
                break;
            case 517:
                getActivity().onBackPressed();
                break;
            case 519:
                PlaylistDetail playlist = (PlaylistDetail) eventCenter.getData();
                // Only the title field is updated; the held playlistDetail keeps its old title.
                viewModel.playListTitle.set(playlist.title);
                break;
            case 1300:
                // The event data is unboxed as an Integer id. On a match, the local comment count
                // goes up by one; the other counters are left as they are.
                if (playlistDetail != null && (Integer) eventCenter.getData() == playlistDetail.id) {
                    playlistDetail.comments_count = (playlistDetail.comments_count + 1);
                    binding.frgTrackDetailCounters.lay3countersRightCntTv.setText(StringUtil.toShortCounterFormat(playlistDetail.comments_count));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Click callbacks set on the binding; each receives the view that was tapped.
     */
    public interface IPlaylistClick {
        void clickLike(View clickedView);

        void clickComment(View clickedView);

        void clickPlay(View clickedView);

        void clickDetails(View clickedView);
    }
}
