/*
 * Two observers for NetBankingFragment, picked by kind. Kind 0 calls removeOffers when it receives
 * true and ignores false. Any other kind passes the Boolean to the adapter as the
 * show-offer-in-UPI-collect flag.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.ui.model.adapters.NetBankingAdapter;

public final class OffersObserver implements Observer {
    public final int kind;
    public final NetBankingFragment host;

    public OffersObserver(NetBankingFragment netBankingFragment, int i) {
        this.kind = i;
        this.host = netBankingFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    this.host.removeOffers();
                    break;
                }
                break;
            default:
                NetBankingFragment fragment = this.host;
                Boolean bool = (Boolean) obj;
                // Expects the fragment's adapter to be set. The value is forwarded as it is, so
                // both true and false take effect.
                NetBankingAdapter netBankingAdapter = fragment.netBankingAdapter;
                if (netBankingAdapter == null) {
                    netBankingAdapter = null;
                }
                netBankingAdapter.setShowOfferViewInUPICollect(bool.booleanValue());
                break;
        }
    }
}
