package com.payu.ui.view.fragments

import android.view.ViewTreeObserver

/** Once the saved cards' screen is laid out again (its offer view changed), keeps the card area where it was. */
class SavedCardsGlobalLayoutListener(private val fragment: SavedCardsFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        fragment.savedCardsView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        fragment.cardsViewModel?.updatePosition(fragment.pendingPosition, fragment.initiatedFrom)
    }
}
