// Stand-in for material's BottomSheetDialog, on AppCompatDialog: its content sits in the sheet
// (id design_bottom_sheet) inside a coordinator (id coordinator) inside the sheet's container
// (id container), as material lays them out.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.R;

public class BottomSheetDialog extends AppCompatDialog {
    public BottomSheetDialog(Context context) {
        super(context);
    }

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setContentView(int layoutResId) {
        setContentView(LayoutInflater.from(getContext()).inflate(layoutResId, null));
    }

    @Override
    public void setContentView(View view) {
        FrameLayout container = new FrameLayout(getContext());
        container.setId(R.id.container);
        CoordinatorLayout coordinator = new CoordinatorLayout(getContext());
        coordinator.setId(R.id.coordinator);
        FrameLayout sheet = new FrameLayout(getContext());
        sheet.setId(R.id.design_bottom_sheet);
        sheet.addView(view);
        coordinator.addView(sheet);
        container.addView(coordinator);
        super.setContentView(container);
    }

    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return BottomSheetBehavior.from(findViewById(R.id.design_bottom_sheet));
    }
}
