/*
 * Holds the SavedCardsView that saved-card row clicks reach through the adapter.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.savedcards;

public final class AdapterHost {
  public final SavedCardsView view;

  public AdapterHost(SavedCardsView savedCardsView) {
    this.view = savedCardsView;
  }
}
