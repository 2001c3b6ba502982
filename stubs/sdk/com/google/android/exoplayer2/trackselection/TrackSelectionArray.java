/*
 * Stand-in for ExoPlayer 2.4's TrackSelectionArray (not served at that version): only a parameter
 * type of ExoPlayer.EventListener.onTracksChanged, which this stand-in never calls.
 */
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
