package com.cashfree.pg.core.api.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.f0;

/** Base of the com.cashfree screens, which draw edge to edge. */
public class CoreBaseActivity extends AppCompatActivity {

    /**
     * Insets listener: pads the view by the system-bar insets (type mask 7 = status, navigation and
     * caption bars), so its content clears them, and passes the insets on unchanged. The padding is
     * set from the insets, not added to the current padding, so repeated dispatches do not add up.
     */
    public static f0 y(View view, f0 insets) {
        f0.Insets bars = insets.a_4.f(7);
        view.setPadding(bars.a, bars.b_3, bars.c, bars.d);
        return insets;
    }

    /** Placeholder of the task failure listener that media3 analytics d hands over; no job reaches it. */
    public static void x(Exception exception) {
    }

    /**
     * Insets listener of a screen's view, as the merged listener (InsetsListener, other kinds)
     * calls it: the view keeps its base padding and clears the system bars.
     */
    public static f0 applyInsets(CoreBaseActivity activity, View view, int basePadding, View v, f0 insets) {
        f0.Insets bars = insets.a_4.f(7);
        view.setPadding(basePadding + bars.a, basePadding + bars.b_3, basePadding + bars.c, basePadding + bars.d);
        return insets;
    }
}
