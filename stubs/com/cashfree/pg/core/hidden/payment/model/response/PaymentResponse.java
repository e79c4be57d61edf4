// Compile-only stand-in for com.cashfree's payment response (issue 5 writes it), as
// androidx.activity.p kind 3 names it.
package com.cashfree.pg.core.hidden.payment.model.response;

public class PaymentResponse {
}
