/*
 * Stand-in for ExoPlayer 2.4's SimpleExoPlayer (not served at that version): an audio player
 * handing on to the platform's MediaPlayer. prepare() loads the source's Uri asynchronously
 * (STATE_BUFFERING), the player is STATE_READY once MediaPlayer is prepared and plays while
 * playWhenReady is set, STATE_ENDED on completion; a MediaPlayer error is reported to
 * onPlayerError (and to the source's own listener) and leaves the player STATE_IDLE. Listeners are
 * told of every change of state or of playWhenReady, on the thread that made the player.
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A platform MediaPlayer does the playing; of the listener callbacks, only onPlayerStateChanged
 * and onPlayerError are ever called. ExoPlayer, by contrast, also reports timeline, loading and
 * track changes.
 */
public class SimpleExoPlayer implements ExoPlayer {

    /** ExoPlayer's "unknown time" value. */
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private final Context context;
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private MediaPlayer mediaPlayer;
    private ExtractorMediaSource source;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean prepared;
    private long pendingSeekMs;
    private int bufferedPercentage;
    private int audioStreamType = -1;
    private float volume = 1f;

    SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The stream type is only stored here and is applied when prepare builds the next MediaPlayer,
     * whereas ExoPlayer applies it to the current playback at once.
     */
    public void setAudioStreamType(int streamType) {
        audioStreamType = streamType;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public float getVolume() {
        return volume;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    /** Plays sources made as ExtractorMediaSource; any other source is an error. */
    @Override
    public void prepare(MediaSource mediaSource) {
        releaseMediaPlayer();
        prepared = false;
        pendingSeekMs = 0;
        bufferedPercentage = 0;
        // Only an ExtractorMediaSource plays here; any other source fails with a source error and
        // leaves the player idle, whereas ExoPlayer accepts any MediaSource.
        if (!(mediaSource instanceof ExtractorMediaSource)) {
            fail(null, new IOException("unsupported media source: " + mediaSource));
            return;
        }
        source = (ExtractorMediaSource) mediaSource;
        mediaPlayer = new MediaPlayer();
        if (audioStreamType != -1) {
            mediaPlayer.setAudioStreamType(audioStreamType);
        }
        mediaPlayer.setVolume(volume, volume);
        mediaPlayer.setOnPreparedListener(this::onPrepared);
        mediaPlayer.setOnCompletionListener(player -> setState(STATE_ENDED));
        mediaPlayer.setOnBufferingUpdateListener((player, percent) -> bufferedPercentage = percent);
        mediaPlayer.setOnErrorListener((player, what, extra) -> {
            fail(source, new IOException("MediaPlayer error " + what + " (" + extra + ")"));
            return true;
        });
        try {
            mediaPlayer.setDataSource(context, source.getUri(), headersOf(source.getDataSourceFactory()));
            setState(STATE_BUFFERING);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            fail(source, e instanceof IOException ? (IOException) e : new IOException(e));
        }
    }

    private static Map<String, String> headersOf(DataSource.Factory factory) {
        if (factory instanceof DefaultDataSourceFactory && ((DefaultDataSourceFactory) factory).getUserAgent() != null) {
            Map<String, String> headers = new HashMap<>();
            headers.put("User-Agent", ((DefaultDataSourceFactory) factory).getUserAgent());
            return headers;
        }
        return Collections.emptyMap();
    }

    private void onPrepared(MediaPlayer player) {
        prepared = true;
        Uri uri = source.getUri();
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            bufferedPercentage = 100;
        }
        if (pendingSeekMs > 0) {
            player.seekTo((int) pendingSeekMs);
        }
        if (playWhenReady) {
            player.start();
        }
        setState(STATE_READY);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        if (prepared && playbackState == STATE_READY) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
        notifyState();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    /** Seeking an ended player makes it ready (and playing, if playWhenReady) again. */
    @Override
    public void seekTo(long positionMs) {
        if (!prepared) {
            pendingSeekMs = positionMs;
            return;
        }
        // MediaPlayer takes the position as int milliseconds, unlike ExoPlayer's long positions.
        mediaPlayer.seekTo((int) positionMs);
        if (playbackState == STATE_ENDED) {
            if (playWhenReady) {
                mediaPlayer.start();
            }
            setState(STATE_READY);
        }
    }

    @Override
    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : pendingSeekMs;
    }

    /** In ms; TIME_UNSET while unknown. */
    @Override
    public long getDuration() {
        if (!prepared) {
            return TIME_UNSET;
        }
        int duration = mediaPlayer.getDuration();
        return duration < 0 ? TIME_UNSET : duration;
    }

    @Override
    public int getBufferedPercentage() {
        return prepared || playbackState == STATE_BUFFERING ? bufferedPercentage : 0;
    }

    @Override
    public void release() {
        releaseMediaPlayer();
        listeners.clear();
        prepared = false;
        playbackState = STATE_IDLE;
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void fail(ExtractorMediaSource failedSource, IOException cause) {
        releaseMediaPlayer();
        prepared = false;
        ExoPlaybackException error = ExoPlaybackException.createForSource(cause);
        if (failedSource != null) {
            failedSource.reportLoadError(cause);
        }
        for (EventListener listener : listeners) {
            listener.onPlayerError(error);
        }
        setState(STATE_IDLE);
    }

    private void setState(int state) {
        if (playbackState != state) {
            playbackState = state;
            notifyState();
        }
    }

    private void notifyState() {
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
