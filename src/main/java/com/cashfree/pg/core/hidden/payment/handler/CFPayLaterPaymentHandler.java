// Placeholder (plain) of com.cashfree's pay-later handler, as androidx.activity.p kind 3 calls it; nothing posts that
// kind (the drop-in checkout pays later through CheckoutViewModel.initiatePayLaterPayment).
package com.cashfree.pg.core.hidden.payment.handler;

import com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse;

public class CFPayLaterPaymentHandler {
    public static void a(CFPayLaterPaymentHandler handler, PaymentResponse response) {
    }
}
