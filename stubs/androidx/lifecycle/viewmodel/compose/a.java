// Stand-in for an R8-merged lambda class (androidx.lifecycle.viewmodel.compose.a), compile-only:
// AnalyticsService creates one with kind 2 and never uses it.
package androidx.lifecycle.viewmodel.compose;

public final class a {
    public a(Object target, int kind) {
    }
}
