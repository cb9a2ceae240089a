// Stand-in for androidx ContextCompat under its obfuscated name: getDrawable, on Context.
package a.g.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {

    /** getDrawable */
    public static Drawable c(Context context, int id) {
        return context.getDrawable(id);
    }
}
