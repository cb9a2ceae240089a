/*
 * Runs the kana and number reference screen. On view creation it binds the views, builds two kana
 * word lists and a number list through KanjiRepository, and gives each list to an adapter.
 * refreshList reads the base class's selected index to choose between the kana layout and the
 * number layout; for kana it swaps the adapter's items and reapplies the Gojūon filter. The three
 * filter tabs share one pattern: highlight one tab, filter the adapter, notify it, refresh the
 * result count and scroll to the top. The help menu item replays a four-step showcase tour.
 */
package com.selnolio.kanjiotd;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.dictionary.model.Example;
import app.dictionary.model.WordPack;

import butterknife.ButterKnife;

import com.selnolio.business.KanaGroupAdapter;
import com.selnolio.business.KanjiRepository;
import com.selnolio.business.NumberListAdapter;

import java.util.List;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;

public class DictKanaFragment extends BaseKanaNumberSelectorFragment {
    LinearLayout layoutKanas;
    LinearLayout layoutNumbers;

    TextView tvDictTotalResults;

    // KANA
    ListView lvKanaList;

    private String[] kanaTable = new String[]{
            "A;I;U;E;O", "KA;KI;KU;KE;KO",
            "SA;SHI;SU;SE;SO", "TA;CHI;TSU;TE;TO",
            "NA;NI;NU;NE;NO", "HA;HI;FU;HE;HO",
            "MA;MI;MU;ME;MO", "YA;NULL;YU;NULL;YO",
            "RA;RI;RU;RE;RO", "WA;WI;WE;WO;N", "NULL;NULL;VU;NULL;NULL",
            "GA;GI;GU;GE;GO", "ZA;JI;ZU;ZE;ZO", "DA;DJI;DZU;DE;DO",
            "BA;BI;BU;BE;BO", "PA;PI;PU;PE;PO",
            "KYA;NULL;KYU;NULL;KYO", "SHA;NULL;SHU;NULL;SHO", "CHA;NULL;CHU;NULL;CHO",
            "NYA;NULL;NYU;NULL;NYO", "HYA;NULL;HYU;NULL;HYO",
            "MYA;NULL;MYU;NULL;MYO", "RYA;NULL;RYU;NULL;RYO",
            "WYA;NULL;WYU;NULL;WYO", "GYA;NULL;GYU;NULL;GYO",
            "JA;NULL;JU;NULL;JO", "DYA;NULL;DYU;NULL;DYO",
            "BYA;NULL;BYU;NULL;BYO", "PYA;NULL;PYU;NULL;PYO"
    };

    /**
     * Uses the same row format as kanaTable, with added rows for the V, F and TS syllables. It
     * goes to buildCompounds with true, and its list is shown when the selected index is 2.
     */
    private String[] kanaTableExtended = new String[]{
            "A;I;U;E;O", "KA;KI;KU;KE;KO",
            "SA;SHI;SU;SE;SO", "TA;CHI;TSU;TE;TO",
            "NA;NI;NU;NE;NO", "HA;HI;FU;HE;HO",
            "MA;MI;MU;ME;MO", "YA;NULL;YU;NULL;YO",
            "RA;RI;RU;RE;RO;", "WA;WI;WE;WO;N",
            "VA;VI;VU;VE;VO", "FA;FI;NULL;FE;FO", "TSA;TSI;NULL;TSE;TSO",
            "GA;GI;GU;GE;GO", "ZA;JI;ZU;ZE;ZO", "DA;DJI;DZU;DE;DO",
            "BA;BI;BU;BE;BO;", "PA;PI;PU;PE;PO",
            "KYA;NULL;KYU;NULL;KYO", "SHA;NULL;SHU;NULL;SHO", "CHA;NULL;CHU;NULL;CHO",
            "NYA;NULL;NYU;NULL;NYO", "HYA;NULL;HYU;NULL;HYO",
            "MYA;NULL;MYU;NULL;MYO", "RYA;NULL;RYU;NULL;RYO",
            "WYA;NULL;WYU;NULL;WYO", "GYA;NULL;GYU;NULL;GYO",
            "JA;NULL;JU;NULL;JO", "DYA;NULL;DYU;NULL;DYO",
            "BYA;NULL;BYU;NULL;BYO", "PYA;NULL;PYU;NULL;PYO"
    };

    /**
     * One adapter serves both kana lists; refreshList swaps its items instead of creating a new
     * adapter.
     */
    private KanaGroupAdapter kanaAdapter;
    private List<WordPack> kanaItems;
    private List<WordPack> kanaItemsExtended;

    // NUMBERS
    ListView lvNumberList;

    TextView tvNumberTitle;

    TextView tvSelectorGojuon;

    TextView tvSelectorYoon;

    TextView tvSelectorAll;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dict_kana, container, false);

        setScreenName(getString(R.string.gat_activity_kana_number_dict));

        // Binding must come before initialize and before any use of the list views and selectors
        // below, because those fields stay null until ButterKnife fills them.
        ButterKnife.bind(this, view);

        initialize(view, KanaNumberMode.KANA_NUMBER_DICTIONARY, new KanaSelectorChangeListener(this));

        KanjiRepository kanjiRepository = new KanjiRepository(getActivity());

        // getKanaIds is called twice to take elements 0 and 1, and getNumberIds supplies element
        // 0, so the array always has three entries in that order.
        setWeights(new long[]{
                kanjiRepository.getKanaIds()[0],
                kanjiRepository.getKanaIds()[1],
                kanjiRepository.getNumberIds()[0]
        });

        kanaItems = kanjiRepository.buildCompounds(kanaTable, false);
        kanaItemsExtended = kanjiRepository.buildCompounds(kanaTableExtended, true);
        List<Example> numbersList = kanjiRepository.loadNumbers();

        kanaAdapter = new KanaGroupAdapter(getActivity(), kanaItems);
        lvKanaList.setAdapter(kanaAdapter);

        NumberListAdapter numbersListAdapter = new NumberListAdapter(getActivity(), numbersList);
        lvNumberList.setAdapter(numbersListAdapter);

        // Each tab's lambda acts only on kanaAdapter, which has already been set above.
        tvSelectorGojuon.setOnClickListener(v -> selectGojuon());
        tvSelectorYoon.setOnClickListener(v -> selectYoon());
        tvSelectorAll.setOnClickListener(v -> selectAll());

        // Chooses the first visible layout from the current selected index, once both adapters
        // exist.
        refreshList();

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items already in the menu, so only this fragment's menu is shown.
        menu.clear();
        inflater.inflate(R.menu.menu_dict_kana, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.btnDictKanaActionHelp)
            showHelp();
        // Returns false in every case, including after the help tour starts.
        return false;
    }

    private void showHelp() {
        // Resetting the single-use record under the same id the sequence uses lets the tour play
        // again on each help tap instead of only once.
        MaterialShowcaseView.resetSingleUse(getActivity(), "sequence_kana_number_dict");
        MaterialShowcaseSequence config = new MaterialShowcaseSequence(getActivity(), "sequence_kana_number_dict");
        resetShowcaseShown();
        MaterialShowcaseView.Builder builder = new MaterialShowcaseView.Builder(getActivity());
        // Steps aimed at the toolbar turn auto radius off and use a radius of 0.
        builder.setTarget(getToolbarView());
        builder.setUseAutoRadius(false);
        builder.setRadius(0);
        builder.setContentText(R.string.help_features);
        builder.setDismissText(getString(R.string.next).toUpperCase());
        builder.setDismissOnTouch(true);
        builder.setMaskColour(getShowcaseColor());
        MaterialShowcaseView showcaseView = builder.build();
        config.addSequenceItem(showcaseView);
        getShowcaseViews().add(showcaseView);

        builder = new MaterialShowcaseView.Builder(getActivity());
        builder.setTarget(tvSelectorHiragana);
        builder.setUseAutoRadius(false);
        builder.setRadius(getActivity().getResources().getInteger(R.integer.help_default_medium_circle));
        builder.setContentText(getString(R.string.help_dict_kana_pt1));
        builder.setDismissText(getString(R.string.next).toUpperCase());
        builder.setDismissOnTouch(true);
        builder.setMaskColour(getShowcaseColor());
        showcaseView = builder.build();
        config.addSequenceItem(showcaseView);
        getShowcaseViews().add(showcaseView);

        builder = new MaterialShowcaseView.Builder(getActivity());
        // The third step points at the number title when numbers are shown and at the result count
        // otherwise, since only one of the two layouts is visible.
        builder.setTarget(isNumberSelected() ? tvNumberTitle : tvDictTotalResults);
        builder.setUseAutoRadius(false);
        builder.setRadius(getActivity().getResources().getInteger(R.integer.help_default_big_circle));
        builder.setContentText(getString(R.string.help_dict_kana_pt2));
        builder.setDismissText(getString(R.string.next).toUpperCase());
        builder.setDismissOnTouch(true);
        builder.setMaskColour(getShowcaseColor());
        showcaseView = builder.build();
        config.addSequenceItem(showcaseView);
        getShowcaseViews().add(showcaseView);

        builder = new MaterialShowcaseView.Builder(getActivity());
        builder.setTarget(getToolbarView());
        builder.setUseAutoRadius(false);
        builder.setRadius(0);
        builder.setContentText(getString(R.string.help_dict_kana_pt3));
        builder.setDismissText(getString(R.string.got_it).toUpperCase());
        builder.setDismissOnTouch(true);
        builder.setMaskColour(getShowcaseColor());
        showcaseView = builder.build();
        config.addSequenceItem(showcaseView);
        getShowcaseViews().add(showcaseView);

        // Steps play in the order they were added: toolbar, hiragana selector, list header, then
        // the toolbar again, whose step is dismissed with the got_it text.
        config.start();

    }

    final void refreshList() {
        int selectedIndex = getSelectedIndex();
        // 1 and 2 select the two kana lists, anything else shows the numbers
        if (selectedIndex == 1 || selectedIndex == 2) {
            layoutKanas.setVisibility(View.VISIBLE);
            layoutNumbers.setVisibility(View.GONE);

            // Index 1 shows kanaItems and index 2 shows kanaItemsExtended.
            kanaAdapter.setItems(selectedIndex == 1 ? kanaItems : kanaItemsExtended);

            // Each switch to a kana list resets the filter to Gojūon, so an earlier Yōon or All
            // choice is not carried over. selectGojuon already notifies the adapter and updates
            // the count itself.
            selectGojuon();
            kanaAdapter.notifyDataSetChanged();
            updateResultsText();

        } else {
            layoutKanas.setVisibility(View.GONE);
            layoutNumbers.setVisibility(View.VISIBLE);
            // The number list goes back to its first row each time it is shown.
            lvNumberList.smoothScrollToPosition(0);
        }
    }

    private void selectAll() {
        tvSelectorGojuon.setBackgroundResource(R.drawable.bg_sq_selector_item_unselected);
        tvSelectorYoon.setBackgroundResource(R.drawable.bg_sq_selector_item_unselected);
        tvSelectorAll.setBackgroundResource(R.drawable.bg_sq_selector_item_single);

        // The filter keys "All", "Gojūon" and "Yōon" are passed to the adapter unchanged. Each tab
        // method gives the single-selected drawable to exactly one tab and the unselected drawable
        // to the other two.
        kanaAdapter.filter("All");
        kanaAdapter.notifyDataSetChanged();
        updateResultsText();
        lvKanaList.smoothScrollToPosition(0);
    }

    private void selectGojuon() {
        tvSelectorGojuon.setBackgroundResource(R.drawable.bg_sq_selector_item_single);
        tvSelectorYoon.setBackgroundResource(R.drawable.bg_sq_selector_item_unselected);
        tvSelectorAll.setBackgroundResource(R.drawable.bg_sq_selector_item_unselected);

        kanaAdapter.filter("Goj\u016bon");
        kanaAdapter.notifyDataSetChanged();
        updateResultsText();
        lvKanaList.smoothScrollToPosition(0);

    }

    private void selectYoon() {
        tvSelectorGojuon.setBackgroundResource(R.drawable.bg_sq_selector_item_unselected);
        tvSelectorYoon.setBackgroundResource(R.drawable.bg_sq_selector_item_single);
        tvSelectorAll.setBackgroundResource(R.drawable.bg_sq_selector_item_unselected);

        kanaAdapter.filter("Y\u014don");
        kanaAdapter.notifyDataSetChanged();
        updateResultsText();
        lvKanaList.smoothScrollToPosition(0);
    }

    @SuppressLint("SetTextI18n")
    private void updateResultsText() {
        // The count is placed directly before the results_desc text; for example, 46 entries gives
        // "46" followed by that text. This concatenation is why the lint warning is suppressed.
        tvDictTotalResults.setText(kanaAdapter.countKanaEntries() + getString(R.string.results_desc));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Asks the activity to rebuild its options menu, so the help item added in
        // onCreateOptionsMenu does not stay after this view is gone.
        getActivity().supportInvalidateOptionsMenu();
    }
}
