// Compile-only stand-in for Compose's SnapshotMutationPolicy (R8 name m1), type only.
package androidx.compose.runtime;

public interface m1 {
}
