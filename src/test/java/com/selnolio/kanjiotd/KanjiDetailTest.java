/*
 * Drives the kanji detail screen through the app's own UI under Robolectric, using the AppTestBase
 * helpers and its nav activity. openDetail reaches the screen the same way every time: a fresh
 * start, the dictionary menu button, then the first grid cell. So both tests begin on 日. The first
 * test checks that every labelled field is filled and that folded sections survive the activity
 * being destroyed. The second walks the toolbar actions and buttons one after another, checking
 * the intent, dialog or screen each one produces before going on.
 */
package com.selnolio.kanjiotd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The kanji detail, opened from the dictionary's first grade-1 kanji 日. */
public class KanjiDetailTest extends AppTestBase {

    /**
     * The bodies of the three foldable sections; each is folded by its own layoutDetailToggle*
     * header.
     */
    private static final int[] SECTIONS = {R.id.layoutDetailDetails, R.id.layoutDetailRM, R.id.layoutDetailDict};

    private void openDetail() {
        startApp();
        click(R.id.btnMenuDictKanji);
        GridView grid = nav.findViewById(R.id.gvDictList);
        // A null view and position 0 are enough for the grid's item listener; idle lets the
        // navigation it posts finish before the kanji is read.
        grid.performItemClick(null, 0, 0);
        idle();
        // Every later assertion depends on this kanji, so a wrong starting cell fails here rather
        // than with misleading field values.
        assertEquals("日", text(R.id.tvDetailKanji));
    }

    private static void emptyTexts(View v, StringBuilder ids) {
        // Only TextViews with an id are checked, because getResourceEntryName needs a real id; a
        // zero length marks the field as blank.
        if (v instanceof TextView && v.getId() != View.NO_ID && ((TextView) v).length() == 0)
            ids.append(v.getResources().getResourceEntryName(v.getId())).append(' ');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) emptyTexts(((ViewGroup) v).getChildAt(i), ids);
    }

    @Test
    public void everyFieldShowsAndSectionsFoldAndPersist() {
        openDetail();
        StringBuilder empty = new StringBuilder();
        // Collecting entry names rather than a count makes a failure name the blank fields, for
        // example "tvDetailTuttle ".
        emptyTexts(nav.findViewById(R.id.layoutNavigationFragment), empty);
        assertEquals("", empty.toString());
        assertEquals("day", text(R.id.tvDetailMeaning));
        // The strokes field joins the count to strokes_desc, so the expected text is built the
        // same way.
        assertEquals("4" + nav.getString(R.string.strokes_desc), text(R.id.tvDetailStrokes));
        assertEquals("1", text(R.id.tvDetailGrade));
        assertEquals("5", text(R.id.tvDetailJLPT));
        assertEquals("日", text(R.id.tvDetailRadical));
        assertEquals("ニチ、ジツ", text(R.id.tvDetailOnYomi));
        assertEquals("4-4-1", text(R.id.tvDetailSkipCode));
        assertEquals("33", text(R.id.tvDetailTuttle));

        // All three sections are folded before teardown; since the new activity must show them
        // folded too, the state has to outlive the activity.
        click(R.id.layoutDetailToggleDetails);
        click(R.id.layoutDetailToggleRM);
        click(R.id.layoutDetailToggleDict);
        for (int id : SECTIONS) assertEquals(View.GONE, nav.findViewById(id).getVisibility());
        // Ends the current activity's lifecycle so that openDetail's startApp builds a new one.
        controller.pause().stop().destroy();
        openDetail();
        for (int id : SECTIONS) assertEquals(View.GONE, nav.findViewById(id).getVisibility());
        click(R.id.layoutDetailToggleRM);
        assertEquals(View.VISIBLE, nav.findViewById(R.id.layoutDetailRM).getVisibility());
    }

    @Test
    public void actionsCopyShareDrawOpenTheRadicalWiktionaryAndAudio() {
        openDetail();
        shadowOf(nav).clickMenuItem(R.id.btnDetailActionCopy);
        ClipboardManager clipboard = (ClipboardManager) nav.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("日", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue("snackbar", contains(nav.findViewById(android.R.id.content), nav.getString(R.string.kanji_copied)));
        TextView kanji = nav.findViewById(R.id.tvDetailKanji);

        float size = kanji.getTextSize();
        shadowOf(nav).clickMenuItem(R.id.btnDetailActionOrder);
        // The order action enlarges the kanji by fontDifSize; the 0.01 delta absorbs float
        // rounding in getTextSize.
        assertEquals(size + nav.getResources().getInteger(R.integer.fontDifSize), kanji.getTextSize(), 0.01);

        shadowOf(nav).clickMenuItem(R.id.btnDetailActionShare);
        // Share starts a chooser, so the real send intent is the EXTRA_INTENT inside it.
        Intent send = shadowOf(nav).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("日", send.getStringExtra(Intent.EXTRA_SUBJECT));

        // expectAudio must run before the click; it returns the toast the audio button should
        // show.
        String toast = expectAudio("kanji_65e5");
        click(R.id.btnDetailAudio);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());

        click(R.id.btnDetailWiki);
        // The wiki button only asks first; the browser intent is started by the dialog's positive
        // button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("https://en.wiktionary.org/wiki/日", shadowOf(nav).getNextStartedActivity().getData().toString());

        click(R.id.btnDetailDraw);
        assertEquals("日", text(R.id.tvDrawSymbolHint));
        // Back from the draw screen returns to the detail, so the radical button is on screen
        // again.
        nav.onBackPressed();
        idle();

        click(R.id.btnDetailRadical);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("日", text(R.id.tvSelectorSearchRadical));
        // 時 shares the radical and is listed, while 人 does not and is not.
        assertTrue(screen().contains("時"));
        assertFalse(screen().contains("人"));
    }

    private static boolean contains(View v, String text) {
        // Depth-first search for an exact text match that stops at the first hit.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (contains(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
