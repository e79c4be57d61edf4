package com.payu.ui.viewmodel;

/** A value sent once to the screen: it is handled by the first reader that takes it. */
public class Event<T> {
    private final T content;
    public boolean hasBeenHandled;

    public Event(T content) {
        this.content = content;
    }

    public boolean hasBeenHandled() {
        return hasBeenHandled;
    }

    /** The content, or null once it has been handled. */
    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

    public T peekContent() {
        return content;
    }
}
