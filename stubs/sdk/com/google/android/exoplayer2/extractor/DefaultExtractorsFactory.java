/*
 * Stand-in for ExoPlayer 2.4's DefaultExtractorsFactory (not served at that version): the default
 * formats, which are the platform MediaPlayer's.
 */
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
}
