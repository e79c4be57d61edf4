// Compile-only stand-in for a merged library event (R8 name d) built by the analytics release branch.
package androidx.appcompat.view.menu;

public final class d implements androidx.media3.common.util.n.a {
    public d(Object eventTime) {
    }

    @Override
    public void invoke(Object listener) {
    }
}
