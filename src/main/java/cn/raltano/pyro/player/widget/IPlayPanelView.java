/*
 * Receives player state pushed by PlayPanelController: bound track, duration, position, buffer
 * percent, play state and mode.
 */
package cn.raltano.pyro.player.widget;

import cn.raltano.pyro.player.data.IPlayerTrack;

public interface IPlayPanelView {
    void bindData(IPlayerTrack trackInfo);

    void setPlayState(boolean playing);

    void setTrackDuration(int duration);

    void setPlayMode(int playMode);

    void updateProgress(int currentPosition);

    void updateBufProgress(int percent);

}
