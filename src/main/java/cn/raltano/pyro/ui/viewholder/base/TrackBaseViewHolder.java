/*
 * Shows a track or mixtape row through a TrackViewBase and routes its taps. On a tap, if the
 * permission check passes and the item is already downloaded, the Track's file_url is pointed at
 * the local file, and an offline non-vip user gets event 1557 instead of playback. Otherwise the
 * OnTrackListener hears the tap, and event 1287 follows 300 ms later on a shared static Handler. A
 * long tap opens a BottomDialogFragment for the item.
 */
package cn.raltano.pyro.ui.viewholder.base;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import cn.raltano.download.model.TrackEntity;
import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.fragment.BottomDialogFragment;
import cn.raltano.pyro.ui.widget.compositewidget.ActionPopupMenu;
import cn.raltano.pyro.ui.widget.compositewidget.TrackViewBase;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Currently, it can be used for Mixtapes and Tracks.
 */
public class TrackBaseViewHolder extends BaseDataViewHolder<TrackBaseViewHolder.ITrackData> implements TrackViewBase.OnItemClickListener{

    public interface OnTrackListener {
        void onTrackClick(ITrackData track);
        void onAddToListClick(ITrackData track);
        void onShareClick(ITrackData track);
        void setOnTrackListener(cn.raltano.pyro.ui.adapter.listener.OnTrackListener listener);
    }

    public interface OnItemClickListener {

    }

    @BindView(R.id.vgItem)
    protected TrackViewBase trackView;
    private OnTrackListener listener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Shared by every instance and created at class load with the current thread's Looper, so the
     * class must first load on a thread that has one.
     */
    static android.os.Handler handler = new android.os.Handler();
    protected TrackBaseViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public TrackViewBase getTrackView(){
        return trackView;
    }

    public void setOnTrackListener(final OnTrackListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.vgItem)
    protected void onTrackViewClick(View view) {
        if (Utils.doesUserHavePermission(getContext()) &&
                PyroApp.pyroDownloadManager().isAlreadyDownloadedTrack(getContext(),getData().getTrackId())
                ) {
            TrackEntity trackEntity = PyroApp.pyroDownloadManager().queryWidthId(getContext(),getData().getTrackId());
            // Assumes the bound item is a Track; any other ITrackData type throws
            // ClassCastException here.
            Track track = (Track) getData();
            // Path and name are joined with no separator, so the stored path must already end with
            // one.
            track.file_url = trackEntity.getMFilePath() + trackEntity.getMFileName();
            // Returning here skips both the listener and the delayed event.
            if (!Utils.isNetworkAvailable(getContext()) && !PyroApp.accountManager().getUser().vip) {
                EventBus.getDefault().post(new EventCenter(1557));
                return;
            }
        }
        // Without a listener the tap does nothing further and no event is posted.
        if (listener != null) {
            listener.onTrackClick(getData());
            postExpandPlayer();
        }
    }

    void postExpandPlayer() {
        handler.postDelayed(() -> EventBus.getDefault().post(new EventCenter(1287, true)), 300);
    }

    @OnLongClick(R.id.vgItem)
    @SuppressWarnings("unused")
    boolean onTrackViewLongClick() {
        BottomDialogFragment bottomSheet = BottomDialogFragment.newInstance();
        bottomSheet.recipient = getData();
        bottomSheet.dialogType = 1;
        // getContext must be a MainActivity, or this cast throws.
        bottomSheet.show(((MainActivity) getContext()).getSupportFragmentManager(), null);
        // Returning true consumes the long press.
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    public void bind(ITrackData trackData) {
        super.bind(trackData);
        trackView.bindData(trackData);
        // Registers this holder so item clicks inside the track view come back here.
        trackView.setOnItemClickListener(this);
        trackView.setPosition(getAdapterPosition());
    }

    public interface ITrackData extends ActionPopupMenu.IActionData, TrackViewBase.ITrackData{

    }
}
