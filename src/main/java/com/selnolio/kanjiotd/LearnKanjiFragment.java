/*
 * Shows one kanji at a time as a study card whose meaning starts hidden as "?" and is revealed
 * before the card moves on. loadKanji drives the cycle: it reveals the current kanji, redraws it,
 * or fetches a new one from KanjiQuery and then flips the card or fills it through
 * showKanjiDetails. A pending id is fetched first; otherwise the kanji is picked by the selected
 * grade or JLPT flags. currentKanji, meaningHidden and pendingKanjiId are the shared state behind
 * those choices. The readings mode and an alternate font are kept in app preferences and applied
 * when the view is created. The options menu calls toggleMode, switches the font, shares the card
 * or runs a help tour.
 */
package com.selnolio.kanjiotd;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.dictionary.model.Kanji;

import com.selnolio.business.KanjiQuery;
import com.selnolio.util.Flip3dAnimation;
import com.selnolio.util.ShareHelper;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class LearnKanjiFragment extends BaseKanjiSelectorFragment {

    /**
     * The kanji on the card; null until the first load, and the detail, share and readings methods
     * all read it.
     */
    Kanji currentKanji;
    private KanjiQuery kanjiSelector;

    TextView tv1Strokes;
    TextView tv2Kanji;
    TextView tv3Meaning;
    TextView tv4Grade;
    TextView tv5Frequency;
    TextView tv6Radical;
    TextView tv7OldKanji;
    TextView tv8JLPT;
    TextView tv9Unicode;
    TextView tv10Unified;
    TextView tv11Meanings;
    LinearLayout layoutInfoA;
    LinearLayout layoutInfoB;
    ImageView btnLearnDraw;
    ImageView btnLearnDetail;
    ImageView btnLearnWiki;
    ImageView btnLearnAudio;
    LinearLayout layoutMainShare;
    LinearLayout layoutToggleReadings;
    ImageView ivVisibleIndicator;

    private Typeface defaultTypeface, customTypeface;
    /**
     * True while the card shows "?" for the meaning, from a new kanji's load until loadKanji
     * reveals it.
     */
    private boolean meaningHidden = false;
    /**
     * Id to show on the next new-kanji load instead of a picked one; 0 means none, and it is reset
     * to 0 once used.
     */
    private int pendingKanjiId = 0;

    /**
     * Which reading tv10Unified shows: 0 full name, 1 kanji name, 2 alternate name, 3 hidden. It
     * is read from preferences under readingsModeKey.
     */
    int readingsMode = 0;

    /**
     * Whether tv2Kanji uses the asset typeface at the enlarged size; persisted under fontModeKey.
     */
    private boolean fontModeEnabled = false;

    private final String readingsModeKey = "kotd_kanji_learn_readings_mode";
    private final String fontModeKey = "kotd_kanji_learn_font_mode";

    private void startFlipAnimation() {
        // The pivot is the card's centre, so a 400 by 300 px card turns about (200, 150).
        float cx = layoutMainShare.getWidth() / 2f;
        float cy = layoutMainShare.getHeight() / 2f;
        Animation flipAnimation = new Flip3dAnimation(0f, 90f, cx, cy, -90f, true);
        flipAnimation.setDuration(200);
        // fillAfter holds the turned state after the 200 ms run instead of snapping the card back;
        // what follows is left to LearnKanjiAnimationEndListener.
        flipAnimation.setFillAfter(true);
        flipAnimation.setInterpolator(new AccelerateInterpolator());
        flipAnimation.setAnimationListener(new LearnKanjiAnimationEndListener(this, layoutMainShare));
        layoutMainShare.startAnimation(flipAnimation);
    }

    final void updateReadingsView() {
        // Mode 3 hides the reading line and sets the toggle's unselected background; any other
        // value shows the line.
        if(readingsMode == 3) {
            layoutToggleReadings.setBackgroundResource(R.drawable.bg_lm_item_unselected);
            ivVisibleIndicator.setBackgroundResource(R.drawable.ic_learn_invisible);
            tv10Unified.setVisibility(View.GONE);
        } else {
            // Modes 0 to 2 read currentKanji, so a kanji must be loaded first; a value above 3
            // keeps the old text yet still shows the line.
            if(readingsMode == 0)
                tv10Unified.setText(currentKanji.getFullName());
            else if(readingsMode == 1)
                tv10Unified.setText(currentKanji.getKanjiName());
            else if(readingsMode == 2)
                tv10Unified.setText(currentKanji.getKanjiNameAlt());
            layoutToggleReadings.setBackgroundResource(R.drawable.bg_lm_item_selected);
            ivVisibleIndicator.setBackgroundResource(R.drawable.ic_learn_visible);
            tv10Unified.setVisibility(View.VISIBLE);
        }
    }

    /**
     * tv3Meaning is set to "?" before layoutMainShare goes to ShareHelper, so the shared view
     * carries the question mark; afterwards the meaning is put back only if it was already
     * revealed. With no kanji loaded nothing is shared.
     */
    private void shareKanji() {
        tv3Meaning.setText("?");
        if(currentKanji != null)
            ShareHelper.share(layoutMainShare,
                    currentKanji.getCharacter(),
                    getString(R.string.learnShareQuestion) + " (" + currentKanji.getFullName() + ")",
                    getString(R.string.share));
        // With no kanji, the lowercase kanji label replaces the "?" instead of leaving it.
        if(currentKanji != null && !meaningHidden)
            tv3Meaning.setText(currentKanji.getShortName());
        else if(currentKanji == null)
            tv3Meaning.setText(getString(R.string.kanji).toLowerCase());
    }

    final void showKanjiDetails() {
        // With no kanji the call does nothing, and the views keep what they held.
        if (currentKanji != null) {
            // Joins the exam level and the strokes suffix with no space between them, so 12
            // becomes "12" followed by that suffix.
            tv1Strokes.setText(String.format("%s%s", String.valueOf(currentKanji.getExamLevel()), getString(R.string.strokes_desc)));
            tv2Kanji.setText(currentKanji.getCharacter());
            // Both meaning views start as "?"; loadKanji fills them in when the meaning is not
            // hidden.
            tv3Meaning.setText("?");
            // A value of 7 shows as "S" and any other as its number; a frequency of 9999 shows as
            // "-".
            tv4Grade.setText(currentKanji.getJlpt() == 7 ? "S" : String.valueOf(currentKanji.getJlpt()));
            tv5Frequency.setText(currentKanji.getFrequency() == 9999 ? "-" : String.valueOf(currentKanji.getFrequency()));
            // An empty reading initial, or a null or empty kanji text, shows as "-".
            tv6Radical.setText(currentKanji.getReadingInitial().isEmpty() ? "-" : currentKanji.getReadingInitial());
            tv7OldKanji.setText(currentKanji.getKanji() == null || currentKanji.getKanji().isEmpty() ? "-" : currentKanji.getKanji());
            tv8JLPT.setText(currentKanji.getMeaning());
            tv9Unicode.setText(currentKanji.getRadical());
            // Reapplies the readings mode to the new kanji.
            updateReadingsView();
            tv11Meanings.setText("?");
        }
    }

    private void showHelpSequence(View anchorForToggle, View anchorForOrder, View anchorForShare) {
        // Clearing the single-use record under the sequence id lets the tour run each time help is
        // chosen, not only the first time.
        MaterialShowcaseView.resetSingleUse(getActivity(), "sequence_kanji_learn");
        MaterialShowcaseSequence sequence =
                new MaterialShowcaseSequence(getActivity(), "sequence_kanji_learn");
        // Seven steps follow in this order: toolbar, share, order, toggle, the selector, the kanji
        // and the meaning card. The parameters arrive as toggle, order, share, but the tour shows
        // share first.
        resetShowcaseShown();
        MaterialShowcaseView.Builder builder = new MaterialShowcaseView.Builder(getActivity());
        builder.setTarget(getToolbarView());
        builder.setUseAutoRadius(false);
        builder.setRadius(0);
        builder.setContentText(R.string.help_features);
        builder.setDismissText(getString(R.string.next).toUpperCase());
        builder.setDismissOnTouch(true);
        builder.setMaskColour(getShowcaseColor());
        MaterialShowcaseView msv = builder.build();
        sequence.addSequenceItem( msv );
        getShowcaseViews().add(msv);
        builder = new MaterialShowcaseView.Builder(getActivity());
        builder.setTarget(anchorForShare);
        builder.setContentText(getString(R.string.help_learn_pt1));
        builder.setDismissText(getString(R.string.next).toUpperCase());
        builder.setDismissOnTouch(true);
        builder.setMaskColour(getShowcaseColor());
        msv = builder.build();
        sequence.addSequenceItem( msv );
        getShowcaseViews().add(msv);
        builder = new MaterialShowcaseView.Builder(getActivity());
        builder.setTarget(anchorForOrder);
        builder.setContentText(getString(R.string.help_learn_pt2));
        builder.setDismissText(getString(R.string.next).toUpperCase());
        builder.setDismissOnTouch(true);
        builder.setMaskColour(getShowcaseColor());
        msv = builder.build();
        sequence.addSequenceItem( msv );
        getShowcaseViews().add(msv);
        builder = new MaterialShowcaseView.Builder(getActivity());
        builder.setTarget(anchorForToggle);
        builder.setContentText(getString(R.string.help_learn_pt3));
        builder.setDismissText(getString(R.string.next).toUpperCase());
        builder.setDismissOnTouch(true);
        builder.setMaskColour(getShowcaseColor());
        msv = builder.build();
        sequence.addSequenceItem( msv );
        getShowcaseViews().add(msv);
        // Query mode
        builder = new MaterialShowcaseView.Builder(getActivity());
        // Points at the grade-1 selector in grade mode, else at the JLPT-5 one.
        builder.setTarget(isGradeMode() ? tvSelectorGrade1 : tvSelectorJLPT5);
        builder.setUseAutoRadius(false);
        builder.setRadius(getResources().getInteger(R.integer.help_default_small_circle));
        builder.setContentText(getString(R.string.help_learn_pt4));
        builder.setDismissText(getString(R.string.next).toUpperCase());
        builder.setDismissOnTouch(true);
        builder.setMaskColour(getShowcaseColor());
        msv = builder.build();
        sequence.addSequenceItem( msv );
        getShowcaseViews().add(msv);
        // Kanji character
        builder = new MaterialShowcaseView.Builder(getActivity());
        builder.setTarget(tv2Kanji);
        builder.setUseAutoRadius(false);
        builder.setRadius(getResources().getInteger(R.integer.help_default_medium_circle));
        builder.setContentText(getString(R.string.help_learn_pt5));
        builder.setDismissText(getString(R.string.next).toUpperCase());
        builder.setDismissOnTouch(true);
        builder.setMaskColour(getShowcaseColor());
        msv = builder.build();
        sequence.addSequenceItem(msv);
        getShowcaseViews().add(msv);
        // Meaning card
        builder = new MaterialShowcaseView.Builder(getActivity());
        // Targets layoutInfoA when it is visible, otherwise layoutInfoB.
        builder.setTarget(layoutInfoA.getVisibility() == View.VISIBLE ? layoutInfoA : layoutInfoB);
        builder.setUseAutoRadius(false);
        builder.setRadius(getResources().getInteger(R.integer.help_default_medium_circle));
        builder.setContentText(getString(R.string.help_learn_pt6));
        builder.setDismissText(getString(R.string.got_it).toUpperCase());
        builder.setDismissOnTouch(true);
        // Only this last step carries the showcase listener and the "got it" dismiss text.
        builder.setListener(createShowcaseListener());
        builder.setMaskColour(getShowcaseColor());
        msv = builder.build();
        sequence.addSequenceItem(msv);
        getShowcaseViews().add(msv);
        sequence.start();
    }

    void loadKanji(boolean animate) {
        // Reveal case: with animate set and the meaning hidden, this fills in the current kanji's
        // meanings and picks nothing new.
        if(animate && meaningHidden) {
            tv3Meaning.setText(currentKanji.getShortName());
            tv11Meanings.setText(currentKanji.getLocalizedName());
            meaningHidden = false;
        } else if(!animate && currentKanji != null) {
            showKanjiDetails();
            if(!meaningHidden) {
                tv3Meaning.setText(currentKanji.getShortName());
                tv11Meanings.setText(currentKanji.getLocalizedName());
            }
        } else {
            // A pending id takes precedence over the selector and is reset, so the following load
            // picks normally.
            if(pendingKanjiId > 0) {
                currentKanji = kanjiSelector.getKanji(pendingKanjiId);
                pendingKanjiId = 0;
            } else
                currentKanji = kanjiSelector.pickNextKanji(isGradeMode() ? getGradeFlags() : getJlptFlags(), isGradeMode());
            // Set before either path, so the new card always starts hidden.
            meaningHidden = true;
            if(animate) {
                startFlipAnimation();
            } else
                showKanjiDetails();
        }
    }

    private void toggleFontMode(boolean load) {
        // With load set, the saved state is read; otherwise the state flips and is saved.
        if(load)
            fontModeEnabled = AppKOTD.getInstance().getPreferences().getBoolean(fontModeKey, false);
        else {
            fontModeEnabled = !fontModeEnabled;
            savePreference(fontModeKey, fontModeEnabled);
        }
        // The size moves by diffSize pixels from the current size: with a 100 px size and 20,
        // enabling gives 120 and disabling returns to 100.
        int diffSize = getResources().getInteger(R.integer.fontDifSize);
        if(fontModeEnabled) {
            tv2Kanji.setTypeface(customTypeface);
            // On load with the font on, the view is freshly inflated, so the step is added once to
            // the layout's size.
            tv2Kanji.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv2Kanji.getTextSize() + diffSize);
        } else {
            tv2Kanji.setTypeface(defaultTypeface);
            // Loaded off, the layout's size stands.
            if(!load)
                tv2Kanji.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv2Kanji.getTextSize() - diffSize);
        }
    }

    /**
     * Returns this for chaining. If it is set before the view is created, the first load uses it
     * when no kanji is loaded yet; otherwise it waits for the next new-kanji load.
     */
    public LearnKanjiFragment setPendingKanjiId(int pendingKanjiId) {
        this.pendingKanjiId = pendingKanjiId;
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the options menu, so onCreateOptionsMenu swaps in this fragment's items.
        getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_learn_kanji, container, false);
        setScreenName(getString(R.string.gat_activity_kanji_learn));
        // The views must be bound here before any field below is touched.
        ButterKnife.bind(this, view);
        bindSelector(view, SelectorMode.KANJI_LEARN, null);
        kanjiSelector = new KanjiQuery(getActivity());
        // Captures the layout's typeface before any font change, with a fallback to the default
        // when it is null.
        defaultTypeface = tv2Kanji.getTypeface();
        customTypeface = Typeface.createFromAsset(getActivity().getAssets(), "kotd_s.class");
        if(defaultTypeface == null)
            defaultTypeface = Typeface.DEFAULT;
        layoutMainShare.setOnClickListener(new LearnKanjiRevealClickListener(this));
        layoutInfoA.setOnClickListener(new LearnKanjiInfoShowClickListener(this));
        layoutInfoB.setOnClickListener(new LearnKanjiInfoHideClickListener(this));
        btnLearnDraw.setOnClickListener(new LearnKanjiDrawClickListener(this));
        btnLearnDetail.setOnClickListener(new LearnKanjiDetailClickListener(this));
        btnLearnWiki.setOnClickListener(new LearnKanjiWiktionaryClickListener(this));
        btnLearnAudio.setOnClickListener(new LearnKanjiNavigateClickListener(this));
        layoutToggleReadings.setOnClickListener(new LearnKanjiReadingsModeClickListener(this));
        // The readings mode is read before loadKanji because showKanjiDetails applies it.
        readingsMode = AppKOTD.getInstance().getPreferences().getInt(readingsModeKey, 0);
        loadKanji(false);
        updateReadingsView();
        // The font mode is applied last, after the card is filled.
        toggleFontMode(true);
        return view;
    }

    // region Options menu

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items left by other screens before this menu is inflated.
        menu.clear();
        inflater.inflate(R.menu.menu_learn_kanji, menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int action = item.getItemId();
        if (action == R.id.btnLearnKanjiActionToggle) {
            toggleMode();
        } else if (action == R.id.btnLearnKanjiActionOrder) {
            toggleFontMode(false);
        } else if (action == R.id.btnLearnKanjiActionShare) {
            shareKanji();
        } else if (action == R.id.btnLearnKanjiActionHelp) {
            // The three menu item views are looked up in the activity and passed in as tour
            // targets.
            showHelpSequence(getActivity().findViewById(R.id.btnLearnKanjiActionToggle),
                    getActivity().findViewById(R.id.btnLearnKanjiActionOrder),
                    getActivity().findViewById(R.id.btnLearnKanjiActionShare));
        }
        // Returns false for every item, whether handled or not.
        return false;
    }

    // endregion
}
