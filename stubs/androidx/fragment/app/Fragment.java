// Stand-in for AndroidX's Fragment: a piece of an activity's screen whose view its FragmentManager
// puts in the container and which follows the host's lifecycle; its view has a lifecycle of its own.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner {
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private LifecycleRegistry viewLifecycle;
    private final LifecycleOwner viewLifecycleOwner = () -> viewLifecycle;
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private Bundle arguments;
    private View view;
    private FragmentManager childFragmentManager;
    FragmentManager fragmentManager;
    int containerId;
    String tag;
    private boolean retainInstance;

    public Fragment() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycle == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return viewLifecycleOwner;
    }

    public final FragmentActivity getActivity() {
        return fragmentManager == null ? null : fragmentManager.activity;
    }

    public final FragmentActivity requireActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public Context getContext() {
        return getActivity();
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final String getTag() {
        return tag;
    }

    /** Kept across an activity's recreation; this stand-in recreates no fragments, so it only holds the flag. */
    public void setRetainInstance(boolean retain) {
        retainInstance = retain;
    }

    public final boolean getRetainInstance() {
        return retainInstance;
    }

    public final boolean isAdded() {
        return fragmentManager != null && fragmentManager.getFragments().contains(this);
    }

    public View getView() {
        return view;
    }

    public final FragmentManager getChildFragmentManager() {
        if (childFragmentManager == null) {
            childFragmentManager = new FragmentManager(requireActivity(), this);
            childFragmentManager.moveTo(lifecycle.getCurrentState());
        }
        return childFragmentManager;
    }

    public final FragmentManager getParentFragmentManager() {
        return fragmentManager;
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    void moveTo(Lifecycle.State target) {
        Lifecycle.State state = lifecycle.getCurrentState();
        if (state == Lifecycle.State.DESTROYED) {
            return;
        }
        if (state == Lifecycle.State.INITIALIZED && target.isAtLeast(Lifecycle.State.CREATED)) {
            onAttach(requireContext());
            // Every creation callback here gets a null Bundle, even when the activity is
            // recreated, where AndroidX passes the saved state; this stub also never calls
            // onViewStateRestored or onActivityCreated.
            onCreate(null);
            lifecycle.setCurrentState(Lifecycle.State.CREATED);
            ViewGroup container = fragmentManager.container(containerId);
            // As in AndroidX, the view's lifecycle owner exists while onCreateView runs; it goes if no view is made.
            viewLifecycle = new LifecycleRegistry(viewLifecycleOwner);
            View created = onCreateView(LayoutInflater.from(requireContext()), container, null);
            if (created == null) {
                viewLifecycle = null;
            } else {
                view = created;
                if (container != null) {
                    container.addView(created);
                }
                onViewCreated(created, null);
                viewLifecycle.setCurrentState(Lifecycle.State.CREATED);
            }
            if (childFragmentManager != null) {
                childFragmentManager.moveTo(Lifecycle.State.CREATED);
            }
        }
        if (target.isAtLeast(Lifecycle.State.STARTED) && !state.isAtLeast(Lifecycle.State.STARTED)) {
            onStart();
            step(Lifecycle.State.STARTED);
        }
        if (target == Lifecycle.State.RESUMED && state != Lifecycle.State.RESUMED) {
            onResume();
            step(Lifecycle.State.RESUMED);
        }
        if (!target.isAtLeast(Lifecycle.State.RESUMED) && state == Lifecycle.State.RESUMED) {
            step(Lifecycle.State.STARTED);
            onPause();
        }
        if (!target.isAtLeast(Lifecycle.State.STARTED) && state.isAtLeast(Lifecycle.State.STARTED)) {
            step(Lifecycle.State.CREATED);
            onStop();
        }
        // This is also reached from INITIALIZED: a fragment removed before its manager has been
        // created gets onDestroy and onDetach without ever having had onAttach or onCreate, which
        // AndroidX does not do.
        if (target == Lifecycle.State.DESTROYED) {
            if (childFragmentManager != null) {
                childFragmentManager.moveTo(Lifecycle.State.DESTROYED);
            }
            if (view != null) {
                viewLifecycle.setCurrentState(Lifecycle.State.DESTROYED);
                onDestroyView();
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                view = null;
                viewLifecycle = null;
            }
            lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
            onDestroy();
            // The fragment's view models are always cleared here; AndroidX keeps them when the
            // activity is only changing configurations.
            viewModelStore.clear();
            onDetach();
        }
    }

    private void step(Lifecycle.State state) {
        lifecycle.setCurrentState(state);
        if (viewLifecycle != null) {
            viewLifecycle.setCurrentState(state);
        }
        if (childFragmentManager != null) {
            childFragmentManager.moveTo(state);
        }
    }
}
