// Stand-in for ExoPlayer 2's PlayerNotificationManager: while its player is not idle it posts a
// notification built from the MediaDescriptionAdapter, again on every state change of the player,
// and tells the NotificationListener; when the player goes idle or is detached the notification is
// cancelled. A swipe by the user comes back as the delete intent's broadcast, received only while
// the notification is posted. The other actions are broadcasts with the library's action names that
// nothing here receives.
package com.google.android.exoplayer2.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.Player;

/**
 * Builds a plain notification, where the library's uses a media style with compact actions tied to
 * a media session.
 */
public class PlayerNotificationManager {

    public interface MediaDescriptionAdapter {

        String getCurrentContentTitle(Player player);

        PendingIntent createCurrentContentIntent(Player player);

        String getCurrentContentText(Player player);

        Bitmap getCurrentLargeIcon(Player player, BitmapCallback callback);
    }

    public interface NotificationListener {

        default void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
        }

        default void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
        }
    }

    public final class BitmapCallback {

        private BitmapCallback() {
        }

        /**
         * Any callback still counts while a notification is posted, even one handed out for an
         * earlier update; the library drops a bitmap whose callback is not the current
         * notification's.
         */
        public void onBitmap(Bitmap bitmap) {
            if (bitmap != null && posted) {
                post(bitmap);
            }
        }
    }

    public static PlayerNotificationManager createWithNotificationChannel(Context context, String channelId,
            int channelName, int notificationId, MediaDescriptionAdapter mediaDescriptionAdapter,
            NotificationListener notificationListener) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(channelId, context.getString(channelName),
                    NotificationManager.IMPORTANCE_LOW));
        }
        return new PlayerNotificationManager(context, manager, channelId, notificationId, mediaDescriptionAdapter,
                notificationListener);
    }

    private final Context context;
    private final NotificationManager manager;
    private final String channelId;
    private final int notificationId;
    private final MediaDescriptionAdapter adapter;
    private final NotificationListener listener;
    private final Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            update();
        }
    };
    private final BroadcastReceiver dismissReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (posted) {
                setPosted(false);
                if (listener != null) {
                    listener.onNotificationCancelled(notificationId, true);
                }
            }
        }
    };
    private Player player;
    private boolean posted;
    private boolean useStopAction;
    private boolean useNavigationActions = true;
    private long fastForwardMs = 15000;
    private long rewindMs = 5000;
    private int color;
    private boolean colorized = true;

    private PlayerNotificationManager(Context context, NotificationManager manager, String channelId,
            int notificationId, MediaDescriptionAdapter adapter, NotificationListener listener) {
        this.context = context;
        this.manager = manager;
        this.channelId = channelId;
        this.notificationId = notificationId;
        this.adapter = adapter;
        this.listener = listener;
    }

    private void setPosted(boolean posted) {
        if (posted && !this.posted) {
            context.getApplicationContext().registerReceiver(dismissReceiver,
                    new IntentFilter("com.google.android.exoplayer.dismiss"));
        } else if (!posted && this.posted) {
            context.getApplicationContext().unregisterReceiver(dismissReceiver);
        }
        this.posted = posted;
    }

    public void setPlayer(Player player) {
        if (this.player != null) {
            this.player.removeListener(playerListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(playerListener);
        }
        update();
    }

    public void setUseStopAction(boolean useStopAction) {
        this.useStopAction = useStopAction;
        update();
    }

    public void setUseNavigationActions(boolean useNavigationActions) {
        this.useNavigationActions = useNavigationActions;
        update();
    }

    public void setFastForwardIncrementMs(long fastForwardMs) {
        this.fastForwardMs = fastForwardMs;
        update();
    }

    public void setRewindIncrementMs(long rewindMs) {
        this.rewindMs = rewindMs;
        update();
    }

    public void setColor(int color) {
        this.color = color;
        update();
    }

    public void setColorized(boolean colorized) {
        this.colorized = colorized;
        update();
    }

    private void update() {
        if (player != null && player.getPlaybackState() != Player.STATE_IDLE) {
            post(null);
        } else if (posted) {
            setPosted(false);
            manager.cancel(notificationId);
            if (listener != null) {
                listener.onNotificationCancelled(notificationId, false);
            }
        }
    }

    private void post(Bitmap largeIcon) {
        if (largeIcon == null) {
            largeIcon = adapter.getCurrentLargeIcon(player, new BitmapCallback());
        }
        // The library counts the notification as ongoing also while buffering with playWhenReady
        // set. This stub's SimpleExoPlayer reports isPlaying() only in READY, so while it buffers
        // the notification can be dismissed.
        boolean ongoing = player.isPlaying();
        // The small icon is fixed to the platform play icon; the library uses its own icon by
        // default.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(adapter.getCurrentContentTitle(player))
                .setContentText(adapter.getCurrentContentText(player))
                .setContentIntent(adapter.createCurrentContentIntent(player))
                .setLargeIcon(largeIcon)
                .setColor(color)
                .setColorized(colorized)
                .setOngoing(ongoing)
                .setDeleteIntent(action("dismiss"));
        // No play/pause action is added at all, unlike the library. Next is added whenever
        // navigation actions are on, where the library shows it only if the player has a next
        // item.
        if (useNavigationActions) {
            builder.addAction(android.R.drawable.ic_media_previous, "Previous", action("prev"));
        }
        if (rewindMs > 0) {
            builder.addAction(android.R.drawable.ic_media_rew, "Rewind", action("rewind"));
        }
        if (fastForwardMs > 0) {
            builder.addAction(android.R.drawable.ic_media_ff, "Fast forward", action("ffwd"));
        }
        if (useNavigationActions) {
            builder.addAction(android.R.drawable.ic_media_next, "Next", action("next"));
        }
        if (useStopAction) {
            builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, "Stop", action("stop"));
        }
        Notification notification = builder.build();
        manager.notify(notificationId, notification);
        setPosted(true);
        if (listener != null) {
            listener.onNotificationPosted(notificationId, notification, ongoing);
        }
    }

    private PendingIntent action(String name) {
        Intent intent = new Intent("com.google.android.exoplayer." + name).setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
