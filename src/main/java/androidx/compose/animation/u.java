/*
 * Interface extending m0.b for state type S, with no added members.
 */
package androidx.compose.animation;

public interface u<S> extends androidx.compose.animation.core.m0.b<S> {
}
