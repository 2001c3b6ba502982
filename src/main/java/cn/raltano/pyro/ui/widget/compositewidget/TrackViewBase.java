/*
 * Base FrameLayout for track rows. Its constructors inflate the subclass's layout into the view
 * and bind the annotated views. bindData then fills title, artists and playing state from an
 * ITrackData. Subclasses supply the layout, the track id and how to show a download state, and opt
 * into EventBus registration and disposal of the download lookup through two boolean hooks. While
 * registered, onEvent passes playing, progress, queued and cancelled events to the view whose
 * getTrackId matches the event. The shared resolver function turns the download manager into a
 * state code, and the shared consumer hands that code to updateProgressBarState.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raltano.download.download.IPyroDownloadManager;
import cn.raltano.pyro.R;
import cn.raltano.pyro.model.ProgressBundle;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class TrackViewBase extends FrameLayout {
    @BindView(R.id.tvTrackTitle)
    TextView tvTrackTitle;

    @BindView(R.id.tvTrackArtist)
    TextView tvTrackArtist;

    @Nullable
    @BindView(R.id.ivTrackBg)
    ImageView ivTrackBg;

    /**
     * Written only by setPosition; nothing in this class reads it.
     */
    protected int mPosition;

    protected ITrackData trackData;

    /**
     * Stored by setOnItemClickListener; the interface declares no methods.
     */
    protected OnItemClickListener mOnItemClickListener;

    /**
     * The subscription of the latest download-state lookup. Subclasses dispose and replace it on
     * each bind, and detach disposes it when subscribeOnDownloadProgressUpdate returns true.
     */
    Disposable downloadingProgressDisposable;

    // -2: idle, -1: already downloaded, -3: queued for downloading
    Function<IPyroDownloadManager, Integer> trackStateResolveFunction = iPyroDownloadManager -> {
        int state = -2;

        // When Utils.doesUserHavePermission is false, both checks are skipped and the result is -2
        // (idle).
        if (Utils.doesUserHavePermission(getContext())) {
            if (iPyroDownloadManager.isAlreadyDownloadedTrack(getContext(), getTrackId())) {
                state = -1;
            }

            // This check comes last, so a track that is both downloaded and queued resolves to -3.
            if (iPyroDownloadManager.isTrackQueued(getContext(), getTrackId())) {
                state = -3;
            }
        }

        return state;
    };

    /**
     * Runs on whatever thread the subscription observes on; subclasses observe on the main thread
     * so the consumer can update views.
     */
    Consumer<Integer> trackStateConsumer = state -> updateProgressBarState(state);

    //region constructors

    public TrackViewBase(Context context) {
        super(context);
        // Inflation in the constructor calls the overridden getLayoutResId before subclass field
        // initializers have run, so implementations must return a constant and not read instance
        // state.
        initViews(context);
    }

    public TrackViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // parseAttrs runs before initViews, so any parsed attributes are ready when the layout is
        // inflated; here it does nothing.
        parseAttrs(context, attrs);
        initViews(context);
    }

    //endregion

    //region clicks

    /**
     * Click events
     */
    public interface OnItemClickListener {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    //endregion

    //region init views


    protected void parseAttrs(Context context, AttributeSet attrs) {
    }

    protected void initViews(Context context) {
        //sub view can append to the next line of super's views
        LayoutInflater.from(context).inflate(getLayoutResId(), this);
        // Binding with this fills both the base and subclass @BindView fields; @Nullable ones such
        // as ivTrackBg stay null when the layout lacks them.
        ButterKnife.bind(this);
    }

    //endregion

    //region data bind

    abstract int getTrackId();

    /**
     * Receives either a progress value from a 1536 event or one of the negative state codes -1, -2
     * or -3.
     */
    abstract void updateProgressBarState(int percent);

    boolean bindEventBus() {
        return false;
    }

    boolean subscribeOnDownloadProgressUpdate() {
        return false;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public void bindData(ITrackData data) {
        // trackData is only stored here; subclasses that skip super.bindData leave it unassigned.
        this.trackData = data;

        setTrackTitle(data.getTitle());
        setTrackArtists(data.getOriginArtists(), data.getEditArtists());

        setTrackSelected(data.isPlaying());
    }

    protected void setTrackTitle(String title) {
        tvTrackTitle.setText(title);
    }

    protected void setTrackArtists(String origin, String edit) {
        // Example: origin "A" and edit "B" show "A, B"; a null or empty edit shows "A" alone.
        if (!TextUtils.isEmpty(edit)) {
            tvTrackArtist.setText(origin + ", " + edit);
        } else {
            tvTrackArtist.setText(origin);
        }
    }

    //endregion

    //region EventBus

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The isRegistered check avoids registering twice when the view is attached again, which
        // EventBus rejects with an exception.
        if (bindEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Unregisters on every detach when the hook returns true, with no isRegistered check.
        if (bindEventBus())
            EventBus.getDefault().unregister(this);

        if (subscribeOnDownloadProgressUpdate() && downloadingProgressDisposable != null) {
            downloadingProgressDisposable.dispose();
        }
    }

    /**
     * Does nothing by default; subclasses use it to show or hide their playing overlay.
     */
    protected void setTrackSelected(boolean selected) {
    }

    @Subscribe
    public void onEvent(EventCenter eventCenter) {
        // Every case compares the event's id with getTrackId, so only the matching row reacts,
        // except that a playing event also clears all other rows.
        switch (eventCenter.getEventCode()) {
            // playing track changed
            case 1:
                Track trackInfo = (Track) eventCenter.getData();

                // Example: a playing event for track 7 selects the row bound to 7 if that track is
                // playing, and the row bound to 9 is deselected, so at most one row shows the
                // overlay.
                if (getTrackId() == trackInfo.id) {
                    if (trackInfo.isPlaying()) {
                        setTrackSelected(true);
                    } else {
                        setTrackSelected(false);
                    }
                } else {
                    setTrackSelected(false);
                }
                break;

            // download progress update
            case 1536:
                ProgressBundle bundle = (ProgressBundle) eventCenter.getData();
                if (getTrackId() == bundle.trackId) {
                    updateProgressBarState(bundle.progress);
                }
                break;

            // track queued for downloading
            case 1538:
                // The payload is unboxed from Integer; a null payload would throw
                // NullPointerException.
                int queuedId = (int) eventCenter.getData();
                if (getTrackId() == queuedId) {
                    updateProgressBarState(-3);
                }
                break;

            // downloading cancelled, back to idle
            case 1541:
                int cancelledId = (int) eventCenter.getData();
                if (getTrackId() == cancelledId) {
                    // Only the cancel case posts the update to the view's message queue, so it
                    // runs later on the main thread instead of on the posting thread.
                    post(() -> updateProgressBarState(-2));
                }
                break;

            default:
                break;
        }
    }

    //endregion

    //region provide layout id

    abstract int getLayoutResId();

    //endregion

    //region data interface

    public interface ITrackData {
        /**
         * This class never calls the data's own id; matching uses the view's getTrackId.
         */
        int getTrackId();

        String getTitle();

        String getOriginArtists();

        String getEditArtists();

        boolean isPlaying();

        String getCover();

        SpannableString getGenre();

        List<String> getCovers();

        boolean isTrackPrivate();

        String getPrivateTrackShareLink();

        String getItemType();
    }

    //endregion
}
