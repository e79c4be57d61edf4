/*
 * Global layout callback for SavedCardsFragment that picks a height for the saved-cards list,
 * pushes it into the fragment's SavedCardsViewModel and then observes that height. A height cached
 * in ViewUtils is used when it is above zero: getSavedCardHeight when hideAddCard is set, and
 * getSavedCardHeightWithAddCard otherwise. Without a cached height, the transparent overlay's
 * measured height is used. Nothing runs once the fragment has lost its context.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.LiveData;

import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.viewmodel.SavedCardsViewModel;

public final class CardHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SavedCardsFragment fragment;
    /** The overlay's measured height, kept once measured (the fragment's selectedIndex is the Sodexo row). */
    private Integer overlayHeight = 0;

    public CardHeightLayoutListener(SavedCardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        SavedCardsFragment savedCardsFragment = this.fragment;
        if (savedCardsFragment.getContext() != null) {
            // Stores itself on the fragment so that SavedCardHeightObserver can later remove this
            // listener from the overlay's ViewTreeObserver.
            savedCardsFragment.layoutListener = this;
            if (savedCardsFragment.hideAddCard) {
                // A positive cached height, for example 480, is passed on as is. Zero means
                // nothing is cached yet, and the overlay is measured instead.
                if (ViewUtils.INSTANCE.getSavedCardHeight() > 0) {
                    SavedCardsViewModel savedCardsViewModel = savedCardsFragment.cardsViewModel;
                    if (savedCardsViewModel != null) {
                        savedCardsViewModel.setCardHeight(Integer.valueOf(ViewUtils.INSTANCE.getSavedCardHeight()));
                    }
                } else {
                    SavedCardsViewModel savedCardsViewModel2 = savedCardsFragment.cardsViewModel;
                    if (savedCardsViewModel2 != null) {
                        View view = savedCardsFragment.transparentOverlay;
                        // If there is no overlay view, the height passed on is null.
                        savedCardsViewModel2.setCardHeight(view != null ? Integer.valueOf(view.getMeasuredHeight()) : null);
                    }
                }
            } else if (ViewUtils.INSTANCE.getSavedCardHeightWithAddCard() > 0) {
                SavedCardsViewModel savedCardsViewModel3 = savedCardsFragment.cardsViewModel;
                if (savedCardsViewModel3 != null) {
                    savedCardsViewModel3.setCardHeight(Integer.valueOf(ViewUtils.INSTANCE.getSavedCardHeightWithAddCard()));
                }
            } else {
                // When overlayHeight is zero, the overlay is measured and the result kept in
                // overlayHeight. A nonzero value is reused as it is.
                if (overlayHeight == null || overlayHeight == 0) {
                    View view2 = savedCardsFragment.transparentOverlay;
                    // A null overlay leaves overlayHeight null, so the next layout pass measures
                    // again.
                    overlayHeight = view2 != null ? Integer.valueOf(view2.getMeasuredHeight()) : null;
                }
                SavedCardsViewModel savedCardsViewModel4 = savedCardsFragment.cardsViewModel;
                if (savedCardsViewModel4 != null) {
                    savedCardsViewModel4.setCardHeight(overlayHeight);
                }
            }
            SavedCardsViewModel savedCardsViewModel5 = savedCardsFragment.cardsViewModel;
            LiveData liveData = savedCardsViewModel5 != null ? savedCardsViewModel5.cardHeight : null;
            if (liveData == null) {
                return;
            }
            // Attaches a type 1 SavedCardHeightObserver to cardHeight, bound to the fragment's
            // view lifecycle owner. This is skipped when there is no view model or no cardHeight
            // LiveData.
            liveData.observe(savedCardsFragment.getViewLifecycleOwner(), new SavedCardHeightObserver(savedCardsFragment, 1));
        }
    }
}
