// Stand-in for androidx Fragment: a screen that FragmentManager shows in a container, its hooks under both names.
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
 * Of each pair of names the real one forwards to the obfuscated one, so an override of either
 * runs once per event. Fields are package-private, so they capture no names in subclasses.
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

    public FragmentActivity d() {
        return getActivity();
    }

    public Context getContext() {
        return host;
    }

    public Context j() {
        return getContext();
    }

    public Resources getResources() {
        return host.getResources();
    }

    public Resources t() {
        return getResources();
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }

    public String a(int resId) {
        return getString(resId);
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        this.hasMenu = hasMenu;
    }

    public void f(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    /** onAttach */
    public void a(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
        b(savedInstanceState);
    }

    public void b(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onActivityCreated: runs after the view is made */
    public void c(Bundle savedInstanceState) {
    }

    public void onResume() {
        O();
    }

    public void O() {
    }

    public void onDestroyView() {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        a(menu, inflater);
    }

    public void a(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return b(item);
    }

    public boolean b(MenuItem item) {
        return false;
    }

    // Further lifecycle hooks (start, pause, stop, destroy, detach) that subclasses pass on to
    // super; the fragments live as long as their activity, and nothing here needs these steps.
    public void J() {
    }

    public void M() {
    }

    public void N() {
    }

    public void P() {
    }

    public void Q() {
    }
}
