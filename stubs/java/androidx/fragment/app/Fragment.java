// Stand-in for androidx Fragment: a screen that FragmentManager shows in a container.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fields are package-private, so they capture no names in subclasses.
 */
public class Fragment {
    FragmentActivity host;
    View view;
    int containerId;
    boolean created, hasMenu;
    /** The view hierarchy state saved when the view was taken down, as androidx keeps it. */
    SparseArray<Parcelable> savedViewState;

    public FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public Resources getResources() {
        // Before the first show, host is null and this throws NullPointerException, where androidx
        // throws IllegalStateException for a fragment not attached to a context.
        return host.getResources();
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        this.hasMenu = hasMenu;
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Runs after the view is made */
    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onDestroyView() {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    // Further lifecycle hooks (start, pause, stop, destroy, detach) that subclasses pass on to
    // super; the fragments live as long as their activity, and nothing here needs these steps.
    public void onStart() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }
}
