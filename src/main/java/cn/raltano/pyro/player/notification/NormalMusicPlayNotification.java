/*
 * Shows and updates the media notification with previous, play/pause and next buttons that send
 * actions to MusicPlayService. updateMusicInfo and updatePlayState store the track and play flag.
 * updateNotification then either promotes the service to the foreground with the first
 * notification or re-posts under id 100. createNotification builds from those two fields and
 * starts an async Picasso cover load, whose callback re-posts with the bitmap. stopNotification
 * leaves the foreground, cancels id 100 and drops the pending cover callback; the context must be
 * a Service, since it is cast to one.
 */
package cn.raltano.pyro.player.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import cn.raltano.pyro.R;
import cn.raltano.pyro.player.MusicPlayService;
import cn.raltano.pyro.player.data.IPlayerTrack;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.util.LogUtil;
import cn.raltano.pyro.util.Utils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class NormalMusicPlayNotification implements IMusicPlayNotification {
    private final NotificationManagerCompat notificationManager;
    private Context context;
    private Bitmap defaultLargeIcon;
    private PendingIntent pauseIntent;
    private PendingIntent playIntent;
    private PendingIntent prevIntent;
    private PendingIntent nextIntent;
    private PendingIntent stopIntent;
    private PendingIntent openUiIntent;
    private IPlayerTrack trackInfo;
    /**
     * True once startForeground has succeeded; it decides whether an update promotes the service
     * or just re-posts, and whether stop must call stopForeground.
     */
    private boolean startForeground = false;
    /**
     * Chooses the pause or the play action and whether the notification is ongoing; starts true
     * and is reset to true by each new track.
     */
    private boolean play = true;
    /**
     * Picasso keeps targets only weakly, so this field keeps the latest one alive, and its
     * identity tells a stale callback from the current one.
     */
    private Target coverTarget;

    public NormalMusicPlayNotification(Context context) {
        this.context = context;
        initPendingIntent();
        // Decoded once and shown until a track's cover arrives, or for good if it never does.
        defaultLargeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_avatar_image);

        notificationManager = NotificationManagerCompat.from(context);
    }

    /**
     * All five service intents share request code 101 but differ in action, so each is a separate
     * PendingIntent; FLAG_CANCEL_CURRENT replaces an earlier one with the same action.
     */
    private void initPendingIntent() {
        pauseIntent = PendingIntent.getService(context, 101, new Intent(context, MusicPlayService.class)
                        .setAction("ACTION_PAUSE"),
                PendingIntent.FLAG_CANCEL_CURRENT);

        playIntent = PendingIntent.getService(context, 101, new Intent(context, MusicPlayService.class)
                        .setAction("ACTION_PLAY_RESUME"),
                PendingIntent.FLAG_CANCEL_CURRENT);

        prevIntent = PendingIntent.getService(context, 101, new Intent(context, MusicPlayService.class)
                        .setAction("ACTION_PREV"),
                PendingIntent.FLAG_CANCEL_CURRENT);

        nextIntent = PendingIntent.getService(context, 101, new Intent(context, MusicPlayService.class)
                        .setAction("ACTION_NEXT"),
                PendingIntent.FLAG_CANCEL_CURRENT);

        stopIntent = PendingIntent.getService(context, 101, new Intent(context, MusicPlayService.class)
                        .setAction("ACTION_STOP"),
                PendingIntent.FLAG_CANCEL_CURRENT);

        Intent openUI = new Intent(context, MainActivity.class);
        openUI.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        openUI.setAction(Intent.ACTION_MAIN);
        openUI.addCategory(Intent.CATEGORY_LAUNCHER);
        openUiIntent = PendingIntent.getActivity(context, 101, openUI, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void updateMusicInfo(IPlayerTrack musicInfo) {
        this.trackInfo = musicInfo;
        // A new track is always shown as playing, with the pause action and ongoing flag, until
        // updatePlayState says otherwise.
        play = true;
        updateNotification();
    }

    @Override
    public void updatePlayState(boolean isPlaying) {
        this.play = isPlaying;
        updateNotification();
    }

    @Override
    public void stopNotification() {
        // stopForeground(true) also removes the foreground notification; resetting the flag lets
        // the next update call startForeground again.
        if (startForeground) {
            startForeground = false;
            ((Service) (context)).stopForeground(true);
        }
        // Clearing the target makes an in-flight cover load fail the identity check in
        // onBitmapLoaded, so a stopped notification is not re-posted.
        coverTarget = null;
        notificationManager.cancel(100);
    }

    private void updateNotification() {
        try {
            if (startForeground) {
                Notification notification = createNotification();
                if (notification != null && notificationManager != null) {
                    notificationManager.notify(100, notification);
                }
            } else {
                ((Service) (context)).startForeground(100, createNotification());
                startForeground = true;
            }
        } catch (NullPointerException e) {
            // no track info yet: nothing to show
        }
    }

    private Notification createNotification() {
        String notificationBuilderChannelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilderChannelId = createChannelId();
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder
                (context, notificationBuilderChannelId);
        // These locals shadow the play field, which is why the check below reads this.play.
        String play = context.getString(R.string.action_notification_play);
        String pause = context.getString(R.string.action_notification_pause);
        String next = context.getString(R.string.action_notification_next);
        String previous = context.getString(R.string.action_notification_previous);
        notificationBuilder
                .addAction(R.drawable.ic_skip_previous_24dp_sharp, previous, prevIntent);
        // With play true the actions are previous, pause, next; with false they are previous,
        // play, next, so the toggle stays at index 1.
        if (this.play) {
            notificationBuilder.addAction(R.drawable.ic_pause_24dp, pause, pauseIntent);
        } else {
            notificationBuilder.addAction(R.drawable.ic_play_arrow_24dp, play, playIntent);
        }
        notificationBuilder.addAction(R.drawable.ic_skip_next_24dp_sharp, next, nextIntent);

        // Compact view indices 0, 1 and 2 are previous, play/pause and next, in the order the
        // actions are added above. Reordering or adding actions changes which ones show.
        // setOngoing(this.play) lets a paused notification be swiped away, which stops the service.
        notificationBuilder
                .setStyle(new android.support.v4.media.app.NotificationCompat.MediaStyle()
                        .setShowActionsInCompactView(0, 1, 2))
                .setSmallIcon(R.drawable.ic_notification_small_24dp)
                .setLargeIcon(defaultLargeIcon)
                .setShowWhen(false)
                .setOngoing(this.play)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setContentIntent(openUiIntent)
                .setDeleteIntent(stopIntent)
                .setContentTitle(trackInfo.getTitle())
                .setContentText(trackInfo.getAllArtists());

        int largeIconSize = Utils.dpToPx(128);
        // A new target on every build; assigning it here makes any older target stale.
        coverTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Example: track A's cover is still loading when track B is shown; A's callback
                // finds coverTarget pointing at B's target and returns, so A's cover never
                // replaces B's.
                if (coverTarget != this) {
                    return;
                }
                // Reuses the builder captured from this build, so title, artists and actions still
                // match the track the load started for.
                notificationBuilder.setLargeIcon(bitmap);
                notificationManager.notify(100, notificationBuilder.build());
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                // On failure the default large icon stays.
                LogUtil.i("Notification", "onBitmapFailed");
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        // The result arrives through coverTarget; the notification returned below carries the
        // default icon.
        Picasso.with(context).load(trackInfo.getCover()).resize(largeIconSize, largeIconSize).into(coverTarget);

        return notificationBuilder.build();
    }

    /**
     * Registers the channel on each build on API 26 and up; setImportance overrides the
     * constructor's high importance before registration, so the channel is created with low
     * importance.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @NonNull
    String createChannelId() {
        String channelId = "pyro_service";
        String channelName = "Pyro Background Service";
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setLightColor(Color.BLUE);
        notificationChannel.setImportance(NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager service = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        service.createNotificationChannel(notificationChannel);
        return channelId;
    }
}
