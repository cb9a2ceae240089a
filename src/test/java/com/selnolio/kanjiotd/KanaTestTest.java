/*
 * Runs the kana and number test through its screens. configure picks a type and a size and starts
 * the test. answer reads the prompt, finds the expected item in a map from byPrompt, checks the
 * four options and picks a right or a wrong one. The tests then check results, retests, sharing
 * and the readings dialog. byPrompt and answerOf build the prompt and answer texts from
 * KanjiRepository's items in the form the assertions expect on screen.
 */
package com.selnolio.kanjiotd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.TextView;

import app.dictionary.model.Radical;

import com.selnolio.business.KanjiRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The kana and number test, from its configuration through the questions to the results. */
public class KanaTestTest extends AppTestBase {
    /**
     * The four answer radio buttons, in screen order.
     */
    static final int[] OPTIONS = {R.id.rbTestOptA, R.id.rbTestOptB, R.id.rbTestOptC, R.id.rbTestOptD};

    /** What the user knows: the items of the selection (hiragana, katakana, numbers) by the prompt the type shows. */
    Map<String, Radical> byPrompt(int[] flags, int type) {
        Map<String, Radical> m = new HashMap<>();
        // flags follow the order given above, so {1, 0, 0} is hiragana alone. A later item with
        // the same prompt replaces an earlier one in the map.
        for (Radical r : new KanjiRepository(nav).buildListItems(flags, nav)) {
            boolean zero = r.getTitle().equals("零") || r.getTitle().equals("〇");
            // Type 0 prompts with the title and other types with the kana, and 零 and 〇 add their
            // meaning: kana K with meaning M gives "K (M)".
            m.put(type == 0 ? r.getTitle() : zero ? r.getKana() + " (" + r.getMeaning() + ")" : r.getKana(), r);
        }
        return m;
    }

    static String answerOf(Radical r, int type) {
        if (type == 1) return r.getTitle();
        // Type 1 answers with the title, and other types with the kana. Items whose romaji is "N"
        // answer "K (M / T)", built from kana, meaning and note.
        return r.getRomaji().equals("N") ? r.getKana() + " (" + r.getMeaning() + " / " + r.getNote() + ")" : r.getKana();
    }

    /** Checks the four options against the prompt's answer, picks the right or a wrong one and presses Next. */
    void answer(Map<String, Radical> items, int type, boolean right) {
        Radical r = items.get(text(R.id.tvTestKanaNumber));
        assertNotNull("prompt " + text(R.id.tvTestKanaNumber) + " is in the selection", r);
        Set<String> shown = new HashSet<>();
        RadioButton pick = null;
        for (int id : OPTIONS) {
            RadioButton rb = nav.findViewById(id);
            shown.add(rb.getText().toString());
            // With right true, pick becomes the matching option. With right false, pick ends as
            // the last option that does not match.
            if (rb.getText().toString().equals(answerOf(r, type)) == right) pick = rb;
        }
        assertEquals("four distinct options", 4, shown.size());
        assertTrue("the answer is one of them", shown.contains(answerOf(r, type)));
        // The two assertions above ensure a pick: the answer is one of four distinct texts, so one
        // option matches and three do not.
        pick.performClick();
        click(R.id.btnTestNext);
    }

    /**
     * Size position 0 gives ten questions, as "10K/Ns" shows, and position 4 covers the whole
     * selection.
     */
    void configure(int type, int sizePosition) {
        ((Spinner) nav.findViewById(R.id.spTestType)).setSelection(type);
        ((Spinner) nav.findViewById(R.id.spTestSize)).setSelection(sizePosition);
        click(R.id.btnConfigStart);
        idle();
    }

    boolean readingsOffered() {
        // The readings item is visible for numbers prompted by kana and hidden for kana.
        return nav.mToolbar.getMenu().findItem(R.id.btnTestKanaActionReadings).isVisible();
    }

    @Test
    public void kanaTestRunsFromConfigurationToResults() {
        startApp();
        click(R.id.btnMenuTestKanas);
        // 113 units matches the hiragana All count in the dictionary.
        assertEquals("113", text(R.id.tvConfigUnits));
        configure(0, 0);

        Map<String, Radical> hiragana = byPrompt(new int[] {1, 0, 0}, 0);
        assertEquals("Statistics (10K/Ns)", text(R.id.tvTestStatistics));
        assertFalse("kana have no readings dialog", readingsOffered());
        // Three right, then seven wrong; the counts and the progress follow each answer.
        for (int n = 1; n <= 10; n++) {
            answer(hiragana, 0, n <= 3);
            if (n == 10) break;
            // After answer n of the first nine, right is min(n, 3), wrong is n − 3 from n = 4, and
            // progress is n × 10. For example, n = 5 gives 3, 2 and 50. The tenth answer opens the
            // results, so it is not checked here.
            assertEquals(String.valueOf(Math.min(n, 3)), text(R.id.tvTestTotalRight));
            assertEquals(n > 3 ? String.valueOf(n - 3) : "0", text(R.id.tvTestTotalWrong));
            assertEquals(n * 10, ((ProgressBar) nav.findViewById(R.id.pbTestProgress)).getProgress());
        }

        // The score is 3 of 10, which gives 30.00%, and the time reads like "00min 07s".
        assertTrue(text(R.id.tvResultTotalTime).matches("\\d\\dmin \\d\\ds"));
        assertEquals("10K/Ns", text(R.id.tvResultTotalElements));
        assertEquals("30.00%", text(R.id.tvResultScore));
        assertEquals(3, ((GridView) nav.findViewById(R.id.gvResultListRight)).getAdapter().getCount());
        GridView wrong = nav.findViewById(R.id.gvResultListWrong);
        assertEquals(7, wrong.getAdapter().getCount());

        // A long press plays the item's clip.
        int clip = nav.getResources().getIdentifier("h" + ((Radical) wrong.getAdapter().getItem(0)).getAudio(), "raw", nav.getPackageName());
        registerClip(clip);
        wrong.getOnItemLongClickListener().onItemLongClick(wrong, wrong.getChildAt(0), 0, 0);
        assertEquals(nav.getString(R.string.playing_audio), ShadowToast.getTextOfLatestToast());

        idle();
        click(R.id.btnTestKanaResultActionShare);
        // The chooser carries the shared ACTION_SEND intent in EXTRA_INTENT, and that intent's
        // text must include the score.
        Intent chooser = shadowOf(nav).getNextStartedActivity();
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("30.00%"));

        // Back in the middle of a retest leaves the results as they were.
        click(R.id.btnRetestWrong);
        // The positive button of the confirmation starts the retest.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        answer(hiragana, 0, true);
        answer(hiragana, 0, false);
        nav.onBackPressed();
        idle();
        assertEquals("30.00%", text(R.id.tvResultScore));
        assertEquals(7, ((GridView) nav.findViewById(R.id.gvResultListWrong)).getAdapter().getCount());

        // Retest the seven wrong ones: Restart opens a reinforcement test over them alone.
        click(R.id.btnRetestWrong);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(nav.getString(R.string.reinforcement_test), text(R.id.tvTestTitle));
        // There are seven questions, one for each wrong item. Next disappears once the results
        // replace the test, and answering every question right gives 100.00%.
        assertEquals("Statistics (7K/Ns)", text(R.id.tvTestStatistics));
        while (nav.findViewById(R.id.btnTestNext) != null) answer(hiragana, 0, true);
        assertEquals("100.00%", text(R.id.tvResultScore));

        // Back to the configuration; numbers asked by name offer their readings.
        nav.onBackPressed();
        idle();
        click(R.id.tvSelectorNumber);
        assertEquals("17", text(R.id.tvConfigUnits));
        // Type 1 prompts with the kana, so the number is found by its kana, and the readings
        // dialog shows its meaning and note.
        configure(1, 0);
        Radical number = byPrompt(new int[] {0, 0, 1}, 1).get(text(R.id.tvTestKanaNumber));
        assertTrue(readingsOffered());
        click(R.id.btnTestKanaActionReadings);
        Dialog readings = ShadowDialog.getLatestDialog();
        assertEquals(number.getMeaning(), ((TextView) readings.findViewById(R.id.tvTestReadingsKana)).getText().toString());
        assertEquals(number.getNote(), ((TextView) readings.findViewById(R.id.tvTestReadingsRomaji)).getText().toString());
    }

    @Test
    public void allNumbersWithTheirReadingsAndRetestsWithoutFourNamesAreRefused() {
        startApp();
        click(R.id.btnMenuTestKanas);
        click(R.id.tvSelectorNumber);
        configure(0, 4);
        Map<String, Radical> numbers = byPrompt(new int[] {0, 0, 1}, 0);
        // Position 4 covers the whole selection, so the statistics count equals the map size.
        assertEquals("Statistics (" + numbers.size() + "K/Ns)", text(R.id.tvTestStatistics));
        while (nav.findViewById(R.id.btnTestNext) != null) answer(numbers, 0, true);
        assertEquals("100.00%", text(R.id.tvResultScore));
        assertEquals(numbers.size() + "K/Ns", text(R.id.tvResultTotalElements));

        click(R.id.btnRetestWrong);
        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        // With no wrong items, the retest is refused with restart_test_condition and only the
        // positive button.
        assertEquals(nav.getString(R.string.restart_test_condition), shadowOf(refusal).getMessage().toString());
        assertEquals(View.GONE, refusal.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        refusal.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("100.00%", text(R.id.tvResultScore));

        // A hiragana and its katakana share their name, so five wrong items with three names are
        // refused too: their questions could not show four different names.
        Map<String, Radical> kana = byPrompt(new int[] {1, 1, 0}, 0);
        List<Radical> wrong = new ArrayList<>();
        for (String symbol : new String[] {"あ", "ア", "い", "イ", "う"}) wrong.add(kana.get(symbol));
        // Opens a results screen built straight from those five items, without running a test.
        nav.showFragment(nav.getTestKanaResultFragment().setResults("", 0, new ArrayList<>(), wrong, "*", 0));
        idle();
        click(R.id.btnRetestWrong);
        refusal = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(nav.getString(R.string.restart_test_condition), shadowOf(refusal).getMessage().toString());
    }
}
