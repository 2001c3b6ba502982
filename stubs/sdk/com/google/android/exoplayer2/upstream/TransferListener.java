/*
 * Stand-in for ExoPlayer 2.4's TransferListener (not served at that version): only the parameter
 * type of DefaultDataSourceFactory's constructor; no transfers are reported.
 */
package com.google.android.exoplayer2.upstream;

public interface TransferListener<S> {
}
