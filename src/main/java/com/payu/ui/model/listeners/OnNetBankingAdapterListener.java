package com.payu.ui.model.listeners;

/** Hears a bank picked in a net-banking list. */
public interface OnNetBankingAdapterListener {
}
