/*
 * Stand-in for ExoPlayer 2.4's Timeline (not served at that version): only a parameter type of
 * ExoPlayer.EventListener.onTimelineChanged, which this stand-in never calls (a MediaPlayer source
 * has one fixed item).
 */
package com.google.android.exoplayer2;

public abstract class Timeline {
}
