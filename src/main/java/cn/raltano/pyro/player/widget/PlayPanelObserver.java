/*
 * Turns play-panel actions into start-service Intents aimed at MusicPlayService. Each call builds
 * a fresh Intent and sets an action string plus extras that tell the service what to do. The
 * static helpers need only a caller-supplied Context: play by track id, play by queue position,
 * seek, and request all music info. The listener callbacks use the Context stored at construction.
 * Nothing else is kept between calls.
 */
package cn.raltano.pyro.player.widget;

import android.content.Context;
import android.content.Intent;

import cn.raltano.pyro.player.MusicPlayService;

public abstract class PlayPanelObserver implements OnPlayPanelListener {
    private static final String TAG = PlayPanelObserver.class.getSimpleName();

    /**
     * Used by every instance callback to build and start its Intent; a null here makes those
     * callbacks fail with a NullPointerException.
     */
    private Context context;

    public PlayPanelObserver(Context context) {
        this.context = context;
    }

    /**
     * Shares the KEY_MUSIC_NEW_TRACK extra with playTrackByPosition, so the service reads the
     * new-track flag the same way for both actions.
     */
    public static void playNew(Context context, int trackId, boolean isNewTrack) {
        Intent intent = new Intent(context, MusicPlayService.class);
        intent.setAction("ACTION_PLAY_NEW");
        intent.putExtra("KEY_MUSIC_ID", trackId);
        intent.putExtra("KEY_MUSIC_NEW_TRACK", isNewTrack);
        context.startService(intent);
    }

    public static void playTrackByPosition(Context context, int trackPosition, boolean
            newTrackMode) {
        Intent intent = new Intent(context, MusicPlayService.class);
        intent.setAction("ACTION_PLAY_BY_POSITION");
        intent.putExtra("KEY_TRACK_POSITION", trackPosition);
        intent.putExtra("KEY_MUSIC_NEW_TRACK", newTrackMode);
        context.startService(intent);
    }

    //跳转到指定位置
    public static void seekTo(Context context, int trackId, int msec) {
        Intent intent = new Intent(context, MusicPlayService.class);
        intent.setAction("ACTION_SEEK_TO");
        intent.putExtra("KEY_MUSIC_ID", trackId);
        intent.putExtra("KEY_MUSIC_SEEK_POS", msec);
        context.startService(intent);
    }

    public static void requestMusicInfo(Context context) {
        Intent intent = new Intent(context, MusicPlayService.class);
        intent.setAction("ACTION_ALL_MUSIC_INFO");
        context.startService(intent);
    }

    @Override
    public void onPlayPauseClick(boolean isPlay) {
        Intent intent = new Intent(context, MusicPlayService.class);
        intent.setAction(isPlay ? "ACTION_PLAY_RESUME" : "ACTION_PAUSE");
        context.startService(intent);
    }

    @Override
    public void onPrevClick() {
        Intent intent = new Intent(context, MusicPlayService.class);
        intent.setAction("ACTION_PREV");
        context.startService(intent);
    }

    @Override
    public void onNextClick() {
        Intent intent = new Intent(context, MusicPlayService.class);
        intent.setAction("ACTION_NEXT");
        context.startService(intent);
    }

    @Override
    public void onRepeatClick(boolean isCheck) {
        Intent intent = new Intent(context, MusicPlayService.class);
        intent.setAction("ACTION_LOOP");
        intent.putExtra("KEY_MUSIC_PLAY_MODE", isCheck ? 2 : 0);
        context.startService(intent);
    }

    @Override
    public void onRepeatOneTrackClick(boolean isCheck) {
        Intent intent = new Intent(context, MusicPlayService.class);
        intent.setAction("ACTION_LOOP_ONE");
        intent.putExtra("KEY_MUSIC_PLAY_MODE", isCheck ? 1 : 0);
        context.startService(intent);
    }
}
