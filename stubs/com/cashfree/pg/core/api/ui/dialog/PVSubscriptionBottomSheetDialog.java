// Placeholder, compile-only, for the first-commit PVSubscriptionBottomSheetDialog (still in
// pending.txt; the subscriptions issue brings it): b(dialog, view) is its cancel click, which only a
// branch of DialogClickListener2 that the drop-in checkout never takes calls. Delete this file when
// the real class is built.
package com.cashfree.pg.core.api.ui.dialog;

import android.view.View;

public class PVSubscriptionBottomSheetDialog {
    public static void b(PVSubscriptionBottomSheetDialog dialog, View view) {
    }
}
