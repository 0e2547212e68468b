/*
 * Posts the ad notification through the system NotificationManager. show folds the vibrate and
 * sound flags into the notification defaults, sets the text, the tap intent and an optional large
 * icon, and posts under a fixed id. The caller supplies the tap intent and the flags.
 */
package app.ad;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

class PushNotifier {
    /**
     * A constant id means each notify replaces the previous ad notification, so at most one is
     * posted at a time.
     */
    private static final int NOTIFICATION_ID = 1;
    private final Context context;

    PushNotifier(Context context) {
        this.context = context;
    }

    /**
     * Posts the ad notification under one id, so a new push replaces the last one.
     */
    void show(PendingIntent intent, int smallIcon, Bitmap largeIcon, String ticker, String title, String text,
              boolean vibrate, boolean ringtone, boolean ongoing) {
        // Start with no defaults, so if both flags are false the notification is silent and does
        // not vibrate.
        int defaults = 0;
        if (vibrate) {
            // With vibrate and ringtone both true, defaults becomes DEFAULT_VIBRATE |
            // DEFAULT_SOUND.
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (ringtone) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        // setAutoCancel removes the notification once it is tapped.
        Notification.Builder builder = new Notification.Builder(context)
                .setContentIntent(intent)
                .setSmallIcon(smallIcon)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(text)
                .setDefaults(defaults)
                .setOngoing(ongoing)
                .setAutoCancel(true);
        // A failed icon load passes null, and the notification is posted without a large icon.
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Building and posting happen in one step, so a later call overwrites this notification.
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
