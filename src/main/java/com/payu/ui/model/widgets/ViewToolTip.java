package com.payu.ui.model.widgets;

import android.view.View;

// Placeholder of a checkout class (R8 name ViewToolTip) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class ViewToolTip {
    public static void b(ViewToolTip toolTip, androidx.core.widget.NestedScrollView view, int scrollX, int scrollY,
            int oldScrollX, int oldScrollY) {
    }

    public static final class Companion {
        public static final class TooltipView {
            public static void a(TooltipView view) {
            }

            public static void b(TooltipView view, View clicked) {
            }
        }
    }
}
