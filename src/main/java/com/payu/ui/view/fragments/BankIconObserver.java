/*
 * LiveData observer that serves two NetBankingFragment streams, with the type given at
 * construction choosing which one it handles. Type 0 passes an Integer icon value to the adapter's
 * setAllBanksIcon, and any other type passes a Boolean to setDisplayTopBanks. The fragment's
 * netBankingAdapter is read each time a value arrives, so it has to be set before the LiveData
 * emits.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.ui.model.adapters.NetBankingAdapter;

public final class BankIconObserver implements Observer {
    public final int type;
    public final NetBankingFragment owner;

    public BankIconObserver(NetBankingFragment netBankingFragment, int i) {
        this.type = i;
        this.owner = netBankingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                Integer num = (Integer) obj;
                NetBankingAdapter netBankingAdapter = this.owner.netBankingAdapter;
                if (netBankingAdapter == null) {
                    netBankingAdapter = null;
                }
                netBankingAdapter.setAllBanksIcon(num);
                return;
            default:
                Boolean bool = (Boolean) obj;
                NetBankingAdapter netBankingAdapter2 = this.owner.netBankingAdapter;
                (netBankingAdapter2 != null ? netBankingAdapter2 : null).setDisplayTopBanks(bool);
                return;
        }
    }
}
