// Stand-in for Compose's SemanticsPropertyReceiver (reached only by branches that no job reaches): plain.
package androidx.compose.ui.semantics;

public interface A {
}
