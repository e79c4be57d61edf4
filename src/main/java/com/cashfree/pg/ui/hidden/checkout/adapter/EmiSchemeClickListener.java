/*
 * Selects an EMI scheme row and keeps the card detail row in step with that choice.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.view.View;

public final class EmiSchemeClickListener implements View.OnClickListener {
  public final EmiOptionAdapter adapter;
  public final int position;

  public EmiSchemeClickListener(EmiOptionAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    int previousPosition = adapter.selectedPosition;
    adapter.selectedPosition = position;
    EmiAdapterConfig adapterConfig = adapter.config;

    // The first selection appends the card detail row as the last option and announces the
    // insertion. Later selections refresh that last row with the new scheme's total as payload, so
    // the row must stay last.
    if (!adapterConfig.option.isEmiCardDetailViewAdded()) {
      adapterConfig.options.add(adapterConfig.option.getEmiDetailInfoForCard());
      adapterConfig.adapter.notifyItemInserted(adapterConfig.options.size() - 1);
    } else {
      Double totalAmount =
          adapter.emiOption.getSchemes().get(adapter.selectedPosition).getTotalAmount();
      adapterConfig.adapter.notifyItemChanged(adapterConfig.options.size() - 1, totalAmount);
    }
    // Both the old and new positions are redrawn, so each row rebinds against the updated
    // selectedPosition.
    adapter.notifyItemChanged(previousPosition);
    adapter.notifyItemChanged(adapter.selectedPosition);
  }
}
