/*
 * Turns a push message into a system notification. checkMessage filters payloads by required
 * fields and target environment, and notifyMessage builds and posts the notification. The
 * notification opens MainActivity with the payload copied into intent extras. It is posted right
 * away with the default large icon. If the payload carries an image URL, Picasso loads it in the
 * background and the same notification id is posted again with the downloaded bitmap, replacing
 * the first version.
 */
package cn.raltano.pyro.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.util.DebugUtil;
import cn.raltano.pyro.util.Utils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashSet;
import java.util.Set;

public class PushNotification {
    private static final int PUSH_NOTIFY_ID_BASE = 200;
    private static final int PUSH_NOTIFY_REQ_CODE = 201;
    private static final String CHANNEL_ID = "PYRO_DEFAULT_CHANNEL";

    private Context context;
    private NotificationManagerCompat notificationManager;
    private Bitmap defaultLargeIcon;
    private int largeIconDimen;
    /**
     * Holds each in-flight Picasso Target by a strong reference until its load succeeds or fails,
     * since Picasso keeps targets only weakly and an unreferenced anonymous target could be
     * collected before its callback runs.
     */
    private final Set<Target> pendingTargets = new HashSet<>();

    public PushNotification(Context context) {
        this.context = context;
        notificationManager = NotificationManagerCompat.from(context);
        // Decoded once here and reused as the initial large icon for every notification this
        // instance posts.
        defaultLargeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_account_square);
        largeIconDimen = Utils.dpToPx(64);
    }

    /**
     * Returns false as soon as any of type, to or env is null or empty. Otherwise the result
     * depends only on whether env matches the environment chosen for the current build type.
     */
    public boolean checkMessage(PushMessage message) {
        Payload payload = message.payload;
        if (TextUtils.isEmpty(payload.type) || TextUtils.isEmpty(payload.to) || TextUtils.isEmpty(payload.env)) {
            return false;
        }
        // With buildType fixed at "production", none of the first three branches match, so only a
        // payload whose env equals "production" passes. A "staging" or "development" payload
        // returns false.
        String buildType = "production";
        if (buildType.equals("localtest")) {
            if (payload.env.equals("development")) {
                return true;
            }
        } else if (buildType.equals("china_stage")) {
            if (payload.env.equals("staging")) {
                return true;
            }
        } else if (buildType.equals("dev_web")) {
            if (payload.env.equals("staging")) {
                return true;
            }
        } else if (payload.env.equals("production")) {
            return true;
        }
        return false;
    }

    /**
     * Expects a message whose payload has already passed checkMessage. The id PUSH_NOTIFY_ID_BASE
     * + notifyId (for example 200 + 5 = 205) keys both the notification and its PendingIntent, so
     * a later message with the same notifyId replaces the earlier one.
     */
    public void notifyMessage(PushMessage message) {
        Intent intent = new Intent(context, MainActivity.class);
        Payload payload = message.payload;
        // CLEAR_TOP with SINGLE_TOP delivers the extras to an existing MainActivity at the top of
        // the task instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("RESOURCE_TYPE", payload.resource_type);
        intent.putExtra("PUSH_NOTIFICATION_INSTANCE_ID", payload.id);
        intent.putExtra("PUSH_NOTIFICATION_ACTION_TYPE", payload.type);
        intent.putExtra("SLUG", payload.slug);
        intent.putExtra("NAME", payload.name);
        intent.putExtra("FILE_URL", payload.pictureUrl);
        intent.putExtra("IS_LIKED", payload.isLiked);
        intent.putExtra("LIKES_COUNT", payload.likesCount);
        intent.putExtra("VIDEO_URL", payload.videoId);

        // The request code follows the notification id, so only a notification with the same id
        // cancels the previously issued PendingIntent and its extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, PUSH_NOTIFY_ID_BASE + message.notifyId,
                intent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);

        // On Android O and later a notification needs a registered channel to be shown. Creating a
        // channel that already exists has no effect, so running this on every call is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "notification_channel_default";
            String description = "Pyro default notification channel";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_notification)
                .setLargeIcon(defaultLargeIcon)
                .setContentIntent(contentIntent)
                .setContentTitle(message.title)
                .setContentText(message.description)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setAutoCancel(true);

        // Posting before the image load starts means the notification appears even if the download
        // is slow or fails.
        notificationManager.notify(PUSH_NOTIFY_ID_BASE + message.notifyId, notificationBuilder.build());
        loadImage(message, notificationBuilder);
    }

    /**
     * Does nothing when the payload has no image_url. On success the same builder is reused, so
     * title, text and content intent stay unchanged and only the large icon differs.
     */
    private void loadImage(PushMessage message, NotificationCompat.Builder notificationBuilder) {
        if (!TextUtils.isEmpty(message.payload.image_url)) {
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    pendingTargets.remove(this);
                    notificationBuilder.setLargeIcon(bitmap);
                    // Reuses the id from notifyMessage so this post replaces the notification
                    // already shown rather than adding a second one.
                    notificationManager.notify(PUSH_NOTIFY_ID_BASE + message.notifyId, notificationBuilder.build());
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    // On failure the notification simply keeps the default icon; only the strong
                    // reference is dropped.
                    pendingTargets.remove(this);
                    DebugUtil.breakPoint();
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    DebugUtil.breakPoint();
                }
            };
            pendingTargets.add(target);
            Picasso.with(context).load(message.payload.image_url).into(target);
        }
    }
}
