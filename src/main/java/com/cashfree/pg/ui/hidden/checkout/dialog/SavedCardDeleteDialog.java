/*
 * Asks the user to confirm deleting one saved card in a bottom sheet. onCreate shows the card's
 * instrument display text, colors the confirm and cancel buttons from the theme and wires the
 * close, cancel and confirm controls. Confirm goes to ActionClickListener with action 0, which
 * reads the card and listener from this dialog and starts the deletion.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.ui.LayoutIds;
import com.cashfree.pg.ui.ViewIds;
import com.cashfree.pg.ui.hidden.checkout.subview.savedcards.SavedCardsView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

public final class SavedCardDeleteDialog extends BottomSheetDialog {
    public final CFTheme theme;
    public final SavedCardsResponse.SavedCards card;
    /**
     * ActionClickListener casts this to CashfreeNativeCheckoutActivity on confirm, so it must be
     * that activity for deletion to proceed.
     */
    public final SavedCardsView.SavedCardsListener listener;

    public AppCompatTextView maskedNumberView;
    public AppCompatImageView closeButton;

    public MaterialButton cancelButton;
    public MaterialButton confirmButton;

    public SavedCardDeleteDialog(
            Context context,
            CFTheme theme,
            SavedCardsResponse.SavedCards card,
            SavedCardsView.SavedCardsListener listener
    ) {
        super(context, R.style.CFBottomSheetDialog);
        this.theme = theme;
        this.card = card;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.cf_saved_card_delete_dialog);

        maskedNumberView = findViewById(ViewIds.tv_masked_card_number);
        closeButton = findViewById(ViewIds.iv_dialog_close);
        cancelButton = findViewById(ViewIds.btn_delete_cancel);
        confirmButton = findViewById(ViewIds.btn_delete_confirm);

        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}, // enabled
                new int[]{-android.R.attr.state_enabled} // disabled
        };

        // With the enabled state listed first, the confirm button uses the theme button colors
        // when enabled, and gray with white text when disabled.
        int[] colors = new int[]{Color.parseColor(
                theme.getButtonBackgroundColor()
        ), Color.GRAY};
        int[] textColors = new int[]{Color.parseColor(
                theme.getButtonTextColor()
        ), Color.WHITE};

        ColorStateList btnCsl = new ColorStateList(states, colors);
        ColorStateList txtCsl = new ColorStateList(states, textColors);

        confirmButton.setBackgroundTintList(btnCsl);
        confirmButton.setTextColor(txtCsl);

        // Cancel reuses the background color list for its text and stroke, giving an outlined
        // button in the same color.
        cancelButton.setTextColor(btnCsl);
        cancelButton.setStrokeColor(btnCsl);

        // A back press or a touch outside the sheet closes it without deleting anything.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        maskedNumberView.setText(card.getInstrumentDisplay());

        closeButton.setOnClickListener(new OnClickDispatcher(this, 1));
        cancelButton.setOnClickListener(new DialogClickListener(this, 1));
        // Action 0 selects the saved-card delete branch, which reads card and listener from this
        // dialog.
        confirmButton.setOnClickListener(new ActionClickListener(this, 0));
    }
}
