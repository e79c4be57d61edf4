// Stand-in for AndroidX's GridLayout, on the framework's GridLayout. R8 names: n = LayoutParams
// (b_3 = column spec, a() a no-op), l = spec(start, size, alignment, weight), A = FILL.
package androidx.gridlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GridLayout extends android.widget.GridLayout {
    public static final Alignment A = FILL;

    public GridLayout(Context context) {
        super(context);
    }

    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static Spec l(int start, int size, Alignment alignment, float weight) {
        return spec(start, size, alignment, weight);
    }

    @Override
    public void addView(View child) {
        if (child.getLayoutParams() instanceof n && ((n) child.getLayoutParams()).b_3 != null) {
            ((n) child.getLayoutParams()).columnSpec = ((n) child.getLayoutParams()).b_3;
        }
        super.addView(child);
    }

    public static class n extends android.widget.GridLayout.LayoutParams {
        public Spec b_3;

        public void a() {
        }
    }
}
