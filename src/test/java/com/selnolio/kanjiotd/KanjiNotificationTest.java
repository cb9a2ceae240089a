/*
 * Covers the daily kanji notification from the options screen to the tap. Saving options schedules
 * one alarm in the shadowed AlarmManager, and firing it sends its PendingIntent to the receiver.
 * The receiver posts notification id 1 and schedules the next alarm. kanjiOf takes the last word
 * of the notification text as the kanji, and characters turns query results into strings so it can
 * be checked against the selected level. Trigger times are compared in whole seconds, since
 * minutesFromNow zeroes the seconds and milliseconds.
 */
package com.selnolio.kanjiotd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.TimePicker;

import app.dictionary.model.Kanji;

import com.selnolio.business.KanjiNotification;
import com.selnolio.business.KanjiQuery;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The daily alarm posts a kanji notification whose tap opens Learn kanji on it. */
public class KanjiNotificationTest extends AppTestBase {
    /**
     * The application context, set before each test, serves system services and strings
     * independently of any activity.
     */
    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void alarmAtTheSetTimePostsAKanjiThatOpensLearnKanji() throws Exception {
        startApp();
        openOptions();
        // A minute in the past, so saving must schedule the alarm for tomorrow.
        Calendar passed = minutesFromNow(-1);
        TimePicker time = nav.findViewById(R.id.tpNotification);
        time.setHour(passed.get(Calendar.HOUR_OF_DAY));
        time.setMinute(passed.get(Calendar.MINUTE));
        click(R.id.rbOptNotifJLPT);
        // Each click toggles a chip; the assertion below shows the result leaves N1 as the only
        // level used.
        click(R.id.tvSelectorJLPT1);
        click(R.id.tvSelectorJLPT5);
        click(R.id.btnOptionsSave);

        // The expected trigger is the same clock time on the next day.
        passed.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals("the time has passed today", passed.getTimeInMillis() / 1000, nextAlarm() / 1000);
        Notification n = fireNextAlarm();
        assertEquals("10001", n.getChannelId());
        assertNotNull(notifications().getNotificationChannel("10001"));
        assertEquals(app.getString(R.string.app_name_full), n.extras.getCharSequence(Notification.EXTRA_TITLE));
        String kanji = kanjiOf(n);
        assertTrue(kanji + " is N1", characters(new KanjiQuery(app).getKanjisByRadical(1, false)).contains(kanji));
        // Firing consumed the alarm, so a scheduled alarm here can only come from the receiver
        // rescheduling.
        assertEquals("the receiver schedules the next alarm", passed.getTimeInMillis() / 1000, nextAlarm() / 1000);

        // Sending the content intent starts SplashActivity; starting the app with that intent must
        // show the same kanji on the Learn kanji card.
        n.contentIntent.send();
        idle();
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        startApp(tap);
        assertEquals(kanji, text(R.id.tv2KanaNumber));
    }

    @Test
    public void nextAlarmIsTodayWhileTheTimeIsAhead() {
        // A time that has passed goes to the next day: see the first test.
        Calendar later = minutesFromNow(2);
        // Scheduling is called directly, without the options screen; two minutes ahead keeps the
        // time in the future even if the clock passes a minute boundary while the test runs.
        KanjiNotification.saveSettings(true, later.get(Calendar.HOUR_OF_DAY), later.get(Calendar.MINUTE));
        assertEquals(later.getTimeInMillis() / 1000, nextAlarm() / 1000);
    }

    @Test
    public void levelFlagsPickFromTheSelectedLevelInOrder() throws Exception {
        SharedPreferences prefs = AppKOTD.getInstance().getPreferences();
        KanjiQuery query = new KanjiQuery(app);
        // Scheduled once; each firing makes the receiver schedule again, so the loop always finds
        // an alarm.
        KanjiNotification.scheduleAlarm();
        prefs.edit().putBoolean("kotd_kanji_notif_by_grade_on", false).apply();
        for (int level = 5; level >= 2; level--) {
            // Exactly one JLPT flag is on in each round, going from 5 down to 2.
            for (int n = 1; n <= 5; n++) prefs.edit().putBoolean("kotd_kanji_notif_jlpt_" + n + "_on", n == level).apply();
            String kanji = kanjiOf(fireNextAlarm());
            assertTrue(kanji + " is N" + level, characters(query.getKanjisByRadical(level, false)).contains(kanji));
        }
        // With grade mode on and grades 1 to 6 all off, the pick comes from group 7, which the
        // assertion calls grade S.
        prefs.edit().putBoolean("kotd_kanji_notif_by_grade_on", true).apply();
        for (String grade : new String[] {"1", "2", "3", "4", "5", "6"})
            prefs.edit().putBoolean("kotd_kanji_notif_grade_" + grade + "_on", false).apply();
        String kanji = kanjiOf(fireNextAlarm());
        assertTrue(kanji + " is of grade S", characters(query.getKanjisByGroup(7, false)).contains(kanji));
    }

    @Test
    public void switchingNotificationsOffCancelsTheAlarm() {
        startApp();
        // Asserts that starting the app scheduled an alarm, so its removal afterwards is
        // meaningful.
        nextAlarm();
        openOptions();
        click(R.id.swNotification);
        click(R.id.btnOptionsSave);
        assertNull(alarms().peekNextScheduledAlarm());
    }

    private void openOptions() {
        ListView drawer = nav.findViewById(R.id.leftNavigationDrawer);
        drawer.performItemClick(null, 8, 0);
        idle();
    }

    /** The next alarm goes off: its PendingIntent delivers the broadcast to the receiver. */
    private Notification fireNextAlarm() throws Exception {
        // getNextScheduledAlarm removes the alarm from the shadow's list, unlike
        // peekNextScheduledAlarm in nextAlarm.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertNotNull("an alarm is scheduled", alarm);
        alarm.operation.send();
        idle();
        // Every posting reuses id 1, so this reads the latest notification.
        Notification n = shadowOf(notifications()).getNotification(1);
        assertNotNull("a notification is posted", n);
        return n;
    }

    private static String kanjiOf(Notification n) {
        String text = n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // With no space, lastIndexOf returns -1 and the whole text is taken.
        return text.substring(text.lastIndexOf(' ') + 1);
    }

    private static List<String> characters(List<Kanji> kanjis) {
        List<String> list = new ArrayList<>();
        for (Kanji k : kanjis) list.add(k.getCharacter());
        return list;
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private long nextAlarm() {
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertNotNull("an alarm is scheduled", alarm);
        return alarm.getTriggerAtMs();
    }

    /** Now plus some minutes, to the whole minute. */
    private static Calendar minutesFromNow(int minutes) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, minutes);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}

