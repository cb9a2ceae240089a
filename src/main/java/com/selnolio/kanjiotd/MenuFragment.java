/*
 * Shows a menu screen with a version line and an options menu whose language item asks
 * NavigationActivity for its language dialog. onCreateView binds the version TextView and fills it
 * from the package's versionName. onResume rebuilds the options menu so this fragment's items
 * replace others.
 */
package com.selnolio.kanjiotd;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MenuFragment extends BaseFragment {

    TextView versionInfo;

    @Override
    public void onResume() {
        super.onResume();
        getActivity().supportInvalidateOptionsMenu();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        setScreenName(getString(R.string.gat_activity_menu));
        ButterKnife.bind(this, view);
        try {
            // Looks up this app's own package; if NameNotFoundException is thrown, the trace is
            // printed and the layout's text stays.
            PackageInfo info = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            versionInfo.setText("Example Apps @ " + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return view;
    }

    // region Options menu

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items from other screens before inflating this menu.
        menu.clear();
        inflater.inflate(R.menu.menu_menu, menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int action = item.getItemId();
        if (action == R.id.btnMenuActionLanguage) {
            ((NavigationActivity) getActivity()).showLanguageDialog();
        }
        // Returns false in every case, whether handled or not.
        return false;
    }

    // endregion
}
