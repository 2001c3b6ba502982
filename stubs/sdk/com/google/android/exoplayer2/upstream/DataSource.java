/*
 * Stand-in for ExoPlayer 2.4's DataSource (not served at that version): the platform MediaPlayer
 * does the reading, so only the factory type that an ExtractorMediaSource carries is left.
 */
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
