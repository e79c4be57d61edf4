package com.payu.ui.model.widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A bottom sheet that shows a layout; its listener binds the layout's views once they are made.
 */
public class RoundedCornerBottomSheet extends com.google.android.material.bottomsheet.e {

    /** Binds the views of a sheet's layout. */
    public interface OnBottomSheetListener {
        void getInflatedView(View view, RoundedCornerBottomSheet bottomSheet);

        /** The sheet was attached to its screen, or left it. */
        default void bottomSheetAttach() {
        }

        default void bottomSheetDetach() {
        }

        /** The screen's own way of closing the sheet. */
        default void handleBottomSheetClose() {
        }
    }

    private int layoutId;
    private OnBottomSheetListener listener;

    public static RoundedCornerBottomSheet newInstance(int layoutId, OnBottomSheetListener listener) {
        RoundedCornerBottomSheet sheet = new RoundedCornerBottomSheet();
        sheet.layoutId = layoutId;
        sheet.listener = listener;
        return sheet;
    }

    /** A sheet of the layout whose listener is set once it is made (setListener). */
    public static RoundedCornerBottomSheet newInstance(int layoutId) {
        return newInstance(layoutId, null);
    }

    public void setListener(OnBottomSheetListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        if (listener != null) {
            listener.bottomSheetAttach();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (listener != null) {
            listener.bottomSheetDetach();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (listener != null) {
            listener.getInflatedView(view, this);
        }
    }
}
