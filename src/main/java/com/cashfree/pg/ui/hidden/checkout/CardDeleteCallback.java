package com.cashfree.pg.ui.hidden.checkout;

/**
 * Ends a saved card's delete: once the server has deleted the card it leaves the saved-cards list
 * (and the list goes when it was the last card); either way the delete dialog closes.
 */
public final class CardDeleteCallback {
    private final CashfreeNativeCheckoutActivity activity;
    private final String instrumentId;

    public CardDeleteCallback(CashfreeNativeCheckoutActivity activity, String instrumentId) {
        this.activity = activity;
        this.instrumentId = instrumentId;
    }

    public void onDeleted() {
        activity.removeSavedCard(instrumentId);
        onDeleteFailed();
    }

    public void onDeleteFailed() {
        if (activity.activeDialog != null && activity.activeDialog.isShowing()) {
            activity.activeDialog.dismiss();
        }
    }
}
