/*
 * Shows a list of radicals in a GridView as a three-column grid or a single column, with a count
 * line above it and a toolbar menu for sorting, switching layout and a help tour. onCreateView
 * binds the views, reads the grid and joyo flags from the app preferences, loads the radicals from
 * KanjiQuery (getRadicalsSorted when joyoMode is set, otherwise getRadicals) and fills the list
 * through toggleGridMode(true). refreshRadicalList is the one place that sorts the shared radicals
 * list and rebuilds the adapter, so every sort or layout change goes through it. Both flags are
 * written back to preferences whenever they are applied.
 */
package com.selnolio.kanjiotd;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import app.dictionary.model.Lesson;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.selnolio.business.KanjiQuery;
import com.selnolio.business.RadicalListAdapter;

import java.util.Collections;
import java.util.List;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class RadicalFragment extends BaseFragment {

    /**
     * Shared list that refreshRadicalList sorts in place; it must be loaded before the first
     * refresh.
     */
    List<Lesson> radicals;
    /**
     * Picks the comparator: false uses RadicalAscendingComparator, true
     * RadicalDescendingComparator. It is not saved, so each new view starts with the ascending
     * one.
     */
    private boolean sortByFrequency = false;
    /**
     * Preference keys for the two saved flags; both flags default to true when a key is absent.
     */
    private String joyoModeKey = "kotd_radical_joyo_mode";
    private String gridModeKey = "kotd_radical_grid_mode";
    private boolean gridMode = true;
    boolean joyoMode = true;
    TextView tvSelectorRadicalMain;
    TextView tvSelectorRadicalKangxi;
    TextView tvRadicalTotalResults;
    GridView gvRadicalList;


    /**
     * Builds a five-step walkthrough: toolbar, grid-mode action, sort action, result count,
     * toolbar again. Resetting the single-use record for sequence_radical first lets the tour play
     * every time help is chosen, not just once; each step is also added to getShowcaseViews().
     */
    private void showHelpTour(View sortRadicalAction, View gridModeAction)
    {
        MaterialShowcaseView.resetSingleUse(getHostActivity(), "sequence_radical");
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(getHostActivity(), "sequence_radical");
        resetShowcaseShown();

        MaterialShowcaseView.Builder builderLeftMenu = new MaterialShowcaseView.Builder(getHostActivity());
        // A fixed radius of 0 replaces the automatic circle sized from the target.
        builderLeftMenu.setTarget(getToolbarView());
        builderLeftMenu.setUseAutoRadius(false);
        builderLeftMenu.setRadius(0);
        builderLeftMenu.setContentText(R.string.help_features);
        builderLeftMenu.setDismissText(getString(R.string.next));
        builderLeftMenu.setDismissOnTouch(true);
        builderLeftMenu.setMaskColour(getShowcaseColor());
        MaterialShowcaseView showcaseLeftMenu = builderLeftMenu.build();
        sequence.addSequenceItem(showcaseLeftMenu);

        getShowcaseViews().add(showcaseLeftMenu);

        MaterialShowcaseView.Builder builderSelector = new MaterialShowcaseView.Builder(getHostActivity());
        builderSelector.setTarget(gridModeAction);
        builderSelector.setContentText(getString(R.string.help_radical_pt1));
        builderSelector.setDismissText(getString(R.string.next));
        builderSelector.setDismissOnTouch(true);
        builderSelector.setMaskColour(getShowcaseColor());
        MaterialShowcaseView showcaseSelector = builderSelector.build();
        sequence.addSequenceItem(showcaseSelector);

        getShowcaseViews().add(showcaseSelector);

        MaterialShowcaseView.Builder builderBtnStart = new MaterialShowcaseView.Builder(getHostActivity());
        builderBtnStart.setTarget(sortRadicalAction);
        builderBtnStart.setContentText(getString(R.string.help_radical_pt2));
        builderBtnStart.setDismissText(getString(R.string.next));
        builderBtnStart.setDismissOnTouch(true);
        builderBtnStart.setMaskColour(getShowcaseColor());
        MaterialShowcaseView showcaseBtnStart = builderBtnStart.build();
        sequence.addSequenceItem(showcaseBtnStart);

        getShowcaseViews().add(showcaseBtnStart);

        MaterialShowcaseView.Builder builderStars = new MaterialShowcaseView.Builder(getHostActivity());
        builderStars.setTarget(tvRadicalTotalResults);
        builderStars.setUseAutoRadius(false);
        // This step uses the big-circle radius from resources instead of the automatic one.
        builderStars.setRadius(getHostActivity().getResources().getInteger(R.integer.help_default_big_circle));
        builderStars.setContentText(getString(R.string.help_radical_pt3));
        builderStars.setDismissText(getString(R.string.next));
        builderStars.setDismissOnTouch(true);
        builderStars.setMaskColour(getShowcaseColor());
        MaterialShowcaseView showcaseStars = builderStars.build();
        sequence.addSequenceItem(showcaseStars);

        getShowcaseViews().add(showcaseStars);

        MaterialShowcaseView.Builder builderRightMenu = new MaterialShowcaseView.Builder(getHostActivity());
        builderRightMenu.setTarget(getToolbarView());
        builderRightMenu.setUseAutoRadius(false);
        builderRightMenu.setRadius(0);
        builderRightMenu.setContentText(getString(R.string.help_radical_pt4));
        builderRightMenu.setDismissText(getString(R.string.got_it));
        builderRightMenu.setDismissOnTouch(true);
        builderRightMenu.setMaskColour(getShowcaseColor());
        MaterialShowcaseView showcaseRightMenu = builderRightMenu.build();
        sequence.addSequenceItem(showcaseRightMenu);

        getShowcaseViews().add(showcaseRightMenu);

        sequence.start();
    }


    /**
     * Re-sorts radicals, rebuilds the adapter and updates the count. toggleSort flips the order
     * before sorting; langSetting shows a Snackbar naming the order now in force. Example: one
     * sort tap turns sortByFrequency from false to true, so the descending comparator is used; a
     * layout toggle passes false, false and keeps the current order without a message.
     */
    @SuppressLint("SetTextI18n")
    void refreshRadicalList(boolean toggleSort, boolean langSetting) {
        if (toggleSort) this.sortByFrequency = !this.sortByFrequency;

        Collections.sort(this.radicals, this.sortByFrequency ? new RadicalDescendingComparator(this) : new RadicalAscendingComparator(this));
        // A new adapter is built on every refresh so a gridMode change reaches the item layout as
        // well as the column count.
        RadicalListAdapter listAdapter = new RadicalListAdapter(getHostActivity(), this.radicals, this.gridMode);
        int columns = (this.gridMode) ? 3 : 1;
        this.gvRadicalList.setNumColumns(columns);
        this.gvRadicalList.setAdapter(listAdapter);

        // Count and suffix are joined with no separator: 12 items give "12" followed directly by
        // the results_desc text.
        String totalResults = String.format("%s%s", listAdapter.getCount(), getString(R.string.results_desc));
        this.tvRadicalTotalResults.setText(totalResults);

        if (langSetting) {
            int message = (this.sortByFrequency) ? R.string.sorted_by_frequence : R.string.sorted_by_number;

            // Duration -1 is Snackbar.LENGTH_SHORT; the OK action goes to a RadicalClickListener.
            Snackbar snackBar = Snackbar
                    .make(getHostActivity().findViewById(R.id.layoutNavigationFragment),
                            message, -1);
            snackBar.setAction(R.string.ok, new RadicalClickListener(this));

            snackBar.show();
        }
    }

    /**
     * init true keeps the gridMode just read from preferences; false flips it. Either way the list
     * is rebuilt and the value saved.
     */
    private void toggleGridMode(boolean init) {
        if (!init) this.gridMode = !this.gridMode;

        refreshRadicalList(false,false);
        AppKOTD.getInstance().getPreferences().edit().putBoolean(this.gridModeKey, this.gridMode).apply();
    }

    /**
     * Marks either the joyo selector or the Kangxi selector as chosen from joyoMode and saves
     * joyoMode, so callers set the field first and then call this.
     */
    final void updateSelectorHighlight() {
        if (this.joyoMode) {
            this.tvSelectorRadicalMain.setBackgroundResource(R.drawable.bg_sq_selector_item_single);
            this.tvSelectorRadicalKangxi.setBackgroundResource(R.drawable.bg_sq_selector_item_unselected);
        } else {
            this.tvSelectorRadicalMain.setBackgroundResource(R.drawable.bg_sq_selector_item_unselected);
            this.tvSelectorRadicalKangxi.setBackgroundResource(R.drawable.bg_sq_selector_item_single);
        }
        AppKOTD.getInstance().getPreferences().edit().putBoolean(this.joyoModeKey, this.joyoMode).apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the activity to rebuild the menu so this fragment's items replace those of the
        // previous screen.
        getHostActivity().supportInvalidateOptionsMenu();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dict_radical, container, false);

        setScreenName(getString(R.string.gat_activity_radical_dict));

        // Binding must come before any use of the four view fields below.
        ButterKnife.bind(this, view);

        SharedPreferences preferences = AppKOTD.getInstance().getPreferences();
        // Flags are read before the query because joyoMode decides which radical list is loaded.
        this.gridMode = preferences.getBoolean(this.gridModeKey, true);
        this.joyoMode = preferences.getBoolean(this.joyoModeKey, true);

        KanjiQuery kanjiQuery = new KanjiQuery(getHostActivity());
        this.radicals = (this.joyoMode) ? kanjiQuery.getRadicalsSorted() : kanjiQuery.getRadicals();

        this.tvSelectorRadicalMain.setOnClickListener(new RadicalFragmentEnableClickListener(this, kanjiQuery));
        this.tvSelectorRadicalKangxi.setOnClickListener(new RadicalFragmentDisableClickListener(this, kanjiQuery));
        updateSelectorHighlight();

        // Builds the first list from the loaded flags without flipping gridMode.
        toggleGridMode(true);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps items from other menus out of this one.
        menu.clear();
        inflater.inflate(R.menu.menu_radical, menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the framework does not call onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.btnRadicalActionSort)
        {
            refreshRadicalList(true, true);
        }
        else if (itemId == R.id.btnRadicalActionMode)
        {
            toggleGridMode(false);
        }
        else if (itemId == R.id.btnRadicalActionHelp)
        {
            // The toolbar action views are looked up in the activity so the tour can point at
            // them.
            View sortRadicalAction = getHostActivity().findViewById(R.id.btnRadicalActionSort);
            View gridModeAction = getHostActivity().findViewById(R.id.btnRadicalActionMode);
            showHelpTour(sortRadicalAction, gridModeAction);
        }

        // Every item, handled here or not, returns the base implementation's result.
        return super.onOptionsItemSelected(item);
    }
}
