/*
 * Center play panel that adds a repeat toggle, current and total time labels, and user seeking on
 * top of the base panel. While the user drags the seek bar, the seeking flag blocks playback
 * position updates, so the thumb and the time label follow the finger. The chosen position goes to
 * the seek listener only when the touch ends. The repeat toggle reports to the presenter and
 * recolors itself whenever its checked state changes, including changes made through setPlayMode.
 */
package cn.raltano.pyro.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.font.FontUtils;
import cn.raltano.pyro.util.ResourceUtils;

import com.joanzapata.iconify.widget.IconToggleButton;

public class PlayPanelViewCenter extends PlayPanelViewBase {

    @Bind(R.id.btn_repeat) IconToggleButton btnRepeat;
    @Bind(R.id.tv_cur_time) TextView tvCurTime;
    @Bind(R.id.tv_total_time) TextView tvTotalTime;

    @BindColor(R.color.pyro_primary_80) int colorChecked;
    @BindColor(R.color.pyro_grey_f6_50) int colorUnchecked;

    /**
     * True from the start to the end of a seek-bar touch; while it is true, playback calls to
     * setPosition are ignored.
     */
    boolean seeking;
    /**
     * Last progress the user dragged to; it is reported through onSeekTo on release.
     */
    int seekProgress;

    /**
     * May be null, in which case a seek gesture only moves the bar.
     */
    PlayPanelSeekListener seekListener;

    public void setOnSeekListener(PlayPanelSeekListener l) {
        this.seekListener = l;
    }

    public PlayPanelViewCenter(Context context) {
        super(context);
    }

    public PlayPanelViewCenter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);

        FontUtils.applyFont(tvCurTime);
        FontUtils.applyFont(tvTotalTime);

        // The listener fires only when the checked state actually changes, whether from a tap or
        // from setPlayMode, so applying a mode can also push setRepeat to the presenter.
        btnRepeat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (presenter != null) presenter.setRepeat(isChecked);
                if (isChecked) {
                    btnRepeat.setTextColor(colorChecked);
                } else {
                    btnRepeat.setTextColor(colorUnchecked);
                }

            }
        });

        getSeekBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Only user drags update the display, with force set so the seeking flag does not
                // block them; progress changes made from code are ignored here.
                if (fromUser) {
                    seekProgress = progress;
                    updatePosition(seekProgress, true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
                // Records a starting value, so a tap with no drag still seeks to the current
                // progress on release.
                seekProgress = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                if (seekListener != null) {
                    seekListener.onSeekTo(seekProgress);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_play_panel_center;
    }

    @Override
    public void setPlayMode(int mode) {
        // mode 1 shows the repeat button as checked
        boolean checked = (mode == 1);
        // Any mode other than 1, such as 0 or 2, unchecks the button.
        btnRepeat.setChecked(checked);
    }

    @Override
    public void setTrackDuration(int duration) {
        super.setTrackDuration(duration);
        String time = ResourceUtils.formatTime(duration);
        tvTotalTime.setText(time);
    }

    @Override
    public void setPosition(int position) {
        updatePosition(position, false);
    }

    /**
     * force lets drag updates through; playback updates (force false) are dropped while seeking.
     * For example, setPosition(30) during a drag leaves the bar and label at the dragged value.
     */
    private void updatePosition(int position, boolean force) {
        if (force || !seeking) {
            super.setPosition(position);
            String time = ResourceUtils.formatTime(position);
            tvCurTime.setText(time);
        }
    }

    /**
     * Does nothing without a presenter; ids not listed fall through the switch, so subclasses can
     * call super for their own ids.
     */
    @OnClick({R.id.btn_prev, R.id.btn_next})
    public void onClick(View view) {
        if(presenter == null) return;
        switch (view.getId()) {
            case R.id.btn_prev:
                presenter.onPrevClick();
                break;
            case R.id.btn_next:
                presenter.onNextClick();
                break;
        }
    }


}
