package com.payu.ui.view.fragments;

import com.payu.cardscanner.callbacks.PayUCardListener;

/**
 * Implements the card scanner callback with no members of its own.
 */
public final class CardScannerListener implements PayUCardListener {
}
