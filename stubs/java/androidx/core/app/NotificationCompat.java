// Stand-in for androidx NotificationCompat: its Builder under the obfuscated names, on android.app.Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {

    public static class Builder extends Notification.Builder {

        public Builder(Context context, String channelId) {
            super(context, channelId);
        }

        /** setContentTitle */
        public Builder c(CharSequence title) {
            setContentTitle(title);
            return this;
        }

        /** setContentText */
        public Builder b(CharSequence text) {
            setContentText(text);
            return this;
        }

        /** setTicker */
        public Builder d(CharSequence tickerText) {
            setTicker(tickerText);
            return this;
        }

        /** setSmallIcon */
        public Builder c(int icon) {
            setSmallIcon(icon);
            return this;
        }

        /** setColor */
        public Builder a(int argb) {
            setColor(argb);
            return this;
        }

        /** setPriority */
        public Builder b(int priority) {
            setPriority(priority);
            return this;
        }

        /** setAutoCancel */
        public Builder a(boolean autoCancel) {
            setAutoCancel(autoCancel);
            return this;
        }

        /** setContentIntent */
        public Builder a(PendingIntent intent) {
            setContentIntent(intent);
            return this;
        }

        /** setChannelId */
        public Builder a(String channelId) {
            setChannelId(channelId);
            return this;
        }

        /** build */
        public Notification a() {
            return build();
        }
    }
}
