package androidx.media3.exoplayer;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A merged Runnable; kind 1: once the UPI app picker's pinned pay bar is laid out, the sheet's list
 * gets that much bottom padding, so its last app is not hidden under the bar.
 */
public final class b0 implements Runnable {
    private final CoordinatorLayout coordinator;
    private final View bar;
    private final ViewGroup container;

    public b0(CoordinatorLayout coordinator, View bar, ViewGroup container, int kind) {
        this.coordinator = coordinator;
        this.bar = bar;
        this.container = container;
    }

    @Override
    public void run() {
        View sheet = coordinator.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            sheet.setPadding(sheet.getPaddingLeft(), sheet.getPaddingTop(), sheet.getPaddingRight(), bar.getHeight());
        }
    }
}
