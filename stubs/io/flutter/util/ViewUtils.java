// Compile-only stand-in for the Flutter embedding's ViewUtils: its ViewVisitor and the R8-named visitor a, for a branch
// of a merged dispatcher that no job reaches.
package io.flutter.util;

import android.view.View;

public final class ViewUtils {
    public interface ViewVisitor {
        boolean run(View view);
    }

    public static boolean a(View view) {
        return false;
    }
}
