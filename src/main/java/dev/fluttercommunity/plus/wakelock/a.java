package dev.fluttercommunity.plus.wakelock;

/** Thrown when the wakelock is used with no foreground activity attached. */
public final class a extends RuntimeException {
    public a() {
        super("wakelock requires a foreground activity");
    }
}
