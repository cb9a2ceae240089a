/*
 * Tests of the options screen (drawer row 8), the language dialog, the about screen (row 9), the
 * one-time reset of stored settings and the language default. Settings are written straight into
 * AppKOTD's SharedPreferences before a screen opens, and read back after Save. Scheduling is
 * checked through the next alarm clock of the AlarmManager. A language change shows as an intent
 * that relaunches NavigationActivity, and one test builds a new activity from that intent to see
 * the translated strings.
 */
package com.selnolio.kanjiotd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Options, language and about; the preference reset and the locale default. */
public class OptionsLanguageTest extends AppTestBase {

    private SharedPreferences prefs() {
        return AppKOTD.getInstance().getPreferences();
    }

    /**
     * Row 0 is the drawer header, so row 8 is options and row 9 is about. The item is clicked with
     * a null view, and idle runs the work it posts.
     */
    private void openDrawerRow(int row) {
        ListView drawer = nav.findViewById(R.id.leftNavigationDrawer);
        drawer.performItemClick(null, row, 0);
        idle();
    }

    /**
     * The result type is picked by the caller. A wrong type throws a ClassCastException where the
     * value is used.
     */
    private <V extends View> V view(int id) {
        return nav.findViewById(id);
    }

    /**
     * Gives null when no alarm clock is set, which is how a cancelled notification shows.
     */
    private static AlarmManager.AlarmClockInfo alarm() {
        return StartNavigationTest.alarms().getNextAlarmClock();
    }

    /** The view of the screen shown last in the fragment container. */
    private View shownScreen() {
        // Takes the container's last child, which is the screen added most recently.
        ViewGroup container = nav.findViewById(R.id.layoutNavigationFragment);
        return container.getChildAt(container.getChildCount() - 1);
    }

    @Test
    public void optionsShowTheStoredSettingsAndSaveStoresThemAndReschedules() {
        startApp();
        // The values are written after startApp but before the options screen opens, so the screen
        // shows them. The JLPT flag chooses the JLPT radio and level 3.
        prefs().edit().putBoolean("kotd_notification_enabled", false).putInt("kotd_notification_hour", 7)
                .putInt("kotd_notification_minute", 45).putBoolean("kotd_kanji_notif_by_grade_on", false)
                .putBoolean("kotd_kanji_notif_jlpt_3_on", true).putBoolean("kotd_screen_transitions_enabled", false)
                .apply();
        openDrawerRow(8);
        assertFalse(this.<Switch>view(R.id.swNotification).isChecked());
        TimePicker time = view(R.id.tpNotification);
        assertEquals(7, time.getHour());
        assertEquals(45, time.getMinute());
        assertTrue(this.<RadioButton>view(R.id.rbOptNotifJLPT).isChecked());
        assertEquals(View.VISIBLE, view(R.id.selectorJLPT).getVisibility());
        assertEquals(Boolean.TRUE, view(R.id.tvSelectorJLPT3).getTag());
        assertTrue(this.<RadioButton>view(R.id.rbOptLangEnglish).isChecked());
        assertFalse(this.<Switch>view(R.id.swScreenTransitions).isChecked());

        click(R.id.swNotification);
        time.setHour(6);
        time.setMinute(30);
        click(R.id.rbOptNotifGrade);
        click(R.id.tvSelectorGrade2);
        click(R.id.swScreenTransitions);
        // Save must store each changed control and reschedule the alarm from the new hour and
        // minute.
        click(R.id.btnOptionsSave);
        assertTrue(prefs().getBoolean("kotd_notification_enabled", false));
        assertEquals(6, prefs().getInt("kotd_notification_hour", 0));
        assertEquals(30, prefs().getInt("kotd_notification_minute", 0));
        assertTrue(prefs().getBoolean("kotd_kanji_notif_by_grade_on", false));
        assertTrue(prefs().getBoolean("kotd_kanji_notif_grade_2_on", false));
        assertTrue(prefs().getBoolean("kotd_screen_transitions_enabled", false));
        // The alarm's trigger time is read in local time, so 6:30 comes back as HOUR_OF_DAY 6 and
        // MINUTE 30.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm().getTriggerTime());
        assertEquals(6, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // Saving without a language change starts no activity and returns to the menu.
        assertNull("no relaunch without a new language", shadowOf(nav).getNextStartedActivity());
        assertNotNull("the menu shows", view(R.id.btnMenuLearnKanji));

        openDrawerRow(8);
        // The switch was saved as on, so this tap turns it off and Save cancels the alarm.
        click(R.id.swNotification);
        click(R.id.btnOptionsSave);
        assertNull("switched off, the alarm is cancelled", alarm());

        openDrawerRow(8);
        // Choosing Portuguese and saving stores "pt" and relaunches NavigationActivity.
        click(R.id.ivOptLangPortuguese);
        click(R.id.btnOptionsSave);
        Intent relaunch = shadowOf(nav).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), relaunch.getComponent().getClassName());
        assertEquals("pt", prefs().getString("kotd_lang_local_name", null));
    }

    @Test
    public void theScreenTransitionSettingTakesEffectWithoutARestart() {
        startApp();
        // Read before the looper runs the animation to its end
        view(R.id.btnMenuRadical).performClick();
        // With the default settings, a new screen carries a slide-in animation.
        assertNotNull("screens slide in", shownScreen().getAnimation());
        nav.onBackPressed();
        idle();
        openDrawerRow(8);
        // Switching transitions off takes effect on the next screen change in the same activity.
        click(R.id.swScreenTransitions);
        click(R.id.btnOptionsSave);
        view(R.id.btnMenuRadical).performClick();
        assertNull("then they no longer do", shownScreen().getAnimation());
    }

    @Test
    public void theLanguageDialogRelaunchesWithThatLanguagesStringsAndMeanings() {
        startApp();
        assertEquals("Learn kanji", text(R.id.btnMenuLearnKanji));
        shadowOf(nav).clickMenuItem(R.id.btnMenuActionLanguage);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("English", ((TextView) dialog.findViewById(R.id.layoutLanguageEnUs)).getText().toString());
        // Each language is named in its own language in the dialog.
        assertEquals("Português", ((TextView) dialog.findViewById(R.id.layoutLanguagePtBr)).getText().toString());
        dialog.findViewById(R.id.layoutLanguageEs).performClick();
        Intent relaunch = shadowOf(nav).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), relaunch.getComponent().getClassName());
        // The relaunch uses FLAG_ACTIVITY_CLEAR_TOP, and picking Spanish starts it right away,
        // without a Save.
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // The new activity is built from the relaunch intent, as Android would, and then shows
        // Spanish strings, including the toolbar menu title.
        nav = Robolectric.buildActivity(NavigationActivity.class, relaunch).setup().get();
        idle();
        assertEquals("Aprender kanji", text(R.id.btnMenuLearnKanji));
        assertEquals("Idioma", nav.mToolbar.getMenu().findItem(R.id.btnMenuActionLanguage).getTitle().toString());
        click(R.id.btnMenuDictKanji);
        // Searching a Spanish meaning finds exactly one kanji with its Spanish description, so
        // kanji meanings follow the language too.
        this.<EditText>view(R.id.etDictInput).setText("montaña");
        click(R.id.btnDictSearch);
        GridView results = view(R.id.gvDictList);
        assertEquals(1, results.getAdapter().getCount());
        View item = results.getAdapter().getView(0, null, results);
        assertEquals("山", ((TextView) item.findViewById(R.id.tvListItemKanjiCharacter)).getText().toString());
        assertEquals("montaña", ((TextView) item.findViewById(R.id.tvListItemKanjiDescription)).getText().toString());
        openDrawerRow(8);
        assertEquals("Guardar", text(R.id.btnOptionsSave));
    }

    @Test
    public void aboutShowsVersionAndTranslationCredit() {
        startApp();
        openDrawerRow(9);
        assertEquals("Sample Studio @ 3.1", text(R.id.tvVersionInfo));
        // Only the start of the credit is fixed; the name after it is not checked.
        assertTrue(text(R.id.tvAboutSpanish).startsWith("Translated to Spanish by "));
    }

    @Test
    public void preferencesAreResetOnceOnTheFirstStart() {
        // A value stored before the first start is wiped by it. The flag kotd_version_3_1_params
        // then records that the reset has run.
        prefs().edit().putBoolean("kotd_notification_enabled", false).apply();
        startApp();
        assertTrue("the first start clears the stored settings", prefs().getBoolean("kotd_notification_enabled", true));
        assertTrue(prefs().getBoolean("kotd_version_3_1_params", false));
        prefs().edit().putBoolean("kotd_notification_enabled", false).apply();
        // With the flag set, this start keeps the stored value.
        startApp();
        assertFalse("a later start keeps them", prefs().getBoolean("kotd_notification_enabled", true));
        // With notifications off at this start, no alarm clock is pending.
        assertNull(alarm());
    }

    @Test
    public void theLanguageDefaultsToTheSystemLanguage() {
        // With no stored language, the default locale decides, and pt-BR gives "pt".
        Locale.setDefault(new Locale("pt", "BR"));
        startApp();
        assertEquals("pt", nav.getLanguage());
        assertEquals("Opções", nav.getString(R.string.options));
        // The first start left a stored language, so it is removed to make the next start consult
        // the locale again. A locale the app has no strings for falls back to "en".
        prefs().edit().remove("kotd_lang_local_name").apply();
        Locale.setDefault(Locale.FRANCE);
        startApp();
        assertEquals("a language the app lacks gives English", "en", nav.getLanguage());
        assertEquals("Options", nav.getString(R.string.options));
    }
}
