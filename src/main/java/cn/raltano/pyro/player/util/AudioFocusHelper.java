/*
 * Tracks music audio focus for an AudioFocusable and forwards changes to it as the state codes 10,
 * 11 and 12 rather than AudioManager constants. requestFocus and abandonFocus talk to
 * AudioManager. onAudioFocusChange updates the state and records whether the focusable was active
 * at a loss, which callers read through isPlayOnFocused.
 */
package cn.raltano.pyro.player.util;

import android.content.Context;
import android.media.AudioManager;

public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
    // focus states: 10 = no focus, 11 = ducked, 12 = focused
    private int mAudioFocus = 10;
    private AudioManager mAudioManager;

    private boolean mPlayOnFocused;
    private AudioFocusable mFocusable;
    /**
     * True only while a granted request is held; abandonFocus does nothing without it, and a focus
     * loss leaves it set, so abandon still runs.
     */
    private boolean mRequested;

    public AudioFocusHelper(Context context, AudioFocusable focusable) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mFocusable = focusable;
    }

    public boolean hasFocus() {
        return mAudioFocus == 12;
    }

    public boolean isPlayOnFocused() {
        return mPlayOnFocused;
    }

    public void requestFocus() {
        // After any loss the state is 10 or 11, so a fresh request goes out.
        if (hasFocus()) return;

        int result = mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result) {
            mAudioFocus = 12;
            mRequested = true;
        }
    }

    public void abandonFocus() {
        if (!mRequested) return;

        int result = mAudioManager.abandonAudioFocus(this);
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result) {
            mAudioFocus = 10;
            mRequested = false;
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (null == mFocusable) return;

        // Only these four codes change the state; any other code, such as a transient gain, leaves
        // it as it was.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                mAudioFocus = 12;
                mFocusable.onAudioFocusChanged(12);
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Sampled before the focusable is told, so it records whether playback was active
                // at the moment of loss.
                mPlayOnFocused = mFocusable.isAudioFocusableActive();

                mAudioFocus = 10;
                mFocusable.onAudioFocusChanged(10);
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                mPlayOnFocused = mFocusable.isAudioFocusableActive();

                mAudioFocus = 11;
                mFocusable.onAudioFocusChanged(11);
                break;
        }
    }

    public interface AudioFocusable {
        void onAudioFocusChanged(int focusChange);

        boolean isAudioFocusableActive();
    }
}
