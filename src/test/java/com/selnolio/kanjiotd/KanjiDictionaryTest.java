/*
 * Drives the kanji dictionary screen: the selector chips, the search box, the toolbar toggle
 * between grade and JLPT selectors, the frequency sort and the search-area toggle. kanji() reads
 * the result grid's adapter and joins each character in adapter order, so an expected string fixes
 * both which kanji are listed and their order. window() scans the whole decor view, because
 * snackbar text lies outside the fragment's layout.
 */
package com.selnolio.kanjiotd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dictionary.model.Kanji;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The kanji dictionary, from the menu button. */
public class KanjiDictionaryTest extends AppTestBase {

    private void openDictionary() {
        click(R.id.btnMenuDictKanji);
    }

    private void search(String text) {
        ((EditText) nav.findViewById(R.id.etDictInput)).setText(text);
        click(R.id.btnDictSearch);
    }

    private void menu(int id) {
        // Toolbar actions go through the activity's options menu; idle lets any work they post
        // finish before assertions.
        shadowOf(nav).clickMenuItem(id);
        idle();
    }

    /** The kanji shown in the result grid, in order. */
    private String kanji() {
        GridView grid = nav.findViewById(R.id.gvDictList);
        StringBuilder sb = new StringBuilder();
        // Counting the adapter rather than the grid's children includes items that are not laid
        // out.
        for (int i = 0; i < grid.getAdapter().getCount(); i++)
            sb.append(((Kanji) grid.getAdapter().getItem(i)).getCharacter());
        return sb.toString();
    }

    /** The texts of the whole window, where the snackbar shows. */
    static String window(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // Each TextView's text is followed by a newline, depth-first.
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), sb);
    }

    @Test
    public void dictionaryListsSearchesSortsAndOpensKanji() {
        startApp();
        openDictionary();
        // The default selection is grade 1, listed in number order.
        assertEquals("日人山水火森", kanji());
        assertEquals("6 results", text(R.id.tvDictTotalResults));
        // Selecting grade 2 replaces the grade-1 list rather than adding to it.
        click(R.id.tvSelectorGrade2);
        assertEquals("語何時春歩線", kanji());

        search("sun");
        assertEquals("日", kanji());
        assertTrue(screen().contains("Search text\nsun"));
        // Clearing empties the box and goes back to the current grade-2 selection, not the
        // default.
        click(R.id.btnDictClear);
        assertEquals("", text(R.id.etDictInput));
        assertEquals("語何時春歩線", kanji());

        menu(R.id.btnDictKanjiActionToggle);
        click(R.id.tvSelectorJLPT3);
        // After the toggle the JLPT3 chip lists its kanji in number order; the sort keeps the same
        // set and reorders it.
        assertEquals("線放期愛必給易妻郵誰頃", kanji());
        menu(R.id.btnDictKanjiActionSort);
        assertEquals("期必放線易給愛妻郵誰頃", kanji());
        assertTrue(window(nav).contains("Sorted by frequency"));

        menu(R.id.btnDictKanjiActionSearch);
        assertEquals(View.GONE, nav.findViewById(R.id.layoutDictSearchArea).getVisibility());

        GridView grid = nav.findViewById(R.id.gvDictList);
        // The clip is registered before the long press so the press can play it.
        registerClip(R.raw.hkanji_5fc5);
        grid.getChildAt(1).performLongClick();
        assertEquals("Playing audio…", ShadowToast.getTextOfLatestToast());
        // After the frequency sort the second cell is 必, so its detail opens.
        grid.performItemClick(grid.getChildAt(1), 1, grid.getItemIdAtPosition(1));
        idle();
        assertEquals("必", text(R.id.tvDetailKanji));

        // A new start keeps the search area hidden.
        startApp();
        openDictionary();
        assertEquals(View.GONE, nav.findViewById(R.id.layoutDictSearchArea).getVisibility());
    }

    @Test
    public void clearAfterASearchKeepsTheJlptModeAndBackFromAResultKeepsTheSearch() {
        startApp();
        openDictionary();
        // In JLPT mode, clearing a search must keep the JLPT selector shown and bring back that
        // level's list.
        menu(R.id.btnDictKanjiActionToggle);
        click(R.id.tvSelectorJLPT2);
        String level = kanji();
        search("time");
        click(R.id.btnDictClear);
        assertEquals(View.VISIBLE, nav.findViewById(R.id.selectorJLPT).getVisibility());
        assertEquals(level, kanji());

        search("time");
        String found = kanji();
        GridView grid = nav.findViewById(R.id.gvDictList);
        // Opening a result and going back must restore both the query text and its results.
        grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
        idle();
        nav.onBackPressed();
        idle();
        assertEquals("time", text(R.id.etDictInput));
        assertEquals(found, kanji());
    }

    @Test
    public void searchReadsTheMeaningsOfTheAppLanguage() {
        // The language is saved before startApp so the dictionary loads Spanish meanings; English
        // text then matches nothing, and the count label is localized.
        AppKOTD.getInstance().getBusiness().saveLanguage("es");
        startApp();
        openDictionary();
        search("agua");
        assertEquals("水", kanji());
        assertTrue(screen().contains("水\nagua"));
        search("water");
        assertEquals("", kanji());
        assertEquals("0 resultados", text(R.id.tvDictTotalResults));
    }

    @Test
    public void frequencyOrderHoldsAcrossSelectionsUntilSortedAgain() {
        startApp();
        openDictionary();
        // A sort made before selecting still applies to the grade-2 list chosen after it; sorting
        // again returns to number order.
        menu(R.id.btnDictKanjiActionSort);
        click(R.id.tvSelectorGrade2);
        assertEquals("時語何線歩春", kanji());
        menu(R.id.btnDictKanjiActionSort);
        assertEquals("語何時春歩線", kanji());
        assertTrue(window(nav).contains("Sorted by number"));
    }
}
