/*
 * Tests the dictionary's kana and number lists: result counts, which table and script show, taps
 * that open a glyph's screen, and long presses or audio buttons that play a clip. registerAudio
 * makes every raw clip openable and records each player the app creates. assertPlaying then checks
 * that the newest player has the expected source, is playing, and that the toast says so.
 */
package com.selnolio.kanjiotd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The kana and number dictionary, and the audio it plays. */
public class KanaDictionaryTest extends AppTestBase {

    /**
     * Lets the player open every clip of res/raw; a name with no clip (id 0) fails to open, as on a
     * device. Returns the players the app creates from now on.
     */
    static List<MediaPlayer> registerAudio(Context c) throws IllegalAccessException {
        List<MediaPlayer> players = new ArrayList<>();
        // The listener must be set before the app creates a player, so call this before the action
        // under test.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Reflection over R.raw gives every raw id, and each id's URI gets a 100 ms clip with no
        // preparation delay.
        for (Field f : R.raw.class.getFields())
            ShadowMediaPlayer.addMediaInfo(clip(c, f.getInt(null)), new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.addException(clip(c, 0), new IOException("no clip"));
        return players;
    }

    static void assertPlaying(List<MediaPlayer> players, Context c, int rawId) {
        // Only the newest player is checked, and get throws if the app has created none.
        MediaPlayer last = players.get(players.size() - 1);
        assertEquals(clip(c, rawId), shadowOf(last).getDataSource());
        assertTrue(last.isPlaying());
        assertEquals(c.getString(R.string.playing_audio), ShadowToast.getTextOfLatestToast());
    }

    private View cell(int row, int column) {
        ListView list = nav.findViewById(R.id.lvKanaList);
        // getChildAt counts visible rows from the top, so row is a visible position and not an
        // adapter position.
        return list.getChildAt(row).findViewById(column);
    }

    private static String glyph(View cell) {
        return ((TextView) cell.findViewById(R.id.tvListItemKanaCharacter)).getText().toString();
    }

    @Test
    public void tablesAndNumbersOpenDrawingAndPlayAudio() throws Exception {
        startApp();
        List<MediaPlayer> players = registerAudio(nav);
        click(R.id.btnMenuDictKanas);
        assertEquals("74 results", text(R.id.tvDictTotalResults));
        assertEquals("あ", glyph(cell(0, R.id.vListGroupKanaColumn1)));

        // performLongClick returns true only when a long-click listener handled the press.
        assertTrue(cell(0, R.id.vListGroupKanaColumn1).performLongClick());
        assertPlaying(players, nav, R.raw.hkana_a);

        // A tap on row 1, column 2 opens a screen that shows き, and Back returns to the list.
        cell(1, R.id.vListGroupKanaColumn2).performClick();
        idle();
        assertTrue(screen().contains("き"));
        nav.onBackPressed();
        idle();

        click(R.id.tvSelectorNumber);
        // Choosing numbers hides the kana layout and lists 17 numbers with 零 first, and 零's audio
        // button plays hnum_rei.
        assertEquals(View.GONE, nav.findViewById(R.id.layoutDictKanas).getVisibility());
        ListView numbers = nav.findViewById(R.id.lvNumberList);
        assertEquals(17, numbers.getAdapter().getCount());
        View zero = numbers.getChildAt(0);
        assertEquals("零", ((TextView) zero.findViewById(R.id.tvListItemNumberCharacter)).getText().toString());
        zero.findViewById(R.id.btnListItemNumberAudio).performClick();
        assertPlaying(players, nav, R.raw.hnum_rei);
        zero.performClick();
        idle();
        assertTrue(screen().contains("零"));
    }

    @Test
    public void oneScriptAtATimeFilteredByGroupWithItsCount() {
        startApp();
        click(R.id.btnMenuDictKanas);
        click(R.id.tvSelectorYoon);
        assertEquals("39 results", text(R.id.tvDictTotalResults));
        assertEquals("きゃ", glyph(cell(0, R.id.vListGroupKanaColumn1)));
        // The counts add up: for hiragana, 74 Gojūon entries plus 39 Yōon give 113 for All.
        // Katakana has 86 plus the same 39, which gives 125.
        click(R.id.tvSelectorAll);
        assertEquals("113 results", text(R.id.tvDictTotalResults));

        // Katakana replaces hiragana, shows its own table and starts again on Gojūon.
        click(R.id.tvSelectorKatakana);
        // Each script selector holds a Boolean tag that says whether that script is chosen.
        assertFalse((Boolean) nav.findViewById(R.id.tvSelectorHiragana).getTag());
        assertEquals("86 results", text(R.id.tvDictTotalResults));
        assertEquals("ア", glyph(cell(0, R.id.vListGroupKanaColumn1)));
        click(R.id.tvSelectorAll);
        assertEquals("125 results", text(R.id.tvDictTotalResults));

        // Tapping the chosen script again keeps it; the choice is there when the screen reopens.
        click(R.id.tvSelectorKatakana);
        assertTrue((Boolean) nav.findViewById(R.id.tvSelectorKatakana).getTag());
        // Leaving for the menu and reopening the screen shows katakana again with its 86 results.
        nav.onBackPressed();
        idle();
        click(R.id.btnMenuDictKanas);
        assertEquals("ア", glyph(cell(0, R.id.vListGroupKanaColumn1)));
        assertEquals("86 results", text(R.id.tvDictTotalResults));
    }

    @Test
    public void nameWithNoClipSaysAudioNotFound() throws Exception {
        startApp();
        List<MediaPlayer> players = registerAudio(nav);
        click(R.id.btnMenuDictKanas);
        // さ sits in row 2, column 1 and its name has no clip. The player fails to open it, the
        // toast says the audio was not found, and the player is not playing.
        View sa = cell(2, R.id.vListGroupKanaColumn1);
        assertEquals("さ", glyph(sa));
        sa.performLongClick();
        assertEquals(nav.getString(R.string.audio_not_found), ShadowToast.getTextOfLatestToast());
        assertFalse(players.get(players.size() - 1).isPlaying());
    }
}
