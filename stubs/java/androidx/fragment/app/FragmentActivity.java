// Stand-in for androidx FragmentActivity: hosts the fragments and hands them the options menu.
package androidx.fragment.app;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

public class FragmentActivity extends Activity {
    final FragmentManager fragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    /** The shown fragments build the menu anew */
    public void supportInvalidateOptionsMenu() {
        invalidateOptionsMenu();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.resumed = true;
        for (Fragment f : new ArrayList<>(fragments.shown)) {
            f.onResume();
        }
    }

    @Override
    protected void onPause() {
        // No shown fragment gets onPause here, unlike androidx, which pauses the shown fragments
        // along with the activity.
        fragments.resumed = false;
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (Fragment f : fragments.shown) {
            if (f.hasMenu) f.onCreateOptionsMenu(menu, getMenuInflater());
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A copy, since an item may show another screen
        for (Fragment f : new ArrayList<>(fragments.shown)) {
            if (f.hasMenu && f.onOptionsItemSelected(item)) return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
