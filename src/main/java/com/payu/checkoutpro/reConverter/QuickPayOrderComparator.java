/*
 * Compares two QuickPayItem objects by the int parsed from each order string, so "10" and "9"
 * become 10 and 9, then passes both to a.n.
 */
package com.payu.checkoutpro.reConverter;

import com.payu.india.Model.QuickPay.QuickPayItem;

import java.util.Comparator;

public final class QuickPayOrderComparator implements Comparator {

    @Override
    public final int compare(Object lhs, Object rhs) {
        return androidx.cardview.widget.a.n(Integer.parseInt(((QuickPayItem) lhs).order), Integer.parseInt(((QuickPayItem) rhs).order));
    }
}
