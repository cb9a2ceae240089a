/*
 * Result screen of a kanji test. A caller fills it with setResultData (title, seconds taken, right
 * and wrong kanji ids, subtitle, mode) before it is shown. onCreateView then binds the views,
 * computes the score, and fills a two-tab host whose grids list the wrong and right kanji. The
 * retest buttons and grid items get their own listener objects, which reach back into this
 * fragment's fields. The options menu offers sharing the result text and a help walkthrough, both
 * built from views set up in onCreateView.
 */
package com.selnolio.kanjiotd;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnolio.business.KanjiListAdapter;
import com.selnolio.business.KanjiQuery;
import com.selnolio.util.ShareHelper;

import java.util.ArrayList;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class TestKanjiResultFragment extends BaseFragment {

    TextView tvResultTitle;

    TextView tvResultStatsCenter;

    TextView tvResultTotalTime;

    TextView tvResultTotalElements;

    TextView tvResultScore;

    GridView gvResultListRight;

    GridView gvResultListWrong;

    LinearLayout resultRightGrid;

    LinearLayout resultWrongGrid;

    Button btnRetestRight;

    Button btnRetestWrong;

    LinearLayout layoutResultShare;

    private String resultTitle = "";

    private String totalTimeText = "00m 00s";

    private String resultSubtitle = "";

    /**
     * Ids of correctly answered kanji. They are set by setResultData and read directly by
     * onCreateView and RetestRightClickListener, so they must be set before the view is created.
     */
    int[] rightKanjiIds;

    /**
     * Same role for wrongly answered kanji, read by RetestWrongClickListener.
     */
    int[] wrongKanjiIds;

    int testMode = 0;

    boolean showHelp = true;

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @SuppressWarnings("ConstantConditions") // dismissing error for getTabWidget
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_test_kanji_result, container, false);

        setScreenName(getString(R.string.gat_activity_kanji_test_result));

        ButterKnife.bind(this, rootView);

        KanjiQuery kanjiQuery = new KanjiQuery(getActivity());

        // An absent or empty id array gives an empty list instead of a query.
        KanjiListAdapter rightKanjiAdapter = new KanjiListAdapter(getActivity(),
                this.rightKanjiIds != null && this.rightKanjiIds.length > 0 ?
                        kanjiQuery.filterKanjis(this.rightKanjiIds) : new ArrayList<>());

        KanjiListAdapter wrongKanjiAdapter = new KanjiListAdapter(getActivity(),
                this.wrongKanjiIds != null && this.wrongKanjiIds.length > 0 ?
                        kanjiQuery.filterKanjis(this.wrongKanjiIds) : new ArrayList<>());

        this.tvResultTitle.setText(this.resultTitle);
        this.tvResultTotalTime.setText(this.totalTimeText);
        // The element count is the sum of both arrays; for example, 7 right and 3 wrong shows 10
        // followed by the kanjis_desc text.
        this.tvResultTotalElements.setText(String.valueOf(this.rightKanjiIds.length + this.wrongKanjiIds.length) + getString(R.string.kanjis_desc));

        // Percent right: 7 right and 3 wrong give 7*100/10 = 70.0, formatted with two decimals as
        // 70.00% in the device's default locale.
        double resultScore = (this.rightKanjiIds.length * 100.0f) / (this.rightKanjiIds.length + this.wrongKanjiIds.length);
        this.tvResultScore.setText(String.format("%.2f", resultScore) + "%");

        // Scores of 30 or less and of 90 or more get their own colours; anything between keeps the
        // layout's colour.
        if (resultScore <= 30.0) {
            this.tvResultScore.setTextColor(0xFFCE93D8);
        } else if (resultScore >= 90.0) {
            this.tvResultScore.setTextColor(0xFFFFA726);
        }

        TabHost tabHost = rootView.findViewById(R.id.tabHost);

        // setup must run before tabs are added when the TabHost is found by id rather than used
        // through a TabActivity.
        tabHost.setup();

        // Wrong is added first, so it is tab 0 and shown by default; Right becomes tab 1.
        TabHost.TabSpec wrongSpec = tabHost.newTabSpec(getString(R.string.wrong));

        wrongSpec.setContent(R.id.layoutResultWrongGrid);
        wrongSpec.setIndicator(getString(R.string.wrong) + " (" + String.valueOf(this.wrongKanjiIds.length) + ")");

        tabHost.addTab(wrongSpec);

        TabHost.TabSpec rightSpec = tabHost.newTabSpec(getString(R.string.right));

        rightSpec.setContent(R.id.layoutResultRightGrid);
        rightSpec.setIndicator(getString(R.string.right) + " (" + String.valueOf(this.rightKanjiIds.length) + ")");

        tabHost.addTab(rightSpec);

        // A perfect score, such as 10 right and 0 wrong, leaves the wrong tab empty, so the right
        // tab is selected instead.
        if (resultScore >= 100.0) {
            tabHost.setCurrentTab(1);
        }

        // selecting font color for tabs
        for (int x = 0; x < tabHost.getTabWidget().getChildCount(); x++) {
            TextView tv = tabHost.getTabWidget().getChildAt(x).findViewById(android.R.id.title);

            tv.setTextColor(Color.parseColor("#FFFFFF"));
        }

        // Each grid and its listeners get the same adapter, so a clicked position maps into that
        // grid's kanji list.
        gvResultListRight.setAdapter(rightKanjiAdapter);
        gvResultListWrong.setAdapter(wrongKanjiAdapter);

        gvResultListRight.setOnItemClickListener(new TestKanjiRightResultItemClickListener(this, rightKanjiAdapter));

        gvResultListRight.setOnItemLongClickListener(new TestKanjiResultItemLongClickListener(this, rightKanjiAdapter));

        gvResultListWrong.setOnItemClickListener(new TestKanjiWrongResultItemClickListener(this, wrongKanjiAdapter));

        // The wrong grid's long click goes to RadicalLongClickListener, unlike the right grid's
        // TestKanjiResultItemLongClickListener.
        gvResultListWrong.setOnItemLongClickListener(new RadicalLongClickListener(this, wrongKanjiAdapter));

        btnRetestRight.setOnClickListener(new RetestRightClickListener(this));

        btnRetestWrong.setOnClickListener(new RetestWrongClickListener(this));

        return rootView;
    }

    /**
     * Shows the help showcase sequence for this screen.
     */
    private void showHelpSequence(View anchorMenu) {
        // Clearing the single-use record lets this sequence replay every time help is chosen, not
        // just the first time.
        MaterialShowcaseView.resetSingleUse(getActivity(), "sequence_kanji_result");

        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(getActivity(), "sequence_kanji_result");

        resetShowcaseShown();

        // Step one highlights the toolbar with a square mask, since auto radius is off and the
        // radius is 0.
        MaterialShowcaseView.Builder sharedView = new MaterialShowcaseView.Builder(getActivity());
        sharedView.setTarget(getToolbarView());
        sharedView.setUseAutoRadius(false);
        sharedView.setRadius(0);
        sharedView.setContentText(R.string.help_features);
        sharedView.setDismissText(getString(R.string.next).toUpperCase());
        sharedView.setDismissOnTouch(true);
        sharedView.setMaskColour(getShowcaseColor());

        MaterialShowcaseView sharedSeq = sharedView.build();

        sequence.addSequenceItem(sharedSeq);
        getShowcaseViews().add(sharedSeq);

        // Step two points at the menu anchor passed in by onOptionsItemSelected, which is the
        // share action.
        MaterialShowcaseView.Builder menuView = new MaterialShowcaseView.Builder(getActivity());
        menuView.setTarget(anchorMenu);
        menuView.setContentText(getString(R.string.help_result_pt1));
        menuView.setDismissText(getString(R.string.next).toUpperCase());
        menuView.setDismissOnTouch(true);
        menuView.setMaskColour(getShowcaseColor());

        MaterialShowcaseView menuSeq = menuView.build();

        sequence.addSequenceItem(menuSeq);
        getShowcaseViews().add(menuSeq);

        // Step three targets the wrong-retest button when it is visible, otherwise the
        // right-retest button.
        View targetView = btnRetestWrong.getVisibility() == View.VISIBLE ?
                btnRetestWrong : btnRetestRight;

        MaterialShowcaseView.Builder aboutView = new MaterialShowcaseView.Builder(getActivity());
        aboutView.setTarget(targetView);
        aboutView.setUseAutoRadius(false);
        aboutView.setRadius(getActivity().getResources().getInteger(R.integer.help_default_big_circle));
        aboutView.setContentText(getString(R.string.help_result_pt2));
        aboutView.setDismissText(getString(R.string.got_it).toUpperCase());
        aboutView.setDismissOnTouch(true);
        // Only the last step carries the fragment's showcase listener.
        aboutView.setListener(createShowcaseListener());
        aboutView.setMaskColour(getShowcaseColor());

        MaterialShowcaseView aboutSeq = aboutView.build();

        sequence.addSequenceItem(aboutSeq);
        getShowcaseViews().add(aboutSeq);
        sequence.start();
    }

    /**
     * Stores the result for onCreateView; totalTime is in seconds, so 125 becomes 02min 05s.
     * Returns this so it can be chained on a new instance.
     */
    @SuppressLint("DefaultLocale")
    public TestKanjiResultFragment setResultData(String title, int totalTime, int[] rightKanjis, int[] wrongKanjis, String subtitle, int testMode) {
        this.resultTitle = title;

        int minutes = totalTime / 60;
        int seconds = totalTime % 60;

        this.totalTimeText = String.format("%02dmin %02ds", minutes, seconds);
        this.rightKanjiIds = rightKanjis;
        this.wrongKanjiIds = wrongKanjis;

        this.testMode = testMode;

        resultSubtitle = subtitle;

        return this;
    }

    /**
     * Rebuilds the options menu each time the screen returns, so this fragment's actions replace
     * any left by another screen.
     */
    @Override
    public void onResume() {
        super.onResume();

        getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items other screens put in the shared menu.
        menu.clear();
        inflater.inflate(R.menu.menu_test_kanji_result, menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    /**
     * Shares the final test result text.
     */
    private void shareResult() {
        // The text is built from the views' displayed strings, so it needs onCreateView to have
        // run and matches what is on screen.
        ShareHelper.share(layoutResultShare,
                getString(R.string.see_my_results),
                resultTitle + " (" + resultSubtitle + ") \n"
                        + getString(R.string.total_time_title) + " " + this.tvResultTotalTime.getText().toString() + "\n"
                        + getString(R.string.test_size_title) + " " + this.tvResultTotalElements.getText().toString() + "\n"
                        + getString(R.string.score_title) + " " + this.tvResultScore.getText().toString(),
                getString(R.string.share));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.btnTestKanjiResultActionShare) {
            shareResult();
        } else if (itemId == R.id.btnTestKanjiResultActionHelp) {
            // The share action's view, looked up in the activity, anchors the help step for the
            // menu.
            showHelpSequence(getActivity().findViewById(R.id.btnTestKanjiResultActionShare));
        }
        // Returning false in every case lets the event continue to other handlers.
        return false;
    }
}
