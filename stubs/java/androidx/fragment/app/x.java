// Stand-in for androidx FragmentTransaction under its obfuscated name: adds or replaces fragments in a container.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class x {
    private record Op(boolean replace, int containerId, Fragment fragment) {
    }

    private final FragmentManager manager;
    private final List<Op> ops = new ArrayList<>();
    private boolean addToBackStack;
    String name;
    int enter, exit, popEnter, popExit;
    /** The fragments shown before the commit; a pop of this entry shows them again */
    List<Fragment> before;

    x(FragmentManager manager) {
        this.manager = manager;
    }

    /** setCustomAnimations(enter, exit) */
    public x a(int enter, int exit) {
        return a(enter, exit, 0, 0);
    }

    /** setCustomAnimations(enter, exit, popEnter, popExit) */
    public x a(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
        return this;
    }

    /** add */
    public x a(int containerId, Fragment fragment) {
        ops.add(new Op(false, containerId, fragment));
        return this;
    }

    /** replace: the fragments in the container leave, unless it is the same one */
    public x b(int containerId, Fragment fragment) {
        ops.add(new Op(true, containerId, fragment));
        return this;
    }

    /** addToBackStack */
    public x a(String name) {
        this.name = name;
        addToBackStack = true;
        return this;
    }

    /** commit, run at once */
    public void a() {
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
