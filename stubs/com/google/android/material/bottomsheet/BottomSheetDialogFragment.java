// Stand-in for material's BottomSheetDialogFragment, on the Fragment stand-in: show() adds it to
// the FragmentManager; once its view is made it goes into a BottomSheetDialog that shows while
// the fragment is started; dismiss() closes the dialog and removes the fragment.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class BottomSheetDialogFragment extends Fragment {
    private Dialog dialog;
    private boolean cancelable = true;
    private boolean dismissed;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    /** The dialog's theme; 0 for the default one. */
    public int getTheme() {
        return 0;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        manager.beginTransaction().add(this, tag).commit();
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog == null) {
            dialog = onCreateDialog(null);
            if (getView() != null) {
                dialog.setContentView(getView());
            }
            dialog.setCancelable(cancelable);
            dialog.setOnDismissListener(this::onDismiss);
        }
        dialog.show();
    }

    public void onDismiss(DialogInterface dialogInterface) {
        if (!dismissed) {
            dismissed = true;
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitNow();
            }
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else {
            onDismiss(dialog);
        }
    }

    /** The stand-in's transactions never refuse a saved state, so this is dismiss(). */
    public void dismissAllowingStateLoss() {
        dismiss();
    }
}
