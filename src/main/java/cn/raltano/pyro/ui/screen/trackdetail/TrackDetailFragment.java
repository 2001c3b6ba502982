/*
 * Shows one track or mixtape and the lists around it. A detail is fetched by numeric id, by slug
 * or token, or replaced by an empty object; on success, updateTrackDetail stores trackId and
 * trackDetail, then fills counters, cover images, tags, titles and two horizontal lists. For a
 * plain track the lists show playlists and then mixtapes that contain it; for a mixtape they show
 * its own tracks and then its playlists. Clicks and "show more" buttons post event 1280 with an
 * OpenFragmentModel, and handleEvent keeps the like state, play indicator and comment count in
 * step by matching incoming ids against trackId.
 */
package cn.raltano.pyro.ui.screen.trackdetail;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.databinding.FragmentTrackDetailBinding;
import cn.raltano.pyro.databinding.LayoutHorizontalListBinding;
import cn.raltano.pyro.model.MixtapeTrack;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.model.TrackDetail;
import cn.raltano.pyro.payments.R;
import cn.raltano.pyro.player.data.IPlayerTrack;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.data.ILikeable;
import cn.raltano.pyro.ui.adapter.data.IShowMoreBtn;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.observer.OnTrackObserver;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.fragment.BottomDialogFragment;
import cn.raltano.pyro.ui.widget.decoration.HorizontalItemDecoration;
import cn.raltano.pyro.ui.widget.decoration.ListItemDecorationTabList;
import cn.raltano.pyro.ui.widget.ptr.ProgressbarDrawable;
import cn.raltano.pyro.util.ItemLikeUtil;
import cn.raltano.pyro.util.StringUtil;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import com.squareup.picasso.Picasso;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;

public class TrackDetailFragment extends BaseInnerFragment {

    /**
     * Lives across setPlaylists calls; once it holds items, later calls reuse it and skip the
     * network request.
     */
    private TrackDetailFeaturedPlaylistsAdapter playlistAdapter;
    /**
     * Shared by setTracks (created with 12) and setMixtapes (created with 8), so whichever method
     * runs first fixes the constructor argument and the listener.
     */
    private TrackDetailTrackAdapter featureMixtapesAdapter;

    /**
     * Replaced on every setToolbar call (onViewCreated and onResume); setTitles writes to the most
     * recently inflated one.
     */
    TextView toolbarTitle;

    FragmentTrackDetailBinding binding;

    //Intent data
    private String trackSlugOrToken;
    /**
     * Only used by the slug-or-token lookup in getTrackDetail.
     */
    private boolean isPrivate;

    /**
     * Null on a fresh instance until the first successful load, unless "KEY_TRACK" was restored;
     * the click handlers and every set* method dereference it.
     */
    private TrackDetail trackDetail;
    /**
     * Zero until a detail loads; once non-zero it takes priority over the slug in getTrackDetail
     * and is matched against the ids of incoming events.
     */
    private int trackId;

    /**
     * Read on every successful updateTrackDetail, so each load starts playback while this is true.
     */
    private boolean playOnStart;

    @Override
    protected boolean bindEventBus() {
        return true;
    }

    /**
     * Fills only the slug, play-on-start and private keys; "KEY_TRACK" is absent, so
     * onReceiveArguments leaves trackDetail null for a new instance.
     */
    public static TrackDetailFragment newInstance(String slugOrToken,boolean isPrivate, boolean playOnStart) {
        Bundle arg = new Bundle();
        arg.putString("KEY_INFO_TRACK_SLUG_OR_TOKEN",slugOrToken);
        arg.putBoolean("KEY_INFO_PLAY_ON_START",playOnStart);
        arg.putBoolean("KEY_INFO_IS_PRIVATE",isPrivate);

        TrackDetailFragment f = new TrackDetailFragment();
        f.setArguments(arg);
        return f;
    }

    protected int getLayoutResId() {
        return R.layout.fragment_track_detail;
    }

    @Override
    protected void onReceiveArguments(Bundle bun) {
        // Missing keys give null for the strings and parcelable and false for the booleans;
        // "KEY_TRACK" is only written by onSaveInstanceState.
        trackDetail = bun.getParcelable("KEY_TRACK");
        trackSlugOrToken = bun.getString("KEY_INFO_TRACK_SLUG_OR_TOKEN");
        playOnStart = bun.getBoolean("KEY_INFO_PLAY_ON_START");
        isPrivate = bun.getBoolean("KEY_INFO_IS_PRIVATE");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the slug and the loaded detail under the same keys that onReceiveArguments reads.
        outState.putString("KEY_INFO_TRACK_SLUG_OR_TOKEN",trackSlugOrToken);
        outState.putParcelable("KEY_TRACK",trackDetail);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onBindingInflated(ViewDataBinding binding) {
        this.binding = (FragmentTrackDetailBinding) binding;

        //Click
        ITrackClick clicker = new ITrackClick() {
            @Override
            public void clickLike(View v) {
                // The toggled state comes back to this screen as event 513 in handleEvent.
                ItemLikeUtil.toggleLikeItem(trackDetail);
            }

            @Override
            public void clickComment(View v) {
                // The comment screen gets both the detail object and its id; if trackDetail is
                // still null this throws.
                OpenFragmentModel model = new OpenFragmentModel("OPEN_MESSAGES_COMMENT","Track");
                model.track = trackDetail;
                model.id = trackDetail.id;
                EventBus.getDefault().post(new EventCenter(1280,model));
            }

            @Override
            public void clickPlay(View v) {
                // The queue is rebuilt to hold only this track, and the track must be in it before
                // playTrack is called with its id; true is passed as the play flag.
                PyroApp.playQueueManager().reset();
                PyroApp.playQueueManager().addTrack(trackDetail);
                PyroApp.playQueueManager().notifyQueueChanged();
                PyroApp.playQueueManager().playTrack(trackDetail.getId(),true,getContext());
            }

            @Override
            public void clickDetails(View v) {
                // Opens the bottom sheet with dialog type 1 for the current detail, flagged as
                // coming from this screen.
                BottomDialogFragment bottomSheet = BottomDialogFragment.newInstance();
                bottomSheet.recipient = trackDetail;
                bottomSheet.dialogType = 1;
                bottomSheet.setInTrackDetailScreen(true);
                bottomSheet.show(getChildFragmentManager(),"dialoging");
            }
        };

        // updateTrackDetail reads this clicker back through getClicker() to start autoplay.
        this.binding.setClicker(clicker);

        // Runs after the binding field is assigned, because setShowMoreBtns uses it.
        setShowMoreBtns();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar();
    }

    void setShowMoreBtns() {
        // The lambda reads trackDetail when clicked, not when it is set up, so it sees the detail
        // that has loaded since.
        IShowMoreBtn trackPlaylistsShowMore = v -> EventBus.getDefault().post(new EventCenter(1280,new OpenFragmentModel("OPEN_FEATURED_PLAYLISTS",trackDetail.slug,getString(R.string.featured_in_playlists))));
        binding.playlists.setClicker(trackPlaylistsShowMore);

        IShowMoreBtn trackMixtapesShowMore = v -> EventBus.getDefault().post(new EventCenter(1280,new OpenFragmentModel("OPEN_FEATURED_MIXTAPES",trackDetail,getString(R.string.mixtapes))));
        binding.mixtapes.setClicker(trackMixtapesShowMore);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Stays hidden until a load succeeds or retryData runs.
        binding.trackDetailBack.setVisibility(View.GONE);

        //设置进度条指示器
        ProgressbarDrawable pbd = new ProgressbarDrawable(getContext());
        // Each list gets its own drawable, kept spinning until that list's request finishes.
        binding.progressImg.setImageDrawable(pbd);
        pbd.setRefreshing(true);

        pbd = new ProgressbarDrawable(getContext());
        binding.progressImg1.setImageDrawable(pbd);
        pbd.setRefreshing(true);
    }

    @Override
    public void setToolbar() {
        // A new toolbar view is inflated on every call; the title is set here only if a detail is
        // already known, otherwise setTitles fills it later.
        RelativeLayout toolbarRoot = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.toolbar_track_detail, null, false);
        toolbarTitle = (TextView) toolbarRoot.findViewById(R.id.toolbar_title_center);

        //设置Title
        if (trackDetail != null) {
            if (!trackDetail.isMixtape()) {
                toolbarTitle.setText(R.string.track_title);
            } else {
                toolbarTitle.setText(R.string.mixtape_title);
            }
        }

        // Back delegates to the activity, with a guard for a fragment that is already detached.
        toolbarRoot.findViewById(R.id.toolbar_back_iv).setVisibility(View.VISIBLE);
        toolbarRoot.findViewById(R.id.toolbar_back_iv).setOnClickListener(v -> {
            if(getActivity() != null){
                getActivity().onBackPressed();
            }
        });

        // Posts an open request with the current detail, which may still be null before loading.
        toolbarRoot.findViewById(R.id.toolbar_info_iv).setOnClickListener(v -> {
            EventBus.getDefault().post(new EventCenter(1280,new OpenFragmentModel("OPEN_PROFILE_TRACK_DETAIL",trackDetail)));
        });

        ((IToolbarInsert) getActivity()).setToolbar(this, toolbarRoot);
    }


    @Override
    public void onResume() {
        super.onResume();
        setToolbar();
        // Before any load trackId is 0, so the indicator is shown only if the current track also
        // has id 0.
        binding.frgTrackDetailIsplayIv.setVisibility(
                PyroApp.playQueueManager().getCurTrack() != null && PyroApp.playQueueManager().getCurTrack().id == trackId  ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        // The first fetch happens here; later refreshes of the UI go through retryData without a
        // network call.
        retrieveTrackDetail();
    }

    protected void retrieveTrackDetail(){
        // Work runs on the io scheduler with results on the main thread. doFinally posts 1285 with
        // false after success or error, matching the true that onSubscribe posts.
        getTrackDetail().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()-> EventBus.getDefault().post(new EventCenter(1285,false)))
                .subscribe(obtainTrackDetailObserver());
    }

    Single<TrackDetail> getTrackDetail(){
        // Lookup order is id, then slug or token with isPrivate, then an empty TrackDetail emitted
        // immediately. Example: after a first load sets trackId to 42, a later call fetches by 42
        // even if a slug is known.
        if(trackId != 0){
            return ApiUtil.getTrackDetail(trackId);
        }else if(trackSlugOrToken != null){
            return ApiUtil.getTrackDetail(trackSlugOrToken,isPrivate);
        }else{
            return Single.just(new TrackDetail());
        }
    }

    BaseSingleObserverImpl<TrackDetail> obtainTrackDetailObserver(){
        // The activity passed to the base observer is taken when this method is called, not when
        // the result arrives.
        return new BaseSingleObserverImpl<TrackDetail>(getActivity()) {
            @Override
            public void onSubscribe(Disposable d) {
                EventBus.getDefault().post(new EventCenter(1285,true));
            }

            @Override
            public void onSuccess(TrackDetail trackDetail) {
                // The back area becomes visible only after the views are filled.
                updateTrackDetail(trackDetail);
                binding.trackDetailBack.setVisibility(View.VISIBLE);
            }

            @Override
            public void onHandleError(RetrofitException re, String errMsg) {
                // After the base handling, a failed load leaves the screen through the activity's
                // back action.
                super.onHandleError(re, errMsg);
                if(TrackDetailFragment.this.getActivity() != null){
                    TrackDetailFragment.this.getActivity().onBackPressed();
                }
            }
        };
    }

    protected void updateTrackDetail(TrackDetail td){
        // Ignores a null result and a fragment no longer attached to an activity. setTitles needs
        // toolbarTitle, which setToolbar in onViewCreated has already assigned.
        if(td != null && getActivity() != null){
            trackId = td.id;
            trackDetail = td;

            setCounters();
            setImages();
            setTags();
            setTitles();

            // Same check as in onResume, now using the freshly loaded id.
            binding.frgTrackDetailIsplayIv.setVisibility(
                    PyroApp.playQueueManager().getCurTrack() != null && PyroApp.playQueueManager().getCurTrack().id == trackId  ? View.VISIBLE : View.GONE);

            //需要立刻播放
            if(playOnStart){
                // clickPlay ignores its view argument, so null is passed.
                binding.getClicker().clickPlay(null);
            }
        }
    }
    protected void setTitles(){
        // The same two list slots are filled differently: a track gets playlists and then
        // mixtapes, and a mixtape gets its tracks and then playlists, with the mixtape play icon
        // swapped in.
        if (!trackDetail.isMixtape()) {
            toolbarTitle.setText(R.string.track_title);
            setPlaylists(binding.playlists, binding.playlistsRoot, binding.progressImg, binding.listEmpty1);
            setMixtapes(binding.mixtapes, binding.mixtapesRoot, binding.progressImg1, binding.listEmpty2);
            binding.frgTrackDetailPlayTitleTv.setText(getString(R.string.play_track));
        } else {
            toolbarTitle.setText(R.string.mixtape_title);
            setTracks(binding.playlists, binding.playlistsRoot, binding.progressImg, binding.listEmpty1);
            setPlaylists(binding.mixtapes, binding.mixtapesRoot, binding.progressImg1, binding.listEmpty2);
            binding.frgTrackDetailPlayTitleTv.setText(getString(R.string.play_mixtape));
            binding.frgTrackDetailPlayIv.setImageResource(R.drawable.ic_play_mixtape_detail);
        }
    }
    @Override
    protected void retryData() {
        // Renders again from the trackDetail already held, so it needs a non-null detail; no
        // request is made here.
        super.retryData();
        setCounters();
        setImages();
        setTags();
        setTitles();
        binding.trackDetailBack.setVisibility(View.VISIBLE);
    }
    /**
     * isPlaying is captured before the queue reset changes player state. Every adapter item
     * becomes the new queue, so each must be a Track. Example: tapping the track that is playing
     * passes false to playTrack.
     */
    private void trackClick(IAdapterTrack t, TrackDetailTrackAdapter adapter) {
        boolean isPlaying = t.isPlaying();
        PyroApp.playQueueManager().reset();
        List<IAdapterTrack> dataList = adapter.getDataList();
        for (IAdapterTrack adt : dataList) {
            Track tk = (Track) adt;
            PyroApp.playQueueManager().addTrack(tk);
        }

        PyroApp.playQueueManager().notifyQueueChanged();
        PyroApp.playQueueManager().playTrack(t.getId(), !isPlaying, getContext());
    }
    protected void setTracks(LayoutHorizontalListBinding list, FrameLayout back, ImageView progressImg, TextView listEmpty) {
        // Vertical scrolling is turned off so the list does not scroll on its own; its height is
        // set from the item count below.
        LinearLayoutManager llm = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        list.layHorizontalListListRv.setLayoutManager(llm);
        //分割线
        list.layHorizontalListListRv.addItemDecoration(new ListItemDecorationTabList(getContext(), 1, 0, Utils.dpToPx(16), Utils.dpToPx(16)));
        list.layHorizontalListTitleTv.setText(R.string.mixtape_tracks);

        if (featureMixtapesAdapter == null) {
            // The click listener is attached only when the adapter is created here.
            featureMixtapesAdapter = new TrackDetailTrackAdapter(getContext(), 12);
            featureMixtapesAdapter.setOnTrackListener(new OnTrackObserver(getContext()) {
                @Override
                public void onTrackClick(IAdapterTrack t) {
                    trackClick(t,featureMixtapesAdapter);
                }
            });
        }
        list.layHorizontalListListRv.setAdapter(featureMixtapesAdapter);

        // The tracks are already inside trackDetail, so the progress spinner stops at once, with
        // no request.
        progressImg.setVisibility(View.GONE);
        ((ProgressbarDrawable) progressImg.getDrawable()).setRefreshing(false);
        // Clears earlier items so a repeated call does not duplicate rows.
        featureMixtapesAdapter.reset();

        // mixtape_tracks must be non-null; an empty list only shows the empty label.
        if (trackDetail.mixtape_tracks.size() == 0) {
            listEmpty.setVisibility(View.VISIBLE);
        } else {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            back.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));
            //LiseView params
            ViewGroup.LayoutParams lp = list.layHorizontalListListRv.getLayoutParams();
            // Height is 50 dp per row converted to pixels; for example, 4 tracks give dpToPx(200).
            lp.height = Utils.dpToPx(trackDetail.mixtape_tracks.size() * (50));
            list.layHorizontalListListRv.setLayoutParams(lp);

            for (MixtapeTrack t : trackDetail.mixtape_tracks) {
                // Each MixtapeTrack contributes its inner track, which keeps the Track cast in
                // trackClick valid.
                featureMixtapesAdapter.addData(t.track);
            }
        }

        featureMixtapesAdapter.notifyDataSetChanged();
    }

    protected void setMixtapes(LayoutHorizontalListBinding list, FrameLayout back, ImageView progressImg,TextView listEmpty) {
        // A horizontal strip; if featureMixtapesAdapter already holds items, nothing below the
        // adapter check runs.
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        HorizontalItemDecoration dividerItemDecoration = new HorizontalItemDecoration(list.layHorizontalListListRv.getContext(),Utils.dp2px(getContext(),22.0F));

        list.layHorizontalListListRv.addItemDecoration(dividerItemDecoration);

        //设置
        list.layHorizontalListListRv.setLayoutManager(llm);
        list.layHorizontalListListRv.setHasFixedSize(true);
        list.layHorizontalListListRv.setNestedScrollingEnabled(false);

        list.layHorizontalListTitleTv.setText(R.string.mixtapes);

        //create trackAdapter
        if (featureMixtapesAdapter == null) {
            // Created without a click listener, unlike the one in setTracks.
            featureMixtapesAdapter = new TrackDetailTrackAdapter(getContext(), 8);
        }

        // Requests only while the adapter is empty; the adapter is attached to the RecyclerView
        // only in onSuccess.
        if(featureMixtapesAdapter.getItemCount() == 0){
            ApiUtil.getMixtapesOfTrack(trackDetail.slug)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSingleObserverImpl<List<Track>>(getActivity()) {
                        @Override
                        public void onSuccess(List<Track> tracks) {
                            // Attaching the adapter here means the strip has no adapter until the
                            // request succeeds.
                            list.layHorizontalListListRv.setAdapter(featureMixtapesAdapter);
                            //进度条消失，显示列表
                            progressImg.setVisibility(View.GONE);
                            ((ProgressbarDrawable) progressImg.getDrawable()).setRefreshing(false);
                            featureMixtapesAdapter.reset();
                            // A null or empty result shows the empty label and leaves the list
                            // visibility unchanged.
                            if(tracks != null && tracks.size() != 0){
                                list.layHorizontalListListRv.setVisibility(View.VISIBLE);
                                back.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));
                                //Display the mixtapes containing this track
                                for (Track t : tracks) {
                                    featureMixtapesAdapter.addData(t);
                                }
                            }else{
                                listEmpty.setVisibility(View.VISIBLE);
                            }
                            featureMixtapesAdapter.notifyDataSetChanged();

                        }

                        @Override
                        public void onHandleError(RetrofitException re, String errMsg) {
                            // This error path stops the spinner of binding.progressImg1 rather
                            // than the passed image; both callers of this method pass
                            // progressImg1.
                            super.onHandleError(re, errMsg);
                            listEmpty.setVisibility(View.VISIBLE);
                            progressImg.setVisibility(View.GONE);
                            ((ProgressbarDrawable) binding.progressImg1.getDrawable()).setRefreshing(false);
                        }
                    });
        }
    }
    /**
     * A horizontal strip fixed at 170 dp high, with a 22 dp gap between items.
     */
    protected void setPlaylists(LayoutHorizontalListBinding list, FrameLayout back, ImageView progressImg,TextView listEmpty) {
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        //设置
        list.layHorizontalListListRv.setLayoutManager(llm);
        list.layHorizontalListListRv.setHasFixedSize(true);
        list.layHorizontalListListRv.setNestedScrollingEnabled(false);
        list.layHorizontalListListRv.setLayoutParams(new LinearLayout.LayoutParams(-1,Utils.dp2px(170.0F)));

        // Decoration
        HorizontalItemDecoration dividerItemDecoration = new HorizontalItemDecoration(list.layHorizontalListListRv.getContext(),Utils.dp2px(22.0F));
        list.layHorizontalListListRv.addItemDecoration(dividerItemDecoration);

        list.layHorizontalListTitleTv.setText(R.string.featured_playlists_title);

        //create playlistAdapter
        if (playlistAdapter == null) {
            // A new adapter is empty, so the request below always runs on the first call.
            playlistAdapter = new TrackDetailFeaturedPlaylistsAdapter(getContext());
        }else{
            //进度条消失，显示列表
            progressImg.setVisibility(View.GONE);

            //如果列表为空
            if(playlistAdapter.getItemCount() == 0){
                listEmpty.setVisibility(View.VISIBLE);
            }
        }
        list.layHorizontalListListRv.setAdapter(playlistAdapter);

        // An existing adapter that is still empty, for example after a failed or empty result,
        // triggers a new request.
        if(playlistAdapter.getItemCount() == 0){
            ApiUtil.getPlaylistsOfTrack(trackDetail.slug)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSingleObserverImpl<List<Playlist>>(getActivity()) {
                        @Override
                        public void onSuccess(List<Playlist> pls) {
                            //进度条消失，显示列表
                            progressImg.setVisibility(View.GONE);
                            ((ProgressbarDrawable) progressImg.getDrawable()).setRefreshing(false);

                            // Clears earlier items before the new result is added.
                            playlistAdapter.reset();
                            if(pls != null && pls.size() != 0){
                                // The list container is shown only when there are playlists;
                                // otherwise only the empty label appears.
                                list.layHorizontalListBackLl.setVisibility(View.VISIBLE);
                                back.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));
                                //Display the playlists containing this track
                                for (Playlist p : pls) {
                                    playlistAdapter.addData(p);
                                }
                            }else{
                                listEmpty.setVisibility(View.VISIBLE);
                            }
                            playlistAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onHandleError(RetrofitException re, String errMsg) {
                            super.onHandleError(re, errMsg);
                            // On failure the empty label is shown and the spinner stopped.
                            listEmpty.setVisibility(View.VISIBLE);

                            progressImg.setVisibility(View.GONE);
                            ((ProgressbarDrawable) progressImg.getDrawable()).setRefreshing(false);
                        }
                    });
        }
    }

    protected void setTags() {
        // One tag view is appended per characteristic, and nothing already in the container is
        // removed; if there are no characteristics the whole container is hidden.
        if (!Utils.isListEmpty(trackDetail.characteristics)) {
            for (String tag : trackDetail.characteristics) {
                binding.frgTrackDetailTagsBackLl.addView(newTagTextViewInstance(tag));
            }
        } else {
            binding.frgTrackDetailTagsBackLl.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a wrap-content label with 2 dp side margins, 2 dp horizontal and 1 dp vertical
     * padding, a rounded background and white text.
     */
    private TextView newTagTextViewInstance(String tag) {
        TextView tagTv = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.setMargins(Utils.dp2px(getContext(),2.0F), 0, Utils.dp2px(getContext(),2.0F), 0);
        tagTv.setLayoutParams(params);

        tagTv.setText(tag);
        tagTv.setTypeface(ResourcesCompat.getFont(getContext(), R.font.out_post));
        tagTv.setBackgroundResource(R.drawable.background_tag_rounded);
        tagTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.pyro_white));
        // The float overload of setTextSize uses scaled pixels, so this is 9 sp.
        tagTv.setTextSize(9.0F);
        int lr = Utils.dp2px(getContext(), 2.0F), tb = Utils.dp2px(getContext(), 1.0F);
        tagTv.setPadding(lr, tb, lr, tb);

        return tagTv;
    }

    protected void setCounters() {
        // Counts go through toShortCounterFormat; the like button takes both the state and the
        // count.
        binding.viewCommentsNumTv.setText(StringUtil.toShortCounterFormat(trackDetail.comments_count));
        binding.frgTrackDetailAutrsTv.setText(trackDetail.getAllArtists());
        binding.frgTrackDetailLikeLb.setLiked(trackDetail.isLiked(), trackDetail.likes_count);

        // Only the left and center counters are used; the right one is hidden.
        binding.frgTrackDetailCounters.lay3countersRightBackLl.setVisibility(View.GONE);

        binding.frgTrackDetailCounters.lay3countersLeftCntTv.setText(StringUtil.toShortCounterFormat(trackDetail.plays_count));
        binding.frgTrackDetailCounters.lay3countersLeftTitleTv.setText(getString(R.string.counter_plays));

        binding.frgTrackDetailCounters.lay3countersCenterTitleTv.setText(getString(R.string.counter_comments));
        binding.frgTrackDetailCounters.lay3countersCenterCntTv.setText(StringUtil.toShortCounterFormat(trackDetail.downloads_count));

        binding.frgTrackDetailTitleTv.setText(trackDetail.getTitle());

        // Sets the track play icon; for a mixtape, setTitles later replaces it with the mixtape
        // icon.
        binding.frgTrackDetailPlayIv.setImageResource(R.drawable.ic_play_track_detail);
    }

    /**
     * Handlers bound to the layout through binding.setClicker.
     */
    public interface ITrackClick  {
        void clickLike(View v);
        void clickComment(View v);
        void clickPlay(View v);
        void clickDetails(View v);
    }

    protected void setImages() {
        // The same cover URL is loaded twice: a resized copy with a default placeholder for the
        // main image, and a blurred copy for the background.
        PicassoUtil.loadResizedImage(trackDetail.cover_url, R.drawable.default_cover_large, binding.frgTrackDetailMainimgIv);
        Picasso.with(getContext()).load(trackDetail.cover_url).transform(new BlurTransformation(getContext())).into(binding.frgTrackDetailBackimgIv);
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        // 513 updates the like button for a matching id; 1 shows the play indicator only when the
        // new player track has this id; 1300 adds one to the local comment count when the
        // commented id matches, then refreshes the label.
        switch (eventCenter.getEventCode()) {
            case 513:
                //全局
                ILikeable item = (ILikeable) eventCenter.getData();
                if(item.getId() == trackId){
                    binding.frgTrackDetailLikeLb.setLiked(item.isLiked(), item.getLikeCnt());
                }
                break;
            case 1:

                IPlayerTrack playerTrack = (IPlayerTrack) eventCenter.getData();

                if(playerTrack.getId() == trackId){
                    binding.frgTrackDetailIsplayIv.setVisibility(View.VISIBLE);
                }else{
                    binding.frgTrackDetailIsplayIv.setVisibility(View.GONE);
                }
                break;
            case 1300:

                int addCommTrackId = (Integer) eventCenter.getData();

                if(addCommTrackId == trackId){
                    trackDetail.comments_count++;
                    binding.viewCommentsNumTv.setText(StringUtil.toShortCounterFormat(trackDetail.comments_count));
                }
                break;
        }

    }

    /**
     * Returns the slug or token from the arguments or restored state, and null if none was given.
     */
    public String getTrackSlugOrToken() {
        return trackSlugOrToken;
    }
}
