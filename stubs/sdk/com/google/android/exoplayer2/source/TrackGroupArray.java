/*
 * Stand-in for ExoPlayer 2.4's TrackGroupArray (not served at that version): only a parameter type
 * of ExoPlayer.EventListener.onTracksChanged, which this stand-in never calls (the platform
 * MediaPlayer picks the track).
 */
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
