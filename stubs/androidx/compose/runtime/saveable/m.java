// Stand-in for Compose's Saver: b saves a value, a restores it (reached only by branches that no job reaches): plain.
package androidx.compose.runtime.saveable;

public interface m {
    Object a(Object value);

    Object b(p scope, Object value);
}
