/*
 * Feeds LiveData updates into a PaymentOptionsFragment, and the int given to the constructor picks
 * which of two branches runs. Branch 0 takes a pair of Doubles and stores both halves on the
 * fragment. It then passes them, with the fragment's original amount, to
 * PaymentViewModel2.updateAmounts. A discounted amount and a true flag are added only when the
 * shared InternalConfig holds a selected offer with an instant discount. Any other value treats
 * the update as a String note, which is shown in noteText, or noteText is hidden when the note is
 * null.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.InternalConfig;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.SelectedOfferInfo;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.viewmodel.PaymentViewModel2;

public final class AmountPairObserver implements Observer {
    /**
     * Set once at construction: 0 selects the amount-pair branch and any other value selects the
     * note-text branch.
     */
    public final int switching_field;
    public final PaymentOptionsFragment fragment;

    public AmountPairObserver(PaymentOptionsFragment paymentOptionsFragment, int i) {
        this.switching_field = i;
        this.fragment = paymentOptionsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        Double discountedAmount;
        PayUPaymentParams payUPaymentParams;
        String amount;
        Double totalInstantDiscount;
        switch (this.switching_field) {
            case 0:
                kotlin.Pair amounts = (kotlin.Pair) t;
                PaymentOptionsFragment paymentOptionsFragment = this.fragment;
                // A null pair clears both stored amounts instead of keeping the earlier ones. The
                // halves are cast to Double, so the pair must hold Doubles or nulls.
                paymentOptionsFragment.firstAmount = amounts != null ? (Double) amounts.getFirst() : null;
                paymentOptionsFragment.secondAmount = amounts != null ? (Double) amounts.getSecond() : null;
                InternalConfig internalConfig = InternalConfig.INSTANCE;
                SelectedOfferInfo selectedOfferInfo = internalConfig.getSelectedOfferInfo();
                // The discount path runs only when an offer is selected and its total instant
                // discount is non-null. Otherwise the code below passes a null discount and false.
                if ((selectedOfferInfo != null ? selectedOfferInfo.getTotalInstantDiscount() : null) != null) {
                    BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                    // A missing api layer, params or amount leaves discountedAmount null, and it is
                    // still passed on.
                    if (apiLayer == null || (payUPaymentParams = apiLayer.getPayUPaymentParams()) == null || (amount = payUPaymentParams.getAmount()) == null) {
                        discountedAmount = null;
                    } else {
                        // The params amount is a String, and parseDouble throws
                        // NumberFormatException if it is not numeric. Example: amount "1000" with
                        // a total instant discount of 150.0 gives a discounted amount of 850.0.
                        double parseDouble = Double.parseDouble(amount);
                        SelectedOfferInfo selectedOfferInfo2 = internalConfig.getSelectedOfferInfo();
                        if (selectedOfferInfo2 != null) {
                            totalInstantDiscount = selectedOfferInfo2.getTotalInstantDiscount();
                        } else {
                            totalInstantDiscount = null;
                        }
                        discountedAmount = Double.valueOf(parseDouble - totalInstantDiscount.doubleValue());
                    }
                    PaymentViewModel2 paymentViewModel2 = this.fragment.paymentViewModel2;
                    if (paymentViewModel2 != null) {
                        // firstAmount and secondAmount are read back from the fragment, so the
                        // assignments above must run before this call. Nothing is updated if the
                        // fragment has no view model yet.
                        paymentViewModel2.updateAmounts(discountedAmount, paymentOptionsFragment.originalAmount, paymentOptionsFragment.firstAmount, paymentOptionsFragment.secondAmount, true);
                        return;
                    }
                    return;
                }
                PaymentViewModel2 paymentViewModel22 = this.fragment.paymentViewModel2;
                if (paymentViewModel22 != null) {
                    paymentViewModel22.updateAmounts((Double) null, paymentOptionsFragment.originalAmount, paymentOptionsFragment.firstAmount, paymentOptionsFragment.secondAmount, false);
                    return;
                }
                return;
            default:
                // Any non-null text is set and shown, even an empty string. Only null hides the
                // note.
                String str = (String) t;
                PaymentOptionsFragment paymentOptionsFragment2 = this.fragment;
                if (str != null) {
                    TextView textView = paymentOptionsFragment2.noteText;
                    if (textView != null) {
                        textView.setText((String) t);
                    }
                    TextView textView2 = paymentOptionsFragment2.noteText;
                    if (textView2 != null) {
                        textView2.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                TextView textView3 = paymentOptionsFragment2.noteText;
                if (textView3 != null) {
                    textView3.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
