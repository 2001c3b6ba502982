/*
 * Receives player intents from the service and drives the player, queue, audio-focus helper,
 * noisy-output helper and notification, republishing playback state as EventBus events. A track
 * change calls startPlay on the player, then does a full broadcast and refreshes the notification.
 * The player calls back through the IMusicPlayController methods to broadcast duration, position
 * and buffering, or to advance the queue. Focus changes and noisy output become ACTION_PAUSE or
 * ACTION_PLAY_RESUME intents sent back to the service, so they pass through the same action
 * handling. The queue manager and last position are static, so the static queries work without an
 * instance.
 */
package cn.raltano.pyro.player;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import cn.raltano.pyro.player.data.IPlayerTrack;
import cn.raltano.pyro.player.notification.IMusicPlayNotification;
import cn.raltano.pyro.player.notification.NormalMusicPlayNotification;
import cn.raltano.pyro.player.util.AudioFocusHelper;
import cn.raltano.pyro.player.util.BecomingNoisyHelper;
import cn.raltano.pyro.util.DebugUtil;
import cn.raltano.pyro.util.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;

public class MusicPlayController
        implements IMusicPlayController, AudioFocusHelper.AudioFocusable, BecomingNoisyHelper.BecomingNoisyListener {

    /**
     * Shared singleton queue; static so the static query methods read the same current track the
     * controller plays.
     */
    private static IMusicQueueManager musicQueueManager = MusicQueueManager.getInstance();
    /**
     * Last playback position in milliseconds, written by broadcastMusicCurPositionOnce or a seek
     * and read by isTrackPositionPlaying; being static, it is shared by every controller instance.
     */
    private static int curPosition;
    private final Context context;
    private IMusicPlayer musicPlayer;
    private AudioFocusHelper audioFocusHelper;
    private BecomingNoisyHelper becomingNoisyHelper;
    private IMusicPlayNotification musicNotification;
    /**
     * Last buffered percentage reported, kept so onMusicBuffering broadcasts only changes.
     */
    private int curBufPercent;
    /**
     * Handler on the creating thread's looper; it runs the position ticker and the delayed skip
     * after errors.
     */
    private Handler handler = new Handler();
    /**
     * Held as one instance so removeCallbacks can cancel a pending skip; evaluating the method
     * reference again could give a different object that removeCallbacks would not match.
     */
    private Runnable autoNextRunnable = this::autoPlayNext;

    public MusicPlayController(Context context) {
        this.context = context;
        this.musicPlayer =  new MusicPlayer(context, this);
        this.audioFocusHelper = new AudioFocusHelper(context, this);
        this.becomingNoisyHelper = new BecomingNoisyHelper(context, this);
        this.musicNotification = new NormalMusicPlayNotification(context);
    }

    /**
     * True when the current track's parent id equals playlistId; false when there is no current
     * track.
     */
    public static boolean isPlaylistPlaying(int playlistId) {
        DebugUtil.assertFalse(musicQueueManager != null);
        IPlayerTrack trackInfo = musicQueueManager.getCurMusic();
        return trackInfo != null && trackInfo.getParentId() == playlistId;
    }

    public static boolean isTrackPlaying(int trackId) {
        DebugUtil.assertFalse(musicQueueManager != null);
        IPlayerTrack trackInfo = musicQueueManager.getCurMusic();
        return trackInfo != null && trackInfo.getId() == trackId;
    }

    public static boolean isTrackPlaying(int trackId, int parentId) {
        DebugUtil.assertFalse(musicQueueManager != null);
        IPlayerTrack trackInfo = musicQueueManager.getCurMusic();
        return trackInfo != null && trackInfo.getId() == trackId && trackInfo.getParentId() == parentId;
    }

    /**
     * Tests whether the last position, in whole seconds, falls in the half-open range [startTime,
     * endTime). Example: curPosition 65400 gives 65, so a range of 60 to 70 matches, while a range
     * of 65 to 65 never does.
     */
    public static boolean isTrackPositionPlaying(int parentId, int startTime, int endTime) {
        DebugUtil.assertFalse(musicQueueManager != null);
        IPlayerTrack trackInfo = musicQueueManager.getCurMusic();
        if (trackInfo == null || (trackInfo.getId() != parentId)) {
            return false;
        }

        int curProgressTime = curPosition / 1000;
        return startTime <= curProgressTime && curProgressTime < endTime;
    }

    /**
     * Runs in two passes. The first switch handles actions that select a track or stop the
     * service, and returns early when nothing further applies. The second runs only once the queue
     * reports canWork and handles transport and mode actions. Actions from one switch fall to the
     * other's default, so each action is handled once. A missing player, queue, intent or action
     * is ignored.
     */
    @Override
    public void handleReceivedAction(Intent intent) {
        if (musicPlayer == null || musicQueueManager == null || intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case "ACTION_ALL_MUSIC_INFO":
                broadcastAllMusicInfo();
                break;

            // Every branch that changes tracks first cancels a pending error skip, so the skip
            // cannot replace the track just chosen.
            case "ACTION_PLAY_NEW":
                handler.removeCallbacks(autoNextRunnable);
                int musicId = intent.getIntExtra("KEY_MUSIC_ID", 0);
                boolean newTrack = intent.getBooleanExtra("KEY_MUSIC_NEW_TRACK", true);
                boolean set = musicQueueManager.setCurMusic(musicId);
                if (set) {
                    // When the selection succeeds with this extra false, the track becomes current
                    // in the queue but playback, broadcasts and the notification are left
                    // untouched.
                    if (newTrack) {
                        becomingNoisyHelper.onPlay();
                        audioFocusHelper.requestFocus();
                        // Buffer and position are reset before starting, so values from the
                        // previous track are not broadcast.
                        curBufPercent = 0;
                        curPosition = 0;
                        musicPlayer.startPlay(musicQueueManager.getCurMusic(), 0);
                        broadcastAllMusicInfo();
                        musicNotification.updateMusicInfo(musicQueueManager.getCurMusic());
                    } else {
                        return;
                    }
                }
                break;

            // Same flow as ACTION_PLAY_NEW, but selects by queue position instead of by track id.
            case "ACTION_PLAY_BY_POSITION":
                handler.removeCallbacks(autoNextRunnable);
                int trackPosition = intent.getIntExtra("KEY_TRACK_POSITION", 0);
                boolean isNewTrack = intent.getBooleanExtra("KEY_MUSIC_NEW_TRACK", true);
                boolean isSet = musicQueueManager.setCurMusicByPosition(trackPosition);
                if (isSet) {
                    if (isNewTrack) {
                        becomingNoisyHelper.onPlay();
                        audioFocusHelper.requestFocus();
                        curBufPercent = 0;
                        curPosition = 0;
                        musicPlayer.startPlay(musicQueueManager.getCurMusic(), 0);
                        broadcastAllMusicInfo();
                        musicNotification.updateMusicInfo(musicQueueManager.getCurMusic());
                    } else {
                        return;
                    }
                }
                break;

            case "ACTION_SEEK_TO":
                handler.removeCallbacks(autoNextRunnable);
                int musicKey = intent.getIntExtra("KEY_MUSIC_ID", 0);
                int seekTime = intent.getIntExtra("KEY_MUSIC_SEEK_POS", 0);
                // Checked before setCurMusic, which may change the current track, so the result
                // tells whether this id was already playing.
                boolean isCurPlayMusic = isTrackPlaying(musicKey);
                boolean set1 = musicQueueManager.setCurMusic(musicKey);
                if (set1) {
                    // For the same track, seek in place and broadcast the new position once; for
                    // another track, start it at seekTime with a full broadcast.
                    if (isCurPlayMusic) {
                        musicPlayer.seekTo(seekTime);
                        broadcastMusicCurPositionOnce();
                    } else {
                        curBufPercent = 0;
                        // Set to seekTime so position queries are correct before the first ticker
                        // update.
                        curPosition = seekTime;
                        musicPlayer.startPlay(musicQueueManager.getCurMusic(), seekTime);
                        broadcastAllMusicInfo();
                        musicNotification.updateMusicInfo(musicQueueManager.getCurMusic());
                    }
                }
                break;

            // Stopping the service leads to onDestroy and release; the return skips the canWork
            // pass.
            case "ACTION_STOP":
                context.stopService(new Intent(context, MusicPlayService.class));
                return;
        }
        // Everything below needs a usable queue; otherwise the action is dropped.
        if (!musicQueueManager.canWork()) {
            return;
        }
        switch (action) {
            // Restarts the 500 ms position ticker along with playback; ACTION_PAUSE stops it
            // again.
            case "ACTION_PLAY_RESUME":
                handler.removeCallbacks(autoNextRunnable);
                becomingNoisyHelper.onPlay();
                audioFocusHelper.requestFocus();
                musicPlayer.resumePlay();
                broadcastMusicPlayState();
                broadcastMusicCurPositionAlways();
                musicNotification.updatePlayState(true);
                break;

            case "ACTION_PAUSE":
                handler.removeCallbacks(autoNextRunnable);
                becomingNoisyHelper.onStop();
                musicPlayer.pausePlay();
                broadcastMusicPlayState();
                stopBroadcastMusicCurPosition();
                musicNotification.updatePlayState(false);
                break;

            // Previous and next report false when the queue cannot move, and then nothing is
            // restarted.
            case "ACTION_PREV":
                handler.removeCallbacks(autoNextRunnable);
                boolean set = musicQueueManager.setPrev();
                if (set) {
                    musicPlayer.startPlay(musicQueueManager.getCurMusic(), 0);
                    broadcastAllMusicInfo();
                    musicNotification.updateMusicInfo(musicQueueManager.getCurMusic());
                }
                break;

            case "ACTION_NEXT":
                handler.removeCallbacks(autoNextRunnable);
                boolean isSuccess = musicQueueManager.setNext();
                if (isSuccess) {
                    musicPlayer.startPlay(musicQueueManager.getCurMusic(), 0);
                    broadcastAllMusicInfo();
                    musicNotification.updateMusicInfo(musicQueueManager.getCurMusic());
                }
                break;

            // Both loop actions carry the mode in an extra that defaults to 0; the queue stores it
            // and the new mode is broadcast.
            case "ACTION_LOOP":
            case "ACTION_LOOP_ONE":
                int playModeLoop = intent.getIntExtra("KEY_MUSIC_PLAY_MODE", 0);
                musicQueueManager.setPlayMode(playModeLoop);
                broadcastMusicPlayMode();
                break;

            default:
                break;
        }
    }

    /**
     * Publishes every piece of state in a fixed order: track, source label, duration, one
     * position, buffer, play state, mode. Nothing is posted while canWork is false.
     */
    private void broadcastAllMusicInfo() {
        if (musicPlayer == null || musicQueueManager == null || !musicQueueManager.canWork()) {
            return;
        }

        broadcastMusicBasicInfo();
        broadcastPlaylistSource();
        broadcastMusicDuration();
        broadcastMusicCurPositionOnce();
        broadcastMusicBufferProgress();
        broadcastMusicPlayState();
        broadcastMusicPlayMode();
    }

    /**
     * Called when the player becomes ready and is playing. It starts the repeating position
     * broadcast and shows the buffer at 0 until the player's own polling reports again.
     */
    @Override
    public void onMusicPlayStart(IMusicPlayer player) {
        broadcastMusicDuration();
        broadcastMusicCurPositionAlways();

        curBufPercent = 0;
        broadcastMusicBufferProgress();
    }

    /**
     * Advances by the queue's automatic rules; if no next track is set, the ticker stops so the
     * final position stays shown.
     */
    @Override
    public void onMusicPlayCompletion(IMusicPlayer player) {
        if (!autoPlayNext()) {
            stopBroadcastMusicCurPosition();
        }
    }

    /**
     * Stops the ticker, shows the player's playing flag in the notification, then schedules
     * autoNextRunnable after 300 ms. Removing it first keeps at most one skip pending when errors
     * repeat.
     */
    @Override
    public void onMusicPlayError(IMusicPlayer player, String errorMsg) {
        stopBroadcastMusicCurPosition();
        musicNotification.updatePlayState(musicPlayer.isPlaying());

        // skip to the next track after a short delay
        handler.removeCallbacks(autoNextRunnable);
        handler.postDelayed(autoNextRunnable, 300);
    }

    /**
     * Posts only on change; the player polls about every second, so unchanged values would
     * otherwise repeat.
     */
    @Override
    public void onMusicBuffering(IMusicPlayer player, int bufferPercent) {
        if (curBufPercent != bufferPercent) {
            curBufPercent = bufferPercent;
            broadcastMusicBufferProgress();
        }
    }

    /**
     * Shared by completion and the delayed error skip. It returns whether the queue moved, so
     * onMusicPlayCompletion knows whether to stop the ticker.
     */
    private boolean autoPlayNext() {
        boolean enable = musicQueueManager.autoSetNext();
        if (enable) {
            musicPlayer.startPlay(musicQueueManager.getCurMusic(), 0);
            broadcastAllMusicInfo();
            musicNotification.updateMusicInfo(musicQueueManager.getCurMusic());
        }
        return enable;
    }

    /**
     * Tears down the helpers, notification and player, then resets the shared static queue so a
     * later controller finds it reset; the pending skip is cancelled last.
     */
    @Override
    public void release() {
        becomingNoisyHelper.onStop();
        audioFocusHelper.abandonFocus();
        stopBroadcastMusicCurPosition();
        musicNotification.stopNotification();
        musicPlayer.release();
        musicQueueManager.resetQueue();

        handler.removeCallbacks(autoNextRunnable);
    }

    /**
     * Posted only when a current track exists.
     */
    private void broadcastMusicBasicInfo() {
        IPlayerTrack musicInfo = musicQueueManager.getCurMusic();
        if (musicInfo != null) {
            EventBus.getDefault().post(new EventCenter<IPlayerTrack>(
                1, musicInfo
            ));
        }
    }

    private void broadcastPlaylistSource() {
        EventBus.getDefault().post(new EventCenter<String>(
            8, musicQueueManager.getTrackFrom()
        ));
    }

    private void broadcastMusicDuration() {
        EventBus.getDefault().post(new EventCenter<Integer>(
            2, musicPlayer.getDuration()
        ));
    }

    /**
     * Starts a self-reposting task that broadcasts every 500 ms until
     * stopBroadcastMusicCurPosition removes it.
     */
    private void broadcastMusicCurPositionAlways() {
        handler.post(broadcastMusicCurPositionTask);
    }

    /**
     * Also stores the position in the static curPosition for isTrackPositionPlaying.
     */
    private void broadcastMusicCurPositionOnce() {
        curPosition = musicPlayer.getCurPosition();
        EventBus.getDefault().post(new EventCenter<Integer>(
            3, curPosition
        ));
    }

    /**
     * Reschedules itself after each broadcast; removeCallbacks in stopBroadcastMusicCurPosition
     * ends the loop.
     */
    private Runnable broadcastMusicCurPositionTask = new Runnable() {
        @Override
        public void run() {
            broadcastMusicCurPositionOnce();
            handler.postDelayed(this, 500);
        }
    };

    private void stopBroadcastMusicCurPosition() {
        handler.removeCallbacks(broadcastMusicCurPositionTask);
    }

    private void broadcastMusicBufferProgress() {
        EventBus.getDefault().post(new EventCenter<Integer>(
            4, curBufPercent
        ));
    }

    private void broadcastMusicPlayState() {
        EventBus.getDefault().post(new EventCenter<Boolean>(
            5, musicPlayer.isPlaying()
        ));
    }

    private void broadcastMusicPlayMode() {
        EventBus.getDefault().post(new EventCenter<Integer>(
            6, musicQueueManager.getPlayMode()
        ));
    }

    /**
     * Routed through the service as ACTION_PAUSE, so pausing also updates the noisy helper, the
     * broadcasts and the notification.
     */
    @Override
    public void onBecomingNoisy() {
        Intent playerIntent = new Intent(context, MusicPlayService.class);
        playerIntent.setAction("ACTION_PAUSE");
        context.startService(playerIntent);
    }

    /**
     * Status 10 pauses through the service, and 11 lowers the volume to 0.3. Any other value
     * restores full volume and, if the player is idle and the focus helper reports that it should
     * play on focus, resumes through the service.
     */
    @Override
    public void onAudioFocusChanged(int audioFocusStatus) {
        switch (audioFocusStatus) {
            case 10:
                Intent intent2 = new Intent(context, MusicPlayService.class);
                intent2.setAction("ACTION_PAUSE");
                context.startService(intent2);
                break;

            case 11:
                musicPlayer.setVolume(0.3f);
                break;

            default:
                musicPlayer.setVolume(1.f);
                if (!musicPlayer.isPlaying() && audioFocusHelper.isPlayOnFocused()) {
                    Intent intent1 = new Intent(context, MusicPlayService.class);
                    intent1.setAction("ACTION_PLAY_RESUME");
                    context.startService(intent1);
                }
                break;
        }
    }

    /**
     * Tells the focus helper whether playback is active; false once the player is missing.
     */
    @Override
    public boolean isAudioFocusableActive() {
        return musicPlayer != null && musicPlayer.isPlaying();
    }
}
