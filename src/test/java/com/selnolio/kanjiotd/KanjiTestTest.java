/*
 * Runs the kanji test through the UI: the configuration selectors and spinners, the question loop,
 * then the results screen with its tabs, share action and retests. byPrompt builds the same
 * selection from KanjiQuery, keyed by the prompt shown for the test type. answer can then look up
 * the prompt's kanji, check four distinct options against answerOf, and pick the right option or a
 * wrong one. Question loops end when btnTestNext is gone, that is, when the results screen has
 * replaced the question screen.
 */
package com.selnolio.kanjiotd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import app.dictionary.model.Kanji;

import com.selnolio.business.KanjiQuery;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The kanji test, from its configuration through the questions to the results. */
public class KanjiTestTest extends AppTestBase {
    /**
     * The four answer radio buttons in display order.
     */
    static final int[] OPTIONS = {R.id.rbTestOptA, R.id.rbTestOptB, R.id.rbTestOptC, R.id.rbTestOptD};
    /**
     * Level flags with only the first two of seven grades set, matching the grade 1 and 2
     * selectors.
     */
    static final int[] GRADES_1_2 = {1, 1, 0, 0, 0, 0, 0};

    /** What the user knows: the kanji of the selection by the prompt that the test type shows. */
    Map<String, Kanji> byPrompt(int[] flags, boolean grades, int type) {
        Map<String, Kanji> m = new HashMap<>();
        for (Kanji k : new KanjiQuery(nav).filterKanjisByLevel(flags, grades))
            m.put(type == 1 ? k.getShortName() : k.getCharacter(), k);
        return m;
    }

    static String answerOf(Kanji k, int type) {
        // Type 0 expects the localized name, type 1 the character, and any other type the full
        // name.
        return type == 0 ? k.getLocalizedName() : type == 1 ? k.getCharacter() : k.getFullName();
    }

    /** Checks the four options against the prompt's answer, picks the right or a wrong one and presses Next. */
    void answer(Map<String, Kanji> kanji, int type, boolean right) {
        Kanji k = kanji.get(text(R.id.tvTestKanji));
        assertNotNull("prompt " + text(R.id.tvTestKanji) + " is in the selection", k);
        Set<String> shown = new HashSet<>();
        RadioButton pick = null;
        for (int id : OPTIONS) {
            RadioButton rb = nav.findViewById(id);
            shown.add(rb.getText().toString());
            // For a wrong pick the last non-matching option wins; with four distinct options one
            // matches and three do not, so pick is set either way.
            if (rb.getText().toString().equals(answerOf(k, type)) == right) pick = rb;
        }
        assertEquals("four distinct options", 4, shown.size());
        assertTrue("the answer is one of them", shown.contains(answerOf(k, type)));
        pick.performClick();
        click(R.id.btnTestNext);
    }

    /** Taps a toolbar action. */
    void action(int id) {
        // Idle first so that pending UI work finishes and the toolbar action exists before the
        // click.
        idle();
        click(id);
    }

    /**
     * Both arguments are spinner positions; position 0 limits the test to ten questions and
     * position 5 keeps every kanji.
     */
    void configure(int type, int sizePosition) {
        ((Spinner) nav.findViewById(R.id.spTestType)).setSelection(type);
        ((Spinner) nav.findViewById(R.id.spTestSize)).setSelection(sizePosition);
        click(R.id.btnConfigStart);
    }

    @Test
    public void kanjiTestRunsFromConfigurationToResults() {
        startApp();
        click(R.id.btnMenuTestKanji);
        assertEquals("Grade test", text(R.id.tvConfigDescription));
        assertEquals("80", text(R.id.tvConfigUnits));
        click(R.id.tvSelectorGrade2);
        // Units follow the selection: grade 1 alone shows 80, and grades 1 and 2 show 240.
        assertEquals("240", text(R.id.tvConfigUnits));
        configure(0, 5);

        Map<String, Kanji> kanji = byPrompt(GRADES_1_2, true, 0);
        // Grades 1 and 2 hold 12 kanji here, and position 5 asks all of them.
        assertEquals("Statistics (12K)", text(R.id.tvTestStatistics));
        action(R.id.btnTestKanjiActionReadings);
        Dialog readings = ShadowDialog.getLatestDialog();
        assertEquals(kanji.get(text(R.id.tvTestKanji)).getKanjiName(),
                ((TextView) readings.findViewById(R.id.tvTestReadingsKana)).getText().toString());
        readings.dismiss();

        // Four right, then eight wrong; the counts and the progress follow each answer.
        for (int n = 1; n <= 12; n++) {
            // On the last question Next reads finish; answering it leaves the question screen, so
            // the per-question checks stop.
            if (n == 12) assertEquals(nav.getString(R.string.finish), text(R.id.btnTestNext));
            answer(kanji, 0, n <= 4);
            if (n == 12) break;
            assertEquals(String.valueOf(Math.min(n, 4)), text(R.id.tvTestTotalRight));
            assertEquals(n > 4 ? String.valueOf(n - 4) : "0", text(R.id.tvTestTotalWrong));
            // Progress is the integer percentage of questions answered: after 5, 5 * 100 / 12 =
            // 41.
            assertEquals(n * 100 / 12, ((ProgressBar) nav.findViewById(R.id.pbTestProgress)).getProgress());
        }

        assertEquals("Grade test", text(R.id.tvResultTitle));
        assertTrue(text(R.id.tvResultTotalTime).matches("\\d\\dmin \\d\\ds"));
        assertEquals("12 kanji", text(R.id.tvResultTotalElements));
        // 4 right out of 12 gives 33.33%.
        assertEquals("33.33%", text(R.id.tvResultScore));
        GridView right = nav.findViewById(R.id.gvResultListRight);
        assertEquals(4, right.getAdapter().getCount());
        assertEquals(8, ((GridView) nav.findViewById(R.id.gvResultListWrong)).getAdapter().getCount());

        // On the Right tab, a long press plays the kanji's clip.
        ((TabHost) nav.findViewById(R.id.tabHost)).getTabWidget().getChildTabViewAt(1).performClick();
        idle();
        assertEquals(View.VISIBLE, nav.findViewById(R.id.layoutResultRightGrid).getVisibility());
        Kanji first = (Kanji) right.getAdapter().getItem(0);
        // The clip resource is "h" followed by the kanji's source link, looked up at runtime and
        // registered before the long press.
        int clip = nav.getResources().getIdentifier("h" + first.getSourceLink(), "raw", nav.getPackageName());
        registerClip(clip);
        // The listener is called directly with the first cell rather than through a touch event.
        right.getOnItemLongClickListener().onItemLongClick(right, right.getChildAt(0), 0, 0);
        assertEquals(nav.getString(R.string.playing_audio), ShadowToast.getTextOfLatestToast());

        action(R.id.btnTestKanjiResultActionShare);
        Intent chooser = shadowOf(nav).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("33.33%"));

        // Retest the four right ones: Restart opens a reinforcement test over them alone.
        click(R.id.btnRetestRight);
        // Confirming starts a reinforcement test over the four right kanji; they are all in the
        // original map, so answer can reuse it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(nav.getString(R.string.reinforcement_test), text(R.id.tvTestTitle));
        assertEquals("Statistics (4K)", text(R.id.tvTestStatistics));
        for (int n = 0; n < 4; n++) answer(kanji, 0, true);
        assertEquals("100.00%", text(R.id.tvResultScore));

        nav.onBackPressed();
        idle();
        // Back from the results returns to the configuration with both grades still selected.
        assertEquals("240", text(R.id.tvConfigUnits));
    }

    @Test
    public void sizeLimitsTheQuestionsAndAllKeepsEveryKanji() {
        startApp();
        click(R.id.btnMenuTestKanji);
        click(R.id.tvSelectorGrade2);
        Map<String, Kanji> kanji = byPrompt(GRADES_1_2, true, 0);
        assertEquals(12, kanji.size());
        configure(0, 0);
        assertEquals("Statistics (10K)", text(R.id.tvTestStatistics));
        Set<String> asked = new HashSet<>();
        while (nav.findViewById(R.id.btnTestNext) != null) {
            asked.add(text(R.id.tvTestKanji));
            answer(kanji, 0, true);
        }
        // Ten distinct prompts out of ten questions show that no kanji was asked twice.
        assertEquals(10, asked.size());
        assertEquals("10 kanji", text(R.id.tvResultTotalElements));
        nav.onBackPressed();
        idle();
        // Back to the configuration, where position 5 asks all 12 again.
        configure(0, 5);
        assertEquals("Statistics (12K)", text(R.id.tvTestStatistics));
    }

    @Test
    public void everyTypeOffersItsAnswerAndThreeDistinctOthers() {
        startApp();
        click(R.id.btnMenuTestKanji);
        action(R.id.btnTestKanjiConfigActionToggle);
        assertEquals("JLPT test", text(R.id.tvConfigDescription));
        for (int type = 0; type < 3; type++) {
            Map<String, Kanji> kanji = byPrompt(new int[] {1, 0, 0, 0, 0}, false, type);
            // Each type asks every kanji in the selection once, so the statistics count equals the
            // map size.
            configure(type, 5);
            assertEquals("Statistics (" + kanji.size() + "K)", text(R.id.tvTestStatistics));
            while (nav.findViewById(R.id.btnTestNext) != null) answer(kanji, type, true);
            assertEquals("100.00%", text(R.id.tvResultScore));
            nav.onBackPressed();
            idle();
        }
    }

    @Test
    public void scoreEndsAndRetestNeedsFourItems() {
        startApp();
        click(R.id.btnMenuTestKanji);
        Map<String, Kanji> kanji = byPrompt(new int[] {1, 0, 0, 0, 0, 0, 0}, true, 0);
        configure(0, 0);
        while (nav.findViewById(R.id.btnTestNext) != null) answer(kanji, 0, false);
        TextView score = nav.findViewById(R.id.tvResultScore);
        assertEquals("0.00%", score.getText().toString());
        assertEquals(0xFFCE93D8, score.getCurrentTextColor());
        // With nothing right the results open on tab 0; with everything right they open on tab 1,
        // the Right tab used earlier.
        assertEquals(0, ((TabHost) nav.findViewById(R.id.tabHost)).getCurrentTab());

        // No right answers: the retest only explains why, and the results stay.
        click(R.id.btnRetestRight);
        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(nav.getString(R.string.restart_test_condition), shadowOf(refusal).getMessage().toString());
        // The refusal hides its negative button, leaving only the positive one.
        assertEquals(View.GONE, refusal.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        refusal.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("0.00%", text(R.id.tvResultScore));

        click(R.id.btnRetestWrong);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Since every kanji was wrong, the wrong-retest covers the whole selection.
        assertEquals("Statistics (" + kanji.size() + "K)", text(R.id.tvTestStatistics));
        while (nav.findViewById(R.id.btnTestNext) != null) answer(kanji, 0, true);
        score = nav.findViewById(R.id.tvResultScore);
        assertEquals("100.00%", score.getText().toString());
        assertEquals(0xFFFFA726, score.getCurrentTextColor());
        assertEquals(1, ((TabHost) nav.findViewById(R.id.tabHost)).getCurrentTab());
    }
}
