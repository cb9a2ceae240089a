/*
 * Runs a four-option multiple-choice test over kana or number items. onCreateView picks the items,
 * either from the repository by type filter or from a list given to forReinforcement; it shuffles
 * them, optionally trims them, and builds one answer label per item into choiceLabels.
 * nextQuestion then moves the head of remainingItems into currentItem and puts correctAnswerText
 * and three distractors from buildChoices on the four radio buttons, with the correct one in a
 * random slot. The next button gets a click listener that holds this fragment. finishTest hands
 * the elapsed seconds and the right and wrong lists to the result fragment. configure or
 * forReinforcement must run before the view is created, because onCreateView reads typeFilter,
 * testMode and itemLimit.
 */
package com.selnolio.kanjiotd;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.dictionary.model.Radical;

import butterknife.ButterKnife;

import com.selnolio.business.KanjiRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class TestKanaFragment extends BaseFragment {

    /**
     * Items still to be asked, in shuffled order; nextQuestion takes index 0, and once the list is
     * empty the next button reads finish.
     */
    List<Radical> remainingItems;
    /**
     * Lists of answered items that finishTest passes as they are to the result fragment; each
     * onCreateView starts them empty.
     */
    List<Radical> rightItems;
    List<Radical> wrongItems;
    /**
     * The item on screen, set by nextQuestion and read by correctAnswerText, the readings dialog
     * and the options menu.
     */
    Radical currentItem;
    /**
     * Size of the test after the item limit, fixed in onCreateView before the first item is taken
     * out.
     */
    int totalCount;
    TextView tvTestTitle;
    TextView tvTestKanaNumber;
    TextView tvTestType;
    TextView tvTestGroup;
    RadioButton rbTestOptA;
    RadioButton rbTestOptB;
    RadioButton rbTestOptC;
    RadioButton rbTestOptD;
    Button btnTestNext;
    TextView tvTestStatistics;
    ImageView ivTestStatsCenter;
    TextView tvTestTotalRight;
    TextView tvTestTotalWrong;
    ProgressBar pbTestProgress;
    /**
     * Set only by forReinforcement; with it, onCreateView takes items from reinforcementItems
     * instead of the repository and shows the reinforcement title.
     */
    private boolean reinforcementMode;
    private List<Radical> reinforcementItems;
    /**
     * Wall-clock time taken at the end of onCreateView; finishTest subtracts it to get the
     * duration.
     */
    private long startTimeMillis;
    /**
     * typeFilterLabel reads indexes 0, 1 and 2 as the H, K and N flags; forReinforcement sets the
     * one-element array {0}, which is labelled "*".
     */
    private int[] typeFilter;
    /**
     * Mode 0 asks for the kana, with meaning and note added for N items; mode 1 asks for the
     * title. The header and the answer text both switch on it.
     */
    private int testMode;
    /**
     * Item cap; 0, or any value not below the item count, means no limit.
     */
    private int itemLimit;
    // we build a list with choices strings, before choosing if we need to show the meaning+yomitypes (for N type)
    // before it assign to the RadioButtons randomly
    private List<String> choiceLabels;

    /**
     * Returns three wrong labels. When the test has exactly four labels, it keeps the ones that
     * differ from the correct answer and shuffles them. Otherwise it draws labels at random from
     * generator, skipping the correct answer and repeats, until it has three. Example: labels [a,
     * b, c, d, e] with correct answer c could give [e, a, d].
     */
    private List<String> buildChoices(Random generator) {

        List<String> choices = new ArrayList<>();

        if (choiceLabels.size() == 4) {
            for (String s : choiceLabels) {
                if (!s.equals(correctAnswerText())) {
                    choices.add(s);
                }
            }
            Collections.shuffle(choices, new Random(System.nanoTime()));
        } else {
            while (choices.size() < 3) /* we need 3 wrong options of 4 total */ {
                // look for a random choiceLabel
                String _c = choiceLabels.get(generator.nextInt(choiceLabels.size()));
                // The match is on text, so any label equal to the current answer text is never
                // offered as a distractor, even if it belongs to another item.
                if (!correctAnswerText().equals(_c) && !choices.contains(_c)) {
                    choices.add(_c);
                }
            }
        }

        return choices;
    }

    /**
     * Inflates the readings layout and shows the current item's meaning in the kana view and its
     * note in the romaji view; a null parent is passed because the dialog supplies the container.
     */
    private View createReadingsView() {
        LayoutInflater factory = (LayoutInflater) getActivity()
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        @SuppressLint("InflateParams") final View textEntryView = factory.inflate(R.layout.alert_test_readings, null);

        TextView tvKana = (TextView) textEntryView.findViewById(R.id.tvTestReadingsKana);
        TextView tvRomaji = (TextView) textEntryView.findViewById(R.id.tvTestReadingsRomaji);

        tvKana.setText(currentItem.getMeaning());
        tvRomaji.setText(currentItem.getNote());

        return textEntryView;
    }

    /**
     * Builds the right-answer text for currentItem with the same rules onCreateView uses for
     * choiceLabels. buildChoices filters distractors by equal strings, so a change here must be
     * mirrored there. Example: in mode 0, an N item with kana k, meaning m and note n gives "k (m
     * / n)". Modes other than 0 and 1 keep the plain kana.
     */
    final String correctAnswerText() {
        String _a = currentItem.getKana();
        if (testMode == 0) {
            if (currentItem.getRomaji().equals("N")) {
                _a = String.format("%s (%s / %s)", _a, currentItem.getMeaning(), currentItem.getNote());
            }
        } else if (testMode == 1) {
            _a = currentItem.getTitle();
        }
        return _a;
    }

    //----------------------------------------------------------------------------------------------

    private void showHelp() {

        // Clearing the single-use record lets the sequence play each time help is chosen, not only
        // the first time.
        MaterialShowcaseView.resetSingleUse(getActivity(), "sequence_kana_test");

        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(getActivity(), "sequence_kana_test");

        resetShowcaseShown();

        // The first step highlights the toolbar as a zero-radius target and offers a next button.
        MaterialShowcaseView.Builder builder = new MaterialShowcaseView.Builder(getActivity());
        builder.setTarget(getToolbarView());
        builder.setUseAutoRadius(false);
        builder.setRadius(0);
        builder.setContentText(R.string.help_features);
        builder.setDismissText(getString(R.string.next).toUpperCase());
        builder.setDismissOnTouch(true);
        builder.setMaskColour(getShowcaseColor());
        MaterialShowcaseView toolbarShowcase = builder.build();
        sequence.addSequenceItem(toolbarShowcase);
        getShowcaseViews().add(toolbarShowcase);

        // The second step circles the next button; only this last step carries the showcase
        // listener.
        MaterialShowcaseView.Builder builder2 = new MaterialShowcaseView.Builder(getActivity());
        builder2.setTarget(btnTestNext);
        builder2.setUseAutoRadius(false);
        builder2.setRadius(getActivity().getResources().getInteger(R.integer.help_default_big_circle));
        builder2.setContentText(getString(R.string.help_test_kana_pt1));
        builder2.setDismissText(getString(R.string.got_it).toUpperCase());
        builder2.setDismissOnTouch(true);
        builder2.setListener(createShowcaseListener());
        builder2.setMaskColour(getShowcaseColor());
        MaterialShowcaseView nextButtonShowcase = builder2.build();
        sequence.addSequenceItem(nextButtonShowcase);
        getShowcaseViews().add(nextButtonShowcase);

        sequence.start();
    }

    //----------------------------------------------------------------------------------------------

    /**
     * This method change the values for the actual item,
     * it does not check for the end of the test.
     */
    final void nextQuestion() {

        // first at all we need to change the actual element
        currentItem = remainingItems.remove(0);

        // In mode 1 the header shows the kana, because the options hold titles. For the two zero
        // titles the meaning is appended, as "kana (meaning)".
        String _header = currentItem.getTitle();
        if (testMode == 1) {
            _header = currentItem.getKana();
            if (currentItem.getTitle().equals("零") || currentItem.getTitle().equals("〇")) {
                _header += " (" + currentItem.getMeaning() + ")";
            }
        }

        tvTestKanaNumber.setText(_header);
        tvTestType.setText(currentItem.getRomaji());
        tvTestGroup.setText(currentItem.getPronunciation());

        Random generator = new Random();
        List<String> label_choices = buildChoices(new Random());
        // generator only picks which slot, 0 to 3, gets the correct answer; buildChoices uses its
        // own Random. The distractors keep their order in the other slots. Example: slot 2 gives
        // A=d0, B=d1, C=correct, D=d2.
        int show_correct = generator.nextInt(4);
        switch (show_correct) {
            // default shares case 0, although nextInt(4) only returns 0 to 3.
            default:
            case 0:
                rbTestOptA.setText(correctAnswerText());
                rbTestOptB.setText(label_choices.get(0));
                rbTestOptC.setText(label_choices.get(1));
                rbTestOptD.setText(label_choices.get(2));
                break;
            case 1:
                rbTestOptA.setText(label_choices.get(0));
                rbTestOptB.setText(correctAnswerText());
                rbTestOptC.setText(label_choices.get(1));
                rbTestOptD.setText(label_choices.get(2));
                break;
            case 2:
                rbTestOptA.setText(label_choices.get(0));
                rbTestOptB.setText(label_choices.get(1));
                rbTestOptC.setText(correctAnswerText());
                rbTestOptD.setText(label_choices.get(2));
                break;
            case 3:
                rbTestOptA.setText(label_choices.get(0));
                rbTestOptB.setText(label_choices.get(1));
                rbTestOptC.setText(label_choices.get(2));
                rbTestOptD.setText(correctAnswerText());
                break;
        }

        // Checked after the item is taken out, so the button reads finish while the last item is
        // on screen.
        if (remainingItems.size() == 0) {
            btnTestNext.setText(getString(R.string.finish));
        }

        // Each question starts with A selected instead of keeping the previous selection.
        rbTestOptA.setChecked(true);
    }

    /**
     * Builds the filter label passed to the results. A seed "0" lets every flag append ", X" the
     * same way, and substring(3) drops the leading "0, ". Example: {1, 0, 1} gives "0, H, N", then
     * "H, N". It reads indexes 0 to 2, so an array longer than one needs at least three entries; a
     * one-element array gives "*".
     */
    private String typeFilterLabel() {

        if (typeFilter.length > 1) {
            String _label = "0";
            if (typeFilter[0] == 1) {
                _label += ", H";
            }
            if (typeFilter[1] == 1) {
                _label += ", K";
            }
            if (typeFilter[2] == 1) {
                _label += ", N";
            }

            return _label.substring(3); // remove 0,
        }

        return "*";
    }

    private void showReadingsDialog() {

        // Only items whose romaji is "N" open the dialog; for any other item this does nothing.
        if (currentItem.getRomaji().equals("N")) {

            final View rView = createReadingsView();
            AlertDialog.Builder rBuilder = new AlertDialog.Builder(getActivity());
            rBuilder.setView(rView);
            rBuilder.setPositiveButton(getString(R.string.close), null);
            Dialog rDialog = rBuilder.create();
            rDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_transparent);
            rDialog.show();
        }
    }

    //----------------------------------------------------------------------------------------------

    final void finishTest() {

        // Example: 125400 ms elapsed gives 125.4, which the int cast passes on as 125 seconds;
        // setResults shows that as "02min 05s".
        long endTimeMillis = System.currentTimeMillis();
        double secondsTotal = endTimeMillis - startTimeMillis;
        secondsTotal = secondsTotal / 1000; // convert millis in seconds

        // Disabling the button stops further clicks from reaching its listener after the test
        // ends.
        btnTestNext.setEnabled(false);

        logLevelEvent("Kana/Number Test", false);

        // The result fragment instance comes from the host, so the host must be a
        // NavigationActivity. setResults runs before showFragment because the result view reads
        // the lists when it is created.
        TestKanaResultFragment rFragment = ((NavigationActivity) getActivity()).getTestKanaResultFragment();
        rFragment.setResults(tvTestTitle.getText().toString(), (int) secondsTotal, rightItems, wrongItems, typeFilterLabel(), testMode);
        ((NavigationActivity) getActivity()).showFragment(rFragment);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Invalidating the options menu makes the host rebuild it once this fragment's view is
        // gone.
        getActivity().supportInvalidateOptionsMenu();
    }

    //----------------------------------------------------------------------------------------------

    /*
        lifecycle methods
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_kana, container, false);
        setScreenName(getString(R.string.gat_activity_kana_number_test));
        // Binding fills the view fields through TestKanaFragment_ViewBinding, and every later step
        // here uses those fields.
        ButterKnife.bind(this, view);

        KanjiRepository repo = new KanjiRepository(getActivity());
        // In reinforcement mode the test works on its own copy of the caller's list, so the
        // shuffle and the remove(0) calls below leave the caller's list as it was.
        remainingItems = (reinforcementMode ? new ArrayList<>(reinforcementItems) : repo.buildListItems(typeFilter, getActivity()));
        rightItems = new ArrayList<>();
        wrongItems = new ArrayList<>();
        choiceLabels = new ArrayList<>();

        // The shuffle comes before the limit, so a limited test is a random subset; for example,
        // 50 items with a limit of 20 keeps 20 random ones.
        Collections.shuffle(remainingItems, new Random(System.nanoTime()));

        if (reinforcementMode) {
            tvTestTitle.setText(R.string.reinforcement_test);
        }

        if (testMode == 1) {
            tvTestKanaNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvTestKanaNumber.setTypeface(null, Typeface.NORMAL);

            // getTextSize returns pixels, so each mode 1 option grows by 32 px over its current
            // size.
            rbTestOptA.setTextSize(TypedValue.COMPLEX_UNIT_PX, rbTestOptA.getTextSize()+32);
            rbTestOptB.setTextSize(TypedValue.COMPLEX_UNIT_PX, rbTestOptB.getTextSize()+32);
            rbTestOptC.setTextSize(TypedValue.COMPLEX_UNIT_PX, rbTestOptC.getTextSize()+32);
            rbTestOptD.setTextSize(TypedValue.COMPLEX_UNIT_PX, rbTestOptD.getTextSize()+32);
        }

        // subList returns a view backed by the shuffled list, so each remove(0) in nextQuestion
        // also removes from that backing list.
        if (itemLimit > 0 && itemLimit < remainingItems.size()) {
            remainingItems = remainingItems.subList(0, itemLimit);
        }

        // Labels are built after the limit, so distractors come only from items in this test.
        // Items that share a label add duplicate entries.
        int index = 0;
        while (index < remainingItems.size()) {
            String _item_label = remainingItems.get(index).getKana();
            if (testMode == 0) {
                if (remainingItems.get(index).getRomaji().equals("N")) {
                    _item_label = String.format("%s (%s / %s)", _item_label, remainingItems.get(index).getMeaning(), remainingItems.get(index).getNote());
                }
            } else if (testMode == 1) {
                _item_label = remainingItems.get(index).getTitle();
            }

            choiceLabels.add(_item_label);
            index++;
        }

        // Counted before nextQuestion takes out the first item.
        totalCount = remainingItems.size();
        tvTestStatistics.setText(getString(R.string.statistics) + " (" + String.valueOf(totalCount) + "K/Ns)");

        // The first question is shown, and the listener attached, before the clock starts, so view
        // setup is not timed.
        nextQuestion();
        btnTestNext.setOnClickListener(new TestKanaAnswerClickListener(TestKanaFragment.this));

        startTimeMillis = System.currentTimeMillis();

        btnTestNext.setEnabled(true);

        return view;
    }

    /**
     * Sets up a retest over the given items in the given mode. onCreateView copies the list;
     * itemLimit keeps whatever value it already had.
     */
    public TestKanaFragment forReinforcement(List<Radical> elements, int _test_mode) {
        reinforcementMode = true;
        reinforcementItems = elements;
        typeFilter = new int[] { 0 };
        testMode = _test_mode;
        return this;
    }

    /**
     * Sets up a normal test: the type flags for the repository and the label, the mode, and the
     * item cap (0 for none).
     */
    public TestKanaFragment configure(int[] type, int _test_mode, int _max_size) {
        this.typeFilter = type;
        this.testMode = _test_mode;
        this.itemLimit = _max_size;
        return this;
    }

    //----------------------------------------------------------------------------------------------

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_test_kana, menu);

        MenuItem btnTestKanaActionReadings = menu.findItem(R.id.btnTestKanaActionReadings);
        // The readings action shows only for N items in mode 1. This reads currentItem, so it
        // relies on nextQuestion having already run.
        btnTestKanaActionReadings.setVisible(currentItem.getRomaji().equals("N") && testMode == 1);
    }

    //----------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for this fragment's onCreateOptionsMenu to be called.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.btnTestKanaActionReadings:
                showReadingsDialog();
                break;
            case R.id.btnTestKanaActionHelp:
                showHelp();
                break;
            default:
                break;
        }

        // Every item returns false, so the selection is never reported as consumed here.
        return false;
    }
}
