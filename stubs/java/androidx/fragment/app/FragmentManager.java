// Stand-in for androidx FragmentManager: shows fragments in their containers and keeps the back stack.
package androidx.fragment.app;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Transactions and pops run at once. Each back stack entry remembers the fragments shown before
 * it, so a pop goes straight to that state: only the fragments that leave lose their view, and
 * only those that come back make it anew, with their views' saved state (and get onResume while
 * the activity is resumed). Then the options menu is built anew.
 */
public class FragmentManager {
    public static final int POP_BACK_STACK_INCLUSIVE = 1;

    final FragmentActivity activity;
    final List<Fragment> shown = new ArrayList<>();
    final List<FragmentTransaction> backStack = new ArrayList<>();
    boolean resumed;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /**
     * Pops the entries above the newest one with that name, and that
     * one too with POP_BACK_STACK_INCLUSIVE; a null name pops one entry, or all when inclusive.
     */
    public void popBackStack(String name, int flags) {
        boolean inclusive = (flags & POP_BACK_STACK_INCLUSIVE) != 0;
        int keep;
        if (name != null) {
            keep = backStack.size() - 1;
            while (keep >= 0 && !name.equals(backStack.get(keep).name)) keep--;
            if (keep < 0) return;
            if (!inclusive) keep++;
        } else {
            keep = inclusive ? 0 : backStack.size() - 1;
        }
        if (keep < 0 || keep >= backStack.size()) return;
        FragmentTransaction top = backStack.get(backStack.size() - 1);
        List<Fragment> before = backStack.get(keep).before;
        backStack.subList(keep, backStack.size()).clear();
        apply(before, top.popEnter, top.popExit);
    }

    public void popBackStack() {
        popBackStack(null, 0);
    }

    void apply(List<Fragment> next, int enterAnim, int exitAnim) {
        for (Fragment f : new ArrayList<>(shown)) {
            if (!next.contains(f)) hide(f, exitAnim);
        }
        for (Fragment f : next) {
            if (!shown.contains(f)) show(f, enterAnim);
        }
        activity.invalidateOptionsMenu();
    }

    private void show(Fragment f, int anim) {
        if (!f.created) {
            f.created = true;
            f.host = activity;
            f.onAttach(activity);
            f.onCreate(null);
        }
        ViewGroup container = activity.findViewById(f.containerId);
        f.view = f.onCreateView(activity.getLayoutInflater(), container, null);
        if (f.view != null) {
            container.addView(f.view);
            animate(f.view, anim);
        }
        f.onActivityCreated(null);
        // As in androidx, a view that comes back gets its views' saved state after onActivityCreated
        if (f.view != null && f.savedViewState != null) f.view.restoreHierarchyState(f.savedViewState);
        shown.add(f);
        if (resumed) f.onResume();
    }

    private void hide(Fragment f, int anim) {
        shown.remove(f);
        if (f.view != null) {
            f.savedViewState = new SparseArray<>();
            f.view.saveHierarchyState(f.savedViewState);
            // A view removed while it animates is drawn until the animation ends
            animate(f.view, anim);
            ((ViewGroup) activity.findViewById(f.containerId)).removeView(f.view);
        }
        // Only onDestroyView runs, and a fragment that leaves for good keeps created and host,
        // where androidx also calls onDestroy and onDetach on a fragment removed without a back
        // stack entry.
        f.onDestroyView();
        f.view = null;
    }

    private void animate(View view, int anim) {
        // Only view animation resources load here, while androidx also accepts animator resources,
        // which this call cannot read.
        if (anim != 0) view.startAnimation(AnimationUtils.loadAnimation(activity, anim));
    }
}
