/*
 * Shows the outcome of a kana or number test. setResults stores the title, the time as minutes and
 * seconds, the right and wrong item lists, the type label and the mode, and it must be called
 * before the view is created. onCreateView then fills in the total, a percentage score with colour
 * thresholds, two tabbed grids for wrong and right items with long-click listeners, and two retest
 * buttons. The options menu offers a shared text summary and a guided help sequence. countAnswers
 * reports how many distinct answers a list holds in the stored mode.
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

import app.dictionary.model.Radical;

import butterknife.ButterKnife;

import com.selnolio.business.KanaNumberListAdapter;
import com.selnolio.util.ShareHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class TestKanaResultFragment extends BaseFragment {

    /**
     * Set by setResults and read in onCreateView for the grids, counts and score, so they must be
     * set before the view is made.
     */
    List<Radical> rightItems;
    List<Radical> wrongItems;
    TextView tvResultTotalTime;
    TextView tvResultTotalElements;
    TextView tvResultScore;
    GridView gvResultListRight;
    GridView gvResultListWrong;
    Button btnRetestRight;
    Button btnRetestWrong;
    LinearLayout layoutResultShare;
    private String title = "";
    /**
     * Time text shown until setResults formats the real one.
     */
    private String timeText = "00m 00s";
    private String typeLabel = "";
    private boolean helpEnabled = true;
    /**
     * Mode from setResults; with 1, countAnswers compares titles, and with any other value it
     * compares kana.
     */
    int mode = 0;

    /**
     * Three steps: the toolbar, then the view passed in (the share action), then a retest button;
     * only the last step carries the showcase listener.
     */
    private void showHelp(View helpSource) {

        MaterialShowcaseView.resetSingleUse(getActivity(), "sequence_kana_result");

        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(getActivity(), "sequence_kana_result");

        resetShowcaseShown();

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

        MaterialShowcaseView.Builder builder2 = new MaterialShowcaseView.Builder(getActivity());
        builder2.setTarget(helpSource);
        builder2.setContentText(getString(R.string.help_result_pt1));
        builder2.setDismissText(getString(R.string.next).toUpperCase());
        builder2.setDismissOnTouch(true);
        builder2.setMaskColour(getShowcaseColor());
        MaterialShowcaseView shareShowcase = builder2.build();
        sequence.addSequenceItem(shareShowcase);
        getShowcaseViews().add(shareShowcase);

        MaterialShowcaseView.Builder builder3 = new MaterialShowcaseView.Builder(getActivity());
        // Points at the wrong-items retest button when it is visible, otherwise at the right-items
        // one.
        builder3.setTarget((btnRetestWrong.getVisibility() == View.VISIBLE ? btnRetestWrong : btnRetestRight));
        builder3.setUseAutoRadius(false);
        builder3.setRadius(getActivity().getResources().getInteger(R.integer.help_default_big_circle));
        builder3.setContentText(getString(R.string.help_result_pt2));
        builder3.setDismissText(getString(R.string.got_it).toUpperCase());
        builder3.setDismissOnTouch(true);
        builder3.setListener(createShowcaseListener());
        builder3.setMaskColour(getShowcaseColor());
        MaterialShowcaseView retestShowcase = builder3.build();
        sequence.addSequenceItem(retestShowcase);
        getShowcaseViews().add(retestShowcase);

        sequence.start();
    }

    private void shareResults() {

        String _subject = getString(R.string.see_my_results);
        // Built from the stored title and type label plus the texts already on screen, so this
        // must run after onCreateView. Example: title T with label "H, K" starts with "T (H, K)".
        String _content = title + " (" + typeLabel + ") \n"
                + getString(R.string.total_time_title) + " " + tvResultTotalTime.getText().toString() + "\n"
                + getString(R.string.test_size_title) + " " + tvResultTotalElements.getText().toString() + "\n"
                + getString(R.string.score_title) + " " + tvResultScore.getText().toString();

        ShareHelper.share(layoutResultShare, _subject, _content, getString(R.string.share));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().supportInvalidateOptionsMenu();
    }

    /*
        lifecycle methods
     */
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_kana_result, container, false);
        setScreenName(getString(R.string.gat_activity_kana_number_test_result));
        ButterKnife.bind(this, view);

        KanaNumberListAdapter rightAdapter = new KanaNumberListAdapter(getActivity(), rightItems);
        KanaNumberListAdapter wrongAdapter = new KanaNumberListAdapter(getActivity(), wrongItems);

        tvResultTotalTime.setText(timeText);
        tvResultTotalElements.setText(String.valueOf(rightItems.size() + wrongItems.size()) + "K/Ns");
        // Percentage of right answers as a double. Example: 7 right and 3 wrong give 70.0, shown
        // as "70.00%"; the decimal mark follows the default locale.
        double score = (rightItems.size() * 100.0f) / (rightItems.size() + wrongItems.size());
        tvResultScore.setText(String.format("%.2f", score) + "%");
        // A score of 30 or below, or of 90 or above, takes one of two fixed colours; in between,
        // the layout's colour stays.
        if (score <= 30.0) {
            tvResultScore.setTextColor(-3238952);
        } else if (score >= 90.0) {
            tvResultScore.setTextColor(-22746);
        }

        TabHost tabHost = (TabHost) view.findViewById(R.id.tabHost);
        tabHost.setup();

        // The wrong tab is added first, so it opens first; a full score of 100 switches to the
        // right tab at index 1.
        TabHost.TabSpec tab1 = tabHost.newTabSpec(getString(R.string.wrong));
        tab1.setContent(R.id.layoutResultWrongGrid);
        tab1.setIndicator(getString(R.string.wrong) + " (" + String.valueOf(wrongItems.size()) + ")");
        tabHost.addTab(tab1);

        TabHost.TabSpec tab2 = tabHost.newTabSpec(getString(R.string.right));
        tab2.setContent(R.id.layoutResultRightGrid);
        tab2.setIndicator(getString(R.string.right) + " (" + String.valueOf(rightItems.size()) + ")");
        tabHost.addTab(tab2);
        if (score >= 100.0) {
            tabHost.setCurrentTab(1);
        }

        // Makes each tab title white by finding the title view inside each indicator.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            tv.setTextColor(Color.parseColor("#FFFFFF"));
        }

        gvResultListRight.setAdapter(rightAdapter);
        gvResultListWrong.setAdapter(wrongAdapter);

        // Each grid's long-click listener gets this fragment and the adapter for its own list.
        gvResultListRight.setOnItemLongClickListener(new TestKanaRightResultItemLongClickListener(TestKanaResultFragment.this, rightAdapter));
        gvResultListWrong.setOnItemLongClickListener(new TestKanaWrongResultItemLongClickListener(TestKanaResultFragment.this, wrongAdapter));

        btnRetestRight.setOnClickListener(new ReinforcementTestClickListener(TestKanaResultFragment.this));
        btnRetestWrong.setOnClickListener(new RestartTestClickListener2(TestKanaResultFragment.this));

        return view;
    }

    @SuppressLint("DefaultLocale")
    public TestKanaResultFragment setResults(String _title, int seconds, List<Radical> _rigth_items, List<Radical> _wrong_items, String _type, int _mode) {
        title = _title;
        int min = seconds / 60;
        int secs = seconds % 60;
        timeText = String.format("%02dmin %02ds", min, secs);
        rightItems = _rigth_items;
        wrongItems = _wrong_items;
        mode = _mode;
        typeLabel = _type;
        return this;
    }

    /**
     * Counts the different answers among items in this mode; a test of them needs four. By name,
     * a hiragana and its katakana share one answer.
     */
    int countAnswers(List<Radical> items) {
        Set<String> answers = new HashSet<>();
        // The set removes duplicates; for example, three items whose answer texts are a, a and b
        // count as 2.
        for (Radical item : items)
            answers.add(mode == 1 ? item.getTitle() : item.getKana());
        return answers.size();
    }

    //----------------------------------------------------------------------------------------

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_test_kana_result, menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for this fragment's onCreateOptionsMenu to be called.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.btnTestKanaResultActionShare:
                shareResults();
                break;
            case R.id.btnTestKanaResultActionHelp:
                // The share action's view is looked up in the activity so the help sequence can
                // point at it.
                View shareItem = getActivity().findViewById(R.id.btnTestKanaResultActionShare);
                showHelp(shareItem);
                break;
            default:
                break;
        }

        // Every item returns false, so the selection is never reported as consumed here.
        return false;
    }
}
