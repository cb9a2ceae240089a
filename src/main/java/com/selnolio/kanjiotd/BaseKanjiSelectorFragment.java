/*
 * Builds a two-group kanji filter, school grades 1–6 plus S and JLPT levels 5–1, on tagged
 * TextViews: each view's Boolean tag holds its selection and its background drawable mirrors that
 * tag. bindSelector must run first. It binds the views, derives SharedPreferences keys from the
 * mode prefix, attaches click listeners, and then loads the stored selections and the visible
 * group. Clicks go through the listener classes to updateGradeItem or updateJlptItem, which keep
 * dictionary mode single-select and other modes at least one selected, persist the change, and
 * notify the SelectionListener. Subclasses read the outcome through the level, count and mode
 * getters.
 */
package com.selnolio.kanjiotd;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import butterknife.ButterKnife;

public class BaseKanjiSelectorFragment extends BaseFragment {

    /**
     * Each key is built in bindSelector from the mode prefix; for example, learn mode gives
     * kotd_kanji_learn_grade_1_on. The keys stay null until then.
     */
    protected String byGradeOnKey, gradeSOnKey, grade1OnKey, jlpt5OnKey;
    protected String grade2OnKey, grade3OnKey, grade4OnKey;
    protected String grade5OnKey, grade6OnKey;
    protected String jlpt4OnKey, jlpt3OnKey, jlpt2OnKey, jlpt1OnKey;
    /**
     * Kanji count per grade, indexed grade 1 to 6 and then S, as summed by getSelectedCount. The
     * all-zero default makes that method return 0 until setCounts runs.
     */
    private long[] gradeCounts = new long[]{0, 0, 0, 0, 0, 0, 0};
    /**
     * Kanji count per JLPT level, indexed from level 5 down to level 1, matching getJlptFlags and
     * getSelectedCount.
     */
    private long[] jlptCounts = new long[]{0, 0, 0, 0, 0};

    /**
     * The visibility of selectorGrade is the only record of which group is active;
     * loadModeVisibility and toggleMode always show exactly one of the two containers.
     */
    View selectorGrade;
    View selectorJLPT;

    /**
     * Each selector view's tag holds a Boolean selection flag; the is-selected helpers unbox it,
     * so the load methods set every tag before anything reads them.
     */
    TextView tvSelectorGrade1;
    TextView tvSelectorGrade2;
    TextView tvSelectorGrade3;
    TextView tvSelectorGrade4;
    TextView tvSelectorGrade5;
    TextView tvSelectorGrade6;
    TextView tvSelectorGradeS;

    TextView tvSelectorJLPT5;
    TextView tvSelectorJLPT4;
    TextView tvSelectorJLPT3;
    TextView tvSelectorJLPT2;
    TextView tvSelectorJLPT1;

    @SuppressWarnings("UnusedDeclaration")
    protected enum SelectorMode {
        KANJI_LEARN,
        KANJI_DICTIONARY,
        KANJI_TEST_CONFIG,
        KANJI_NOTIFICATION
    }

    private BaseKanjiSelectorFragment.SelectorMode kanjiMode;

    /**
     * Wires the selector to an inflated view; every other method relies on the fields and keys
     * this sets up. The listener may be null, because the click handlers check for it.
     */
    protected void bindSelector(View fragmentView, BaseKanjiSelectorFragment.SelectorMode mode, BaseKanjiSelectorFragment.SelectionListener listener) {
        // Fills in the view fields; everything below touches those views, so this must come first.
        ButterKnife.bind(this, fragmentView);

        kanjiMode = mode;

        // A mode outside the four branches would leave the bare prefix, making its keys shared
        // with no specific mode.
        String keyPrefix = "kotd_kanji_";
        if (mode == BaseKanjiSelectorFragment.SelectorMode.KANJI_LEARN) {
            keyPrefix += "learn_";
        } else if (mode == BaseKanjiSelectorFragment.SelectorMode.KANJI_DICTIONARY) {
            keyPrefix += "dict_";
        } else if (mode == SelectorMode.KANJI_TEST_CONFIG) {
            keyPrefix += "config_";
        } else if (mode == SelectorMode.KANJI_NOTIFICATION) {
            keyPrefix += "notif_";
        }

        byGradeOnKey = keyPrefix + "by_grade_on";
        grade1OnKey = keyPrefix + "grade_1_on";
        grade2OnKey = keyPrefix + "grade_2_on";
        grade3OnKey = keyPrefix + "grade_3_on";
        grade4OnKey = keyPrefix + "grade_4_on";
        grade5OnKey = keyPrefix + "grade_5_on";
        grade6OnKey = keyPrefix + "grade_6_on";
        gradeSOnKey = keyPrefix + "grade_S_on";

        jlpt5OnKey = keyPrefix + "jlpt_5_on";
        jlpt4OnKey = keyPrefix + "jlpt_4_on";
        jlpt3OnKey = keyPrefix + "jlpt_3_on";
        jlpt2OnKey = keyPrefix + "jlpt_2_on";
        jlpt1OnKey = keyPrefix + "jlpt_1_on";

        // Each listener captures its own view and key, so a click updates and stores only that
        // item, except in dictionary mode, where the whole group is rewritten.
        tvSelectorGrade1.setOnClickListener(createGradeListener(tvSelectorGrade1, grade1OnKey, listener));
        tvSelectorGrade2.setOnClickListener(createGradeListener(tvSelectorGrade2, grade2OnKey, listener));
        tvSelectorGrade3.setOnClickListener(createGradeListener(tvSelectorGrade3, grade3OnKey, listener));
        tvSelectorGrade4.setOnClickListener(createGradeListener(tvSelectorGrade4, grade4OnKey, listener));
        tvSelectorGrade5.setOnClickListener(createGradeListener(tvSelectorGrade5, grade5OnKey, listener));
        tvSelectorGrade6.setOnClickListener(createGradeListener(tvSelectorGrade6, grade6OnKey, listener));
        tvSelectorGradeS.setOnClickListener(createGradeListener(tvSelectorGradeS, gradeSOnKey, listener));

        tvSelectorJLPT5.setOnClickListener(createJlptListener(tvSelectorJLPT5, jlpt5OnKey, listener));
        tvSelectorJLPT4.setOnClickListener(createJlptListener(tvSelectorJLPT4, jlpt4OnKey, listener));
        tvSelectorJLPT3.setOnClickListener(createJlptListener(tvSelectorJLPT3, jlpt3OnKey, listener));
        tvSelectorJLPT2.setOnClickListener(createJlptListener(tvSelectorJLPT2, jlpt2OnKey, listener));
        tvSelectorJLPT1.setOnClickListener(createJlptListener(tvSelectorJLPT1, jlpt1OnKey, listener));

        // Keys are set by this point, as the loads need; the loads also set every tag before
        // loadModeVisibility or any caller reads a selection.
        loadGradeSelection();
        loadJlptSelection();
        loadModeVisibility();
    }

    /**
     * Stores the given arrays as they are; they need at least 7 and 5 entries in the orders
     * getSelectedCount indexes.
     */
    protected void setCounts(long[] gradeCounts, long[] jlptCounts) {
        this.gradeCounts = gradeCounts;
        this.jlptCounts = jlptCounts;
    }

    /**
     * Callback run after every click on a grade or JLPT item, including clicks whose change was
     * refused.
     */
    protected interface SelectionListener {
        void onSelectionChanged();
    }

    /**
     * Factory for the grade click handler, kept protected so a subclass can supply its own.
     */
    protected View.OnClickListener createGradeListener(final TextView targetTv, final String preferenceKey, final SelectionListener listener) {
        return new BaseKanjiSelectorFragment.GradeClickListener(targetTv, preferenceKey, listener);
    }

    /**
     * Turns a click into a requested state, the inverse of the current tag, and lets
     * updateGradeItem decide whether it applies.
     */
    class GradeClickListener implements View.OnClickListener {
        private SelectionListener listener;
        private TextView targetTv;
        private String preferenceKey;
        GradeClickListener(TextView targetTv, String preferenceKey, SelectionListener listener) {
            this.listener = listener;
            this.targetTv = targetTv;
            this.preferenceKey = preferenceKey;
        }
        @Override
        public void onClick(View v) {
            // The requested new state. Dictionary mode ignores it, because the clicked item always
            // becomes the single selection.
            boolean toggle = !((Boolean) targetTv.getTag());
            updateGradeItem(targetTv, toggle, preferenceKey, true);
            if (listener != null) {
                listener.onSelectionChanged();
            }
        }
    }

    /**
     * Applies a requested state to one grade view. Dictionary mode clears the whole group and
     * selects only the target. Other modes set the tag first so getGradeFlags counts the new
     * state, and refuse the change if no grade would remain selected. With updatePreference false,
     * the view changes but nothing is stored, as the loaders need.
     */
    void updateGradeItem(View targetTv, boolean toggle, String preferenceKey, boolean updatePreference) {
        // Dictionary mode allows a single selected grade only
        if (kanjiMode == BaseKanjiSelectorFragment.SelectorMode.KANJI_DICTIONARY) {
            // Repaint every grade as unselected before marking the target, so exactly one
            // single-style background remains.
            tvSelectorGrade1.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_selector_item_unselected));
            tvSelectorGrade2.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_selector_item_unselected));
            tvSelectorGrade3.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_selector_item_unselected));
            tvSelectorGrade4.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_selector_item_unselected));
            tvSelectorGrade5.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_selector_item_unselected));
            tvSelectorGrade6.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_selector_item_unselected));
            tvSelectorGradeS.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_selector_item_unselected));

            targetTv.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_selector_item_single));

            // Clear every tag and then set the target, so the flags agree with the single
            // highlighted item.
            tvSelectorGrade1.setTag(false);
            tvSelectorGrade2.setTag(false);
            tvSelectorGrade3.setTag(false);
            tvSelectorGrade4.setTag(false);
            tvSelectorGrade5.setTag(false);
            tvSelectorGrade6.setTag(false);
            tvSelectorGradeS.setTag(false);

            targetTv.setTag(true);
            // All seven keys are written, so the store ends with exactly one grade on, matching
            // the views.
            if (updatePreference) {
                savePreference(grade1OnKey, isGrade1Selected());
                savePreference(grade2OnKey, isGrade2Selected());
                savePreference(grade3OnKey, isGrade3Selected());
                savePreference(grade4OnKey, isGrade4Selected());
                savePreference(grade5OnKey, isGrade5Selected());
                savePreference(grade6OnKey, isGrade6Selected());
                savePreference(gradeSOnKey, isGradeSSelected());
            }
        } else {
            // The tag is updated before counting so that the sum reflects the proposed state.
            targetTv.setTag(toggle);
            int selectionCount = 0;
            for (int flag : getGradeFlags()) {
                selectionCount += flag;
            }
            // At least one grade must stay selected
            if (selectionCount != 0) {
                int drawableId;
                if (toggle) {
                    drawableId = R.drawable.bg_selector_item_multi;
                } else {
                    drawableId = R.drawable.bg_selector_item_unselected;
                }
                targetTv.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), drawableId));

                if (updatePreference) {
                    savePreference(preferenceKey, toggle);
                }
            } else {
                // Undo the tentative tag change; the background was never touched, so it still
                // matches.
                targetTv.setTag(!toggle);
            }
        }
    }

    /**
     * Writes all seven grade flags, indexed grade 1 to 6 and then S; it is skipped in notification
     * mode, like savePreference.
     */
    private void saveGradeSelection(boolean[] grade) {
        if (kanjiMode != BaseKanjiSelectorFragment.SelectorMode.KANJI_NOTIFICATION) {
            SharedPreferences preferences = AppKOTD.getInstance().getPreferences();
            preferences.edit().putBoolean(grade1OnKey, grade[0]).apply();
            preferences.edit().putBoolean(grade2OnKey, grade[1]).apply();
            preferences.edit().putBoolean(grade3OnKey, grade[2]).apply();
            preferences.edit().putBoolean(grade4OnKey, grade[3]).apply();
            preferences.edit().putBoolean(grade5OnKey, grade[4]).apply();
            preferences.edit().putBoolean(grade6OnKey, grade[5]).apply();
            preferences.edit().putBoolean(gradeSOnKey, grade[6]).apply();
        }
    }

    /**
     * Factory for the JLPT click handler, kept protected so a subclass can supply its own.
     */
    protected View.OnClickListener createJlptListener(final TextView targetTv, final String preferenceKey, final SelectionListener listener) {
        return new BaseKanjiSelectorFragment.JlptClickListener(targetTv, preferenceKey, listener);
    }

    /**
     * Same flow as GradeClickListener, applied to the JLPT group through updateJlptItem.
     */
    class JlptClickListener implements View.OnClickListener {
        private SelectionListener listener;
        private TextView targetTv;
        private String preferenceKey;
        JlptClickListener(TextView targetTv, String preferenceKey, SelectionListener listener) {
            this.listener = listener;
            this.targetTv = targetTv;
            this.preferenceKey = preferenceKey;
        }
        @Override
        public void onClick(View v) {
            boolean toggle = !((Boolean) targetTv.getTag());
            updateJlptItem(targetTv, toggle, preferenceKey, true);
            if (listener != null) {
                listener.onSelectionChanged();
            }
        }
    }
    /**
     * JLPT twin of updateGradeItem with the same single-select and at-least-one rules. It is
     * final, so subclasses cannot change how JLPT items react.
     */
    final void updateJlptItem(View targetTv, boolean toggle, String preferenceKey, boolean updatePreference) {
        // Dictionary mode allows a single selected JLPT level only
        if (kanjiMode == BaseKanjiSelectorFragment.SelectorMode.KANJI_DICTIONARY) {
            // Repaint every level as unselected so that only the target keeps the single-style
            // background.
            tvSelectorJLPT5.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_selector_item_unselected));
            tvSelectorJLPT4.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_selector_item_unselected));
            tvSelectorJLPT3.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_selector_item_unselected));
            tvSelectorJLPT2.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_selector_item_unselected));
            tvSelectorJLPT1.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_selector_item_unselected));

            targetTv.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_selector_item_single));

            tvSelectorJLPT5.setTag(false);
            tvSelectorJLPT4.setTag(false);
            tvSelectorJLPT3.setTag(false);
            tvSelectorJLPT2.setTag(false);
            tvSelectorJLPT1.setTag(false);

            targetTv.setTag(true);
            // All five keys are written, so the store ends with exactly one level on.
            if (updatePreference) {
                savePreference(jlpt5OnKey, isJlpt5Selected());
                savePreference(jlpt4OnKey, isJlpt4Selected());
                savePreference(jlpt3OnKey, isJlpt3Selected());
                savePreference(jlpt2OnKey, isJlpt2Selected());
                savePreference(jlpt1OnKey, isJlpt1Selected());
            }
        } else {
            // Tentative tag change so that getJlptFlags counts the proposed state.
            targetTv.setTag(toggle);
            int selectionCount = 0;
            for (int flag : getJlptFlags()) {
                selectionCount += flag;
            }
            // At least one JLPT level must stay selected
            if (selectionCount != 0) {
                int drawableId;
                if (toggle) {
                    drawableId = R.drawable.bg_selector_item_multi;
                } else {
                    drawableId = R.drawable.bg_selector_item_unselected;
                }
                targetTv.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), drawableId));

                if (updatePreference) {
                    savePreference(preferenceKey, toggle);
                }
            } else {
                // Refused change: restore the tag; the background still shows the prior state.
                targetTv.setTag(!toggle);
            }
        }
    }

    /**
     * Array order is level 5 first down to level 1, the reverse of the key numbering.
     */
    private void saveJlptSelection(boolean[] jlpt) {
        if (kanjiMode != BaseKanjiSelectorFragment.SelectorMode.KANJI_NOTIFICATION) {
            SharedPreferences preferences = AppKOTD.getInstance().getPreferences();
            preferences.edit().putBoolean(jlpt5OnKey, jlpt[0]).apply();
            preferences.edit().putBoolean(jlpt4OnKey, jlpt[1]).apply();
            preferences.edit().putBoolean(jlpt3OnKey, jlpt[2]).apply();
            preferences.edit().putBoolean(jlpt2OnKey, jlpt[3]).apply();
            preferences.edit().putBoolean(jlpt1OnKey, jlpt[4]).apply();
        }
    }

    /**
     * Single-key write, dropped in notification mode; apply() commits asynchronously.
     */
    protected void savePreference(String key, boolean on) {
        if (kanjiMode != BaseKanjiSelectorFragment.SelectorMode.KANJI_NOTIFICATION) {
            AppKOTD.getInstance().getPreferences().edit().putBoolean(key, on).apply();
        }
    }

    /**
     * One 0/1 entry per grade, in the order grade 1 to 6 and then S, so summing the array gives
     * the number selected.
     */
    protected int[] getGradeFlags() {
        return new int[] {
                isGrade1Selected() ? 1 : 0, isGrade2Selected() ? 1 : 0,
                isGrade3Selected() ? 1 : 0, isGrade4Selected() ? 1 : 0,
                isGrade5Selected() ? 1 : 0, isGrade6Selected() ? 1 : 0,
                isGradeSSelected() ? 1 : 0
        };
    }

    /**
     * One 0/1 entry per JLPT level, from 5 down to 1.
     */
    protected int[] getJlptFlags() {
        return new int[] {
                isJlpt5Selected() ? 1 : 0, isJlpt4Selected() ? 1 : 0,
                isJlpt3Selected() ? 1 : 0, isJlpt2Selected() ? 1 : 0,
                isJlpt1Selected() ? 1 : 0
        };
    }

    /**
     * Grade mode means the grade container is visible; no separate flag exists.
     */
    protected boolean isGradeMode() {
        return selectorGrade.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns the first selected grade, checking 1 to 6 and then S, and reports S as 7. In
     * dictionary mode this is the single choice; in other modes it is the lowest selected grade.
     * It returns 0 only if no tag is true.
     */
    protected int getGradeLevel() {
        if (isGrade1Selected()) return 1;
        if (isGrade2Selected()) return 2;
        if (isGrade3Selected()) return 3;
        if (isGrade4Selected()) return 4;
        if (isGrade5Selected()) return 5;
        if (isGrade6Selected()) return 6;
        if (isGradeSSelected()) return 7;
        return 0;
    }

    /**
     * Checks from level 5 down to 1, so with several levels on it returns the highest-numbered
     * one, such as 5 when levels 5 and 3 are both selected.
     */
    protected int getJlptLevel() {
        if (isJlpt5Selected()) return 5;
        if (isJlpt4Selected()) return 4;
        if (isJlpt3Selected()) return 3;
        if (isJlpt2Selected()) return 2;
        if (isJlpt1Selected()) return 1;
        return 0;
    }

    @SuppressWarnings("UnusedDeclaration")
    protected long getSelectedCount() {
        boolean gradeMode = selectorGrade.getVisibility() == View.VISIBLE;
        // The group is chosen by visibility, so hidden selections never contribute to the total.
        long[] counts = gradeMode ? gradeCounts : jlptCounts;
        // A zero first entry, as in the default arrays before setCounts, makes the result 0
        // whatever else is selected.
        if (counts[0] == 0) {
            return 0;
        }
        long total = 0;
        if (gradeMode) {
            if (isGrade1Selected()) total += counts[0];
            if (isGrade2Selected()) total += counts[1];
            if (isGrade3Selected()) total += counts[2];
            if (isGrade4Selected()) total += counts[3];
            if (isGrade5Selected()) total += counts[4];
            if (isGrade6Selected()) total += counts[5];
            if (isGradeSSelected()) total += counts[6];
        } else {
            if (isJlpt5Selected()) total += counts[0];
            if (isJlpt4Selected()) total += counts[1];
            if (isJlpt3Selected()) total += counts[2];
            if (isJlpt2Selected()) total += counts[3];
            if (isJlpt1Selected()) total += counts[4];
        }
        return total;
    }

    /**
     * Reads the stored grade flags into the view tags and backgrounds without writing them back,
     * except to repair an empty selection. Grade 1 defaults to on when its key is absent.
     */
    protected void loadGradeSelection() {
        SharedPreferences preferences = AppKOTD.getInstance().getPreferences();

        boolean g1On = preferences.getBoolean(grade1OnKey, true);
        boolean g2On = preferences.getBoolean(grade2OnKey, false);
        boolean g3On = preferences.getBoolean(grade3OnKey, false);
        boolean g4On = preferences.getBoolean(grade4OnKey, false);
        boolean g5On = preferences.getBoolean(grade5OnKey, false);
        boolean g6On = preferences.getBoolean(grade6OnKey, false);
        boolean gSOn = preferences.getBoolean(gradeSOnKey, false);

        // With nothing stored as on, grade 1 is forced on and saved so the at-least-one rule holds
        // from the start.
        if (!g1On && !g2On && !g3On && !g4On && !g5On && !g6On && !gSOn) {
            saveGradeSelection(new boolean[] {true, g2On, g3On, g4On, g5On, g6On, gSOn});
            g1On = true;
        }

        // All tags are set before any update call, because updateGradeItem counts every grade's
        // tag, which must already hold a Boolean.
        tvSelectorGrade1.setTag(g1On);
        tvSelectorGrade2.setTag(g2On);
        tvSelectorGrade3.setTag(g3On);
        tvSelectorGrade4.setTag(g4On);
        tvSelectorGrade5.setTag(g5On);
        tvSelectorGrade6.setTag(g6On);
        tvSelectorGradeS.setTag(gSOn);

        // In dictionary mode only the first stored grade, checked from 1 to 6 and then S, is
        // applied; it clears the rest on screen, but the store keeps any extras because
        // updatePreference is false.
        if (kanjiMode == BaseKanjiSelectorFragment.SelectorMode.KANJI_DICTIONARY) {
            if (g1On) {
                updateGradeItem(tvSelectorGrade1, true, grade1OnKey, false);
            } else if (g2On) {
                updateGradeItem(tvSelectorGrade2, true, grade2OnKey, false);
            } else if (g3On) {
                updateGradeItem(tvSelectorGrade3, true, grade3OnKey, false);
            } else if (g4On) {
                updateGradeItem(tvSelectorGrade4, true, grade4OnKey, false);
            } else if (g5On) {
                updateGradeItem(tvSelectorGrade5, true, grade5OnKey, false);
            } else if (g6On) {
                updateGradeItem(tvSelectorGrade6, true, grade6OnKey, false);
            } else if (gSOn) {
                updateGradeItem(tvSelectorGradeS, true, gradeSOnKey, false);
            }
        } else {
            // Here the calls only repaint: the tags already match and at least one is on, so the
            // sum stays nonzero and no change is refused.
            updateGradeItem(tvSelectorGrade1, g1On, grade1OnKey, false);
            updateGradeItem(tvSelectorGrade2, g2On, grade2OnKey, false);
            updateGradeItem(tvSelectorGrade3, g3On, grade3OnKey, false);
            updateGradeItem(tvSelectorGrade4, g4On, grade4OnKey, false);
            updateGradeItem(tvSelectorGrade5, g5On, grade5OnKey, false);
            updateGradeItem(tvSelectorGrade6, g6On, grade6OnKey, false);
            updateGradeItem(tvSelectorGradeS, gSOn, gradeSOnKey, false);
        }
    }

    /**
     * Unboxes the tag; this holds only after loadGradeSelection has set it.
     */
    private boolean isGrade1Selected() {
        return (boolean) tvSelectorGrade1.getTag();
    }

    private boolean isGrade2Selected() {
        return (boolean) tvSelectorGrade2.getTag();
    }

    private boolean isGrade3Selected() {
        return (boolean) tvSelectorGrade3.getTag();
    }

    private boolean isGrade4Selected() {
        return (boolean) tvSelectorGrade4.getTag();
    }

    private boolean isGrade5Selected() {
        return (boolean) tvSelectorGrade5.getTag();
    }

    private boolean isGrade6Selected() {
        return (boolean) tvSelectorGrade6.getTag();
    }

    private boolean isGradeSSelected() {
        return (boolean) tvSelectorGradeS.getTag();
    }

    /**
     * JLPT counterpart of loadGradeSelection: level 5 defaults to on, an all-off store is repaired
     * to level 5, and the tags are set before any updateJlptItem call.
     */
    protected void loadJlptSelection() {
        SharedPreferences preferences = AppKOTD.getInstance().getPreferences();

        boolean jlpt5On = preferences.getBoolean(jlpt5OnKey, true);
        boolean jlpt4On = preferences.getBoolean(jlpt4OnKey, false);
        boolean jlpt3On = preferences.getBoolean(jlpt3OnKey, false);
        boolean jlpt2On = preferences.getBoolean(jlpt2OnKey, false);
        boolean jlpt1On = preferences.getBoolean(jlpt1OnKey, false);

        // With nothing stored as on, level 5 is forced on and saved, keeping the at-least-one
        // rule.
        if (!jlpt5On && !jlpt4On && !jlpt3On && !jlpt2On && !jlpt1On) {
            saveJlptSelection(new boolean[] {true, jlpt4On, jlpt3On, jlpt2On, jlpt1On});
            jlpt5On = true;
        }

        tvSelectorJLPT5.setTag(jlpt5On);
        tvSelectorJLPT4.setTag(jlpt4On);
        tvSelectorJLPT3.setTag(jlpt3On);
        tvSelectorJLPT2.setTag(jlpt2On);
        tvSelectorJLPT1.setTag(jlpt1On);

        // Dictionary mode keeps only the first stored level, checked from 5 down to 1, and stores
        // nothing here.
        if (kanjiMode == BaseKanjiSelectorFragment.SelectorMode.KANJI_DICTIONARY) {
            if (jlpt5On) {
                updateJlptItem(tvSelectorJLPT5, true, jlpt5OnKey, false);
            } else if (jlpt4On) {
                updateJlptItem(tvSelectorJLPT4, true, jlpt4OnKey, false);
            } else if (jlpt3On) {
                updateJlptItem(tvSelectorJLPT3, true, jlpt3OnKey, false);
            } else if (jlpt2On) {
                updateJlptItem(tvSelectorJLPT2, true, jlpt2OnKey, false);
            } else if (jlpt1On) {
                updateJlptItem(tvSelectorJLPT1, true, jlpt1OnKey, false);
            }
        } else {
            updateJlptItem(tvSelectorJLPT5, jlpt5On, jlpt5OnKey, false);
            updateJlptItem(tvSelectorJLPT4, jlpt4On, jlpt4OnKey, false);
            updateJlptItem(tvSelectorJLPT3, jlpt3On, jlpt3OnKey, false);
            updateJlptItem(tvSelectorJLPT2, jlpt2On, jlpt2OnKey, false);
            updateJlptItem(tvSelectorJLPT1, jlpt1On, jlpt1OnKey, false);
        }
    }

    /**
     * Unboxes the tag set by loadJlptSelection.
     */
    private boolean isJlpt5Selected() {
        return (boolean) tvSelectorJLPT5.getTag();
    }

    private boolean isJlpt4Selected() {
        return (boolean) tvSelectorJLPT4.getTag();
    }

    private boolean isJlpt3Selected() {
        return (boolean) tvSelectorJLPT3.getTag();
    }

    private boolean isJlpt2Selected() {
        return (boolean) tvSelectorJLPT2.getTag();
    }

    private boolean isJlpt1Selected() {
        return (boolean) tvSelectorJLPT1.getTag();
    }

    /**
     * Shows the grade group unless the store says otherwise. Writing the value back records the
     * default the first time, except in notification mode.
     */
    protected void loadModeVisibility() {
        SharedPreferences preferences = AppKOTD.getInstance().getPreferences();
        boolean byGradeOn = preferences.getBoolean(byGradeOnKey, true);
        selectorGrade.setVisibility(byGradeOn ? View.VISIBLE : View.GONE);
        selectorJLPT.setVisibility(byGradeOn ? View.GONE : View.VISIBLE);
        savePreference(byGradeOnKey, byGradeOn);
    }

    /**
     * Flips which container is visible and stores the new grade-mode flag, the inverse of the
     * state read beforehand.
     */
    protected void toggleMode() {
        boolean byGradeOn = isGradeMode();
        selectorGrade.setVisibility(byGradeOn ? View.GONE : View.VISIBLE);
        selectorJLPT.setVisibility(byGradeOn ? View.VISIBLE : View.GONE);
        savePreference(byGradeOnKey, !byGradeOn);
    }

    /**
     * Writes all thirteen values straight to SharedPreferences, the mode flag plus seven grade and
     * five JLPT flags, so, unlike savePreference, it also writes in notification mode.
     */
    protected void saveState() {
        SharedPreferences preferences = AppKOTD.getInstance().getPreferences();

        preferences.edit().putBoolean(byGradeOnKey, isGradeMode()).apply();

        preferences.edit().putBoolean(grade1OnKey, isGrade1Selected()).apply();
        preferences.edit().putBoolean(grade2OnKey, isGrade2Selected()).apply();
        preferences.edit().putBoolean(grade3OnKey, isGrade3Selected()).apply();
        preferences.edit().putBoolean(grade4OnKey, isGrade4Selected()).apply();
        preferences.edit().putBoolean(grade5OnKey, isGrade5Selected()).apply();
        preferences.edit().putBoolean(grade6OnKey, isGrade6Selected()).apply();
        preferences.edit().putBoolean(gradeSOnKey, isGradeSSelected()).apply();

        preferences.edit().putBoolean(jlpt5OnKey, isJlpt5Selected()).apply();
        preferences.edit().putBoolean(jlpt4OnKey, isJlpt4Selected()).apply();
        preferences.edit().putBoolean(jlpt3OnKey, isJlpt3Selected()).apply();
        preferences.edit().putBoolean(jlpt2OnKey, isJlpt2Selected()).apply();
        preferences.edit().putBoolean(jlpt1OnKey, isJlpt1Selected()).apply();
    }
}
