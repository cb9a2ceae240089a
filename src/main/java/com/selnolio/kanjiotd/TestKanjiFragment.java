/*
 * Runs a multiple-choice kanji quiz. A caller sets it up with configure or configureReinforcement
 * before the view is created. onCreateView then loads and shuffles the kanji, caps the count,
 * builds a pool of answer strings from the same questions and shows the first one. Each
 * nextQuestion pops the front kanji and puts its answer in a random slot among three distractors
 * from that pool, and finishTest hands elapsed seconds, correct and wrong ids and a level label to
 * the result fragment.
 */
package com.selnolio.kanjiotd;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import app.dictionary.model.Kanji;

import com.selnolio.business.KanjiQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class TestKanjiFragment extends BaseFragment {

    /**
     * isReinforcement is set only by configureReinforcement and decides in onCreateView whether
     * kanji load by id or by level.
     */
    private boolean isGradeMode, isReinforcement;
    /**
     * levels holds one flag per level, 1 meaning selected; levelsLabel reads indices 0 to 6 in
     * grade mode and 0 to 4 in JLPT mode.
     */
    private int[] levels, reinforcementIds;
    /**
     * testType picks the answer text: 1 the character, 2 the full name, any other value the
     * localized name. A questionLimit of 0 or less leaves the list uncapped.
     */
    private int testType, questionLimit;
    /**
     * Answer strings of every question left after capping, built once in onCreateView with the
     * same testType mapping as getAnswer.
     */
    private List<String> optionPool;
    /**
     * Millis taken once the first question is on screen; finishTest measures elapsed time from it.
     */
    private long startTime;

    // Bound by the generated view binding
    TextView tvTestTitle;
    TextView tvTestKanji;
    TextView tvTestFreq;
    TextView tvTestJLPT;
    TextView tvTestGrade;
    TextView tvTestRadical;

    RadioButton rbTestOptA;
    RadioButton rbTestOptB;
    RadioButton rbTestOptC;
    RadioButton rbTestOptD;
    Button btnTestNext;
    TextView tvTestStatistics;
    ProgressBar pbTestProgress;
    ImageView ivTestStatsCenter;
    TextView tvTestTotalRight;
    TextView tvTestTotalWrong;

    /**
     * nextQuestion consumes kanjiList from the front, so it holds only questions not yet shown.
     * correctKanji and wrongKanji start empty in onCreateView and become id arrays in finishTest.
     */
    List<Kanji> kanjiList, correctKanji, wrongKanji;
    Kanji currentKanji;

    /**
     * Question count after capping, fixed at creation while kanjiList shrinks.
     */
    int totalCount;

    // Picks three wrong options that differ from the current answer
    private List<String> buildOptions(Random gen) {
        List<String> options = new ArrayList<>();

        // With exactly four pool entries, the ones that differ from the answer are used and
        // reshuffled with a nano-time seed.
        if (optionPool.size() == 4) {
            for (String opt : optionPool) {
                if(!opt.equals(getAnswer())) {
                    options.add(opt);
                }
            }
            Collections.shuffle(options, new Random(System.nanoTime()));
        }
        else {
            // Random draws repeat, and the loop ends only once three distinct strings different
            // from the answer have been taken from the pool.
            while (options.size() < 3) {
                String opt = optionPool.get(gen.nextInt(optionPool.size()));
                if (!getAnswer().equals(opt) && !options.contains(opt)) {
                    options.add(opt);
                }
            }
        }

        return options;
    }

    /**
     * Copies ids in list order, so ids[i] belongs to kanjis.get(i); an empty list gives an empty
     * array.
     */
    private int[] collectIds(List<Kanji> kanjis) {
        int ids[] = new int[kanjis.size()];
        for(int i = 0; i < kanjis.size(); i++) {
            ids[i] = kanjis.get(i).getId();
        }
        return ids;
    }

    /**
     * Three-step tour: toolbar, the given action view, then the Next button, which closes the
     * sequence with the got-it text and the base listener.
     */
    private void showHelp(View view) {
        // Clearing the single-use record first lets this sequence id replay each time Help is
        // chosen.
        MaterialShowcaseView.resetSingleUse(getActivity(), "sequence_kanji_test");
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(getActivity(), "sequence_kanji_test");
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
                .setContentText(getString(R.string.help_test_pt1))
                .setDismissText(getString(R.string.next).toUpperCase())
                .setDismissOnTouch(true)
                .setMaskColour(getShowcaseColor())
                .build();

        sequence.addSequenceItem(a2);
        getShowcaseViews().add(a2);

        MaterialShowcaseView a3 = new MaterialShowcaseView.Builder(getActivity())
                .setTarget(btnTestNext)
                .setUseAutoRadius(false)
                .setRadius(getActivity().getResources().getInteger(R.integer.help_default_big_circle))
                .setContentText(getString(R.string.help_test_pt2))
                .setDismissText(getString(R.string.got_it).toUpperCase())
                .setDismissOnTouch(true)
                .setListener(createShowcaseListener())
                .setMaskColour(getShowcaseColor())
                .build();

        sequence.addSequenceItem(a3);
        getShowcaseViews().add(a3);

        sequence.start();
    }

    /**
     * Fills the kana and romaji rows from getKanjiName and getKanjiNameAlt. For testType 2 those
     * rows are hidden and the meaning rows show the localized name instead.
     */
    private View buildReadingsView() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root because the view goes into an AlertDialog, not into this
        // fragment's hierarchy.
        View v = inflater.inflate(R.layout.alert_test_readings, null);

        TextView kanaTitle = (TextView) v.findViewById(R.id.tvTestReadingsKanaTitle);
        TextView kana = (TextView) v.findViewById(R.id.tvTestReadingsKana);
        TextView romajiTitle = (TextView) v.findViewById(R.id.tvTestReadingsRomajiTitle);
        TextView romaji = (TextView) v.findViewById(R.id.tvTestReadingsRomaji);

        kana.setText(currentKanji.getKanjiName());
        romaji.setText(currentKanji.getKanjiNameAlt());

        if(testType == 2) {
            TextView meaningTitle = (TextView) v.findViewById(R.id.tvTestReadingsMeaningTitle);
            TextView meaning = (TextView) v.findViewById(R.id.tvTestReadingsMeaning);

            kanaTitle.setVisibility(View.GONE);
            kana.setVisibility(View.GONE);
            romajiTitle.setVisibility(View.GONE);
            romaji.setVisibility(View.GONE);
            meaningTitle.setVisibility(View.VISIBLE);
            meaning.setVisibility(View.VISIBLE);

            meaning.setText(currentKanji.getLocalizedName());
        }

        return v;
    }

    /**
     * Must map each testType exactly as the optionPool loop in onCreateView does, since
     * buildOptions drops the answer from the pool by string equality.
     */
    final String getAnswer() {
        String result = currentKanji.getLocalizedName();
        if(testType == 1) {
            result = currentKanji.getCharacter();
        }
        else if(testType == 2) {
            result = currentKanji.getFullName();
        }

        return result;
    }

    final void nextQuestion() {

        // Takes the next question off the front; once the list is empty, this one is the last.
        currentKanji = kanjiList.remove(0);
        String initialKanji = currentKanji.getCharacter();
        // testType 1 shows the short name as the prompt because the options themselves are
        // characters.
        if(testType == 1) {
            initialKanji = currentKanji.getShortName();
        }

        tvTestKanji.setText(initialKanji);

        // A frequency of 9999 shows as "-"; any other value prints as a number.
        tvTestFreq.setText(currentKanji.getFrequency() == 9999 ? "-" : String.valueOf(currentKanji.getFrequency()));
        tvTestJLPT.setText(String.valueOf(currentKanji.getMeaning()));
        // A getJlpt() value of 7 shows as "S"; other values print as they are.
        tvTestGrade.setText(String.valueOf(currentKanji.getJlpt() == 7 ? "S" : currentKanji.getJlpt()));
        tvTestRadical.setText(currentKanji.getReadingInitial());

        Random gen = new Random();
        // pick sets the answer's slot and the three distractors fill the other slots in order. For
        // pick 2, A and B get options 0 and 1, C gets the answer and D gets option 2.
        List<String> options = buildOptions(new Random());
        // Position of the correct answer among the four options
        int pick = gen.nextInt(4);
        switch (pick) {
            case 0:
                rbTestOptA.setText(getAnswer());
                rbTestOptB.setText(options.get(0));
                rbTestOptC.setText(options.get(1));
                rbTestOptD.setText(options.get(2));
                break;
            case 1:
                rbTestOptA.setText(options.get(0));
                rbTestOptB.setText(getAnswer());
                rbTestOptC.setText(options.get(1));
                rbTestOptD.setText(options.get(2));
                break;
            case 2:
                rbTestOptA.setText(options.get(0));
                rbTestOptB.setText(options.get(1));
                rbTestOptC.setText(getAnswer());
                rbTestOptD.setText(options.get(2));
                break;
            case 3:
                rbTestOptA.setText(options.get(0));
                rbTestOptB.setText(options.get(1));
                rbTestOptC.setText(options.get(2));
                rbTestOptD.setText(getAnswer());
                break;
        }

        // Nothing left in kanjiList means this is the last question, so Next takes the finish
        // label.
        if(kanjiList.size() == 0) {
            btnTestNext.setText(getString(R.string.finish));
        }

        // Option A is checked first, so each question opens with an option already selected.
        rbTestOptA.setChecked(true);
    }

    /**
     * Builds the label from "0", adds ", X" per set flag, then drops the first three characters.
     * Grade flags {1,0,1,0,0,0,0} give "0, 1, 3" and then "1, 3"; in JLPT mode index 0 stands for
     * 5 and index 4 for 1.
     */
    private String levelsLabel() {
        String label = "*";
        // A levels array of length 1, as configureReinforcement sets, keeps the label "*".
        if(levels.length > 1) {
            label = "0";
            if (isGradeMode) {
                if(levels[0] == 1) {
                    label += ", 1";
                }
                if(levels[1] == 1) {
                    label += ", 2";
                }
                if(levels[2] == 1) {
                    label += ", 3";
                }
                if(levels[3] == 1) {
                    label += ", 4";
                }
                if(levels[4] == 1) {
                    label += ", 5";
                }
                if(levels[5] == 1) {
                    label += ", 6";
                }
                if(levels[6] == 1) {
                    label += ", S";
                }
            }
            else {
                if(levels[0] == 1) {
                    label += ", 5";
                }
                if(levels[1] == 1) {
                    label += ", 4";
                }
                if(levels[2] == 1) {
                    label += ", 3";
                }
                if(levels[3] == 1) {
                    label += ", 2";
                }
                if(levels[4] == 1) {
                    label += ", 1";
                }
            }
            // Drop the leading "0, "
            label = label.substring(3);
        }

        return label;
    }

    /**
     * The Close button has no listener, so tapping it just dismisses the dialog.
     */
    private void showReadings() {
        View v = buildReadingsView();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(v);
        builder.setPositiveButton(getString(R.string.close), null);
        Dialog dialog = builder.create();
        // The window is only available on the built dialog, so its background is set between
        // create() and show().
        dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_transparent);
        dialog.show();
    }

    final void finishTest() {
        // Elapsed millis, turned into whole seconds below by truncation, so 61500 ms becomes 61.
        double ms = System.currentTimeMillis() - startTime;

        // Next is disabled before handing off, so further taps cannot start this again while the
        // result screen opens.
        btnTestNext.setEnabled(false);

        logLevelEvent("Kanji Test", false);

        // The cast needs the host activity to be a NavigationActivity; its result fragment is
        // filled before it is shown.
        TestKanjiResultFragment fragment = ((NavigationActivity)getActivity()).getTestKanjiResultFragment();
        fragment.setResultData(tvTestTitle.getText().toString(), (int)(ms/1000), collectIds(correctKanji), collectIds(wrongKanji), levelsLabel(), testType);
        ((NavigationActivity)getActivity()).showFragment(fragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the options menu when this screen returns, so onCreateOptionsMenu replaces the
        // previous screen's items.
        getActivity().supportInvalidateOptionsMenu();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_kanji, container, false);

        setScreenName(getString(R.string.gat_activity_kanji_test));

        ButterKnife.bind(this, view);

        KanjiQuery kanjiQuery = new KanjiQuery(getActivity());

        // Reinforcement tests load exactly the ids passed to configureReinforcement; other tests
        // load by level flags and mode.
        if(isReinforcement) {
            tvTestTitle.setText(R.string.reinforcement_test);
            kanjiList = kanjiQuery.filterKanjis(reinforcementIds);
        }
        else {
            tvTestTitle.setText(isGradeMode ? getString(R.string.grade_test) : getString(R.string.jlpt_test));
            kanjiList = kanjiQuery.filterKanjisByLevel(levels, isGradeMode);
        }

        correctKanji = new ArrayList<>();
        wrongKanji = new ArrayList<>();
        optionPool = new ArrayList<>();

        // Shuffling before the cap makes a capped test a random subset: 300 matching kanji with a
        // limit of 50 give 50 random ones.
        Collections.shuffle(kanjiList, new Random(System.nanoTime()));

        // The prompt shows the short name for character-answer tests, so it drops to 16sp with a
        // normal typeface.
        if(testType == 1) {
            tvTestKanji.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvTestKanji.setTypeface(null, Typeface.NORMAL);
        }

        // A limit of 0, or one at least the list size, keeps every kanji.
        if(questionLimit > 0 && questionLimit < kanjiList.size()) {
            kanjiList = kanjiList.subList(0, questionLimit);
        }

        // getTextSize() returns pixels, so the new size is set in PX units: a 40px option becomes
        // 64px.
        if(testType == 1) {
            rbTestOptA.setTextSize(TypedValue.COMPLEX_UNIT_PX, rbTestOptA.getTextSize() + 24);
            rbTestOptB.setTextSize(TypedValue.COMPLEX_UNIT_PX, rbTestOptB.getTextSize() + 24);
            rbTestOptC.setTextSize(TypedValue.COMPLEX_UNIT_PX, rbTestOptC.getTextSize() + 24);
            rbTestOptD.setTextSize(TypedValue.COMPLEX_UNIT_PX, rbTestOptD.getTextSize() + 24);
        }

        // Built after capping, so distractors come only from kanji in this test.
        for(int i = 0; i < kanjiList.size(); i++) {
            String option = kanjiList.get(i).getLocalizedName();
            if(testType == 1) {
                option = kanjiList.get(i).getCharacter();
            }
            else if(testType == 2) {
                option = kanjiList.get(i).getFullName();
            }
            optionPool.add(option);
        }

        // Counted before nextQuestion removes the first kanji, so it is the full test length,
        // shown as e.g. "(50K)".
        totalCount = kanjiList.size();
        tvTestStatistics.setText(getString(R.string.statistics) + " (" + String.valueOf(totalCount) + "K)");

        // The first question is shown before the click listener is attached and the timer starts.
        nextQuestion();

        btnTestNext.setOnClickListener(new TestKanjiAnswerClickListener(this));

        // The timer starts after all setup, so loading and drawing the first question are not
        // counted.
        startTime = System.currentTimeMillis();
        btnTestNext.setEnabled(true);

        return view;
    }

    /**
     * Must run before onCreateView, which reads these fields; returns this for chaining.
     */
    public TestKanjiFragment configure(boolean isGradeMode, int[] levels, int testType, int questionLimit) {
        this.isGradeMode = isGradeMode;
        this.levels = levels;
        this.testType = testType;
        this.questionLimit = questionLimit;

        return this;
    }

    /**
     * levels becomes {0}, so levelsLabel returns "*". questionLimit is left as it was, 0 on a new
     * instance, which keeps every id.
     */
    public TestKanjiFragment configureReinforcement(int[] ids, int testType) {
        this.isReinforcement = true;
        this.reinforcementIds = ids;
        this.levels = new int[] {0};
        this.testType = testType;

        return this;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first leaves only the items from menu_test_kanji.
        menu.clear();
        inflater.inflate(R.menu.menu_test_kanji, menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, Android never calls this fragment's options menu callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.btnTestKanjiActionReadings) {
            showReadings();
        }
        else if (id == R.id.btnTestKanjiActionHelp) {
            // The tour's second step targets the readings action, found through the activity
            // because action items are not in this fragment's layout.
            showHelp(getActivity().findViewById(R.id.btnTestKanjiActionReadings));
        }
        // Returns false for every item, so the framework keeps dispatching the selection.
        return false;
    }
}
