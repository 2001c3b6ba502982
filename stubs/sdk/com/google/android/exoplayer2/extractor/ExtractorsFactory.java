/*
 * Stand-in for ExoPlayer 2.4's ExtractorsFactory (not served at that version): the container
 * formats an ExtractorMediaSource reads; with the platform MediaPlayer underneath, that is its own.
 */
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
