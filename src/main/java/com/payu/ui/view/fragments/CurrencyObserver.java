/*
 * Observes two values for NetBankingFragment, picked by kind. Kind 0 takes a String and sets it as
 * the adapter's all-banks text. Any other kind takes a Boolean that adds or removes a
 * currency-choice row, an AddNewCard section. True rebuilds the row with the payable total of
 * amount plus convenience fee, and false takes it off the adapter. It reads and appends to the
 * fragment's sectionList and works through the fragment's netBankingAdapter, which must already be
 * set when a change arrives.
 */
package com.payu.ui.view.fragments;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.PayUPaymentParams;
import com.payu.ui.DrawableIds;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.StringIds;
import com.payu.ui.model.adapters.NetBankingAdapter;
import com.payu.ui.model.models.AdapterViewSections;
import com.payu.ui.model.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;

public final class CurrencyObserver implements Observer {
    /**
     * Picks the branch in onChanged: 0 treats the value as the all-banks label, and any other
     * value treats it as the currency-choice flag.
     */
    public final int kind;
    public final NetBankingFragment host;

    public CurrencyObserver(NetBankingFragment netBankingFragment, int i) {
        this.kind = i;
        this.host = netBankingFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        NetBankingAdapter netBankingAdapter = null;
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // A null label is ignored, leaving the adapter's current text as it was.
                if (str != null) {
                    NetBankingAdapter banksAdapter = this.host.netBankingAdapter;
                    if (banksAdapter != null) {
                        netBankingAdapter = banksAdapter;
                    }
                    netBankingAdapter.setAllBanksText(str);
                    return;
                }
                return;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                NetBankingFragment fragment = this.host;
                ArrayList<AdapterViewSections> arrayList = fragment.sectionList;
                // On false only the first AddNewCard section found in sectionList is taken off the
                // adapter; sectionList itself keeps the entry.
                if (!booleanValue) {
                    Iterator<AdapterViewSections> it = arrayList.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            AdapterViewSections next = it.next();
                            if (next instanceof AdapterViewSections.AddNewCard) {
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
                        NetBankingAdapter removalAdapter = fragment.netBankingAdapter;
                        if (removalAdapter != null) {
                            netBankingAdapter = removalAdapter;
                        }
                        netBankingAdapter.removeSections(adapterViewSections);
                        return;
                    }
                    return;
                }
                // On true the row is rebuilt. The amount string from the payment params is parsed
                // leniently, so a missing or non-numeric amount gives a null total.
                BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                PayUPaymentParams payUPaymentParams;
                String amount = (apiLayer == null || (payUPaymentParams = apiLayer.getPayUPaymentParams()) == null) ? null : payUPaymentParams.getAmount();
                Double amountValue = amount != null ? kotlin.text.StringsKt.toDoubleOrNull(amount) : null;
                // The convenience fee is added to the parsed amount. For example, amount "100.50"
                // with convenienceFee 2.0 gives 102.5, which is passed to formatAmount as the
                // string "102.5".
                Double totalAmount = amountValue != null ? Double.valueOf(amountValue.doubleValue() + fragment.convenienceFee) : null;
                Iterator<AdapterViewSections> sectionIterator = arrayList.iterator();
                while (true) {
                    if (sectionIterator.hasNext()) {
                        AdapterViewSections nextSection = sectionIterator.next();
                        if (nextSection instanceof AdapterViewSections.AddNewCard) {
                            obj = nextSection;
                            break;
                        }
                    } else {
                        obj = null;
                        break;
                    }
                }
                // Any row already present is removed from the adapter before the new one is added,
                // so the adapter does not hold the old and new row together.
                AdapterViewSections existingCard = (AdapterViewSections) obj;
                if (existingCard != null) {
                    NetBankingAdapter cardAdapter = fragment.netBankingAdapter;
                    if (cardAdapter == null) {
                        cardAdapter = null;
                    }
                    cardAdapter.removeSections(existingCard);
                }
                // Title and subtitle come from string resources, so both stay null when the
                // fragment has no context.
                Context context = fragment.getContext();
                String title = context != null ? context.getString(StringIds.payu_choose_currency_to_pay) : null;
                Context amountContext = fragment.getContext();
                String subtitle = amountContext != null ? amountContext.getString(StringIds.payu_equivalent_to_amount, Utils.INSTANCE.formatAmount$one_payu_ui_sdk_android_release(totalAmount != null ? totalAmount.toString() : null)) : null;
                AdapterViewSections.AddNewCard addNewCard = new AdapterViewSections.AddNewCard(title, subtitle, true, false, null, Integer.valueOf(DrawableIds.payu_all_currencies), true, true, false, 0, 528, null);
                // The new row is appended to both sectionList and the adapter, keeping the
                // fragment's list and the shown sections in step.
                arrayList.add(addNewCard);
                NetBankingAdapter fragmentAdapter = fragment.netBankingAdapter;
                NetBankingAdapter targetAdapter = fragmentAdapter != null ? fragmentAdapter : null;
                targetAdapter.addSection(addNewCard);
                return;
        }
    }
}
