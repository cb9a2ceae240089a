// Stand-in for the showcase sequence: shows its items one after another, once per id until reset.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseSequence {
    private final Activity activity;
    private final String id;
    private final List<MaterialShowcaseView> items = new ArrayList<>();
    private int next;

    public MaterialShowcaseSequence(Activity activity, String id) {
        this.activity = activity;
        this.id = id;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView view) {
        view.sequence = this;
        items.add(view);
        return this;
    }

    public void start() {
        if (MaterialShowcaseView.prefs(activity).getBoolean(id, false)) return;
        // Starts over from the first item each time, where the library keeps the step reached and
        // resumes there.
        next = 0;
        showNext();
    }

    /** Called when an item is dismissed by the user; the last one marks the sequence as shown. */
    void showNext() {
        if (next < items.size()) {
            items.get(next++).show(activity);
        } else {
            MaterialShowcaseView.prefs(activity).edit().putBoolean(id, true).apply();
        }
    }
}
