// Stand-in for appcompat's AppCompatActivity: the framework Toolbar serves as action bar.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    /** setSupportActionBar */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** getSupportActionBar */
    public ActionBar j() {
        return new ActionBar(getActionBar());
    }
}
