/*
 * Lets a listener react when audio output becomes noisy, by registering a receiver for
 * ACTION_AUDIO_BECOMING_NOISY while playing. onPlay and onStop register and unregister it, and the
 * receiver forwards matching broadcasts to the listener.
 */
package cn.raltano.pyro.player.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

public class BecomingNoisyHelper {

    private final IntentFilter intentFilter;
    private final BecomingNoisyReceiver myNoisyAudioStreamReceiver;
    private final BecomingNoisyListener becomingNoisyListener;
    private final Context context;
    /**
     * Guards both calls, so repeated onPlay or onStop calls do nothing; unregistering a receiver
     * that is not registered throws IllegalArgumentException.
     */
    private boolean receiverRegistered;

    public BecomingNoisyHelper(Context context, BecomingNoisyListener listener) {
        this.context = context;
        becomingNoisyListener = listener;

        intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        myNoisyAudioStreamReceiver = new BecomingNoisyReceiver();
    }

    public void onPlay() {
        if (!receiverRegistered) {
            receiverRegistered = true;
            context.registerReceiver(myNoisyAudioStreamReceiver, intentFilter);
        }
    }

    public void onStop() {
        if (receiverRegistered) {
            receiverRegistered = false;
            context.unregisterReceiver(myNoisyAudioStreamReceiver);
        }
    }

    void notifyBecomingNoisy() {
        becomingNoisyListener.onBecomingNoisy();
    }

    public interface BecomingNoisyListener {
        void onBecomingNoisy();
    }

    class BecomingNoisyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checked again here, so only this action reaches the listener.
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                notifyBecomingNoisy();
            }
        }
    }
}
