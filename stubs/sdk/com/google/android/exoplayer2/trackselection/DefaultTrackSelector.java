/*
 * Stand-in for ExoPlayer 2.4's DefaultTrackSelector (not served at that version): the default
 * selection, which is the platform MediaPlayer's own.
 */
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {
}
