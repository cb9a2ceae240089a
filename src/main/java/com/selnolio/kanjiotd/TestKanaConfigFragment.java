/*
 * Configuration screen for a kana and number test, built on BaseKanaNumberSelectorFragment.
 * onCreateView binds the views, initialises the base selector in KANA_NUMBER_TEST_CONFIG mode with
 * a KanaSelectionListener, gives it three weights taken from KanjiRepository and shows their total
 * in tvConfigUnits. The start button is wired to a StartTestClickListener, and the toolbar help
 * item plays a five-step showcase tour whose last step carries the listener from
 * createShowcaseListener.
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

import com.selnolio.business.KanjiRepository;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class TestKanaConfigFragment extends BaseKanaNumberSelectorFragment {

    /**
     * Size choices: four counts followed by 0.
     */
    int[] testSizes = new int[] {10, 25, 50, 100, 0};

    TextView tvConfigDescription;
    TextView tvConfigUnits;
    Spinner spTestType;
    Spinner spTestSize;
    Button btnConfigStart;

    /**
     * Each call returns a new StartTestClickListener tied to this fragment.
     */
    private View.OnClickListener createStartClickListener()
    {
        return new StartTestClickListener(this);
    }

    /**
     * Five-step walkthrough over the toolbar, the hiragana selector, the type and size spinners
     * and the start button. Resetting the single-use record for sequence_kana_config lets it
     * replay each time help is chosen; every step is also stored in getShowcaseViews().
     */
    private void showHelpTour() {
        MaterialShowcaseView.resetSingleUse(getHostActivity(), "sequence_kana_config");
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(getHostActivity(), "sequence_kana_config");

        resetShowcaseShown();

        MaterialShowcaseView.Builder builderLeftMenu = new MaterialShowcaseView.Builder(getHostActivity());
        builderLeftMenu.setTarget(getToolbarView());
        builderLeftMenu.setUseAutoRadius(false);
        builderLeftMenu.setRadius(0);
        builderLeftMenu.setContentText(R.string.help_features);
        // Dismiss labels are upper-cased with the default locale.
        builderLeftMenu.setDismissText(getString(R.string.next).toUpperCase());
        builderLeftMenu.setDismissOnTouch(true);
        builderLeftMenu.setMaskColour(getShowcaseColor());
        MaterialShowcaseView showcaseLeftMenu = builderLeftMenu.build();
        sequence.addSequenceItem(showcaseLeftMenu);

        getShowcaseViews().add(showcaseLeftMenu);

        MaterialShowcaseView.Builder builderSelection = new MaterialShowcaseView.Builder(getHostActivity());
        builderSelection.setTarget(this.tvSelectorHiragana);
        builderSelection.setUseAutoRadius(false);
        // Targets other than the toolbar use fixed radii from resources: medium for the selector
        // and spinners, big for the start button.
        builderSelection.setRadius(getHostActivity().getResources().getInteger(R.integer.help_default_medium_circle));
        builderSelection.setContentText(getString(R.string.help_config_kana_pt1));
        builderSelection.setDismissText(getString(R.string.next).toUpperCase());
        builderSelection.setDismissOnTouch(true);
        builderSelection.setMaskColour(getShowcaseColor());
        MaterialShowcaseView showcaseSelection = builderSelection.build();
        sequence.addSequenceItem(showcaseSelection);

        getShowcaseViews().add(showcaseSelection);

        MaterialShowcaseView.Builder builderTypeSpinner = new MaterialShowcaseView.Builder(getHostActivity());
        builderTypeSpinner.setTarget(this.spTestType);
        builderTypeSpinner.setUseAutoRadius(false);
        builderTypeSpinner.setRadius(getHostActivity().getResources().getInteger(R.integer.help_default_medium_circle));
        builderTypeSpinner.setContentText(getString(R.string.help_config_kana_pt2));
        builderTypeSpinner.setDismissText(getString(R.string.next).toUpperCase());
        builderTypeSpinner.setDismissOnTouch(true);
        builderTypeSpinner.setMaskColour(getShowcaseColor());
        MaterialShowcaseView showcaseTypeSpinner = builderTypeSpinner.build();
        sequence.addSequenceItem(showcaseTypeSpinner);

        getShowcaseViews().add(showcaseTypeSpinner);

        MaterialShowcaseView.Builder builderSizeSpinner = new MaterialShowcaseView.Builder(getHostActivity());
        builderSizeSpinner.setTarget(this.spTestSize);
        builderSizeSpinner.setUseAutoRadius(false);
        builderSizeSpinner.setRadius(getHostActivity().getResources().getInteger(R.integer.help_default_medium_circle));
        builderSizeSpinner.setContentText(getString(R.string.help_config_kana_pt3));
        builderSizeSpinner.setDismissText(getString(R.string.next).toUpperCase());
        builderSizeSpinner.setDismissOnTouch(true);
        builderSizeSpinner.setMaskColour(getShowcaseColor());
        MaterialShowcaseView showcaseSizeSpinner = builderSizeSpinner.build();
        sequence.addSequenceItem(showcaseSizeSpinner);

        getShowcaseViews().add(showcaseSizeSpinner);

        MaterialShowcaseView.Builder builderStartButton = new MaterialShowcaseView.Builder(getHostActivity());
        builderStartButton.setTarget(this.btnConfigStart);
        builderStartButton.setUseAutoRadius(false);
        builderStartButton.setRadius(getHostActivity().getResources().getInteger(R.integer.help_default_big_circle));
        builderStartButton.setContentText(getString(R.string.help_config_kana_pt4));
        builderStartButton.setDismissText(getString(R.string.got_it).toUpperCase());
        builderStartButton.setDismissOnTouch(true);
        // Only the last step gets the listener from createShowcaseListener, so its callbacks fire
        // for that step alone.
        builderStartButton.setListener(this.createShowcaseListener());
        builderStartButton.setMaskColour(getShowcaseColor());
        MaterialShowcaseView showcaseStartButton = builderStartButton.build();
        sequence.addSequenceItem(showcaseStartButton);

        getShowcaseViews().add(showcaseStartButton);

        sequence.start();
    }

    /**
     * Shows the base class's getTotalWeight as plain digits; it must run after setWeights to
     * reflect the loaded weights.
     */
    final void updateUnitsText() {
        this.tvConfigUnits.setText(String.valueOf(getTotalWeight()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the options menu so this screen's help item appears.
        getHostActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_kana_config, container, false);

        setScreenName(getString(R.string.gat_activity_kana_number_test_config));

        // Binding fills both this class's and the base class's view fields before initialize runs.
        ButterKnife.bind(this, view);

        super.initialize(view, BaseKanaNumberSelectorFragment.KanaNumberMode.KANA_NUMBER_TEST_CONFIG, new KanaSelectionListener(this));

        KanjiRepository kanjiRepository = new KanjiRepository(getHostActivity());
        // Three weights in order: the first two entries of getKanaIds and the first of
        // getNumberIds; getKanaIds is queried twice.
        long[] weights = new long[] { kanjiRepository.getKanaIds()[0], kanjiRepository.getKanaIds()[1], kanjiRepository.getNumberIds()[0]};
        super.setWeights(weights);

        this.updateUnitsText();

        this.btnConfigStart.setOnClickListener(this.createStartClickListener());

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps other screens' items out of this menu.
        menu.clear();
        inflater.inflate(R.menu.menu_test_kana_config, menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for the framework to call the menu callbacks on this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.btnTestKanaConfigActionHelp)
        {
            showHelpTour();
        }

        // Returns false even after showing the tour, leaving the event unconsumed for other
        // handlers.
        return false;
    }
}
