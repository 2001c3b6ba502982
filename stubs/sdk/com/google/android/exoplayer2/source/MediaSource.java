/*
 * Stand-in for ExoPlayer 2.4's MediaSource (not served at that version): media that
 * SimpleExoPlayer.prepare plays.
 */
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
