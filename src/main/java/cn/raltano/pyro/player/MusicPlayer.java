/*
 * Wraps an ExoPlayer instance that plays one stream at a time, building an extractor media source
 * from each track's URL and reporting back to its controller. startPlay prepares the source and
 * starts it. ExoPlayer state changes then set the playing flag and duration and trigger the start
 * or completion callbacks, and errors are forwarded. While playing, a handler polls the buffered
 * percentage every second. A track without a source or URL is skipped by sending ACTION_NEXT to
 * the service.
 */
package cn.raltano.pyro.player;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;

import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.player.data.ITrackSource;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import org.greenrobot.eventbus.EventBus;

public class MusicPlayer implements IMusicPlayer, ExoPlayer.EventListener {

    Context context;

    private SimpleExoPlayer exoPlayer;
    private IMusicPlayController musicPlayActionController;
    private ExtractorsFactory extractorsFactory;
    private DataSource.Factory dataSourceFactory;
    /**
     * Mirror of playback state: set true in startPlay, set to playWhenReady on each ready state,
     * and set false on end; isPlaying reads it.
     */
    private boolean playing;
    /**
     * Milliseconds from ExoPlayer; it stays 0 from startPlay until the source is ready.
     */
    private int duration;

    Handler handler = new Handler();
    /**
     * Id of the last started track, -1 until then; resumePlay reuses it in its check.
     */
    int curTrackId = -1;

    public MusicPlayer(Context context, IMusicPlayController musicPlayActionController) {
        this.context = context;
        this.musicPlayActionController = musicPlayActionController;

        // User agent sent with the requests made by the default data source.
        String userAgent = Util.getUserAgent(context, "cn.raltano.pyro");
        extractorsFactory = new DefaultExtractorsFactory();
        dataSourceFactory =
                new DefaultDataSourceFactory(context, userAgent, /* listener= */ null);
        TrackSelector trackSelector = new DefaultTrackSelector();
        exoPlayer = ExoPlayerFactory.newSimpleInstance(context, trackSelector);
        exoPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        exoPlayer.addListener(this);
    }

    @Override
    public void release() {
        exoPlayer.release();
        exoPlayer = null;
    }

    @Override
    public void startPlay(ITrackSource trackSource, int startTime) {
        // Cleared first, so the previous track's duration is not reported while the new one loads.
        duration = 0;
        // A null source here, or a null URL below, sends ACTION_NEXT to the service, which asks
        // the queue for the next track, and nothing is prepared.
        if (trackSource == null) {
            Intent intent = new Intent(context, MusicPlayService.class);
            intent.setAction("ACTION_NEXT");
            context.startService(intent);
            return;
        }
        // Requires the source to be a Track; any other ITrackSource type throws ClassCastException
        // here.
        curTrackId = ((Track) trackSource).getTrackId();

        // When this condition holds, event 1557 is posted and playback is halted without preparing
        // the new source.
        if (Utils.isNetworkAvailable(context) == false && PyroApp.accountManager().getUser().vip == false && PyroApp.pyroDownloadManager().isAlreadyDownloadedTrack(context, curTrackId)){
            EventBus.getDefault().post(new EventCenter(1557));
            exoPlayer.setPlayWhenReady(false);
            return;
        }
        String url = trackSource.getDataSource();
        if (url == null) {
            Intent intent = new Intent(context, MusicPlayService.class);
            intent.setAction("ACTION_NEXT");
            context.startService(intent);
            return;
        }

        // Playback begins at startTime once the source is prepared.
        MediaSource mediaSource = getSourceFromUrl(url);
        exoPlayer.prepare(mediaSource);
        // Skips the seek for offsets of 0 or below; positive values are milliseconds into the
        // track.
        if (startTime > 0) {
            exoPlayer.seekTo(startTime);
        }
        exoPlayer.setPlayWhenReady(true);
        // Set right away, so isPlaying is true before the ready callback updates it.
        playing = true;
    }

    /**
     * The null handler and listener mean the source reports its events to no listener of its own.
     */
    MediaSource getSourceFromUrl(String url) {
        return new ExtractorMediaSource(Uri.parse(url),
                dataSourceFactory, extractorsFactory, null, null);
    }

    @Override
    public void resumePlay() {
        // Same check as in startPlay; when it holds, event 1557 is posted and playback stays
        // paused.
        if (Utils.isNetworkAvailable(context) == false && PyroApp.accountManager().getUser().vip == false && PyroApp.pyroDownloadManager().isAlreadyDownloadedTrack(context, curTrackId)){
            EventBus.getDefault().post(new EventCenter(1557));
            return;
        }
        exoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void pausePlay() {
        // The playing flag is not cleared here; the following ready state with playWhenReady false
        // clears it and stops buffer polling.
        exoPlayer.setPlayWhenReady(false);
    }

    @Override
    public void seekTo(int time) {
        exoPlayer.seekTo(time);
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public int getCurPosition() {
        // Narrows ExoPlayer's long millisecond position to int.
        return (int) exoPlayer.getCurrentPosition();
    }

    @Override
    public void setVolume(float volume) {
        if (exoPlayer != null) {
            exoPlayer.setVolume(volume);
        }
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    /**
     * True starts the one-second polling loop; false cancels any pending poll.
     */
    void setBufferingUpdate(boolean isUpdate) {
        if (isUpdate) {
            handler.post(bufferingUpdateTask);
        } else {
            handler.removeCallbacks(bufferingUpdateTask);
        }
    }

    /**
     * Stops itself once release has cleared exoPlayer, and keeps polling only while a controller
     * is set.
     */
    Runnable bufferingUpdateTask = new Runnable() {
        @Override
        public void run() {
            if (exoPlayer == null) {
                setBufferingUpdate(false);
                return;
            }

            int bufferPercent = exoPlayer.getBufferedPercentage();
            if (musicPlayActionController != null) {
                musicPlayActionController.onMusicBuffering(MusicPlayer.this, bufferPercent);
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    /**
     * Only the ready and ended states are handled; buffering and idle are ignored.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case ExoPlayer.STATE_READY:
                // Taking playWhenReady keeps the flag correct after a pause or resume, and buffer
                // polling starts or stops to match.
                playing = playWhenReady;
                setBufferingUpdate(playing);
                duration = (int) exoPlayer.getDuration();
                if (this.playing && musicPlayActionController != null) {
                    // Fires on every ready state while playing, so it runs again after a resume or
                    // a seek.
                    musicPlayActionController.onMusicPlayStart(MusicPlayer.this);
                }
                break;

            // Completion lets the controller advance the queue or stop the position ticker.
            case ExoPlayer.STATE_ENDED:
                playing = false;
                if (musicPlayActionController != null) {
                    musicPlayActionController.onMusicPlayCompletion(MusicPlayer.this);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        if (musicPlayActionController != null) {
            // Only the exception's text is passed on.
            musicPlayActionController.onMusicPlayError(MusicPlayer.this, error.toString());
        }
    }

    @Override
    public void onPositionDiscontinuity() {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

}
