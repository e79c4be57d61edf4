/*
 * Observes two Boolean values for NetBankingFragment, picked by kind. For kind 0, true clears the
 * fragment's selection. False keeps or drops the login row depending on whether a global vault
 * phone number is saved, then re-posts the selected payment option with its error cleared. Any
 * other kind sets whether the adapter hides its search view. Row changes are made on both
 * sectionList and netBankingAdapter.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.payu.base.models.PaymentOption;
import com.payu.ui.model.adapters.NetBankingAdapter;
import com.payu.ui.model.models.AdapterViewSections;
import com.payu.ui.viewmodel.OfferViewModel;
import com.payu.ui.viewmodel.PaymentViewModel2;

import java.util.ArrayList;
import java.util.Iterator;

public final class PhoneVerificationObserver implements Observer {
    public final int kind;
    public final NetBankingFragment host;

    public PhoneVerificationObserver(NetBankingFragment netBankingFragment, int i) {
        this.kind = i;
        this.host = netBankingFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        LiveData<String> liveData;
        String value;
        switch (this.kind) {
            case 0:
                NetBankingFragment fragment = this.host;
                // On false the login row is either dropped or refreshed, and then the selected
                // option's error is cleared; true only clears the fragment's selection.
                if (!((Boolean) obj).booleanValue()) {
                    ArrayList<AdapterViewSections> arrayList = fragment.sectionList;
                    Iterator<AdapterViewSections> it = arrayList.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            AdapterViewSections next = it.next();
                            if (next instanceof AdapterViewSections.LoginSection) {
                                obj = next;
                                break;
                            }
                        } else {
                            obj = null;
                            break;
                        }
                    }
                    AdapterViewSections adapterViewSections = (AdapterViewSections) obj;
                    if (adapterViewSections != null) {
                        PaymentViewModel2 paymentViewModel2 = fragment.paymentViewModel;
                        // With no saved global vault number, the row is taken out of both the
                        // adapter and sectionList, keeping the two in step. No saved number means
                        // no view model, no LiveData, or a null or empty value.
                        if (paymentViewModel2 == null || (liveData = paymentViewModel2.getGlobalVaultPhoneNumber()) == null || (value = liveData.getValue()) == null || value.length() == 0) {
                            NetBankingAdapter netBankingAdapter = fragment.netBankingAdapter;
                            (netBankingAdapter != null ? netBankingAdapter : null).removeSections(adapterViewSections);
                            arrayList.remove(adapterViewSections);
                        } else {
                            // With a saved number, the row keeps its place but takes the phone
                            // number from the view model, and then only its position is rebound.
                            OfferViewModel offerViewModel = fragment.paymentViewModel;
                            String phoneNumber = offerViewModel != null ? offerViewModel.getPhoneNumber() : null;
                            AdapterViewSections.LoginSection loginSection = adapterViewSections instanceof AdapterViewSections.LoginSection ? (AdapterViewSections.LoginSection) adapterViewSections : null;
                            if (loginSection != null) {
                                loginSection.setPhoneNumber(phoneNumber);
                            }
                            NetBankingAdapter fragmentAdapter = fragment.netBankingAdapter;
                            NetBankingAdapter indexAdapter = fragmentAdapter == null ? null : fragmentAdapter;
                            int findIndexOfSection = indexAdapter.findIndexOfSection(adapterViewSections);
                            // -1 means the adapter does not hold the row, so nothing is rebound.
                            if (findIndexOfSection != -1) {
                                NetBankingAdapter updateAdapter = fragment.netBankingAdapter;
                                if (updateAdapter == null) {
                                    updateAdapter = null;
                                }
                                updateAdapter.updateSection(findIndexOfSection, adapterViewSections);
                                NetBankingAdapter notifyAdapter = fragment.netBankingAdapter;
                                if (notifyAdapter == null) {
                                    notifyAdapter = null;
                                }
                                notifyAdapter.notifyItemChanged(findIndexOfSection, "NO_ANIM");
                            }
                        }
                    }
                    // This runs whether or not a login row was found. The selected option's error
                    // is set to an empty string and the option is re-posted, so observers of
                    // paymentOptionLiveData receive it again; a null option is posted as null.
                    PaymentViewModel2 viewModel = fragment.paymentViewModel;
                    if (viewModel != null) {
                        MutableLiveData<PaymentOption> paymentOptionLiveData = viewModel.paymentOptionLiveData;
                        PaymentOption paymentOption = viewModel.selectedPaymentOption;
                        if (paymentOption != null) {
                            paymentOption.setError("");
                        }
                        paymentOptionLiveData.setValue(paymentOption);
                        break;
                    }
                    break;
                } else {
                    fragment.clearSelection();
                    break;
                }
            default:
                // For the other kind, the Boolean is passed to the adapter as the hide-search-view
                // flag.
                NetBankingAdapter searchAdapter = this.host.netBankingAdapter;
                if (searchAdapter == null) {
                    searchAdapter = null;
                }
                searchAdapter.setHideSearchView(((Boolean) obj).booleanValue());
                break;
        }
    }
}
