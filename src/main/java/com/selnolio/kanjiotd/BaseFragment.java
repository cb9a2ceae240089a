/*
 * Base for fragments hosted by NavigationActivity. On resume it logs the screen through the app's
 * analytics and registers itself as the activity's current fragment. Its helpers cast
 * getActivity() to reach the preferences and the toolbar layout. The package-visible showcase list
 * and flag are emptied and cleared together by dismissShowcases.
 */
package com.selnolio.kanjiotd;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.IShowcaseListener;

/**
 * Base fragment that tracks showcase views and a shown flag, and logs screen and level analytics.
 */
public class BaseFragment extends Fragment {

    /**
     * getShowcaseViews returns this same list, so anything added through it is hidden by
     * dismissShowcases.
     */
    List<MaterialShowcaseView> showcaseViews = new ArrayList<>();
    /**
     * Within this class it is only ever cleared, by resetShowcaseShown.
     */
    boolean showcaseShown = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();

        // Runs after super.onResume(). The host must be a NavigationActivity, or the cast below throws.
        this.logScreenView();

        ((NavigationActivity) getActivity()).setCurrentFragment(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Logs LEVEL_START when started is true and LEVEL_END otherwise, with name as METHOD.
     */
    public void logLevelEvent(String name, boolean started) {

        Bundle b = new Bundle();
        b.putString(FirebaseAnalytics.Param.METHOD, name);

        AppKOTD.getAnalytics().logEvent(started ? FirebaseAnalytics.Event.LEVEL_START : FirebaseAnalytics.Event.LEVEL_END, b);
    }

    /**
     * Stays null until setScreenName is called. It is passed as both screen name and class
     * override.
     */
    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    protected SharedPreferences getPrefs() {
        // Precondition: the fragment is attached to a NavigationActivity; otherwise getActivity or
        // the cast fails.
        return ((NavigationActivity) getActivity()).getPreferences();
    }

    protected View getToolbarView() {
        return ((NavigationActivity) getActivity()).getNavigationFragmentLayout();
    }

    protected int getShowcaseColor() {
        // ARGB colour with alpha 0xcc, which is 204 of 255 (about 80% opaque) over black.
        return 0xcc000000;
    }

    protected Context getFragmentContext() {
        return getContext();
    }

    protected List<MaterialShowcaseView> getShowcaseViews() {
        return showcaseViews;
    }

    protected IShowcaseListener createShowcaseListener() {
        // Builds a new listener bound to this fragment on every call.
        return new ShowcaseCompletionListener(this);
    }

    protected NavigationActivity getNavigationActivity() {
        return (NavigationActivity) getActivity();
    }

    protected NavigationActivity getHostActivity() {
        // Same result as getNavigationActivity; both cast getActivity().
        return getNavigationActivity();
    }

    /**
     * Dismiss showcase views currently visible in this fragment.
     * @return the number of showcases dismissed, or 1 if one had been shown
     */
    public int dismissShowcases() {

        // The size is taken before the clear below, so it counts the views dismissed.
        int count = showcaseViews.size();

        for (MaterialShowcaseView msv : showcaseViews) {
            msv.hide();
        }

        // Clearing after the loop, not inside it, avoids changing the list while it is being
        // iterated.
        showcaseViews.clear();

        // Example: with three views and the flag set, this returns 1, not 3. With no views the
        // flag stays set and 0 is returned.
        if (showcaseShown && count != 0) {
            resetShowcaseShown();
            count = 1;
        }

        return count;
    }

    protected void resetShowcaseShown() {
        showcaseShown = false;
    }

    public void logScreenView()
    {
        // Runs from onResume, so setScreenName must be called before the fragment resumes for this
        // log to carry the name.
        AppKOTD.getAnalytics().setCurrentScreen(getActivity(), screenName, screenName);
    }
}
