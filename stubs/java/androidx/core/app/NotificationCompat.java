// Stand-in for androidx NotificationCompat: its Builder, on android.app.Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.content.Context;

public class NotificationCompat {
    public static final int PRIORITY_DEFAULT = Notification.PRIORITY_DEFAULT;

    /**
     * Its setters return Notification.Builder, unlike androidx's Builder.
     */
    public static class Builder extends Notification.Builder {

        public Builder(Context context, String channelId) {
            super(context, channelId);
        }
    }
}
