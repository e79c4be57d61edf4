/*
 * Observes two values for NetBankingFragment, picked by kind. Kind 0 takes a Boolean and, on true,
 * gives the adapter a TPV account view built from the view model's account list. That view is
 * flagged by whether the fragment's payment type is UPI or net banking. Any other kind takes timer
 * text and keeps the login row, a LoginSection, in step with it and with the view model's phone
 * number. It either updates the existing row in place or adds a new one. Changes go to both
 * sectionList and netBankingAdapter.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.PaymentType;
import com.payu.ui.model.adapters.NetBankingAdapter;
import com.payu.ui.model.models.AdapterViewSections;
import com.payu.ui.viewmodel.OfferViewModel;
import com.payu.ui.viewmodel.PaymentViewModel2;

import java.util.ArrayList;
import java.util.Iterator;

public final class LoginSectionObserver implements Observer {
    public final int kind;
    public final NetBankingFragment host;

    public LoginSectionObserver(NetBankingFragment netBankingFragment, int i) {
        this.kind = i;
        this.host = netBankingFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String phoneNumber;
        kotlin.Unit unit;
        switch (this.kind) {
            case 0:
                // Only a true value shows the account view; false leaves the adapter untouched.
                if (((Boolean) obj).booleanValue()) {
                    NetBankingFragment netBankingFragment = this.host;
                    PaymentViewModel2 paymentViewModel2 = netBankingFragment.paymentViewModel;
                    ArrayList accountList;
                    // Falls back to an empty list when there is no view model or it has no account
                    // list, so the view is still built.
                    if (paymentViewModel2 == null || (accountList = paymentViewModel2.getTpvAccountList()) == null) {
                        accountList = new ArrayList<>();
                    }
                    AdapterViewSections.TpvAccountView tpvAccountView = new AdapterViewSections.TpvAccountView(accountList, 0, 2, null);
                    NetBankingAdapter netBankingAdapter = netBankingFragment.netBankingAdapter;
                    if (netBankingAdapter == null) {
                        netBankingAdapter = null;
                    }
                    // The first flag is true for UPI, the second for net banking.
                    netBankingAdapter.setTpvAccountInfoView(tpvAccountView, netBankingFragment.paymentType == PaymentType.UPI, netBankingFragment.paymentType == PaymentType.NB);
                    break;
                }
                break;
            default:
                // For any other kind the value is the timer text for the login row, and the phone
                // number is read from the view model again on each change.
                NetBankingFragment fragment = this.host;
                String timerText = (String) obj;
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
                OfferViewModel offerViewModel = fragment.paymentViewModel;
                if (offerViewModel != null) {
                    phoneNumber = offerViewModel.getPhoneNumber();
                } else {
                    phoneNumber = null;
                }
                // When a row exists, its timer and phone are updated in place and then only its
                // adapter position is refreshed.
                if (adapterViewSections != null) {
                    AdapterViewSections.LoginSection loginSection = adapterViewSections instanceof AdapterViewSections.LoginSection ? (AdapterViewSections.LoginSection) adapterViewSections : null;
                    if (loginSection != null) {
                        loginSection.setTimerString(timerText);
                    }
                    if (loginSection != null) {
                        loginSection.setPhoneNumber(phoneNumber);
                    }
                    NetBankingAdapter indexAdapter = fragment.netBankingAdapter;
                    if (indexAdapter == null) {
                        indexAdapter = null;
                    }
                    int findIndexOfSection = indexAdapter.findIndexOfSection(adapterViewSections);
                    // -1 means the adapter does not hold this row, so no update or refresh is
                    // sent.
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
                        // The "NO_ANIM" payload is handed to the adapter's bind step for this one
                        // item.
                        notifyAdapter.notifyItemChanged(findIndexOfSection, "NO_ANIM");
                    }
                    // unit marks that a login row was found; it stays null only when none exists.
                    unit = kotlin.Unit.INSTANCE;
                } else {
                    unit = null;
                }
                // With no row yet, one is added only if there is something to show: non-empty
                // timer text or a phone number. For example, timer "" with a null phone adds
                // nothing, while timer "00:30" adds a row.
                if (unit == null && ((timerText != null && timerText.length() != 0) || phoneNumber != null)) {
                    AdapterViewSections.LoginSection newLoginSection = new AdapterViewSections.LoginSection(false, timerText, phoneNumber, false, 0, 25, null);
                    arrayList.add(newLoginSection);
                    NetBankingAdapter addAdapter = fragment.netBankingAdapter;
                    (addAdapter != null ? addAdapter : null).addSection(newLoginSection);
                    break;
                }
                break;
        }
    }
}
