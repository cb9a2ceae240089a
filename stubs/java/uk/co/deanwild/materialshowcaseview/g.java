// Stand-in for the showcase sequence under its obfuscated name.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;

public class g extends MaterialShowcaseSequence {
    public g(Activity activity, String id) {
        super(activity, id);
    }
}
