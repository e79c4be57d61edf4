// Compile-only stand-in for a merged Runnable (compose.material.ripple.o) whose kind 5 refreshes the seamless checkout, for a branch of a merged dispatcher that no job reaches.
package androidx.compose.material.ripple;

public final class o implements Runnable {
    public o(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}
