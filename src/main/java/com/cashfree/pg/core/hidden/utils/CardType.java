package com.cashfree.pg.core.hidden.utils;

import com.cashfree.pg.core.R;

/** Card networks, each with the logo shown beside a card number (none for an unknown one). */
public enum CardType {
    VISA(R.drawable.cf_ic_visa),
    MASTERCARD(R.drawable.cf_ic_mastercard),
    AMEX(R.drawable.cf_ic_amex),
    DINERSCLUB(R.drawable.cf_ic_diners),
    RUPAY(R.drawable.cf_ic_rupay),
    UNKNOWN(null);

    private final Integer frontResource;

    CardType(Integer frontResource) {
        this.frontResource = frontResource;
    }

    public Integer getFrontResource() {
        return frontResource;
    }
}
