// Compile-only stand-in for com.payu's checkout charge helper (issue 3's area), as PaymentUtils calls it.
package com.payu.checkoutpro.utils;

import java.util.List;

public class FactoryHolder {
    public static double calculateCharge(String bankCode, List<?> list) { return 0.0; }
}
