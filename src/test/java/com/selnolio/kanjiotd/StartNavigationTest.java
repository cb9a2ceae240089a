/*
 * Tests of the start from the launcher, the drawer, the menu buttons and the Back key. SCREENS
 * lists the views that prove which screen is shown, indexed by drawer row minus one. BUTTONS lists
 * the menu buttons in the same order, so button i opens the screen of row i+1. alarms() is shared
 * with OptionsLanguageTest to read the scheduled daily alarm clock.
 */
package com.selnolio.kanjiotd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/** The start from the launcher, the drawer, the menu buttons and Back. */
public class StartNavigationTest extends AppTestBase {

    /** Per drawer row 1..9: views only that screen shows. */
    static final int[][] SCREENS = {
        {R.id.layoutLearnInfoA}, {R.id.tv4Type}, {R.id.selectorSearch}, {R.id.layoutDictKanas},
        {R.id.tvSelectorRadicalMain}, {R.id.btnConfigStart, R.id.selectorGrade},
        {R.id.btnConfigStart, R.id.tvSelectorHiragana}, {R.id.swNotification}, {R.id.tvAboutSpanish}};
    /**
     * Ordered like drawer rows 1 to 7, so BUTTONS[i] is checked against SCREENS[i].
     */
    static final int[] BUTTONS = {R.id.btnMenuLearnKanji, R.id.btnMenuLearnKanas, R.id.btnMenuDictKanji,
        R.id.btnMenuDictKanas, R.id.btnMenuRadical, R.id.btnMenuTestKanji, R.id.btnMenuTestKanas};

    static AlarmManager alarms() {
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }

    @Test
    public void startShowsSplashThenMenuToolbarDrawerAndSchedulesTheAlarm() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.selnolio.kanjiotd", SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // At 1400 ms the splash has started nothing and is not finishing, so the hand-off comes
        // later.
        ShadowLooper.idleMainLooper(1400, TimeUnit.MILLISECONDS);
        assertNull("the splash stays 1.5 s", shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        startApp();
        assertTrue(text(R.id.tvVersionInfo).startsWith("Example Apps @ 3.1"));
        assertTrue(screen().contains(nav.getString(R.string.menuLearnNewKanji)));
        assertNotNull("toolbar is the action bar", nav.getActionBar());
        ListView drawer = nav.findViewById(R.id.leftNavigationDrawer);
        // Eleven items means the nine screen rows sit at positions 1 to 9, between the header and
        // the footer.
        assertEquals("header, nine rows, footer", 11, drawer.getAdapter().getCount());
        // The toolbar's home button opens the drawer
        ViewGroup toolbar = nav.findViewById(R.id.navigation_toolbar);
        // The toolbar's navigation button is its ImageButton child. Its click handler opens the
        // drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        DrawerLayout layout = nav.findViewById(R.id.layoutNavigationDrawer);
        assertTrue(layout.isDrawerOpen(android.view.Gravity.START));
        assertNotNull("the daily alarm is scheduled", alarms().getNextAlarmClock());
    }

    @Test
    public void drawerRowsAndMenuButtonsOpenTheirScreensAndBackReturnsToTheMenu() {
        startApp();
        ListView drawer = nav.findViewById(R.id.leftNavigationDrawer);
        // Row 0 is the header, so rows run from 1 to 9, and each Back must lead to the menu before
        // the next row.
        for (int row = 1; row <= 9; row++) {
            drawer.performItemClick(null, row, 0);
            idle();
            assertShows(row);
            nav.onBackPressed();
            idle();
            assertNotNull("Back from row " + row + " shows the menu", nav.findViewById(R.id.btnMenuLearnKanji));
        }
        for (int i = 0; i < BUTTONS.length; i++) {
            click(BUTTONS[i]);
            assertShows(i + 1);
            nav.onBackPressed();
            idle();
            assertNotNull(nav.findViewById(R.id.btnMenuLearnKanji));
        }
        assertFalse(nav.isFinishing());
        // With only the menu left, Back finishes the activity instead of changing screens.
        nav.onBackPressed();
        assertTrue("Back on the menu finishes the app", nav.isFinishing());
    }

    private void assertShows(int row) {
        // A screen counts as shown only when the menu is gone and every view listed for its row is
        // found.
        assertNull("menu left for row " + row, nav.findViewById(R.id.btnMenuLearnKanji));
        for (int id : SCREENS[row - 1]) assertNotNull("row " + row + " shows its screen", nav.findViewById(id));
    }

    @Test
    public void backFromTestResultsGoesToTheTestConfiguration() {
        startApp();
        click(R.id.btnMenuTestKanas);
        click(R.id.btnConfigStart);
        // Taps Next until the button disappears, which ends the test run. The limit of 200 stops
        // the loop if the button never goes away.
        for (int i = 0; i < 200 && nav.findViewById(R.id.btnTestNext) != null; i++) click(R.id.btnTestNext);
        assertNotNull("the results show", nav.findViewById(R.id.tvResultTotalTime));
        // Back from the results leads to the test configuration, not to the menu. A second Back
        // reaches the menu.
        nav.onBackPressed();
        idle();
        assertNotNull("the configuration shows", nav.findViewById(R.id.btnConfigStart));
        assertNull(nav.findViewById(R.id.tvResultTotalTime));
        nav.onBackPressed();
        idle();
        assertNotNull(nav.findViewById(R.id.btnMenuLearnKanji));
    }

    @Test
    public void firstBackClosesAnOpenHelpTourThenLeavesTheScreen() {
        startApp();
        click(R.id.btnMenuRadical);
        shadowOf(nav).clickMenuItem(R.id.btnRadicalActionHelp);
        idle();
        assertNotNull("the tour shows", tour());
        // While the help tour is showing, Back only closes it.
        nav.onBackPressed();
        idle();
        assertNull("the first Back closes the tour", tour());
        assertNotNull("and stays on the screen", nav.findViewById(R.id.tvSelectorRadicalMain));
        nav.onBackPressed();
        idle();
        assertNotNull(nav.findViewById(R.id.btnMenuLearnKanji));
    }

    private MaterialShowcaseView tour() {
        // Looks only at direct children of the content root, and gives null when no tour view is
        // there.
        ViewGroup content = nav.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++)
            if (content.getChildAt(i) instanceof MaterialShowcaseView) return (MaterialShowcaseView) content.getChildAt(i);
        return null;
    }
}
