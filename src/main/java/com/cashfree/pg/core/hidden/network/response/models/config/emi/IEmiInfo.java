package com.cashfree.pg.core.hidden.network.response.models.config.emi;

/** What a row of an EMI bank's list shows. */
public interface IEmiInfo {
}
