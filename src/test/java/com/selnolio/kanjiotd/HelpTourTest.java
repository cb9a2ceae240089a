/*
 * Opens a screen's help menu item and walks the showcase tour, which step reads from the content
 * view. A step's first TextView is its text and the second is its button, and an empty list means
 * no tour is shown. One test clicks through every step of Learn kanji, and the other presses Back
 * on the dictionary's last step.
 */
package com.selnolio.kanjiotd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/** A screen's help action shows its tour step by step; Back closes an open tour. */
public class HelpTourTest extends AppTestBase {

    @Test
    public void learnKanjiTourShowsEachStepWithItsButtonToTheEnd() {
        startApp();
        click(R.id.btnMenuLearnKanji);
        // These checks run before help is clicked, so a missing action fails here and not inside
        // the tour.
        for (int action : new int[] {R.id.btnLearnKanjiActionToggle, R.id.btnLearnKanjiActionOrder, R.id.btnLearnKanjiActionShare})
            assertNotNull("the tour points at toolbar action " + action, nav.findViewById(action));
        shadowOf(nav).clickMenuItem(R.id.btnLearnKanjiActionHelp);
        idle();
        int[] steps = {R.string.help_features, R.string.help_learn_pt1, R.string.help_learn_pt2, R.string.help_learn_pt3,
                R.string.help_learn_pt4, R.string.help_learn_pt5, R.string.help_learn_pt6};
        for (int i = 0; i < steps.length; i++) {
            List<TextView> step = step();
            assertEquals("step " + (i + 1), nav.getString(steps[i]), step.get(0).getText().toString());
            // The button shows its string in upper case: next on every step but the last, and
            // got_it on the last.
            String button = nav.getString(i < steps.length - 1 ? R.string.next : R.string.got_it).toUpperCase();
            assertEquals(button, step.get(1).getText().toString());
            step.get(1).performClick();
            idle();
        }
        assertTrue("the tour has ended", step().isEmpty());
        // With the tour finished, Back leaves Learn kanji for the menu.
        nav.onBackPressed();
        idle();
        assertNotNull("with the tour over, Back leaves the screen", nav.findViewById(R.id.btnMenuLearnKanji));
    }

    @Test
    public void backClosesTheOpenTourAndTheNextBackLeavesTheScreen() {
        startApp();
        click(R.id.btnMenuDictKanji);
        shadowOf(nav).clickMenuItem(R.id.btnDictKanjiActionHelp);
        idle();
        // Walks to the closing step, then presses Back while it shows.
        String gotIt = nav.getString(R.string.got_it).toUpperCase();
        // Clicks each step's button until a button reads got_it, which leaves the last step open.
        for (List<TextView> step = step(); !step.get(1).getText().toString().equals(gotIt); step = step()) {
            step.get(1).performClick();
            idle();
        }
        nav.onBackPressed();
        idle();
        assertTrue("Back closes the tour", step().isEmpty());
        assertNotNull("and stays on the dictionary", nav.findViewById(R.id.tvDictTotalResults));
        // The first Back only closed the tour, and this second one returns to the menu.
        nav.onBackPressed();
        idle();
        assertNotNull("the next Back shows the menu", nav.findViewById(R.id.btnMenuLearnKanji));
    }

    /** The texts of the tour step over the screen (its text, then its button), or none. */
    private List<TextView> step() {
        List<TextView> texts = new ArrayList<>();
        ViewGroup content = nav.findViewById(android.R.id.content);
        // Only direct children of android.R.id.content are checked for a showcase view.
        for (int i = 0; i < content.getChildCount(); i++)
            if (content.getChildAt(i) instanceof MaterialShowcaseView) collect(content.getChildAt(i), texts);
        return texts;
    }

    private static void collect(View v, List<TextView> texts) {
        // Unlike AppTestBase.collect, this also keeps hidden views, and step relies on depth-first
        // order giving the text before the button.
        if (v instanceof TextView) texts.add((TextView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }
}
