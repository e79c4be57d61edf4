// Stand-in for AppCompat's AppCompatDialog, on the framework's Dialog.
package androidx.appcompat.app;

import android.content.Context;

public class AppCompatDialog extends android.app.Dialog {
    public AppCompatDialog(Context context) {
        super(context);
    }

    public AppCompatDialog(Context context, int theme) {
        super(context, theme);
    }
}
