/*
 * Queue of player tracks with a current position, moved by id, by position, by next or previous,
 * or by automatic advance. It also holds the play mode, shuffle state and a track-source label.
 * MusicPlayController treats the boolean results of the selection methods as whether a new current
 * track was set.
 */
package cn.raltano.pyro.player;

import cn.raltano.pyro.player.data.IPlayerTrack;

import java.util.List;

public interface IMusicQueueManager {
    IPlayerTrack getCurMusic();
    boolean setCurMusic(int trackId);
    boolean setCurMusicByPosition(int position);

    boolean autoSetNext();
    boolean setNext();
    boolean setPrev();
    int getCurIndex();

    List<IPlayerTrack> getTracks();
    boolean addTrack(IPlayerTrack playerTrack);
    boolean addTrackUpToNext(IPlayerTrack track);
    void removeTrack(int position);

    void setPlayMode(int playMode);
    int getPlayMode();

    void setShuffle(boolean shuffle);
    boolean isShuffleOn();
    void resetQueueShuffle();

    void resetQueue();
    boolean canWork();

    String getTrackFrom();
}
