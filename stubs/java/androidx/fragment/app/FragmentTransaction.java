// Stand-in for androidx FragmentTransaction: adds or replaces fragments in a container.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private record Op(boolean replace, int containerId, Fragment fragment) {
    }

    private final FragmentManager manager;
    private final List<Op> ops = new ArrayList<>();
    private boolean addToBackStack;
    String name;
    int enter, exit, popEnter, popExit;
    /** The fragments shown before the commit; a pop of this entry shows them again */
    List<Fragment> before;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        return setCustomAnimations(enter, exit, 0, 0);
    }

    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
        return this;
    }

    public FragmentTransaction add(int containerId, Fragment fragment) {
        ops.add(new Op(false, containerId, fragment));
        return this;
    }

    /** The fragments in the container leave, unless it is the same one */
    public FragmentTransaction replace(int containerId, Fragment fragment) {
        ops.add(new Op(true, containerId, fragment));
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        this.name = name;
        addToBackStack = true;
        return this;
    }

    /** Runs at once */
    public void commit() {
        // Returns nothing and may run again, unlike androidx, whose commit returns the back stack
        // entry id and throws IllegalStateException on a second call.
        before = new ArrayList<>(manager.shown);
        List<Fragment> after = new ArrayList<>(before);
        for (Op op : ops) {
            if (op.replace) after.removeIf(f -> f.containerId == op.containerId);
            after.remove(op.fragment);
            // A fragment added anew starts without saved view state; only a pop brings it back
            op.fragment.savedViewState = null;
            op.fragment.containerId = op.containerId;
            after.add(op.fragment);
        }
        if (addToBackStack) manager.backStack.add(this);
        manager.apply(after, enter, exit);
    }
}
