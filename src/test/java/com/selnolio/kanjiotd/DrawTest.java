/*
 * Drives the Learn kanji drawing screen through its draw view and dialogs. openDraw reaches the
 * screen and reads the stroke target from the counter. touch and stroke send MotionEvents straight
 * to the draw view, and strokes reads the counter after a frame. drag stands in for a finished
 * SeekBar drag. The last test destroys and reopens the activity to check what is kept.
 */
package com.selnolio.kanjiotd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.app.AlertDialog;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Drawing practice, opened from Learn kanji, and the stroke rules of DrawView. */
public class DrawTest extends AppTestBase {

    /**
     * drawView is the first child of the draw area, and target is the stroke total read from the
     * counter.
     */
    private View drawView;
    private int target;

    private void openDraw() {
        startApp();
        click(R.id.btnMenuLearnKanji);
        click(R.id.btnLearnDraw);
        drawView = ((ViewGroup) nav.findViewById(R.id.layoutDrawSymbolArea)).getChildAt(0);
        // The counter reads "done/target", so "0/7" gives 7.
        target = Integer.parseInt(strokes().split("/")[1]);
    }

    /** The screen draws a frame, as a device does after each touch; Robolectric draws none itself. */
    private String strokes() {
        // A 1×1 bitmap is enough, because only the draw call matters and not the pixels.
        drawView.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        return text(R.id.tvDrawStrokes);
    }

    private void touch(int action, float x, float y) {
        drawView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private void stroke(float dx) {
        touch(MotionEvent.ACTION_DOWN, 50, 50);
        // dx moves both axes, so stroke(4) ends at (54, 54) after starting at (50, 50).
        touch(MotionEvent.ACTION_MOVE, 50 + dx, 50 + dx);
        touch(MotionEvent.ACTION_UP, 50 + dx, 50 + dx);
        idle();
    }

    private SeekBar drag(Dialog dialog, int id, int progress) {
        SeekBar bar = dialog.findViewById(id);
        bar.setProgress(progress);
        // setProgress alone does not call onStopTrackingTouch, so the test calls it the way the
        // end of a drag would.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        return bar;
    }

    @Test
    public void strokesCountToTheTargetUndoClearAndHint() {
        openDraw();
        assertEquals(nav.getString(R.string.strokes_title), text(R.id.tvDrawStrokesTitle));
        String symbol = text(R.id.tvDrawSymbolHint);
        assertNotEquals("", symbol);
        assertEquals("0/" + target, strokes());
        for (int i = 0; i < target; i++) stroke(20);
        assertEquals(target + "/" + target, strokes());
        stroke(20);
        assertEquals("touch stops at the target", target + "/" + target, strokes());
        // Undo removes one stroke, the freed place takes a new stroke up to the target again, and
        // restart goes back to 0.
        click(R.id.ivDrawUndo);
        assertEquals((target - 1) + "/" + target, strokes());
        stroke(20);
        assertEquals(target + "/" + target, strokes());
        click(R.id.ivDrawRestart);
        assertEquals("0/" + target, strokes());

        // The first hint click empties the guide glyph, and the second brings back the same glyph.
        click(R.id.ivDrawHint);
        assertEquals("", text(R.id.tvDrawSymbolHint));
        click(R.id.ivDrawHint);
        assertEquals(symbol, text(R.id.tvDrawSymbolHint));
    }

    @Test
    public void touchesUnderFourPixelsAndUndoOnNothingCountNoStroke() {
        openDraw();
        // A tap with no move and a 3-pixel move on each axis count nothing, and undo with no
        // strokes leaves 0. A 4-pixel move counts one stroke.
        touch(MotionEvent.ACTION_DOWN, 50, 50);
        touch(MotionEvent.ACTION_UP, 50, 50);
        stroke(3);
        assertEquals("0/" + target, strokes());
        click(R.id.ivDrawUndo);
        assertEquals("0/" + target, strokes());
        stroke(4);
        assertEquals("1/" + target, strokes());
    }

    @Test
    public void sizesRevertOrSaveAndTheColourPersists() {
        openDraw();
        TextView guide = nav.findViewById(R.id.tvDrawSymbolHint);
        float guidePx = guide.getTextSize();
        click(R.id.ivDrawResize);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        int strokeProgress = ((SeekBar) dialog.findViewById(R.id.sbDrawResizeStroke)).getProgress();
        drag(dialog, R.id.sbDrawResizeGuide, 30);
        drag(dialog, R.id.sbDrawResizeStroke, 20);
        // Guide progress 30 must already show as 130 sp while the dialog is open, before either
        // button is pressed.
        assertEquals(130 * nav.getResources().getDisplayMetrics().scaledDensity, guide.getTextSize(), 0.01);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("cancel reverts", guidePx, guide.getTextSize(), 0.01);

        click(R.id.ivDrawResize);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // After cancel, the stroke bar is back at its earlier progress.
        assertEquals(strokeProgress, ((SeekBar) dialog.findViewById(R.id.sbDrawResizeStroke)).getProgress());
        drag(dialog, R.id.sbDrawResizeGuide, 30);
        drag(dialog, R.id.sbDrawResizeStroke, 20);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        click(R.id.tvDrawColor);
        // Inside the dialog's custom frame, the first child holds the rows, and the second view of
        // the first row is the swatch that is tapped.
        ViewGroup swatches = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom)).getChildAt(0);
        ((ViewGroup) swatches.getChildAt(0)).getChildAt(1).performClick();
        idle();
        // This is the second colour of materialFlat, which is expected again after the restart.
        int picked = nav.getResources().getIntArray(R.array.materialFlat)[1];

        // Destroys the activity and opens the screen again, so the sizes and the colour checked
        // below must outlive the activity.
        controller.pause().stop().destroy();
        openDraw();
        click(R.id.ivDrawResize);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(30, ((SeekBar) dialog.findViewById(R.id.sbDrawResizeGuide)).getProgress());
        assertEquals(20, ((SeekBar) dialog.findViewById(R.id.sbDrawResizeStroke)).getProgress());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TextView swatch = nav.findViewById(R.id.tvDrawColor);
        assertEquals(picked, ((GradientDrawable) swatch.getBackground()).getColor().getDefaultColor());
        // picked must differ from black so that the swatch check cannot pass by matching black.
        assertNotEquals(Color.BLACK, picked);
    }
}
