// Compile-only stand-in for AndroidX's NestedScrollView, for a branch of a merged dispatcher that no job reaches.
package androidx.core.widget;

public class NestedScrollView {
    public interface OnScrollChangeListener {
        void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
