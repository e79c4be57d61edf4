package com.payu.ui;

// Placeholder of a checkout class (R8 name f) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public final class f {
    public static final int payu_cancel_payment_confirmation = 0;
}
