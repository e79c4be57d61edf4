/*
 * Shows each saved card as a RecyclerView row and gates its pay button on CVV length. Binding
 * fills in the bank name, masked number and network icon, and caps the CVV field at 4 characters
 * for AMEX or 3 otherwise. A per-row watcher enables the pay button only at exactly that length;
 * it is registered while the row is attached and removed on detach. Row colors come from the
 * theme, and the delete icon routes through ClickDispatcher kind 0, which reaches the
 * SavedCardsView via host.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.savedcards;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.core.api.ui.dialog.DialogClickListener2;
import com.cashfree.pg.core.hidden.utils.CardType;
import com.cashfree.pg.core.hidden.utils.CardUtil;
import com.cashfree.pg.ui.LayoutIds;
import com.cashfree.pg.ui.ViewIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public final class SavedCardsAdapter extends RecyclerView.Adapter {
  /**
   * Shared with SavedCardsView, which passes in its own cards list; rows are indexed by position
   * in it.
   */
  public final ArrayList cards;
  /**
   * Lets click handlers reach the owning SavedCardsView and its listener.
   */
  public final AdapterHost host;
  public final CFTheme theme;

  public SavedCardsAdapter(ArrayList cards, AdapterHost host, CFTheme theme) {
    this.cards = cards;
    this.host = host;
    this.theme = theme;
  }

  @Override // androidx.recyclerview.widget.RecyclerView.Adapter
  public final int getItemCount() {
    return this.cards.size();
  }

  @Override // androidx.recyclerview.widget.RecyclerView.Adapter
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    CardViewHolder cardViewHolder = (CardViewHolder) holder;
    // Reads the card at the holder's adapter position, the same index the watcher and the delete
    // click use.
    SavedCardsResponse.SavedCards savedCards = (SavedCardsResponse.SavedCards) this.cards.get(cardViewHolder.getAdapterPosition());
    String cardBankName = savedCards.getInstrumentMeta().getCardBankName();
    cardViewHolder.bankNameView.setText(cardBankName);
    cardViewHolder.maskedNumberView.setText(savedCards.getInstrumentDisplay());
    CardType cardTypeByName = CardUtil.getCardTypeByName(savedCards.getInstrumentMeta().getCardNetwork());
    TextView textView = cardViewHolder.cvvInput;
    // The length filter rejects extra characters, so for AMEX a fifth digit is dropped and the
    // field holds at most four, matching the exact length the watcher checks.
    if (cardTypeByName == CardType.AMEX) {
      textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    } else {
      textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
    }
    Integer frontResource = cardTypeByName.getFrontResource();
    AppCompatImageView appCompatImageView = cardViewHolder.networkIcon;
    // With no front image for the network, the icon is made INVISIBLE, which keeps its layout
    // space, and binding stops here.
    if (frontResource == null) {
      appCompatImageView.setVisibility(View.INVISIBLE);
      return;
    }
    appCompatImageView.setImageResource(cardTypeByName.getFrontResource());
    appCompatImageView.setVisibility(View.VISIBLE);
  }

  @Override // androidx.recyclerview.widget.RecyclerView.Adapter
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    // attachToRoot is false because RecyclerView adds the row itself.
    return new CardViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.cf_saved_card_item, viewGroup, false));
  }

  @Override // androidx.recyclerview.widget.RecyclerView.Adapter
  public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    CardViewHolder cardViewHolder = (CardViewHolder) holder;
    // Paired with the removal on detach, so a recycled row that reattaches has the watcher
    // registered once rather than once per attach.
    cardViewHolder.cvvInput.addTextChangedListener(cardViewHolder.cvvWatcher);
    super.onViewAttachedToWindow(cardViewHolder);
  }

  @Override // androidx.recyclerview.widget.RecyclerView.Adapter
  public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    CardViewHolder cardViewHolder = (CardViewHolder) holder;
    cardViewHolder.cvvInput.removeTextChangedListener(cardViewHolder.cvvWatcher);
    super.onViewDetachedFromWindow(cardViewHolder);
  }

  /**
   * Finds the row's views once and applies theme tints; as an inner class it can reach the
   * adapter's theme and cards.
   */
  public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView bankNameView;
    public final AppCompatImageView networkIcon;
    public final AppCompatTextView maskedNumberView;
    public final TextInputEditText cvvInput;
    public final MaterialButton payButton;
    /**
     * One watcher per holder, created with it, so add and remove always refer to the same
     * instance.
     */
    public final CvvTextWatcher cvvWatcher = new CvvTextWatcher();

    public CardViewHolder(View view) {
      super(view);
      AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(ViewIds.iv_delete_card);
      this.bankNameView = (AppCompatTextView) view.findViewById(ViewIds.tv_bank_name);
      this.networkIcon = (AppCompatImageView) view.findViewById(ViewIds.iv_card_network);
      this.maskedNumberView = (AppCompatTextView) view.findViewById(ViewIds.tv_mask_card_number);
      TextInputLayout textInputLayout = (TextInputLayout) view.findViewById(ViewIds.til_saved_card_cvv);
      this.cvvInput = (TextInputEditText) view.findViewById(ViewIds.tie_saved_card_cvv);
      MaterialButton materialButton = (MaterialButton) view.findViewById(ViewIds.btn_pay_now);
      this.payButton = materialButton;
      // Pay and delete clicks receive the holder itself, so their handlers can read its current
      // position.
      materialButton.setOnClickListener(new DialogClickListener2(this, 1));
      appCompatImageView.setOnClickListener(new ClickDispatcher(this, 0));
      // Color.parseColor throws IllegalArgumentException if a theme color string cannot be parsed.
      int[] hintColors = {Color.parseColor(SavedCardsAdapter.this.theme.getNavigationBarBackgroundColor()), Color.GRAY};
      int buttonColor = Color.parseColor(SavedCardsAdapter.this.theme.getButtonBackgroundColor());
      int buttonTextColor = Color.parseColor(SavedCardsAdapter.this.theme.getButtonTextColor());
      // Enabled controls take theme colors; disabled ones fall back to grey, or white for the
      // button text.
      int[][] states = {new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}};
      ColorStateList buttonTint = new ColorStateList(states, new int[]{buttonColor, Color.GRAY});
      ColorStateList buttonTextTint = new ColorStateList(states, new int[]{buttonTextColor, Color.WHITE});
      ColorStateList hintTint = new ColorStateList(states, hintColors);
      // The box stroke always uses the enabled hint color rather than a state list.
      textInputLayout.setBoxStrokeColor(hintColors[0]);
      textInputLayout.setHintTextColor(hintTint);
      materialButton.setBackgroundTintList(buttonTint);
      materialButton.setTextColor(buttonTextTint);
      // mutate gives this row its own drawable state, so tinting the delete icon does not change
      // other rows that share the same drawable resource.
      Drawable drawable = appCompatImageView.getDrawable().mutate();
      drawable.setTint(buttonColor);
    }

    /**
     * Exposes the outer adapter to ClickDispatcher and the watcher.
     */
    public final SavedCardsAdapter getAdapter() {
      return SavedCardsAdapter.this;
    }

    public final class CvvTextWatcher implements TextWatcher {
      public CvvTextWatcher() {
      }

      @Override // android.text.TextWatcher
      public final void afterTextChanged(Editable editable) {
      }

      @Override // android.text.TextWatcher
      public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override // android.text.TextWatcher
      public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        CardViewHolder cardViewHolder = CardViewHolder.this;
        SavedCardsAdapter adapter = cardViewHolder.getAdapter();
        // Looks up the network on every keystroke from the row's current position, because a
        // recycled holder may now be bound to a different card.
        CardType cardTypeByName = CardUtil.getCardTypeByName(((SavedCardsResponse.SavedCards) adapter.cards.get(cardViewHolder.getAdapterPosition())).getInstrumentMeta().getCardNetwork());
        MaterialButton materialButton = cardViewHolder.payButton;
        if (cardTypeByName == CardType.AMEX) {
          // Example: for AMEX, "123" leaves the button disabled and "1234" enables it; other
          // networks enable at exactly three characters, and clearing the field disables it again.
          materialButton.setEnabled(charSequence.toString().length() == 4);
          return;
        }
        materialButton.setEnabled(charSequence.toString().length() == 3);
      }
    }
  }
}
