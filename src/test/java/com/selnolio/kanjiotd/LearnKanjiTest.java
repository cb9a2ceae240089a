/*
 * Tests drive the learn-kanji screen through `nav` and the helpers of AppTestBase. The card shows
 * "?" in its meaning fields until a first tap reveals them, and the next tap moves to another
 * kanji. The helpers reach the fragment through the card's click listener and read selector state
 * from view tags. They restart the activity to check that selections, the readings mode and the
 * font size survive it. The last test shows that the dictionary screen keeps a single grade
 * selected instead of a set.
 */
package com.selnolio.kanjiotd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Learn kanji, and the selection rules of BaseKanjiSelectorFragment it rests on. */
public class LearnKanjiTest extends AppTestBase {

    /**
     * Reaches the fragment by reading the `fragment` field of the listener set on the card. The
     * cast fails if the card ever gets another listener type.
     */
    private LearnKanjiFragment learn() {
        View card = nav.findViewById(R.id.layoutMainShare);
        return ((LearnKanjiRevealClickListener) shadowOf(card).getOnClickListener()).fragment;
    }

    private void openLearn() {
        startApp();
        click(R.id.btnMenuLearnKanji);
    }

    private void restart() {
        // Runs the activity through pause, stop and destroy, so whatever it stores on the way out
        // is saved before openLearn builds a fresh one.
        controller.pause().stop().destroy();
        openLearn();
    }

    /**
     * Selector views keep their selected state as a Boolean tag. A view without a tag makes the
     * unboxing throw a NullPointerException.
     */
    private boolean on(int id) {
        return (Boolean) nav.findViewById(id).getTag();
    }

    /**
     * Called after a reveal, this tap moves to the next kanji. Advancing the looper 300 ms lets
     * work posted with a delay run before the test reads the views.
     */
    private void flip() {
        click(R.id.layoutMainShare);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    @Test
    public void cardRevealsThenFlipsAndTheMenuActs() {
        openLearn();
        String first = text(R.id.tv2KanaNumber);
        assertEquals("?", text(R.id.tv3Meaning));
        assertEquals("?", text(R.id.tv11Meanings));
        // On a first open only grade 1 is selected, so the first kanji's grade shows as "1".
        assertEquals("1", text(R.id.tv4Grade));
        click(R.id.layoutMainShare);
        // The revealed meaning is the current kanji's short name, read from the fragment itself.
        assertEquals(learn().currentKanji.getShortName(), text(R.id.tv3Meaning));
        assertNotEquals("?", text(R.id.tv11Meanings));
        flip();
        // flip's tap is the second one since the reveal, so it brings a new kanji with its meaning
        // hidden again.
        assertNotEquals(first, text(R.id.tv2KanaNumber));
        assertEquals("?", text(R.id.tv3Meaning));

        // Readings: full, kanji name, alternate name, hidden, and round again
        TextView readings = nav.findViewById(R.id.tv10Unified);
        String full = readings.getText().toString();
        click(R.id.layoutLearnToggleReadings);
        String kana = readings.getText().toString();
        click(R.id.layoutLearnToggleReadings);
        // Each one-name state shows part of the full text, and the two parts differ from each
        // other.
        assertTrue(full.contains(kana) && full.contains(readings.getText()) && !kana.equals(readings.getText().toString()));
        click(R.id.layoutLearnToggleReadings);
        // The third tap hides the readings, and the fourth brings back the full text, closing the
        // cycle of four states.
        assertEquals(View.GONE, readings.getVisibility());
        click(R.id.layoutLearnToggleReadings);
        assertEquals(View.VISIBLE, readings.getVisibility());
        assertEquals(full, readings.getText().toString());

        TextView kanji = nav.findViewById(R.id.tv2KanaNumber);
        float size = kanji.getTextSize();
        shadowOf(nav).clickMenuItem(R.id.btnLearnKanjiActionOrder);
        // The order action grows the kanji text by the fontDifSize integer resource. The 0.01
        // tolerance absorbs float rounding.
        assertEquals(size + nav.getResources().getInteger(R.integer.fontDifSize), kanji.getTextSize(), 0.01);

        shadowOf(nav).clickMenuItem(R.id.btnLearnKanjiActionShare);
        // The started activity carries the ACTION_SEND intent in EXTRA_INTENT, as a chooser does.
        // Its subject is the kanji on the card.
        Intent send = shadowOf(nav).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(kanji.getText().toString(), send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Sharing does not reveal the card.
        assertEquals("?", text(R.id.tv3Meaning));

        // The menu switches to JLPT levels; after the reveal, the next kanji is of N5
        shadowOf(nav).clickMenuItem(R.id.btnLearnKanjiActionToggle);
        // The toggle swaps the grade selector for the JLPT one.
        assertEquals(View.VISIBLE, nav.findViewById(R.id.selectorJLPT).getVisibility());
        assertEquals(View.GONE, nav.findViewById(R.id.selectorGrade).getVisibility());
        click(R.id.layoutMainShare);
        // One tap reveals and flip's tap moves on. The next kanji comes from N5, the level
        // selected by default in JLPT mode.
        flip();
        assertEquals("5", text(R.id.tv8JLPT));
    }

    @Test
    public void buttonsOpenDrawingDetailWiktionaryAndAudio() {
        openLearn();
        String kanji = text(R.id.tv2KanaNumber);
        click(R.id.btnLearnDraw);
        assertEquals(kanji, text(R.id.tvDrawSymbolHint));
        // Back returns to the learn screen, so the next button is found.
        nav.onBackPressed();
        idle();
        click(R.id.btnLearnDetail);
        assertEquals(kanji, text(R.id.tvDetailKanji));
        nav.onBackPressed();
        idle();

        click(R.id.btnLearnWiki);
        // Wiktionary asks for confirmation first, and only the positive button starts the browser.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent browser = shadowOf(nav).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://en.wiktionary.org/wiki/" + kanji, browser.getData().toString());

        // The expected toast is prepared from the current kanji's source link before the audio
        // button is tapped.
        String toast = expectAudio(learn().currentKanji.getSourceLink());
        click(R.id.btnLearnAudio);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectionsAndModesPersist() {
        openLearn();
        // Adding grade 2 and then removing grade 1 leaves grade 2 as the only selection. One
        // readings tap leaves the kanji-name mode.
        click(R.id.tvSelectorGrade2);
        click(R.id.tvSelectorGrade1);
        click(R.id.layoutLearnToggleReadings);
        shadowOf(nav).clickMenuItem(R.id.btnLearnKanjiActionOrder);
        float size = ((TextView) nav.findViewById(R.id.tv2KanaNumber)).getTextSize();

        restart();
        assertFalse(on(R.id.tvSelectorGrade1));
        assertTrue(on(R.id.tvSelectorGrade2));
        assertEquals("2", text(R.id.tv4Grade));
        // After the restart, the readings view shows only the kanji name, so the readings mode was
        // kept.
        assertEquals(learn().currentKanji.getKanjiName(), text(R.id.tv10Unified));
        assertEquals(size, ((TextView) nav.findViewById(R.id.tv2KanaNumber)).getTextSize(), 0.01);

        // The JLPT mode is also kept across a restart.
        shadowOf(nav).clickMenuItem(R.id.btnLearnKanjiActionToggle);
        restart();
        assertEquals(View.VISIBLE, nav.findViewById(R.id.selectorJLPT).getVisibility());
    }

    @Test
    public void learnSelectsSeveralLevelsButNeverNone() {
        openLearn();
        click(R.id.tvSelectorGrade3);
        assertTrue(on(R.id.tvSelectorGrade1) && on(R.id.tvSelectorGrade3));
        // Removing grades 1 and then 3 leaves grade 3, because the last selected level cannot be
        // removed.
        click(R.id.tvSelectorGrade1);
        click(R.id.tvSelectorGrade3);
        assertFalse(on(R.id.tvSelectorGrade1));
        assertTrue("the last grade stays selected", on(R.id.tvSelectorGrade3));

        shadowOf(nav).clickMenuItem(R.id.btnLearnKanjiActionToggle);
        // N5 is the only JLPT level selected, so tapping it keeps it on.
        click(R.id.tvSelectorJLPT5);
        assertTrue("the last level stays selected", on(R.id.tvSelectorJLPT5));
        restart();
        // Grade and JLPT selections are stored separately, and both survive the restart.
        assertTrue(on(R.id.tvSelectorGrade3) && on(R.id.tvSelectorJLPT5));
    }

    @Test
    public void dictionarySelectsOneLevelOnly() {
        startApp();
        click(R.id.btnMenuDictKanji);
        // In the dictionary, a tap replaces the selection instead of adding to it.
        click(R.id.tvSelectorGrade3);
        assertFalse(on(R.id.tvSelectorGrade1));
        assertTrue(on(R.id.tvSelectorGrade3));
        click(R.id.tvSelectorGrade3);
        assertTrue("a second tap keeps the grade", on(R.id.tvSelectorGrade3));
        click(R.id.tvSelectorGrade5);
        assertFalse(on(R.id.tvSelectorGrade3));
        assertTrue(on(R.id.tvSelectorGrade5));
    }
}
