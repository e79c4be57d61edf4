package com.cashfree.pg.core.hidden.network.response.models.config.emi;

/** The kinds of rows of an EMI bank's list: a plan, or the card form. */
public enum EMIViewType {
    EMIPlan,
    EMICard
}
