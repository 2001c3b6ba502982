/*
 * A bottom player panel showing title, artist and cover over the base seek bar. While the user
 * drags, the seeking flag makes playback-driven progress updates drop, so the thumb stays under
 * the finger. Only the released position goes to onSeekListener. The list icon posts an EventBus
 * event instead of acting on the panel.
 */
package cn.raltano.pyro.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.player.data.IPlayerTrack;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import org.greenrobot.eventbus.EventBus;

public class PlayPanelViewBottom extends PlayPanelViewBase {

    @BindView(R.id.iv_track_cover)
    ImageView ivTrackCover;
    @BindView(R.id.tv_track_title)
    TextView tvTrackTitle;
    @BindView(R.id.tv_track_artist)
    TextView tvTrackArtist;
    @BindView(R.id.tv_track_from)
    TextView tvTrackFrom;
    @BindString(R.string.player_from)
    String trackFrom;

    /**
     * Stays true from touch start to release. Like the other fields here it has no initializer, so
     * values written during the super constructor survive; adding an initializer would reset them
     * after binding.
     */
    private boolean seeking;
    /**
     * The last position the user chose; it is the value sent on release.
     */
    private int seekProgress;

    @OnClick(R.id.iv_list)
    void collapseView() {
        // Posts code 1287 with true on the default EventBus; any reaction comes from whoever
        // subscribes to it.
        EventBus.getDefault().post(new EventCenter(1287,
                true));
    }

    public PlayPanelViewBottom(Context context) {
        super(context);
    }

    public PlayPanelViewBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);
        // Runs after super.initViews has bound the views, so the text views already exist here.
        setFieldsBlank();

        getSeekBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic setProgress calls report fromUser false, so playback updates never
                // overwrite seekProgress.
                if (fromUser) {
                    seekProgress = progress;
                    // Uses fromSeek true so the seeking gate lets the drag position through.
                    updateProgress(seekProgress, true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Playback updates stop from the first touch, before any movement.
                seekProgress = seekBar.getProgress();
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek is sent on release only. A touch without movement sends the
                // position the thumb had when the touch began.
                seeking = false;
                if (onSeekListener != null) {
                    onSeekListener.onSeekTo(seekProgress);
                }
            }
        });
    }

    private void setFieldsBlank() {
        setTrackTitle("");
        setTrackArtist("");
    }

    @Override protected int getLayoutResId() {
        return R.layout.layout_play_panel_bottom;
    }

    /**
     * Example: while dragging, a call updateProgress(5000) from playback finds seeking true and
     * fromSeek false, so it is dropped; after release the same call moves the bar.
     */
    @Override public void updateProgress(int progress) {
        updateProgress(progress, false);
    }

    private void updateProgress(int progress, boolean fromSeek) {
        if (fromSeek || !seeking) {
            super.updateProgress(progress);
        }
    }

    @Override public void bindData(IPlayerTrack data) {
        super.bindData(data);
        setTrackTitle(data.getTitle());
        // data must be non-null; the artist text is whatever toString of getAllArtists returns.
        setTrackArtist(data.getAllArtists().toString());
        setTrackCover(data.getCover());
    }

    public void setTrackTitle(String title) {
        tvTrackTitle.setText(title);
    }

    public void setTrackArtist(String artists) {
        tvTrackArtist.setText(artists);
    }

    public void setTrackCover(String coverUrl) {
        // Loads the image resized into the cover view and shows the square placeholder until then.
        PicassoUtil.loadResizedImage(coverUrl, R.drawable.placeholder_square, ivTrackCover);
    }

    public void setTrackFrom(String from) {

    }
}
