// Placeholder, compile-only, for the first-commit SavedCardsFragment (com.payu, still in
// pending.txt): bottomSheet is what a branch of the core DialogClickListener that no drop-in
// checkout job takes reads. Delete this file when the real class is built.
package com.payu.ui.view.fragments;

public class SavedCardsFragment extends androidx.fragment.app.Fragment {
    public com.payu.ui.model.widgets.RoundedCornerBottomSheet bottomSheet;
}
