/*
 * Builds the about screen. It inflates the layout, reports the screen name and binds the two text
 * views. It then fills one view with a label plus the installed package's version name, and the
 * other with a translation credit assembled from string resources.
 */
package com.selnolio.kanjiotd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Shows version information and translation credits.
 */
public class AboutFragment extends BaseFragment {

    TextView versionInfo;

    /**
     * The lint suppression covers the concatenated strings passed to setText below.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /* Initialization: */
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        setScreenName(getString(R.string.gat_activity_about));
        // Binding must happen before the try block and the credit line, because it is what assigns
        // versionInfo and tvSpanish.
        ButterKnife.bind(this, view);

        try {
            Context context = getContext();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            String versionName = packageInfo.versionName;
            versionInfo.setText("Sample Studio @ " + versionName);
        } catch (PackageManager.NameNotFoundException nnfe1) {
            // If the package lookup fails, only the stack trace is printed, and versionInfo keeps
            // whatever text the layout gave it.
            nnfe1.printStackTrace();
        }

        tvSpanish.setText(getString(R.string.translated_to) + " " +
                getString(R.string.lang_es) + " " + getString(R.string.by) +
                " Jane Example (translator@mail.example).");

        return view;
    }

    TextView tvSpanish;

}
