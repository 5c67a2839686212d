// Stands in for androidx core's NotificationCompat.Builder as R8 left it, with its fields set
// directly: hands on to the real builder, which build() fills from these fields.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import androidx.core.app.NotificationCompat;
import java.util.ArrayList;

public final class NotificationBuilder extends NotificationCompat.Builder {
    private static final int ONGOING = 2, ONLY_ALERT_ONCE = 8, AUTO_CANCEL = 16;
    public final Notification notification = new Notification();
    public final ArrayList<NotificationCompat.Action> actions = new ArrayList<>();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public CharSequence subText;
    public PendingIntent contentIntent;
    public NotificationCompat.Style style;
    public int progressMax;
    public int progress;
    public long timeoutAfter;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence limitCharSequenceLength(CharSequence text) {
        return NotificationCompat.Builder.limitCharSequenceLength(text);
    }

    public void setFlag(int mask, boolean value) {
        notification.flags = value ? notification.flags | mask : notification.flags & ~mask;
    }

    /**
     * build() overwrites whatever the inherited setters set with these fields, so unset fields
     * clear them and progress is never indeterminate, unlike NotificationCompat.Builder, which
     * builds from its setters.
     */
    @Override
    public Notification build() {
        setSmallIcon(notification.icon);
        setContentTitle(contentTitle);
        setContentText(contentText);
        setSubText(subText);
        setContentIntent(contentIntent);
        setStyle(style);
        setProgress(progressMax, progress, false);
        setTimeoutAfter(timeoutAfter);
        setOngoing((notification.flags & ONGOING) != 0);
        setOnlyAlertOnce((notification.flags & ONLY_ALERT_ONCE) != 0);
        setAutoCancel((notification.flags & AUTO_CANCEL) != 0);
        clearActions();
        for (NotificationCompat.Action action : actions) {
            addAction(action);
        }
        return super.build();
    }
}
