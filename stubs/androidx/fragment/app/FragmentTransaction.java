// Stand-in for AndroidX's FragmentTransaction: the adds, replaces and removes that its manager runs
// on commit.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    static final class Op {
        boolean add;
        boolean replace;
        int containerId;
        Fragment fragment;
        String tag;
    }

    private final FragmentManager manager;
    final List<Op> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    private FragmentTransaction op(boolean add, boolean replace, int containerId, Fragment fragment, String tag) {
        Op op = new Op();
        op.add = add;
        op.replace = replace;
        op.containerId = containerId;
        op.fragment = fragment;
        op.tag = tag;
        ops.add(op);
        return this;
    }

    public FragmentTransaction add(int containerId, Fragment fragment) {
        return op(true, false, containerId, fragment, null);
    }

    public FragmentTransaction add(int containerId, Fragment fragment, String tag) {
        return op(true, false, containerId, fragment, tag);
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return op(true, false, 0, fragment, tag);
    }

    public FragmentTransaction replace(int containerId, Fragment fragment) {
        return op(true, true, containerId, fragment, null);
    }

    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        return op(true, true, containerId, fragment, tag);
    }

    public FragmentTransaction remove(Fragment fragment) {
        return op(false, false, 0, fragment, null);
    }

    /**
     * Returns 0 and may be called again on the same transaction; AndroidX returns a negative
     * number unless addToBackStack was called, throws on a second commit, and throws once the
     * host's state is saved.
     */
    public int commit() {
        manager.schedule(this);
        return 0;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }

    public void commitNow() {
        manager.execute(this);
    }
}
