// Stand-in for AndroidX's DividerItemDecoration (R8 name m); a is its divider drawable.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class m extends RecyclerView.ItemDecoration {
    public Drawable a;

    public m(Context context) {
    }
}
