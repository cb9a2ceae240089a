/*
 * Base fragment for a three-way hiragana/katakana/number selector. Each item's state lives in its
 * text view's Boolean tag and is persisted under preference keys that differ per mode. initialize
 * binds the views, derives the keys, attaches click listeners and calls restoreSelections, which
 * applies the saved flags through updateSelection. Dictionary and test-config modes keep exactly
 * one item active; learn mode allows any non-empty combination. Each click is toggled, persisted
 * and then reported to the subclass's Callback.
 */
package com.selnolio.kanjiotd;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

public class BaseKanaNumberSelectorFragment extends BaseFragment {

    /* --------------------------------------------------------------------- */
    /* Listener interface                                                    */
    /* --------------------------------------------------------------------- */

    protected interface Callback {

        /**
         * Called after every selector click, once updateSelection has applied and possibly saved
         * the new state.
         */
        void onSelected();

    }

    /**
     * Learn mode allows several selectors at once; the other two modes force a single choice.
     */
    protected enum KanaNumberMode {
        KANA_NUMBER_LEARN,
        KANA_NUMBER_DICTIONARY,
        KANA_NUMBER_TEST_CONFIG;
    }

    /* --------------------------------------------------------------------- */

    private long[] weights = {0, 0, 0}; // = {hiragana counter, katakana counter, number counter}
    private KanaNumberMode mode; // Mode
    /**
     * These keys stay null until initialize assigns them.
     */
    protected String hiraganaPrefKey;
    protected String katakanaPrefKey;
    protected String numberPrefKey;

    /**
     * Each view's tag holds a Boolean that is the source of truth for whether that item is
     * selected.
     */
    TextView tvSelectorHiragana;
    TextView tvSelectorKatakana;
    TextView tvSelectorNumber;

    /* --------------------------------------------------------------------- */

    protected View.OnClickListener createClickListener(TextView textView, String key, Callback callback) {
        // Subclasses may override this to supply a different listener.
        return new KanaNumberSelectorClickListener(this, textView, key, callback);
    }

    protected void initialize(View view, KanaNumberMode mode_, Callback cb_) {
        // Order matters here: restoreSelections at the end needs both the bound views and the
        // preference keys. With a null mode, the fallback prefix kotd_kn_ is kept.
        ButterKnife.bind(this, view);

        mode = mode_;
        String prefix = "kotd_kn_";

        if (mode_ == KanaNumberMode.KANA_NUMBER_LEARN) {
            prefix = "kotd_kn_learn_";
        } else if (mode_ == KanaNumberMode.KANA_NUMBER_DICTIONARY) {
            prefix = "kotd_kn_dict_";
        } else if (mode_ == KanaNumberMode.KANA_NUMBER_TEST_CONFIG) {
            prefix = "kotd_kn_config_";
        }

        // Example: in learn mode the three keys become kotd_kn_learn_kn_1_on,
        // kotd_kn_learn_kn_2_on and kotd_kn_learn_kn_3_on.
        this.hiraganaPrefKey = prefix + "kn_1_on";
        this.katakanaPrefKey = prefix + "kn_2_on";
        this.numberPrefKey = prefix + "kn_3_on";

        tvSelectorHiragana.setOnClickListener(createClickListener(tvSelectorHiragana, hiraganaPrefKey, cb_));
        tvSelectorKatakana.setOnClickListener(createClickListener(tvSelectorKatakana, katakanaPrefKey, cb_));
        tvSelectorNumber.setOnClickListener(createClickListener(tvSelectorNumber, numberPrefKey, cb_));

        restoreSelections();
    }

    /* --------------------------------------------------------------------- */

    protected void setWeights(long[] weights_) {
        // The array itself is stored, and getTotalWeight reads indices 0 to 2, so the array needs
        // at least three entries.
        this.weights = weights_;
    }

    protected void savePreference(String flag, boolean value) {
        // Written asynchronously through apply, into the store shared via AppKOTD.
        AppKOTD.getInstance().getPreferences().edit().putBoolean(flag, value).apply();
    }

    /**
     * Returns 1 or 0 per item in hiragana, katakana, number order; updateSelection sums these to
     * count the active items.
     */
    protected int[] getSelectedFlags() {
        return new int[]{
                this.isHiraganaSelected() ? 1 : 0,
                this.isKatakanaSelected() ? 1 : 0,
                this.isNumberSelected() ? 1 : 0
        };
    }

    protected boolean isHiraganaSelected() {
        // This unboxes the tag, so it throws NullPointerException if called before
        // restoreSelections has tagged the view.
        return (Boolean) tvSelectorHiragana.getTag();
    }

    protected boolean isKatakanaSelected() {
        return (Boolean) tvSelectorKatakana.getTag();
    }

    protected boolean isNumberSelected() {
        return (Boolean) tvSelectorNumber.getTag();
    }

    /**
     * Returns the 1-based position of the first selected item. For example, katakana and number
     * both on gives 2; the result is 0 only when nothing is selected.
     */
    protected int getSelectedIndex() {
        if (this.isHiraganaSelected()) {
            return 1;
        } else if (this.isKatakanaSelected()) {
            return 2;
        } else if (this.isNumberSelected()) {
            return 3;
        } else {
            return 0; // Default
        }
    }

    protected long getTotalWeight() {
        long actualTotalWeight = 0;

        // A zero hiragana weight makes the total 0 whatever the other weights are. Example:
        // weights {10, 5, 3} with hiragana and number selected gives 13; weights {0, 5, 3} gives
        // 0.
        if (this.weights[0] != 0) {
            if (this.isHiraganaSelected()) {
                actualTotalWeight += weights[0];
            }
            if (this.isKatakanaSelected()) {
                actualTotalWeight += weights[1];
            }
            if (this.isNumberSelected()) {
                actualTotalWeight += weights[2];
            }
        }

        return actualTotalWeight;
    }

    /* --------------------------------------------------------------------- */

    protected void restoreSelections() {

        SharedPreferences appPrefs = AppKOTD.getInstance().getPreferences();

        // With no saved values, hiragana defaults to on and katakana and number to off.
        boolean hiragana = appPrefs.getBoolean(this.hiraganaPrefKey, true);
        boolean katakana = appPrefs.getBoolean(this.katakanaPrefKey, false);
        boolean number = appPrefs.getBoolean(this.numberPrefKey, false);

        // When all three saved flags are off, hiragana is forced on and written back, so at least
        // one flag is true from here on.
        if (!hiragana && !katakana && !number) { // Default
            this.saveSelections(new boolean[]{true, katakana, number});
            hiragana = true; // Set default hiragana flag
        }

        tvSelectorHiragana.setTag(hiragana);
        tvSelectorKatakana.setTag(katakana);
        tvSelectorNumber.setTag(number);

        if ((this.mode == KanaNumberMode.KANA_NUMBER_DICTIONARY)
                || (this.mode == KanaNumberMode.KANA_NUMBER_TEST_CONFIG)) { // Only one selected:
            TextView sourceView;
            String flagKey;

            // Picks the first saved flag that is on. For example, katakana and number both saved
            // on in dictionary mode shows only katakana. Nothing is written back here, because
            // reverseOnZero is false.
            if (hiragana) {
                sourceView = tvSelectorHiragana;
                flagKey = this.hiraganaPrefKey;
            } else if (katakana) {
                sourceView = tvSelectorKatakana;
                flagKey = this.katakanaPrefKey;
            } else if (number) {
                sourceView = tvSelectorNumber;
                flagKey = this.numberPrefKey;
            } else {
                return; // NO other possible case
            }

            this.updateSelection(sourceView, true, flagKey, false);

        } else { // Multiple selectors
            // Restore:
            this.updateSelection(tvSelectorHiragana, hiragana, this.hiraganaPrefKey, false);
            this.updateSelection(tvSelectorKatakana, katakana, this.katakanaPrefKey, false);
            this.updateSelection(tvSelectorNumber, number, this.numberPrefKey, false);
        }
    }

    private void saveSelections(boolean[] values) {

        SharedPreferences appPrefs = AppKOTD.getInstance().getPreferences();
        // Three separate edits, each applied on its own.
        appPrefs.edit().putBoolean(this.hiraganaPrefKey, values[0]).apply();
        appPrefs.edit().putBoolean(this.katakanaPrefKey, values[1]).apply();
        appPrefs.edit().putBoolean(this.numberPrefKey, values[2]).apply();

    }

    /**
     * reverseOnZero is true only for clicks and decides whether the result is saved; restore
     * passes false so that loading state never writes it back.
     */
    void updateSelection(View target, boolean selected, String flag, boolean reverseOnZero) {

        if ((this.mode == KanaNumberMode.KANA_NUMBER_DICTIONARY)
                || (this.mode == KanaNumberMode.KANA_NUMBER_TEST_CONFIG)) { // Handle single KN selection mode:
            // In single mode the selected argument is ignored. The target always ends up as the
            // only active item, so clicking the active item leaves it on.
            tvSelectorHiragana.setBackgroundDrawable(
                    ContextCompat.getDrawable(getActivity(), R.drawable.bg_sq_selector_item_unselected)
            );
            tvSelectorKatakana.setBackgroundDrawable(
                    ContextCompat.getDrawable(getActivity(), R.drawable.bg_sq_selector_item_unselected)
            );
            tvSelectorNumber.setBackgroundDrawable(
                    ContextCompat.getDrawable(getActivity(), R.drawable.bg_sq_selector_item_unselected)
            );
            target.setBackgroundDrawable(
                    ContextCompat.getDrawable(getActivity(), R.drawable.bg_sq_selector_item_single)
            );
            tvSelectorHiragana.setTag(false);
            tvSelectorKatakana.setTag(false);
            tvSelectorNumber.setTag(false);
            target.setTag(true); // Activate only the target itself
            // Save flags:
            if (reverseOnZero) {
                // All three flags are saved, which also clears the one previously stored as on.
                this.savePreference(this.hiraganaPrefKey, this.isHiraganaSelected());
                this.savePreference(this.katakanaPrefKey, this.isKatakanaSelected());
                this.savePreference(this.numberPrefKey, this.isNumberSelected());
            }

        } else { // Multiple KN selectors mode:
            int maxSelected = 0;
            // The tag changes first so that getSelectedFlags counts the new state.
            target.setTag(selected);

            for (int selFlag : getSelectedFlags()) {
                maxSelected += selFlag;
            }

            // Example: only hiragana is on and the user taps it. selected is false, the count
            // becomes 0 and the tag is set back to true; the background and the saved flag are
            // left unchanged.
            if (maxSelected == 0) { // Reverse previous operation
                target.setTag((!selected));
                return;
            }

            target.setBackgroundDrawable(
                    ContextCompat.getDrawable(getActivity(), selected ?
                            R.drawable.bg_sq_selector_item_multi :
                            R.drawable.bg_sq_selector_item_unselected)
            );

            if (reverseOnZero) {
                // Only this one flag is saved; in multi mode the others are unchanged.
                this.savePreference(flag, selected);
            }
        }
    }

    /* --------------------------------------------------------------------- */

    class KanaNumberSelectorClickListener implements View.OnClickListener {

        private final Callback callback;
        final BaseKanaNumberSelectorFragment parent;
        private final TextView target;
        private final String flag;

        KanaNumberSelectorClickListener(
                BaseKanaNumberSelectorFragment ctx,
                TextView view, String prefix, Callback cb) {
            parent = ctx;
            target = view;
            flag = prefix;
            callback = cb;
        }

        @Override
        public void onClick(View view) {
            // Toggles from the tag's current value. updateSelection may keep the state as it was:
            // the last active item in learn mode stays on, and in the single modes the clicked
            // item is always re-selected.
            boolean isActive = (Boolean) target.getTag();
            parent.updateSelection(target, !isActive, flag, true);

            // The callback runs even when updateSelection left the state unchanged.
            if (callback != null) {
                callback.onSelected();
            }
        }
    }

}
