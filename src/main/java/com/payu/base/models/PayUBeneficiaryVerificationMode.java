package com.payu.base.models;

// Placeholder of a checkout class (R8 name PayUBeneficiaryVerificationMode) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public enum PayUBeneficiaryVerificationMode {
    AADHAAR,
    DEBIT_CARD
}
