/*
 * Shows one track row. The base class fills title, artist and playing state; this class adds the
 * cover image, a like toggle, an album position number and a download progress indicator. bindData
 * ignores anything that is not a Track and stores the track. It then starts an RxJava Single that
 * resolves the track's download state on the io scheduler and applies it on the main thread, using
 * the base class's resolver and consumer. Because it registers with the EventBus, like events for
 * the bound track update the like button. Its two buttons toggle the like and open a bottom sheet
 * for the track.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.adapter.data.ILikeable;
import cn.raltano.pyro.ui.fragment.BottomDialogFragment;
import cn.raltano.pyro.util.ItemLikeUtil;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 与PyroTrack相关的widget都需要继承TrackViewBase或其子类
 */
public class TrackView extends TrackViewBase {
    @BindView(R.id.ivTrackCover)
    ImageView ivTrackCover;

    @BindView(R.id.ivTrackCoverPlay)
    ImageView ivTrackCoverPlay;

    @BindView(R.id.likeBtn)
    ImageView likeBtn;

    @BindView(R.id.trackOpen)
    ImageView trackOpen;

    @BindView(R.id.trackPosition)
    TextView trackPosition;

    @BindView(R.id.progress)
    DownloadingProgressView progress;

    /**
     * The bound track; null until a Track has been passed to bindData.
     */
    Track track;

    //region constructors

    public TrackView(Context context) {
        super(context);
    }

    public TrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_track;
    }

    //endregion

    //region overrides

    @Override
    int getTrackId() {
        // Returns 0 while nothing is bound, so base-class event matching compares against 0 in
        // that state.
        return track != null ? track.getId() : 0;
    }

    @Override
    void updateProgressBarState(int percent) {
        // The value is either a progress value or one of the base class's negative state codes (-1
        // downloaded, -2 idle, -3 queued).
        progress.setProgressBarState(percent);
    }

    @Override
    public void bindData(ITrackData data) {
        // Non-Track data is dropped before anything changes, so the row keeps showing its previous
        // binding.
        if (!(data instanceof Track))
            return;

        // super.bindData must run before the Track-specific parts; it stores trackData and sets
        // title, artists and the playing overlay.
        super.bindData(data);

        track = (Track) data;

        setTrackCover(data.getCover());

        if (track.isLiked()) {
            likeBtn.setSelected(true);
        } else {
            likeBtn.setSelected(false);
        }

        // 是为具有专辑Position的Track配置position
        if (((Track) data).position > 0) {
            // Example: position 3 shows "3"; position 0 or below hides the text with GONE, so it
            // takes no space.
            trackPosition.setVisibility(View.VISIBLE);
            trackPosition.setText(((Track) data).position + "");
        } else {
            trackPosition.setVisibility(View.GONE);
        }

        //需要显示下载时候的进度条
        if (downloadingProgressDisposable != null) {
            // Disposing the previous lookup keeps a recycled row from later receiving the state of
            // the track it showed before.
            downloadingProgressDisposable.dispose();
        }
        // The lookup runs off the main thread, and its result is observed on the main thread
        // because the consumer changes the progress view.
        downloadingProgressDisposable = Single.just(PyroApp.pyroDownloadManager())
                .map(trackStateResolveFunction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(trackStateConsumer);
    }

    @Override
    boolean bindEventBus() {
        // True makes the base class register this view with the EventBus on attach, so onEvent
        // receives playing, download and like events.
        return true;
    }

    @Override
    boolean subscribeOnDownloadProgressUpdate() {
        // True makes onDetachedFromWindow dispose the pending download-state lookup.
        return true;
    }

    protected void setTrackCover(String urlLink) {
        PicassoUtil.loadResizedImage(urlLink, R.drawable.default_avatar_image, ivTrackCover);
    }

    @Override
    protected void setTrackSelected(boolean selected) {
        ivTrackCoverPlay.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEvent(EventCenter eventCenter) {
        // The base handler runs first for the playing and download codes; only the like code is
        // handled here.
        super.onEvent(eventCenter);
        switch (eventCenter.getEventCode()) {
            // like status of an item changed
            case 513:
                // The cast assumes a 513 event always carries an ILikeable; any other payload
                // throws ClassCastException.
                ILikeable data = (ILikeable) eventCenter.getData();

                // Before any Track is bound, track is null and like events are ignored.
                if (track != null && data.getId() == track.getId()) {
                    likeBtn.setSelected(data.isLiked());
                }
                break;

            default:
                break;
        }
    }

    //endregion

    //region action buttons

    @OnClick(R.id.likeBtn)
    void likeTrack() {
        // The button's selected state is not changed here; onEvent updates it when a 513 event for
        // this track arrives.
        ItemLikeUtil.toggleLikeItem(track);
    }

    @OnClick(R.id.trackOpen)
    void openTrackDialog() {
        BottomDialogFragment bottomSheet = BottomDialogFragment.newInstance();
        // The sheet is configured through its public fields before it is shown.
        bottomSheet.recipient = track;
        bottomSheet.dialogType = 1;
        // The cast requires the view's context to be a MainActivity; inflating this view with any
        // other context makes this click throw ClassCastException.
        bottomSheet.show(((MainActivity) getContext()).getSupportFragmentManager(),
                null);
    }

    //endregion
}
