/*
 * LiveData observer for SavedCardsFragment with two roles chosen by type. Type 0 loads a new card
 * list into the saved-cards adapter and redraws it, but only while the fragment has a context and
 * initiatedFrom equals the literal tested. Any other type hides the add-new-card header for true
 * and shows it for false. If hideAddCard and showManageCards are both set, the header is left
 * unchanged.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

import com.payu.ui.model.adapters.SavedCardsListAdapter;

import java.util.ArrayList;

public final class SavedCardsListObserver implements Observer {
    public final int type;
    public final SavedCardsFragment owner;

    public SavedCardsListObserver(SavedCardsFragment savedCardsFragment, int i) {
        this.type = i;
        this.owner = savedCardsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch(this.type) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                SavedCardsFragment savedCardsFragment = this.owner;
                if (savedCardsFragment.getContext() != null && savedCardsFragment.initiatedFrom.equals("Sodexo")) {
                    SavedCardsListAdapter savedCardsListAdapter = savedCardsFragment.savedCardsAdapter;
                    if (savedCardsListAdapter != null) {
                        // The whole list is replaced and then redrawn with notifyDataSetChanged,
                        // since no per-item change is reported.
                        savedCardsListAdapter.setSavedCardsList(arrayList);
                    }
                    if (savedCardsListAdapter != null) {
                        savedCardsListAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                break;
            default:
                Boolean bool = (Boolean) obj;
                SavedCardsFragment savedCardsFragment2 = this.owner;
                View view;
                if (savedCardsFragment2.hideAddCard && savedCardsFragment2.showManageCards) {
                    break;
                } else if (bool.booleanValue() && (view = savedCardsFragment2.addNewCardHeader) != null) {
                    view.setVisibility(View.GONE);
                    break;
                } else {
                    view = savedCardsFragment2.addNewCardHeader;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
        }
    }
}
