// Stand-in for ButterKnife's Utils: finds a bound view by id, and throws when it is missing.
package butterknife.internal;

import android.view.View;

public class Utils {

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found");
        }
        return view;
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        // Wrong type throws ClassCastException, not ButterKnife's IllegalStateException.
        return cls.cast(findRequiredView(source, id, who));
    }
}
