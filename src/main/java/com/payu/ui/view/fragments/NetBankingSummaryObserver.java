/*
 * LiveData observer for NetBankingFragment with two roles chosen by type. Type 0 passes a
 * PaymentOption to the adapter so the matching bank list item shows an error. Any other type takes
 * a summary String and replaces the first Summary section in the fragment's sectionList with a new
 * one holding that text, updating both the list and the adapter. Both roles ignore null, and the
 * summary role also ignores an empty string.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.PaymentOption;
import com.payu.ui.model.adapters.NetBankingAdapter;
import com.payu.ui.model.models.AdapterViewSections;

import java.util.ArrayList;
import java.util.Iterator;

public final class NetBankingSummaryObserver implements Observer {
    public final int type;
    public final NetBankingFragment owner;

    public NetBankingSummaryObserver(NetBankingFragment netBankingFragment, int i) {
        this.type = i;
        this.owner = netBankingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Object obj2;
        switch (this.type) {
            case 0:
                PaymentOption paymentOption = (PaymentOption) obj;
                if (paymentOption != null) {
                    NetBankingAdapter netBankingAdapter = this.owner.netBankingAdapter;
                    if (netBankingAdapter == null) {
                        netBankingAdapter = null;
                    }
                    netBankingAdapter.setErrorOnBankListItem(paymentOption);
                    return;
                }
                return;
            default:
                String str = (String) obj;
                // An empty string, like null, leaves any existing summary in place rather than
                // removing it.
                if (str != null && str.length() > 0) {
                    NetBankingFragment netBankingFragment = this.owner;
                    ArrayList sectionList = netBankingFragment.sectionList;
                    // Find the existing summary section, if any, so it can be replaced
                    Iterator it = sectionList.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            obj2 = it.next();
                            // The search stops at the first Summary, so any later ones stay in the
                            // list.
                            if (((AdapterViewSections) obj2) instanceof AdapterViewSections.Summary) {
                                break;
                            }
                        } else {
                            obj2 = null;
                            break;
                        }
                    }
                    AdapterViewSections adapterViewSections = (AdapterViewSections) obj2;
                    if (adapterViewSections != null) {
                        NetBankingAdapter netBankingAdapter2 = netBankingFragment.netBankingAdapter;
                        if (netBankingAdapter2 == null) {
                            netBankingAdapter2 = null;
                        }
                        netBankingAdapter2.removeSections(adapterViewSections);
                        // The same instance is removed from the adapter and from sectionList,
                        // which keeps the two in step.
                        sectionList.remove(adapterViewSections);
                    }
                    AdapterViewSections adapterViewSections2 = new AdapterViewSections.Summary(str, 0, 2, null);
                    // The old summary leaves both; the new one is appended to sectionList and then
                    // handed to the adapter.
                    sectionList.add(adapterViewSections2);
                    NetBankingAdapter netBankingAdapter3 = netBankingFragment.netBankingAdapter;
                    (netBankingAdapter3 != null ? netBankingAdapter3 : null).addSection(adapterViewSections2);
                    return;
                }
                return;
        }
    }
}
