/*
 * Tests of the radicals screen, opened from its menu button. They cover the counts, the grid and
 * list modes, sorting by frequency, the switch from the main set to Kangxi, audio, and opening the
 * dictionary for one radical. Rows are read from the GridView's laid-out children, so only rows on
 * screen can be checked, and grid and list cells use different view ids.
 */
package com.selnolio.kanjiotd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The radicals, from the menu button. */
public class RadicalTest extends AppTestBase {

    /**
     * Idles after the click so the list is redrawn before its rows are read.
     */
    private void menu(int id) {
        shadowOf(nav).clickMenuItem(id);
        idle();
    }

    /** The shown row of the radical list at that position. */
    private View row(int position) {
        // getChildAt counts the shown children, which match adapter positions only while the list
        // is scrolled to the top.
        return ((GridView) nav.findViewById(R.id.gvRadicalList)).getChildAt(position);
    }

    private String rowText(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    @Test
    public void radicalsListSortSwitchAndOpenTheDictionary() {
        startApp();
        click(R.id.btnMenuRadical);
        // The main set has 26 radicals. Grid cells show the symbol and the number of kanji using
        // it.
        assertEquals("26 results", text(R.id.tvRadicalTotalResults));
        assertEquals("一", rowText(0, R.id.tvListItemKanjiCharacter));
        assertEquals("1 kanji(s)", rowText(0, R.id.tvListItemKanjiDescription));

        // The mode action turns the grid into a one-column list whose rows add the meaning.
        menu(R.id.btnRadicalActionMode);
        assertEquals(1, ((GridView) nav.findViewById(R.id.gvRadicalList)).getNumColumns());
        assertEquals("one", rowText(0, R.id.tvListItemRadicalMeaning));
        // Sorting by frequency puts 糸 first, with 5 kanji, and a message names the order.
        menu(R.id.btnRadicalActionSort);
        assertEquals("糸", rowText(0, R.id.tvListItemRadicalSymbol));
        assertEquals("Quantity: 5 kanji(s)", rowText(0, R.id.tvListItemRadicalQuantity));
        assertTrue(KanjiDictionaryTest.window(nav).contains("Sorted by frequency"));

        click(R.id.tvSelectorRadicalKangxi);
        // Kangxi adds radicals, giving 29.
        assertEquals("29 results", text(R.id.tvRadicalTotalResults));
        assertEquals("人", rowText(1, R.id.tvListItemRadicalSymbol));
        // The clip must be registered before the tap, or the audio button has nothing to play.
        registerClip(R.raw.hrad_9);
        row(1).findViewById(R.id.btnListItemRadicalAudio).performClick();
        assertEquals("Playing audio…", ShadowToast.getTextOfLatestToast());

        row(0).performClick();
        idle();
        // Tapping 糸 opens the dictionary filtered by it, and it finds the same 5 kanji the row
        // counted.
        assertTrue(screen().startsWith("Selected radical\n糸\n"));
        assertEquals("5 results", text(R.id.tvDictTotalResults));

        // A new start keeps the list mode and all radicals.
        startApp();
        click(R.id.btnMenuRadical);
        // The new start keeps Kangxi and the list layout, whose symbol id is found at row 0. 一
        // comes first again, because the frequency sort is not kept.
        assertEquals("29 results", text(R.id.tvRadicalTotalResults));
        assertEquals("一", rowText(0, R.id.tvListItemRadicalSymbol));
    }

    @Test
    public void radicalWithNoKanjiSaysSo() {
        startApp();
        click(R.id.btnMenuRadical);
        click(R.id.tvSelectorRadicalKangxi);
        // This is a fresh start, so grid ids apply. 几 is a Kangxi radical that no listed kanji
        // uses.
        assertEquals("几", rowText(4, R.id.tvListItemKanjiCharacter));
        assertEquals("0 kanji(s)", rowText(4, R.id.tvListItemKanjiDescription));
        row(4).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No kanji in the list uses this radical.", shadowOf(dialog).getMessage().toString());
        // Instead of opening the dictionary, a dialog explains that no kanji uses the radical.
        assertNull(nav.findViewById(R.id.gvDictList));
    }
}
