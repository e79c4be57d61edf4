/*
 * Boolean LiveData observer for NetBankingFragment's offer section, with type choosing the role.
 * Type 0 asks the offers view model to refresh when the value is true and offer data is already
 * present in the fragment's payment view model. Any other type removes the first Offer section
 * from both sectionList and the adapter. It then adds a new Offer section back only when the value
 * is true and the fragment's offers collection is null or empty.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.ui.model.adapters.NetBankingAdapter;
import com.payu.ui.model.models.AdapterViewSections;
import com.payu.ui.viewmodel.OfferViewModel;
import com.payu.ui.viewmodel.OffersViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class OffersSectionObserver implements Observer {
    public final int type;
    public final NetBankingFragment owner;

    public OffersSectionObserver(NetBankingFragment netBankingFragment, int i) {
        this.type = i;
        this.owner = netBankingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        OffersViewModel offersViewModel;
        Object obj2;
        // The cast happens before the switch, so both types expect a Boolean. Type 0 unboxes it
        // directly and fails on null, while the other type checks for null first.
        Boolean bool = (Boolean) obj;
        switch(this.type) {
            case 0:
                if (bool) {
                    NetBankingFragment netBankingFragment = this.owner;
                    OfferViewModel offerViewModel = netBankingFragment.paymentViewModel;
                    // The refresh is skipped when offerData is null or no offers view model is
                    // set.
                    if ((offerViewModel != null ? offerViewModel.offerData : null) != null && (offersViewModel = netBankingFragment.offersViewModel) != null) {
                        offersViewModel.refreshOffers(null);
                        break;
                    }
                }
                break;
            default:
                NetBankingFragment netBankingFragment = this.owner;
                ArrayList sectionList = netBankingFragment.sectionList;
                // Find the existing offer section, if any, so it can be replaced
                Iterator it = sectionList.iterator();
                while (true) {
                    if (it.hasNext()) {
                        obj2 = it.next();
                        if (((AdapterViewSections) obj2) instanceof AdapterViewSections.Offer) {
                            break;
                        }
                    } else {
                        obj2 = null;
                        break;
                    }
                }
                AdapterViewSections adapterViewSections = (AdapterViewSections) obj2;
                // Removal runs for every value, including false and null, so a false value leaves
                // no offer section at all.
                if (adapterViewSections != null) {
                    NetBankingAdapter netBankingAdapter = netBankingFragment.netBankingAdapter;
                    if (netBankingAdapter == null) {
                        netBankingAdapter = null;
                    }
                    netBankingAdapter.removeSections(adapterViewSections);
                    sectionList.remove(adapterViewSections);
                }
                if (bool != null && bool.booleanValue()) {
                    Collection collection = netBankingFragment.offers;
                    // The new Offer section is added only when there are no offers. With a
                    // non-empty offers collection, the section stays removed.
                    if (collection == null || collection.isEmpty()) {
                        AdapterViewSections adapterViewSections2 = new AdapterViewSections.Offer(0, 1, null);
                        // It is appended to sectionList, and the same instance goes to the
                        // adapter, so the next change can find it and remove it from both.
                        sectionList.add(adapterViewSections2);
                        NetBankingAdapter netBankingAdapter2 = netBankingFragment.netBankingAdapter;
                        if (netBankingAdapter2 == null) {
                            netBankingAdapter2 = null;
                        }
                        netBankingAdapter2.addSection(adapterViewSections2);
                    }
                }
                break;
        }
    }
}
