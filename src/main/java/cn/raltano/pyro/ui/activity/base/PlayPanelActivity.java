/*
 * Adds a play panel to a toolbar activity and keeps it in step with playback. After the toolbar is
 * set up, initViews attaches a presenter and a PlayerWidget listener, and the panel's type picks
 * the extra behavior: a bottom panel hides until something plays and then slides in, while a
 * center panel sends seeks to seekTo. Bus events feed the presenter and set nowPlaying, which the
 * gesture handlers and seekTo read.
 */
package cn.raltano.pyro.ui.activity.base;

import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.Bind;

import cn.raltano.pyro.R;
import cn.raltano.pyro.event.BusEvent;
import cn.raltano.pyro.util.AppSettings;
import cn.raltano.pyro.util.ResourceUtils;
import cn.raltano.pyro.global.PyroApp;
import cn.raltano.pyro.player.MediaItem;
import cn.raltano.pyro.player.MusicPlayService;
import cn.raltano.pyro.player.widget.PlayPanelPresenter;
import cn.raltano.pyro.player.widget.PlayPanelSeekListener;
import cn.raltano.pyro.player.widget.PlayPanelViewBase;
import cn.raltano.pyro.player.widget.PlayPanelViewBottom;
import cn.raltano.pyro.player.widget.PlayPanelViewCenter;
import cn.raltano.pyro.player.widget.PlayerWidget;
import cn.raltano.pyro.ui.activity.NowPlayingActivity;

public abstract class PlayPanelActivity extends ToolbarActivity implements PlayPanelSeekListener {

    /**
     * Handles panel taps, swipes and holds; it is built by createPanelListener so subclasses can
     * supply their own.
     */
    PlayerWidget panelListener;
    PlayPanelPresenter panelPresenter;
    @Bind(R.id.play_panel)
    PlayPanelViewBase playPanelView;

    MediaItem nowPlaying;
    /**
     * Measured once in the first pre-draw of a bottom panel and used by showPanel as the slide-in
     * distance; it is 0 until then.
     */
    int panelHeight;

    public PlayPanelViewBase getPlayPanelView() {
        return playPanelView;
    }

    public MediaItem getNowPlaying() {
        return nowPlaying;
    }

    public void setNowPlaying(MediaItem nowPlaying) {
        this.nowPlaying = nowPlaying;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupPlayPanel();
    }

    private void setupPlayPanel() {
        panelPresenter = new PlayPanelPresenter(playPanelView);
        panelListener = createPanelListener();
        playPanelView.setOnPlayPanelClickListener(panelListener);

        if (playPanelView instanceof PlayPanelViewBottom) {
            playPanelView.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // Removing the listener first makes this run for the first frame only,
                            // and returning true lets that frame draw.
                            playPanelView.getViewTreeObserver().removeOnPreDrawListener(this);
                            panelHeight = playPanelView.getMeasuredHeight();
                            if (nowPlaying == null) {
                                hidePanel();
                            }
                            return true;
                        }
                    }
            );
            playPanelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openNowPlaying(getNowPlaying());
                }
            });
        }

        // A center panel sends its seek requests to seekTo below.
        if (playPanelView instanceof PlayPanelViewCenter) {
            ((PlayPanelViewCenter) playPanelView).setOnSeekListener(this);
        }
    }

    @Override
    public void seekTo(int percentage) {
        // Seeks are ignored while nothing is playing; otherwise the current item's id and the
        // percentage pass through unchanged.
        if (getNowPlaying() != null) {
            PlayerWidget.seekTo(this, getNowPlaying().getId(), percentage);
        }
    }

    protected PlayerWidget createPanelListener() {
        // All three gestures open the now-playing screen, and openNowPlaying drops them when the
        // item is null.
        return new PlayerWidget(this) {
            @Override
            public void onPanelTap(MediaItem nowPlaying) {
                openNowPlaying(nowPlaying);
            }

            @Override
            public void onPanelSwipe(MediaItem nowPlaying) {
                openNowPlaying(nowPlaying);
            }

            @Override
            public void onPanelHold(MediaItem nowPlaying) {
                openNowPlaying(nowPlaying);
            }
        };
    }

    private void openNowPlaying(MediaItem nowPlaying) {
        if (nowPlaying != null) {
            NowPlayingActivity.start(this);
            // This must follow the start call directly so that the slide animations apply to that
            // transition.
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_fade);
        }
    }

    protected void hidePanel() {
        playPanelView.setVisibility(View.GONE);
    }

    protected void showPanel() {
        // Acts only from GONE, so repeated now-playing events don't restart the slide. With
        // panelHeight 120 px the panel starts 120 px low and rises to 0 in 800 ms; before any
        // pre-draw it is 0 and the panel just appears.
        if (playPanelView.getVisibility() == View.GONE) {
            playPanelView.setTranslationY(panelHeight);
            playPanelView.setVisibility(View.VISIBLE);
            playPanelView.animate().translationY(0).setDuration(800).start();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppSettings.log(getTag(), "MusicPlayService start");
        // The service is started before the player manager binds, and both steps repeat on every
        // onStart.
        MusicPlayService.start(this);
        PyroApp.getPlayerManager().bindService();
    }

    @Override
    protected boolean hasPlayPanel() {
        return true;
    }

    @Override
    protected void handleEvent(BusEvent event) {
        super.handleEvent(event);
        // The presenter sees every event before the codes below are handled; any other code is
        // ignored here.
        panelPresenter.handleEvent(event);
        switch (event.getCode()) {
            // now playing item changed
            case 1051:
                // The data must be a non-null MediaItem, since getParentId is called on it.
                MediaItem startItem = (MediaItem) event.getData();
                setNowPlaying(startItem);
                if (startItem.getParentId() <= 0) {
                    // item without a parent
                    PyroApp.getPlayerManager().stop();
                }
                if (playPanelView instanceof PlayPanelViewBottom) {
                    showPanel();
                }
                break;
            // toast message
            case 1057:
                ResourceUtils.showToast((String) event.getData());
                break;
        }
    }
}
