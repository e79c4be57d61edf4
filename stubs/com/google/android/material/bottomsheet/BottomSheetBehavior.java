// Stand-in for material's BottomSheetBehavior: the sheet's state (collapsed or expanded), kept on
// the sheet view. R8 names: j = from, r = setState.
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior<V extends View> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;

    private final View sheet;

    private BottomSheetBehavior(View sheet) {
        this.sheet = sheet;
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        return new BottomSheetBehavior<>(view);
    }

    public static <V extends View> BottomSheetBehavior<V> j(V view) {
        return from(view);
    }

    public void setState(int state) {
        sheet.setTag(com.google.android.material.R.id.design_bottom_sheet, state);
    }

    public void r(int state) {
        setState(state);
    }

    public int getState() {
        Object state = sheet.getTag(com.google.android.material.R.id.design_bottom_sheet);
        return state == null ? STATE_COLLAPSED : (Integer) state;
    }
}
