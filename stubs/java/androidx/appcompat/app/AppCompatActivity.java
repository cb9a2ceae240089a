// Stand-in for appcompat's AppCompatActivity: the framework Toolbar serves as action bar.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        // Never null here, unlike appcompat, which gives null when there is no action bar.
        return new ActionBar(getActionBar());
    }
}
