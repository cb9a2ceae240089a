/*
 * Schedules and delivers a daily kanji notification. Settings live in the app's SharedPreferences.
 * saveSettings stores them and calls scheduleAlarm, which cancels the existing alarm and, if
 * enabled, arms one for the next matching time. When the alarm fires, onReceive picks a kanji from
 * the enabled grade or JLPT levels and posts a notification that opens SplashActivity with that
 * kanji's id. On API 23 and above it arms the next alarm from there.
 */
package com.selnolio.business;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import app.dictionary.model.Kanji;

import com.selnolio.kanjiotd.AppKOTD;
import com.selnolio.kanjiotd.R;
import com.selnolio.kanjiotd.SplashActivity;

import java.util.Calendar;

public class KanjiNotification extends BroadcastReceiver {

    /**
     * Order is grades 1 to 6 then S, or JLPT 5 to 1. An unset preference counts as enabled (1).
     */
    private int[] getLevelFlags(boolean byGrade) {
        int[] levelFlags;

        // By grade gives seven entries, otherwise five. With no preferences set, every entry is 1,
        // so all levels are enabled.
        if (byGrade)
            levelFlags = new int[] {
                    isFlagEnabled("kotd_kanji_notif_grade_1_on")?1:0,
                    isFlagEnabled("kotd_kanji_notif_grade_2_on")?1:0,
                    isFlagEnabled("kotd_kanji_notif_grade_3_on")?1:0,
                    isFlagEnabled("kotd_kanji_notif_grade_4_on")?1:0,
                    isFlagEnabled("kotd_kanji_notif_grade_5_on")?1:0,
                    isFlagEnabled("kotd_kanji_notif_grade_6_on")?1:0,
                    isFlagEnabled("kotd_kanji_notif_grade_S_on")?1:0
            };
        else
            levelFlags = new int[] {
                    isFlagEnabled("kotd_kanji_notif_jlpt_5_on")?1:0,
                    isFlagEnabled("kotd_kanji_notif_jlpt_4_on")?1:0,
                    isFlagEnabled("kotd_kanji_notif_jlpt_3_on")?1:0,
                    isFlagEnabled("kotd_kanji_notif_jlpt_2_on")?1:0,
                    isFlagEnabled("kotd_kanji_notif_jlpt_1_on")?1:0
            };

        return levelFlags;
    }

    public static void saveSettings(boolean noticationOn, int hour, int minute) {
        SharedPreferences preferences = AppKOTD.getInstance().getPreferences();
        SharedPreferences.Editor editor = preferences.edit();

        editor.putBoolean("kotd_notification_enabled", noticationOn);
        editor.putInt("kotd_notification_hour", hour);
        editor.putInt("kotd_notification_minute", minute);

        // apply() updates the in-memory preferences at once, so scheduleAlarm below already reads
        // the new hour, minute and enabled state.
        editor.apply();

        scheduleAlarm();
    }

    public static boolean isEnabled() {
        SharedPreferences preferences = AppKOTD.getInstance().getPreferences();
        // Notifications default to enabled when the key has never been saved.
        return preferences.getBoolean("kotd_notification_enabled", true);
    }

    public static int getHour() {
        SharedPreferences preferences = AppKOTD.getInstance().getPreferences();
        // Defaults to hour 20; with minute defaulting to 0, an unconfigured install fires at
        // 20:00.
        return preferences.getInt("kotd_notification_hour", 20);
    }

    public static int getMinute() {
        SharedPreferences preferences = AppKOTD.getInstance().getPreferences();
        return preferences.getInt("kotd_notification_minute", 0);
    }

    public static void scheduleAlarm() {
        // Cancelling first means disabling notifications leaves no alarm armed; the early return
        // then skips rescheduling.
        cancelAlarm();

        if (!isEnabled())
            return;

        Intent alarmIntent = new Intent(AppKOTD.getInstance(), KanjiNotification.class);
        // Request code 100 and the same intent as cancelAlarm, so both refer to one PendingIntent
        // and cancel can match it.
        PendingIntent pending = PendingIntent.getBroadcast(AppKOTD.getInstance(), 100, alarmIntent,
                                                            PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) AppKOTD.getInstance().
                                                    getSystemService(Context.ALARM_SERVICE);

        // On API 23 and above setAlarmClock arms a single alarm, re-armed from onReceive. Older
        // versions use one repeating alarm every INTERVAL_DAY.
        if (Build.VERSION.SDK_INT >= 23)
            alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(getNextAlarmTime().getTimeInMillis(), pending),
                                                                    pending);
        else
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                getNextAlarmTime().getTimeInMillis(), AlarmManager.INTERVAL_DAY, pending);
    }

    private static void cancelAlarm() {
        Intent alarmIntent = new Intent(AppKOTD.getInstance(), KanjiNotification.class);
        PendingIntent pending = PendingIntent.getBroadcast(AppKOTD.getInstance(), 100, alarmIntent,
                                                            PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) AppKOTD.getInstance()
                                                        .getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pending);
    }

    private static Calendar getNextAlarmTime() {
        Calendar alarmTargetTime = Calendar.getInstance();

        // Starts from the current date and time, so minutes and seconds are overwritten but
        // milliseconds are kept.
        alarmTargetTime.set(Calendar.HOUR_OF_DAY, getHour());
        alarmTargetTime.set(Calendar.MINUTE, getMinute());
        alarmTargetTime.set(Calendar.SECOND, 0);

        //If it is already past the hour/minute this day then set
        //alarmTargetTime to the next day
        if (alarmTargetTime.getTimeInMillis() <= System.currentTimeMillis()) {
            // Example: at 21:15 with a 20:00 setting, the target moves to 20:00 tomorrow. A time
            // exactly equal to now also moves forward.
            alarmTargetTime.add(Calendar.DAY_OF_MONTH, 1);
        }

        return alarmTargetTime;
    }

    /**
     * Any missing flag counts as enabled.
     */
    protected boolean isFlagEnabled(final String key) {
        final SharedPreferences preferences = AppKOTD.getInstance().getPreferences();
        return preferences.getBoolean(key, true);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        final KanjiQuery kanjiQuery = new KanjiQuery(AppKOTD.getInstance());
        // This preference picks between the grade list and the JLPT list of flags.
        final boolean byGrade = isFlagEnabled("kotd_kanji_notif_by_grade_on");

        final Kanji kanji = kanjiQuery.pickNextKanji(getLevelFlags(byGrade), byGrade);

        final Intent startIntent = new Intent(context, SplashActivity.class);
        // The kanji id travels as a string extra under "StartKOTD" for SplashActivity to read.
        startIntent.putExtra("StartKOTD", String.valueOf((kanji.getId())));

        final TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the activity's declared parent stack, so Back from the opened screen follows that
        // hierarchy.
        stackBuilder.addNextIntentWithParentStack(startIntent);

        final PendingIntent pendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        final Bitmap largeIcon = BitmapFactory.decodeResource(
                AppKOTD.getInstance().getResources(), R.mipmap.ic_launcher);

        // Channel id "10001" must match the channel created below for API 26 and above.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "10001");

        mBuilder.setContentTitle(context.getString(R.string.app_name_full));
        mBuilder.setContentText(context.getString(R.string.learnShareQuestion) + " " + kanji.getCharacter());
        mBuilder.setTicker(context.getString(R.string.app_name_full) + "!");
        mBuilder.setSmallIcon(R.drawable.ic_stat_kotd);
        mBuilder.setColor(0xFF303030);
        mBuilder.setLargeIcon(largeIcon);
        mBuilder.setLights(Color.RED, 1000, 1000);
        mBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        mBuilder.setAutoCancel(true);
        mBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        mBuilder.setVibrate(new long[] { 100, 100, 100, 100 });
        mBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.
                getSystemService(Context.NOTIFICATION_SERVICE);

        // On API 26 and above the channel's importance, lights and vibration apply in place of the
        // builder's priority, lights and vibration settings. Creating the channel again with the
        // same id before notify is allowed.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel mChannel = new NotificationChannel(
                    "10001", "Notif. Kanji OTD", NotificationManager.IMPORTANCE_HIGH);

            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[] { 100, 100, 100, 100 });
            mBuilder.setChannelId("10001");
            notificationManager.createNotificationChannel(mChannel);
        }

        // Re-arms the next day's alarm, because setAlarmClock on these versions fires only once.
        if (Build.VERSION.SDK_INT >= 23)
            scheduleAlarm();

        // Fixed id 1, so each new notification replaces the previous one rather than stacking.
        notificationManager.notify(1, mBuilder.build());
    }
}
