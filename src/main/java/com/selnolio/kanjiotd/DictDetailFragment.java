/*
 * Shows the full details of one kanji and lets the user copy, share, resize and study it.
 * setKanjiId must be called before the view is created, because onCreateView binds the views,
 * loads the Kanji for that id through KanjiQuery, restores the three section flags and the font
 * mode from preferences, wires the click listeners and then fills every text view. The options
 * menu then drives copying, the font-mode toggle, sharing and a help showcase, while
 * package-visible methods such as updateSectionVisibility and openDrawScreen are reached from the
 * separate listener classes that receive this fragment.
 */
package com.selnolio.kanjiotd;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.selnolio.business.KanjiQuery;
import com.selnolio.util.ShareHelper;

import app.dictionary.model.Kanji;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class DictDetailFragment extends BaseFragment {
    /**
     * Loaded once in onCreateView from kanjiId; null until then, so the bind and action methods
     * must not run before the view exists.
     */
    Kanji kanjiData;
    TextView tvDetailKodansha;
    TextView tvDetailKanji;
    TextView tvDetailJLPT;
    TextView tvDetailFourCorner;
    ImageView btnDetailAudio;
    TextView tvDetailKLD;
    TextView tvDetailUnicode;
    TextView tvDetailKanas;
    TextView tvDetailNelsonNew;
    /**
     * Current font mode of the main kanji view; restored on a cold start and flipped by the order
     * menu item, and kept in the "kotd_detail_font_mode" preference.
     */
    private boolean largeFontMode;
    /**
     * Typeface loaded from an app asset in onCreateView and applied only while largeFontMode is
     * true.
     */
    private Typeface customTypeface;
    TextView tvDetailMeaning;
    ImageView btnDetailDraw;
    TextView tvDetailKLD2ED;
    TextView tvDetailRomaji;
    ImageView btnDetailRadical;
    ImageView btnDetailWiki;
    TextView tvDetailSkipCode;
    TextView tvDetailMeaningsFull;
    TextView tvDetailNelson;
    TextView tvDetailOnYomi;
    TextView tvDetailOldKanji;
    TextView tvDetailGrade;
    TableLayout layoutDetails;
    TextView tvDetailHalpern;
    TextView tvDetailRadicalFull;
    ImageView ivDetailDetails;
    TextView tvDetailYearAdded;
    TextView tvDetailStrokes;
    LinearLayout layoutToggleDetails;
    LinearLayout layoutToggleDict;
    LinearLayout layoutToggleRM;
    TextView tvDetailHeisig;
    ImageView ivDetailRM;
    TextView tvDetailJIS208;
    TableLayout layoutRM;
    TextView tvDetailRadical;
    ImageView ivDetailDict;
    TableLayout layoutDict;
    TextView tvDetailFreq;
    TextView tvDetailPinYin;
    TextView tvDetailTuttle;
    TextView tvDetailKunYomi;

    /**
     * Id of the kanji to show; stays at -1 unless setKanjiId is called, and it is what
     * onCreateView passes to KanjiQuery.getKanji.
     */
    private int kanjiId = -1;
    /**
     * Typeface the kanji view had from its layout, captured before any change so small mode can
     * restore it; Typeface.DEFAULT if the view reported none.
     */
    private Typeface defaultTypeface;
    /**
     * Expanded flags for the three sections; the true defaults are replaced by saved preferences
     * in onCreateView, and updateSectionVisibility turns them into visibility and styling.
     */
    boolean rmExpanded = true;
    boolean dictExpanded = true;
    boolean detailsExpanded = true;

    /**
     * Four-step showcase: a general intro, then the share, font-mode and copy buttons, in that
     * order. Only the last step uses the got_it label. Each step is also added to the list from
     * getShowcaseViews().
     */
    private void showHelpSequence(View btnCopy, View btnOrder, View btnShare) {
        MaterialShowcaseView.Builder builder;
        MaterialShowcaseView showcase;
        // Clearing the single-use record for this sequence id lets the sequence replay each time
        // help is chosen; the id must match the one given to the sequence just below.
        MaterialShowcaseView.resetSingleUse(getActivity(), "sequence_kanji_detail");
        MaterialShowcaseSequence seqSequence = new MaterialShowcaseSequence(getActivity(), "sequence_kanji_detail");
        resetShowcaseShown();
        builder = new MaterialShowcaseView.Builder(getActivity());
        // Auto radius off with a radius of zero draws no circular spotlight around the toolbar for
        // this intro step.
        builder.setTarget(getToolbarView());
        builder.setUseAutoRadius(false);
        builder.setRadius(0);
        builder.setContentText(R.string.help_features);
        builder.setDismissText(getString(R.string.next).toUpperCase());
        builder.setDismissOnTouch(true);
        builder.setMaskColour(getShowcaseColor());
        showcase = builder.build();
        seqSequence.addSequenceItem(showcase);
        getShowcaseViews().add(showcase);
        builder = new MaterialShowcaseView.Builder(getActivity());
        builder.setTarget(btnShare);
        builder.setContentText(getString(R.string.help_detail_pt1));
        builder.setDismissText(getString(R.string.next).toUpperCase());
        builder.setDismissOnTouch(true);
        builder.setMaskColour(getShowcaseColor());
        showcase = builder.build();
        seqSequence.addSequenceItem(showcase);
        getShowcaseViews().add(showcase);
        builder = new MaterialShowcaseView.Builder(getActivity());
        builder.setTarget(btnOrder);
        builder.setContentText(getString(R.string.help_detail_pt2));
        builder.setDismissText(getString(R.string.next).toUpperCase());
        builder.setDismissOnTouch(true);
        builder.setMaskColour(getShowcaseColor());
        showcase = builder.build();
        seqSequence.addSequenceItem(showcase);
        getShowcaseViews().add(showcase);
        builder = new MaterialShowcaseView.Builder(getActivity());
        builder.setTarget(btnCopy);
        builder.setContentText(getString(R.string.help_detail_pt3));
        builder.setDismissText(getString(R.string.got_it).toUpperCase());
        builder.setDismissOnTouch(true);
        builder.setMaskColour(getShowcaseColor());
        showcase = builder.build();
        seqSequence.addSequenceItem(showcase);
        getShowcaseViews().add(showcase);
        // Items are shown one after another in the order they were added, each dismissed by touch.
        seqSequence.start();
    }

    // On a cold start the saved mode is restored; otherwise the mode is toggled and saved.
    private void applyFontMode(boolean coldStart) {
        if (coldStart) {
            largeFontMode = AppKOTD.getInstance().getPreferences().getBoolean("kotd_detail_font_mode", false);
        } else {
            largeFontMode = !largeFontMode;
            // apply() writes the preference in the background, so the method does not wait on
            // storage.
            AppKOTD.getInstance().getPreferences().edit().putBoolean("kotd_detail_font_mode", largeFontMode).apply();
        }
        // The size is changed relative to the current one, in pixels (COMPLEX_UNIT_PX, matching
        // getTextSize). For example, 40px with a delta of 10 becomes 50 when switched to
        // large and 40 again when switched back.
        int fontDelta = getResources().getInteger(R.integer.fontDifSize);
        // A cold start in large mode also adds the delta, so the layout size of 40px with a delta
        // of 10 opens at 50px.
        if (largeFontMode) {
            tvDetailKanji.setTypeface(customTypeface);
            tvDetailKanji.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvDetailKanji.getTextSize() + fontDelta);
        } else {
            tvDetailKanji.setTypeface(defaultTypeface);
            // On a cold start in small mode the layout's size stands.
            if (!coldStart) {
                tvDetailKanji.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvDetailKanji.getTextSize() - fontDelta);
            }
        }
    }

    /**
     * Applies the three expanded flags to their sections: each header gets the selected or
     * unselected background, its table becomes VISIBLE or GONE (GONE also frees its layout space),
     * and its icon shows the visible or invisible drawable.
     */
    final void updateSectionVisibility() {
        layoutToggleDetails.setBackgroundResource(detailsExpanded ? R.drawable.bg_lm_item_selected : R.drawable.bg_lm_item_unselected_light);
        layoutDetails.setVisibility(detailsExpanded ? View.VISIBLE : View.GONE);
        int icon1Resource = detailsExpanded ? R.drawable.ic_learn_visible : R.drawable.ic_learn_invisible;
        ivDetailDetails.setBackgroundResource(icon1Resource);
        layoutToggleRM.setBackgroundResource(rmExpanded ? R.drawable.bg_lm_item_selected : R.drawable.bg_lm_item_unselected_light);
        layoutRM.setVisibility(rmExpanded ? View.VISIBLE : View.GONE);
        int icon2Visible = rmExpanded ? R.drawable.ic_learn_visible : R.drawable.ic_learn_invisible;
        ivDetailRM.setBackgroundResource(icon2Visible);
        layoutToggleDict.setBackgroundResource(dictExpanded ? R.drawable.bg_lm_item_selected : R.drawable.bg_lm_item_unselected_light);
        layoutDict.setVisibility(dictExpanded ? View.VISIBLE : View.GONE);
        // icon1Resource is reused for the dict section; the value set for the details section has
        // already been applied above.
        icon1Resource = dictExpanded ? R.drawable.ic_learn_visible : R.drawable.ic_learn_invisible;
        ivDetailDict.setBackgroundResource(icon1Resource);
    }

    /**
     * Copies the character currently shown in the kanji view as plain text labeled "Text". The
     * confirmation Snackbar appears only when the clipboard service exists, and it is anchored to
     * layoutNavigationFragment, which must be present in the hosting activity for Snackbar.make to
     * find it.
     */
    private void copyKanjiToClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Text", tvDetailKanji.getText().toString());
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.layoutNavigationFragment), R.string.kanji_copied, Snackbar.LENGTH_SHORT);
            snackbar.setAction(R.string.ok, new NoOpClickListener(this));
            snackbar.show();
        }
    }

    /**
     * Writes each Kanji value into its text view. A few values get special display rules: a jlpt
     * of 7 is shown as "S" and 3 as "3", a frequency of 9999 and a grade of 0 are shown as "-",
     * and the stroke text is the exam level followed by strokes_desc, so 8 becomes "8" plus that
     * string. The radical line joins radical and reading with one space.
     */
    @SuppressLint("SetTextI18n")
    private void bindKanjiDetails() {
        // Tap and long-press on the big kanji go to separate listener objects that each hold this
        // fragment.
        tvDetailKanji.setOnClickListener(new DictDetailPlayClickListener(this));
        tvDetailKanji.setOnLongClickListener(new DictDetailLongClickListener(this));
        tvDetailStrokes.setText((kanjiData.getExamLevel() == 0 ? "0" : String.valueOf(kanjiData.getExamLevel())) + getString(R.string.strokes_desc));
        tvDetailKanji.setText(kanjiData.getCharacter());
        tvDetailMeaning.setText(kanjiData.getShortName());
        tvDetailGrade.setText(kanjiData.getJlpt() == 7 ? "S" : String.valueOf(kanjiData.getJlpt()));
        tvDetailRadical.setText(kanjiData.getReadingInitial());
        tvDetailFreq.setText(kanjiData.getFrequency() == 9999 ? "-" : String.valueOf(kanjiData.getFrequency()));
        tvDetailOldKanji.setText(kanjiData.getKanji());
        tvDetailRadicalFull.setText((kanjiData.getRadical() + " " + kanjiData.getReading()));
        tvDetailJLPT.setText(kanjiData.getMeaning());
        tvDetailYearAdded.setText(kanjiData.getGrade() != 0 ? String.valueOf(kanjiData.getGrade()) : "-");
        tvDetailJIS208.setText(kanjiData.getOnyomi());
        tvDetailUnicode.setText(kanjiData.getRadical());
        tvDetailPinYin.setText(kanjiData.getAlternateReading());
        tvDetailKanas.setText(kanjiData.getKanjiName());
        tvDetailRomaji.setText(kanjiData.getKanjiNameAlt());
        tvDetailMeaningsFull.setText(kanjiData.getLocalizedName());
        tvDetailOnYomi.setText(kanjiData.getRadicalName());
        tvDetailKunYomi.setText(kanjiData.getKanjiSource());
        tvDetailSkipCode.setText(kanjiData.getHint());
        tvDetailFourCorner.setText(kanjiData.getTranslation());
        tvDetailHalpern.setText(kanjiData.getExample());
        tvDetailKLD.setText(kanjiData.getUsage());
        tvDetailKLD2ED.setText(kanjiData.getMnemonic());
        tvDetailHeisig.setText(kanjiData.getVariant());
        tvDetailNelson.setText(kanjiData.getSentence());
        tvDetailNelsonNew.setText(kanjiData.getSentenceTranslation());
        tvDetailKodansha.setText(kanjiData.getCompound());
        tvDetailTuttle.setText(kanjiData.getRelatedWord());
    }

    /**
     * Opens a DrawFragment preloaded with this kanji; the host activity must be a
     * NavigationActivity, or the cast throws ClassCastException.
     */
    final void openDrawScreen() {
        DrawFragment drawFragment = new DrawFragment();
        drawFragment.setSourceCharacter(kanjiData);
        ((NavigationActivity) getActivity()).showFragment(drawFragment);
    }

    /**
     * Each action image gets its own listener object built with this fragment, so those listeners
     * can use the fragment's state and methods.
     */
    private void setupActionButtons() {
        btnDetailDraw.setOnClickListener(new DictDetailActionClickListener(this));
        btnDetailRadical.setOnClickListener(new RadicalDialogListener(this));
        btnDetailWiki.setOnClickListener(new WiktionaryDialogClickListener(this));
        btnDetailAudio.setOnClickListener(new DictDetailOpenListener(this));
    }

    /**
     * The share message is learnShareQuestion, a space and the full name in parentheses, for
     * example "<question> (name)", sent with the character as its value through ShareHelper, using
     * the kanji view.
     */
    private void shareKanji() {
        String kanjiValue = kanjiData.getCharacter();
        String questionFormatted = (getString(R.string.learnShareQuestion) + " (") + kanjiData.getFullName() + ")";
        String shareTitle = getString(R.string.share);
        ShareHelper.share(tvDetailKanji, kanjiValue, questionFormatted, shareTitle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forces the options menu to be rebuilt on return, which runs onCreateOptionsMenu again
        // and restores this screen's items.
        getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle savedInstanceState) {
        // The order below matters: views must be bound before any field use, kanjiData must be
        // loaded before bindKanjiDetails, and the default typeface and section flags must be in
        // place before updateSectionVisibility and applyFontMode(true) read them.
        View view = layoutInflater.inflate(R.layout.fragment_dict_kanji_detail, viewGroup, false);
        setScreenName(getString(R.string.gat_activity_kanji_detail));
        ButterKnife.bind(this, view);
        kanjiData = new KanjiQuery(getActivity()).getKanji(kanjiId);
        defaultTypeface = tvDetailKanji.getTypeface();
        // The custom typeface is read from an asset file; a missing asset makes
        // Typeface.createFromAsset throw.
        customTypeface = Typeface.createFromAsset(getActivity().getAssets(), "kotd_s.class");
        detailsExpanded = AppKOTD.getInstance().getPreferences().getBoolean("kotd_detail_details_mode", true);
        rmExpanded = AppKOTD.getInstance().getPreferences().getBoolean("kotd_detail_rm_mode", true);
        dictExpanded = AppKOTD.getInstance().getPreferences().getBoolean("kotd_detail_dict_mode", true);
        // Fallback so that switching back to small mode never applies a null typeface.
        if (defaultTypeface == null) {
            defaultTypeface = Typeface.DEFAULT;
        }
        layoutToggleDetails.setOnClickListener(new DictDetailDetailsModeClickListener(this));
        layoutToggleRM.setOnClickListener(new DictDetailRmModeClickListener(this));
        layoutToggleDict.setOnClickListener(new DictDetailDictModeClickListener(this));
        setupActionButtons();
        updateSectionVisibility();
        applyFontMode(true);
        bindKanjiDetails();
        return view;
    }

    @Override
    public void onCreateOptionsMenu(
            Menu menu,
            MenuInflater menuInflater) {
        // Clearing first removes items added by the activity or other fragments, so only this
        // screen's menu is shown.
        menu.clear();
        menuInflater.inflate(R.menu.menu_dict_detail, menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Copy and order are exclusive; share and help are checked separately, but since item ids
        // differ only one branch can match a given item. The superclass result is always returned,
        // so this method never reports the item as consumed by itself.
        int itemId = menuItem.getItemId();
        if (itemId == R.id.btnDetailActionCopy) {
            copyKanjiToClipboard();
        } else if (itemId == R.id.btnDetailActionOrder) {
            applyFontMode(false);
        }
        if (itemId == R.id.btnDetailActionShare) {
            shareKanji();
        }
        if (itemId == R.id.btnDetailActionHelp) {
            // The three action views are looked up in the activity, so they exist only once the
            // menu items are on screen; the argument order matches the parameters copy, order,
            // share.
            showHelpSequence(
                    getActivity().findViewById(R.id.btnDetailActionCopy),
                    getActivity().findViewById(R.id.btnDetailActionOrder),
                    getActivity().findViewById(R.id.btnDetailActionShare));
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Returns this so it can be chained while the fragment is created; it must be called before
     * onCreateView for the id to take effect.
     */
    public DictDetailFragment setKanjiId(int kanjiId) {
        this.kanjiId = kanjiId;
        return this;
    }
}
