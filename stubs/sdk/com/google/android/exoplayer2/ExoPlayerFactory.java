/*
 * Stand-in for ExoPlayer 2.4's ExoPlayerFactory (not served at that version): makes the player.
 * Track selection is the platform MediaPlayer's own, so the selector is not used.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
        return new SimpleExoPlayer(context);
    }
}
