/*
 * Shows or hides the card number error message in the card number handler's views each time an
 * observed string changes. It holds no views of its own. Each change reads cardNumberContainer and
 * offerText from the CardNumberHandler, so they must be bound before a value arrives. A field that
 * is still null is skipped.
 */
package com.payu.ui.view.fragments.handlers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.ui.R;

/**
 * Observes a nullable string. A non-empty value is shown in offerText in the error colour and the
 * container is restyled. Null or empty hides offerText.
 */
public final class CardNumberErrorObserver implements Observer {
    /**
     * Read at each change rather than cached, so views rebound on the handler are picked up
     * without recreating this observer.
     */
    public final CardNumberHandler cardNumberHandler;
    public final Context context;

    public CardNumberErrorObserver(Context context, CardNumberHandler cardNumberHandler) {
        this.cardNumberHandler = cardNumberHandler;
        this.context = context;
    }

    @Override
    public final void onChanged(Object value) {
        String message = (String) value;
        CardNumberHandler cardNumberHandler = this.cardNumberHandler;
        if (message != null && message.length() != 0) {
            View container = cardNumberHandler.cardNumberContainer;
            if (container != null) {
                // Only the error branch sets this background. The else branch leaves it as it is,
                // so the container keeps this drawable after the message is hidden.
                container.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext);
            }
            TextView offerText = cardNumberHandler.offerText;
            if (offerText != null) {
                offerText.setText(message);
            }
            View offerText1 = cardNumberHandler.offerText;
            if (offerText1 != null) {
                offerText1.setVisibility(View.VISIBLE);
            }
            TextView offerText2 = cardNumberHandler.offerText;
            if (offerText2 != null) {
                // Context.getColor(int) resolves the colour resource with the context's theme and
                // needs API level 23 or later.
                offerText2.setTextColor(context.getColor(R.color.payu_color_de350b));
            }
        } else {
            View offerText3 = cardNumberHandler.offerText;
            if (offerText3 != null) {
                offerText3.setVisibility(View.GONE);
            }
        }
    }
}
