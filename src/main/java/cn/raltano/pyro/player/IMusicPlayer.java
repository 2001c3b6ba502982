/*
 * Playback engine contract: start a track source at an offset, pause, resume, seek, query state
 * and duration, and set volume.
 */
package cn.raltano.pyro.player;

import cn.raltano.pyro.player.data.ITrackSource;

public interface IMusicPlayer {
    void release();

    void startPlay(ITrackSource trackSource, int startTime);
    void resumePlay();
    void pausePlay();
    void seekTo(int time);

    boolean isPlaying();

    int getDuration();
    int getCurPosition();

    void setVolume(float volume);

}
