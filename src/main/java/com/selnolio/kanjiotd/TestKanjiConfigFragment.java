/*
 * Lets the user choose which kanji levels a test covers, switch between grade and JLPT selection,
 * and open a six-step help tour over the screen. onCreate turns on the options menu. onCreateView
 * binds the views and the shared selector from BaseKanjiSelectorFragment, loads kanji and radical
 * ids into it, fills the summary and wires the start button. The toggle action flips the selector
 * mode and then rewrites the summary, so the description matches the new mode.
 */
package com.selnolio.kanjiotd;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnolio.business.KanjiQuery;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class TestKanjiConfigFragment extends BaseKanjiSelectorFragment {

    // Bound by TestKanjiConfigFragment_ViewBinding
    TextView tvConfigDescription;
    TextView tvConfigUnits;
    Spinner spTestType;
    Spinner spTestSize;
    Button btnConfigStart;

    /**
     * Offered question counts. TestKanjiFragment trims its question list only when questionLimit
     * is above 0, so a 0 given there keeps every selected kanji.
     */
    int[] testSizes = new int[] {10, 25, 50, 100, 200, 0};

    /**
     * Reads the mode from isGradeMode() and the count from getSelectedCount() each time it runs,
     * so it has to run again after the mode flips, as onOptionsItemSelected does.
     */
    final void updateSummary() {
        tvConfigDescription.setText(isGradeMode() ? getString(R.string.grade_test) : getString(R.string.jlpt_test));
        tvConfigUnits.setText(String.valueOf(getSelectedCount()));
    }

    /**
     * Hands this fragment to the listener that btnConfigStart gets in onCreateView.
     */
    private View.OnClickListener createStartListener() {
        return new TestStartClickListener(this);
    }

    /**
     * Steps are toolbar, the given action view, the first level label of the visible selector, the
     * test-type spinner, the test-size spinner and the Start button. They play in the order they
     * are added to the sequence.
     */
    private void showHelp(View view) {
        // Clearing the single-use record for this id lets the tour replay on every Help tap; the
        // sequence below uses the same id, which this depends on.
        MaterialShowcaseView.resetSingleUse(getActivity(), "sequence_kanji_config");
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(getActivity(), "sequence_kanji_config");
        resetShowcaseShown();

        MaterialShowcaseView a1 = new MaterialShowcaseView.Builder(getActivity())
                .setTarget(getToolbarView())
                .setUseAutoRadius(false)
                .setRadius(0)
                .setContentText(R.string.help_features)
                .setDismissText(getString(R.string.next).toUpperCase())
                .setDismissOnTouch(true)
                .setMaskColour(getShowcaseColor())
                .build();

        sequence.addSequenceItem(a1);
        getShowcaseViews().add(a1);

        MaterialShowcaseView a2 = new MaterialShowcaseView.Builder(getActivity())
                .setTarget(view)
                .setContentText(getString(R.string.help_config_pt1))
                .setDismissText(getString(R.string.next).toUpperCase())
                .setDismissOnTouch(true)
                .setMaskColour(getShowcaseColor())
                .build();

        sequence.addSequenceItem(a2);
        getShowcaseViews().add(a2);

        // Points at Grade 1 when the grade selector is visible and at the JLPT 5 label otherwise,
        // so the step marks whichever selector the current mode shows.
        MaterialShowcaseView a3 = new MaterialShowcaseView.Builder(getActivity())
                .setTarget(selectorGrade.getVisibility() == View.VISIBLE ? tvSelectorGrade1 : tvSelectorJLPT5)
                .setUseAutoRadius(false)
                .setRadius(getActivity().getResources().getInteger(R.integer.help_default_small_circle))
                .setContentText(getString(R.string.help_config_pt2))
                .setDismissText(getString(R.string.next).toUpperCase())
                .setDismissOnTouch(true)
                .setMaskColour(getShowcaseColor())
                .build();

        sequence.addSequenceItem(a3);
        getShowcaseViews().add(a3);

        MaterialShowcaseView a4 = new MaterialShowcaseView.Builder(getActivity())
                .setTarget(spTestType)
                .setUseAutoRadius(false)
                .setRadius(getActivity().getResources().getInteger(R.integer.help_default_medium_circle))
                .setContentText(getString(R.string.help_config_pt3))
                .setDismissText(getString(R.string.next).toUpperCase())
                .setDismissOnTouch(true)
                .setMaskColour(getShowcaseColor())
                .build();

        sequence.addSequenceItem(a4);
        getShowcaseViews().add(a4);

        MaterialShowcaseView a5 = new MaterialShowcaseView.Builder(getActivity())
                .setTarget(spTestSize)
                .setUseAutoRadius(false)
                .setRadius(getActivity().getResources().getInteger(R.integer.help_default_medium_circle))
                .setContentText(getString(R.string.help_config_pt4))
                .setDismissText(getString(R.string.next).toUpperCase())
                .setDismissOnTouch(true)
                .setMaskColour(getShowcaseColor())
                .build();

        sequence.addSequenceItem(a5);
        getShowcaseViews().add(a5);

        // Only this last step gets the got-it dismiss text and createShowcaseListener(), marking
        // the end of the tour.
        MaterialShowcaseView a6 = new MaterialShowcaseView.Builder(getActivity())
                .setTarget(btnConfigStart)
                .setUseAutoRadius(false)
                .setRadius(getActivity().getResources().getInteger(R.integer.help_default_big_circle))
                .setContentText(getString(R.string.help_config_pt5))
                .setDismissText(getString(R.string.got_it).toUpperCase())
                .setDismissOnTouch(true)
                .setListener(createShowcaseListener())
                .setMaskColour(getShowcaseColor())
                .build();

        sequence.addSequenceItem(a6);
        getShowcaseViews().add(a6);

        // All six steps are queued before start(), so the tour runs through them in order.
        sequence.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the activity to rebuild the options menu when this screen comes back, so
        // onCreateOptionsMenu replaces whatever menu was showing.
        getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_kanji_config, container, false);

        setScreenName(getString(R.string.gat_activity_kanji_test_config));

        // Binding has to come before updateSummary and the click listener setup below, which use
        // the bound fields.
        ButterKnife.bind(this, view);

        // Sets up the shared level selector in test-config mode; selection changes go to a
        // TestConfigSelectionListener holding this fragment.
        bindSelector(view, SelectorMode.KANJI_TEST_CONFIG, new TestConfigSelectionListener(this));

        KanjiQuery kanjiQuery = new KanjiQuery(getActivity());
        // The selector gets the full kanji and radical id lists before updateSummary reads the
        // selected count.
        setCounts(kanjiQuery.getKanjiIds(), kanjiQuery.getRadicalIds());

        updateSummary();
        btnConfigStart.setOnClickListener(createStartListener());

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops any items already in the menu, so only those from
        // menu_test_kanji_config remain.
        menu.clear();
        inflater.inflate(R.menu.menu_test_kanji_config, menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, Android never calls onCreateOptionsMenu or onOptionsItemSelected for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.btnTestKanjiConfigActionToggle) {
            toggleMode();
            // Refreshed after toggleMode so the heading and count follow the new mode.
            updateSummary();
        }
        else if (id == R.id.btnTestKanjiConfigActionHelp) {
            // The tour's second step targets the toggle action, found through the activity because
            // action items are not in this fragment's inflated layout.
            showHelp(getActivity().findViewById(R.id.btnTestKanjiConfigActionToggle));
        }
        // Returns false for every item, the two handled ones included, so the framework keeps
        // dispatching the selection.
        return false;
    }

}
