/*
 * Stand-in for ExoPlayer 2.4's DefaultDataSourceFactory (not served at that version): keeps the
 * user agent, which SimpleExoPlayer sends as the User-Agent header of network requests.
 */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent, TransferListener<? super DataSource> listener) {
        this.userAgent = userAgent;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
