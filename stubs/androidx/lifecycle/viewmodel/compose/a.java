// Stand-in for an R8-merged lambda class (androidx.lifecycle.viewmodel.compose.a), compile-only:
// AnalyticsService creates one with kind 2 and never uses it. With kind 3 the UPI app picker keeps
// in it the checkout activity, as checkoutListener, which its confirm button pays through.
package androidx.lifecycle.viewmodel.compose;

public final class a {
    public final Object checkoutListener;

    public a(Object target, int kind) {
        this.checkoutListener = target;
    }
}
