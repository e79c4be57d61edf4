/*
 * Pushes card-related LiveData values into a PaymentOptionsFragment, and the constructor's int
 * picks the branch. Branch 0 sets the card name text. Branch 1 records a detected CardScheme on
 * the card view model's payment option and asks the API layer for a matching card image. When that
 * scheme is null, it shows the placeholder drawable instead. Any other value shows a String
 * message in the card error row, or hides the row on null.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.CardBinInfo;
import com.payu.base.models.CardScheme;
import com.payu.base.models.ImageParam;
import com.payu.base.models.PaymentOption;
import com.payu.ui.DrawableIds;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.viewmodel.PaymentViewModel;

public final class CardSchemeObserver implements Observer {
    public final int switching_field;
    public final PaymentOptionsFragment fragment;

    public CardSchemeObserver(PaymentOptionsFragment paymentOptionsFragment, int i) {
        this.switching_field = i;
        this.fragment = paymentOptionsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        PaymentOption paymentOption;
        switch (this.switching_field) {
            case 0:
                // setText accepts null, so a null name clears the text.
                TextView textView = this.fragment.cardNameText;
                if (textView != null) {
                    textView.setText((String) t);
                    return;
                }
                return;
            case 1:
                // The scheme is written into the payment option's bin info before the ImageParam
                // is built, so the image request carries a payment option that already holds the
                // new scheme.
                CardScheme cardScheme = (CardScheme) t;
                if (cardScheme != null) {
                    PaymentViewModel cardViewModel = this.fragment.cardViewModel;
                    CardBinInfo cardBinInfo = null;
                    if (!(cardViewModel == null || (paymentOption = cardViewModel.paymentOption) == null)) {
                        cardBinInfo = paymentOption.getCardBinInfo();
                    }
                    if (cardBinInfo != null) {
                        cardBinInfo.setCardScheme(cardScheme);
                    }
                    PaymentViewModel cardViewModel2 = this.fragment.cardViewModel;
                    // The placeholder drawable is passed along with the payment option. The
                    // payment option is null when there is no card view model.
                    ImageParam imageParam = new ImageParam(cardViewModel2 != null ? cardViewModel2.paymentOption : null, true, DrawableIds.payu_cards_placeholder);
                    BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                    if (apiLayer != null) {
                        // Without an API layer no image is requested, and the current image stays
                        // as it is.
                        apiLayer.getImageForPaymentOption(imageParam, new com.google.android.gms.auth.api.signin.internal.n(this.fragment, 7));
                        return;
                    }
                    return;
                }
                // A null scheme resets the card image to the placeholder instead of keeping the
                // previous brand's image.
                ImageView imageView = this.fragment.cardImage;
                if (imageView != null) {
                    imageView.setImageResource(DrawableIds.payu_cards_placeholder);
                    return;
                }
                return;
            default:
                // A null message hides only the layout and leaves the previous text in
                // cardErrorText.
                String str = (String) t;
                if (str != null) {
                    View view = this.fragment.cardErrorLayout;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    TextView textView2 = this.fragment.cardErrorText;
                    if (textView2 != null) {
                        textView2.setText(str);
                        return;
                    }
                    return;
                }
                View view2 = this.fragment.cardErrorLayout;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
