/*
 * Runs a flash-card screen that shows either a kana or a number as a question and later reveals
 * its answers. showQuestion drives the cycle: with animation, one call loads a new item and flips
 * the card, and the next call fills in the hidden answer fields; without animation it rebinds the
 * current item or loads one. needsRefresh, showingKana, kanaItem and numberItem are the state
 * shared between these steps. Click listeners, menu actions and two stored preferences (readings
 * visibility and font mode) adjust the display, and onCreateView must bind the views and create
 * the repository before the first question.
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

import app.dictionary.model.Example;
import app.dictionary.model.Word;

import butterknife.ButterKnife;

import com.selnolio.business.KanjiRepository;
import com.selnolio.util.Flip3dAnimation;
import com.selnolio.util.ShareHelper;

import java.util.Random;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class LearnKanaFragment extends BaseKanaNumberSelectorFragment
{
    /**
     * True from loading a new item until its answer fields are filled in; showQuestion uses it to
     * decide whether an animated call reveals answers or loads the next item.
     */
    private boolean needsRefresh = false;

    /**
     * Preference keys for whether the readings row is visible and whether the custom typeface is
     * on.
     */
    private final String readingsModeKey = "kotd_kana_number_learn_readings_mode";
    private final String fontModeKey = "kotd_kana_number_learn_font_mode";

    TextView tv1Strokes;
    TextView tv2KanaNumber;
    TextView tv3Meaning;
    TextView tv4Type;
    TextView tv5Group;
    TextView tv6Unicode;
    TextView tv7Unified;
    TextView tv8Meanings;

    ImageView btnLearnDraw;
    ImageView btnLearnWiki;
    ImageView btnLearnAudio;

    LinearLayout layoutMainShare;
    LinearLayout layoutToggleReadings;
    ImageView ivVisibleIndicator;

    boolean readingsVisible = true;

    private KanjiRepository kanaSelector;

    private boolean customFontMode = false;
    private Typeface defaultTypeface;
    private Typeface customTypeface;

    /**
     * Chooses which of kanaItem or numberItem each bind, reveal and share reads; only the chosen
     * one is dereferenced.
     */
    boolean showingKana = true;
    Word kanaItem;
    Example numberItem;

    public LearnKanaFragment()
    {

    }

    /**
     * Builds a five-step walkthrough over the toolbar, the share and order menu buttons, the
     * hiragana selector and the main character, adding each step to getShowcaseViews.
     * resetSingleUse clears the stored shown state, so the sequence plays every time help is
     * picked.
     */
    private void showHelpSequence(View viewOrder, View viewShare)
    {
        String showcaseId = "sequence_kana_learn";
        MaterialShowcaseView.resetSingleUse(getActivity(), showcaseId);

        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(getActivity(), showcaseId);
        resetShowcaseShown();

        MaterialShowcaseView.Builder sequenceItem = new MaterialShowcaseView.Builder(getActivity());
        // The first step uses a zero radius, so no circle is cut out around the toolbar.
        sequenceItem.setTarget(getToolbarView())
                .setUseAutoRadius(false)
                .setRadius(0)
                .setContentText(R.string.help_features)
                .setDismissText(getString(R.string.next).toUpperCase())
                .setDismissOnTouch(true)
                .setMaskColour(getShowcaseColor());
        MaterialShowcaseView showcase = sequenceItem.build();
        sequence.addSequenceItem(showcase);
        getShowcaseViews().add(showcase);

        sequenceItem = new MaterialShowcaseView.Builder(getActivity());
        sequenceItem.setTarget(viewShare)
                .setContentText(getString(R.string.help_learn_kana_pt1))
                .setDismissText(getString(R.string.next).toUpperCase())
                .setDismissOnTouch(true)
                .setMaskColour(getShowcaseColor());
        showcase = sequenceItem.build();
        sequence.addSequenceItem(showcase);
        getShowcaseViews().add(showcase);

        sequenceItem = new MaterialShowcaseView.Builder(getActivity());
        sequenceItem.setTarget(viewOrder)
                .setContentText(getString(R.string.help_learn_kana_pt2))
                .setDismissText(getString(R.string.next).toUpperCase())
                .setDismissOnTouch(true)
                .setMaskColour(getShowcaseColor());
        showcase = sequenceItem.build();
        sequence.addSequenceItem(showcase);
        getShowcaseViews().add(showcase);

        sequenceItem = new MaterialShowcaseView.Builder(getActivity());
        sequenceItem.setTarget(tvSelectorHiragana)
                .setUseAutoRadius(false)
                .setRadius(getActivity().getResources().getInteger(R.integer.help_default_medium_circle))
                .setContentText(getString(R.string.help_learn_kana_pt3))
                .setDismissText(getString(R.string.next).toUpperCase())
                .setDismissOnTouch(true)
                .setMaskColour(getShowcaseColor());
        showcase = sequenceItem.build();
        sequence.addSequenceItem(showcase);
        getShowcaseViews().add(showcase);

        sequenceItem = new MaterialShowcaseView.Builder(getActivity());
        sequenceItem.setTarget(tv2KanaNumber)
                .setUseAutoRadius(false)
                .setRadius(getResources().getInteger(R.integer.help_default_medium_circle))
                .setContentText(getString(R.string.help_learn_kana_pt4))
                .setDismissText(getString(R.string.got_it).toUpperCase())
                .setDismissOnTouch(true)
                .setMaskColour(getShowcaseColor());
        showcase = sequenceItem.build();
        sequence.addSequenceItem(showcase);
        getShowcaseViews().add(showcase);

        sequence.start();
    }

    /**
     * Three cases. When animated with answers still hidden, it fills in the answer fields and
     * clears needsRefresh. When not animated with an item loaded, it rebinds the question and, if
     * the answers were already revealed, shows them again. Otherwise, on first load or on an
     * animated call after the reveal, it picks a new item and then flips or binds it. As a result,
     * animated calls alternate between a new question and its answers.
     */
    void showQuestion(boolean showAnimation)
    {
        if (showAnimation && needsRefresh)
        {
            tv3Meaning.setText(showingKana ? kanaItem.getTerm() : numberItem.getShortText());

            tv7Unified.setText(showingKana ? kanaItem.getReading() + " / " + kanaItem.getTerm() : numberItem.getKanaKanji());

            tv8Meanings.setText(showingKana ? kanaItem.getTerm() : numberItem.getLocalizedText());

            needsRefresh = false;
        }
        else if (!showAnimation && (kanaItem != null || numberItem != null))
        {
            bindQuestionDetails();

            if (!needsRefresh)
            {
                tv3Meaning.setText(showingKana ? kanaItem.getTerm() : numberItem.getShortText());

                tv7Unified.setText(showingKana ? kanaItem.getReading() + " / " + kanaItem.getTerm() : numberItem.getKanaKanji());

                tv8Meanings.setText(showingKana ? kanaItem.getTerm() : numberItem.getLocalizedText());
            }
        }
        else
        {
            // Starting at 100 means a kana is always chosen when numbers are not selected, since
            // 100 never falls below 17.
            int lotteryId = 100;
            long[] kanaCounts = kanaSelector.getKanaIds();
            if (isNumberSelected())
            {
                // total of the selected kana plus the numbers
                int lotteryLimit = 0;
                if (isHiraganaSelected()) lotteryLimit += kanaCounts[0];
                if (isKatakanaSelected()) lotteryLimit += kanaCounts[1];
                // lotteryLimit must end up positive, because Random.nextInt rejects a zero bound.
                lotteryLimit += (int)kanaSelector.getNumberIds()[0];

                Random r = new Random();
                // Example: with a selected kana count of 40 and a number count of 10, the bound is
                // 50, so draws 0 to 16 pick a number and draws 17 to 49 pick a kana.
                lotteryId = r.nextInt(lotteryLimit);
            }

            if (lotteryId < 17)  // show number
            {
                numberItem = kanaSelector.loadLatestNumber();
                showingKana = false;
            }
            else    // show next kana
            {
                kanaItem = kanaSelector.loadKana(isHiraganaSelected(), isKatakanaSelected());
                showingKana = true;
            }

            // Set before the flip or bind so that the next animated call reveals this item's
            // answers.
            needsRefresh = true;
            if (showAnimation)
                startFlipAnimation();
            else
                bindQuestionDetails();
        }
    }

    /**
     * With loadMode true it applies the stored setting once at view creation; with false it flips
     * the setting and saves it. The size change is relative to the current size, so each addition
     * of diffSize must be paired with a removal. For example, a 40 px layout size becomes 48 px
     * with diffSize 8 when turned on, and returns to 40 px when turned off.
     */
    private void toggleFontMode(boolean loadMode)
    {
        if (loadMode)
        {
            customFontMode = AppKOTD.getInstance().getPreferences().getBoolean(fontModeKey, false);
        }
        else
        {
            customFontMode = !customFontMode;
            savePreference(fontModeKey, customFontMode);
        }

        // Diff if providing the 2nd font mode
        float diffSize = getResources().getInteger(R.integer.fontDifSize);

        if (customFontMode)
        {
            tv2KanaNumber.setTypeface(customTypeface);
            // getTextSize returns pixels, hence the COMPLEX_UNIT_PX unit.
            tv2KanaNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                tv2KanaNumber.getTextSize() + diffSize);
        }
        else
        {
            tv2KanaNumber.setTypeface(defaultTypeface);
            // Loaded off, the layout's size stands.
            if (!loadMode)
                tv2KanaNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        tv2KanaNumber.getTextSize() - diffSize);
        }
    }

    private void startFlipAnimation()
    {
        // The pivot is the card's current centre, so the layout must already be measured; an
        // unmeasured layout gives a pivot of 0,0.
        float centerX = layoutMainShare.getWidth() / 2.0f;
        float centerY = layoutMainShare.getHeight() / 2.0f;

        Animation rotationIn = new Flip3dAnimation(0, 90, centerX, centerY, -90, true);
        rotationIn.setDuration(200);
        // fillAfter keeps the rotation's end state on the view after the 200 ms run, and the
        // listener receives this fragment and the card.
        rotationIn.setFillAfter(true);
        rotationIn.setInterpolator(new AccelerateInterpolator());
        rotationIn.setAnimationListener(new LearnKanaAnimationListener(this, layoutMainShare));

        layoutMainShare.startAnimation(rotationIn);
    }

    /**
     * Applies readingsVisible to the toggle's background, the indicator icon and the tv7Unified
     * row, which GONE removes from the layout.
     */
    final void updateReadingsVisibility()
    {
        if (readingsVisible)
        {
            layoutToggleReadings.setBackgroundResource(R.drawable.bg_lm_item_selected);
            ivVisibleIndicator.setBackgroundResource(R.drawable.ic_learn_visible);
            tv7Unified.setVisibility(View.VISIBLE);
        }
        else
        {
            layoutToggleReadings.setBackgroundResource(R.drawable.bg_lm_item_unselected);
            ivVisibleIndicator.setBackgroundResource(R.drawable.ic_learn_invisible);
            tv7Unified.setVisibility(View.GONE);
        }
    }

    private void shareQuestion()
    {
        // Kana share their reading under a fixed subject; numbers share their sentence and add the
        // kana/kanji form in parentheses to the subject.
        String message = showingKana ? kanaItem.getReading() : numberItem.getSentence();
        String subject = getString(showingKana
                ? R.string.learnKanaShareQuestion
                : R.string.learnNumberShareQuestion);
        subject += showingKana ? "" : (" (" + numberItem.getKanaKanji() + ")");

        ShareHelper.share(layoutMainShare, message, subject,
                getString(R.string.share));
    }

    /**
     * Fills the question side: tv3Meaning and tv8Meanings get "?", and for kana tv7Unified shows
     * the reading followed by " / ?". showQuestion later overwrites those three fields when
     * revealing.
     */
    final void bindQuestionDetails()
    {
        if (kanaItem != null || numberItem != null)
        {
            // Kana use their level and numbers use their rank, followed by the strokes_desc text.
            tv1Strokes.setText(String.format("%s%s", String.valueOf(showingKana ? kanaItem.getLevel() : numberItem.getRank()), getString(R.string.strokes_desc)));

            tv2KanaNumber.setText(showingKana ? kanaItem.getReading() : numberItem.getSentence());

            tv3Meaning.setText("?");
            tv4Type.setText(showingKana ? kanaItem.getRomaji() : "N");

            tv5Group.setText(showingKana ? kanaItem.getExample() : getString(R.string.number));

            // Plus signs in a kana meaning become line breaks.
            tv6Unicode.setText(showingKana
                    ? kanaItem.getMeaning().replace("+", "\n") : numberItem.getTranslation());

            tv7Unified.setText(showingKana ? kanaItem.getReading() + " / ?" : numberItem.getKanaKanji());

            tv8Meanings.setText("?");
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Rebuilding the options menu makes onCreateOptionsMenu replace it with this screen's
        // menu.
        getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_learn_kana, container, false);
        setScreenName(getString(R.string.gat_activity_kana_number_learn));
        // Binding must come first, because every field read below, including tv2KanaNumber, is set
        // by the generated view binding.
        ButterKnife.bind(this, rootView);
        initialize(rootView, KanaNumberMode.KANA_NUMBER_LEARN, null);

        kanaSelector = new KanjiRepository(getActivity());

        // The layout's typeface is kept so toggleFontMode can switch back; a null typeface falls
        // back to the platform default.
        defaultTypeface = tv2KanaNumber.getTypeface();
        customTypeface = Typeface.createFromAsset(getActivity().getAssets(), "kotd_s.class");

        if (defaultTypeface == null)
            defaultTypeface = Typeface.DEFAULT;

        layoutMainShare.setOnClickListener(new KanaModeClickListener(this));
        btnLearnDraw.setOnClickListener(new DrawNextClickListener(this));
        btnLearnWiki.setOnClickListener(new WiktionaryClickListener(this));
        btnLearnAudio.setOnClickListener(new ShowNextClickListener(this));
        layoutToggleReadings.setOnClickListener(new ToggleReadingsModeClickListener(this));

        // Readings default to visible when no preference is stored.
        readingsVisible = AppKOTD.getInstance().getPreferences().getBoolean(readingsModeKey, true);

        // On first creation no item is loaded, so this loads one and binds it without animation;
        // the font mode is applied after the text is set.
        showQuestion(false);
        updateReadingsVisibility();
        toggleFontMode(true);

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Clearing first drops items left by other menus before inflating this one.
        menu.clear();
        inflater.inflate(R.menu.menu_learn_kana, menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int optionId = item.getItemId();
        if (optionId == R.id.btnLearnKanaActionOrder)
        {
            // The order menu action switches the font mode.
            toggleFontMode(false);
        }
        else if (optionId == R.id.btnLearnKanaActionShare)
        {
            shareQuestion();
        }
        else if (optionId == R.id.btnLearnKanaActionHelp)
        {
            // The menu item views are looked up in the activity, which owns the toolbar.
            showHelpSequence(getActivity().findViewById(R.id.btnLearnKanaActionOrder),
                    getActivity().findViewById(R.id.btnLearnKanaActionShare));
        }

        // Returning false lets the activity and framework continue their normal handling of the
        // item.
        return false;
    }
}
