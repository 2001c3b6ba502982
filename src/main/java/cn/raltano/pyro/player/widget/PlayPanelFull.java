/*
 * Shows the full-screen player for one Track, and switches among the player controls, a playlist
 * or mixtape fragment in back_fl, and a track info fragment that flips into view. bindData is the
 * entry point: it fills the text views, starts the track detail fetch, waits for layout before
 * setPlayer draws the waveform seek bar, and looks up the download state on a background thread.
 * Most methods share the fields track, trackDetail and currentPlayMode, the selected flags of
 * listViewBtn and mixtapeBtn, and isAboutScreenShown. The animator sets built by showAboutScreen
 * are reused by hideAboutScreen. EventBus events update the like state, download progress, play
 * mode and about screen; the panel registers in initViews or onAttachedToWindow and unregisters on
 * detach.
 */
package cn.raltano.pyro.player.widget;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.raltano.download.download.IPyroDownloadManager;
import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.ProgressBundle;
import cn.raltano.pyro.model.Tag;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.model.TrackDetail;
import cn.raltano.pyro.player.data.IPlayerTrack;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.adapter.data.ILikeable;
import cn.raltano.pyro.ui.fragment.BottomDialogFragment;
import cn.raltano.pyro.ui.screen.playermixtape.PlayerMixtapeAdapter;
import cn.raltano.pyro.ui.screen.playermixtape.PlayerMixtapeFragment;
import cn.raltano.pyro.ui.screen.playertrack.PlayerTrackAdapter;
import cn.raltano.pyro.ui.screen.playertrack.PlayerTrackFragment;
import cn.raltano.pyro.ui.screen.trackinfo.TrackInfoFragment;
import cn.raltano.pyro.ui.widget.compositewidget.DownloadingProgressView;
import cn.raltano.pyro.ui.widget.compositewidget.ImageSwipeView;
import cn.raltano.pyro.ui.widget.drawable.PlayerBackgroundDrawable;
import cn.raltano.pyro.ui.widget.drawable.PlayerProgressDrawable;
import cn.raltano.pyro.util.CrossFader;
import cn.raltano.pyro.util.ItemLikeUtil;
import cn.raltano.pyro.util.StringUtil;
import cn.raltano.pyro.util.SubscriptionHelper;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Builds on PlayPanelViewBase, from which it takes listener, onSeekListener, btnPlayPause, and the
 * initViews, bindData and updateProgress hooks it overrides.
 */
public class PlayPanelFull extends PlayPanelViewBase {

    @BindView(R.id.play_back)
    ImageView playBack;
    @BindView(R.id.play_fvrd)
    ImageView playFvrd;
    @BindView(R.id.layout_back)
    FrameLayout layoutBack;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.back_fl)
    FrameLayout backFl;
    @BindView(R.id.progress)
    public DownloadingProgressView progress;
    @BindView(R.id.collapse_btn)
    ImageView collapseBtn;
    @BindView(R.id.cur_track)
    TextView curTrack;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.track_time_cur)
    TextView trackTimeCur;
    @BindView(R.id.track_time_all)
    TextView trackTimeAll;
    @BindView(R.id.like_btn)
    ImageView likeBtn;
    @BindView(R.id.plays_count)
    TextView playsCount;
    @BindView(R.id.likes_count)
    TextView likesCount;
    @BindView(R.id.comments_count)
    TextView commentsCount;
    @BindView(R.id.download_count)
    TextView downloadCount;
    @BindView(R.id.characteristics_first)
    TextView characteristicsFirst;
    @BindView(R.id.characteristics_second)
    TextView characteristicsSecond;
    @BindView(R.id.characteristics_third)
    TextView characteristicsThird;
    @BindView(R.id.play_mode_btn)
    ImageView playModeBtn;
    @BindView(R.id.list_view_btn)
    ImageView listViewBtn;
    @BindView(R.id.mixtape_btn)
    ImageView mixtapeBtn;
    @BindView(R.id.player_controller)
    RelativeLayout plaerController;
    @BindView(R.id.main_player_container)
    FrameLayout mainPlayerContainer;
    @BindView(R.id.about_fragment_container)
    public FrameLayout aboutFragmentContainer;
    @BindView(R.id.track_info_container)
    LinearLayout trackInfoContainer;
    @BindView(R.id.tv_track_artist)
    TextView tvTrackArtist;
    @BindView(R.id.tags_back)
    public LinearLayout tagsBack;
    @BindView(R.id.swiper)
    ImageSwipeView swiper;
    @BindView(R.id.tv_track_title)
    TextView tvTrackTitle;
    @BindView(R.id.genres)
    TextView genresTv;

    @BindString(R.string.ic_player_playlist)
    String trackFrom;

    /**
     * Set by bindData and setPlayer and stays null until then, so several handlers check it before
     * use.
     */
    private Track track;
    /**
     * Last seek bar position the user dragged to; it is sent to onSeekListener only when the touch
     * ends.
     */
    private int seekProgress;
    /**
     * True while the thumb is held, so that playback progress updates do not move the bar under
     * the finger.
     */
    private boolean seeking;
    /**
     * Holds the subscription for the download state lookup started in bindData.
     */
    Disposable stateController;
    /**
     * Ranges over 0 to 3, going by the icons set in setPlayModeInPlayer: 0 in order, 1 repeat one,
     * 2 repeat all, 3 shuffle.
     */
    int currentPlayMode = 0;
    /**
     * Both flip sets are loaded in showAboutScreen and stay null until then; hideAboutScreen uses
     * them only when isAboutScreenShown is true, which keeps it from reaching them while null.
     */
    AnimatorSet mSetRightOut;
    AnimatorSet mSetLeftIn;
    /**
     * Result of the latest detail fetch; openAboutFragment does nothing until one has arrived.
     */
    TrackDetail trackDetail;
    int duration;

    public PlayPanelFull(Context context) {
        super(context);
    }

    public PlayPanelFull(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // initViews registers too, and EventBus throws if one subscriber registers twice, so both
        // places check first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    // Cycles the play mode: 0 -> 1 -> 2 -> 3 -> 0
    @OnClick(R.id.play_mode_btn)
    void playModeChanged() {
        // Each step also tells the listener which repeat flag to turn on or off. The shuffle
        // itself is handled inside setPlayModeInPlayer: mode 3 reshuffles the queue, and mode 0
        // undoes the shuffle if the queue reports it is on.
        switch (currentPlayMode) {
            case 0:
                listener.onRepeatOneTrackClick(true);
                setPlayModeInPlayer(1);
                break;
            case 1:
                listener.onRepeatOneTrackClick(false);
                listener.onRepeatClick(true);
                setPlayModeInPlayer(2);
                break;
            case 2:
                listener.onRepeatClick(false);
                setPlayModeInPlayer(3);
                break;
            case 3:
                setPlayModeInPlayer(0);
                break;

        }

    }

    @OnClick(R.id.play_back)
    void backClick(){
        listener.onPrevClick();
    }

    @OnClick(R.id.play_fvrd)
    void frvrdClick(){
        listener.onNextClick();
    }

    /**
     * The selected state of listViewBtn is the open or closed flag. While the list is open the
     * button is disabled and collapseBtn is turned 90 degrees. The list is then closed through
     * collapseView, through hideAboutScreen with showPlaylist, or by the enabled state that
     * setVisibilityOfMixtape restores.
     */
    void setVisibilityOfPlaylist(){
        if (listViewBtn.isSelected()) {
            collapseBtn.setRotation(0);
            listViewBtn.setSelected(false);
            listViewBtn.setEnabled(true);
            mixtapeBtn.setSelected(false);
            new CrossFader(null, plaerController, 250).start();
            new CrossFader(null, swiper.topViewPager, 250).start();
            new CrossFader(backFl, plaerController, 250).start();
            new CrossFader(null, trackInfoContainer, 250).start();
        } else {
            // A new fragment is built on every open, and it is filled with the play queue as it
            // stands at that moment.
            PlayerTrackFragment frg = PlayerTrackFragment.newInstance(new PlayerTrackAdapter(getContext()));
            frg.setNewData(PyroApp.playQueueManager().getTracks());
            collapseBtn.setRotation(90);
            listViewBtn.setSelected(true);
            listViewBtn.setEnabled(false);
            mixtapeBtn.setSelected(false);
            // If back_fl is hidden, the controller is on screen: the fragment is swapped in with
            // no animation and the views crossfade. If back_fl is already showing, for example
            // with the mixtape, only the fragment is replaced, using the slide-in animation.
            if (backFl.getVisibility() !=  View.VISIBLE) {
                changeFragment(false, "playlist", frg);
                new CrossFader(plaerController, null, 250).start();
                new CrossFader(swiper.topViewPager, null, 250).start();
                new CrossFader(plaerController, backFl, 250).start();
                new CrossFader(trackInfoContainer, null, 250).start();
            } else {
                changeFragment(true, "playlist", frg);
            }
        }
    }

    /**
     * The mixtape button is disabled here and turned back on 300 ms later by the posted runnable,
     * so repeated taps in that window cannot start overlapping transitions. Opening needs a
     * non-null track, which openMixtape checks.
     */
    void setVisibilityOfMixtape(){
        mixtapeBtn.setEnabled(false);
        listViewBtn.setEnabled(true);
        if (mixtapeBtn.isSelected()) {
            mixtapeBtn.setSelected(false);
            listViewBtn.setSelected(false);
            new CrossFader(null, plaerController, 250).start();
            new CrossFader(null, swiper.topViewPager, 250).start();
            new CrossFader(backFl, plaerController, 250).start();
            new CrossFader(null, trackInfoContainer, 250).start();
        }
        else {
            mixtapeBtn.setSelected(true);
            listViewBtn.setSelected(false);
            PlayerMixtapeFragment frg = PlayerMixtapeFragment.newInstance(new PlayerMixtapeAdapter(getContext()));
            // The fragment receives the mixtape's track list and the id of the mixtape track.
            frg.setNewData(track.mixtape_tracks, track.id);
            if (backFl.getVisibility() != View.VISIBLE) {
                changeFragment(false, "mixtape", frg);
                new CrossFader(plaerController, null, 250).start();
                new CrossFader(swiper.topViewPager, null, 250).start();
                new CrossFader(plaerController, backFl, 250).start();
                new CrossFader(trackInfoContainer, null, 250).start();
            } else {
                changeFragment(true, "mixtape", frg);
            }
        }
        getHandler().postDelayed(() -> mixtapeBtn.setEnabled(true), 300);
    }

    boolean isAboutScreenShown;

    /**
     * The flag is set first because hideAboutScreen does nothing without it. The info fragment is
     * given the current play/pause state and play mode.
     */
    void showAboutScreen(TrackDetail trackDetail) {
        isAboutScreenShown = true;
        aboutFragmentContainer.setVisibility(View.VISIBLE);
        TrackInfoFragment frg = TrackInfoFragment.newInstance(trackDetail, btnPlayPause.isChecked(), currentPlayMode);
        FragmentManager manager = ((AppCompatActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(R.id.about_fragment_container, frg, frg.getClass().getName());
        ft.commit();
        // Both sets are loaded again on every show, so the reversed interpolators and shortened
        // durations set by an earlier hideAboutScreen do not carry over.
        mSetRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.flip_right_out);
        mSetLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.flip_left_in);
        int distance = 10000;
        // The camera distance scales with screen density so the flip keeps the same depth on every
        // screen. For example, density 3 gives 30000.
        float scale = getResources().getDisplayMetrics().density * distance;
        mainPlayerContainer.setCameraDistance(scale);
        aboutFragmentContainer.setCameraDistance(scale);
        mSetRightOut.setTarget(aboutFragmentContainer);
        mSetLeftIn.setTarget(mainPlayerContainer);
        mSetRightOut.removeAllListeners();
        // Once the flip ends, the player container is removed from layout so only the info screen
        // remains.
        mSetRightOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mainPlayerContainer.setVisibility(View.GONE);
            }
        });
        mSetRightOut.start();
        mSetLeftIn.start();
    }

    /**
     * Does nothing unless the info screen is showing. This also means it never touches the
     * animator sets before showAboutScreen has created them.
     */
    void hideAboutScreen(boolean showPlaylist, boolean hideImmediate) {
        if (isAboutScreenShown) {
            isAboutScreenShown = false;
            // Clears the listener added in showAboutScreen; otherwise the reversed run would hide
            // mainPlayerContainer again when it ends.
            mSetRightOut.removeAllListeners();
            mainPlayerContainer.setVisibility(View.VISIBLE);
            // play the flip animations in reverse
            mSetRightOut.setInterpolator((Interpolator) input -> Math.abs(input - 1F));
            mSetLeftIn.setInterpolator((Interpolator) input -> Math.abs(input - 1F));
            // The playlist is reopened only after the flip back has finished, so both transitions
            // do not run at once.
            mSetRightOut.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (showPlaylist) setVisibilityOfPlaylist();
                    aboutFragmentContainer.setVisibility(View.GONE);
                }
            });
            if (hideImmediate) {
                // The child indexes depend on the order of animators in the flip XML resources; if
                // that order changes, the wrong child loses its delay.
                mSetLeftIn.getChildAnimations().get(1).setStartDelay(0);  // mainPlayerContainer
                mSetRightOut.getChildAnimations().get(2).setStartDelay(0); // aboutFragmentContainer
                mSetLeftIn.setDuration(50);  // time duration for movement mainPlayerContainer
                mSetRightOut.setDuration(50); // time duration for movement aboutFragmentContainer
            }
            mSetLeftIn.start();
            mSetRightOut.start();
        }
    }

    /**
     * Replaces whatever is in back_fl under the given tag. Custom animations are applied only when
     * asked for, so the first open of a panel shows without a slide.
     */
    void changeFragment(boolean isAnimation, String tag, Fragment fragment) {
        FragmentManager manager = ((AppCompatActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        if (isAnimation)
            ft.setCustomAnimations(R.anim.abc_slide_in_top, R.anim.abc_fade_out);
        ft.replace(R.id.back_fl, fragment, tag);
        ft.commit();
    }

    //region onClick Methods
    @OnClick(R.id.open_track_detail_btn)
    void openAboutFragment() {
        if (trackDetail != null) {
            showAboutScreen(trackDetail);
        }
    }

    @OnClick(R.id.comments_btn)
    void openComments() {
        // This panel also receives its own event code 1280 in onEvent, which flips the info screen
        // away and posts 1287 with false. The track must be non-null here.
        OpenFragmentModel model = new OpenFragmentModel("OPEN_MESSAGES_COMMENT" , "Track");
        model.track = track;
        model.id = track.id;
        EventBus.getDefault().post(new EventCenter(1280, model));
    }

    @OnClick(R.id.share_btn)
    void openShareDialog() {
        // Identical to openMenu except that dialogType is 2 instead of 1.
        BottomDialogFragment bottomSheet = BottomDialogFragment.newInstance();
        bottomSheet.recipient = track;
        bottomSheet.state = 1;
        bottomSheet.dialogType = 2;
        bottomSheet.show(((AppCompatActivity)getContext()).getSupportFragmentManager(), "dialoging");
    }

    @OnClick(R.id.list_view_btn)
    void openPlaylist(){ setVisibilityOfPlaylist(); }
    @OnClick(R.id.mixtape_btn)
    void openMixtape(){ if (track != null) setVisibilityOfMixtape(); }

    //endregion

    //region get data for view

    Single<TrackDetail> getTrackDetailSingle() {
        // Picks the request: by numeric id when it is non-zero, otherwise by slug with the private
        // flag. When neither exists, it returns an empty TrackDetail, so the chain still succeeds
        // rather than failing.
        return track.getId() != 0 ? ApiUtil.getTrackDetail(track.getId())
                : track.getSlug() != null
                    ? ApiUtil.getTrackDetail(track.getSlug(), track.is_private)
                : Single.just(new TrackDetail());
    }

    /**
     * The fetch runs on the io scheduler and is delivered on the main thread. onSuccess stores the
     * detail and fills the chips, and only after that does doAfterSuccess post event 1558 with the
     * same detail.
     */
    void getTrackDetail() {
        getTrackDetailSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterSuccess( trackDetail
                        -> EventBus.getDefault().post(new EventCenter(1558, trackDetail)))
                .subscribe(new BaseSingleObserverImpl<TrackDetail>(getContext()) {
                    @Override
                    public void onSuccess(TrackDetail trackDetail) {
                        PlayPanelFull.this.trackDetail = trackDetail;

                        // Shows up to three characteristics chips, one per list entry. For
                        // example, a list of two shows the first and second chips and hides the
                        // third; a null or empty list hides all three.
                        if (trackDetail.characteristics != null
                                && trackDetail.characteristics.size() != 0) {
                            characteristicsFirst.setText(trackDetail.characteristics.get(0));
                            characteristicsFirst.setVisibility(View.VISIBLE);
                        } else {
                            characteristicsFirst.setVisibility(View.GONE);
                        }
                        if (trackDetail.characteristics != null
                                && trackDetail.characteristics.size() > 1) {
                            characteristicsSecond.setText(trackDetail.characteristics.get(1));
                            characteristicsSecond.setVisibility(View.VISIBLE);
                        } else {
                            characteristicsSecond.setVisibility(View.GONE);
                        }
                        if (trackDetail.characteristics != null
                                && trackDetail.characteristics.size() > 2) {
                            characteristicsThird.setText(trackDetail.characteristics.get(2));
                            characteristicsThird.setVisibility(View.VISIBLE);
                        } else {
                            characteristicsThird.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onHandleError(RetrofitException re, String errMsg) {
                        super.onHandleError(re, errMsg);
                    }
                });
    }

    //endregion

    @OnClick(R.id.collapse_btn)
    void collapseView() {
        // Only an open playlist is closed here. In every other case, including an open mixtape,
        // the panel posts event 1287 with false.
        if (listViewBtn.isSelected()) setVisibilityOfPlaylist();
        else {
            EventBus.getDefault().post(new EventCenter(1287, false));
        }
    }

    @Subscribe
    public void onEvent(EventCenter eventCenter){
        // 1538 sets progress state -3 and 1541 sets -2. These are the same codes
        // trackStateResolveFunction returns for a queued track and for a track neither queued nor
        // downloaded.
        int eventCode = eventCenter.getEventCode();
        switch (eventCode) {
            case 17:
                setPlayModeInPlayer((Integer) eventCenter.getData());
                break;
            case 513:
                ILikeable changedItem = (ILikeable) eventCenter.getData();
                // Only events about the bound track are applied. The count text is read from
                // track.likes_count, not from the event data.
                if (track != null && changedItem.getId() == track.getId()) {
                    likeBtn.setSelected(changedItem.isLiked());
                    likesCount.setText(StringUtil.toShortCounterFormat(track.likes_count));
                }
                break;
            case 1280:
                // The context must be a MainActivity here. The info screen is hidden at once, with
                // 50 ms animations and no delay, when that activity's full player is shown.
                if (((MainActivity) getContext()).isFullPlayerShown)
                    hideAboutScreen(false, true);
                EventBus.getDefault().post(new EventCenter(1287, false));
                break;
            case 1301:
                hideAboutScreen((boolean) eventCenter.getData(), false);
                break;
            case 1536:
                ProgressBundle bundle = (ProgressBundle) eventCenter.getData();
                if (track != null && track.id == bundle.trackId) {
                    progress.setProgressBarState(bundle.progress);
                }
                break;
            case 1538:
                int Id = (int) eventCenter.getData();
                if (track != null && track.id == Id) progress.setProgressBarState(-3);
                break;
            case 1541:
                int trackId = (int) eventCenter.getData();
                // This update is posted to the progress view's queue, not applied on the spot as
                // in case 1538.
                if (track != null && track.id == trackId) progress.post(() -> progress.setProgressBarState(-2));
                break;

        }
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);

        progress.setColorForPlayer();

        // Starts at mode 0, which undoes the shuffle if the queue is already shuffled, and posts
        // event 6 with the mode.
        setPlayModeInPlayer(currentPlayMode);

        toolbar.setVisibility(View.GONE);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        getSeekBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The secondary progress is cleared on every change, whether from the user or from
                // playback.
                seekBar.setSecondaryProgress(0);
                if (fromUser) {
                    seekProgress = progress;
                    // The true flag lets the bar follow the drag even though seeking is set. The
                    // time label is not updated along this path.
                    updateProgress(seekProgress, true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Records the thumb position at touch start, so a tap without any drag seeks to
                // that same position.
                seekProgress = seekBar.getProgress();
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The player is told to seek only once, on release, with the last dragged value
                // (the thumb's position when the touch began, if it was not moved).
                seeking = false;
                if (onSeekListener != null) {
                    onSeekListener.onSeekTo(seekProgress);
                }
            }
        });

        setupCoverViewPager();
    }

    /**
     * Draws one waveform bar per sample, with a gap between bars. For n samples there are 2n-1
     * equal slots: bars fill the even slots and gaps fill the odd ones. For example, 3 samples on
     * a 500 px wide bar give slots of 100 px, with bars at 0-100, 200-300 and 400-500. It needs
     * the seek bar's measured size, so bindData calls it only after layout.
     */
    void setPlayer(Track track) {
        this.track = track;
        ArrayList<RectF> waveformRects = new ArrayList<>();
        duration = track.duration;
        int count = 0;
        int size = track.waveform.size() * 2 - 1;
        float w = (float) seekBar.getWidth() / size;
        for (int i = 0; i < size; i += 2) {
            float f = seekBar.getHeight();
            // The bar height scales the sample against 256 and is centered vertically. For
            // example, sample 128 on a 40 px high bar gives a height of 20, so the bar spans 10 to
            // 30.
            int wave = (int) ((track.waveform.get(count) * f) / 256);
            int h = (seekBar.getHeight() - wave) / 2;
            Rect rect = new Rect((int) (i * w), h, (int) ((i + 1) * w), (h + wave));
            RectF rectF = new RectF(rect);
            waveformRects.add(rectF);
            count++;
        }
        PlayerBackgroundDrawable backgroundDrawable = new PlayerBackgroundDrawable(
                getContext(),
                waveformRects,
                getContext().getResources().getColor(R.color.seekBar_grey_round));

        // Uses the same rectangles as the background but a different color. The clipping wrapper
        // draws it only up to the current progress.
        PlayerBackgroundDrawable progressDrawable = new PlayerBackgroundDrawable(
                getContext(),
                waveformRects,
                getContext().getResources().getColor(R.color.seekBar_grey_bar));

        PlayerProgressDrawable clipProgressDrawable = new PlayerProgressDrawable(
                progressDrawable,
                3, 1, getContext());

        Drawable[] drawables = {backgroundDrawable, clipProgressDrawable};

        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        // SeekBar finds its layers by these ids, clipping and drawing the progress layer over the
        // background layer.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.progress);

        seekBar.setProgressDrawable(layerDrawable);

        if (track.isLiked()) {
            likeBtn.setSelected(true);
        } else {
            likeBtn.setSelected(false);
        }

        // The mixtape button is shown only for a mixtape with at least one track. Otherwise, if
        // the mixtape view is open, it is closed before the button is hidden.
        if (track.isMixtape() && track.mixtape_tracks != null && track.mixtape_tracks.size() > 0) {
            mixtapeBtn.setVisibility(View.VISIBLE);

        } else {
            mixtapeBtn.setVisibility(View.GONE);
            if (mixtapeBtn.isSelected()) {
                setVisibilityOfMixtape();
                mixtapeBtn.setSelected(false);
                listViewBtn.setSelected(false);
                new CrossFader(null, plaerController, 250).start();
                new CrossFader(null, swiper.topViewPager, 250).start();
                new CrossFader(backFl, plaerController, 250).start();
            }
        }
    }

    public void setPlayModeInPlayer(int playMode) {

        // Mode 4 is stored as 3. Values outside 0 to 4 leave currentPlayMode unchanged, but event
        // 6 is still posted with the current mode.
        switch (playMode) {
            case 0:
                currentPlayMode = 0;
                // Calls shuffle() only when the queue reports it is shuffled, while mode 3 calls
                // it every time.
                if (PyroApp.playQueueManager().isShuffle()) PyroApp.playQueueManager().shuffle();
                playModeBtn.setImageResource(R.drawable.ic_in_order_new);
                break;
            case 1:
                currentPlayMode = 1;
                playModeBtn.setImageResource(R.drawable.ic_repeat);
                break;
            case 2:
                currentPlayMode = 2;
                playModeBtn.setImageResource(R.drawable.ic_repeat_all);
                break;
            case 3:
            case 4:
                currentPlayMode = 3;
                // mode 4 keeps the mode 3 icon without reshuffling the queue
                if (playMode != 4) PyroApp.playQueueManager().shuffle();
                playModeBtn.setImageResource(R.drawable.ic_shuffle);
                break;
        }
        EventBus.getDefault().post(new EventCenter(6, currentPlayMode));
    }

    /**
     * Changes only the icon; currentPlayMode and the queue stay as they are.
     */
    public void toggleShuffleIconOn() {
        playModeBtn.setImageResource(R.drawable.ic_shuffle);
    }

    @OnClick(R.id.more_btn)
    void openMenu() {
        BottomDialogFragment bottomSheet = BottomDialogFragment.newInstance();
        bottomSheet.recipient = track;
        bottomSheet.state = 1;
        bottomSheet.dialogType = 1;
        bottomSheet.show(((AppCompatActivity)getContext()).getSupportFragmentManager(), "dialoging");
    }

    @OnClick(R.id.like_btn)
    void likeTrack() {
        if (track != null) {
            // The like button is not changed here; its selected state changes only in setPlayer
            // and when event 513 arrives.
            ItemLikeUtil.toggleLikeItem(track);
        }
    }

    @OnClick(R.id.progress)
    void download() {
        // Starts the subscription check only for tracks that are not yet downloaded. The track
        // must be non-null.
        if (!PyroApp.pyroDownloadManager().isAlreadyDownloadedTrack(getContext(), track.id) ) {
            new SubscriptionHelper(track, getContext()).getSubscriptionStatus();
        }
    }

    /**
     * Runs on the main thread, because bindData observes the lookup there before this consumer
     * receives the state.
     */
    Consumer<Integer> trackStateConsumer = new Consumer<Integer>() {
        @Override
        public void accept(final Integer state) throws Exception {
            progress.setProgressBarState(state);
        }
    };

    /**
     * Returns -2 by default, -1 for a downloaded track and -3 for a queued one. The queued check
     * comes last, so it wins when both are true. It runs on the io scheduler and reads the current
     * track.
     */
    Function<IPyroDownloadManager, Integer> trackStateResolveFunction =
            new Function<IPyroDownloadManager, Integer>() {
                @Override public Integer apply(
                        final IPyroDownloadManager winterDownloadManager) throws Exception {
                    int initialDownloadState = -2;
                    if (winterDownloadManager
                            .isAlreadyDownloadedTrack(getContext(), track.id)) {
                        initialDownloadState = -1;
                    }
                    if (winterDownloadManager.isTrackQueued(getContext(), track.id)) {
                        initialDownloadState = -3;
                    }
                    return initialDownloadState;
                }
            };

    private void setupCoverViewPager(){
        swiper.setOnImageChangedListener(new ImageSwipeView.OnImageChangedListener() {
            @Override
            public void onImageChanged(int finalPos) {
                // A swipe to another cover starts the queue track at that position.
                PyroApp.playQueueManager().playTrackByPosition(finalPos, true, getContext());
            }

            @Override
            public void hideMixtapeIconImmediately() {
                mixtapeBtn.setVisibility(GONE);
            }
        });
    }

    /**
     * The cover list is reloaded only when the queue changed; the current index is always
     * selected. The mixtape button follows the same rule as in setPlayer.
     */
    private void updateCoverViewPager(boolean queueChanged) {
        if (queueChanged) swiper.setTrackList(PyroApp.playQueueManager().getTracks());
        swiper.setCurrentTrack(PyroApp.playQueueManager().getCurIndex());
        if (track.isMixtape() && track.mixtape_tracks != null && track.mixtape_tracks.size() > 0)
            mixtapeBtn.setVisibility(View.VISIBLE);
        else
            mixtapeBtn.setVisibility(GONE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.play_panel_full;
    }

    @Override
    public void updateProgress(int progress) {
        // The progress value is in milliseconds, and it is shown as whole seconds; for example,
        // 83500 gives 83. The label keeps moving during a drag while the bar does not.
        trackTimeCur.setText(Utils.convertSecTime(progress / 1000));
        updateProgress(progress, false);
    }

    private void updateProgress(int progress, boolean fromSeek) {
        if (track == null) {
            return;
        }

        // Playback updates are dropped while the thumb is held; updates from a seek always go
        // through.
        if (fromSeek || !seeking) {
            super.updateProgress(progress);
        }
    }

    @Override
    public void bindData(IPlayerTrack data) {
        // Null input and IPlayerTrack types other than Track are ignored, and the previous track
        // stays bound.
        if (data != null && data instanceof Track) {
            super.bindData(data);
            this.track = (Track) data;

            // The detail fetch starts before the views are filled; its result arrives later on the
            // main thread.
            getTrackDetail();

            setTrackTitle(data.getTitle());
            setTrackArtist(data.getAllArtists().toString());
            curTrack.setText(track.title);
            playsCount.setText(StringUtil.toShortCounterFormat(track.plays_count));
            likesCount.setText(StringUtil.toShortCounterFormat(track.likes_count));
            commentsCount.setText(StringUtil.toShortCounterFormat(track.comments_count));
            downloadCount.setText(StringUtil.toShortCounterFormat(track.downloads_count));

            trackTimeAll.setText(Utils.convertSecTime(((Track) data).getDuration()));

            setTags((Track) data);

            genresTv.setText(((Track) data).getGenre());

            // true makes the swiper reload the whole queue on every bind.
            updateCoverViewPager(true);

            // the waveform needs the measured size of the seek bar
            seekBar.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself, so setPlayer runs once per bind, at the
                            // next layout pass.
                            seekBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            setPlayer((Track) data);
                        }
                    });

            // The downloaded and queued checks run off the main thread, and the resulting state
            // code is applied to the progress view on the main thread.
            stateController =
                    Single.just(PyroApp.pyroDownloadManager())
                            .map(trackStateResolveFunction)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(trackStateConsumer);
        }
    }

    public void setTrackTitle(String title) {
        tvTrackTitle.setText(title);
    }

    public void setTrackArtist(String artists) {
        tvTrackArtist.setText(artists);
    }

    /**
     * Rebuilds the tag row from scratch, one styled TextView per tag, with 2 dp side margins and
     * 2/1 dp padding. For example, three tags give three views; no tags hides the row.
     */
    void setTags(Track trackDetail) {
        tagsBack.removeAllViews();
        tagsBack.setGravity(Gravity.CENTER_HORIZONTAL);
        if (trackDetail.tags != null && trackDetail.tags.size() > 0) {
            tagsBack.setVisibility(View.VISIBLE);
            for (Tag tag : trackDetail.tags) {
                TextView tagTv = new TextView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(Utils.dp2px(getContext(), 2), 0, Utils.dp2px(getContext(), 2), 0);
                tagTv.setLayoutParams(params);
                tagTv.setText(tag.getName());
                tagTv.setTypeface(ResourcesCompat.getFont(getContext(), R.font.out_post));
                tagTv.setBackgroundResource(R.drawable.background_tags_white);
                tagTv.setTextColor(getResources().getColor(cn.raltano.pyro.payments.R.color.pyro_white));
                tagTv.setTextSize(9f);
                tagTv.setPadding(
                        Utils.dp2px(getContext(), 2),
                        Utils.dp2px(getContext(), 1),
                        Utils.dp2px(getContext(), 2),
                        Utils.dp2px(getContext(), 1));
                tagsBack.addView(tagTv);
            }
        } else {
            tagsBack.setVisibility(View.GONE);
        }
    }
}
