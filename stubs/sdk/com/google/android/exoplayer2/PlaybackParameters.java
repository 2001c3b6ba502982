/*
 * Stand-in for ExoPlayer 2.4's PlaybackParameters (not served at that version): playback speed and
 * pitch; this stand-in always plays at 1.0 and never reports a change.
 */
package com.google.android.exoplayer2;

public final class PlaybackParameters {

    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
