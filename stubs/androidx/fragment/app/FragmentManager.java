// Stand-in for AndroidX's FragmentManager: runs committed transactions on the main thread, puts each
// fragment's view in its container and moves the fragments through their lifecycle with the host's
// state.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity activity;
    private final Fragment parent;
    private final List<Fragment> added = new ArrayList<>();
    private Lifecycle.State state = Lifecycle.State.INITIALIZED;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }

    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).containerId == id) {
                return added.get(i);
            }
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        // This searches from the oldest added fragment, so of two fragments with one tag the first
        // is returned; AndroidX searches from the newest.
        for (Fragment fragment : added) {
            if (tag != null && tag.equals(fragment.getTag())) {
                return fragment;
            }
        }
        return null;
    }

    void schedule(FragmentTransaction transaction) {
        new Handler(Looper.getMainLooper()).post(() -> execute(transaction));
    }

    void execute(FragmentTransaction transaction) {
        for (FragmentTransaction.Op op : transaction.ops) {
            if (op.replace) {
                for (Fragment old : getFragments()) {
                    if (old.containerId == op.containerId) {
                        remove(old);
                    }
                }
            }
            if (op.add) {
                op.fragment.containerId = op.containerId;
                op.fragment.tag = op.tag;
                op.fragment.fragmentManager = this;
                added.add(op.fragment);
                op.fragment.moveTo(state);
            } else {
                remove(op.fragment);
            }
        }
    }

    private void remove(Fragment fragment) {
        if (added.remove(fragment)) {
            fragment.moveTo(Lifecycle.State.DESTROYED);
        }
    }

    void moveTo(Lifecycle.State state) {
        this.state = state;
        for (Fragment fragment : getFragments()) {
            fragment.moveTo(state);
        }
    }

    ViewGroup container(int id) {
        View root = parent != null ? parent.getView() : activity.getWindow().getDecorView();
        // With a nonzero id and no such view, this returns null and the fragment's view is made
        // but never attached; AndroidX throws IllegalArgumentException instead.
        return id == 0 || root == null ? null : root.findViewById(id);
    }
}
