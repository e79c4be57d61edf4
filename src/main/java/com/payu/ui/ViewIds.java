package com.payu.ui;

/** View ids of the checkout's screens. */
public final class ViewIds {
    public static int etPhoneAndUPI = R.id.etPhoneAndUPI;
    public static int ivPaymentOptionIcon = R.id.ivPaymentOptionIcon;
    public static int ivCloseIcon = R.id.ivCloseIcon;
    public static int tvBestOffer = R.id.tvBestOffer;
    public static int tvPayableNow = R.id.tvPayableNow;
    public static int tvDiscountedAmt = R.id.tvDiscountedAmt;
    public static int tvPayableAmount = R.id.tvPayableAmount;
    public static int tvBestOfferDiscount = R.id.tvBestOfferDiscount;
    public static int tvBestOfferDiscountWithCashBack = R.id.tvBestOfferDiscountWithCashBack;
    public static int tvtOfferNotApplied = R.id.tvtOfferNotApplied;
    public static int tvTimer = R.id.tvTimer;
    public static int tvGlobalVaultPhoneNumber = R.id.tvGlobalVaultPhoneNumber;
    public static int ivGvSettings = R.id.ivGvSettings;
    public static int rlGlobalVaultPhoneStting = R.id.rlGlobalVaultPhoneStting;
    public static int ivBankDownClose = R.id.ivBankDownClose;

    private ViewIds() {
    }
}
