// Stand-in for AppCompat's AppCompatImageView, on the framework's ImageView.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppCompatImageView extends android.widget.ImageView {
    public AppCompatImageView(Context context) {
        super(context);
    }

    /**
     * Ignores app:srcCompat in attrs, which AppCompat applies.
     */
    public AppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSupportImageTintList(android.content.res.ColorStateList tint) {
        setImageTintList(tint);
    }
}

