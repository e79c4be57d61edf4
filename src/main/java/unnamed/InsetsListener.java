package unnamed;

import android.view.View;

import androidx.core.view.f0;
import androidx.core.view.t;

/** Window-insets listener of the checkout's sheets, by kind: kind 12 keeps the wallet MPIN sheet's buttons above the navigation bar and keyboard. */
public final class InsetsListener implements t {
    public final int kind;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public f0 g(View view, f0 insets) {
        int bottom = insets.getInsets(f0.Type.systemBars() | f0.Type.ime()).bottom;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
        return insets;
    }
}
