/*
 * Contract through which a player reports playback start, completion, errors and buffering, and
 * through which the owning service passes intent actions and teardown.
 */
package cn.raltano.pyro.player;

import android.content.Intent;

public interface IMusicPlayController {
    void onMusicPlayStart(IMusicPlayer player);
    void onMusicPlayCompletion(IMusicPlayer player);
    void onMusicPlayError(IMusicPlayer player, String errorMsg);
    void onMusicBuffering(IMusicPlayer player, int percent);

    void handleReceivedAction(Intent intent);

    void release();
}
