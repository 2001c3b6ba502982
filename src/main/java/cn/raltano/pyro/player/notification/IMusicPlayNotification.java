/*
 * Contract for the player's notification: show track info, switch play state, remove it.
 */
package cn.raltano.pyro.player.notification;

import cn.raltano.pyro.player.data.IPlayerTrack;

public interface IMusicPlayNotification {
    void updateMusicInfo(IPlayerTrack musicInfo);

    void stopNotification();

    void updatePlayState(boolean isPlaying);
}
