// Stand-in for Compose's FocusRequester (R8 name y), compile-only.
package androidx.compose.ui.focus;

public final class y {
}
