/*
 * Runs a drawing-practice screen: the user traces one symbol over a large hint text, and a stroke
 * counter shows progress toward a target count. One of the three source setters fills symbol and
 * targetStrokes before the view is created. onCreateView binds the layout, loads the saved colour,
 * and inserts an inner DrawView that turns touch events into smoothed paths. Guide size, stroke
 * width and colour are kept in shared preferences, so later sessions reuse them. The toolbar help
 * item replays a five-step showcase tour of the controls.
 */
package com.selnolio.kanjiotd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import app.dictionary.model.Example;
import app.dictionary.model.Kanji;
import app.dictionary.model.Word;

import butterknife.ButterKnife;

import java.util.ArrayList;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class DrawFragment extends BaseFragment {

    ImageView ivDrawHint;
    ImageView ivDrawResize;
    TextView tvDrawColor;
    DrawView drawView;
    int selectedColor = Color.BLACK;
    /**
     * Guide text size is stored in sp, the unit setTextSize expects when the value is read back in
     * the DrawView constructor.
     */
    private final String guideSizePrefKey = "kotd_draw_guide_size";
    /**
     * Stroke width is stored in pixels, exactly as returned by the stroke paint.
     */
    private final String strokeSizePrefKey = "kotd_draw_stroke_size";
    ImageView ivDrawUndo;
    ImageView ivDrawRestart;
    /**
     * Number of completed strokes at which DrawView stops accepting touches; updateStrokeColors
     * compares against it.
     */
    private int targetStrokes;
    String symbol;
    private final String selectedColorPrefKey = "kotd_draw_selected_color";

    /**
     * Call one of these setters before the view is created: onCreateView shows symbol, and
     * shrinkHintText calls length() on it. Here the target count comes from the kanji's exam
     * level, and the setter returns this for chaining.
     */
    public DrawFragment setSourceCharacter(Kanji character) {
        this.symbol = character.getCharacter();
        this.targetStrokes = character.getExamLevel();
        return this;
    }

    public DrawFragment setSource(Word word) {
        // For a word, the reading is traced and the word's level becomes the target count.
        this.symbol = word.getReading();
        this.targetStrokes = word.getLevel();
        return this;
    }

    public DrawFragment setSourceEntry(Example example) {
        // For an example, the whole sentence is the symbol and the rank becomes the target count.
        this.symbol = example.getSentence();
        this.targetStrokes = example.getRank();
        return this;
    }

    LinearLayout layoutDrawSymbolArea;

    TextView tvDrawSymbolHint;
    TextView tvDrawStrokes;
    TextView tvDrawStrokesTitle;

    @SuppressLint("InflateParams")
    final View createResizeView() {
        LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View resizeView = li.inflate(R.layout.alert_draw_resize, null);
        SeekBar sbDrawResizeGuide = resizeView.findViewById(R.id.sbDrawResizeGuide);
        SeekBar sbDrawResizeStroke = resizeView.findViewById(R.id.sbDrawResizeStroke);
        // Seek bars start at zero, so progress is the value minus an offset: a 240 sp guide gives
        // progress 140, and a 20 px stroke gives 15.
        sbDrawResizeGuide.setProgress((int) pixelsToSp(this.getActivity(), tvDrawSymbolHint.getTextSize()) - 100);
        sbDrawResizeStroke.setProgress((int) drawView.getStrokeSize() - 5);
        // The listeners get this fragment so they can reach the hint text and drawView when the
        // bars move.
        sbDrawResizeGuide.setOnSeekBarChangeListener(new GuideSizeSeekBarListener(this));
        sbDrawResizeStroke.setOnSeekBarChangeListener(new StrokeSizeSeekBarListener(this));
        return resizeView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first means only the draw menu is shown, with no items another fragment added.
        menu.clear();
        inflater.inflate(R.menu.menu_dict_draw, menu);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Only the help item is handled here; every item still goes on to the superclass.
            case R.id.btnDrawActionHelp:
                showHelpShowcase();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showHelpShowcase() {
        // Resetting the single-use id lets the tour replay on every tap instead of only once.
        MaterialShowcaseView.resetSingleUse(getActivity(), "sequence_training");
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(this.getActivity(), "sequence_training");
        // Showcase views are tracked through getShowcaseViews, so earlier tracking is reset before
        // new views are added.
        this.resetShowcaseShown();
        MaterialShowcaseView.Builder builder = new MaterialShowcaseView.Builder(this.getActivity());
        builder.setTarget(this.getToolbarView());
        builder.setUseAutoRadius(false);
        // With auto radius off and a radius of 0, the toolbar step shows no circular spotlight.
        builder.setRadius(0);
        builder.setContentText(this.getString(R.string.help_features));
        builder.setDismissText(this.getString(R.string.next).toUpperCase());
        builder.setDismissOnTouch(true);
        builder.setMaskColour(this.getShowcaseColor());
        MaterialShowcaseView showcase2 = builder.build();
        sequence.addSequenceItem(showcase2);
        this.getShowcaseViews().add(showcase2);

        MaterialShowcaseView.Builder builder3 = new MaterialShowcaseView.Builder(this.getActivity());
        builder3.setTarget(this.ivDrawResize);
        builder3.setContentText(this.getString(R.string.help_draw_pt1));
        builder3.setDismissText(this.getString(R.string.next).toUpperCase());
        builder3.setDismissOnTouch(true);
        builder3.setMaskColour(this.getShowcaseColor());
        MaterialShowcaseView showcase3 = builder3.build();
        sequence.addSequenceItem(showcase3);
        this.getShowcaseViews().add(showcase3);

        MaterialShowcaseView.Builder builder4 = new MaterialShowcaseView.Builder(this.getActivity());
        builder4.setTarget(this.ivDrawHint);
        builder4.setContentText(this.getString(R.string.help_draw_pt2));
        builder4.setDismissText(this.getString(R.string.next).toUpperCase());
        builder4.setDismissOnTouch(true);
        builder4.setMaskColour(this.getShowcaseColor());
        MaterialShowcaseView showcase4 = builder4.build();
        sequence.addSequenceItem(showcase4);
        this.getShowcaseViews().add(showcase4);

        MaterialShowcaseView.Builder builder6 = new MaterialShowcaseView.Builder(this.getActivity());
        builder6.setTarget(this.ivDrawUndo);
        builder6.setContentText(this.getString(R.string.help_draw_pt3));
        builder6.setDismissText(this.getString(R.string.next).toUpperCase());
        builder6.setDismissOnTouch(true);
        builder6.setMaskColour(this.getShowcaseColor());
        MaterialShowcaseView showcase6 = builder6.build();
        sequence.addSequenceItem(showcase6);
        this.getShowcaseViews().add(showcase6);

        MaterialShowcaseView.Builder builder8 = new MaterialShowcaseView.Builder(this.getActivity());
        builder8.setTarget(this.ivDrawRestart);
        builder8.setContentText(this.getString(R.string.help_draw_pt4));
        builder8.setDismissText(this.getString(R.string.got_it).toUpperCase());
        builder8.setDismissOnTouch(true);
        // Only the last step gets the showcase listener, so it fires when the whole sequence ends.
        builder8.setListener(this.createShowcaseListener());
        builder8.setMaskColour(this.getShowcaseColor());
        MaterialShowcaseView showcase8 = builder8.build();
        sequence.addSequenceItem(showcase8);
        this.getShowcaseViews().add(showcase8);
        sequence.start();
    }

    /**
     * Divides by the scaled density, which includes the user's font scale: 480 px at a scaled
     * density of 2.0 gives 240 sp.
     */
    public static float pixelsToSp(Context context, Float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px / scaledDensity;
    }

    private void loadSelectedColor() {
        SharedPreferences prefs = this.getPrefs();
        // Black is used until a colour has been saved under the key.
        selectedColor = prefs.getInt(selectedColorPrefKey, Color.BLACK);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the options menu on each resume, so this fragment's menu replaces any left by
        // the previous screen.
        getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View draw = inflater.inflate(R.layout.fragment_dict_draw, container, false);
        setScreenName(this.getString(R.string.gat_activity_draw));
        // Binding must come before any use of the view fields below, since they stay null until
        // then.
        ButterKnife.bind(this, draw);
        Typeface kotd = Typeface.createFromAsset(this.getActivity().getAssets(), "kotd_s.class");
        tvDrawSymbolHint.setTypeface(kotd);
        tvDrawSymbolHint.setText(this.symbol);
        // Loaded before DrawView is built, because its constructor gives the stroke paint
        // selectedColor.
        loadSelectedColor();
        // The constructor reads and sets tvDrawSymbolHint, so it must run after binding.
        drawView = new DrawView(this.getActivity());
        layoutDrawSymbolArea.addView(drawView);
        ((GradientDrawable) tvDrawColor.getBackground()).setColor(selectedColor);
        // Applied again through setColor so the stroke colour gets its 80% alpha.
        drawView.setColor(selectedColor);
        tvDrawColor.setOnClickListener(new ColorPickerClickListener(this));
        ivDrawUndo.setOnClickListener(new UndoDrawClickListener(this));
        ivDrawResize.setOnClickListener(new DrawSettingsClickListener(this));
        ivDrawRestart.setOnClickListener(new ClearDrawClickListener(this));
        ivDrawHint.setTag("1");
        ivDrawHint.setOnClickListener(new HintToggleClickListener(this));
        shrinkHintText();
        return draw;
    }

    final void shrinkHintText() {
        // A single character keeps its fixed size; longer readings or sentences shrink uniformly
        // to fit the hint view.
        if (this.symbol.length() > 1) TextViewCompat.setAutoSizeTextTypeWithDefaults(tvDrawSymbolHint, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }

    /**
     * Records finger strokes as a list of paths and redraws them all on each frame. After each
     * stroke change it locks or unlocks touch input depending on whether the target count has been
     * reached.
     */
    public class DrawView extends View implements View.OnTouchListener {

        private Paint guidePaint;
        private Paint strokePaint;
        private Path cursorPath;
        private Path currentPath;
        private Canvas strokeCanvas;
        /**
         * Finished strokes in drawing order; undo removes from the end.
         */
        private ArrayList<Path> completedStrokes = new ArrayList<>();
        /**
         * Strokes removed by undo; any new stroke clears them.
         */
        private ArrayList<Path> undoneStrokes = new ArrayList<>();
        private float lastX;
        private float lastY;
        /**
         * True from touch-down until the first move that passes the 4 px threshold, meaning the
         * stroke has not moved yet.
         */
        private boolean strokeStarted;

        // Scales the alpha channel of the color by the given factor
        private int withAlpha(int color, float factor) {
            // Only alpha changes: an opaque colour with alpha 255 and a factor of 0.8 becomes
            // alpha 204.
            return Color.argb(Math.round(Color.alpha(color) * factor), Color.red(color), Color.green(color), Color.blue(color));
        }

        private void extendStroke(float x, float y) {
            float dx = Math.abs(x - lastX);
            float dy = Math.abs(y - lastY);
            // Moves under 4 px on both axes are ignored, which filters out jitter; the cursor
            // circle still stays at the last accepted point.
            if (dx >= 4 || dy >= 4) {
                // Uses the previous point as the control point and the midpoint as the end, so
                // consecutive segments join smoothly instead of forming a polyline.
                currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                strokeStarted = false;
            }
            cursorPath.reset();
            // A 30 px circle around the last point serves as the finger cursor and is drawn with
            // guidePaint.
            cursorPath.addCircle(lastX, lastY, 30, Path.Direction.CW);
        }

        private void startStroke(float x, float y) {
            // Starting a stroke drops the undo history, so undone strokes cannot come back after
            // new input.
            undoneStrokes.clear();
            currentPath.reset();
            currentPath.moveTo(x, y);
            lastX = x;
            lastY = y;
            strokeStarted = true;
        }


        private void updateStrokeColors() {
            // Equality is checked only after a stroke is added, undone or cleared, so touch input
            // turns off exactly when the count reaches the target. Undo or clear turns it back on.
            if (this.completedStrokes.size() == targetStrokes) {
                setOnTouchListener(null);
                tvDrawStrokesTitle.setTextColor(Color.parseColor("#4FC3F7"));
                tvDrawStrokes.setTextColor(Color.parseColor("#4FC3F7"));
            } else {
                setOnTouchListener(this);
                tvDrawStrokesTitle.setTextColor(Color.WHITE);
                tvDrawStrokes.setTextColor(Color.WHITE);
            }
        }

        private void finishStroke() {
            // A touch that never passed the move threshold is not recorded and does not count as a
            // stroke.
            if (!strokeStarted) {
                currentPath.lineTo(lastX, lastY);
                strokeCanvas.drawPath(currentPath, strokePaint);
                // The finished path object is stored, and a fresh Path replaces it so the next
                // stroke does not append to it.
                completedStrokes.add(currentPath);
                currentPath = new Path();
                updateStrokeColors();
            }
            cursorPath.reset();
        }

        public DrawView(Context c) {
            super(c);
            setFocusable(true);
            setFocusableInTouchMode(true);
            this.setOnTouchListener(this);
            // A saved value of 0 counts as unset, and the defaults below are used.
            float guideSize = getPrefs().getFloat(guideSizePrefKey, 0);
            float strokeSize = getPrefs().getFloat(strokeSizePrefKey, 0);
            float cursorSize;
            if (guideSize == 0 || strokeSize == 0) {
                // No saved sizes yet: use defaults for the screen density
                switch (getResources().getDisplayMetrics().densityDpi) {
                    case DisplayMetrics.DENSITY_LOW:
                        tvDrawSymbolHint.setTextSize(160.0f);
                        strokeSize = 6.0f;
                        cursorSize = 2.0f;
                        break;
                    case DisplayMetrics.DENSITY_MEDIUM:
                        tvDrawSymbolHint.setTextSize(180.0f);
                        strokeSize = 10.0f;
                        cursorSize = 3.0f;
                        break;
                    case DisplayMetrics.DENSITY_TV:
                        tvDrawSymbolHint.setTextSize(280.0f);
                        strokeSize = 16.0f;
                        cursorSize = 3.5f;
                        break;
                    case DisplayMetrics.DENSITY_HIGH:
                        tvDrawSymbolHint.setTextSize(240.0f);
                        strokeSize = 18.0f;
                        cursorSize = 3.5f;
                        break;
                    case DisplayMetrics.DENSITY_XHIGH:
                        tvDrawSymbolHint.setTextSize(260.0f);
                        strokeSize = 24.0f;
                        cursorSize = 4.0f;
                        break;
                    case DisplayMetrics.DENSITY_XXHIGH:
                        tvDrawSymbolHint.setTextSize(280.0f);
                        strokeSize = 28.0f;
                        cursorSize = 4.5f;
                        break;
                    case DisplayMetrics.DENSITY_XXXHIGH:
                        tvDrawSymbolHint.setTextSize(300.0f);
                        strokeSize = 28.0f;
                        cursorSize = 5.0f;
                        break;
                    default:
                        tvDrawSymbolHint.setTextSize(240.0f);
                        strokeSize = 20.0f;
                        cursorSize = 4.0f;
                        break;
                }
            } else {
                tvDrawSymbolHint.setTextSize(guideSize);
                // With saved sizes, the cursor outline is one fifth of the stroke width: a 20 px
                // stroke gives a 4 px outline.
                cursorSize = strokeSize / 5.0f;
            }

            strokePaint = new Paint();
            strokePaint.setAntiAlias(true);
            strokePaint.setDither(true);
            strokePaint.setColor(selectedColor);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeWidth(strokeSize);

            strokeCanvas = new Canvas();
            currentPath = new Path();

            this.guidePaint = new Paint();
            cursorPath = new Path();
            this.guidePaint.setAntiAlias(true);
            this.guidePaint.setColor(Color.BLUE);
            this.guidePaint.setStyle(Paint.Style.STROKE);
            this.guidePaint.setStrokeJoin(Paint.Join.MITER);
            this.guidePaint.setStrokeWidth(cursorSize);
            // The sizes in effect are written back, so the first run stores the density defaults
            // for later sessions.
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.putFloat(guideSizePrefKey, pixelsToSp(getActivity(), tvDrawSymbolHint.getTextSize()));
            editor.putFloat(strokeSizePrefKey, this.getStrokeSize());
            editor.apply();
        }

        public void clearAll() {
            completedStrokes.clear();
            undoneStrokes.clear();
            // Touch is re-enabled through updateStrokeColors because the count drops to zero.
            invalidate();
            updateStrokeColors();
        }

        public void undo() {
            if (completedStrokes.size() > 0) {
                // The last stroke moves to undoneStrokes instead of being discarded; if there are
                // no strokes, nothing happens.
                undoneStrokes.add(completedStrokes.remove(completedStrokes.size() - 1));
                invalidate();
                updateStrokeColors();
            }
        }

        public float getStrokeSize() {
            return strokePaint.getStrokeWidth();
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onDraw(Canvas c) {
            // All strokes share strokePaint, so a colour or width change also changes strokes
            // already drawn on the next redraw.
            for (Path stroke : completedStrokes)
                c.drawPath(stroke, strokePaint);
            c.drawPath(currentPath, strokePaint);
            c.drawPath(cursorPath, this.guidePaint);
            // The counter shows completed and target counts, for example "3/5", and is refreshed
            // on every redraw.
            tvDrawStrokes.setText(String.valueOf(completedStrokes.size()) + "/" + String.valueOf(targetStrokes));
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float eventX = motionEvent.getX();
            float eventY = motionEvent.getY();

            // getAction without masking matches only single-pointer events; other actions, such as
            // cancel, are consumed without a redraw.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.startStroke(eventX, eventY);
                    break;
                case MotionEvent.ACTION_MOVE:
                    this.extendStroke(eventX, eventY);
                    break;
                case MotionEvent.ACTION_UP:
                    this.finishStroke();
                    break;
                default:
                    return true;
            }
            this.invalidate();

            // Returning true claims the gesture, so the following move and up events reach this
            // listener.
            return true;
        }

        public void setColor(int color) {
            // Every colour is drawn at 80% of its own alpha.
            this.strokePaint.setColor(this.withAlpha(color, 0.8F));
            this.invalidate();
        }

        public void setStrokeSize(float size) {
            // No invalidate here, so the new width shows at the next redraw, applied to every
            // stroke.
            this.strokePaint.setStrokeWidth(size);
        }

    }
}
