/*
 * Shows a grid of kanji loaded through KanjiQuery. The list is chosen by the grade or JLPT
 * selector of the base class, by a radical passed in through withRadical, or by text typed in the
 * search area. Every list lands in results. applySort sorts that list in place, builds a fresh
 * KanjiListAdapter from it and attaches the adapter to the grid. showResults swaps the list into
 * the current adapter and re-sorts only when frequency order is on. withRadical must be called
 * before onCreateView, and onCreateView must run before any method that touches resultAdapter or
 * the bound views. The help menu replays a showcase walkthrough, and a preference stores whether
 * the search area is shown.
 */
package com.selnolio.kanjiotd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.selnolio.business.KanjiListAdapter;
import com.selnolio.business.KanjiQuery;

import app.dictionary.model.Kanji;

import java.util.Collections;
import java.util.List;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;

public class DictKanjiFragment  extends BaseKanjiSelectorFragment {

    /**
     * Preference key for the search area's visibility; onCreateView reads it with a default of
     * true and toggleSearchArea writes it.
     */
    private final String searchAreaPrefKey = "kotd_search_area_on";

    /**
     * When false, results are ordered by KanjiIdComparator and when true by KanjiValueComparator;
     * only applySort(true, ...) flips it.
     */
    private boolean sortByFrequency = false;

    /**
     * An empty string means no radical mode; only withRadical sets it, and onCreateView and
     * runSearch read it.
     */
    private String radicalFilter = "";

    /**
     * The list on screen, sorted in place by Collections.sort, so the lists KanjiQuery returns
     * must be mutable or sorting throws UnsupportedOperationException.
     */
    private List<Kanji> results;

    /**
     * The view fields are package-private so DictKanjiFragment_ViewBinding can assign them during
     * ButterKnife.bind and null them on unbind.
     */
    View selectorSearch;
    TextView tvSelectorSearchTitle;
    TextView tvSelectorSearchText;
    TextView tvSelectorSearchRadical;

    TextView tvDictTotalResults;
    GridView gvDictList;
    LinearLayout layoutDictSearchArea;
    EditText etDictInput;
    Button btnDictClear;
    Button btnDictSearch;

    private KanjiQuery kanjiDataSource;
    /**
     * Replaced by each applySort call, while showResults reuses whichever instance is current.
     */
    KanjiListAdapter resultAdapter;

    @Override
    public void onResume() {
        super.onResume();
        getActivity().supportInvalidateOptionsMenu();
        runSearch();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dict_kanji, container, false);
        setScreenName(getString(R.string.gat_activity_kanji_dict));
        ButterKnife.bind(this, view);

        bindSelector(view, BaseKanjiSelectorFragment.SelectorMode.KANJI_DICTIONARY,
                new KanjiSelectorChangeListener(this));

        kanjiDataSource = new KanjiQuery(getActivity());
        // Passes every kanji id and radical id to the base class's selector counts.
        setCounts(kanjiDataSource.getKanjiIds(), kanjiDataSource.getRadicalIds());

        List<Kanji> resultsTemp;
        // Radical mode takes priority: the selectors are hidden, the search panel shows the
        // radical, and the radical string is searched instead of a level being listed.
        if(!TextUtils.isEmpty(radicalFilter)) {
            selectorSearch.setVisibility(View.VISIBLE);
            selectorGrade.setVisibility(View.GONE);
            selectorJLPT.setVisibility(View.GONE);
            tvSelectorSearchTitle.setText(getString(R.string.radical_selected_section));
            tvSelectorSearchRadical.setVisibility(View.VISIBLE);
            tvSelectorSearchText.setVisibility(View.GONE);
            tvSelectorSearchRadical.setText(radicalFilter);
            resultsTemp = kanjiDataSource.searchKanjis(radicalFilter);
        }else if(isGradeMode()) {
            resultsTemp = kanjiDataSource.getKanjisByGroup(getGradeLevel(), false);
        }else{
            resultsTemp = kanjiDataSource.getKanjisByRadical(getJlptLevel(), false);
        }

        results = resultsTemp;
        // Must run before updateResultCount, because this call creates the first resultAdapter
        // that the count reads.
        applySort(false, false);
        updateResultCount();

        gvDictList.setOnItemClickListener(new DictItemClickListener(this));
        gvDictList.setOnItemLongClickListener(new DictLongClickListener(this));
        etDictInput.setOnEditorActionListener(new DictEditorActionListener(this));
        // Clear empties the input and returns to the current mode's list, and Search applies the
        // typed text.
        btnDictClear.setOnClickListener(v -> clearSearch());
        btnDictSearch.setOnClickListener(v -> runSearch());

        // Search area is visible by default on the first run.
        boolean isSet = getPrefs().getBoolean(searchAreaPrefKey, true);
        layoutDictSearchArea.setVisibility(isSet ? View.VISIBLE : View.GONE);

        return  view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears any items already in the menu before inflating this screen's own items, so
        // entries are not duplicated.
        menu.clear();
        inflater.inflate(R.menu.menu_dict_kanji, menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == R.id.btnDictKanjiActionSort) {
            applySort(true, true);
        }else if(id == R.id.btnDictKanjiActionToggle) {
            selectorSearch.setVisibility(View.GONE);    // If we were searching hide info panel.
            loadModeVisibility();
            toggleMode();
            showResults(null);
        }else if(id == R.id.btnDictKanjiActionSearch) {
            toggleSearchArea();
        }else if(id == R.id.btnDictKanjiActionHelp) {
            showHelp(
                    getActivity().findViewById(R.id.btnDictKanjiActionSearch),
                    getActivity().findViewById(R.id.btnDictKanjiActionToggle),
                    getActivity().findViewById(R.id.btnDictKanjiActionSort));

        }
        // Returns false for every item, so the selection is never reported as consumed here.
        return false;
    }

    private void clearSearch() {
        etDictInput.setText("");
        // The selector is restored only if the search panel was showing, so a plain clear leaves
        // mode visibility untouched.
        if(selectorSearch.getVisibility() == View.VISIBLE) {
            selectorSearch.setVisibility(View.GONE);
            loadModeVisibility();
        }

        showResults(null);
    }

    void runSearch() {
        // Input is trimmed, so whitespace-only text counts as empty.
        if(!etDictInput.getText().toString().trim().isEmpty()){
            selectorSearch.setVisibility(View.VISIBLE);
            selectorGrade.setVisibility(View.GONE);
            selectorJLPT.setVisibility(View.GONE);
            tvSelectorSearchTitle.setText(getString(R.string.search_text_section));
            tvSelectorSearchRadical.setVisibility(View.GONE);
            tvSelectorSearchText.setVisibility(View.VISIBLE);
            tvSelectorSearchText.setText(etDictInput.getText().toString().trim());

            showResults(kanjiDataSource.searchKanjisFiltered(
                    etDictInput.getText().toString().trim(),
                    7,
                    true,
                    true
            ));
        }else if(TextUtils.isEmpty(radicalFilter)) {
            clearSearch();
        }
    }

    private void toggleSearchArea() {
        // True when the area is currently hidden, so the next line flips visibility either way and
        // the new state is then saved.
        boolean isVisible = layoutDictSearchArea.getVisibility() == View.GONE;
        layoutDictSearchArea.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        SharedPreferences.Editor editor =getPrefs().edit();
        editor.putBoolean(searchAreaPrefKey, layoutDictSearchArea.getVisibility() == View.VISIBLE);
        editor.apply();
    }

    @SuppressLint("SetTextI18n")
    private void updateResultCount() {
        // Count comes from the adapter, so it reflects whatever list was last set, for example 12
        // followed by the results_desc text.
        tvDictTotalResults.setText(resultAdapter.getCount() + getString(R.string.results_desc));
    }

    private void showHelp(View btnSearch, View btnMode, View btnSort) {
        // Clearing the single-use record under this id makes the walkthrough replay every time
        // Help is chosen.
        MaterialShowcaseView.resetSingleUse(getActivity(), "sequence_kanji_dict");
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(getActivity(), "sequence_kanji_dict");

        resetShowcaseShown();

        // Captured before the area is forced visible further down, so ShowcaseDismissListener
        // receives the user's actual setting.
        boolean searchAreaShown = layoutDictSearchArea.getVisibility() == View.VISIBLE;

        // Introduction.
        MaterialShowcaseView.Builder builder = new MaterialShowcaseView.Builder(getActivity());
        builder.setTarget(getToolbarView());
        builder.setUseAutoRadius(false);
        builder.setRadius(0);
        builder.setContentText(R.string.help_features);
        builder.setDismissText(getString(R.string.next).toUpperCase());
        builder.setDismissOnTouch(true);
        builder.setMaskColour(getShowcaseColor());
        MaterialShowcaseView introView = builder.build();
        sequence.addSequenceItem(introView);
        getShowcaseViews().add(introView);


        // Search button.
        builder = new MaterialShowcaseView.Builder(getActivity());
        builder.setTarget(btnSearch);
        builder.setContentText(getString(R.string.help_dict_pt1));
        builder.setDismissText(getString(R.string.next).toUpperCase());
        builder.setDismissOnTouch(true);
        builder.setListener(new ShowcaseDismissListener(this, searchAreaShown));
        builder.setMaskColour(getShowcaseColor());
        MaterialShowcaseView pt1 = builder.build();
        sequence.addSequenceItem(pt1);
        getShowcaseViews().add(pt1);


        // Sort button.
        builder = new MaterialShowcaseView.Builder(getActivity());
        builder.setTarget(btnSort);
        builder.setContentText(getString(R.string.help_dict_pt2));
        builder.setDismissText(getString(R.string.next).toUpperCase());
        builder.setDismissOnTouch(true);
        builder.setMaskColour(getShowcaseColor());
        MaterialShowcaseView pt2 = builder.build();
        sequence.addSequenceItem(pt2);
        getShowcaseViews().add(pt2);


        // Selection mode button.
        builder = new MaterialShowcaseView.Builder(getActivity());
        builder.setTarget(btnMode);
        builder.setContentText(getString(R.string.help_dict_pt3));
        builder.setDismissText(getString(R.string.next).toUpperCase());
        builder.setDismissOnTouch(true);
        builder.setMaskColour(getShowcaseColor());
        MaterialShowcaseView pt3 = builder.build();
        sequence.addSequenceItem(pt3);
        getShowcaseViews().add(pt3);


        // Selector mode.
        builder = new MaterialShowcaseView.Builder(getActivity());
        // The step targets the first grade label, the first JLPT label, or the whole search panel
        // when neither selector is visible. A small circle is used for the labels and a big one
        // for the panel.
        boolean jlptMode = selectorJLPT.getVisibility() == View.VISIBLE;
        builder.setTarget(isGradeMode() ? tvSelectorGrade1 : jlptMode ? tvSelectorJLPT5 : selectorSearch);
        builder.setUseAutoRadius(false);
        builder.setRadius(isGradeMode() || jlptMode ? getActivity().getResources().getInteger(R.integer.help_default_small_circle) : getActivity().getResources().getInteger(R.integer.help_default_big_circle));
        builder.setContentText(getString(R.string.help_dict_pt4));
        builder.setDismissText(getString(R.string.next).toUpperCase());
        builder.setDismissOnTouch(true);
        builder.setMaskColour(getShowcaseColor());
        MaterialShowcaseView pt4 = builder.build();
        sequence.addSequenceItem(pt4);
        getShowcaseViews().add(pt4);


        // Result count.
        builder = new MaterialShowcaseView.Builder(getActivity());
        builder.setTarget(tvDictTotalResults);
        builder.setUseAutoRadius(false);
        builder.setRadius(getActivity().getResources().getInteger(R.integer.help_default_big_circle));
        builder.setContentText(getString(R.string.help_dict_pt5));
        builder.setDismissText(getString(R.string.next));
        builder.setDismissOnTouch(true);
        builder.setMaskColour(getShowcaseColor());
        MaterialShowcaseView pt5 = builder.build();
        sequence.addSequenceItem(pt5);
        getShowcaseViews().add(pt5);


        // Closing message.
        builder = new MaterialShowcaseView.Builder(getActivity());
        builder.setTarget(getToolbarView());
        builder.setUseAutoRadius(false);
        builder.setRadius(0);
        builder.setContentText(R.string.help_dict_pt6);
        builder.setDismissText(getString(R.string.got_it).toUpperCase());
        builder.setDismissOnTouch(true);
        // Only the last step gets the base class's listener, which fires once the walkthrough
        // finishes.
        builder.setListener(createShowcaseListener());
        builder.setMaskColour(getShowcaseColor());
        MaterialShowcaseView pt6 = builder.build();
        sequence.addSequenceItem(pt6);
        getShowcaseViews().add(pt6);


        // The area is shown before the sequence starts, without being saved to preferences, so the
        // search area is visible during the walkthrough.
        layoutDictSearchArea.setVisibility(View.VISIBLE);

        sequence.start();
    }

    /**
     * A null list means reload the current grade or JLPT mode, which is how clear and mode
     * switching reset the grid.
     */
    void showResults(List<Kanji> result) {
        if(result == null) {
            result = isGradeMode() ?
                    kanjiDataSource.getKanjisByGroup(getGradeLevel(), false) :
                    kanjiDataSource.getKanjisByRadical(getJlptLevel(), false);
        }
        results = result;
        resultAdapter.setKanjis(results);
        resultAdapter.notifyDataSetChanged();
        updateResultCount();

        // Re-sorting only when frequency order is on relies on each fetched list already arriving
        // in the default order; applySort also replaces the adapter just updated.
        if(sortByFrequency)
            applySort(false, false);

        // Hides the keyboard after every result change, including searches started from the editor
        // action.
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(layoutDictSearchArea.getWindowToken(), 0);
    }

    /**
     * forceToggle flips the order before sorting and showToast announces the new order.
     * onCreateView and showResults pass false for both, and only the sort menu item passes true.
     */
    private void applySort(boolean forceToggle, boolean showToast) {
        if(forceToggle)
            sortByFrequency = !sortByFrequency;

        Collections.sort(results, sortByFrequency ? new KanjiValueComparator(this) : new KanjiIdComparator(this));
        // A new adapter is built rather than notifying the old one, so resultAdapter changes
        // identity on every sort.
        resultAdapter = new KanjiListAdapter(getActivity(), results);
        gvDictList.setAdapter(resultAdapter);


        if(showToast) {
            // Anchored to the activity's layoutNavigationFragment view, not to this fragment's
            // layout.
            Snackbar snackbar = Snackbar.make(
                    getActivity().findViewById(R.id.layoutNavigationFragment),
                    sortByFrequency ? R.string.sorted_by_frequence: R.string.sorted_by_number,
                    Snackbar.LENGTH_SHORT);

            snackbar.setAction(R.string.ok, new DictKanjiNoOpClickListener(this));
            snackbar.show();
        }
    }

    /**
     * Only takes effect if called before onCreateView, where radicalFilter is read, and returns
     * this so it can be chained.
     */
    public DictKanjiFragment withRadical(String kanji) {
        radicalFilter = kanji;
        return this;
    }
}
