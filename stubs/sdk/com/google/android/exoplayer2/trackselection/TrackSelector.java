/*
 * Stand-in for ExoPlayer 2.4's TrackSelector (not served at that version): the track selector type
 * ExoPlayerFactory takes; with the platform MediaPlayer underneath, the player picks its track
 * itself.
 */
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
