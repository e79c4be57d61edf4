/*
 * Builds the saved-cards section by inflating its layout into the given container, keeping a
 * resizable copy of the cards, and connecting them to a SavedCardsAdapter through an AdapterHost
 * that points back here. The listener is what delete clicks cast to the checkout activity.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.savedcards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.ui.LayoutIds;
import com.cashfree.pg.ui.ViewIds;

import java.util.ArrayList;
import java.util.Arrays;

public final class SavedCardsView {
  public SavedCardsAdapter adapter;
  public final ArrayList cards;
  public SavedCardsListener listener;
  public RecyclerView recyclerView;
  public final AppCompatTextView tokenizeText;

  public SavedCardsView(ViewGroup viewGroup, SavedCardsResponse.SavedCards[] savedCardsArr, SavedCardsListener savedCardsListener, CFTheme theme) {
    // Copies the array into a resizable list, since Arrays.asList alone is fixed-size; this same
    // list is handed to the adapter.
    this.cards = new ArrayList(Arrays.asList(savedCardsArr));
    this.listener = savedCardsListener;
    View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.cf_saved_card_layout, viewGroup, false);
    // Index 0 puts this section before the container's existing children.
    viewGroup.addView(inflate, 0);
    this.recyclerView = (RecyclerView) inflate.findViewById(ViewIds.rv_saved_cards);
    this.tokenizeText = (AppCompatTextView) inflate.findViewById(ViewIds.tv_tokenize_cards);
    SavedCardsAdapter savedCardsAdapter = new SavedCardsAdapter(this.cards, new AdapterHost(this), theme);
    this.adapter = savedCardsAdapter;
    this.recyclerView.setAdapter(savedCardsAdapter);
  }

  public interface SavedCardsListener {
  }
}
