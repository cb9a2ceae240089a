// Stand-in for ButterKnife's Utils under its obfuscated name: b is inherited, a is findRequiredView.
package butterknife.a;

import android.view.View;

import butterknife.internal.Utils;

public class a_2 extends Utils {

    /** findRequiredView */
    public static View a(View source, int id, String who) {
        return findRequiredView(source, id, who);
    }
}
