/*
 * Hosts one MusicPlayController for the service's lifetime: it is created in onCreate, receives
 * each start intent through handleReceivedAction, and is released in onDestroy. Controls arrive as
 * startService intents carrying an action; binding returns null.
 */
package cn.raltano.pyro.player;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class MusicPlayService extends Service {

    IMusicPlayController musicPlayController;

    public MusicPlayService() {
    }

    public static void stop(Context context) {
        Intent playerIntent = new Intent(context, MusicPlayService.class);
        context.stopService(playerIntent);
    }

    @Override
    public IBinder onBind(Intent arg) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        musicPlayController.handleReceivedAction(intent);
        // Returns the base Service's default start mode.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        musicPlayController = new MusicPlayController(this);
    }

    @Override
    public void onDestroy() {
        musicPlayController.release();
    }
}
