/*
 * A frame layout that inflates a subclass-chosen layout into itself, binds a play/pause toggle and
 * a seek bar, and forwards toggle changes to an optional listener. Callers drive it through
 * IPlayPanelView: the seek bar's max and progress follow setTrackDuration and updateProgress, and
 * bindData only stores the track for subclasses. initViews runs inside the constructor, before
 * subclass field initializers run, so overrides must not depend on them.
 */
package cn.raltano.pyro.player.widget;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raltano.pyro.R;
import cn.raltano.pyro.player.data.IPlayerTrack;

public abstract class PlayPanelViewBase extends FrameLayout implements IPlayPanelView {

    @BindView(R.id.btn_play_pause)
    ToggleButton btnPlayPause;
    @BindView(R.id.seekBar)
    SeekBar seekBar;

    /**
     * When null, toggle changes are silently ignored.
     */
    protected @Nullable OnPlayPanelListener listener;
    protected @Nullable OnSeekListener onSeekListener;

    private IPlayerTrack trackInfo;

    public void setOnSeekListener(@Nullable OnSeekListener onSeekListener) {
        this.onSeekListener = onSeekListener;
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    public void setOnPlayPanelClickListener(@Nullable OnPlayPanelListener l) {
        this.listener = l;
    }

    protected IPlayerTrack getTrackInfo() {
        return trackInfo;
    }

    public PlayPanelViewBase(Context context) {
        super(context);
        initViews(context);
    }

    public PlayPanelViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are parsed before inflation so initViews can use them; the one-argument
        // constructor never calls parseAttrs.
        parseAttrs(context, attrs);
        initViews(context);
    }

    /**
     * 解析自定义属性, 子类需自行实现
     */
    protected void parseAttrs(Context context, AttributeSet attrs) {
        // do nothing
    }

    protected void initViews(Context context) {
        LayoutInflater.from(context)
                .inflate(getLayoutResId(), this);
        ButterKnife.bind(this);

        // Until setTrackDuration supplies a max, the bar reads 0 of 0.
        seekBar.setProgress(0);
        seekBar.setMax(0);
        seekBar.setPadding(0, 0, 0, 0);
        // CompoundButton fires this listener whenever the checked state changes, including through
        // setPlayState, so a state pushed from outside also reaches the listener as
        // onPlayPauseClick.
        btnPlayPause.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener != null) {
                listener.onPlayPauseClick(isChecked);
            }
        });
    }

    @Override public void bindData(IPlayerTrack data) {
        this.trackInfo = data;
    }

    @Override public void setPlayState(boolean isPlaying) {
        btnPlayPause.setChecked(isPlaying);
    }

    @Override public void setPlayMode(int playMode) {

    }

    /**
     * The duration becomes the seek bar's max, so the values passed to updateProgress must use the
     * same unit.
     */
    @Override public void setTrackDuration(int duration) {
        seekBar.setMax(duration);
    }

    @Override public void updateProgress(int progress) {
        seekBar.setProgress(progress);
    }

    @Override public void updateBufProgress(int percent) {

    }

    public interface OnSeekListener {
        void onSeekTo(int msec);
    }

    /**
     * Called from the constructor, so the override must return a value that does not depend on
     * subclass fields.
     */
    @LayoutRes protected abstract int getLayoutResId();
}
