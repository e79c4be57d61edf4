// Placeholder (plain, no job reaches it) of com.cashfree's pay-later handler (issue 5 writes it), as
// androidx.activity.p kind 3 calls it.
package com.cashfree.pg.core.hidden.payment.handler;

import com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse;

public class CFPayLaterPaymentHandler {
    public static void a(CFPayLaterPaymentHandler handler, PaymentResponse response) {
    }
}
