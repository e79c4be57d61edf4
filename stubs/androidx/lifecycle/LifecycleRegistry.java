// Stand-in for AndroidX's LifecycleRegistry: moves its owner's state one step at a time and tells
// each observer of every step.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final List<LifecycleEventObserver> observers = new ArrayList<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    /**
     * Unlike AndroidX, a new observer is not brought up to the current state: it gets no events
     * for steps taken before it was added.
     */
    @Override
    public void addObserver(LifecycleEventObserver observer) {
        observers.add(observer);
    }

    @Override
    public void removeObserver(LifecycleEventObserver observer) {
        observers.remove(observer);
    }

    public void setCurrentState(State target) {
        if (state == State.DESTROYED) {
            return;
        }
        while (state != target) {
            Event event;
            if (state.compareTo(target) < 0) {
                event = state == State.INITIALIZED ? Event.ON_CREATE : state == State.CREATED ? Event.ON_START : Event.ON_RESUME;
                state = State.values()[state.ordinal() + 1];
            } else {
                event = state == State.RESUMED ? Event.ON_PAUSE : state == State.STARTED ? Event.ON_STOP : Event.ON_DESTROY;
                state = state == State.CREATED || state == State.INITIALIZED ? State.DESTROYED : State.values()[state.ordinal() - 1];
            }
            for (LifecycleEventObserver observer : new ArrayList<>(observers)) {
                observer.onStateChanged(owner, event);
            }
        }
    }
}
