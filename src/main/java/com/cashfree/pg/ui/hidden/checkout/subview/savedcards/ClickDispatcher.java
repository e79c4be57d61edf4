/*
 * Routes a click to one of several targets chosen by kind, casting target to the type that kind
 * expects, so a mismatched pair throws ClassCastException. Kind 0 handles a saved card's delete
 * icon by opening a delete dialog on the checkout activity. Kinds 1 and 2 call into their targets,
 * and every other kind goes to the ChallengeFragment static helper.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.savedcards;

import android.app.Dialog;
import android.view.View;

import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.dialog.SavedCardDeleteDialog;
import com.payu.ui.view.activities.CheckoutActivity;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;

/**
 * Shared click listener; {@code kind} selects which target the click is routed to.
 */
public final class ClickDispatcher implements View.OnClickListener {
  public final int kind;
  public final Object target;

  public ClickDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View v) {
    final Object target = this.target;
    switch (kind) {
      case 0:
        // Looks up the card by the holder's current adapter position and requires the view's
        // listener to be the checkout activity.
        final SavedCardsAdapter.CardViewHolder cardViewHolder = (SavedCardsAdapter.CardViewHolder) target;
        SavedCardsAdapter adapter = cardViewHolder.getAdapter();
        int adapterPosition = cardViewHolder.getAdapterPosition();
        SavedCardsResponse.SavedCards savedCards = (SavedCardsResponse.SavedCards) adapter.cards.get(adapterPosition);
        SavedCardsView savedCardsView = adapter.host.view;
        CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity = (CashfreeNativeCheckoutActivity) savedCardsView.listener;
        Dialog dialog = cashfreeNativeCheckoutActivity.activeDialog;
        // Only one dialog is kept in activeDialog: a showing one is dismissed before it is
        // replaced, so delete dialogs do not stack.
        if (dialog != null && dialog.isShowing()) {
          cashfreeNativeCheckoutActivity.activeDialog.dismiss();
        }
        cashfreeNativeCheckoutActivity.activeDialog = new SavedCardDeleteDialog(cashfreeNativeCheckoutActivity, cashfreeNativeCheckoutActivity.theme, savedCards, cashfreeNativeCheckoutActivity);
        cashfreeNativeCheckoutActivity.activeDialog.show();
        return;
      // Kind 1 reports TRUE to the item holder's listener.
      case 1:
        ((com.cashfree.pg.ui.hidden.seamless.adapter.SeamlessAdapter.ItemHolder) target).listener.onResult(Boolean.TRUE);
        return;
      case 2:
        ((CheckoutActivity) target).C(false);
        return;
      default:
        ChallengeFragment.r((ChallengeFragment) target, v);
        return;
    }
  }
}
