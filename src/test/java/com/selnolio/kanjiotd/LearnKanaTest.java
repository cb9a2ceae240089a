/*
 * Drives Learn kana and numbers. A card shows a kana, its type letter and a hidden "?" answer; one
 * tap on layoutMainShare reveals the answer and the next moves to a new card. The first test walks
 * audio, wiki, share, font order, the readings fold and drawing, then checks that the card's state
 * survives the draw screen. The second checks that the type selector allows several types but
 * never none, and keeps its choice after leaving the screen.
 */
package com.selnolio.kanjiotd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Learn kana and numbers. */
public class LearnKanaTest extends AppTestBase {

    @Test
    public void cardRevealsFlipsAndOffersItsActions() throws Exception {
        startApp();
        // The players are registered before the screen opens, so assertPlaying can see a clip
        // start.
        List<MediaPlayer> players = KanaDictionaryTest.registerAudio(nav);
        click(R.id.btnMenuLearnKanas);
        String kana = text(R.id.tv2KanaNumber);
        assertEquals("H", text(R.id.tv4Type));
        assertEquals("?", text(R.id.tv3Meaning));

        click(R.id.layoutMainShare);
        // The first tap reveals the romaji, and the unified line then shows it next to the kana.
        String romaji = text(R.id.tv3Meaning);
        assertEquals(kana + " / " + romaji, text(R.id.tv7Unified));

        click(R.id.btnLearnAudio);
        // The clip is looked up by romaji; with no such resource the id is 0 and the app must show
        // audio_not_found instead.
        int clip = nav.getResources().getIdentifier("hkana_" + romaji, "raw", nav.getPackageName());
        if (clip != 0) KanaDictionaryTest.assertPlaying(players, nav, clip);
        else assertEquals(nav.getString(R.string.audio_not_found), ShadowToast.getTextOfLatestToast());

        click(R.id.btnLearnWiki);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("https://en.wiktionary.org/wiki/" + kana, shadowOf(nav).getNextStartedActivity().getDataString());

        shadowOf(nav).clickMenuItem(R.id.btnLearnKanaActionShare);
        Intent shared = shadowOf(nav).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_SUBJECT).contains(kana));

        TextView card = nav.findViewById(R.id.tv2KanaNumber);
        Typeface before = card.getTypeface();
        shadowOf(nav).clickMenuItem(R.id.btnLearnKanaActionOrder);
        // The order action switches the card's typeface.
        assertNotEquals(before, card.getTypeface());

        click(R.id.layoutLearnToggleReadings);
        assertEquals(View.GONE, nav.findViewById(R.id.tv7Unified).getVisibility());

        click(R.id.btnLearnDraw);
        assertTrue(screen().contains(kana));
        nav.onBackPressed();
        idle();
        // The card, its revealed answer and both modes are as the user left them.
        assertEquals(romaji, text(R.id.tv3Meaning));
        assertEquals(View.GONE, nav.findViewById(R.id.tv7Unified).getVisibility());
        assertNotEquals(before, ((TextView) nav.findViewById(R.id.tv2KanaNumber)).getTypeface());

        click(R.id.layoutMainShare);
        // A second tap moves to a new card and hides the answer again.
        assertNotEquals(kana, text(R.id.tv2KanaNumber));
        assertEquals("?", text(R.id.tv3Meaning));
    }

    private void assertNextCardsAre(String type) {
        for (int i = 0; i < 5; i++) {
            // Each pair of taps reveals the answer and then advances, so five new cards are
            // checked.
            click(R.id.layoutMainShare);
            click(R.id.layoutMainShare);
            assertEquals(type, text(R.id.tv4Type));
        }
    }

    @Test
    public void selectionTakesSeveralButNeverNoneAndPersists() {
        startApp();
        click(R.id.btnMenuLearnKanas);
        click(R.id.tvSelectorNumber);
        // Hiragana is selected at first; number is added and hiragana removed, leaving numbers
        // alone.
        click(R.id.tvSelectorHiragana);
        assertNextCardsAre("N");

        // The last selected one cannot be cleared.
        click(R.id.tvSelectorNumber);
        // The tag holds the selected state and stays true.
        assertTrue((Boolean) nav.findViewById(R.id.tvSelectorNumber).getTag());
        assertNextCardsAre("N");

        click(R.id.tvSelectorKatakana);
        // Katakana replaces number, and leaving and reopening the screen must keep that choice.
        click(R.id.tvSelectorNumber);
        nav.onBackPressed();
        idle();
        click(R.id.btnMenuLearnKanas);
        assertNextCardsAre("K");
    }
}
