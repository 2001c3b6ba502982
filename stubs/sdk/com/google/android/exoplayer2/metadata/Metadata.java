/*
 * Stand-in for ExoPlayer 2.4's Metadata (not served at that version): only the type of a field of
 * the app's PingPaymentData (a Gson model), so it holds nothing.
 */
package com.google.android.exoplayer2.metadata;

public final class Metadata {
}
